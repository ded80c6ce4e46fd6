/*
 * A mutable record for one sale list, identified by saleList_id, uid and saleList_LSN. It holds
 * money, count, stock-out, delivery, print and check fields, each behind its own get/set pair.
 * Four fields start with fixed String defaults and all others start as null or 0. No accessor
 * touches another field, so no call order is required, and no value is derived from another.
 */
package com.norteren.kuaixiaolian.modle;

/**
 * 门店销货单
 */
public class Tab_saleList {
    private String mark_time;//标籤時間戳
    /**
     * This int defaults to 0, while uid and every String without an initializer default to null.
     */
    private int saleList_id;
    private String uid;
    private String saleList_LSN;//销货单号
    private String saleList_productName;
    private String saleList_productNum;
    private String saleList_companyName;//单位名称
    private String saleList_outDepot;
    private String saleList_saleMan;//销货人
    private String saleList_saleDate;//销货日期
    /**
     * Money and count fields are Strings, and no totals are kept in step. Setting
     * saleList_totalMoney to "100" leaves saleList_nowRece, saleList_arrearsMoney and
     * saleList_realMoney exactly as they were.
     */
    private String saleList_totalMoney;
    private String saleList_totalCount;
    private String saleList_receLimit;//期限值
    private String saleList_nowRece;//本单应收
    private String saleList_arrearsMoney;
    private String saleList_nowArrears;
    private String saleList_advance;//本单预收
    private String saleList_discount;
    private String saleList_mort;
    private String saleList_agio;
    private String saleList_gross;
    private String saleList_integrtal;//积分
    private String saleList_deduBrand;

    private String saleList_outDepotMan;//出库人
    private String saleList_sendMan;
    private String saleList_inspState;
    private String saleList_sendMoney;
    private String saleList_inspDate;
    private String saleList_geneOutList;
    private String saleList_sendState;
    private String saleList_pickState;
    private String saleList_printState;
    private String saleList_printCount;
    /**
     * Each new instance reports "0" here rather than null. Passing null to the setter removes that
     * default.
     */
    private String saleList_saleStyle = "0";//销售类型
    /**
     * "false" is text, not a boolean. Boolean.parseBoolean returns false for it, and also for any
     * other text except a case-insensitive "true", so a typo silently reads as false.
     */
    private String saleList_payState = "false";
    private String saleList_settStyle;
    /**
     * This one starts as "true", the opposite of saleList_payState and isSuccess. A caller that
     * never sets it will read "true".
     */
    private String saleList_isReturn = "true";
    private String saleList_check;
    private String saleList_checkMan;
    private String saleList_remarks;
    /**
     * This default is "false". Under JavaBeans naming, the accessor pair getIsSuccess/setIsSuccess
     * exposes a property named isSuccess rather than success.
     */
    private String isSuccess = "false";
    private String saleList_realMoney;//本单实收

    public String getSaleList_realMoney() {
        return saleList_realMoney;
    }

    public void setSaleList_realMoney(String saleList_realMoney) {
        this.saleList_realMoney = saleList_realMoney;
    }

    public String getIsSuccess() {
        return isSuccess;
    }

    public void setIsSuccess(String isSuccess) {
        this.isSuccess = isSuccess;
    }

    public String getMark_time() {
        return mark_time;
    }

    public void setMark_time(String mark_time) {
        this.mark_time = mark_time;
    }

    public int getSaleList_id() {
        return saleList_id;
    }

    public void setSaleList_id(int saleList_id) {
        this.saleList_id = saleList_id;
    }

    public String getUid() {
        return uid;
    }

    public void setUid(String uid) {
        this.uid = uid;
    }

    public String getSaleList_LSN() {
        return saleList_LSN;
    }

    public void setSaleList_LSN(String saleList_LSN) {
        this.saleList_LSN = saleList_LSN;
    }

    public String getSaleList_productName() {
        return saleList_productName;
    }

