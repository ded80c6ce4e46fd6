/*
 * Holds the header of one purchase order: an int id and twenty-two String fields covering dates,
 * order number, supplier name, totals and amounts owed, payment, adjustments, review, stock-in and
 * return flags, editors and remarks. Every amount and flag is a String, so this class does no
 * arithmetic. Nothing ties the total, this payment and the amount owed together, and the caller
 * must keep them consistent. The supplier is stored as a name String, not as an int id.
 */
package com.norteren.kuaixiaolian.modle;

import java.io.Serializable;

/**
 * Fields are set one by one with no constructor, so partly filled instances are normal, with id 0
 * and null Strings until each setter runs.
 */
public class Tab_purchase implements Serializable{
	//表ID
	private int purchase_id;
	//进货日期
	private String purchase_date;
	//进货单号
	private String purchase_listNum;
	//供应商
	private String purchase_provName;
	//是否入库
	private String purchase_inDepot;
	//录入人
	private String purchase_man;
	//总金额
	private String purchase_totalMoney;
	//商品数量
	private String purchase_count;
	//欠款金额
	private String purchase_arreasMoney;
	//进货单状态
	private String purchase_listState;
	//录入日期
	private String purchase_writeDate;
	//本次付款
	private String purchase_thisPay;
	//本次付款日期
	private String purchase_parDate;
	//调单
	private String purchase_discount;
	//附加折扣/率
	private String purchase_agio;
	//抹零
	private String purchase_mort;
	//复核
	private String purchase_check;
	//复核人
	private String purchase_checkMan;
	//生成入库单
	private String purchase_isGeneIndepot;
	//修改人
	private String purchase_changeMan;
	//更改日期
	private String purchase_changeDate;
	//是否退货
	private String purchase_isReturn;
	//备注
	private String purchase_remarks;
	
	/**
	 * Returns 0 until set, as with the other int ids in these classes.
	 */
	public int getPurchase_id() {
		return purchase_id;
	}
	public void setPurchase_id(int purchase_id) {
		this.purchase_id = purchase_id;
	}
	public String getPurchase_date() {
		return purchase_date;
	}
	public void setPurchase_date(String purchase_date) {
		this.purchase_date = purchase_date;
	}
	public String getPurchase_listNum() {
		return purchase_listNum;
	}
	public void setPurchase_listNum(String purchase_listNum) {
		this.purchase_listNum = purchase_listNum;
	}
	public String getPurchase_provName() {
		return purchase_provName;
	}
	public void setPurchase_provName(String purchase_provName) {
		this.purchase_provName = purchase_provName;
	}
	public String getPurchase_inDepot() {
		return purchase_inDepot;
	}
	public void setPurchase_inDepot(String purchase_inDepot) {
		this.purchase_inDepot = purchase_inDepot;
	}
	public String getPurchase_man() {
		return purchase_man;
	}
	public void setPurchase_man(String purchase_man) {
		this.purchase_man = purchase_man;
	}
	/**
	 * Total, count, amount owed and this payment are independent Strings, and setting one never
	 * updates another. For example, a total of "100" with this payment "60" still needs the caller
	 * to set the owed amount to "40" itself.
	 */
	public String getPurchase_totalMoney() {
		return purchase_totalMoney;
	}
	public void setPurchase_totalMoney(String purchase_totalMoney) {
		this.purchase_totalMoney = purchase_totalMoney;
	}
	public String getPurchase_count() {
		return purchase_count;
	}
	public void setPurchase_count(String purchase_count) {
		this.purchase_count = purchase_count;
	}
	public String getPurchase_arreasMoney() {
		return purchase_arreasMoney;
	}
	public void setPurchase_arreasMoney(String purchase_arreasMoney) {
		this.purchase_arreasMoney = purchase_arreasMoney;
	}
	public String getPurchase_listState() {
		return purchase_listState;
	}
	public void setPurchase_listState(String purchase_listState) {
		this.purchase_listState = purchase_listState;
	}
	public String getPurchase_writeDate() {
		return purchase_writeDate;
	}
	public void setPurchase_writeDate(String purchase_writeDate) {
		this.purchase_writeDate = purchase_writeDate;
	}
	public String getPurchase_thisPay() {
		return purchase_thisPay;
	}
	public void setPurchase_thisPay(String purchase_thisPay) {
		this.purchase_thisPay = purchase_thisPay;
	}
	public String getPurchase_parDate() {
		return purchase_parDate;
	}
	public void setPurchase_parDate(String purchase_parDate) {
		this.purchase_parDate = purchase_parDate;
	}
	/**
	 * The adjustment, discount-rate and rounding-off fields are stored as given; nothing here
	 * applies them to the total.
	 */
	public String getPurchase_discount() {
		return purchase_discount;
	}
	public void setPurchase_discount(String purchase_discount) {
		this.purchase_discount = purchase_discount;
	}
	public String getPurchase_agio() {
		return purchase_agio;
	}
	public void setPurchase_agio(String purchase_agio) {
		this.purchase_agio = purchase_agio;
	}
	public String getPurchase_mort() {
		return purchase_mort;
	}
	public void setPurchase_mort(String purchase_mort) {
		this.purchase_mort = purchase_mort;
	}
	/**
	 * Review status and reviewer have separate setters, and setting one does not set the other.
	 */
	public String getPurchase_check() {
		return purchase_check;
	}
	public void setPurchase_check(String purchase_check) {
		this.purchase_check = purchase_check;
	}
	public String getPurchase_checkMan() {
		return purchase_checkMan;
	}
	public void setPurchase_checkMan(String purchase_checkMan) {
		this.purchase_checkMan = purchase_checkMan;
	}
	public String getPurchase_isGeneIndepot() {
		return purchase_isGeneIndepot;
	}
	public void setPurchase_isGeneIndepot(String purchase_isGeneIndepot) {
		this.purchase_isGeneIndepot = purchase_isGeneIndepot;
	}
	public String getPurchase_changeMan() {
		return purchase_changeMan;
	}
	public void setPurchase_changeMan(String purchase_changeMan) {
		this.purchase_changeMan = purchase_changeMan;
	}
	public String getPurchase_changeDate() {
		return purchase_changeDate;
	}
	public void setPurchase_changeDate(String purchase_changeDate) {
		this.purchase_changeDate = purchase_changeDate;
	}
	/**
	 * The return flag is free text like the other flags here; this class defines no allowed values
	 * for it.
	 */
	public String getPurchase_isReturn() {
		return purchase_isReturn;
	}
	public void setPurchase_isReturn(String purchase_isReturn) {
		this.purchase_isReturn = purchase_isReturn;
	}
	public String getPurchase_remarks() {
		return purchase_remarks;
	}
	public void setPurchase_remarks(String purchase_remarks) {
		this.purchase_remarks = purchase_remarks;
	}
	
}
