/*
 * Records one patrol session as a plain Serializable bean: who went online, for which company,
 * when they came online and went offline, and where. Each field has a getter and setter that store
 * and return it unchanged, with no check that the offline time follows the online time.
 * Coordinates and times are Strings, so any parsing into numbers or dates happens in callers.
 */
package com.norteren.kuaixiaolian.modle;

import java.io.Serializable;

/**
 *	巡逻
 */
public class Tab_partrol implements Serializable{

	/**
	 * A primitive int, so it reads 0 until setPartrol_id is called.
	 */
	private int partrol_id;									// 巡逻记录表主键id
	private String partrol_companyName;						// 公司名称
	private String partrol_userName;						// 上线员姓名
	private String partrol_onLineTime;						// 上线时间
	private String partrol_outLineTime;						// 下线时间
	private String partrol_onLineName;						// 上线人
	/**
	 * Latitude and longitude are kept as text; no range check applies, so values outside -90 to 90
	 * or -180 to 180 are stored as given.
	 */
	private String partrol_lat;								// 纬度
	private String partrol_lng;								// 经度

	public int getPartrol_id() {
		return partrol_id;
	}
	public void setPartrol_id(int partrol_id) {
		this.partrol_id = partrol_id;
	}
	public String getPartrol_companyName() {
		return partrol_companyName;
	}
	public void setPartrol_companyName(String partrol_companyName) {
		this.partrol_companyName = partrol_companyName;
	}
	public String getPartrol_onLineTime() {
		return partrol_onLineTime;
	}
	public void setPartrol_onLineTime(String partrol_onLineTime) {
		this.partrol_onLineTime = partrol_onLineTime;
	}
	public String getPartrol_outLineTime() {
		return partrol_outLineTime;
	}
	public void setPartrol_outLineTime(String partrol_outLineTime) {
		this.partrol_outLineTime = partrol_outLineTime;
	}
	public String getPartrol_onLineName() {
		return partrol_onLineName;
	}
	public void setPartrol_onLineName(String partrol_onLineName) {
		this.partrol_onLineName = partrol_onLineName;
	}
	public String getPartrol_lat() {
		return partrol_lat;
	}
	public void setPartrol_lat(String partrol_lat) {
		this.partrol_lat = partrol_lat;
	}
	public String getPartrol_lng() {
		return partrol_lng;
	}
	public void setPartrol_lng(String partrol_lng) {
		this.partrol_lng = partrol_lng;
	}
	/**
	 * These accessors sit after the others, out of field order, but behave the same as the rest.
	 */
	public String getPartrol_userName() {
		return partrol_userName;
	}
	public void setPartrol_userName(String partrol_userName) {
		this.partrol_userName = partrol_userName;
	}
}
