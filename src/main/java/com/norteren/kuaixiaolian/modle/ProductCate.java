package com.norteren.kuaixiaolian.modle;

import com.norteren.kuaixiaolian.utils.CommonTool;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * 产品类别树的一个节点 (table productCate): roots have parentId "0", a child's parentId is
 * its parent's productId.
 */
public class ProductCate {
	private int id;
	private String cate_value;// 类别名称
	private String parentId;// 父节点id
	private String productId;// 本节点id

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

	public String getProductId() {
		return productId;
	}

	public void setProductId(String productId) {
		this.productId = productId;
	}

	/**
	 * One ProductCate per element of the array under keyName in res; never null (empty when the array
	 * is missing or empty).
	 */
	public static List<ProductCate> getList(String res, String keyName) {
		List<ProductCate> list = new ArrayList<ProductCate>();
		try {
			JSONObject jsonObject = CommonTool.parseFromJson(res);
			JSONArray array = CommonTool.getJsonArry(jsonObject, keyName);
			if (array != null && array.length() > 0) {
				for (int i = 0; i < array.length(); i++) {
					ProductCate cProductCate = new ProductCate();
					JSONObject object = array.getJSONObject(i);
					cProductCate.setCate_value(CommonTool.getJsonString(object, "cate_value"));
					cProductCate.setParentId(CommonTool.getJsonString(object, "parentId"));
					cProductCate.setProductId(CommonTool.getJsonString(object, "productId"));
					list.add(cProductCate);
				}
			}
		} catch (JSONException e) {
			e.printStackTrace();
		}
		return list;
	}
}
