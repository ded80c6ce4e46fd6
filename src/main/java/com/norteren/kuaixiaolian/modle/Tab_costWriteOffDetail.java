/*
 * Holds one line of a cost write-off: local id, uid, receipt serial number, product name, quantity
 * and amount. A static helper turns a list of these into a JSON string carrying only the four
 * business fields.
 */
package com.norteren.kuaixiaolian.modle;

import java.util.List;

import org.json.JSONArray;
import org.json.JSONObject;

/**
 * 费用核销子表实体bean类
 * 
 */

public class Tab_costWriteOffDetail {

	private int _id;
	private String Uid;//id
	private String costWrite_Lsn;//单据流水号
	private String costWrite_Name;//商品名称
	private String costWrite_Num;//商品数量
	private String costWrite_Money;//商品额度
	
	/**
	 * Leaves every String null and _id 0, so fields must be filled by setters.
	 */
	public Tab_costWriteOffDetail(){}
	
	public Tab_costWriteOffDetail(int _id, String uid, String costWrite_Lsn,
			String costWrite_Name, String costWrite_Num,String costWrite_Money) {
		super();
		this._id = _id;
		Uid = uid;
		this.costWrite_Lsn = costWrite_Lsn;
		this.costWrite_Name = costWrite_Name;
		this.costWrite_Num = costWrite_Num;
		this.costWrite_Money = costWrite_Money;
	}
	
	
	
	
	public int get_id() {
		return _id;
	}

	public void set_id(int _id) {
		this._id = _id;
	}

	public String getUid() {
		return Uid;
	}

	public void setUid(String uid) {
		Uid = uid;
	}

	public String getCostWrite_Lsn() {
		return costWrite_Lsn;
	}

	public void setCostWrite_Lsn(String costWrite_Lsn) {
		this.costWrite_Lsn = costWrite_Lsn;
	}

	public String getCostWrite_Name() {
		return costWrite_Name;
	}

	public void setCostWrite_Name(String costWrite_Name) {
		this.costWrite_Name = costWrite_Name;
	}

	public String getCostWrite_Num() {
		return costWrite_Num;
	}

	public void setCostWrite_Num(String costWrite_Num) {
		this.costWrite_Num = costWrite_Num;
	}

	public String getCostWrite_Money() {
		return costWrite_Money;
	}

	public void setCostWrite_Money(String costWrite_Money) {
		this.costWrite_Money = costWrite_Money;
	}

	/**
	 * Builds {"list":[...]} with one object per entry holding its serial number, name, quantity
	 * and money; _id and Uid are not written, and a getter returning null leaves that key out. An
	 * empty list gives {"list":[]}. A null list, or any failure while building, is caught and
	 * yields an empty string, because str is assigned only after toString succeeds.
	 */
	public static String getString(List<Tab_costWriteOffDetail> str1){
		String str = "";
		try {
			JSONObject obj = new JSONObject();
			JSONArray array = new JSONArray();
			for (Tab_costWriteOffDetail cTab_costWriteOffDetail :str1) {
				JSONObject object = new JSONObject();
				object.put("costWrite_Lsn", cTab_costWriteOffDetail.getCostWrite_Lsn());
				object.put("costWrite_Name", cTab_costWriteOffDetail.getCostWrite_Name());
				object.put("costWrite_Num", cTab_costWriteOffDetail.getCostWrite_Num());
				object.put("costWrite_Money", cTab_costWriteOffDetail.getCostWrite_Money());
				
				array.put(object);
			}
			obj.put("list", array);
			str = obj.toString();
			return str;
		} catch (Exception e) {
			return str;
		}
	}

	
	
}
