package com.norteren.kuaixiaolian.modle;

import com.norteren.kuaixiaolian.utils.CommonTool;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * 客户类别树的一个节点 (table customerCate): roots have parentId "0"; a second-level
 * customerId is a customer's customer_cate.
 */
public class CustomerCate {
	private int id;
	private String cate_value;// 类别名称
	private String parentId;// 父节点id
	private String customerId;// 本节点id

	public void setId(int id) {
		this.id = id;
	}

	public String getCate_value() {
		return cate_value;
	}

	public void setCate_value(String cate_value) {
		this.cate_value = cate_value;
	}

	public String getParentId() {
		return parentId;
	}

	public void setParentId(String parentId) {
		this.parentId = parentId;
	}

	public String getCustomerId() {
		return customerId;
	}

	public void setCustomerId(String customerId) {
		this.customerId = customerId;
	}

	/**
	 * One CustomerCate per element of the array under keyName in res; never null (empty when the array
	 * is missing or empty).
	 */
	public static List<CustomerCate> getList(String res, String keyName) {
		List<CustomerCate> list = new ArrayList<CustomerCate>();
		try {
			JSONObject jsonObject = CommonTool.parseFromJson(res);
			JSONArray array = CommonTool.getJsonArry(jsonObject, keyName);
			if (array != null && array.length() > 0) {
				for (int i = 0; i < array.length(); i++) {
					CustomerCate cCustomerCate = new CustomerCate();
					JSONObject object = array.getJSONObject(i);
					cCustomerCate.setCate_value(CommonTool.getJsonString(object, "cate_value"));
					cCustomerCate.setParentId(CommonTool.getJsonString(object, "parentId"));
					cCustomerCate.setCustomerId(CommonTool.getJsonString(object, "customerId"));
					list.add(cCustomerCate);
				}
			}
		} catch (JSONException e) {
			e.printStackTrace();
		}
		return list;
	}
}
