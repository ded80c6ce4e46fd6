/*
 * Holds one stock record as plain string fields and converts lists of such records to and from
 * JSON text with org.json. getList1 reads a bare JSON array, getList reads an array found under a
 * caller-given key inside a JSON object, and getString writes a list back out as an object whose
 * array sits under "list". All three methods use the same key names, so each field maps to one
 * JSON key in both directions. No state is shared between calls; each method builds its own list
 * or string.
 */
package com.norteren.kuaixiaolian.modle;

import com.norteren.kuaixiaolian.utils.CommonTool;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * Mutable bean with a getter and setter per field; nothing is validated, so any string, including
 * null, can be stored in any field.
 */
public class Tab_stock {

	/**
	 * _id is neither read from nor written to JSON by the methods below, so records built by
	 * getList1 or getList keep the int default 0 here unless set_id is called.
	 */
	private int _id;
	/**
	 * uid and every stock_ field hold text exactly as the JSON lookup returns it; this class never
	 * turns them into numbers or dates.
	 */
	private String uid;
	private String stock_prodId;
	private String stock_prodName;
	private String stock_prodNum;
	private String stock_prodCode;
	private String stock_artNo;
	private String stock_prodCate;
	private String stock_prodBrand;
	private String stock_prodColor;
	
	private String stock_belongDepot;
	private String stock_prodBatch;
	private String stock_prodDate;
	private String stock_shelfDate;
	private String stock_prodModel;
	private String stock_prodUnit;
	private String stock_prodSpec;
	/**
	 * The count is a String as well, so any arithmetic on it is left to callers, who must parse it
	 * themselves.
	 */
	private String stock_prodCount;
	
	/**
	 * mark_time travels with the record in both directions, read by the parsers and written by
	 * getString under the same key.
	 */
	private String mark_time;
	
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
	public String getStock_prodId() {
		return stock_prodId;
	}
	public void setStock_prodId(String stock_prodId) {
		this.stock_prodId = stock_prodId;
	}
	public String getStock_prodName() {
		return stock_prodName;
	}
	public void setStock_prodName(String stock_prodName) {
		this.stock_prodName = stock_prodName;
	}
	public String getStock_prodNum() {
		return stock_prodNum;
	}
	public void setStock_prodNum(String stock_prodNum) {
		this.stock_prodNum = stock_prodNum;
	}
	public String getStock_prodCode() {
		return stock_prodCode;
	}
	public void setStock_prodCode(String stock_prodCode) {
		this.stock_prodCode = stock_prodCode;
	}
	public String getStock_artNo() {
		return stock_artNo;
	}
	public void setStock_artNo(String stock_artNo) {
		this.stock_artNo = stock_artNo;
	}
	public String getStock_prodCate() {
		return stock_prodCate;
	}
	public void setStock_prodCate(String stock_prodCate) {
		this.stock_prodCate = stock_prodCate;
	}
	public String getStock_prodBrand() {
		return stock_prodBrand;
	}
	public void setStock_prodBrand(String stock_prodBrand) {
		this.stock_prodBrand = stock_prodBrand;
	}
	public String getStock_prodColor() {
		return stock_prodColor;
	}
	public void setStock_prodColor(String stock_prodColor) {
		this.stock_prodColor = stock_prodColor;
	}
	public String getStock_belongDepot() {
		return stock_belongDepot;
	}
	public void setStock_belongDepot(String stock_belongDepot) {
		this.stock_belongDepot = stock_belongDepot;
	}
	public String getStock_prodBatch() {
		return stock_prodBatch;
	}
	public void setStock_prodBatch(String stock_prodBatch) {
		this.stock_prodBatch = stock_prodBatch;
	}
	public String getStock_prodDate() {
		return stock_prodDate;
	}
	public void setStock_prodDate(String stock_prodDate) {
		this.stock_prodDate = stock_prodDate;
	}
	public String getStock_shelfDate() {
		return stock_shelfDate;
	}
	public void setStock_shelfDate(String stock_shelfDate) {
		this.stock_shelfDate = stock_shelfDate;
	}
	public String getStock_prodModel() {
		return stock_prodModel;
	}
	public void setStock_prodModel(String stock_prodModel) {
		this.stock_prodModel = stock_prodModel;
	}
	public String getStock_prodUnit() {
		return stock_prodUnit;
	}
	public void setStock_prodUnit(String stock_prodUnit) {
		this.stock_prodUnit = stock_prodUnit;
	}
	public String getStock_prodSpec() {
		return stock_prodSpec;
	}
	public void setStock_prodSpec(String stock_prodSpec) {
		this.stock_prodSpec = stock_prodSpec;
	}
	public String getStock_prodCount() {
		return stock_prodCount;
	}
	public void setStock_prodCount(String stock_prodCount) {
		this.stock_prodCount = stock_prodCount;
	}

