/*
 * Holds one integral record as string fields and turns a list of such records into JSON text of
 * the form {"list":[...]} for use elsewhere. Callers fill each instance through the setters and
 * then pass the list to getIntegralStr. Nothing here parses that text back into objects.
 */
package com.norteren.kuaixiaolian.modle;

import java.util.List;

import org.json.JSONArray;
import org.json.JSONObject;

public class Tab_integral {
	private int _id;
	private String uid;
	private String integral_companyName;
	private String integral_totalIntegral;
	private String integral_LSN;
	private String integral_checkMan;
	private String integral_checkDate;
	/**
	 * isSuccess is a string, not a boolean, and getIntegralStr never writes it, so it stays only
	 * on the object.
	 */
	private String isSuccess;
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
	public String getIntegral_companyName() {
		return integral_companyName;
	}
	public void setIntegral_companyName(String integral_companyName) {
		this.integral_companyName = integral_companyName;
	}
	public String getIntegral_totalIntegral() {
		return integral_totalIntegral;
	}
	public void setIntegral_totalIntegral(String integral_totalIntegral) {
		this.integral_totalIntegral = integral_totalIntegral;
	}
	public String getIntegral_LSN() {
		return integral_LSN;
	}
	public void setIntegral_LSN(String integral_LSN) {
		this.integral_LSN = integral_LSN;
	}
	public String getIntegral_checkMan() {
		return integral_checkMan;
	}
	public void setIntegral_checkMan(String integral_checkMan) {
		this.integral_checkMan = integral_checkMan;
	}
	public String getIntegral_checkDate() {
		return integral_checkDate;
	}
	public void setIntegral_checkDate(String integral_checkDate) {
		this.integral_checkDate = integral_checkDate;
	}
	public String getIsSuccess() {
		return isSuccess;
	}
	public void setIsSuccess(String isSuccess) {
		this.isSuccess = isSuccess;
	}
	
	
	/**
	 * Builds one JSON object per record with six keys, leaving out _id and isSuccess. An empty
	 * list gives {"list":[]}. Any exception, including one from a null list in the for loop, is
	 * caught and the method returns the empty string set at the start.
	 */
	public static String getIntegralStr(List<Tab_integral> list) {
		String str = "";
		try {
			JSONObject object = new JSONObject();
			JSONArray array = new JSONArray();
			for (Tab_integral cTab_integral : list) {
				JSONObject jsonObject = new JSONObject();
				// org.json drops a key when its value is null, so an unset field is absent from
				// the output rather than written as null.
				jsonObject.put("uid", cTab_integral.getUid());
				jsonObject.put("integral_LSN", cTab_integral.getIntegral_LSN());
				jsonObject.put("integral_companyName", cTab_integral.getIntegral_companyName());
				jsonObject.put("integral_totalIntegral", cTab_integral.getIntegral_totalIntegral());
				jsonObject.put("integral_checkMan", cTab_integral.getIntegral_checkMan());
				jsonObject.put("integral_checkDate", cTab_integral.getIntegral_checkDate());
				array.put(jsonObject);
			}
			
			object.put("list", array);
			str = object.toString();
		} catch (Exception e) {
		}
		return str;
	}
}
