/*
 * Models one product line of a transfer document: name, code, unit, spec, unit price, count,
 * amount and transfer-out price, with transferInfo_listNum naming the related transfer document.
 * getList parses the response text directly as a JSON array and maps each element object to an
 * instance through CommonTool.getJsonString. The keyName parameter is not used, and uid and
 * transferInfo_id are never read from the JSON.
 */
package com.norteren.kuaixiaolian.modle;

import com.norteren.kuaixiaolian.utils.CommonTool;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class Tab_transferInfo {
	/**
	 * Never set by getList, like uid below, so parsed items keep 0 here and null for uid.
	 */
	private int transferInfo_id;
	
	/**
	 * 所属人
	 */
	private String uid;
	/**
	 * 关联调拨单
	 */
	private String transferInfo_listNum;
	/**
	 * 商品名称
	 */
	private String transferInfo_prodName;
	/**
	 * 商品代码
	 */
	private String transferInfo_prodcode;
	/**
	 * 单位
	 */
	private String transferInfo_prodUnit;
	/**
	 * 规格型号
	 */
	private String transferInfo_prodSpec;
	/**
	 * 单价
	 */
	private String transferInfo_singlePri;
	/**
	 * 数量
	 */
	private String transferInfo_count;
	/**
	 * 金额
	 */
	private String transferInfo_totalMoney;
	/**
	 * 转出单价
	 */
	private String transferInfo_diffPri;

	public int getTransferInfo_id() {
		return transferInfo_id;
	}

	public void setTransferInfo_id(int transferInfo_id) {
		this.transferInfo_id = transferInfo_id;
	}

	public String getUid() {
		return uid;
	}

	public void setUid(String uid) {
		this.uid = uid;
	}

	public String getTransferInfo_listNum() {
		return transferInfo_listNum;
	}

	public void setTransferInfo_listNum(String transferInfo_listNum) {
		this.transferInfo_listNum = transferInfo_listNum;
	}

	public String getTransferInfo_prodName() {
		return transferInfo_prodName;
	}

	public void setTransferInfo_prodName(String transferInfo_prodName) {
		this.transferInfo_prodName = transferInfo_prodName;
	}

	public String getTransferInfo_prodcode() {
		return transferInfo_prodcode;
	}

	public void setTransferInfo_prodcode(String transferInfo_prodcode) {
		this.transferInfo_prodcode = transferInfo_prodcode;
	}

	public String getTransferInfo_prodUnit() {
		return transferInfo_prodUnit;
	}

	public void setTransferInfo_prodUnit(String transferInfo_prodUnit) {
		this.transferInfo_prodUnit = transferInfo_prodUnit;
	}

	public String getTransferInfo_prodSpec() {
		return transferInfo_prodSpec;
	}

	public void setTransferInfo_prodSpec(String transferInfo_prodSpec) {
		this.transferInfo_prodSpec = transferInfo_prodSpec;
	}

	public String getTransferInfo_singlePri() {
		return transferInfo_singlePri;
	}

	public void setTransferInfo_singlePri(String transferInfo_singlePri) {
		this.transferInfo_singlePri = transferInfo_singlePri;
	}

	public String getTransferInfo_count() {
		return transferInfo_count;
	}

	public void setTransferInfo_count(String transferInfo_count) {
		this.transferInfo_count = transferInfo_count;
	}

	public String getTransferInfo_totalMoney() {
		return transferInfo_totalMoney;
	}

	public void setTransferInfo_totalMoney(String transferInfo_totalMoney) {
		this.transferInfo_totalMoney = transferInfo_totalMoney;
	}

	public String getTransferInfo_diffPri() {
		return transferInfo_diffPri;
	}

	public void setTransferInfo_diffPri(String transferInfo_diffPri) {
		this.transferInfo_diffPri = transferInfo_diffPri;
	}

	/**
	 * res must be the text of a JSON array itself, not an object that contains one. For example,
	 * "[{..},{..}]" gives two items, while "{\"list\":[..]}" makes the JSONArray constructor
	 * throw, and the catch returns the empty list.
	 */
	public static List<Tab_transferInfo> getList(String res, String keyName) {
		List<Tab_transferInfo> list = new ArrayList<Tab_transferInfo>();
		try {
			// An empty array "[]" fails the length check, so the new empty list is returned.
			JSONArray array = new JSONArray(res);
			if (array != null && array.length() > 0) {
				for (int i = 0; i < array.length(); i++) {
					Tab_transferInfo cTab_transferInfo = new Tab_transferInfo();
					// A non-object element throws JSONException. Items parsed before it remain in
					// the returned list, because the catch falls through to the final return.
					JSONObject item = array.getJSONObject(i);


					// Each value is read through CommonTool.getJsonString, so what a missing key
					// produces depends on that helper, not on this class.
					String transferInfo_listNum = CommonTool.getJsonString(item,
							"transferInfo_listNum");
					String transferInfo_prodName = CommonTool.getJsonString(item,
							"transferInfo_prodName");
					String transferInfo_prodcode = CommonTool.getJsonString(item,
							"transferInfo_prodcode");
					String transferInfo_prodUnit = CommonTool.getJsonString(item,
							"transferInfo_prodUnit");
					String transferInfo_prodSpec = CommonTool.getJsonString(item,
							"transferInfo_prodSpec");
					String transferInfo_singlePri = CommonTool.getJsonString(item,
							"transferInfo_singlePri");
					String transferInfo_count = CommonTool.getJsonString(item,
							"transferInfo_count");
					String transferInfo_totalMoney = CommonTool.getJsonString(item,
							"transferInfo_totalMoney");
					String transferInfo_diffPri = CommonTool.getJsonString(item,
							"transferInfo_diffPri");

					
					cTab_transferInfo.setTransferInfo_listNum(transferInfo_listNum);
					cTab_transferInfo.setTransferInfo_prodName(transferInfo_prodName);
					cTab_transferInfo.setTransferInfo_prodcode(transferInfo_prodcode);
					cTab_transferInfo.setTransferInfo_prodUnit(transferInfo_prodUnit);
					cTab_transferInfo.setTransferInfo_prodSpec(transferInfo_prodSpec);
					cTab_transferInfo.setTransferInfo_singlePri(transferInfo_singlePri);
					cTab_transferInfo.setTransferInfo_count(transferInfo_count);
					cTab_transferInfo.setTransferInfo_totalMoney(transferInfo_totalMoney);
					cTab_transferInfo.setTransferInfo_diffPri(transferInfo_diffPri);
					list.add(cTab_transferInfo);
				}
				// Same list the final return would give; this return only bypasses the catch.
				return list;
			}
		} catch (JSONException e) {
			e.printStackTrace();
		}
		return list;
	}


}
