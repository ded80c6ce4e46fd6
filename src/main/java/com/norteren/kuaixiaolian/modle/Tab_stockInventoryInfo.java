/*
 * Converts stock-taking product lines between a JSON reply and a list of Tab_stockInventoryInfo
 * records. getList parses the reply, takes the array under the caller's key, and fills one record
 * per element from five string keys. getString writes the same five keys per record into an array
 * under the fixed key "list", so its output is read back by passing "list" to getList.
 */
package com.norteren.kuaixiaolian.modle;

import com.norteren.kuaixiaolian.utils.CommonTool;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * 盘点产品实体
 */
public class Tab_stockInventoryInfo {

	/**
	 * Neither getList nor getString carries this value, so it is lost on a JSON round trip and
	 * stays 0 in parsed records.
	 */
	private int id; // 序号
	private String stockInvertoryInfo_LSN; // 流水号
	private String stockInvertoryInfo_prod;// 盘点产品
	private String stockInvertoryInfo_prodCount; // 盘点数量
	private String stockInvertoryInfo_checkMan; // 盘点人
	private String stockInvertoryInfo_state; // 盘点状态

	public String getStockInvertoryInfo_checkMan() {
		return stockInvertoryInfo_checkMan;
	}

	public void setStockInvertoryInfo_checkMan(
			String stockInvertoryInfo_checkMan) {
		this.stockInvertoryInfo_checkMan = stockInvertoryInfo_checkMan;
	}

	public int getId() {
		return id;
	}

	public void setId(int id) {
		this.id = id;
	}

	public String getStockInvertoryInfo_LSN() {
		return stockInvertoryInfo_LSN;
	}

	public void setStockInvertoryInfo_LSN(String stockInvertoryInfo_LSN) {
		this.stockInvertoryInfo_LSN = stockInvertoryInfo_LSN;
	}

	public String getStockInvertoryInfo_prod() {
		return stockInvertoryInfo_prod;
	}

	public void setStockInvertoryInfo_prod(String stockInvertoryInfo_prod) {
		this.stockInvertoryInfo_prod = stockInvertoryInfo_prod;
	}

	public String getStockInvertoryInfo_prodCount() {
		return stockInvertoryInfo_prodCount;
	}

	public void setStockInvertoryInfo_prodCount(String stockInvertoryInfo_prodCount) {
		this.stockInvertoryInfo_prodCount = stockInvertoryInfo_prodCount;
	}

	public String getStockInvertoryInfo_state() {
		return stockInvertoryInfo_state;
	}

	public void setStockInvertoryInfo_state(String stockInvertoryInfo_state) {
		this.stockInvertoryInfo_state = stockInvertoryInfo_state;
	}

	public Tab_stockInventoryInfo() {
		super();
	}

	// 获取数据
	public static List<Tab_stockInventoryInfo> getList(String res, String keyName) {
		// Allocated up front so the method returns a list rather than null on empty input or a
		// parse failure.
		List<Tab_stockInventoryInfo> list = new ArrayList<Tab_stockInventoryInfo>();
		try {
			JSONObject object = CommonTool.parseFromJson(res);
			JSONArray array = CommonTool.getJsonArry(object, keyName);
			if (array != null && array.length() > 0) {
				for (int i = 0; i < array.length(); i++) {
					Tab_stockInventoryInfo cTab_stockInventoryInfo = new Tab_stockInventoryInfo();
					// A non-object element throws JSONException here, which stops the loop and
					// keeps the records already added.
					JSONObject obj = array.getJSONObject(i);
					// Keys use the spelling "Invertory" exactly as the fields do; the reply must
					// use the same spelling or the lookup misses.
					String stockInvertoryInfo_LSN = CommonTool.getJsonString(obj,
							"stockInvertoryInfo_LSN");
					String stockInvertoryInfo_prod = CommonTool.getJsonString(obj,
							"stockInvertoryInfo_prod");
					String stockInvertoryInfo_prodCount = CommonTool.getJsonString(obj,
							"stockInvertoryInfo_prodCount");
					String stockInvertoryInfo_checkMan = CommonTool.getJsonString(obj,
							"stockInvertoryInfo_checkMan");
					String stockInvertoryInfo_state = CommonTool.getJsonString(obj,
							"stockInvertoryInfo_state");
					cTab_stockInventoryInfo.setStockInvertoryInfo_LSN(stockInvertoryInfo_LSN);
					cTab_stockInventoryInfo.setStockInvertoryInfo_prod(stockInvertoryInfo_prod);
					cTab_stockInventoryInfo.setStockInvertoryInfo_prodCount(stockInvertoryInfo_prodCount);
					cTab_stockInventoryInfo.setStockInvertoryInfo_checkMan(stockInvertoryInfo_checkMan);
					cTab_stockInventoryInfo.setStockInvertoryInfo_state(stockInvertoryInfo_state);
					// Records keep the array order of the reply.
					list.add(cTab_stockInventoryInfo);
				}
			}
		} catch (JSONException e) {
			// The exception is printed and swallowed, so a partial list looks like a complete one
			// to the caller.
			e.printStackTrace();
		}
		return list;
	}

	// 获取json
	public static String getString(List<Tab_stockInventoryInfo> items) {
		// Returned unchanged if anything below throws, since the catch ignores every Exception.
		String str = "";
		try {
			JSONObject obj = new JSONObject();
			JSONArray array = new JSONArray();
			// An empty list gives {"list":[]}, while a null list throws NullPointerException and
			// the method returns the empty string.
			for (Tab_stockInventoryInfo cTab_stockInventoryInfo : items) {
				JSONObject object = new JSONObject();
				// Under org.json, a null getter result removes the key, so unset fields are absent
				// from that element.
				object.put("stockInvertoryInfo_LSN", cTab_stockInventoryInfo.getStockInvertoryInfo_LSN());
				object.put("stockInvertoryInfo_prod", cTab_stockInventoryInfo.getStockInvertoryInfo_prod());
				object.put("stockInvertoryInfo_prodCount", cTab_stockInventoryInfo.getStockInvertoryInfo_prodCount());
				object.put("stockInvertoryInfo_checkMan", cTab_stockInventoryInfo.getStockInvertoryInfo_checkMan());
				object.put("stockInvertoryInfo_state", cTab_stockInventoryInfo.getStockInvertoryInfo_state());
				array.put(object);
			}
			// The key is always "list", whatever key the records were originally read from.
			obj.put("list", array);
			str = obj.toString();
		} catch (Exception e) {
		}
		// Either the complete JSON text or the empty string, never a partial result.
		return str;
	}
}
