package com.norteren.kuaixiaolian.modle;

import com.norteren.kuaixiaolian.utils.CommonTool;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONObject;

/**
 * 店铺销售额: one row per shop (customer), read like BGoods.
 */
public class ShopSaleList {
	private String goodsId;// 编号
	private String goodsName;// 店铺名称 (strName)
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
	public static List<ShopSaleList> getList(String res) {
		List<ShopSaleList> list = new ArrayList<ShopSaleList>();
		try {
			JSONArray arry = new JSONArray(res);
			for (int i = 0; i < arry.length(); i++) {
				ShopSaleList cShopSaleList = new ShopSaleList();
				JSONObject obj = arry.getJSONObject(i);
				cShopSaleList.setGoodsId(CommonTool.getJsonString(obj, "goodsId"));
				cShopSaleList.setGoodsName(CommonTool.getJsonString(obj, "strName"));
				cShopSaleList.setSaleNum(CommonTool.getJsonString(obj, "saleNum"));
				cShopSaleList.setGoodsUnit(CommonTool.getJsonString(obj, "goodsUnit"));
				cShopSaleList.setGoodsprice(CommonTool.getJsonString(obj, "Jiner"));
				list.add(cShopSaleList);
			}
		} catch (Exception e) {
		}
		return list;
	}
}
