/*
 * Holds the header of a purchase inquiry: local and server ids, a receipt serial number, the
 * inquirer, dates, a member count and amount, and the reviewer. Every value except the int id is a
 * String passed straight through its getter and setter.
 */
package com.norteren.kuaixiaolian.modle;

/**
 * 采购询单主表配置bean类
 * 
 */

public class Tab_askProd {
	private int id;
	private String uid;//服务器id
	/**
	 * The inquiry detail class carries a field of the same name and type.
	 */
	private String receiptLSN;//单据流水号
	private String prodictId;//子表id
	private String askPersion;//询单人
	private String askTime;//询单日期
	/**
	 * Count and amount are held as text, so totals must be parsed by the caller; no check keeps
	 * them numeric.
	 */
	private String askProdNum;//询单会员数量
	private String askMoney;//询单会员金额
	private String checkMan;//审核人
	private String checkTime;//审核日期
	/**
	 * Has no documented meaning here; it is only stored and returned.
	 */
	private String mark_time;
	
	public String getReceiptLSN() {
		return receiptLSN;
	}
	public void setReceiptLSN(String receiptLSN) {
		this.receiptLSN = receiptLSN;
	}
	public int getId() {
		return id;
	}
	public void setId(int id) {
		this.id = id;
	}
	public String getProdictId() {
		return prodictId;
	}
	public void setProdictId(String prodictId) {
		this.prodictId = prodictId;
	}
	public String getAskPersion() {
		return askPersion;
	}
	public void setAskPersion(String askPersion) {
		this.askPersion = askPersion;
	}
	public String getUid() {
		return uid;
	}
	public void setUid(String uid) {
		this.uid = uid;
	}
	public String getAskTime() {
		return askTime;
	}
	public void setAskTime(String askTime) {
		this.askTime = askTime;
	}
	public String getAskProdNum() {
		return askProdNum;
	}
	public void setAskProdNum(String askProdNum) {
		this.askProdNum = askProdNum;
	}
	public String getAskMoney() {
		return askMoney;
	}
	public void setAskMoney(String askMoney) {
		this.askMoney = askMoney;
	}
	public String getCheckMan() {
		return checkMan;
	}
	public void setCheckMan(String checkMan) {
		this.checkMan = checkMan;
	}
	public String getCheckTime() {
		return checkTime;
	}
	public void setCheckTime(String checkTime) {
		this.checkTime = checkTime;
	}
	public String getMark_time() {
		return mark_time;
	}
	public void setMark_time(String mark_time) {
		this.mark_time = mark_time;
	}
	
	
	
	
	
}
