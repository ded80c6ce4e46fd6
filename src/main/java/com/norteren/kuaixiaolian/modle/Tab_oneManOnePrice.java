/*
 * Holds the per-customer prices for one product. A row has its own id, a link to a product base
 * price row, and the customer uid. It carries no logic, only getters and setters.
 */
package com.norteren.kuaixiaolian.modle;

/**
 * 客户产品的一客一价
 */
public class Tab_oneManOnePrice {

	/**
	 * The int default 0 stands until setOneManOnePrice_id is called.
	 */
	private int oneManOnePrice_id; // 主键

	/**
	 * Together with uid, this ties each row to one base price entry and one customer.
	 */
	private int prodBasePrice_id; // 产品基价表的id
	private String uid;// 所属客户id

	/**
	 * All eleven price fields are strings, so a value such as "12.50" must be parsed before it is
	 * compared or added. No range or format is checked here.
	 */
	private String oneManOnePrice_basePrice; // 基准价
	private String oneManOnePrice_shopPrice; // 门店价
	private String oneManOnePrice_salePrice; // 批发价
	private String oneManOnePrice_retailPrice; // 零售价
	private String oneManOnePrice_discountPrice; // 优惠价
	/**
	 * The six self-set prices are independent slots numbered 1 to 6, and each has its own getter
	 * and setter.
	 */
	private String oneManOnePrice_sincePrice1; // 自设价1
	private String oneManOnePrice_sincePrice2; // 自设价2
	private String oneManOnePrice_sincePrice3; // 自设价3
	private String oneManOnePrice_sincePrice4; // 自设价4
	private String oneManOnePrice_sincePrice5; // 自设价5
	private String oneManOnePrice_sincePrice6; // 自设价6

	public int getOneManOnePrice_id() {
		return oneManOnePrice_id;
	}

	public void setOneManOnePrice_id(int oneManOnePrice_id) {
		this.oneManOnePrice_id = oneManOnePrice_id;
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

	public String getOneManOnePrice_basePrice() {
		return oneManOnePrice_basePrice;
	}

	/**
	 * Setters store the value as given, with no parse or null check, so null or an empty string is
	 * kept as is.
	 */
	public void setOneManOnePrice_basePrice(String oneManOnePrice_basePrice) {
		this.oneManOnePrice_basePrice = oneManOnePrice_basePrice;
	}

	public String getOneManOnePrice_shopPrice() {
		return oneManOnePrice_shopPrice;
	}

	public void setOneManOnePrice_shopPrice(String oneManOnePrice_shopPrice) {
		this.oneManOnePrice_shopPrice = oneManOnePrice_shopPrice;
	}

	public String getOneManOnePrice_salePrice() {
		return oneManOnePrice_salePrice;
	}

	public void setOneManOnePrice_salePrice(String oneManOnePrice_salePrice) {
		this.oneManOnePrice_salePrice = oneManOnePrice_salePrice;
	}

	public String getOneManOnePrice_retailPrice() {
		return oneManOnePrice_retailPrice;
	}

	public void setOneManOnePrice_retailPrice(String oneManOnePrice_retailPrice) {
		this.oneManOnePrice_retailPrice = oneManOnePrice_retailPrice;
	}

	public String getOneManOnePrice_discountPrice() {
		return oneManOnePrice_discountPrice;
	}

	public void setOneManOnePrice_discountPrice(String oneManOnePrice_discountPrice) {
		this.oneManOnePrice_discountPrice = oneManOnePrice_discountPrice;
	}

	public String getOneManOnePrice_sincePrice1() {
		return oneManOnePrice_sincePrice1;
	}

	public void setOneManOnePrice_sincePrice1(String oneManOnePrice_sincePrice1) {
		this.oneManOnePrice_sincePrice1 = oneManOnePrice_sincePrice1;
	}

	public String getOneManOnePrice_sincePrice2() {
		return oneManOnePrice_sincePrice2;
	}

	public void setOneManOnePrice_sincePrice2(String oneManOnePrice_sincePrice2) {
		this.oneManOnePrice_sincePrice2 = oneManOnePrice_sincePrice2;
	}

	public String getOneManOnePrice_sincePrice3() {
		return oneManOnePrice_sincePrice3;
	}

	public void setOneManOnePrice_sincePrice3(String oneManOnePrice_sincePrice3) {
		this.oneManOnePrice_sincePrice3 = oneManOnePrice_sincePrice3;
	}

	public String getOneManOnePrice_sincePrice4() {
		return oneManOnePrice_sincePrice4;
	}

	public void setOneManOnePrice_sincePrice4(String oneManOnePrice_sincePrice4) {
		this.oneManOnePrice_sincePrice4 = oneManOnePrice_sincePrice4;
	}

	public String getOneManOnePrice_sincePrice5() {
		return oneManOnePrice_sincePrice5;
	}

	public void setOneManOnePrice_sincePrice5(String oneManOnePrice_sincePrice5) {
		this.oneManOnePrice_sincePrice5 = oneManOnePrice_sincePrice5;
	}

	public String getOneManOnePrice_sincePrice6() {
		return oneManOnePrice_sincePrice6;
	}

	/**
	 * There is no indexed accessor for the slots, so code that handles slots 1 to 6 in turn must
	 * call each named getter or setter.
	 */
	public void setOneManOnePrice_sincePrice6(String oneManOnePrice_sincePrice6) {
		this.oneManOnePrice_sincePrice6 = oneManOnePrice_sincePrice6;
	}

}
