/*
 * Holds one product record as a set of strings plus an int id, and converts lists of such records
 * to and from JSON. getList parses a response string, finds the array under a key the caller gives
 * (through CommonTool), and builds one Tab_prod per array element, reading each field under a key
 * equal to its field name. getProdStr goes the other way: it wraps one JSON object per record into
 * an array under the fixed key "list". The two directions do not use the same key sets, so a
 * record written by getProdStr and read back by getList loses some fields. Neither method changes
 * the records it is given.
 */
package com.norteren.kuaixiaolian.modle;

import com.norteren.kuaixiaolian.utils.CommonTool;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * Every value, including prices, dates, ratios and flags, is kept as the string found in the JSON,
 * with no parsing or checking, so callers must convert values themselves. A field stays null until
 * its setter runs.
 */
public class Tab_prod {
	
	/**
	 * Not read by getList and not written by getProdStr, so it stays 0 on parsed records unless
	 * setProd_id is called.
	 */
	private int prod_id ;
	private String prod_LSN;
	/**
	 * Written by getProdStr under "uid" but not read by getList, so records built by getList have
	 * a null uid.
	 */
	private String uid;
	private String prod_name;
	private String prod_code;
	
	private String prod_baseUnit;
	private String prod_helpUnit;
	private String prod_wholeMeasUnit;
	private String prod_prodNum;
	private String prod_prodCate;
	private String prod_prodBrand;
	private String prod_prodSpec;
	private String prod_prodModel;
	private String prod_prodColor;
	private String prod_prodOrigin;
	
	private String prod_baseMeasUnit;
	private String prod_helpMeasUnit;
	private String prod_baseMeasUnitIntegral;
	private String prod_helpMeasUnitIntegral;
	private String prod_wholeMeasUnitIntegral;
	/**
	 * Like the other ratio and integral fields, this is a plain string; nothing in this class
	 * combines it with the unit fields to convert quantities.
	 */
	private String prod_helpMeasUnitRatio;
	private String prod_wholeMeasUnitRatio;
	private String prod_helpUnitCode;
	private String prod_wholeUnitCode;
	private String prod_prodDate;
	private String prod_shelfDate;
	private String prod_prodBatch;
	private String prod_expiDate;
	private String prod_isUse;
	private String prod_isUserBathManage;
	
	/**
	 * Read by getList under "prod_changeMan" but not written by getProdStr.
	 */
	private String prod_changeMan;
	private String prod_lastChangeDate;
	private String prod_remarks;
	/**
	 * Unlike the other fields, its JSON key has no prod_ prefix; both methods use "mark_time".
	 */
	private String mark_time;
	/**
	 * Kept apart from prod_prodBatch; each is read and written under its own key, so setting one
	 * does not affect the other.
	 */
	private String prod_beatch;
	private String prod_price;//售价
	private String prod_helpPrice;//中包售价
	private String prod_wholePrice;//大报售价
	
	public String getMark_time() {
		return mark_time;
	}
	public void setMark_time(String mark_time) {
		this.mark_time = mark_time;
	}
	public String getProd_helpPrice() {
		return prod_helpPrice;
	}
	public void setProd_helpPrice(String prod_helpPrice) {
		this.prod_helpPrice = prod_helpPrice;
	}
	public String getProd_wholePrice() {
		return prod_wholePrice;
	}
	public void setProd_wholePrice(String prod_wholePrice) {
		this.prod_wholePrice = prod_wholePrice;
	}
	public String getProd_price() {
		return prod_price;
	}
	public void setProd_price(String prod_price) {
		this.prod_price = prod_price;
	}
	public String getProd_LSN() {
		return prod_LSN;
	}
	public void setProd_LSN(String prod_LSN) {
		this.prod_LSN = prod_LSN;
	}
	
	public int getProd_id() {
		return prod_id;
	}
	public void setProd_id(int prod_id) {
		this.prod_id = prod_id;
	}
	public String getUid() {
		return uid;
	}
	public void setUid(String uid) {
		this.uid = uid;
	}
	
