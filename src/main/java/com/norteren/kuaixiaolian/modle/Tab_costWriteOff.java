/*
 * Holds the header of one expense claim: applicant, time, what the cost was for, amount, number of
 * receipts, the checker and whether the upload worked. Every field is a String with a plain getter
 * and setter, so numbers, times and the upload flag all need converting by the caller.
 */
package com.norteren.kuaixiaolian.modle;

/**
 * 费用报销主表 (Tab_costWriteOff); the line items are Tab_costWriteOffDetail.
 */
public class Tab_costWriteOff {
	private String uid;// 用户id
	private String receiptLSN;// 单据流水号
	private String userName;// 申请人
	private String applyTime;// 申请时间
	private String costContent;// 费用内容
	/**
	 * Amount as text; parse it before any arithmetic.
	 */
	private String costMoney;// 费用金额
	/**
	 * Count of paper receipts, also as text.
	 */
	private String receiptCount;// 单据张数
	private String checkMan;// 审核人
	private String checkTime;// 审核时间
	/**
	 * A String rather than a boolean, so test it with "true".equals(...). A null or any other text
	 * counts as not uploaded only if the caller treats it so.
	 */
	private String isSuccess;// 是否上传成功 "true"/"false"

	public String getUid() {
		return uid;
	}

	public void setUid(String uid) {
		this.uid = uid;
	}

	public String getReceiptLSN() {
		return receiptLSN;
	}

	public void setReceiptLSN(String receiptLSN) {
		this.receiptLSN = receiptLSN;
	}

	public String getUserName() {
		return userName;
	}

	public void setUserName(String userName) {
		this.userName = userName;
	}

	public String getApplyTime() {
		return applyTime;
	}

	public void setApplyTime(String applyTime) {
		this.applyTime = applyTime;
	}

	public String getCostContent() {
		return costContent;
	}

	public void setCostContent(String costContent) {
		this.costContent = costContent;
	}

	public String getCostMoney() {
		return costMoney;
	}

	public void setCostMoney(String costMoney) {
		this.costMoney = costMoney;
	}

	public String getReceiptCount() {
		return receiptCount;
	}

	public void setReceiptCount(String receiptCount) {
		this.receiptCount = receiptCount;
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

	public String getIsSuccess() {
		return isSuccess;
	}

	public void setIsSuccess(String isSuccess) {
		this.isSuccess = isSuccess;
	}
}
