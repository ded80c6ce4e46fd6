/*
 * Holds one product row of a sales report, keeping total, sold and remaining quantities as
 * strings, and builds a list of rows from JSON array text. getList reads seven keys from each
 * element through CommonTool.getJsonString and appends the rows in array order.
 */
package com.norteren.kuaixiaolian.modle;

import com.norteren.kuaixiaolian.utils.CommonTool;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class SaleBaoBiao {
	private String prodUnit;

	public String getProdUnit() {
		return prodUnit;
	}

	public void setProdUnit(String prodUnit) {
		this.prodUnit = prodUnit;
	}

	public String getProdModle() {
		return prodModle;
	}

	public void setProdModle(String prodModle) {
		this.prodModle = prodModle;
	}

	/**
	 * Declared apart from the other fields but filled by getList like them, from the key
	 * "prodModle".
	 */
	private String prodModle;

	/**
	 * Not filled by getList, so parsed rows keep 0.
	 */
	private int id;
	private String prodId;
	private String prodName;
	private String prodCount;
	private String prodSaleNum;
	private String prodLastNum;

	public int getId() {
		return id;
	}

	public void setId(int id) {
		this.id = id;
	}

	public String getProdId() {
		return prodId;
	}

	public void setProdId(String prodId) {
		this.prodId = prodId;
	}

	public String getProdName() {
		return prodName;
	}

	public void setProdName(String prodName) {
		this.prodName = prodName;
	}

	public String getProdCount() {
		return prodCount;
	}

	public void setProdCount(String prodCount) {
		this.prodCount = prodCount;
	}

	public String getProdSaleNum() {
		return prodSaleNum;
	}

	public void setProdSaleNum(String prodSaleNum) {
		this.prodSaleNum = prodSaleNum;
	}

	public String getProdLastNum() {
		return prodLastNum;
	}

	public void setProdLastNum(String prodLastNum) {
		this.prodLastNum = prodLastNum;
	}

	/**
	 * JSON keys differ from field names: Fd_GoodSn fills prodId, zongNum fills prodCount, salesNum
	 * fills prodSaleNum, shengNum fills prodLastNum and Fd_GoodUnit fills prodUnit.
	 */
	public static List<SaleBaoBiao> getList(String res) {
		List<SaleBaoBiao> list = new ArrayList<SaleBaoBiao>();
		try {
			JSONArray arry = new JSONArray(res);
			if (arry != null && arry.length() > 0) {
				for (int i = 0; i < arry.length(); i++) {
					SaleBaoBiao cSaleBaoBiao = new SaleBaoBiao();
					JSONObject obj = arry.getJSONObject(i);

					cSaleBaoBiao.setProdId(CommonTool.getJsonString(obj, "Fd_GoodSn"));
					cSaleBaoBiao.setProdName(CommonTool.getJsonString(obj,
							"Fd_GoodName"));
					cSaleBaoBiao.setProdCount(CommonTool.getJsonString(obj,
							"zongNum"));
					cSaleBaoBiao.setProdSaleNum(CommonTool.getJsonString(obj,
							"salesNum"));
					cSaleBaoBiao.setProdLastNum(CommonTool.getJsonString(obj,
							"shengNum"));
					cSaleBaoBiao.setProdModle(CommonTool.getJsonString(obj,
							"prodModle"));
					cSaleBaoBiao.setProdUnit(CommonTool.getJsonString(obj,
							"Fd_GoodUnit"));

					list.add(cSaleBaoBiao);
				}
			}
		} catch (JSONException e) {
			// Only JSONException is caught: text that is not an array, or an element that is not
			// an object, prints the trace and returns the rows read so far, while any other
			// exception reaches the caller.
			e.printStackTrace();
		}
		return list;
	}
}
