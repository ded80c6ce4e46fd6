/*
 * Builds stock inventory (stock-taking) records from a server JSON reply. getList parses the
 * reply, takes the array under the caller's key, and copies seven string values from each element
 * into a new Tab_stockInventory through its setters; there is no method that writes records back
 * to JSON.
 */
package com.norteren.kuaixiaolian.modle;

import com.norteren.kuaixiaolian.utils.CommonTool;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * 库存盘点实体
 */
public class Tab_stockInventory {

	/**
	 * getList never reads this value, so records it builds keep the default 0.
	 */
	private int id;
	private String stockInventory_LSN;
	private String stockInventory_man;
	private String stockInventory_date;
	private String stockInventory_count;
	private String stockInventory_depot;
	/**
	 * Held as the raw string from the reply; no check is made on its content.
	 */
	private String stockInventory_isCheck;
	private String stockInventory_checkMan;

	public int getId() {
		return id;
	}

	public void setId(int id) {
		this.id = id;
	}

	public String getStockInventory_LSN() {
		return stockInventory_LSN;
	}

	public void setStockInventory_LSN(String stockInventory_LSN) {
		this.stockInventory_LSN = stockInventory_LSN;
	}

	public String getStockInventory_man() {
		return stockInventory_man;
	}

	public void setStockInventory_man(String stockInventory_man) {
		this.stockInventory_man = stockInventory_man;
	}

	public String getStockInventory_date() {
		return stockInventory_date;
	}

	public void setStockInventory_date(String stockInventory_date) {
		this.stockInventory_date = stockInventory_date;
	}

	public String getStockInventory_count() {
		return stockInventory_count;
	}

	public void setStockInventory_count(String stockInventory_count) {
		this.stockInventory_count = stockInventory_count;
	}

	public String getStockInventory_depot() {
		return stockInventory_depot;
	}

	public void setStockInventory_depot(String stockInventory_depot) {
		this.stockInventory_depot = stockInventory_depot;
	}

	public String getStockInventory_isCheck() {
		return stockInventory_isCheck;
	}

	public void setStockInventory_isCheck(String stockInventory_isCheck) {
		this.stockInventory_isCheck = stockInventory_isCheck;
	}

	public String getStockInventory_checkMan() {
		return stockInventory_checkMan;
	}

	public void setStockInventory_checkMan(String stockInventory_checkMan) {
		this.stockInventory_checkMan = stockInventory_checkMan;
	}

	public Tab_stockInventory() {
		super();
	}

	/** 获取盘点列表 */
	public static List<Tab_stockInventory> getList(String res, String keyName) {
		// Created before parsing, so callers get an empty list instead of null when the reply has
		// no usable array.
		List<Tab_stockInventory> list = new ArrayList<Tab_stockInventory>();
		try {
			JSONObject object = CommonTool.parseFromJson(res);
			JSONArray array = CommonTool.getJsonArry(object, keyName);
			// A missing or empty array under keyName skips the loop entirely.
			if (array != null && array.length() > 0) {
				for (int i = 0; i < array.length(); i++) {
					Tab_stockInventory cTab_stockInventory = new Tab_stockInventory();
					// A non-object element makes getJSONObject throw JSONException, which ends the
					// loop and keeps the records already added.
					JSONObject obj = array.getJSONObject(i);
					String stockInventory_LSN = CommonTool.getJsonString(obj,
							"stockInventory_LSN");
					String stockInventory_man = CommonTool.getJsonString(obj,
							"stockInventory_man");
					String stockInventory_date = CommonTool.getJsonString(obj,
							"stockInventory_date");
					String stockInventory_count = CommonTool.getJsonString(obj,
							"stockInventory_count");
					String stockInventory_depot = CommonTool.getJsonString(obj,
							"stockInventory_depot");
					String stockInventory_isCheck = CommonTool.getJsonString(
							obj, "stockInventory_isCheck");
					String stockInventory_checkMan = CommonTool.getJsonString(
							obj, "stockInventory_checkMan");
					// Each value goes to the setter whose field shares its key name; id is left
					// unset.
					cTab_stockInventory.setStockInventory_LSN(stockInventory_LSN);
					cTab_stockInventory.setStockInventory_man(stockInventory_man);
					cTab_stockInventory.setStockInventory_date(stockInventory_date);
					cTab_stockInventory.setStockInventory_count(stockInventory_count);
					cTab_stockInventory.setStockInventory_depot(stockInventory_depot);
					cTab_stockInventory.setStockInventory_isCheck(stockInventory_isCheck);
					cTab_stockInventory.setStockInventory_checkMan(stockInventory_checkMan);
					list.add(cTab_stockInventory);
				}
			}
		} catch (JSONException e) {
			// Only printed, so a partial list is returned the same way as a complete one.
			e.printStackTrace();
		}
		return list;

	}

}
