/*
 * Plain data holder for one online/offline record: a customer id, an employee uid, the online and
 * offline times, and a position as latitude and longitude strings, with no logic beyond getters
 * and setters.
 */
package com.norteren.kuaixiaolian.modle;

public class Tab_load {

	private int _id;
	private String uid;
	// 客户id
	private String load_customerId;
	// 员工uid
	private String load_userId;
	// 上线时间
	private String load_onLineTime;
	// 下线时间
	private String load_outLineTime;
	// 上下线位置
	private String load_lat;
	/**
	 * Paired with load_lat above and also a string, so a value such as "31.23" must be parsed into
	 * a number before any coordinate math.
	 */
	private String load_lng;
	
	/**
	 * mark_time is a separate string from the online and offline times; nothing here sets its
	 * format or relates it to them.
	 */
	private String mark_time;
	
	public String getMark_time() {
		return mark_time;
	}

	public void setMark_time(String mark_time) {
		this.mark_time = mark_time;
	}

	public String getUid() {
		return uid;
	}

	public void setUid(String uid) {
		this.uid = uid;
	}

	public int get_id() {
		return _id;
	}

	public void set_id(int _id) {
		this._id = _id;
	}

	public String getLoad_customerId() {
		return load_customerId;
	}

	public void setLoad_customerId(String load_customerId) {
		this.load_customerId = load_customerId;
	}

	public String getLoad_userId() {
		return load_userId;
	}

	public void setLoad_userId(String load_userId) {
		this.load_userId = load_userId;
	}

	public String getLoad_onLineTime() {
		return load_onLineTime;
	}

	public void setLoad_onLineTime(String load_onLineTime) {
		this.load_onLineTime = load_onLineTime;
	}

	public String getLoad_outLineTime() {
		return load_outLineTime;
	}

	public void setLoad_outLineTime(String load_outLineTime) {
		this.load_outLineTime = load_outLineTime;
	}

	public String getLoad_lat() {
		return load_lat;
	}

	public void setLoad_lat(String load_lat) {
		this.load_lat = load_lat;
	}

	public String getLoad_lng() {
		return load_lng;
	}

	public void setLoad_lng(String load_lng) {
		this.load_lng = load_lng;
	}
	
	
	
}
