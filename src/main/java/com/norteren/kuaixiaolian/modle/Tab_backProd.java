/*
 * Holds one row of the return-goods master table: who returned goods and when, how many, for how
 * much, and who checked it. All values except the integer id are kept as text, so a caller must
 * parse quantities, amounts and dates before using them.
 */
package com.norteren.kuaixiaolian.modle;

/**
 * 退货主表 (Tab_backProd)
 */
public class Tab_backProd {
	/**
	 * Integer key, kept apart from the string uid below.
	 */
	private int id;
	private String uid;// 服务器id
	/**
	 * Spelled prodictId in both field and accessors; code that refers to it must use this
	 * spelling.
	 */
	private String prodictId;// 子表id
	private String receiptLSN;// 单据流水号
	private String backPersion;// 退货人
	private String backTime;// 退货日期
	/**
	 * Quantity and amount are text, so compare or add them only after parsing; an empty or null
	 * value will not parse.
	 */
	private String backProdNum;// 退货数量
	private String backMoney;// 退货金额
	private String checkMan;// 审核人
	private String checkTime;// 审核日期

	public void setId(int id) {
		this.id = id;
	}

	public String getUid() {
		return uid;
	}

	public void setUid(String uid) {
		this.uid = uid;
	}

	public String getProdictId() {
		return prodictId;
	}

	public void setProdictId(String prodictId) {
		this.prodictId = prodictId;
	}

	public String getReceiptLSN() {
		return receiptLSN;
	}

	public void setReceiptLSN(String receiptLSN) {
		this.receiptLSN = receiptLSN;
	}

	public String getBackPersion() {
		return backPersion;
	}

	public void setBackPersion(String backPersion) {
		this.backPersion = backPersion;
	}

	public String getBackTime() {
		return backTime;
	}

	public void setBackTime(String backTime) {
		this.backTime = backTime;
	}

	public String getBackProdNum() {
		return backProdNum;
	}

	public void setBackProdNum(String backProdNum) {
		this.backProdNum = backProdNum;
	}

	public String getBackMoney() {
		return backMoney;
	}

	public void setBackMoney(String backMoney) {
		this.backMoney = backMoney;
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
}
