/*
 * Holds one line of a purchase order behind getter and setter pairs: the order number it belongs
 * to, product name, unit and spec, quantity, unit price, line total, gift flag and two remark
 * fields. Quantity, price and total are Strings and are not computed from each other. A line with
 * count "3" and unit price "2.5" keeps whatever total the caller set rather than "7.5".
 */
package com.norteren.kuaixiaolian.modle;

import java.io.Serializable;

/**
 * Serializable with only String and int fields; a new instance has id 0 and every String null.
 */
public class Tab_purchaseInfo implements Serializable{

	//表主键
	private int purchaseInfo_id;
	//进货单号
	private String purchaseInfo_listNum;
	//商品名称
	private String purchaseInfo_prodName;
	//商品单位
	private String purchaseInfo_prodUnit;
	//商品规格
	private String purchaseInfo_prodSpec;
	//数量
	private String purchaseInfo_count;
	//单价
	private String purchaseInfo_singlePri;
	//总金额
	private String purchaseInfo_totalMoney;
	//商品备注
	private String purchaseInfo_prodRemarks;
	//是否赠品
	private String purchaseInfo_gift;
	//备注
	private String purchaseInfo_remarks;
	
	
	public int getPurchaseInfo_id() {
		return purchaseInfo_id;
	}
	public void setPurchaseInfo_id(int purchaseInfo_id) {
		this.purchaseInfo_id = purchaseInfo_id;
	}
	/**
	 * The order number is stored as given; nothing here checks that a matching order exists.
	 */
	public String getPurchaseInfo_listNum() {
		return purchaseInfo_listNum;
	}
	public void setPurchaseInfo_listNum(String purchaseInfo_listNum) {
		this.purchaseInfo_listNum = purchaseInfo_listNum;
	}
	public String getPurchaseInfo_prodName() {
		return purchaseInfo_prodName;
	}
	public void setPurchaseInfo_prodName(String purchaseInfo_prodName) {
		this.purchaseInfo_prodName = purchaseInfo_prodName;
	}
	public String getPurchaseInfo_prodUnit() {
		return purchaseInfo_prodUnit;
	}
	public void setPurchaseInfo_prodUnit(String purchaseInfo_prodUnit) {
		this.purchaseInfo_prodUnit = purchaseInfo_prodUnit;
	}
	public String getPurchaseInfo_prodSpec() {
		return purchaseInfo_prodSpec;
	}
	public void setPurchaseInfo_prodSpec(String purchaseInfo_prodSpec) {
		this.purchaseInfo_prodSpec = purchaseInfo_prodSpec;
	}
	public String getPurchaseInfo_count() {
		return purchaseInfo_count;
	}
	public void setPurchaseInfo_count(String purchaseInfo_count) {
		this.purchaseInfo_count = purchaseInfo_count;
	}
	public String getPurchaseInfo_singlePri() {
		return purchaseInfo_singlePri;
	}
	public void setPurchaseInfo_singlePri(String purchaseInfo_singlePri) {
		this.purchaseInfo_singlePri = purchaseInfo_singlePri;
	}
	public String getPurchaseInfo_totalMoney() {
		return purchaseInfo_totalMoney;
	}
	public void setPurchaseInfo_totalMoney(String purchaseInfo_totalMoney) {
		this.purchaseInfo_totalMoney = purchaseInfo_totalMoney;
	}
	public String getPurchaseInfo_prodRemarks() {
		return purchaseInfo_prodRemarks;
	}
	public void setPurchaseInfo_prodRemarks(String purchaseInfo_prodRemarks) {
		this.purchaseInfo_prodRemarks = purchaseInfo_prodRemarks;
	}
	/**
	 * The gift flag is a String with no defined values in this class, so readers and writers must
	 * agree on how it is encoded.
	 */
	public String getPurchaseInfo_gift() {
		return purchaseInfo_gift;
	}
	public void setPurchaseInfo_gift(String purchaseInfo_gift) {
		this.purchaseInfo_gift = purchaseInfo_gift;
	}
	/**
	 * Kept apart from purchaseInfo_prodRemarks: each remark has its own setter, and neither copies
	 * into the other.
	 */
	public String getPurchaseInfo_remarks() {
		return purchaseInfo_remarks;
	}
	public void setPurchaseInfo_remarks(String purchaseInfo_remarks) {
		this.purchaseInfo_remarks = purchaseInfo_remarks;
	}
	
}
