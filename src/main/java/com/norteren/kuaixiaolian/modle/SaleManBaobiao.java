package com.norteren.kuaixiaolian.modle;

import com.norteren.kuaixiaolian.utils.CommonTool;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONObject;

/**
 * 业务员销售排名: one row per salesman, read like BGoods.
 */
public class SaleManBaobiao {
	private String goodsId;// 业务员id
	private String goodsName;// 业务员 (strName)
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
	public static List<SaleManBaobiao> getList(String res) {
		List<SaleManBaobiao> list = new ArrayList<SaleManBaobiao>();
		try {
			JSONArray arry = new JSONArray(res);
			for (int i = 0; i < arry.length(); i++) {
				SaleManBaobiao cSaleManBaobiao = new SaleManBaobiao();
				JSONObject obj = arry.getJSONObject(i);
				cSaleManBaobiao.setGoodsId(CommonTool.getJsonString(obj, "goodsId"));
				cSaleManBaobiao.setGoodsName(CommonTool.getJsonString(obj, "strName"));
				cSaleManBaobiao.setSaleNum(CommonTool.getJsonString(obj, "saleNum"));
				cSaleManBaobiao.setGoodsUnit(CommonTool.getJsonString(obj, "goodsUnit"));
				cSaleManBaobiao.setGoodsprice(CommonTool.getJsonString(obj, "Jiner"));
				list.add(cSaleManBaobiao);
			}
		} catch (Exception e) {
		}
		return list;
	}
}
