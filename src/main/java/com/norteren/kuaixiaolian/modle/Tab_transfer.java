/*
 * Models a stock transfer document header: the source and target depots, the people involved,
 * count and money totals, audit data, and a detail string. getList parses a response text through
 * CommonTool and builds one object per element of the array found under the given key. getString
 * goes the other way, wrapping a list of objects under "list". The two directions use different
 * key sets: getList reads "transferliststr" into transferInfo_str, getString never writes it, and
 * neither one touches transfer_id. Both spell the in-cost key "transfer_geneinList" with a
 * lowercase i.
 */
package com.norteren.kuaixiaolian.modle;

import com.norteren.kuaixiaolian.utils.CommonTool;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

//转信息
public class Tab_transfer {
	/**
	 * Neither getList nor getString reads or writes this field, so parsed objects keep it at 0.
	 */
	private int transfer_id;
	/**
	 * 所属人
	 */
	private String uid;
	/**
	 * 单据编号
	 */
	private String transfer_listNum;
	/**
	 * 业务日期
	 */
	private String transfer_date;
	/**
	 * 调出仓库
	 */
	private String transfer_outDepot;
	/**
	 * 调入仓库
	 */
	private String transfer_inDepot;

	/**
	 * 总数量
	 */
	private String transfer_count;
	/**
	 * 调出人员
	 */
	private String transfer_outMan;
	/**
	 * 调入人员
	 */
	private String transfer_inMan;
	/**
	 * 审核时间
	 */
	private String transfer_checkTime;
	/**
	 * 审核人
	 */
	private String transfer_checkMan;
	/**
	 * 总金额
	 */
	private String transfer_totalMoney;
	/**
	 * 调出合计成本
	 */
	private String transfer_geneOutList;
	/**
	 * 调入合计成本
	 */
	private String transfer_geneInList;
	/**
	 * 备注
	 */
	private String transfer_remarks;
	
	
	/**
	 * Filled from the "transferliststr" key in getList and kept as raw text; nothing in this class
	 * parses it further.
	 */
	private String transferInfo_str;
	
	
	
	public String getTransferInfo_str() {
		return transferInfo_str;
	}

	public void setTransferInfo_str(String transferInfo_str) {
		this.transferInfo_str = transferInfo_str;
	}

	public int getTransfer_id() {
		return transfer_id;
	}

	public void setTransfer_id(int transfer_id) {
		this.transfer_id = transfer_id;
	}

	public String getUid() {
		return uid;
	}

	public void setUid(String uid) {
		this.uid = uid;
	}

	public String getTransfer_listNum() {
		return transfer_listNum;
	}

	public void setTransfer_listNum(String transfer_listNum) {
		this.transfer_listNum = transfer_listNum;
	}

	public String getTransfer_date() {
		return transfer_date;
	}

	public void setTransfer_date(String transfer_date) {
		this.transfer_date = transfer_date;
	}

	public String getTransfer_outDepot() {
		return transfer_outDepot;
	}

	public void setTransfer_outDepot(String transfer_outDepot) {
		this.transfer_outDepot = transfer_outDepot;
	}

	public String getTransfer_inDepot() {
		return transfer_inDepot;
	}

	public void setTransfer_inDepot(String transfer_inDepot) {
		this.transfer_inDepot = transfer_inDepot;
	}

	public String getTransfer_count() {
		return transfer_count;
	}

	public void setTransfer_count(String transfer_count) {
		this.transfer_count = transfer_count;
	}

	public String getTransfer_outMan() {
		return transfer_outMan;
	}

	public void setTransfer_outMan(String transfer_outMan) {
		this.transfer_outMan = transfer_outMan;
	}

	public String getTransfer_inMan() {
		return transfer_inMan;
	}

	public void setTransfer_inMan(String transfer_inMan) {
		this.transfer_inMan = transfer_inMan;
	}

	public String getTransfer_checkTime() {
		return transfer_checkTime;
	}

	public void setTransfer_checkTime(String transfer_checkTime) {
		this.transfer_checkTime = transfer_checkTime;
	}

	public String getTransfer_checkMan() {
		return transfer_checkMan;
	}

	public void setTransfer_checkMan(String transfer_checkMan) {
		this.transfer_checkMan = transfer_checkMan;
	}

	public String getTransfer_totalMoney() {
		return transfer_totalMoney;
	}

	public void setTransfer_totalMoney(String transfer_totalMoney) {
		this.transfer_totalMoney = transfer_totalMoney;
	}

	public String getTransfer_geneOutList() {
		return transfer_geneOutList;
	}

	public void setTransfer_geneOutList(String transfer_geneOutList) {
		this.transfer_geneOutList = transfer_geneOutList;
	}

	public String getTransfer_geneInList() {
		return transfer_geneInList;
	}

	public void setTransfer_geneInList(String transfer_geneInList) {
		this.transfer_geneInList = transfer_geneInList;
	}

	public String getTransfer_remarks() {
		return transfer_remarks;
	}

	public void setTransfer_remarks(String transfer_remarks) {
		this.transfer_remarks = transfer_remarks;
	}

