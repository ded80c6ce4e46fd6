/*
 * Holds one record of per-product prices: two int keys, a uid string and ten price strings, six of
 * them numbered 1 to 6, each reached through a plain getter and setter pair. Every price is kept
 * as a String, so nothing here parses, rounds or checks that a value is a number; callers convert
 * and validate. No constructor is declared, so a new instance has both int keys at 0 and every
 * String field null until its setter is called. Setters can be called in any order.
 */
package com.norteren.kuaixiaolian.modle;

/**
 * Mutable holder with no validation: a setter stores exactly the value it receives, null included,
 * and the matching getter returns that same reference unchanged.
 */
public class Tab_prodCatePrice {
	
	//一级表id
	private int prodBasePrice_id;
	
	//二者的主键
	private int prodCatePrice_prodId;
	//uid
	private String uid;
	//档口基本售价
	private String prodCatePrice_basePrice;
	//档口特殊售价
	private String prodCatePrice_salePrice;
	//市场推荐
	private String prodCatePrice_shopPrice;
	//零售价
	private String prodCatePrice_retailPrice;
	//优惠价
	private String prodCatePrice_discountPrice;
	//不同数量的价格 1
	private String prodCatePrice_sincePrice1;
	//不同数量的价格 2
	private String prodCatePrice_sincePrice2;
	//不同数量的价格 3
	private String prodCatePrice_sincePrice3;
	//不同数量的价格 4
	private String prodCatePrice_sincePrice4;
	//不同数量的价格 5
	private String prodCatePrice_sincePrice5;
	//不同数量的价格 6
	private String prodCatePrice_sincePrice6;
	
	
	/**
	 * Returns 0 when setProdCatePrice_prodId has not been called, since the field is an int with
	 * no initializer, so an unset id can't be told apart from a real id of 0.
	 */
	public int getProdCatePrice_prodId() {
		return prodCatePrice_prodId;
	}
	public void setProdCatePrice_prodId(int prodCatePrice_prodId) {
		this.prodCatePrice_prodId = prodCatePrice_prodId;
	}
	/**
	 * Like the other int key, this returns 0 until set, and nothing here checks that the value
	 * points at an existing first-level record.
	 */
	public int getProdBasePrice_id() {
		return prodBasePrice_id;
	}
	public void setProdBasePrice_id(int prodBasePrice_id) {
		this.prodBasePrice_id = prodBasePrice_id;
	}
	public String getUid() {
		return uid;
	}
	public void setUid(String uid) {
		this.uid = uid;
	}
	public String getProdCatePrice_basePrice() {
		return prodCatePrice_basePrice;
	}
	public void setProdCatePrice_basePrice(String prodCatePrice_basePrice) {
		this.prodCatePrice_basePrice = prodCatePrice_basePrice;
	}
	public String getProdCatePrice_salePrice() {
		return prodCatePrice_salePrice;
	}
	public void setProdCatePrice_salePrice(String prodCatePrice_salePrice) {
		this.prodCatePrice_salePrice = prodCatePrice_salePrice;
	}
	public String getProdCatePrice_shopPrice() {
		return prodCatePrice_shopPrice;
	}
	public void setProdCatePrice_shopPrice(String prodCatePrice_shopPrice) {
		this.prodCatePrice_shopPrice = prodCatePrice_shopPrice;
	}
	public String getProdCatePrice_retailPrice() {
		return prodCatePrice_retailPrice;
	}
	public void setProdCatePrice_retailPrice(String prodCatePrice_retailPrice) {
		this.prodCatePrice_retailPrice = prodCatePrice_retailPrice;
	}
	public String getProdCatePrice_discountPrice() {
		return prodCatePrice_discountPrice;
	}
	public void setProdCatePrice_discountPrice(String prodCatePrice_discountPrice) {
		this.prodCatePrice_discountPrice = prodCatePrice_discountPrice;
	}
	/**
	 * The six sincePrice getters and setters are independent: nothing here enforces an order
	 * between price 1 and price 6, and nothing requires the lower-numbered ones to be filled
	 * first.
	 */
	public String getProdCatePrice_sincePrice1() {
		return prodCatePrice_sincePrice1;
	}
	public void setProdCatePrice_sincePrice1(String prodCatePrice_sincePrice1) {
		this.prodCatePrice_sincePrice1 = prodCatePrice_sincePrice1;
	}
	public String getProdCatePrice_sincePrice2() {
		return prodCatePrice_sincePrice2;
	}
	public void setProdCatePrice_sincePrice2(String prodCatePrice_sincePrice2) {
		this.prodCatePrice_sincePrice2 = prodCatePrice_sincePrice2;
	}
	public String getProdCatePrice_sincePrice3() {
		return prodCatePrice_sincePrice3;
	}
	public void setProdCatePrice_sincePrice3(String prodCatePrice_sincePrice3) {
		this.prodCatePrice_sincePrice3 = prodCatePrice_sincePrice3;
	}
	public String getProdCatePrice_sincePrice4() {
		return prodCatePrice_sincePrice4;
	}
	public void setProdCatePrice_sincePrice4(String prodCatePrice_sincePrice4) {
		this.prodCatePrice_sincePrice4 = prodCatePrice_sincePrice4;
	}
	public String getProdCatePrice_sincePrice5() {
		return prodCatePrice_sincePrice5;
	}
	public void setProdCatePrice_sincePrice5(String prodCatePrice_sincePrice5) {
		this.prodCatePrice_sincePrice5 = prodCatePrice_sincePrice5;
	}
	public String getProdCatePrice_sincePrice6() {
		return prodCatePrice_sincePrice6;
	}
	public void setProdCatePrice_sincePrice6(String prodCatePrice_sincePrice6) {
		this.prodCatePrice_sincePrice6 = prodCatePrice_sincePrice6;
	}
	
	
	
}
