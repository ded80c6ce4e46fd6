/*
 * A plain data holder for one record keyed by retailList_id, with twenty fields set and read
 * through matching get/set pairs. No method reads any field other than its own, so the accessors
 * share no state and may be called in any order. The class does no validation, conversion or
 * calculation: what a setter stores is exactly what the getter returns.
 */
package com.norteren.kuaixiaolian.modle;

import java.io.Serializable;

/**
 * Serializable is declared without an explicit serialVersionUID, so the runtime derives one from
 * the class shape. Adding, removing or retyping any field changes that value, and instances
 * serialized before the change then fail to deserialize with InvalidClassException.
 */
public class Tab_retailList implements Serializable {
    /**
     * This is the only int field, so it starts at 0 on a new instance. The getter alone cannot
     * tell a stored 0 from a value that was never set.
     */
    private int retailList_id;
    /**
     * Every field from here down is a String that defaults to null, including names that look like
     * amounts or dates. Nothing here parses or checks a format, so a caller converting one must
     * handle both null and unparsable text.
     */
    private String retailList_purcUnit;
    private String retailList_saleDate;
    private String retailList_listRemarks;
    private String retailList_saleMan;
    private String retailList_saleMoney;
    private String retailList_discountMoney;
    private String retailList_ettStyle;
    private String retailList_lastSurplus;
    private String retailList_applyToGood;
    private String retailList_listNum;
    private String retailList_applyDepot;
    private String retailList_applyDate;
    private String retailList_applyMan;
    private String retailList_listState;
    private String retailList_lastChangeDate;
    private String retailList_lastChangeMan;
    private String retailList_check;
    private String retailList_checkMan;
    private String retailList_remarks;

    public int getRetailList_id() {
        return retailList_id;
    }

    /**
     * Any int is stored as given, including negative values and 0.
     */
    public void setRetailList_id(int retailList_id) {
        this.retailList_id = retailList_id;
    }

    public String getRetailList_purcUnit() {
        return retailList_purcUnit;
    }

    public void setRetailList_purcUnit(String retailList_purcUnit) {
        this.retailList_purcUnit = retailList_purcUnit;
    }

    public String getRetailList_saleDate() {
        return retailList_saleDate;
    }

    public void setRetailList_saleDate(String retailList_saleDate) {
        this.retailList_saleDate = retailList_saleDate;
    }

    public String getRetailList_listRemarks() {
        return retailList_listRemarks;
    }

    public void setRetailList_listRemarks(String retailList_listRemarks) {
        this.retailList_listRemarks = retailList_listRemarks;
    }

    public String getRetailList_saleMan() {
        return retailList_saleMan;
    }

    public void setRetailList_saleMan(String retailList_saleMan) {
        this.retailList_saleMan = retailList_saleMan;
    }

    public String getRetailList_saleMoney() {
        return retailList_saleMoney;
    }

    /**
     * The text is kept verbatim: "12.50" stays the String "12.50" and becomes a number only when a
     * caller parses it. Arithmetic with retailList_discountMoney or retailList_lastSurplus has to
     * happen outside this class.
     */
    public void setRetailList_saleMoney(String retailList_saleMoney) {
        this.retailList_saleMoney = retailList_saleMoney;
    }

    public String getRetailList_discountMoney() {
        return retailList_discountMoney;
    }

    public void setRetailList_discountMoney(String retailList_discountMoney) {
        this.retailList_discountMoney = retailList_discountMoney;
    }

    public String getRetailList_ettStyle() {
        return retailList_ettStyle;
    }

    public void setRetailList_ettStyle(String retailList_ettStyle) {
        this.retailList_ettStyle = retailList_ettStyle;
    }

    public String getRetailList_lastSurplus() {
        return retailList_lastSurplus;
    }

    public void setRetailList_lastSurplus(String retailList_lastSurplus) {
        this.retailList_lastSurplus = retailList_lastSurplus;
    }

    public String getRetailList_applyToGood() {
        return retailList_applyToGood;
    }

    public void setRetailList_applyToGood(String retailList_applyToGood) {
        this.retailList_applyToGood = retailList_applyToGood;
    }

    public String getRetailList_listNum() {
        return retailList_listNum;
    }

    public void setRetailList_listNum(String retailList_listNum) {
        this.retailList_listNum = retailList_listNum;
    }

    public String getRetailList_applyDepot() {
        return retailList_applyDepot;
    }

    public void setRetailList_applyDepot(String retailList_applyDepot) {
        this.retailList_applyDepot = retailList_applyDepot;
    }

    public String getRetailList_applyDate() {
        return retailList_applyDate;
    }

    public void setRetailList_applyDate(String retailList_applyDate) {
        this.retailList_applyDate = retailList_applyDate;
    }

    public String getRetailList_applyMan() {
        return retailList_applyMan;
    }

    public void setRetailList_applyMan(String retailList_applyMan) {
        this.retailList_applyMan = retailList_applyMan;
    }

    public String getRetailList_listState() {
        return retailList_listState;
    }

    /**
     * State-like fields such as this one and retailList_check are Strings rather than booleans or
     * enums, so any text can be stored and comparisons must use equals rather than ==.
     */
    public void setRetailList_listState(String retailList_listState) {
        this.retailList_listState = retailList_listState;
    }

    public String getRetailList_lastChangeDate() {
        return retailList_lastChangeDate;
    }

    public void setRetailList_lastChangeDate(String retailList_lastChangeDate) {
        this.retailList_lastChangeDate = retailList_lastChangeDate;
    }

    public String getRetailList_lastChangeMan() {
        return retailList_lastChangeMan;
    }

    public void setRetailList_lastChangeMan(String retailList_lastChangeMan) {
        this.retailList_lastChangeMan = retailList_lastChangeMan;
    }

    public String getRetailList_check() {
        return retailList_check;
    }

    public void setRetailList_check(String retailList_check) {
        this.retailList_check = retailList_check;
    }

    public String getRetailList_checkMan() {
        return retailList_checkMan;
    }

    public void setRetailList_checkMan(String retailList_checkMan) {
        this.retailList_checkMan = retailList_checkMan;
    }

    public String getRetailList_remarks() {
        return retailList_remarks;
    }

    /**
     * Like every setter here, it returns void and accepts null, which simply replaces the previous
     * value.
     */
    public void setRetailList_remarks(String retailList_remarks) {
        this.retailList_remarks = retailList_remarks;
    }
}
