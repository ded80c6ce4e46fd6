/*
 * Holds one sold-product line of a sale, keyed by sale number, and turns a list of such lines into
 * one JSON string. Instances are filled through setters. getProdStr then reads each line's getters
 * and writes the values under keys that match the field names. The _id field is read and written
 * through getId and setId and is left out of the JSON.
 */
package com.norteren.kuaixiaolian.modle;

import java.io.Serializable;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONObject;

public class Tab_prodListDetail implements Serializable{

	//表主键
	private int _id;
	//uid
	private String uid;
	//销售单号
	private String sale_LSN;
	//商品Id
	private String prod_Id;
	//商品名称
	private String prod_name;
	//商品价格
	private String prod_price;
	//商品数量
	private String prod_num;
	//商品单位
	private String prod_unit;
	//销售类别
	private String sale_type = "0";
	//商品积分
	private String prod_integral;
	public int getId() {
		return _id;
	}
	public void setId(int id) {
		this._id = id;
	}
	public String getUid() {
		return uid;
	}
	public void setUid(String uid) {
		this.uid = uid;
	}
	public String getSale_LSN() {
		return sale_LSN;
	}
	public void setSale_LSN(String sale_LSN) {
		this.sale_LSN = sale_LSN;
	}
	public String getProd_Id() {
		return prod_Id;
	}
	public void setProd_Id(String prod_Id) {
		this.prod_Id = prod_Id;
	}
	public String getProd_name() {
		return prod_name;
	}
	public void setProd_name(String prod_name) {
		this.prod_name = prod_name;
	}
	public String getProd_price() {
		return prod_price;
	}
	public void setProd_price(String prod_price) {
		this.prod_price = prod_price;
	}
	public String getProd_num() {
		return prod_num;
	}
	public void setProd_num(String prod_num) {
		this.prod_num = prod_num;
	}
	public String getProd_unit() {
		return prod_unit;
	}
	public void setProd_unit(String prod_unit) {
		this.prod_unit = prod_unit;
	}
	/**
	 * Returns "0" for a line whose type was never set, because the field is initialized to "0"
	 * rather than null; setSale_type can still store null afterwards.
	 */
	public String getSale_type() {
		return sale_type;
	}
	public void setSale_type(String sale_type) {
		this.sale_type = sale_type;
	}
	public String getProd_integral() {
		return prod_integral;
	}
	public void setProd_integral(String prod_integral) {
		this.prod_integral = prod_integral;
	}
	
	/**
	 * 将表格数据转为json字符串
	 */
	public static String getProdStr(List<Tab_prodListDetail> list_detail) {
		// Builds {"list":[...]} with one object per element, in list iteration order, each with
		// nine keys and no _id; an empty list gives {"list":[]}. Any exception, including the
		// NullPointerException a null list raises in the loop, lands in the catch and returns the
		// empty string held here.
		String prod_str = "";
		try {
			JSONObject all_prodJson = new JSONObject();
			JSONArray list_prodJson = new JSONArray();
			for (Tab_prodListDetail prodListDetail : list_detail) {
				JSONObject prodJson = new JSONObject();
				prodJson.put("uid", prodListDetail.getUid());
				prodJson.put("sale_LSN", prodListDetail.getSale_LSN());
				prodJson.put("prod_Id", prodListDetail.getProd_Id());
				prodJson.put("prod_name", prodListDetail.getProd_name());
				prodJson.put("prod_price", prodListDetail.getProd_price());
				prodJson.put("prod_num", prodListDetail.getProd_num());
				prodJson.put("prod_unit", prodListDetail.getProd_unit());
				prodJson.put("sale_type", prodListDetail.getSale_type());
				prodJson.put("prod_integral", prodListDetail.getProd_integral());
				list_prodJson.put(prodJson);
			}
			all_prodJson.put("list", list_prodJson);
			prod_str = all_prodJson.toString();
			return prod_str;
		} catch (Exception e) {
			return prod_str;
		}
		
	}
}
