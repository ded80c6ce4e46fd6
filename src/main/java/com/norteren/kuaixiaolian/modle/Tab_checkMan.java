/*
 * Holds a reviewer entry and turns a JSON array string into a list of them; that parsing fills
 * only the name and position fields, leaving the rest for setters.
 */
package com.norteren.kuaixiaolian.modle;

import com.norteren.kuaixiaolian.utils.CommonTool;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * 审核配置bean类
 * 
 */

public class Tab_checkMan {
	private int id;
	private String checkMan_name;
	private String checkMan_num;
	private String checkMan_position;
	private String checkMan_agency;
	private String checkMan_time;
	
	
	public String getCheckMan_num() {
		return checkMan_num;
	}
	public void setCheckMan_num(String checkMan_num) {
		this.checkMan_num = checkMan_num;
	}
	public String getCheckMan_time() {
		return checkMan_time;
	}
	public void setCheckMan_time(String checkMan_time) {
		this.checkMan_time = checkMan_time;
	}
	public int getId() {
		return id;
	}
	public void setId(int id) {
		this.id = id;
	}
	public String getCheckMan_name() {
		return checkMan_name;
	}
	public void setCheckMan_name(String checkMan_name) {
		this.checkMan_name = checkMan_name;
	}
	public String getCheckMan_agency() {
		return checkMan_agency;
	}
	public void setCheckMan_agency(String checkMan_agency) {
		this.checkMan_agency = checkMan_agency;
	}
	public String getCheckMan_position() {
		return checkMan_position;
	}
	public void setCheckMan_position(String checkMan_position) {
		this.checkMan_position = checkMan_position;
	}
	/**
	 * Parses res as a JSON array and, for each element, copies its username into the name and its
	 * uid into the position, leaving id, num, agency and time unset. For
	 * [{"username":"a","uid":"7"}] the result is one entry with name a and position 7; an empty
	 * array gives an empty list.
	 */
	public static List<Tab_checkMan> getList(String res)
	{
		List<Tab_checkMan> 	list = new ArrayList<Tab_checkMan>();
		try {
			JSONArray array = new JSONArray(res);
			if (array != null && array.length() > 0){
				for (int i = 0; i < array.length(); i++)
				{
					Tab_checkMan cTab_checkMan = new Tab_checkMan();
					JSONObject obj = array.getJSONObject(i);
					cTab_checkMan.setCheckMan_name(CommonTool.getJsonString(obj, "username"));
					cTab_checkMan.setCheckMan_position(CommonTool.getJsonString(obj, "uid"));
					list.add(cTab_checkMan);
				}
			}
		} catch (JSONException e) {
			// Malformed text, or an element that is not an object, ends parsing here: the trace is
			// printed and the entries built before the failure are returned.
			e.printStackTrace();
		}
		return list;
	}
	
	
	
	
	
}