    public void setSaleList_productName(String saleList_productName) {
        this.saleList_productName = saleList_productName;
    }

    public String getSaleList_productNum() {
        return saleList_productNum;
    }

    public void setSaleList_productNum(String saleList_productNum) {
        this.saleList_productNum = saleList_productNum;
    }

    public String getSaleList_companyName() {
        return saleList_companyName;
    }

    public void setSaleList_companyName(String saleList_companyName) {
        this.saleList_companyName = saleList_companyName;
    }

    public String getSaleList_outDepot() {
        return saleList_outDepot;
    }

    public void setSaleList_outDepot(String saleList_outDepot) {
        this.saleList_outDepot = saleList_outDepot;
    }

    public String getSaleList_saleMan() {
        return saleList_saleMan;
    }

    public void setSaleList_saleMan(String saleList_saleMan) {
        this.saleList_saleMan = saleList_saleMan;
    }

    public String getSaleList_saleDate() {
        return saleList_saleDate;
    }

    public void setSaleList_saleDate(String saleList_saleDate) {
        this.saleList_saleDate = saleList_saleDate;
    }

    public String getSaleList_totalMoney() {
        return saleList_totalMoney;
    }

    public void setSaleList_totalMoney(String saleList_totalMoney) {
        this.saleList_totalMoney = saleList_totalMoney;
    }

    public String getSaleList_totalCount() {
        return saleList_totalCount;
    }

    public void setSaleList_totalCount(String saleList_totalCount) {
        this.saleList_totalCount = saleList_totalCount;
    }

    public String getSaleList_receLimit() {
        return saleList_receLimit;
    }

    public void setSaleList_receLimit(String saleList_receLimit) {
        this.saleList_receLimit = saleList_receLimit;
    }

    public String getSaleList_nowRece() {
        return saleList_nowRece;
    }

    public void setSaleList_nowRece(String saleList_nowRece) {
        this.saleList_nowRece = saleList_nowRece;
    }

    /**
     * This getter is separated from its setter further down by the saleList_nowArrears and
     * saleList_advance accessors. Placement has no effect, but a rename must change both methods
     * so they still form one property pair.
     */
    public String getSaleList_arrearsMoney() {
        return saleList_arrearsMoney;
    }

    public String getSaleList_nowArrears() {
        return saleList_nowArrears;
    }

    public void setSaleList_nowArrears(String saleList_nowArrears) {
        this.saleList_nowArrears = saleList_nowArrears;
    }

    public String getSaleList_advance() {
        return saleList_advance;
    }

    public void setSaleList_advance(String saleList_advance) {
        this.saleList_advance = saleList_advance;
    }

    public void setSaleList_arrearsMoney(String saleList_arrearsMoney) {
        this.saleList_arrearsMoney = saleList_arrearsMoney;
    }

    public String getSaleList_discount() {
        return saleList_discount;
    }

    public void setSaleList_discount(String saleList_discount) {
        this.saleList_discount = saleList_discount;
    }

    public String getSaleList_mort() {
        return saleList_mort;
    }

    public void setSaleList_mort(String saleList_mort) {
        this.saleList_mort = saleList_mort;
    }

    public String getSaleList_agio() {
        return saleList_agio;
    }

    public void setSaleList_agio(String saleList_agio) {
        this.saleList_agio = saleList_agio;
    }

    public String getSaleList_gross() {
        return saleList_gross;
    }

    public void setSaleList_gross(String saleList_gross) {
        this.saleList_gross = saleList_gross;
    }

    /**
     * Accessor names follow the field spelling exactly. Renaming them changes the property name
     * that reflection-based tools derive from the methods.
     */
    public String getSaleList_integrtal() {
        return saleList_integrtal;
    }

    public void setSaleList_integrtal(String saleList_integrtal) {
        this.saleList_integrtal = saleList_integrtal;
    }

    public String getSaleList_deduBrand() {
        return saleList_deduBrand;
    }

