/*
 * Holds one order line item: product name, unit, code, spec, unit price, count, total money, gift
 * and remarks, all strings except the int id. It implements Serializable, so whole instances can
 * go through Java object serialization, which works because every field is an int or a String.
 */
package com.norteren.kuaixiaolian.modle;

import java.io.Serializable;

public class Tab_orderingInfo implements Serializable{
	private int orderingInfo_id;//订单详情id
	private String orderingInfo_prodName;//产品名称
	private String orderingInfo_prodUnit;//产品单位
	private String orderingInfo_prodCode;//产品编号
	private String orderingInfo_prodSpec;//产品规格
	/**
	 * Unit price, count and total are separate strings, and nothing here derives one from the
	 * others. A line with count "3" at price "2.50" keeps whatever total was set, not 7.50
	 * automatically.
	 */
	private String orderingInfo_singlePri;//单价
	private String orderingInfo_count;//数量
	private String orderingInfo_totalMoney;//总金额
	private String orderingInfo_gift;//赠品
	private String orderingInfo_remarks;//备注
	public int getOrderingInfo_id() {
		return orderingInfo_id;
	}
	public void setOrderingInfo_id(int orderingInfo_id) {
		this.orderingInfo_id = orderingInfo_id;
	}
	public String getOrderingInfo_prodName() {
		return orderingInfo_prodName;
	}
	public void setOrderingInfo_prodName(String orderingInfo_prodName) {
		this.orderingInfo_prodName = orderingInfo_prodName;
	}
	public String getOrderingInfo_prodUnit() {
		return orderingInfo_prodUnit;
	}
	public void setOrderingInfo_prodUnit(String orderingInfo_prodUnit) {
		this.orderingInfo_prodUnit = orderingInfo_prodUnit;
	}
	public String getOrderingInfo_prodCode() {
		return orderingInfo_prodCode;
	}
	public void setOrderingInfo_prodCode(String orderingInfo_prodCode) {
		this.orderingInfo_prodCode = orderingInfo_prodCode;
	}
	public String getOrderingInfo_prodSpec() {
		return orderingInfo_prodSpec;
	}
	public void setOrderingInfo_prodSpec(String orderingInfo_prodSpec) {
		this.orderingInfo_prodSpec = orderingInfo_prodSpec;
	}
	public String getOrderingInfo_singlePri() {
		return orderingInfo_singlePri;
	}
	public void setOrderingInfo_singlePri(String orderingInfo_singlePri) {
		this.orderingInfo_singlePri = orderingInfo_singlePri;
	}
	public String getOrderingInfo_count() {
		return orderingInfo_count;
	}
	public void setOrderingInfo_count(String orderingInfo_count) {
		this.orderingInfo_count = orderingInfo_count;
	}
	public String getOrderingInfo_totalMoney() {
		return orderingInfo_totalMoney;
	}
	public void setOrderingInfo_totalMoney(String orderingInfo_totalMoney) {
		this.orderingInfo_totalMoney = orderingInfo_totalMoney;
	}
	public String getOrderingInfo_gift() {
		return orderingInfo_gift;
	}
	public void setOrderingInfo_gift(String orderingInfo_gift) {
		this.orderingInfo_gift = orderingInfo_gift;
	}
	public String getOrderingInfo_remarks() {
		return orderingInfo_remarks;
	}
	/**
	 * Like every setter here, it stores the value as given with no check, so null or an empty
	 * string is kept.
	 */
	public void setOrderingInfo_remarks(String orderingInfo_remarks) {
		this.orderingInfo_remarks = orderingInfo_remarks;
	}
	
}
