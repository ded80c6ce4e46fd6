/*
 * Holds one line of a purchase inquiry: local and server ids, the receipt serial number it belongs
 * to, a stock id, and the product name, quantity, unit, price and a time value, all strings read
 * and written through plain accessors.
 */
package com.norteren.kuaixiaolian.modle;

/**
 * 采购询单子表配置bean类
 * 
 */

public class Tab_askProdList {

	private int id;
	private String uid;
	private String receiptLSN;
	/**
	 * Capitalised field name; its accessors are getStockId and setStockId.
	 */
	private String StockId;
	private String askProdlist_name;//商品名称
	private String askProdlist_num;//数量
	private String askProdlist_unit;//单位
	/**
	 * Price is text, so a line total such as quantity times price must be parsed and computed by
	 * the caller.
	 */
	private String askProdlist_price;//价格
	private String askProdlist_time;
	
	
	
	public String getAskProdlist_time() {
		return askProdlist_time;
	}
	public void setAskProdlist_time(String askProdlist_time) {
		this.askProdlist_time = askProdlist_time;
	}
	public int getId() {
		return id;
	}
	public void setId(int id) {
		this.id = id;
	}
	public String getReceiptLSN() {
		return receiptLSN;
	}
	public void setReceiptLSN(String receiptLSN) {
		this.receiptLSN = receiptLSN;
	}
	public String getUid() {
		return uid;
	}
	public void setUid(String uid) {
		this.uid = uid;
	}
	public String getStockId() {
		return StockId;
	}
	public void setStockId(String stockId) {
		// No this is needed because the parameter differs from the field by the case of its first
		// letter.
		StockId = stockId;
	}
	public String getAskProdlist_name() {
		return askProdlist_name;
	}
	public void setAskProdlist_name(String askProdlist_name) {
		this.askProdlist_name = askProdlist_name;
	}
	public String getAskProdlist_num() {
		return askProdlist_num;
	}
	public void setAskProdlist_num(String askProdlist_num) {
		this.askProdlist_num = askProdlist_num;
	}
	public String getAskProdlist_unit() {
		return askProdlist_unit;
	}
	public void setAskProdlist_unit(String askProdlist_unit) {
		this.askProdlist_unit = askProdlist_unit;
	}
	public String getAskProdlist_price() {
		return askProdlist_price;
	}
	public void setAskProdlist_price(String askProdlist_price) {
		this.askProdlist_price = askProdlist_price;
	}
	
	
	
	
}