	/**
	 * Expects res to be a JSON array at top level, such as [{...},{...}], and returns one record
	 * per element in array order; a parse failure is printed, and whatever was collected up to
	 * that point is returned, never null.
	 */
	public static List<Tab_stock> getList1(String res) {
		List<Tab_stock> list = new ArrayList<Tab_stock>();
		try {
			// A string that is not a JSON array, for example an object {...}, throws JSONException
			// here, so the method returns an empty list.
			JSONArray array = new JSONArray(res);
			if (null != array && array.length() > 0) {
				Tab_stock cTab_stock = null;
				JSONObject obj = null;
				for (int i = 0; i < array.length(); i++) {
					// A fresh record per element keeps entries independent; reusing one instance
					// would make every list slot point at the same object.
					cTab_stock = new Tab_stock();
					// If element i is not an object, getJSONObject throws and the loop stops: for
					// [{...},5,{...}] only the first record is returned.
					obj = array.getJSONObject(i);					
					
					// Each value comes from CommonTool.getJsonString under the key spelled like
					// the field, and is stored unchanged by the setters below.
					String uid = CommonTool.getJsonString(obj, "uid");
					String stock_prodId = CommonTool.getJsonString(obj, "stock_prodId");
					String stock_prodName = CommonTool.getJsonString(obj, "stock_prodName");
					String stock_prodNum = CommonTool.getJsonString(obj, "stock_prodNum");
					String stock_prodCode = CommonTool.getJsonString(obj, "stock_prodCode");
					String stock_artNo = CommonTool.getJsonString(obj, "stock_artNo");
					String stock_prodCate = CommonTool.getJsonString(obj, "stock_prodCate");
					String stock_prodBrand = CommonTool.getJsonString(obj, "stock_prodBrand");
					String stock_prodColor = CommonTool.getJsonString(obj, "stock_prodColor");
					
					String stock_belongDepot = CommonTool.getJsonString(obj, "stock_belongDepot");
					String stock_prodBatch = CommonTool.getJsonString(obj, "stock_prodBatch");
					String stock_prodDate = CommonTool.getJsonString(obj, "stock_prodDate");
					String stock_shelfDate = CommonTool.getJsonString(obj, "stock_shelfDate");
					String stock_prodModel = CommonTool.getJsonString(obj, "stock_prodModel");
					String stock_prodUnit = CommonTool.getJsonString(obj, "stock_prodUnit");
					String stock_prodSpec = CommonTool.getJsonString(obj, "stock_prodSpec");
					String stock_prodCount = CommonTool.getJsonString(obj, "stock_prodCount");
					
					String mark_time = CommonTool.getJsonString(obj, "mark_time");

					cTab_stock.setUid(uid);
					cTab_stock.setStock_prodId(stock_prodId);
					cTab_stock.setStock_prodName(stock_prodName);
					cTab_stock.setStock_prodNum(stock_prodNum);
					cTab_stock.setStock_prodCode(stock_prodCode);
					cTab_stock.setStock_artNo(stock_artNo);
					cTab_stock.setStock_prodCate(stock_prodCate);
					cTab_stock.setStock_prodBrand(stock_prodBrand);
					cTab_stock.setStock_prodColor(stock_prodColor);
					
					cTab_stock.setStock_belongDepot(stock_belongDepot);
					cTab_stock.setStock_prodBatch(stock_prodBatch);
					cTab_stock.setStock_prodDate(stock_prodDate);
					cTab_stock.setStock_shelfDate(stock_shelfDate);
					cTab_stock.setStock_prodModel(stock_prodModel);
					cTab_stock.setStock_prodUnit(stock_prodUnit);
					cTab_stock.setStock_prodSpec(stock_prodSpec);
					cTab_stock.setStock_prodCount(stock_prodCount);
					
					cTab_stock.setMark_time(mark_time);

					// A record is added only after all of its fields have been read, so an
					// exception during the lookups leaves that record out of the list.
					list.add(cTab_stock);
				}
			}
		} catch (JSONException e) {
			e.printStackTrace();
		}
		return list;
	}
	/**
	 * @param keyName
	 *            json的首字符串
	 */
	public static List<Tab_stock> getList(String res, String keyName) {
		// Works like getList1, except that res must be a JSON object and the records come from the
		// array stored under keyName; getString puts its array under "list".
		List<Tab_stock> list = new ArrayList<Tab_stock>();
		try {
			// Parsing and the key lookup are handed to CommonTool; if the lookup returns null or
			// an empty array, the check below skips the loop and an empty list comes back.
			JSONObject object = CommonTool.parseFromJson(res);
			JSONArray array = CommonTool.getJsonArry(object, keyName);
			if (null != array && array.length() > 0) {
				Tab_stock cTab_stock = null;
				JSONObject obj = null;
				for (int i = 0; i < array.length(); i++) {
					cTab_stock = new Tab_stock();
					// As in getList1, a non-object element ends the loop, and the records read
					// before it are kept.
					obj = array.getJSONObject(i);					
					
					String uid = CommonTool.getJsonString(obj, "uid");
					String stock_prodId = CommonTool.getJsonString(obj, "stock_prodId");
					String stock_prodName = CommonTool.getJsonString(obj, "stock_prodName");
					String stock_prodNum = CommonTool.getJsonString(obj, "stock_prodNum");
					String stock_prodCode = CommonTool.getJsonString(obj, "stock_prodCode");
					String stock_artNo = CommonTool.getJsonString(obj, "stock_artNo");
					String stock_prodCate = CommonTool.getJsonString(obj, "stock_prodCate");
					String stock_prodBrand = CommonTool.getJsonString(obj, "stock_prodBrand");
					String stock_prodColor = CommonTool.getJsonString(obj, "stock_prodColor");
					
					String stock_belongDepot = CommonTool.getJsonString(obj, "stock_belongDepot");
					String stock_prodBatch = CommonTool.getJsonString(obj, "stock_prodBatch");
					String stock_prodDate = CommonTool.getJsonString(obj, "stock_prodDate");
					String stock_shelfDate = CommonTool.getJsonString(obj, "stock_shelfDate");
					String stock_prodModel = CommonTool.getJsonString(obj, "stock_prodModel");
					String stock_prodUnit = CommonTool.getJsonString(obj, "stock_prodUnit");
					String stock_prodSpec = CommonTool.getJsonString(obj, "stock_prodSpec");
					String stock_prodCount = CommonTool.getJsonString(obj, "stock_prodCount");

					String mark_time = CommonTool.getJsonString(obj, "mark_time");

					cTab_stock.setUid(uid);
					cTab_stock.setStock_prodId(stock_prodId);
					cTab_stock.setStock_prodName(stock_prodName);
					cTab_stock.setStock_prodNum(stock_prodNum);
					cTab_stock.setStock_prodCode(stock_prodCode);
					cTab_stock.setStock_artNo(stock_artNo);
					cTab_stock.setStock_prodCate(stock_prodCate);
					cTab_stock.setStock_prodBrand(stock_prodBrand);
					cTab_stock.setStock_prodColor(stock_prodColor);
					
					cTab_stock.setStock_belongDepot(stock_belongDepot);
					cTab_stock.setStock_prodBatch(stock_prodBatch);
					cTab_stock.setStock_prodDate(stock_prodDate);
					cTab_stock.setStock_shelfDate(stock_shelfDate);
					cTab_stock.setStock_prodModel(stock_prodModel);
					cTab_stock.setStock_prodUnit(stock_prodUnit);
					cTab_stock.setStock_prodSpec(stock_prodSpec);
					cTab_stock.setStock_prodCount(stock_prodCount);
					
					cTab_stock.setMark_time(mark_time);

					list.add(cTab_stock);
				}
			}
		} catch (JSONException e) {
			// The exception is only printed, so a caller cannot tell a parse that failed at the
			// first element from an empty array; both give an empty list.
			e.printStackTrace();
		}
		return list;
	}
	
