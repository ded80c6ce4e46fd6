/*
 * Holds one product-brand row and builds a list of them from a server reply. getList parses the
 * reply into an object, takes the array under the given key and copies five string fields from
 * each element. uid is never filled from the JSON, so it stays null unless set later.
 */
package com.norteren.kuaixiaolian.modle;

import com.norteren.kuaixiaolian.utils.CommonTool;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * 产品品牌表 (Tab_prodBrand)
 */
public class Tab_prodBrand {
	private String uid;// 用户id
	private String prodLSN;// 产品流水号
	private String prodCateLSN;// 产品类别流水号
	private String prodName;// 产品名称
	private String prodBrand;// 品牌
	private String prodCompany;// 生产厂家

	public String getUid() {
		return uid;
	}

	public void setUid(String uid) {
		this.uid = uid;
	}

	public String getProdLSN() {
		return prodLSN;
	}

	public void setProdLSN(String prodLSN) {
		this.prodLSN = prodLSN;
	}

	public String getProdCateLSN() {
		return prodCateLSN;
	}

	public void setProdCateLSN(String prodCateLSN) {
		this.prodCateLSN = prodCateLSN;
	}

	public String getProdName() {
		return prodName;
	}

	public void setProdName(String prodName) {
		this.prodName = prodName;
	}

	public String getProdBrand() {
		return prodBrand;
	}

	public void setProdBrand(String prodBrand) {
		this.prodBrand = prodBrand;
	}

	public String getProdCompany() {
		return prodCompany;
	}

	public void setProdCompany(String prodCompany) {
		this.prodCompany = prodCompany;
	}

	/**
	 * One Tab_prodBrand per element of the array under keyName in res; never null (empty when the array
	 * is missing or empty).
	 */
	public static List<Tab_prodBrand> getList(String res, String keyName) {
		List<Tab_prodBrand> list = new ArrayList<Tab_prodBrand>();
		try {
			// parseFromJson returns null for null, empty or non-object text. getJsonArry then
			// returns null as well, so the guard below leaves the list empty instead of throwing.
			JSONObject jsonObject = CommonTool.parseFromJson(res);
			JSONArray array = CommonTool.getJsonArry(jsonObject, keyName);
			// An array of length 0 is skipped the same way as a missing one.
			if (array != null && array.length() > 0) {
				for (int i = 0; i < array.length(); i++) {
					Tab_prodBrand cTab_prodBrand = new Tab_prodBrand();
					// getJSONObject throws JSONException when an element is not an object. The
					// catch below then stops the loop, and the rows already added are still
					// returned.
					JSONObject object = array.getJSONObject(i);
					// getJsonString turns a missing key or JSON null into "", so each field set
					// here is non-null.
					cTab_prodBrand.setProdLSN(CommonTool.getJsonString(object, "prodLSN"));
					cTab_prodBrand.setProdCateLSN(CommonTool.getJsonString(object, "prodCateLSN"));
					cTab_prodBrand.setProdName(CommonTool.getJsonString(object, "prodName"));
					cTab_prodBrand.setProdBrand(CommonTool.getJsonString(object, "prodBrand"));
					cTab_prodBrand.setProdCompany(CommonTool.getJsonString(object, "prodCompany"));
					list.add(cTab_prodBrand);
				}
			}
		} catch (JSONException e) {
			e.printStackTrace();
		}
		return list;
	}
}
