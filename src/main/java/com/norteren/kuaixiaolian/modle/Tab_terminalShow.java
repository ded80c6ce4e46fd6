/*
 * Holds one terminal case-display report as plain string fields with getters and setters, plus an
 * upload flag that starts as the text "false". The static getTerminalShowStr turns a list of these
 * records into one JSON string shaped as {"list":[...]}, with one object per record in list order.
 * Only uid and the ts_ business fields reach the JSON. id, ts_endTime and isSuccess are kept on
 * the object but never written out.
 */
package com.norteren.kuaixiaolian.modle;

import java.util.List;

import org.json.JSONArray;
import org.json.JSONObject;

/**
 * 终端案堂申报表bean
 *
 */
public class Tab_terminalShow {
	/**
	 * Not written by getTerminalShowStr, so it stays on this side only; as an int it reads 0 until
	 * setId is called.
	 */
	private int id;
	/**
	 * 申报人
	 */
	private String uid;
	/**
	 * 单位名称
	 */
	private String ts_companyName;
	/**
	 * 业务人员
	 */
	private String ts_saleMan;
	/**
	 * 成交时间
	 */
	private String ts_saleTime;
	/**
	 * 成交金额
	 */
	private String ts_saleMoney;
	/**
	 * 成交地址
	 */
	private String ts_saleAddress;
	/**
	 * 备注
	 */
	private String ts_remarks;
	/**
	 * 图片地址
	 */
	private String ts_pphotoPath;
	
	/**
	 * 有效时间
	 */
	
	private String ts_endTime;
	/**
	 * 是否上传成功
	 */
	private String isSuccess = "false";

	public String getTs_endTime() {
		return ts_endTime;
	}

	public void setTs_endTime(String ts_endTime) {
		this.ts_endTime = ts_endTime;
	}

	/**
	 * The flag is text, not a boolean. It reads "false" until setIsSuccess replaces it, so checks
	 * against it must compare strings.
	 */
	public String getIsSuccess() {
		return isSuccess;
	}

	public void setIsSuccess(String isSuccess) {
		this.isSuccess = isSuccess;
	}

	public int getId() {
		return id;
	}

	public void setId(int id) {
		this.id = id;
	}

	public String getUid() {
		return uid;
	}

	public void setUid(String uid) {
		this.uid = uid;
	}

	public String getTs_companyName() {
		return ts_companyName;
	}

	public void setTs_companyName(String ts_companyName) {
		this.ts_companyName = ts_companyName;
	}

	public String getTs_saleMan() {
		return ts_saleMan;
	}

	public void setTs_saleMan(String ts_saleMan) {
		this.ts_saleMan = ts_saleMan;
	}

	public String getTs_saleTime() {
		return ts_saleTime;
	}

	public void setTs_saleTime(String ts_saleTime) {
		this.ts_saleTime = ts_saleTime;
	}

	public String getTs_saleMoney() {
		return ts_saleMoney;
	}

	public void setTs_saleMoney(String ts_saleMoney) {
		this.ts_saleMoney = ts_saleMoney;
	}

	public String getTs_saleAddress() {
		return ts_saleAddress;
	}

	public void setTs_saleAddress(String ts_saleAddress) {
		this.ts_saleAddress = ts_saleAddress;
	}

	public String getTs_remarks() {
		return ts_remarks;
	}

	public void setTs_remarks(String ts_remarks) {
		this.ts_remarks = ts_remarks;
	}

	public String getTs_pphotoPath() {
		return ts_pphotoPath;
	}

	public void setTs_pphotoPath(String ts_pphotoPath) {
		this.ts_pphotoPath = ts_pphotoPath;
	}

	/**
	 * 封装数据返回JSON字符串
	 */
	public static String getTerminalShowStr(List<Tab_terminalShow> list) {
		// Stays empty if anything throws before toString. The caller then gets "" instead of
		// partial JSON.
		String superData = "";
		try {
			JSONObject doc_content = new JSONObject();
			JSONArray detail_array = new JSONArray();
			JSONObject data_content = null;
			// A null list throws NullPointerException, which the empty catch swallows, giving "".
			// An empty list gives {"list":[]}.
			for (Tab_terminalShow temp_contact : list) {
				data_content = new JSONObject();
				// With org.json, put with a null value removes the key, so a field that was never
				// set is simply missing from the object rather than written as null.
				data_content.put("uid", temp_contact.getUid());
				data_content.put("ts_companyName",
						temp_contact.getTs_companyName());
				data_content.put("ts_saleMan", temp_contact.getTs_saleMan());
				data_content.put("ts_saleTime", temp_contact.getTs_saleTime());
				data_content.put("ts_saleMoney", temp_contact.getTs_saleMoney());
				data_content.put("ts_saleAddress",
						temp_contact.getTs_saleAddress());
				data_content.put("ts_remarks", temp_contact.getTs_remarks());
				data_content.put("ts_pphotoPath", temp_contact
						.getTs_pphotoPath());
				detail_array.put(data_content);
			}
			// The records are wrapped under the single key "list". For two records the result is
			// {"list":[{...},{...}]}.
			doc_content.put("list", detail_array);
			superData = doc_content.toString();
		} catch (Exception e) {

		}
		return superData;
	}
}
