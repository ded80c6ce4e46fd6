/*
 * Holds one price-tracking record for a product (company, name, unit, barcode, historical price,
 * short code, brand, format, type, sort and place) and builds a list of them from a server reply.
 * getList parses the reply as a JSON object, takes the array stored under the caller's key through
 * CommonTool helpers, and copies twelve string keys of each element onto the matching setters. The
 * two int ids are never read from the reply; only the full constructor or their setters give them
 * values.
 */
package com.norteren.kuaixiaolian.modle;

import com.norteren.kuaixiaolian.utils.CommonTool;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class Tab_PriceDog {

	/**
	 * Has no JSON source in getList, so parsed records keep 0; only the full constructor or set_id
	 * gives it another value.
	 */
	private int _id;
	private String uid;// 业务代表id
	/**
	 * Likewise left at 0 by getList.
	 */
	private int prodBasePrice_id; // 基本价格表ID
	private String priceDog_companyName;
	private String priceDog_prodName;
	private String priceDog_prodUnit;
	private String priceDog_prodBarCode;
	/**
	 * Kept as text like every other attribute, so comparing or summing prices needs parsing by the
	 * caller.
	 */
	private String priceDog_historyPrice;
	private String priceDog_prodShortCode;
	private String priceDog_prodBrand;
	private String priceDog_prodFormat;
	private String priceDog_prodtype;
	private String priceDog_prodSort;
	private String priceDog_prodPlace;

	public Tab_PriceDog() {
		super();
	}

	/**
	 * Assigns every field from its argument of the same name; getList does not use it and instead
	 * fills records through setters after the no-argument constructor.
	 */
	public Tab_PriceDog(int _id, String uid, int prodBasePrice_id,
			String priceDog_companyName, String priceDog_prodName,
			String priceDog_prodUnit, String priceDog_prodBarCode,
			String priceDog_historyPrice, String priceDog_prodShortCode,
			String priceDog_prodBrand, String priceDog_prodFormat,
			String priceDog_prodtype, String priceDog_prodSort,
			String priceDog_prodPlace) {
		super();
		this._id = _id;
		this.uid = uid;
		this.prodBasePrice_id = prodBasePrice_id;
		this.priceDog_companyName = priceDog_companyName;
		this.priceDog_prodName = priceDog_prodName;
		this.priceDog_prodUnit = priceDog_prodUnit;
		this.priceDog_prodBarCode = priceDog_prodBarCode;
		this.priceDog_historyPrice = priceDog_historyPrice;
		this.priceDog_prodShortCode = priceDog_prodShortCode;
		this.priceDog_prodBrand = priceDog_prodBrand;
		this.priceDog_prodFormat = priceDog_prodFormat;
		this.priceDog_prodtype = priceDog_prodtype;
		this.priceDog_prodSort = priceDog_prodSort;
		this.priceDog_prodPlace = priceDog_prodPlace;
	}

	public String getPriceDog_prodSort() {
		return priceDog_prodSort;
	}

	public void setPriceDog_prodSort(String priceDog_prodSort) {
		this.priceDog_prodSort = priceDog_prodSort;
	}

	public int get_id() {
		return _id;
	}

	public void set_id(int _id) {
		this._id = _id;
	}

	public String getUid() {
		return uid;
	}

	public void setUid(String uid) {
		this.uid = uid;
	}

	public int getProdBasePrice_id() {
		return prodBasePrice_id;
	}

	public void setProdBasePrice_id(int prodBasePrice_id) {
		this.prodBasePrice_id = prodBasePrice_id;
	}

	public String getPriceDog_companyName() {
		return priceDog_companyName;
	}

	public void setPriceDog_companyName(String priceDog_companyName) {
		this.priceDog_companyName = priceDog_companyName;
	}

	public String getPriceDog_prodName() {
		return priceDog_prodName;
	}

	public void setPriceDog_prodName(String priceDog_prodName) {
		this.priceDog_prodName = priceDog_prodName;
	}

	public String getPriceDog_prodUnit() {
		return priceDog_prodUnit;
	}

	public void setPriceDog_prodUnit(String priceDog_prodUnit) {
		this.priceDog_prodUnit = priceDog_prodUnit;
	}

	public String getPriceDog_prodBarCode() {
		return priceDog_prodBarCode;
	}

	public void setPriceDog_prodBarCode(String priceDog_prodBarCode) {
		this.priceDog_prodBarCode = priceDog_prodBarCode;
	}

	public String getPriceDog_historyPrice() {
		return priceDog_historyPrice;
	}

	public void setPriceDog_historyPrice(String priceDog_historyPrice) {
		this.priceDog_historyPrice = priceDog_historyPrice;
	}

	public String getPriceDog_prodShortCode() {
		return priceDog_prodShortCode;
	}

	public void setPriceDog_prodShortCode(String priceDog_prodShortCode) {
		this.priceDog_prodShortCode = priceDog_prodShortCode;
	}

	public String getPriceDog_prodBrand() {
		return priceDog_prodBrand;
	}

	public void setPriceDog_prodBrand(String priceDog_prodBrand) {
		this.priceDog_prodBrand = priceDog_prodBrand;
	}

	public String getPriceDog_prodFormat() {
		return priceDog_prodFormat;
	}

	public void setPriceDog_prodFormat(String priceDog_prodFormat) {
		this.priceDog_prodFormat = priceDog_prodFormat;
	}

	public String getPriceDog_prodtype() {
		return priceDog_prodtype;
	}

	public void setPriceDog_prodtype(String priceDog_prodtype) {
		this.priceDog_prodtype = priceDog_prodtype;
	}

	public String getPriceDog_prodPlace() {
		return priceDog_prodPlace;
	}

	public void setPriceDog_prodPlace(String priceDog_prodPlace) {
		this.priceDog_prodPlace = priceDog_prodPlace;
	}

	/**
	 * Unlike a top-level array reply, res must be a JSON object whose member named keyName holds
	 * the array; for example {"list":[{...},{...}]} with keyName "list" yields two records.
	 */
	public static List<Tab_PriceDog> getList(String res, String keyName) {
		List<Tab_PriceDog> list = new ArrayList<Tab_PriceDog>();
		try {
			JSONObject jsonobj = CommonTool.parseFromJson(res);
			JSONArray arry = CommonTool.getJsonArry(jsonobj, keyName);
			// A null or empty array skips the loop, so the method returns an empty list, never
			// null.
			if (arry != null && arry.length() > 0) {
				for (int i = 0; i < arry.length(); i++) {
					Tab_PriceDog cTab_PriceDog = new Tab_PriceDog();
					// Each element must be a JSON object; getJSONObject throws JSONException
					// otherwise, which ends the loop early.
					JSONObject obj = arry.getJSONObject(i);
					// Every value, prices included, is read as a string, and each JSON key here
					// has the same name as its field, so a new server attribute needs its own read
					// here plus a setter call below.
					String uid = CommonTool.getJsonString(obj, "uid");
					String priceDog_companyName = CommonTool.getJsonString(obj,
							"priceDog_companyName");
					String priceDog_prodName = CommonTool.getJsonString(obj,
							"priceDog_prodName");
					String priceDog_prodUnit = CommonTool.getJsonString(obj,
							"priceDog_prodUnit");
					String priceDog_prodBarCode = CommonTool.getJsonString(obj,
							"priceDog_prodBarCode");
					String priceDog_historyPrice = CommonTool.getJsonString(obj,
							"priceDog_historyPrice");
					String priceDog_prodShortCode = CommonTool.getJsonString(
							obj, "priceDog_prodShortCode");
					String priceDog_prodBrand = CommonTool.getJsonString(obj,
							"priceDog_prodBrand");
					String priceDog_prodFormat = CommonTool.getJsonString(obj,
							"priceDog_prodFormat");
					String priceDog_prodtype = CommonTool.getJsonString(obj,
							"priceDog_prodtype");
					String priceDog_prodSort = CommonTool.getJsonString(obj,
							"priceDog_prodSort");
					String priceDog_prodPlace = CommonTool.getJsonString(obj,
							"priceDog_prodPlace");

					// Reads and setter calls are separate steps, so adding an attribute means
					// touching both blocks; the order within each block has no effect.
					cTab_PriceDog.setUid(uid);
					cTab_PriceDog.setPriceDog_companyName(priceDog_companyName);
					cTab_PriceDog.setPriceDog_prodName(priceDog_prodName);
					cTab_PriceDog.setPriceDog_prodUnit(priceDog_prodUnit);
					cTab_PriceDog.setPriceDog_prodBarCode(priceDog_prodBarCode);
					cTab_PriceDog.setPriceDog_historyPrice(priceDog_historyPrice);
					cTab_PriceDog
							.setPriceDog_prodShortCode(priceDog_prodShortCode);
					cTab_PriceDog.setPriceDog_prodBrand(priceDog_prodBrand);
					cTab_PriceDog.setPriceDog_prodFormat(priceDog_prodFormat);
					cTab_PriceDog.setPriceDog_prodtype(priceDog_prodtype);
					cTab_PriceDog.setPriceDog_prodSort(priceDog_prodSort);
					cTab_PriceDog.setPriceDog_prodPlace(priceDog_prodPlace);
					list.add(cTab_PriceDog);
				}
			}
		} catch (JSONException e) {
			// Bad JSON prints the trace and returns the records already added; exceptions other
			// than JSONException are not caught and reach the caller.
			e.printStackTrace();
		}
		return list;
	}
}
