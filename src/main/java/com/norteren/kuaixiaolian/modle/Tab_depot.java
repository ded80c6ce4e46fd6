/*
 * Holds one warehouse record with plain getters and setters and no other logic; being
 * Serializable, an instance can be written and restored as a whole.
 */
package com.norteren.kuaixiaolian.modle;

import java.io.Serializable;

/**
 * Every field but depot_id is a String, so stock and volume figures need parsing before any
 * arithmetic.
 */
public class Tab_depot implements Serializable {
	/**
	 * Int id that defaults to 0 until set.
	 */
	private int depot_id;
	private String depot_name;//仓库名称
	private String depot_address;//地址
	private String depot_telePhone;//电话
	private String depot_manager;//管理员
	private String depot_agency;//代理商
	private String depot_pickMan;//提货人
	/**
	 * Total stock is held as text, exactly as given to the setter.
	 */
	private String depot_totalStockNum;//总库存
	private String depot_volume;//容积
	/**
	 * Accessors store and return values unchanged, with no null or range checks.
	 */
	public int getDepot_id() {
		return depot_id;
	}
	public void setDepot_id(int depot_id) {
		this.depot_id = depot_id;
	}
	
	public String getDepot_name() {
		return depot_name;
	}
	public void setDepot_name(String depot_name) {
		this.depot_name = depot_name;
	}
	public String getDepot_address() {
		return depot_address;
	}
	public void setDepot_address(String depot_address) {
		this.depot_address = depot_address;
	}
	public String getDepot_telePhone() {
		return depot_telePhone;
	}
	public void setDepot_telePhone(String depot_telePhone) {
		this.depot_telePhone = depot_telePhone;
	}
	public String getDepot_manager() {
		return depot_manager;
	}
	public void setDepot_manager(String depot_manager) {
		this.depot_manager = depot_manager;
	}
	public String getDepot_agency() {
		return depot_agency;
	}
	public void setDepot_agency(String depot_agency) {
		this.depot_agency = depot_agency;
	}
	public String getDepot_pickMan() {
		return depot_pickMan;
	}
	public void setDepot_pickMan(String depot_pickMan) {
		this.depot_pickMan = depot_pickMan;
	}
	public String getDepot_totalStockNum() {
		return depot_totalStockNum;
	}
	public void setDepot_totalStockNum(String depot_totalStockNum) {
		this.depot_totalStockNum = depot_totalStockNum;
	}
	public String getDepot_volume() {
		return depot_volume;
	}
	public void setDepot_volume(String depot_volume) {
		this.depot_volume = depot_volume;
	}
}
