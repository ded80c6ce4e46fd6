/*
 * Holds the price set of one product entry: an int id, a uid and ten price strings, five of them
 * tiered prices. Values are stored as given, with no parsing, ordering or range checks between
 * them. Unlike Tab_prod, the class has no JSON conversion of its own.
 */
package com.norteren.kuaixiaolian.modle;

public class Tab_prodBasePrice {
	/**
	 * A plain int that is 0 until set through the eleven-argument constructor or
	 * setProdBasePrice_id.
	 */
	private int prodBasePrice_id;
	/**
	 * Not a constructor parameter, so it is null after either constructor until setUid is called.
	 */
	private String uid;
	//进价
	private String prodBasePrice_basePrice;
	//售价
	private String prodBasePrice_salePrice;
	//柜店价
	private String prodBasePrice_shopPrice;
	//零售价
	private String prodBasePrice_retailPrice;
	//促销价
	private String prodBasePrice_discountPrice;
	//阶段价格（开始数量1）
	private String prodBasePrice_sincePrice1;
	//阶段价格（开始数量2）
	private String prodBasePrice_sincePrice2;
	//阶段价格（开始数量3）
	private String prodBasePrice_sincePrice3;
	//阶段价格（开始数量4）
	private String prodBasePrice_sincePrice4;
	//阶段价格（开始数量5）
	private String prodBasePrice_sincePrice5;
	
	/**
	 * Leaves every price and the uid null and the id 0; the values are then filled in through the
	 * setters.
	 */
	public Tab_prodBasePrice(){}
	/**
	 * Takes the id and then the ten prices in the order the fields are declared, from basePrice
	 * through sincePrice5. Since all ten prices are Strings, swapping two arguments still compiles
	 * but silently stores prices in the wrong fields, so match the order carefully when calling
	 * it.
	 */
	public Tab_prodBasePrice(int prodBasePrice_id,
			 String prodBasePrice_basePrice,
			 String prodBasePrice_salePrice,
			 String prodBasePrice_shopPrice,
			 String prodBasePrice_retailPrice,
			 String prodBasePrice_discountPrice,
			 String prodBasePrice_sincePrice1,
			 String prodBasePrice_sincePrice2,
			 String prodBasePrice_sincePrice3,
			 String prodBasePrice_sincePrice4,
			 String prodBasePrice_sincePrice5){
		super();
		this.prodBasePrice_id = prodBasePrice_id;
		this.prodBasePrice_basePrice = prodBasePrice_basePrice;
		this.prodBasePrice_salePrice = prodBasePrice_salePrice;
		this.prodBasePrice_shopPrice = prodBasePrice_shopPrice;
		this.prodBasePrice_retailPrice = prodBasePrice_retailPrice;
		this.prodBasePrice_discountPrice = prodBasePrice_discountPrice;
		this.prodBasePrice_sincePrice1 = prodBasePrice_sincePrice1;
		this.prodBasePrice_sincePrice2 = prodBasePrice_sincePrice2;
		this.prodBasePrice_sincePrice3 = prodBasePrice_sincePrice3;
		this.prodBasePrice_sincePrice4 = prodBasePrice_sincePrice4;
		this.prodBasePrice_sincePrice5 = prodBasePrice_sincePrice5;
	}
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
	public String getProdBasePrice_basePrice() {
		return prodBasePrice_basePrice;
	}
	public void setProdBasePrice_basePrice(String prodBasePrice_basePrice) {
		this.prodBasePrice_basePrice = prodBasePrice_basePrice;
	}
	public String getProdBasePrice_salePrice() {
		return prodBasePrice_salePrice;
	}
	public void setProdBasePrice_salePrice(String prodBasePrice_salePrice) {
		this.prodBasePrice_salePrice = prodBasePrice_salePrice;
	}
	public String getProdBasePrice_shopPrice() {
		return prodBasePrice_shopPrice;
	}
	public void setProdBasePrice_shopPrice(String prodBasePrice_shopPrice) {
		this.prodBasePrice_shopPrice = prodBasePrice_shopPrice;
	}
	public String getProdBasePrice_retailPrice() {
		return prodBasePrice_retailPrice;
	}
	public void setProdBasePrice_retailPrice(String prodBasePrice_retailPrice) {
		this.prodBasePrice_retailPrice = prodBasePrice_retailPrice;
	}
	public String getProdBasePrice_discountPrice() {
		return prodBasePrice_discountPrice;
	}
	public void setProdBasePrice_discountPrice(String prodBasePrice_discountPrice) {
		this.prodBasePrice_discountPrice = prodBasePrice_discountPrice;
	}
	/**
	 * The five tiered prices are independent fields; nothing here ties them to one another or
	 * requires them to rise or fall in order.
	 */
	public String getProdBasePrice_sincePrice1() {
		return prodBasePrice_sincePrice1;
	}
	public void setProdBasePrice_sincePrice1(String prodBasePrice_sincePrice1) {
		this.prodBasePrice_sincePrice1 = prodBasePrice_sincePrice1;
	}
	public String getProdBasePrice_sincePrice2() {
		return prodBasePrice_sincePrice2;
	}
	public void setProdBasePrice_sincePrice2(String prodBasePrice_sincePrice2) {
		this.prodBasePrice_sincePrice2 = prodBasePrice_sincePrice2;
	}
	public String getProdBasePrice_sincePrice3() {
		return prodBasePrice_sincePrice3;
	}
	public void setProdBasePrice_sincePrice3(String prodBasePrice_sincePrice3) {
		this.prodBasePrice_sincePrice3 = prodBasePrice_sincePrice3;
	}
	public String getProdBasePrice_sincePrice4() {
		return prodBasePrice_sincePrice4;
	}
	public void setProdBasePrice_sincePrice4(String prodBasePrice_sincePrice4) {
		this.prodBasePrice_sincePrice4 = prodBasePrice_sincePrice4;
	}
	public String getProdBasePrice_sincePrice5() {
		return prodBasePrice_sincePrice5;
	}
	public void setProdBasePrice_sincePrice5(String prodBasePrice_sincePrice5) {
		this.prodBasePrice_sincePrice5 = prodBasePrice_sincePrice5;
	}
	
	
}
