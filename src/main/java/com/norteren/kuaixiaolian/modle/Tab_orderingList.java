/*
 * Holds one order's summary row: number, salesman, receive date, purchasing unit, state, count,
 * total, repayment style, receivable, discount, check status and checker, plus two remark fields.
 * Like Tab_orderingInfo it is Serializable, and all its fields are int or String. No field refers
 * to line items.
 */
package com.norteren.kuaixiaolian.modle;

import java.io.Serializable;

public class Tab_orderingList implements Serializable{
	/**
	 * This id is the only int field. The order number is the separate string orderingList_listNum.
	 */
	private int orderingList_id;//订单id
	private String orderingList_listNum;//订单号
	private String orderingList_saleMan;//订单营销代表
	private String orderingList_receDate;//接单时间
	private String orderingList_purcUnit;//订货单位
	/**
	 * There are two remark fields: this one and orderingList_remarks further down. They are
	 * independent, so setting one leaves the other unchanged.
	 */
	private String orderingList_listRemarks;//订货备注
	private String orderingList_listState;//订单状态
	/**
	 * count and totalMoney are strings that are never recomputed here. For example, setting count
	 * to "4" leaves totalMoney as it was.
	 */
	private String orderingList_count;//数量
	private String orderingList_totalMoney;//总金额
	private String orderingList_receStyle;//回款方式
	/**
	 * Receivable and discount are kept apart. A net figure, such as "200" less "20" giving 180,
	 * must be computed by the caller after parsing both.
	 */
	private String orderingList_receMoney;//应收款
	private String orderingList_discountMoney;//优惠款
	/**
	 * check and checkMan are set independently, so a check status can be present with no checker
	 * recorded.
	 */
	private String orderingList_check;//审核状态
	private String orderingList_checkMan;//审核人
	private String orderingList_remarks;//总备注
	public int getOrderingList_id() {
		return orderingList_id;
	}
	public void setOrderingList_id(int orderingList_id) {
		this.orderingList_id = orderingList_id;
	}
	public String getOrderingList_listNum() {
		return orderingList_listNum;
	}
	public void setOrderingList_listNum(String orderingList_listNum) {
		this.orderingList_listNum = orderingList_listNum;
	}
	public String getOrderingList_receDate() {
		return orderingList_receDate;
	}
	public void setOrderingList_receDate(String orderingList_receDate) {
		this.orderingList_receDate = orderingList_receDate;
	}
	public String getOrderingList_purcUnit() {
		return orderingList_purcUnit;
	}
	public void setOrderingList_purcUnit(String orderingList_purcUnit) {
		this.orderingList_purcUnit = orderingList_purcUnit;
	}
	public String getOrderingList_saleMan() {
		return orderingList_saleMan;
	}
	public void setOrderingList_saleMan(String orderingList_saleMan) {
		this.orderingList_saleMan = orderingList_saleMan;
	}
	public String getOrderingList_listRemarks() {
		return orderingList_listRemarks;
	}
	public void setOrderingList_listRemarks(String orderingList_listRemarks) {
		this.orderingList_listRemarks = orderingList_listRemarks;
	}
	public String getOrderingList_listState() {
		return orderingList_listState;
	}
	public void setOrderingList_listState(String orderingList_listState) {
		this.orderingList_listState = orderingList_listState;
	}
	public String getOrderingList_count() {
		return orderingList_count;
	}
	public void setOrderingList_count(String orderingList_count) {
		this.orderingList_count = orderingList_count;
	}
	public String getOrderingList_totalMoney() {
		return orderingList_totalMoney;
	}
	public void setOrderingList_totalMoney(String orderingList_totalMoney) {
		this.orderingList_totalMoney = orderingList_totalMoney;
	}
	public String getOrderingList_receStyle() {
		return orderingList_receStyle;
	}
	public void setOrderingList_receStyle(String orderingList_receStyle) {
		this.orderingList_receStyle = orderingList_receStyle;
	}
	public String getOrderingList_receMoney() {
		return orderingList_receMoney;
	}
	public void setOrderingList_receMoney(String orderingList_receMoney) {
		this.orderingList_receMoney = orderingList_receMoney;
	}
	public String getOrderingList_discountMoney() {
		return orderingList_discountMoney;
	}
	public void setOrderingList_discountMoney(String orderingList_discountMoney) {
		this.orderingList_discountMoney = orderingList_discountMoney;
	}
	public String getOrderingList_check() {
		return orderingList_check;
	}
	public void setOrderingList_check(String orderingList_check) {
		this.orderingList_check = orderingList_check;
	}
	public String getOrderingList_checkMan() {
		return orderingList_checkMan;
	}
	public void setOrderingList_checkMan(String orderingList_checkMan) {
		this.orderingList_checkMan = orderingList_checkMan;
	}
	public String getOrderingList_remarks() {
		return orderingList_remarks;
	}
	public void setOrderingList_remarks(String orderingList_remarks) {
		this.orderingList_remarks = orderingList_remarks;
	}
	
	
}
