/*
 * Holds one sold goods line (id, name, quantity sold, unit, amount) as strings and builds a list
 * of them from JSON array text. getList parses the text, reads five keys from each element through
 * CommonTool.getJsonString and appends one filled object per element in array order; values stay
 * unparsed strings, so any arithmetic on quantity or amount is left to callers.
 */
package com.norteren.kuaixiaolian.modle;

import com.norteren.kuaixiaolian.utils.CommonTool;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONObject;

public class BGoods {

    private String goodsId;// 商品编号
    private String goodsName;// 商品名字
    private String saleNum;// 销售数量
    private String goodsUnit;// 商品单位
    private String goodsprice;// 商品金额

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
     * The input must be a top-level JSON array; the name is read from the key "strName" and the
     * amount from "Jiner", not from keys that match the field names.
     */
    public static List<BGoods> getList(String res) {
        List<BGoods> list = new ArrayList<BGoods>();
        try {
            JSONArray arry = new JSONArray(res);
            if (arry != null && arry.length() > 0) {
                for (int i = 0; i < arry.length(); i++) {
                    BGoods modle = new BGoods();
                    JSONObject obj = arry.getJSONObject(i);
                    modle.setGoodsId(CommonTool.getJsonString(obj, "goodsId"));
                    modle.setGoodsName(CommonTool.getJsonString(obj, "strName"));
                    modle.setSaleNum(CommonTool.getJsonString(obj, "saleNum"));
                    modle.setGoodsUnit(CommonTool
                            .getJsonString(obj, "goodsUnit"));
                    modle.setGoodsprice(CommonTool.getJsonString(obj, "Jiner"));
                    list.add(modle);
                }
            }
        } catch (Exception ex) {

        }
        // Any exception, such as text that is not an array or an element that is not an object,
        // ends the loop and returns only the items added before it, so bad input gives an empty or
        // partial list instead of an error.
        return list;
    }

}
