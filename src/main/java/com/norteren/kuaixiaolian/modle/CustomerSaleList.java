package com.norteren.kuaixiaolian.modle;

import com.norteren.kuaixiaolian.utils.CommonTool;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONObject;

/**
 * 客户销售排名: one row per customer, read like BGoods.
 */
public class CustomerSaleList {
	private String goodsId;// 编号
	private String goodsName;// 客户名称 (strName)
	private String saleNum;// 销售数量
	private String goodsUnit;// 单位
	private String goodsprice;// 销售金额 (Jiner)

	public String getGoodsId() {
		return goodsId;
	}

	public void setGoodsId(String goodsId) {
		this.goodsId = goodsId;
	}

	public String getGoodsName() {
		return goodsName;
	}

	public void setGoodsName(String goodsName) {
		this.goodsName = goodsName;
	}

	public String getSaleNum() {
		return saleNum;
	}

	public void setSaleNum(String saleNum) {
		this.saleNum = saleNum;
	}

	public String getGoodsUnit() {
		return goodsUnit;
	}

	public void setGoodsUnit(String goodsUnit) {
		this.goodsUnit = goodsUnit;
	}

	public String getGoodsprice() {
		return goodsprice;
	}

	public void setGoodsprice(String goodsprice) {
		this.goodsprice = goodsprice;
	}

	/**
	 * Parses the text of a JSON array of ranking rows (keys goodsId, strName, saleNum, goodsUnit,
	 * Jiner, as BGoods). Bad input gives an empty list, never null.
	 */
	public static List<CustomerSaleList> getList(String res) {
		List<CustomerSaleList> list = new ArrayList<CustomerSaleList>();
		try {
			JSONArray arry = new JSONArray(res);
			for (int i = 0; i < arry.length(); i++) {
				CustomerSaleList cCustomerSaleList = new CustomerSaleList();
				JSONObject obj = arry.getJSONObject(i);
				cCustomerSaleList.setGoodsId(CommonTool.getJsonString(obj, "goodsId"));
				cCustomerSaleList.setGoodsName(CommonTool.getJsonString(obj, "strName"));
				cCustomerSaleList.setSaleNum(CommonTool.getJsonString(obj, "saleNum"));
				cCustomerSaleList.setGoodsUnit(CommonTool.getJsonString(obj, "goodsUnit"));
				cCustomerSaleList.setGoodsprice(CommonTool.getJsonString(obj, "Jiner"));
				list.add(cCustomerSaleList);
			}
		} catch (Exception e) {
		}
		return list;
	}
}