    public void setSaleList_deduBrand(String saleList_deduBrand) {
        this.saleList_deduBrand = saleList_deduBrand;
    }

    public String getSaleList_outDepotMan() {
        return saleList_outDepotMan;
    }

    public void setSaleList_outDepotMan(String saleList_outDepotMan) {
        this.saleList_outDepotMan = saleList_outDepotMan;
    }

    public String getSaleList_sendMan() {
        return saleList_sendMan;
    }

    public void setSaleList_sendMan(String saleList_sendMan) {
        this.saleList_sendMan = saleList_sendMan;
    }

    public String getSaleList_inspState() {
        return saleList_inspState;
    }

    public void setSaleList_inspState(String saleList_inspState) {
        this.saleList_inspState = saleList_inspState;
    }

    public String getSaleList_sendMoney() {
        return saleList_sendMoney;
    }

    public void setSaleList_sendMoney(String saleList_sendMoney) {
        this.saleList_sendMoney = saleList_sendMoney;
    }

    public String getSaleList_inspDate() {
        return saleList_inspDate;
    }

    public void setSaleList_inspDate(String saleList_inspDate) {
        this.saleList_inspDate = saleList_inspDate;
    }

    public String getSaleList_geneOutList() {
        return saleList_geneOutList;
    }

    public void setSaleList_geneOutList(String saleList_geneOutList) {
        this.saleList_geneOutList = saleList_geneOutList;
    }

    public String getSaleList_sendState() {
        return saleList_sendState;
    }

    public void setSaleList_sendState(String saleList_sendState) {
        this.saleList_sendState = saleList_sendState;
    }

    public String getSaleList_pickState() {
        return saleList_pickState;
    }

    public void setSaleList_pickState(String saleList_pickState) {
        this.saleList_pickState = saleList_pickState;
    }

    public String getSaleList_printState() {
        return saleList_printState;
    }

    public void setSaleList_printState(String saleList_printState) {
        this.saleList_printState = saleList_printState;
    }

    /**
     * The count is a String with no increment helper. Raising it means parsing and formatting
     * again, for example "2" to 3 and back to "3", and a null or empty value would make
     * Integer.parseInt throw.
     */
    public String getSaleList_printCount() {
        return saleList_printCount;
    }

    public void setSaleList_printCount(String saleList_printCount) {
        this.saleList_printCount = saleList_printCount;
    }

    public String getSaleList_saleStyle() {
        return saleList_saleStyle;
    }

    public void setSaleList_saleStyle(String saleList_saleStyle) {
        this.saleList_saleStyle = saleList_saleStyle;
    }

    public String getSaleList_payState() {
        return saleList_payState;
    }

    public void setSaleList_payState(String saleList_payState) {
        this.saleList_payState = saleList_payState;
    }

    public String getSaleList_settStyle() {
        return saleList_settStyle;
    }

    public void setSaleList_settStyle(String saleList_settStyle) {
        this.saleList_settStyle = saleList_settStyle;
    }

    public String getSaleList_isReturn() {
        return saleList_isReturn;
    }

    /**
     * Any String is accepted, so the "true" default can be replaced by null or by text that is
     * neither "true" nor "false".
     */
    public void setSaleList_isReturn(String saleList_isReturn) {
        this.saleList_isReturn = saleList_isReturn;
    }

    public String getSaleList_check() {
        return saleList_check;
    }

    public void setSaleList_check(String saleList_check) {
        this.saleList_check = saleList_check;
    }

    public String getSaleList_checkMan() {
        return saleList_checkMan;
    }

    public void setSaleList_checkMan(String saleList_checkMan) {
        this.saleList_checkMan = saleList_checkMan;
    }

    public String getSaleList_remarks() {
        return saleList_remarks;
    }

    /**
     * This is the last accessor pair. The class defines no equals, hashCode or toString, so
     * instances compare by identity.
     */
    public void setSaleList_remarks(String saleList_remarks) {
        this.saleList_remarks = saleList_remarks;
    }


}
