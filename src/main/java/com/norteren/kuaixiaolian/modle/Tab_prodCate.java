/*
 * Holds one product row, with its category and brand serial numbers, name, code, barcode, type and
 * unit, all as Strings with plain accessors. The class does no parsing or checking of its own.
 */
package com.norteren.kuaixiaolian.modle;

/**
 * 产品类别表 (Tab_prodCate); prodCateLSN is stored in the column prodLSN.
 */
public class Tab_prodCate {
	private String uid;// 用户id
	private String prodCateLSN;// 类别流水号
	private String prodBrandLSN;// 品牌流水号
	private String prodName;// 产品名称
	/**
	 * Codes are text, so values that begin with 0 keep their leading zeros.
	 */
	private String prodCode;// 产品编码
	/**
	 * Kept as text for the same reason. A barcode longer than an int can hold also stays exact.
	 */
	private String prodBarCode;// 条形码
	private String prodType;// 类别
	/**
	 * Free text unit shown beside quantities.
	 */
	private String prodUnit;// 单位

	public String getUid() {
		return uid;
	}

	public void setUid(String uid) {
		this.uid = uid;
	}

	public String getProdCateLSN() {
		return prodCateLSN;
	}

	public void setProdCateLSN(String prodCateLSN) {
		this.prodCateLSN = prodCateLSN;
	}

	public String getProdBrandLSN() {
		return prodBrandLSN;
	}

	public void setProdBrandLSN(String prodBrandLSN) {
		this.prodBrandLSN = prodBrandLSN;
	}

	public String getProdName() {
		return prodName;
	}

	public void setProdName(String prodName) {
		this.prodName = prodName;
	}

	public String getProdCode() {
		return prodCode;
	}

	public void setProdCode(String prodCode) {
		this.prodCode = prodCode;
	}

	public String getProdBarCode() {
		return prodBarCode;
	}

	public void setProdBarCode(String prodBarCode) {
		this.prodBarCode = prodBarCode;
	}

	public String getProdType() {
		return prodType;
	}

	public void setProdType(String prodType) {
		this.prodType = prodType;
	}

	public String getProdUnit() {
		return prodUnit;
	}

	public void setProdUnit(String prodUnit) {
		this.prodUnit = prodUnit;
	}
}
