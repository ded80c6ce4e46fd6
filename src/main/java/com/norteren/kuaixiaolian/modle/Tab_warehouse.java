/*
 * Holds one warehouse record with an id, a name, a phone number and a manager, and builds lists of
 * such records from a JSON response. getList parses the response text and takes the array stored
 * under the caller's key. It then turns each array element into a new record through the setters.
 * The argument constructor and the setters are the other ways to fill an instance, and records
 * share no state.
 */
package com.norteren.kuaixiaolian.modle;

import com.norteren.kuaixiaolian.utils.CommonTool;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * 仓库表
 * 
 */
public class Tab_warehouse {

	public Tab_warehouse() {
		super();
	}
	public Tab_warehouse(int _id, String warehouse_name,
			String warehouse_tel, String warehouse_mangers) {
		super();
		this._id = _id;
		this.warehouse_name = warehouse_name;
		this.warehouse_tel = warehouse_tel;
		this.warehouse_mangers = warehouse_mangers;
	}
	//主键
	private int _id;
	//仓库名
	private String warehouse_name;
	//联系电话
	private String warehouse_tel;
	//仓库管理员
	private String warehouse_mangers;
	
	public int get_id() {
		return _id;
	}
	public void set_id(int _id) {
		this._id = _id;
	}
	public String getWarehouse_name() {
		return warehouse_name;
	}
	public void setWarehouse_name(String warehouse_name) {
		this.warehouse_name = warehouse_name;
	}
	public String getWarehouse_tel() {
		return warehouse_tel;
	}
	public void setWarehouse_tel(String warehouse_tel) {
		this.warehouse_tel = warehouse_tel;
	}
	public String getWarehouse_mangers() {
		return warehouse_mangers;
	}
	public void setWarehouse_mangers(String warehouse_mangers) {
		this.warehouse_mangers = warehouse_mangers;
	}
	
	/* Json字符转对实体类对象  
	 * 
	 */
	public static List<Tab_warehouse> getList(String res, String keyName){
		// The list is created before the try block, so a parse failure still returns a list and
		// never null.
		List<Tab_warehouse> list = new ArrayList<Tab_warehouse>();
		try {
			JSONObject jsonMain = CommonTool.parseFromJson(res);
			JSONArray jsonArry = CommonTool.getJsonArry(jsonMain, keyName);
			// A missing or empty array skips the loop and yields an empty list.
			if (jsonArry != null && jsonArry.length() > 0) {
				for (int index = 0; index < jsonArry.length(); index++) {
					Tab_warehouse cTab_warehouse = new Tab_warehouse();
					JSONObject jsonSub = jsonArry.getJSONObject(index);
					// The name is read from the "WarehouseName" key, while phone and manager use
					// keys spelled like their fields.
					String warehouse_name = CommonTool.getJsonString(jsonSub, "WarehouseName");
					String warehouse_tel = CommonTool.getJsonString(jsonSub, "warehouse_tel");
					String warehouse_mangers = CommonTool.getJsonString(jsonSub, "warehouse_mangers");
					//对象属性赋值
					cTab_warehouse.setWarehouse_name(warehouse_name);
					cTab_warehouse.setWarehouse_tel(warehouse_tel);
					cTab_warehouse.setWarehouse_mangers(warehouse_mangers);
					//把对象添加到列表中
					list.add(cTab_warehouse);
				}
			}
		} catch (JSONException e) {
			// A JSONException from getJSONObject ends the loop, and the records added before it
			// are still returned.
			e.printStackTrace();
		}
		return list;
	}	
}