	/**
	 * 把列表转成 {"list": [...]} 形式的 JSON 字符串
	 */
	public static String getString(List<Tab_stock> mList) {
		// Starting from the empty string means any failure in the try block returns "" rather than
		// partial JSON text.
		String json = "";
		try {
			JSONObject obj = new JSONObject();
			JSONArray array = new JSONArray();

			JSONObject temp = null;

			// Elements are written in list order, so array positions match list positions; a null
			// list throws inside the try and the method returns the empty string.
			for (Tab_stock tmp : mList) {
				temp = new JSONObject();
				// Keys match those read by getList1 and getList, so each field written here can be
				// read back under the same name; _id is not written.
				temp.put("uid", tmp.getUid());
				temp.put("stock_prodId", tmp.getStock_prodId());
				temp.put("stock_prodName", tmp.getStock_prodName());
				temp.put("stock_prodNum", tmp.getStock_prodNum());
				temp.put("stock_prodCode", tmp.getStock_prodCode());
				temp.put("stock_artNo", tmp.getStock_artNo());
				temp.put("stock_prodCate", tmp.getStock_prodCate());
				temp.put("stock_prodBrand", tmp.getStock_prodBrand());
				temp.put("stock_prodColor", tmp.getStock_prodColor());
				
				temp.put("stock_belongDepot", tmp.getStock_belongDepot());
				temp.put("stock_prodBatch", tmp.getStock_prodBatch());
				temp.put("stock_prodDate", tmp.getStock_prodDate());
				temp.put("stock_shelfDate", tmp.getStock_shelfDate());
				temp.put("stock_prodModel", tmp.getStock_prodModel());
				temp.put("stock_prodUnit", tmp.getStock_prodUnit());
				temp.put("stock_prodSpec", tmp.getStock_prodSpec());
				temp.put("stock_prodCount", tmp.getStock_prodCount());
				
				temp.put("mark_time", tmp.getMark_time());
				
				array.put(temp);
			}
			// Wrapping the array under "list" gives {"list":[{...}]}, and an empty input list
			// gives {"list":[]}.
			obj.put("list", array);
			json = obj.toString();

		} catch (Exception e) {
		}
		// The result is either the whole JSON text or the empty string, never null.
		return json;
	}
}