	public String getProd_name() {
		return prod_name;
	}
	public void setProd_name(String prod_name) {
		this.prod_name = prod_name;
	}
	public String getProd_code() {
		return prod_code;
	}
	public void setProd_code(String prod_code) {
		this.prod_code = prod_code;
	}
	public String getProd_baseUnit() {
		return prod_baseUnit;
	}
	public void setProd_baseUnit(String prod_baseUnit) {
		this.prod_baseUnit = prod_baseUnit;
	}
	public String getProd_helpUnit() {
		return prod_helpUnit;
	}
	public void setProd_helpUnit(String prod_helpUnit) {
		this.prod_helpUnit = prod_helpUnit;
	}
	public String getProd_prodNum() {
		return prod_prodNum;
	}
	public void setProd_prodNum(String prod_prodNum) {
		this.prod_prodNum = prod_prodNum;
	}
	public String getProd_prodCate() {
		return prod_prodCate;
	}
	public void setProd_prodCate(String prod_prodCate) {
		this.prod_prodCate = prod_prodCate;
	}
	public String getProd_prodBrand() {
		return prod_prodBrand;
	}
	public void setProd_prodBrand(String prod_prodBrand) {
		this.prod_prodBrand = prod_prodBrand;
	}
	public String getProd_prodSpec() {
		return prod_prodSpec;
	}
	public void setProd_prodSpec(String prod_prodSpec) {
		this.prod_prodSpec = prod_prodSpec;
	}
	public String getProd_prodModel() {
		return prod_prodModel;
	}
	public void setProd_prodModel(String prod_prodModel) {
		this.prod_prodModel = prod_prodModel;
	}
	public String getProd_prodColor() {
		return prod_prodColor;
	}
	public void setProd_prodColor(String prod_prodColor) {
		this.prod_prodColor = prod_prodColor;
	}
	public String getProd_prodOrigin() {
		return prod_prodOrigin;
	}
	public void setProd_prodOrigin(String prod_prodOrigin) {
		this.prod_prodOrigin = prod_prodOrigin;
	}

	public String getProd_baseMeasUnit() {
		return prod_baseMeasUnit;
	}
	public void setProd_baseMeasUnit(String prod_baseMeasUnit) {
		this.prod_baseMeasUnit = prod_baseMeasUnit;
	}
	public String getProd_helpMeasUnit() {
		return prod_helpMeasUnit;
	}
	public void setProd_helpMeasUnit(String prod_helpMeasUnit) {
		this.prod_helpMeasUnit = prod_helpMeasUnit;
	}
	public String getProd_wholeMeasUnit() {
		return prod_wholeMeasUnit;
	}
	public void setProd_wholeMeasUnit(String prod_wholeMeasUnit) {
		this.prod_wholeMeasUnit = prod_wholeMeasUnit;
	}
	public String getProd_baseMeasUnitIntegral() {
		return prod_baseMeasUnitIntegral;
	}
	public void setProd_baseMeasUnitIntegral(String prod_baseMeasUnitIntegral) {
		this.prod_baseMeasUnitIntegral = prod_baseMeasUnitIntegral;
	}
	public String getProd_helpMeasUnitIntegral() {
		return prod_helpMeasUnitIntegral;
	}
	public void setProd_helpMeasUnitIntegral(String prod_helpMeasUnitIntegral) {
		this.prod_helpMeasUnitIntegral = prod_helpMeasUnitIntegral;
	}
	public String getProd_wholeMeasUnitIntegral() {
		return prod_wholeMeasUnitIntegral;
	}
	public void setProd_wholeMeasUnitIntegral(String prod_wholeMeasUnitIntegral) {
		this.prod_wholeMeasUnitIntegral = prod_wholeMeasUnitIntegral;
	}
	public String getProd_helpMeasUnitRatio() {
		return prod_helpMeasUnitRatio;
	}
	public void setProd_helpMeasUnitRatio(String prod_helpMeasUnitRatio) {
		this.prod_helpMeasUnitRatio = prod_helpMeasUnitRatio;
	}
	public String getProd_wholeMeasUnitRatio() {
		return prod_wholeMeasUnitRatio;
	}
	public void setProd_wholeMeasUnitRatio(String prod_wholeMeasUnitRatio) {
		this.prod_wholeMeasUnitRatio = prod_wholeMeasUnitRatio;
	}
	public String getProd_helpUnitCode() {
		return prod_helpUnitCode;
	}
	public void setProd_helpUnitCode(String prod_helpUnitCode) {
		this.prod_helpUnitCode = prod_helpUnitCode;
	}
	public String getProd_wholeUnitCode() {
		return prod_wholeUnitCode;
	}
	public void setProd_wholeUnitCode(String prod_wholeUnitCode) {
		this.prod_wholeUnitCode = prod_wholeUnitCode;
	}
	public String getProd_prodDate() {
		return prod_prodDate;
	}
	public void setProd_prodDate(String prod_prodDate) {
		this.prod_prodDate = prod_prodDate;
	}
	public String getProd_shelfDate() {
		return prod_shelfDate;
	}
	public void setProd_shelfDate(String prod_shelfDate) {
		this.prod_shelfDate = prod_shelfDate;
	}
	public String getProd_prodBatch() {
		return prod_prodBatch;
	}
	public void setProd_prodBatch(String prod_prodBatch) {
		this.prod_prodBatch = prod_prodBatch;
	}
	public String getProd_expiDate() {
		return prod_expiDate;
	}
	public void setProd_expiDate(String prod_expiDate) {
		this.prod_expiDate = prod_expiDate;
	}
	public String getProd_isUse() {
		return prod_isUse;
	}
	public void setProd_isUse(String prod_isUse) {
		this.prod_isUse = prod_isUse;
	}
	public String getProd_isUserBathManage() {
		return prod_isUserBathManage;
	}
	public void setProd_isUserBathManage(String prod_isUserBathManage) {
		this.prod_isUserBathManage = prod_isUserBathManage;
	}
	public String getProd_changeMan() {
		return prod_changeMan;
	}
	public void setProd_changeMan(String prod_changeMan) {
		this.prod_changeMan = prod_changeMan;
	}
	public String getProd_lastChangeDate() {
		return prod_lastChangeDate;
	}
	public void setProd_lastChangeDate(String prod_lastChangeDate) {
		this.prod_lastChangeDate = prod_lastChangeDate;
	}
	public String getProd_remarks() {
		return prod_remarks;
	}
	public void setProd_remarks(String prod_remarks) {
		this.prod_remarks = prod_remarks;
	}
	
