/*
 * A mutable record for one receipt entry, keyed by _id and uid, holding list number, amounts,
 * payment details and last-change information. Each field has one get/set pair that touches only
 * that field, so no call order matters. Nothing is computed here: no amount is derived from
 * another.
 */
package com.norteren.kuaixiaolian.modle;

/**
 * 门店应收管理
 */
public class Tab_saleRece {
    /**
     * This int defaults to 0. Its accessors get_id and set_id make JavaBeans introspection report
     * a property named _id.
     */
    private int _id;
    private String uid;
    /**
     * A plain String with no format check, defaulting to null like every other String field here.
     */
    private String saleRace_listNum;
    private String saleRace_lastSurplus;
    /**
     * Amounts are stored as independent Strings. Setting saleRace_receAmount to "100" and
     * saleRace_returnAmount to "20" does not make saleRace_realRece "80"; it keeps whatever was
     * last set.
     */
    private String saleRace_receAmount;//收款金额
    private String saleRace_returnAmount;//退款金额
    private String saleRace_realRece;//实收金额
    private String saleRace_companyName;//单位名称
    private String saleRace_brand;
    private String saleRace_receDate;//收款日期
    private String saleRace_receAccount;//收款帐户
    private String saleRace_receMan;//收款人
    private String saleRace_arrearsStyle;
    private String saleRace_receStyle;//收款方式
    private String saleRace_discountStyle;
    /**
     * The discount amount is not applied to any other amount field.
     */
    private String saleRace_discountMoney;
    private String saleRace_lastChangeDate;//最后更改日期
    private String saleRace_lastChangeMan;//最后更改人
    private String saleRace_remarks;//备注

    /**
     * These accessors come before those for fields declared earlier. Declaration order has no
     * effect on behaviour.
     */
    public String getSaleRace_companyName() {
        return saleRace_companyName;
    }

    public void setSaleRace_companyName(String saleRace_companyName) {
        this.saleRace_companyName = saleRace_companyName;
    }

    public String getUid() {
        return uid;
    }

    public void setUid(String uid) {
        this.uid = uid;
    }

    public int get_id() {
        return _id;
    }

    public void set_id(int _id) {
        this._id = _id;
    }

    public String getSaleRace_listNum() {
        return saleRace_listNum;
    }

    public void setSaleRace_listNum(String saleRace_listNum) {
        this.saleRace_listNum = saleRace_listNum;
    }

    public String getSaleRace_lastSurplus() {
        return saleRace_lastSurplus;
    }

    public void setSaleRace_lastSurplus(String saleRace_lastSurplus) {
        this.saleRace_lastSurplus = saleRace_lastSurplus;
    }

    public String getSaleRace_receAmount() {
        return saleRace_receAmount;
    }

    public void setSaleRace_receAmount(String saleRace_receAmount) {
        this.saleRace_receAmount = saleRace_receAmount;
    }

    public String getSaleRace_returnAmount() {
        return saleRace_returnAmount;
    }

    public void setSaleRace_returnAmount(String saleRace_returnAmount) {
        this.saleRace_returnAmount = saleRace_returnAmount;
    }

    public String getSaleRace_realRece() {
        return saleRace_realRece;
    }

    public void setSaleRace_realRece(String saleRace_realRece) {
        this.saleRace_realRece = saleRace_realRece;
    }

    public String getSaleRace_brand() {
        return saleRace_brand;
    }

    public void setSaleRace_brand(String saleRace_brand) {
        this.saleRace_brand = saleRace_brand;
    }

    public String getSaleRace_receDate() {
        return saleRace_receDate;
    }

    public void setSaleRace_receDate(String saleRace_receDate) {
        this.saleRace_receDate = saleRace_receDate;
    }

    public String getSaleRace_receAccount() {
        return saleRace_receAccount;
    }

    public void setSaleRace_receAccount(String saleRace_receAccount) {
        this.saleRace_receAccount = saleRace_receAccount;
    }

    public String getSaleRace_receMan() {
        return saleRace_receMan;
    }

    public void setSaleRace_receMan(String saleRace_receMan) {
        this.saleRace_receMan = saleRace_receMan;
    }

    public String getSaleRace_arrearsStyle() {
        return saleRace_arrearsStyle;
    }

    public void setSaleRace_arrearsStyle(String saleRace_arrearsStyle) {
        this.saleRace_arrearsStyle = saleRace_arrearsStyle;
    }

    public String getSaleRace_receStyle() {
        return saleRace_receStyle;
    }

    public void setSaleRace_receStyle(String saleRace_receStyle) {
        this.saleRace_receStyle = saleRace_receStyle;
    }

    public String getSaleRace_discountStyle() {
        return saleRace_discountStyle;
    }

    public void setSaleRace_discountStyle(String saleRace_discountStyle) {
        this.saleRace_discountStyle = saleRace_discountStyle;
    }

    public String getSaleRace_discountMoney() {
        return saleRace_discountMoney;
    }

    public void setSaleRace_discountMoney(String saleRace_discountMoney) {
        this.saleRace_discountMoney = saleRace_discountMoney;
    }

    public String getSaleRace_lastChangeDate() {
        return saleRace_lastChangeDate;
    }

    public void setSaleRace_lastChangeDate(String saleRace_lastChangeDate) {
        this.saleRace_lastChangeDate = saleRace_lastChangeDate;
    }

    public String getSaleRace_lastChangeMan() {
        return saleRace_lastChangeMan;
    }

    public void setSaleRace_lastChangeMan(String saleRace_lastChangeMan) {
        this.saleRace_lastChangeMan = saleRace_lastChangeMan;
    }

    public String getSaleRace_remarks() {
        return saleRace_remarks;
    }

    /**
     * Null or any text is stored as given, overwriting the previous remarks.
     */
    public void setSaleRace_remarks(String saleRace_remarks) {
        this.saleRace_remarks = saleRace_remarks;
    }
}
