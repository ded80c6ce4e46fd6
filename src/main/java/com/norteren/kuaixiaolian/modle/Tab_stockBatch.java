/*
 * Turns a server JSON reply into a list of stock batch records and turns such a list back into
 * JSON. getList parses the reply, takes the array stored under the caller's key, and copies each
 * element's string values into a new Tab_stockBatch through its setters. getString does the
 * reverse: it reads each record through its getters and wraps the objects in an array under the
 * fixed key "list". As a result, getList(getString(items), "list") reads the same records back,
 * except for the two fields neither method carries.
 */
package com.norteren.kuaixiaolian.modle;

import com.norteren.kuaixiaolian.utils.CommonTool;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * 库存批次实体
 */
public class Tab_stockBatch {

	/**
	 * Every field is a String, prices, counts and dates included. Both methods copy them verbatim
	 * under a JSON key equal to the field name, so any numeric or date handling is left to
	 * callers.
	 */
	private String uid;
	private String stockbatch_LSN;
	private String stockbatch_prodId;
	private String stockbatch_prodName;
	private String stockbatch_prodNum;
	private String stockbatch_prodCode;
	private String stockbatch_artNo;
	private String stockbatch_prodCate;
	private String stockbatch_prodBrand;
	private String stockbatch_prodColor;
	private String stockbatch_belongDepot;
	private String stockbatch_prodBatch;
	private String stockbatch_inPrice;
	private String stockbatch_prodDate;
	private String stockbatch_shelfDate;
	private String stockbatch_prodModel;
	private String stockbatch_prodUnit;
	private String stockbatch_prodSpec;
	private String stockbatch_prodCount;
	private String stockbatch_batchPrice;
	private String stockbatch_price;
	private String stockbatch_singlePrice;
	private String stockbatch_totalMoney;
	/**
	 * getList never reads this value and getString never writes it, so it only holds what a caller
	 * sets directly.
	 */
	private String stockbatch_intergral;
	/**
	 * Carried under the key "mark_time", the last key read by getList and written by getString.
	 */
	private String mark_time;

	/**
	 * This field is not part of the JSON mapping in either direction, so records built by getList
	 * keep the default 0.
	 */
	private int _id;

	public String getMark_time() {
		return mark_time;
	}

