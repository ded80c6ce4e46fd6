/*
 * Carries one line item of a purchase application: a numeric id plus text fields describing the
 * product and how many are wanted. It is Serializable, and since no serialVersionUID is declared
 * the JVM derives one from the class shape, so adding, removing or retyping a field makes
 * previously serialized copies fail to deserialize.
 */
package com.norteren.kuaixiaolian.modle;

import java.io.Serializable;

/**
 * 采购申请商品实体bean类
 * 
 */

public class Tab_applyToGood implements Serializable{

	/**
	 * Primitive int id, which reads as 0 when never set.
	 */
	private int applyToGood_id;//采购申请商品id
	private String applyToGood_prodName;//商品名称
	private String applyToGood_prodCode;//商品编码
	private String applyToGood_prodUnit;//单位
	/**
	 * Quantity is stored as a String, so any arithmetic needs the caller to parse it, and empty or
	 * non-numeric text is not rejected here.
	 */
	private String applyToGood_prodNum;//商品数量
	/**
	 * Category, brand, spec, model and colour are free text; the class imposes no fixed list of
	 * values.
	 */
	private String applyToGood_prodCate;//商品类别
	private String applyToGood_prodBrand;//品牌
	private String applyToGood_prodSpec;//规格
	private String applyToGood_prodModel;//型号
	private String applyToGood_prodColor;//颜色
	public int getApplyToGood_id() {
		return applyToGood_id;
	}
	public void setApplyToGood_id(int applyToGood_id) {
		this.applyToGood_id = applyToGood_id;
	}
	public String getApplyToGood_prodName() {
		return applyToGood_prodName;
	}
	public void setApplyToGood_prodName(String applyToGood_prodName) {
		this.applyToGood_prodName = applyToGood_prodName;
	}
	public String getApplyToGood_prodCode() {
		return applyToGood_prodCode;
	}
	public void setApplyToGood_prodCode(String applyToGood_prodCode) {
		this.applyToGood_prodCode = applyToGood_prodCode;
	}
	public String getApplyToGood_prodUnit() {
		return applyToGood_prodUnit;
	}
	public void setApplyToGood_prodUnit(String applyToGood_prodUnit) {
		this.applyToGood_prodUnit = applyToGood_prodUnit;
	}
	public String getApplyToGood_prodNum() {
		return applyToGood_prodNum;
	}
	public void setApplyToGood_prodNum(String applyToGood_prodNum) {
		this.applyToGood_prodNum = applyToGood_prodNum;
	}
	public String getApplyToGood_prodCate() {
		return applyToGood_prodCate;
	}
	public void setApplyToGood_prodCate(String applyToGood_prodCate) {
		this.applyToGood_prodCate = applyToGood_prodCate;
	}
	public String getApplyToGood_prodBrand() {
		return applyToGood_prodBrand;
	}
	public void setApplyToGood_prodBrand(String applyToGood_prodBrand) {
		this.applyToGood_prodBrand = applyToGood_prodBrand;
	}
	public String getApplyToGood_prodSpec() {
		return applyToGood_prodSpec;
	}
	public void setApplyToGood_prodSpec(String applyToGood_prodSpec) {
		this.applyToGood_prodSpec = applyToGood_prodSpec;
	}
	public String getApplyToGood_prodModel() {
		return applyToGood_prodModel;
	}
	public void setApplyToGood_prodModel(String applyToGood_prodModel) {
		this.applyToGood_prodModel = applyToGood_prodModel;
	}
	public String getApplyToGood_prodColor() {
		return applyToGood_prodColor;
	}
	public void setApplyToGood_prodColor(String applyToGood_prodColor) {
		this.applyToGood_prodColor = applyToGood_prodColor;
	}
	
	
	
	
	
	
	
}
