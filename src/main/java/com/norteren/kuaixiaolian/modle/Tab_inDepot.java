/*
 * Holds one in-depot record with plain accessors that store and return values unchanged; being
 * Serializable, an instance can be written and restored as a whole.
 */
package com.norteren.kuaixiaolian.modle;

import java.io.Serializable;

public class Tab_inDepot implements Serializable {
	/**
	 * Int id, 0 until set; every other field is a String that starts as null.
	 */
	private int inDepot_id;
	private String inDepot_depotName;// 仓库名
	private String inDepot_listNum;// 单号
	/**
	 * The quantity is text, so it needs parsing before any arithmetic.
	 */
	private String inDepot_count;// 数量
	/**
	 * The check flag is a String, not a boolean, so its accepted values are whatever callers
	 * store.
	 */
	private String inDepot_isCheck;// 是否检查
	private String inDepot_checkMan;// 检查人
	private String inDepot_inDate;//入库日期
	
	public int getInDepot_id() {
		return inDepot_id;
	}

	public void setInDepot_id(int inDepot_id) {
		this.inDepot_id = inDepot_id;
	}

	public String getInDepot_depotName() {
		return inDepot_depotName;
	}

	public void setInDepot_depotName(String inDepot_depotName) {
		this.inDepot_depotName = inDepot_depotName;
	}

	public String getInDepot_listNum() {
		return inDepot_listNum;
	}

	public void setInDepot_listNum(String inDepot_listNum) {
		this.inDepot_listNum = inDepot_listNum;
	}

	public String getInDepot_count() {
		return inDepot_count;
	}

	public void setInDepot_count(String inDepot_count) {
		this.inDepot_count = inDepot_count;
	}

	public String getInDepot_isCheck() {
		return inDepot_isCheck;
	}

	public void setInDepot_isCheck(String inDepot_isCheck) {
		this.inDepot_isCheck = inDepot_isCheck;
	}

	public String getInDepot_checkMan() {
		return inDepot_checkMan;
	}

	public void setInDepot_checkMan(String inDepot_checkMan) {
		this.inDepot_checkMan = inDepot_checkMan;
	}

	public String getInDepot_inDate() {
		return inDepot_inDate;
	}

	public void setInDepot_inDate(String inDepot_inDate) {
		this.inDepot_inDate = inDepot_inDate;
	}

}
