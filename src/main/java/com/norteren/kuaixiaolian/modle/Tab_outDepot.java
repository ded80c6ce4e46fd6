/*
 * Holds one outbound-stock document header as a plain bean, with each value set and read through
 * its own getter and setter and nothing checked or derived. The id is an int that reads 0 until
 * set; every other field is a String that stays null until set, amounts and dates included, so
 * parsing and formatting belong to callers. It implements Serializable but declares no
 * serialVersionUID, so the runtime derives one from the class shape and changing the fields
 * changes it.
 */
package com.norteren.kuaixiaolian.modle;

import java.io.Serializable;

/*
 * 出库单主表
 */
public class Tab_outDepot implements Serializable{

	/**
	 * A primitive int, so getOutDepot_id returns 0, not null, on a header whose id was never set.
	 */
	private int outDepot_id;								// 出库单主键id
	private String outDepot_listNum;                		// 单据编号
	private String outDepot_whichDepot;						// 属于哪个经销商的出库表
	private String outDate;									// 出库时间
	private String outDepot_receUnit;            			// 收货单位
	/**
	 * Kept as text: nothing in the class recomputes this total from other values, so it only
	 * changes when setOutDepot_totalMoney is called.
	 */
	private String outDepot_totalMoney;            			// 总计金额
	/**
	 * A String rather than a boolean, and the class puts no limit on which text it holds.
	 */
	private String outDepot_check;            			 	// 审核
	private String outDepot_checkMan;          				// 审核人
	/**
	 * A String, so stamping this and outDepot_lastChangeMan after an edit is up to the caller;
	 * setters do not update it.
	 */
	private String outDepot_lastChangeDate;            		// 最近一次修改时间
	private String outDepot_lastChangeMan;         			// 最近一次修改人
	private String outDepot_remarks;							// 备注
	
	public int getOutDepot_id() {
		return outDepot_id;
	}
	public void setOutDepot_id(int outDepot_id) {
		this.outDepot_id = outDepot_id;
	}
	public String getOutDepot_listNum() {
		return outDepot_listNum;
	}
	public void setOutDepot_listNum(String outDepot_listNum) {
		this.outDepot_listNum = outDepot_listNum;
	}
	public String getOutDepot_whichDepot() {
		return outDepot_whichDepot;
	}
	public void setOutDepot_whichDepot(String outDepot_whichDepot) {
		this.outDepot_whichDepot = outDepot_whichDepot;
	}
	public String getOutDate() {
		return outDate;
	}
	public void setOutDate(String outDate) {
		this.outDate = outDate;
	}
	public String getOutDepot_receUnit() {
		return outDepot_receUnit;
	}
	public void setOutDepot_receUnit(String outDepot_receUnit) {
		this.outDepot_receUnit = outDepot_receUnit;
	}
	public String getOutDepot_totalMoney() {
		return outDepot_totalMoney;
	}
	public void setOutDepot_totalMoney(String outDepot_totalMoney) {
		this.outDepot_totalMoney = outDepot_totalMoney;
	}
	public String getOutDepot_check() {
		return outDepot_check;
	}
	public void setOutDepot_check(String outDepot_check) {
		this.outDepot_check = outDepot_check;
	}
	public String getOutDepot_checkMan() {
		return outDepot_checkMan;
	}
	public void setOutDepot_checkMan(String outDepot_checkMan) {
		this.outDepot_checkMan = outDepot_checkMan;
	}
	public String getOutDepot_lastChangeDate() {
		return outDepot_lastChangeDate;
	}
	public void setOutDepot_lastChangeDate(String outDepot_lastChangeDate) {
		this.outDepot_lastChangeDate = outDepot_lastChangeDate;
	}
	public String getOutDepot_lastChangeMan() {
		return outDepot_lastChangeMan;
	}
	public void setOutDepot_lastChangeMan(String outDepot_lastChangeMan) {
		this.outDepot_lastChangeMan = outDepot_lastChangeMan;
	}
	public String getOutDepot_remarks() {
		return outDepot_remarks;
	}
	public void setOutDepot_remarks(String outDepot_remarks) {
		this.outDepot_remarks = outDepot_remarks;
	}
	
}
