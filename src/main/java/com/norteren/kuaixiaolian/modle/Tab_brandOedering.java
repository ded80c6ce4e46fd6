/*
 * Holds one brand-ordering record: a numeric id plus text fields for brand, purchase unit, sales
 * figure, document code, last surplus, receipt date, received and returned quantities, receipt
 * money, style and remarks, last-change details, and a discount category and amount. Each field
 * has a getter and setter that only assign or return it, declared in a different order from the
 * fields. Being Serializable without a declared serialVersionUID, its serial form is tied to the
 * current field set, so changing the fields breaks reading older serialized copies.
 */
package com.norteren.kuaixiaolian.modle;

import java.io.Serializable;

/**
 * 品牌订货配置bean类
 * 
 */

public class Tab_brandOedering implements Serializable {
	/**
	 * Primitive int id; an unset record reports 0.
	 */
	private int brandOrdering_id;//品牌订货商品id
	private String brandOrdering_brand;//品牌
	private String brandOrdering_purcUnit;//采购单位
	/**
	 * Quantities and money in this class are all Strings, so no arithmetic, rounding or sign check
	 * is done here; a caller comparing received and returned amounts must parse both first.
	 */
	private String brandOrdering_saleNum;//保持销量
	private String brandOrdering_listCode;//单据编码
	/**
	 * Plain text value; nothing in this class updates it from other fields.
	 */
	private String brandOrdering_lastSurplus;//上次剩余
	/**
	 * Date stored as raw text with no parsing, so its format is set by whoever calls the setter.
	 */
	private String brandOrdering_receDate;//收货日期
	private String brandOrdering_receAmount;//收商品数量
	private String brandOrdering_returnAmount;//退商品数量
	private String brandOrdering_receMoney;//收货金额
	/**
	 * Free text; the class does not define which receipt styles exist.
	 */
	private String brandOrdering_receStyle;//收货方式
	private String brandOrdering_receRemarks;//收货备注
	/**
	 * Change date and changer hold values only when a caller sets them; no setter fills them in
	 * automatically.
	 */
	private String brandOrdering_lastChangeDate;//上次变更日期
	private String brandOrdering_lastChangeMan;//上次变更人
	/**
	 * Discount category and amount are independent strings; nothing here ties the amount to the
	 * category or applies it to the receipt money.
	 */
	private String brandOrdering_discountCate;//折扣分类
	private String brandOrdering_discountMoney;//折扣额
	
	
	public int getBrandOrdering_id() {
		return brandOrdering_id;
	}
	public void setBrandOrdering_id(int brandOrdering_id) {
		this.brandOrdering_id = brandOrdering_id;
	}
	public String getBrandOrdering_saleNum() {
		return brandOrdering_saleNum;
	}
	public void setBrandOrdering_saleNum(String brandOrdering_saleNum) {
		this.brandOrdering_saleNum = brandOrdering_saleNum;
	}
	public String getBrandOrdering_purcUnit() {
		return brandOrdering_purcUnit;
	}
	public void setBrandOrdering_purcUnit(String brandOrdering_purcUnit) {
		this.brandOrdering_purcUnit = brandOrdering_purcUnit;
	}
	public String getBrandOrdering_lastSurplus() {
		return brandOrdering_lastSurplus;
	}
	public void setBrandOrdering_lastSurplus(String brandOrdering_lastSurplus) {
		this.brandOrdering_lastSurplus = brandOrdering_lastSurplus;
	}
	public String getBrandOrdering_receAmount() {
		return brandOrdering_receAmount;
	}
	public void setBrandOrdering_receAmount(String brandOrdering_receAmount) {
		this.brandOrdering_receAmount = brandOrdering_receAmount;
	}
	public String getBrandOrdering_returnAmount() {
		return brandOrdering_returnAmount;
	}
	public void setBrandOrdering_returnAmount(String brandOrdering_returnAmount) {
		this.brandOrdering_returnAmount = brandOrdering_returnAmount;
	}
	public String getBrandOrdering_brand() {
		return brandOrdering_brand;
	}
	public void setBrandOrdering_brand(String brandOrdering_brand) {
		this.brandOrdering_brand = brandOrdering_brand;
	}
	public String getBrandOrdering_listCode() {
		return brandOrdering_listCode;
	}
	public void setBrandOrdering_listCode(String brandOrdering_listCode) {
		this.brandOrdering_listCode = brandOrdering_listCode;
	}
	public String getBrandOrdering_receDate() {
		return brandOrdering_receDate;
	}
	public void setBrandOrdering_receDate(String brandOrdering_receDate) {
		this.brandOrdering_receDate = brandOrdering_receDate;
	}
	public String getBrandOrdering_receMoney() {
		return brandOrdering_receMoney;
	}
	public void setBrandOrdering_receMoney(String brandOrdering_receMoney) {
		this.brandOrdering_receMoney = brandOrdering_receMoney;
	}
	public String getBrandOrdering_receStyle() {
		return brandOrdering_receStyle;
	}
	public void setBrandOrdering_receStyle(String brandOrdering_receStyle) {
		this.brandOrdering_receStyle = brandOrdering_receStyle;
	}
	public String getBrandOrdering_receRemarks() {
		return brandOrdering_receRemarks;
	}
	public void setBrandOrdering_receRemarks(String brandOrdering_receRemarks) {
		this.brandOrdering_receRemarks = brandOrdering_receRemarks;
	}
	public String getBrandOrdering_lastChangeDate() {
		return brandOrdering_lastChangeDate;
	}
	public void setBrandOrdering_lastChangeDate(String brandOrdering_lastChangeDate) {
		this.brandOrdering_lastChangeDate = brandOrdering_lastChangeDate;
	}
	public String getBrandOrdering_lastChangeMan() {
		return brandOrdering_lastChangeMan;
	}
	public void setBrandOrdering_lastChangeMan(String brandOrdering_lastChangeMan) {
		this.brandOrdering_lastChangeMan = brandOrdering_lastChangeMan;
	}
	public String getBrandOrdering_discountCate() {
		return brandOrdering_discountCate;
	}
	public void setBrandOrdering_discountCate(String brandOrdering_discountCate) {
		this.brandOrdering_discountCate = brandOrdering_discountCate;
	}
	public String getBrandOrdering_discountMoney() {
		return brandOrdering_discountMoney;
	}
	public void setBrandOrdering_discountMoney(String brandOrdering_discountMoney) {
		this.brandOrdering_discountMoney = brandOrdering_discountMoney;
	}
	
	
	
	
	
}
