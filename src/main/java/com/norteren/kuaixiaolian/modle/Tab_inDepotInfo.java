/*
 * Holds one product entry of an in-depot list, pairing a product with a list number, quantity,
 * date and requesting unit, through plain accessors that keep values unchanged. Being
 * Serializable, an instance can be written and restored as a whole.
 */
package com.norteren.kuaixiaolian.modle;

import java.io.Serializable;

public class Tab_inDepotInfo implements Serializable {
	/**
	 * Int id, 0 until set; all other fields are Strings that start as null.
	 */
	private int inDepotInfo_id;
	private String inDepotInfo_listNum;// 单号
	/**
	 * Per its note this holds a quantity, stored as text, so it needs parsing before arithmetic.
	 */
	private String inDepotInfo_depotNum;// 数量
	private String inDepotInfo_inDate;// 日期
	private String inDepotInfo_proyUnit;// 申请单位
	/**
	 * The product id is a String too, so leading zeros or letters survive as given.
	 */
	private String inDepotInfo_prodID;// 商品ID号
	private String inDepotInfo_prodName;// 商品名称
	private String inDepotInfo_prodCode;// 商品条码
	/**
	 * The gift flag is text rather than a boolean, so its meaning depends on the values callers
	 * store.
	 */
	private String inDepotInfo_gift;// 是否赠品
	private String inDepotInfo_remarks;// 备注

	/**
	 * Accessors do no null or range checks and no conversion.
	 */
	public int getInDepotInfo_id() {
		return inDepotInfo_id;
	}

	public void setInDepotInfo_id(int inDepotInfo_id) {
		this.inDepotInfo_id = inDepotInfo_id;
	}

	public String getInDepotInfo_listNum() {
		return inDepotInfo_listNum;
	}

	public void setInDepotInfo_listNum(String inDepotInfo_listNum) {
		this.inDepotInfo_listNum = inDepotInfo_listNum;
	}

	public String getInDepotInfo_depotNum() {
		return inDepotInfo_depotNum;
	}

	public void setInDepotInfo_depotNum(String inDepotInfo_depotNum) {
		this.inDepotInfo_depotNum = inDepotInfo_depotNum;
	}

	public String getInDepotInfo_inDate() {
		return inDepotInfo_inDate;
	}

	public void setInDepotInfo_inDate(String inDepotInfo_inDate) {
		this.inDepotInfo_inDate = inDepotInfo_inDate;
	}

	public String getInDepotInfo_proyUnit() {
		return inDepotInfo_proyUnit;
	}

	public void setInDepotInfo_proyUnit(String inDepotInfo_proyUnit) {
		this.inDepotInfo_proyUnit = inDepotInfo_proyUnit;
	}

	public String getInDepotInfo_prodID() {
		return inDepotInfo_prodID;
	}

	public void setInDepotInfo_prodID(String inDepotInfo_prodID) {
		this.inDepotInfo_prodID = inDepotInfo_prodID;
	}

	public String getInDepotInfo_prodName() {
		return inDepotInfo_prodName;
	}

	public void setInDepotInfo_prodName(String inDepotInfo_prodName) {
		this.inDepotInfo_prodName = inDepotInfo_prodName;
	}

	public String getInDepotInfo_prodCode() {
		return inDepotInfo_prodCode;
	}

	public void setInDepotInfo_prodCode(String inDepotInfo_prodCode) {
		this.inDepotInfo_prodCode = inDepotInfo_prodCode;
	}

	public String getInDepotInfo_gift() {
		return inDepotInfo_gift;
	}

	public void setInDepotInfo_gift(String inDepotInfo_gift) {
		this.inDepotInfo_gift = inDepotInfo_gift;
	}

	public String getInDepotInfo_remarks() {
		return inDepotInfo_remarks;
	}

	public void setInDepotInfo_remarks(String inDepotInfo_remarks) {
		this.inDepotInfo_remarks = inDepotInfo_remarks;
	}
}
