/*
 * Stores, for one product and customer pair, which pricing rules have been switched on: category
 * price, price adjustment history and per-customer price. It is a plain Serializable bean whose
 * setters store each value unchanged and whose getters return it. The three switches are Strings
 * and the class has no method that weighs them against each other, so any order of precedence
 * between them is decided by callers. With no declared serialVersionUID, the runtime derives one
 * from the class shape.
 */
package com.norteren.kuaixiaolian.modle;

import java.io.Serializable;

public class Tab_pricePriority implements Serializable{

	/**
	 * A primitive int that reads 0 until set, while the product and customer ids below are
	 * Strings.
	 */
	private int pricePriority_id;									// 优先级id
	/**
	 * Product and customer ids are held as text, so no check ties them to existing records or
	 * stops two rows holding the same pair.
	 */
	private String pricePriority_prodId;							// 产品id
	private String pricePriority_customId;							// 客户id
	/**
	 * Each of these flags is a String, so null, empty and any other text are all accepted.
	 */
	private String pricePriority_isSetCatePrice;					// 是否设置分类价
	private String pricePriority_isSetPriceTrack;					// 是否设置客户调价轨迹
	private String pricePriority_isSetOneManOnePrice;				// 是否设置一人一价

	public int getPricePriority_id() {
		return pricePriority_id;
	}

	public void setPricePriority_id(int pricePriority_id) {
		this.pricePriority_id = pricePriority_id;
	}

	public String getPricePriority_prodId() {
		return pricePriority_prodId;
	}

	public void setPricePriority_prodId(String pricePriority_prodId) {
		this.pricePriority_prodId = pricePriority_prodId;
	}

	public String getPricePriority_customId() {
		return pricePriority_customId;
	}

	public void setPricePriority_customId(String pricePriority_customId) {
		this.pricePriority_customId = pricePriority_customId;
	}

	public String getPricePriority_isSetCatePrice() {
		return pricePriority_isSetCatePrice;
	}

	public void setPricePriority_isSetCatePrice(String pricePriority_isSetCatePrice) {
		this.pricePriority_isSetCatePrice = pricePriority_isSetCatePrice;
	}

	public String getPricePriority_isSetPriceTrack() {
		return pricePriority_isSetPriceTrack;
	}

	public void setPricePriority_isSetPriceTrack(String pricePriority_isSetPriceTrack) {
		this.pricePriority_isSetPriceTrack = pricePriority_isSetPriceTrack;
	}

	public String getPricePriority_isSetOneManOnePrice() {
		return pricePriority_isSetOneManOnePrice;
	}

	public void setPricePriority_isSetOneManOnePrice(
			String pricePriority_isSetOneManOnePrice) {
		this.pricePriority_isSetOneManOnePrice = pricePriority_isSetOneManOnePrice;
	}

		
}
