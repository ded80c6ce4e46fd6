/*
 * Holds the reviewer assignment for each kind of stock operation: one String per operation type,
 * from product source and inbound through transfers, counts, overflow and damage reports, sales
 * and their returns, purchase applications, price management, purchase returns, and assembly and
 * disassembly. Every field is set and read through its own accessor pair with no checks, so the
 * format of each value is left to callers. It is Serializable with no declared serialVersionUID,
 * so changing the field list changes the derived serial id and prevents reading older serialized
 * copies.
 */
package com.norteren.kuaixiaolian.modle;

import java.io.Serializable;

/**
 * 审核人员设置配置bean类
 * 
 */

public class Tab_checkManSet implements Serializable {

	/**
	 * Primitive int id, 0 until set; the other thirteen fields start as null.
	 */
	private int checkManSet_id;
	private String checkManSet_prodSour;//商品来源
	/**
	 * Each per-operation field holds a single String, so several reviewers, or none, can only be
	 * expressed through how callers format that one string.
	 */
	private String checkManSet_prodIn;//商品入库
	private String checkManSet_stockTran;//库存调拨
	private String checkManSet_stockInve;//库存盘点
	private String checkManSet_stockOver;//库存报溢
	private String checkManSet_stockDama;//库存报损
	private String checkManSet_prodSale;//商品销售
	private String checkManSet_saleReturn;//销售退货
	private String checkManSet_applyToGood;//采购申请
	/**
	 * Fields are independent; setting one operation's value never changes another's.
	 */
	private String checkManSet_priceManage;//价格管理
	private String checkManSet_purcReturn;//采购退货
	private String checkManSet_prodAsse;//产品组装
	/**
	 * Last of the operation fields; a new operation type needs its own field plus getter and
	 * setter, like the ones above.
	 */
	private String checkManSet_prodDisa;//产品拆卸
	
	public int getCheckManSet_id() {
		return checkManSet_id;
	}
	public void setCheckManSet_id(int checkManSet_id) {
		this.checkManSet_id = checkManSet_id;
	}
	public String getCheckManSet_prodSour() {
		return checkManSet_prodSour;
	}
	public void setCheckManSet_prodSour(String checkManSet_prodSour) {
		this.checkManSet_prodSour = checkManSet_prodSour;
	}
	public String getCheckManSet_prodIn() {
		return checkManSet_prodIn;
	}
	public void setCheckManSet_prodIn(String checkManSet_prodIn) {
		this.checkManSet_prodIn = checkManSet_prodIn;
	}
	public String getCheckManSet_stockTran() {
		return checkManSet_stockTran;
	}
	public void setCheckManSet_stockTran(String checkManSet_stockTran) {
		this.checkManSet_stockTran = checkManSet_stockTran;
	}
	public String getCheckManSet_stockInve() {
		return checkManSet_stockInve;
	}
	public void setCheckManSet_stockInve(String checkManSet_stockInve) {
		this.checkManSet_stockInve = checkManSet_stockInve;
	}
	public String getCheckManSet_stockOver() {
		return checkManSet_stockOver;
	}
	public void setCheckManSet_stockOver(String checkManSet_stockOver) {
		this.checkManSet_stockOver = checkManSet_stockOver;
	}
	public String getCheckManSet_stockDama() {
		return checkManSet_stockDama;
	}
	public void setCheckManSet_stockDama(String checkManSet_stockDama) {
		this.checkManSet_stockDama = checkManSet_stockDama;
	}
	public String getCheckManSet_prodSale() {
		return checkManSet_prodSale;
	}
	public void setCheckManSet_prodSale(String checkManSet_prodSale) {
		this.checkManSet_prodSale = checkManSet_prodSale;
	}
	public String getCheckManSet_saleReturn() {
		return checkManSet_saleReturn;
	}
	public void setCheckManSet_saleReturn(String checkManSet_saleReturn) {
		this.checkManSet_saleReturn = checkManSet_saleReturn;
	}
	public String getCheckManSet_applyToGood() {
		return checkManSet_applyToGood;
	}
	public void setCheckManSet_applyToGood(String checkManSet_applyToGood) {
		this.checkManSet_applyToGood = checkManSet_applyToGood;
	}
	public String getCheckManSet_priceManage() {
		return checkManSet_priceManage;
	}
	public void setCheckManSet_priceManage(String checkManSet_priceManage) {
		this.checkManSet_priceManage = checkManSet_priceManage;
	}
	public String getCheckManSet_purcReturn() {
		return checkManSet_purcReturn;
	}
	public void setCheckManSet_purcReturn(String checkManSet_purcReturn) {
		this.checkManSet_purcReturn = checkManSet_purcReturn;
	}
	public String getCheckManSet_prodAsse() {
		return checkManSet_prodAsse;
	}
	public void setCheckManSet_prodAsse(String checkManSet_prodAsse) {
		this.checkManSet_prodAsse = checkManSet_prodAsse;
	}
	public String getCheckManSet_prodDisa() {
		return checkManSet_prodDisa;
	}
	public void setCheckManSet_prodDisa(String checkManSet_prodDisa) {
		this.checkManSet_prodDisa = checkManSet_prodDisa;
	}
	
	
}