	public void setMark_time(String mark_time) {
		this.mark_time = mark_time;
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

	public String getStockbatch_LSN() {
		return stockbatch_LSN;
	}

	public void setStockbatch_LSN(String stockbatch_LSN) {
		this.stockbatch_LSN = stockbatch_LSN;
	}

	public String getStockbatch_prodId() {
		return stockbatch_prodId;
	}

	public void setStockbatch_prodId(String stockbatch_prodId) {
		this.stockbatch_prodId = stockbatch_prodId;
	}

	public String getStockbatch_prodName() {
		return stockbatch_prodName;
	}

	public void setStockbatch_prodName(String stockbatch_prodName) {
		this.stockbatch_prodName = stockbatch_prodName;
	}

	public String getStockbatch_prodNum() {
		return stockbatch_prodNum;
	}

	public void setStockbatch_prodNum(String stockbatch_prodNum) {
		this.stockbatch_prodNum = stockbatch_prodNum;
	}

	public String getStockbatch_prodCode() {
		return stockbatch_prodCode;
	}

	public void setStockbatch_prodCode(String stockbatch_prodCode) {
		this.stockbatch_prodCode = stockbatch_prodCode;
	}

	public String getStockbatch_artNo() {
		return stockbatch_artNo;
	}

	public void setStockbatch_artNo(String stockbatch_artNo) {
		this.stockbatch_artNo = stockbatch_artNo;
	}

	public String getStockbatch_prodCate() {
		return stockbatch_prodCate;
	}

	public void setStockbatch_prodCate(String stockbatch_prodCate) {
		this.stockbatch_prodCate = stockbatch_prodCate;
	}

	public String getStockbatch_prodBrand() {
		return stockbatch_prodBrand;
	}

	public void setStockbatch_prodBrand(String stockbatch_prodBrand) {
		this.stockbatch_prodBrand = stockbatch_prodBrand;
	}

	public String getStockbatch_prodColor() {
		return stockbatch_prodColor;
	}

	public void setStockbatch_prodColor(String stockbatch_prodColor) {
		this.stockbatch_prodColor = stockbatch_prodColor;
	}

	public String getStockbatch_belongDepot() {
		return stockbatch_belongDepot;
	}

	public void setStockbatch_belongDepot(String stockbatch_belongDepot) {
		this.stockbatch_belongDepot = stockbatch_belongDepot;
	}

	public String getStockbatch_prodBatch() {
		return stockbatch_prodBatch;
	}

	public void setStockbatch_prodBatch(String stockbatch_prodBatch) {
		this.stockbatch_prodBatch = stockbatch_prodBatch;
	}

	public String getStockbatch_inPrice() {
		return stockbatch_inPrice;
	}

	public String getStockbatch_intergral() {
		return stockbatch_intergral;
	}

	public void setStockbatch_intergral(String stockbatch_intergral) {
		this.stockbatch_intergral = stockbatch_intergral;
	}

	public void setStockbatch_inPrice(String stockbatch_inPrice) {
		this.stockbatch_inPrice = stockbatch_inPrice;
	}

	public String getStockbatch_prodDate() {
		return stockbatch_prodDate;
	}

	public void setStockbatch_prodDate(String stockbatch_prodDate) {
		this.stockbatch_prodDate = stockbatch_prodDate;
	}

	public String getStockbatch_shelfDate() {
		return stockbatch_shelfDate;
	}

	public void setStockbatch_shelfDate(String stockbatch_shelfDate) {
		this.stockbatch_shelfDate = stockbatch_shelfDate;
	}

	public String getStockbatch_prodModel() {
		return stockbatch_prodModel;
	}

	public void setStockbatch_prodModel(String stockbatch_prodModel) {
		this.stockbatch_prodModel = stockbatch_prodModel;
	}

	public String getStockbatch_prodUnit() {
		return stockbatch_prodUnit;
	}

	public void setStockbatch_prodUnit(String stockbatch_prodUnit) {
		this.stockbatch_prodUnit = stockbatch_prodUnit;
	}

	public String getStockbatch_prodSpec() {
		return stockbatch_prodSpec;
	}

	public void setStockbatch_prodSpec(String stockbatch_prodSpec) {
		this.stockbatch_prodSpec = stockbatch_prodSpec;
	}

	public String getStockbatch_prodCount() {
		return stockbatch_prodCount;
	}

	public void setStockbatch_prodCount(String stockbatch_prodCount) {
		this.stockbatch_prodCount = stockbatch_prodCount;
	}

	public String getStockbatch_batchPrice() {
		return stockbatch_batchPrice;
	}

	public void setStockbatch_batchPrice(String stockbatch_batchPrice) {
		this.stockbatch_batchPrice = stockbatch_batchPrice;
	}

	public String getStockbatch_price() {
		return stockbatch_price;
	}

	public void setStockbatch_price(String stockbatch_price) {
		this.stockbatch_price = stockbatch_price;
	}

	public String getStockbatch_singlePrice() {
		return stockbatch_singlePrice;
	}

	public void setStockbatch_singlePrice(String stockbatch_singlePrice) {
		this.stockbatch_singlePrice = stockbatch_singlePrice;
	}

	public String getStockbatch_totalMoney() {
		return stockbatch_totalMoney;
	}

	public void setStockbatch_totalMoney(String stockbatch_totalMoney) {
		this.stockbatch_totalMoney = stockbatch_totalMoney;
	}

	/**
	 * Leaves every String field null and _id at 0 until the setters run.
	 */
	public Tab_stockBatch() {
		super();
	}

	/** 获取批次列表 */
	public static List<Tab_stockBatch> getList(String res, String keyName) {
		// The list is created before the try block, so the method returns a list (possibly empty)
		// rather than null even when parsing fails.
		List<Tab_stockBatch> list = new ArrayList<Tab_stockBatch>();
		try {
			// keyName selects which array of the reply is read; output from getString must be read
			// back with "list".
			JSONObject object = CommonTool.parseFromJson(res);
			JSONArray array = CommonTool.getJsonArry(object, keyName);
			// A missing or empty array skips the loop and yields an empty list.
			if (array != null && array.length() > 0) {
				for (int i = 0; i < array.length(); i++) {
					Tab_stockBatch cTab_stockBatch = new Tab_stockBatch();
					// getJSONObject throws JSONException when an element is not an object. That
					// ends the whole loop, and entries added earlier stay in the list: for an
					// array of object, number, object the result holds one record.
					JSONObject obj = array.getJSONObject(i);
					// Each key is looked up by its field name. What a missing key leaves in the
					// field is whatever CommonTool.getJsonString returns for it.
					String uid = CommonTool.getJsonString(obj, "uid");
					String stockbatch_LSN = CommonTool.getJsonString(obj,
							"stockbatch_LSN");
					String stockbatch_prodId = CommonTool.getJsonString(obj,
							"stockbatch_prodId");
					String stockbatch_prodName = CommonTool.getJsonString(obj,
							"stockbatch_prodName");
					String stockbatch_prodNum = CommonTool.getJsonString(obj,
							"stockbatch_prodNum");
					String stockbatch_prodCode = CommonTool.getJsonString(obj,
							"stockbatch_prodCode");
					String stockbatch_artNo = CommonTool.getJsonString(obj,
							"stockbatch_artNo");
					String stockbatch_prodCate = CommonTool.getJsonString(obj,
							"stockbatch_prodCate");
					String stockbatch_prodBrand = CommonTool.getJsonString(obj,
							"stockbatch_prodBrand");
					String stockbatch_prodColor = CommonTool.getJsonString(obj,
							"stockbatch_prodColor");
					String stockbatch_belongDepot = CommonTool.getJsonString(
							obj, "stockbatch_belongDepot");
					String stockbatch_prodBatch = CommonTool.getJsonString(obj,
							"stockbatch_prodBatch");
					String stockbatch_inPrice = CommonTool.getJsonString(obj,
							"stockbatch_inPrice");
					String stockbatch_prodDate = CommonTool.getJsonString(obj,
							"stockbatch_prodDate");
					String stockbatch_shelfDate = CommonTool.getJsonString(obj,
							"stockbatch_shelfDate");
					String stockbatch_prodModel = CommonTool.getJsonString(obj,
							"stockbatch_prodModel");
					String stockbatch_prodUnit = CommonTool.getJsonString(obj,
							"stockbatch_prodUnit");
					String stockbatch_prodSpec = CommonTool.getJsonString(obj,
							"stockbatch_prodSpec");
					String stockbatch_prodCount = CommonTool.getJsonString(obj,
							"stockbatch_prodCount");
					String stockbatch_batchPrice = CommonTool.getJsonString(
							obj, "stockbatch_batchPrice");
					String stockbatch_price = CommonTool.getJsonString(obj,
							"stockbatch_price");
					String stockbatch_singlePrice = CommonTool.getJsonString(
							obj, "stockbatch_singlePrice");
					String stockbatch_totalMoney = CommonTool.getJsonString(
							obj, "stockbatch_totalMoney");
					String mark_time = CommonTool.getJsonString(obj,
							"mark_time");

					// Values are copied one-for-one into the matching setters, and
					// stockbatch_intergral and _id stay untouched.
					cTab_stockBatch.setUid(uid);
					cTab_stockBatch.setStockbatch_LSN(stockbatch_LSN);
					cTab_stockBatch.setStockbatch_prodId(stockbatch_prodId);
					cTab_stockBatch.setStockbatch_prodName(stockbatch_prodName);
					cTab_stockBatch.setStockbatch_prodNum(stockbatch_prodNum);
					cTab_stockBatch.setStockbatch_prodCode(stockbatch_prodCode);
					cTab_stockBatch.setStockbatch_artNo(stockbatch_artNo);
					cTab_stockBatch.setStockbatch_prodCate(stockbatch_prodCate);
					cTab_stockBatch
							.setStockbatch_prodBrand(stockbatch_prodBrand);
					cTab_stockBatch
							.setStockbatch_prodColor(stockbatch_prodColor);
					cTab_stockBatch
							.setStockbatch_belongDepot(stockbatch_belongDepot);
					cTab_stockBatch
							.setStockbatch_prodBatch(stockbatch_prodBatch);
					cTab_stockBatch.setStockbatch_inPrice(stockbatch_inPrice);
					cTab_stockBatch.setStockbatch_prodDate(stockbatch_prodDate);
					cTab_stockBatch
							.setStockbatch_shelfDate(stockbatch_shelfDate);
					cTab_stockBatch
							.setStockbatch_prodModel(stockbatch_prodModel);
					cTab_stockBatch.setStockbatch_prodUnit(stockbatch_prodUnit);
					cTab_stockBatch.setStockbatch_prodSpec(stockbatch_prodSpec);
					cTab_stockBatch
							.setStockbatch_prodCount(stockbatch_prodCount);
					cTab_stockBatch
							.setStockbatch_batchPrice(stockbatch_batchPrice);
					cTab_stockBatch.setStockbatch_price(stockbatch_price);
					cTab_stockBatch
							.setStockbatch_singlePrice(stockbatch_singlePrice);
					cTab_stockBatch
							.setStockbatch_totalMoney(stockbatch_totalMoney);
					cTab_stockBatch.setMark_time(mark_time);
					// Records are appended in array order, so list index i matches array element i
					// up to the first failing element.
					list.add(cTab_stockBatch);
				}
			}
		} catch (JSONException e) {
			// The exception is only printed, not rethrown, so callers cannot tell a partial list
			// from a complete one.
			e.printStackTrace();
		}
		return list;
	}

	/** 获取批次json */
	public static String getString(List<Tab_stockBatch> items) {
		// Stays empty if anything inside the try block throws, because the catch below swallows
		// every Exception.
		String str = "";
		try {
			// The outer object wraps the array, so the output has the shape {"list":[...]}.
			JSONObject obj = new JSONObject();
			JSONArray array = new JSONArray();
			// An empty list produces {"list":[]}. A null list throws NullPointerException here,
			// which the catch turns into an empty string.
			for (Tab_stockBatch cTab_stockBatch : items) {
				JSONObject object = new JSONObject();
				// With org.json, putting a null value removes the key, so fields that were never
				// set are left out of that element rather than written as null.
				object.put("uid", cTab_stockBatch.getUid());
				object.put("stockbatch_LSN", cTab_stockBatch.getStockbatch_LSN());
				object.put("stockbatch_prodId",
						cTab_stockBatch.getStockbatch_prodId());
				object.put("stockbatch_prodName",
						cTab_stockBatch.getStockbatch_prodName());
				object.put("stockbatch_prodNum",
						cTab_stockBatch.getStockbatch_prodNum());
				object.put("stockbatch_prodCode",
						cTab_stockBatch.getStockbatch_prodCode());
				object.put("stockbatch_artNo",
						cTab_stockBatch.getStockbatch_artNo());
				object.put("stockbatch_prodCate",
						cTab_stockBatch.getStockbatch_prodCate());
				object.put("stockbatch_prodBrand",
						cTab_stockBatch.getStockbatch_prodBrand());
				object.put("stockbatch_prodColor",
						cTab_stockBatch.getStockbatch_prodColor());
				object.put("stockbatch_belongDepot",
						cTab_stockBatch.getStockbatch_belongDepot());
				object.put("stockbatch_prodBatch",
						cTab_stockBatch.getStockbatch_prodBatch());
				object.put("stockbatch_inPrice",
						cTab_stockBatch.getStockbatch_inPrice());
				object.put("stockbatch_prodDate",
						cTab_stockBatch.getStockbatch_prodDate());
				object.put("stockbatch_shelfDate",
						cTab_stockBatch.getStockbatch_shelfDate());
				object.put("stockbatch_prodModel",
						cTab_stockBatch.getStockbatch_prodModel());
				object.put("stockbatch_prodUnit",
						cTab_stockBatch.getStockbatch_prodUnit());
				object.put("stockbatch_prodSpec",
						cTab_stockBatch.getStockbatch_prodSpec());
				object.put("stockbatch_prodCount",
						cTab_stockBatch.getStockbatch_prodCount());
				object.put("stockbatch_batchPrice",
						cTab_stockBatch.getStockbatch_batchPrice());
				object.put("stockbatch_price",
						cTab_stockBatch.getStockbatch_price());
				object.put("stockbatch_singlePrice",
						cTab_stockBatch.getStockbatch_singlePrice());
				object.put("stockbatch_totalMoney",
						cTab_stockBatch.getStockbatch_totalMoney());
				// stockbatch_intergral and _id are not written, so they are lost on a round trip
				// through getList.
				object.put("mark_time", cTab_stockBatch.getMark_time());
				array.put(object);
			}
			// The key is always "list", independent of any keyName used when the data was first
			// read.
			obj.put("list", array);
			str = obj.toString();
		} catch (Exception e) {
		}
		// On any exception the result is the empty string, never partly built JSON.
		return str;
	}

}