	/**
	 * Returns a new list every time, never null. If no array is found, or it is empty, the loop is
	 * skipped and the empty list comes back.
	 */
	public static List<Tab_transfer> getList(String res, String keyName) {
		List<Tab_transfer> list = new ArrayList<Tab_transfer>();
		try {
			JSONObject json = CommonTool.parseFromJson(res);
			JSONArray array = CommonTool.getJsonArry(json, keyName);
			// Guards against getJsonArry handing back null. An array with no elements takes the
			// same path as a missing one.
			if (array != null && array.length() > 0) {
				for (int i = 0; i < array.length(); i++) {
					Tab_transfer cTab_transfer = new Tab_transfer();
					// A non-object element throws JSONException, which ends the loop. Records
					// added before it stay in the list. For example, [{..},{..},5] returns two
					// objects.
					JSONObject item = array.getJSONObject(i);
					String uid = CommonTool.getJsonString(item, "uid");
					String transfer_listNum = CommonTool.getJsonString(item,
							"transfer_listNum");
					String transfer_date = CommonTool.getJsonString(item,
							"transfer_date");
					String transfer_outDepot = CommonTool.getJsonString(item,
							"transfer_outDepot");
					String transfer_inDepot = CommonTool.getJsonString(item,
							"transfer_inDepot");
					String transfer_count = CommonTool.getJsonString(item,
							"transfer_count");
					String transfer_outMan = CommonTool.getJsonString(item,
							"transfer_outMan");
					String transfer_inMan = CommonTool.getJsonString(item,
							"transfer_inMan");
					String transfer_checkTime = CommonTool.getJsonString(item,
							"transfer_checkTime");
					String transfer_checkMan = CommonTool.getJsonString(item,
							"transfer_checkMan");
					String transfer_totalMoney = CommonTool.getJsonString(item,
							"transfer_totalMoney");
					String transfer_geneOutList = CommonTool.getJsonString(
							item, "transfer_geneOutList");
					// The JSON key uses a lowercase "in", which matches getString at its own put.
					// The setter still targets the field spelled geneInList.
					String transfer_geneinList = CommonTool.getJsonString(item,
							"transfer_geneinList");
					String transfer_remarks = CommonTool.getJsonString(item,
							"transfer_remarks");
					// This key is the only one read here that getString does not write back, so a
					// parse followed by getString drops it.
					String transfer_strL = CommonTool.getJsonString(item, "transferliststr");

					cTab_transfer.setUid(uid);
					cTab_transfer.setTransfer_listNum(transfer_listNum);
					cTab_transfer.setTransfer_date(transfer_date);
					cTab_transfer.setTransfer_outDepot(transfer_outDepot);
					cTab_transfer.setTransfer_inDepot(transfer_inDepot);
					cTab_transfer.setTransfer_count(transfer_count);
					cTab_transfer.setTransfer_outMan(transfer_outMan);
					cTab_transfer.setTransfer_inMan(transfer_inMan);
					cTab_transfer.setTransfer_checkTime(transfer_checkTime);
					cTab_transfer.setTransfer_checkMan(transfer_checkMan);
					cTab_transfer.setTransfer_totalMoney(transfer_totalMoney);
					cTab_transfer.setTransfer_geneOutList(transfer_geneOutList);
					cTab_transfer.setTransfer_geneInList(transfer_geneinList);
					cTab_transfer.setTransfer_remarks(transfer_remarks);
					cTab_transfer.setTransferInfo_str(transfer_strL);
					list.add(cTab_transfer);
				}
				// Returns the same list object as the final return. It only skips the catch path.
				return list;
			}
		} catch (JSONException e) {
			e.printStackTrace();
		}
		return list;
	}

	/**
	 * 封装数据返回JSON字符串
	 */
	public static String getString(List<Tab_transfer> list) {
		// Returned unchanged if any exception occurs, because the catch below is empty.
		String superData = "";
		try {
			JSONObject doc_content = new JSONObject();
			JSONArray detail_array = new JSONArray();
			JSONObject data_content = null;
			// A null list is caught as an exception and yields "". An empty list yields
			// {"list":[]}.
			for (Tab_transfer temp_contact : list) {
				data_content = new JSONObject();
				// Null field values are dropped as keys by org.json put, so unset fields are
				// absent from the output.
				data_content.put("uid", temp_contact.getUid());
				data_content.put("transfer_listNum",
						temp_contact.getTransfer_listNum());
				data_content.put("transfer_date",
						temp_contact.getTransfer_date());
				data_content.put("transfer_outDepot",
						temp_contact.getTransfer_outDepot());
				data_content.put("transfer_inDepot",
						temp_contact.getTransfer_inDepot());
				data_content.put("transfer_count",
						temp_contact.getTransfer_count());
				data_content.put("transfer_outMan",
						temp_contact.getTransfer_outMan());
				data_content.put("transfer_inMan",
						temp_contact.getTransfer_inMan());
				data_content.put("transfer_checkTime",
						temp_contact.getTransfer_checkTime());
				data_content.put("transfer_checkMan",
						temp_contact.getTransfer_checkMan());
				data_content.put("transfer_totalMoney",
						temp_contact.getTransfer_totalMoney());
				data_content.put("transfer_geneOutList",
						temp_contact.getTransfer_geneOutList());
				// Same lowercase-"in" key as getList reads, so the field survives a round trip.
				data_content.put("transfer_geneinList",
						temp_contact.getTransfer_geneInList());
				data_content.put("transfer_remarks",
						temp_contact.getTransfer_remarks());
				detail_array.put(data_content);
			}
			doc_content.put("list", detail_array);
			superData = doc_content.toString();
		} catch (Exception e) {

		}
		return superData;
	}

}