	public String getProd_beatch() {
		return prod_beatch;
	}
	public void setProd_beatch(String prod_beatch) {
		this.prod_beatch = prod_beatch;
	}
	/**
	 * Returns a new list that is never null. It is empty when the array under keyName is missing
	 * or has no elements; otherwise it holds one record per element, in array order. keyName is
	 * looked up in the object parsed from res, so reading what getProdStr produced needs keyName
	 * "list".
	 */
	public static List<Tab_prod> getList(String res, String keyName){
		List<Tab_prod> list = new ArrayList<Tab_prod>();
		try {
			JSONObject object = CommonTool.parseFromJson(res);
			JSONArray array = CommonTool.getJsonArry(object, keyName);
			// A missing key and an empty array both give the same empty list, so callers cannot
			// tell the two apart.
			if(null == array || array.length() <= 0) return list;
			
			for (int i = 0; i < array.length(); i++) {
				// A fresh object is made for each element, so list entries never share state.
				// prod_id and uid stay at 0 and null because no key is read for them.
				Tab_prod cTab_prod = new Tab_prod();				
				// Throws JSONException if element i is not an object, which ends the loop and
				// falls through to the catch below.
				JSONObject obj = array.getJSONObject(i);					
				// Each key is the field's own name. Whatever CommonTool.getJsonString returns for
				// a missing key or a JSON null is stored unchanged.
				String prod_LSN = CommonTool.getJsonString(obj, "prod_LSN");
				String prod_code = CommonTool.getJsonString(obj, "prod_code");
				String prod_name = CommonTool.getJsonString(obj, "prod_name");
				String prod_price = CommonTool.getJsonString(obj, "prod_price");
				String prod_helpPrice = CommonTool.getJsonString(obj, "prod_helpPrice");
				String prod_wholePrice = CommonTool.getJsonString(obj, "prod_wholePrice");

				String prod_baseUnit = CommonTool.getJsonString(obj, "prod_baseUnit");
				String prod_prodNum = CommonTool.getJsonString(obj, "prod_prodNum");
				String prod_helpUnit = CommonTool.getJsonString(obj, "prod_helpUnit");
				String prod_prodCate = CommonTool.getJsonString(obj, "prod_prodCate");
				String prod_prodBrand = CommonTool.getJsonString(obj, "prod_prodBrand");
				String prod_prodSpec = CommonTool.getJsonString(obj, "prod_prodSpec");
				String prod_prodModel = CommonTool.getJsonString(obj, "prod_prodModel");
				String prod_prodColor = CommonTool.getJsonString(obj, "prod_prodColor");
				String prod_prodOrigin = CommonTool.getJsonString(obj, "prod_prodOrigin");
				String prod_baseMeasUnit = CommonTool.getJsonString(obj, "prod_baseMeasUnit");
				String prod_helpMeasUnit = CommonTool.getJsonString(obj, "prod_helpMeasUnit");
				String prod_baseMeasUnitIntegral = CommonTool.getJsonString(obj, "prod_baseMeasUnitIntegral");
				String prod_helpMeasUnitIntegral = CommonTool.getJsonString(obj, "prod_helpMeasUnitIntegral");
				String prod_wholeMeasUnitIntegral = CommonTool.getJsonString(obj, "prod_wholeMeasUnitIntegral");
				String prod_wholeMeasUnit = CommonTool.getJsonString(obj, "prod_wholeMeasUnit");
				String prod_helpMeasUnitRatio = CommonTool.getJsonString(obj, "prod_helpMeasUnitRatio");
				String prod_wholeMeasUnitRatio = CommonTool.getJsonString(obj, "prod_wholeMeasUnitRatio");
				String prod_helpUnitCode = CommonTool.getJsonString(obj, "prod_helpUnitCode");
				String prod_wholeUnitCode = CommonTool.getJsonString(obj, "prod_wholeUnitCode");
				String prod_prodDate = CommonTool.getJsonString(obj, "prod_prodDate");
				String prod_shelfDate = CommonTool.getJsonString(obj, "prod_shelfDate");
				String prod_prodBatch = CommonTool.getJsonString(obj, "prod_prodBatch");
				String prod_expiDate = CommonTool.getJsonString(obj, "prod_expiDate");
				String prod_isUse = CommonTool.getJsonString(obj, "prod_isUse");
				String prod_isUserBathManage = CommonTool.getJsonString(obj, "prod_isUserBathManage");
				String prod_changeMan = CommonTool.getJsonString(obj, "prod_changeMan");
				String prod_lastChangeDate = CommonTool.getJsonString(obj, "prod_lastChangeDate");
				String prod_remarks = CommonTool.getJsonString(obj, "prod_remarks");
				String mark_time = CommonTool.getJsonString(obj, "mark_time");
				String prod_beatch = CommonTool.getJsonString(obj, "prod_beatch");
				
				// These setters only store values, so the order of the calls does not matter.
				cTab_prod.setProd_LSN(prod_LSN);
				cTab_prod.setProd_name(prod_name);
				cTab_prod.setProd_code(prod_code);	
				cTab_prod.setProd_price(prod_price);
				cTab_prod.setProd_helpPrice(prod_helpPrice);
				cTab_prod.setProd_wholePrice(prod_wholePrice);
				
				cTab_prod.setProd_baseUnit(prod_baseUnit);
				cTab_prod.setProd_helpUnit(prod_helpUnit);
				cTab_prod.setProd_prodNum(prod_prodNum);
				cTab_prod.setProd_prodCate(prod_prodCate);
				cTab_prod.setProd_prodBrand(prod_prodBrand);
				cTab_prod.setProd_prodSpec(prod_prodSpec);
				cTab_prod.setProd_prodModel(prod_prodModel);
				cTab_prod.setProd_prodColor(prod_prodColor);
				cTab_prod.setProd_prodOrigin(prod_prodOrigin);

				cTab_prod.setProd_baseMeasUnit(prod_baseMeasUnit);
				cTab_prod.setProd_helpMeasUnit(prod_helpMeasUnit);
				cTab_prod.setProd_baseMeasUnitIntegral(prod_baseMeasUnitIntegral);
				cTab_prod.setProd_helpMeasUnitIntegral(prod_helpMeasUnitIntegral);
				cTab_prod.setProd_wholeMeasUnitIntegral(prod_wholeMeasUnitIntegral);
				cTab_prod.setProd_wholeMeasUnit(prod_wholeMeasUnit);
				cTab_prod.setProd_helpMeasUnitRatio(prod_helpMeasUnitRatio);
				cTab_prod.setProd_wholeMeasUnitRatio(prod_wholeMeasUnitRatio);
				cTab_prod.setProd_helpUnitCode(prod_helpUnitCode);
				cTab_prod.setProd_wholeUnitCode(prod_wholeUnitCode);
				cTab_prod.setProd_prodDate(prod_prodDate);
				cTab_prod.setProd_shelfDate(prod_shelfDate);
				cTab_prod.setProd_prodBatch(prod_prodBatch);
				cTab_prod.setProd_expiDate(prod_expiDate);
				cTab_prod.setProd_isUse(prod_isUse);
				cTab_prod.setProd_isUserBathManage(prod_isUserBathManage);
				cTab_prod.setProd_changeMan(prod_changeMan);
				cTab_prod.setProd_lastChangeDate(prod_lastChangeDate);
				cTab_prod.setProd_remarks(prod_remarks);
				cTab_prod.setMark_time(mark_time);
				cTab_prod.setProd_beatch(prod_beatch);
				// Appended in array order, so index i in the list matches index i in the JSON
				// array.
				list.add(cTab_prod);	
			}
			return list;
		} catch (JSONException e) {
			e.printStackTrace();
		}		
		return list;
	}
	/**
	 * Serializes the records into the text of a JSON object of the form {"list":[{...},{...}]},
	 * one object per record in list order; an empty list gives {"list":[]}. Any exception is
	 * swallowed and the empty string is returned, including the NullPointerException from a null
	 * list or a null element. Callers should therefore check for "" rather than expect an
	 * exception.
	 */
	public static String getProdStr(List<Tab_prod> list){
		String str = "";
		try {
			JSONObject obj = new JSONObject();
			JSONArray array = new JSONArray();
			for (Tab_prod cTab_prod : list) {
				JSONObject object = new JSONObject();
				// org.json's put drops the key when the value is null, so fields never set are
				// left out of the object rather than written as null.
				object.put("uid", cTab_prod.getUid());
				object.put("prod_name", cTab_prod.getProd_name());
				object.put("prod_code", cTab_prod.getProd_code());
				object.put("prod_price", cTab_prod.getProd_price());
				object.put("prod_helpPrice", cTab_prod.getProd_helpPrice());
				object.put("prod_wholePrice", cTab_prod.getProd_wholePrice());
				object.put("prod_LSN", cTab_prod.getProd_LSN());
				
				object.put("prod_baseUnit", cTab_prod.getProd_baseUnit());
				object.put("prod_helpUnit", cTab_prod.getProd_helpUnit());
				object.put("prod_prodNum", cTab_prod.getProd_prodNum());
				object.put("prod_prodCate", cTab_prod.getProd_prodCate());
				object.put("prod_prodBrand", cTab_prod.getProd_prodBrand());
				object.put("prod_prodSpec", cTab_prod.getProd_prodSpec());
				object.put("prod_prodModel", cTab_prod.getProd_prodModel());
				object.put("prod_prodColor", cTab_prod.getProd_prodColor());	
				object.put("prod_prodOrigin", cTab_prod.getProd_prodOrigin());
				object.put("prod_baseMeasUnit", cTab_prod.getProd_baseMeasUnit());
				object.put("prod_helpMeasUnit", cTab_prod.getProd_helpMeasUnit());
				object.put("prod_wholeMeasUnit", cTab_prod.getProd_wholeMeasUnit());
				object.put("prod_baseMeasUnitIntegral", cTab_prod.getProd_baseMeasUnitIntegral());
				object.put("prod_helpMeasUnitIntegral", cTab_prod.getProd_helpMeasUnitIntegral());
				object.put("prod_wholeMeasUnitIntegral", cTab_prod.getProd_wholeMeasUnitIntegral());
				object.put("prod_helpMeasUnitRatio", cTab_prod.getProd_helpMeasUnitRatio());
				object.put("prod_wholeMeasUnitRatio", cTab_prod.getProd_wholeMeasUnitRatio());
				object.put("prod_helpUnitCode", cTab_prod.getProd_helpUnitCode());
				object.put("prod_wholeUnitCode", cTab_prod.getProd_wholeUnitCode());
				object.put("prod_prodDate", cTab_prod.getProd_prodDate());
				object.put("prod_shelfDate", cTab_prod.getProd_shelfDate());
				object.put("prod_prodBatch", cTab_prod.getProd_prodBatch());
				object.put("prod_expiDate", cTab_prod.getProd_expiDate());
				object.put("prod_isUse", cTab_prod.getProd_isUse());
				object.put("prod_isUserBathManage", cTab_prod.getProd_isUserBathManage());
				// The key set here differs from getList's: uid is added, while prod_id and
				// prod_changeMan are not written.
				object.put("prod_lastChangeDate", cTab_prod.getProd_lastChangeDate());
				object.put("prod_remarks", cTab_prod.getProd_remarks());
				object.put("mark_time", cTab_prod.getMark_time());
				object.put("prod_beatch", cTab_prod.getProd_beatch());
				array.put(object);
			}
			// The array always goes under the fixed key "list", whatever keyName a later getList
			// call uses.
			obj.put("list", array);
			// str is replaced only once the whole object is built, so a failure on any record
			// leaves the result empty rather than partial, unlike getList.
			str = obj.toString();			
		} catch (Exception e) {
		}
		return str;
	}
}
