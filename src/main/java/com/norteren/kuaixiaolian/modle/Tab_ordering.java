/*
 * Holds one order's header data as strings: salesman, receiver, receivable and discount amounts,
 * repayment style and date, brand, code, and the last change date and person. Besides plain
 * accessors it has underscore-named alias methods, setOrdering_last_changeDate and
 * get/setOrdering_last_changeMan. These read and write the same fields as the camel-case methods,
 * so either spelling affects the same value.
 */
package com.norteren.kuaixiaolian.modle;

public class Tab_ordering {
	/**
	 * The int default 0 stands until setId is called. It is separate from the string uid.
	 */
	private int id; //id编号

	private String uid; //uid编号
	private String ordering_saleMan; // 营销代表
	private String ordering_receMan; // 接单人id
	/**
	 * The money fields are strings. For example, "100" less a discount of "5" gives 95 only after
	 * both values are parsed by the caller.
	 */
	private String ordering_receMoney; // 应收款
	private String ordering_remarks; // 备注

	private String ordering_receStyle; // 回款方式
	private String ordering_discountMoney; // 优惠金额
	private String ordering_discountCate; // 优惠类别
	private String ordering_receRemarks; // 优惠备注
	private String ordering_receDate; // 回款日期
	private String ordering_brand;//订单品牌
	private String ordering_code;//订单编号
	private String ordering_lastChangeDate; //最后修改时间
	private String ordering_lastChangeMan; //最后修改人
	
	/**
	 * Starts as the string "false", not null, so a new order reads "false" until setIsSuccess is
	 * called. Checks must compare strings, for example "true".equals(getIsSuccess()).
	 */
	private String isSuccess = "false";//默认为false
	public String getUid() {
		return uid;
	}

	public void setUid(String uid) {
		this.uid = uid;
	}

	public String getIsSuccess() {
		return isSuccess;
	}

	public void setIsSuccess(String isSuccess) {
		this.isSuccess = isSuccess;
	}

	public int getId() {
		return id;
	}

	public void setId(int id) {
		this.id = id;
	}

	public String getOrdering_saleMan() {
		return ordering_saleMan;
	}

	public void setOrdering_saleMan(String ordering_saleMan) {
		this.ordering_saleMan = ordering_saleMan;
	}

	public String getOrdering_lastChangeMan() {
		return ordering_lastChangeMan;
	}

	public void setOrdering_lastChangeMan(String ordering_lastChangeMan) {
		this.ordering_lastChangeMan = ordering_lastChangeMan;
	}

	/**
	 * This setter and setOrdering_last_changeDate below both write ordering_lastChangeDate, so
	 * whichever is called last wins.
	 */
	public void setOrdering_lastChangeDate(String ordering_lastChangeDate) {
		this.ordering_lastChangeDate = ordering_lastChangeDate;
	}

	public String getOrdering_brand() {
		return ordering_brand;
	}

	public void setOrdering_brand(String ordering_brand) {
		this.ordering_brand = ordering_brand;
	}

	public String getOrdering_code() {
		return ordering_code;
	}

	public void setOrdering_code(String ordering_code) {
		this.ordering_code = ordering_code;
	}

	public String getOrdering_receDate() {
		return ordering_receDate;
	}

	public void setOrdering_receDate(String ordering_receDate) {
		this.ordering_receDate = ordering_receDate;
	}

	public String getOrdering_receMoney() {
		return ordering_receMoney;
	}

	public void setOrdering_receMoney(String ordering_receMoney) {
		this.ordering_receMoney = ordering_receMoney;
	}

	public String getOrdering_receStyle() {
		return ordering_receStyle;
	}

	public void setOrdering_receStyle(String ordering_receStyle) {
		this.ordering_receStyle = ordering_receStyle;
	}

	public String getOrdering_receMan() {
		return ordering_receMan;
	}

	public void setOrdering_receMan(String ordering_receMan) {
		this.ordering_receMan = ordering_receMan;
	}

	public String getOrdering_discountCate() {
		return ordering_discountCate;
	}

	public void setOrdering_discountCate(String ordering_discountCate) {
		this.ordering_discountCate = ordering_discountCate;
	}

	public String getOrdering_discountMoney() {
		return ordering_discountMoney;
	}

	public void setOrdering_discountMoney(String ordering_discountMoney) {
		this.ordering_discountMoney = ordering_discountMoney;
	}

	public String getOrdering_receRemarks() {
		return ordering_receRemarks;
	}

	public void setOrdering_receRemarks(String ordering_receRemarks) {
		this.ordering_receRemarks = ordering_receRemarks;
	}

	public String getOrdering_lastChangeDate() {
		return ordering_lastChangeDate;
	}

	public void setOrdering_last_changeDate(String ordering_last_changeDate) {
		this.ordering_lastChangeDate = ordering_last_changeDate;
	}

	/**
	 * An alias of getOrdering_lastChangeMan: both return ordering_lastChangeMan.
	 */
	public String getOrdering_last_changeMan() {
		return ordering_lastChangeMan;
	}

	public void setOrdering_last_changeMan(String ordering_last_changeMan) {
		this.ordering_lastChangeMan = ordering_last_changeMan;
	}

	public String getOrdering_remarks() {
		return ordering_remarks;
	}

	public void setOrdering_remarks(String ordering_remarks) {
		this.ordering_remarks = ordering_remarks;
	}
}
