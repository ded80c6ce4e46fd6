/*
 * Holds one product line of an outbound-stock document as a plain bean with a getter and setter
 * per field and no logic between them. Price, count, subtotal and dates are all Strings, so no
 * arithmetic or format check happens here; a line with outSinglePri "2.50" and outCount "4" keeps
 * whatever subtotal was set, not "10.00" unless a caller stores it. None of the fields is typed as
 * a reference to Tab_outDepot, so pairing lines with a header is done outside this class. It is
 * Serializable with no declared serialVersionUID, so field changes alter the derived one.
 */
package com.norteren.kuaixiaolian.modle;

import java.io.Serializable;

/*
 * 出库信息表
 */
public class Tab_outDepotInfo implements Serializable{

	/**
	 * A primitive int that reads 0 until setOutDepotInfo_id is called.
	 */
	private int outDepotInfo_id;							// 出库详情id
	private String outDepotInfo_listName;                	// 单据名称
	private String outDepotInfo_prodName;            		// 出库产品名称
	private String outDepotInfo_prodUnit;            		// 单位
	private String outDepotInfo_prodCode;            		// 条形码
	private String outDepotInfo_outSinglePri;           	// 单价
	/**
	 * Independent of outSinglePri and outCount: setting either of those leaves this value
	 * untouched, so callers must keep the three consistent.
	 */
	private String outDepotInfo_subtotal;          			// 金额
	private String outDepotInfo_prodSpec;            		// 规格
	/**
	 * Held as text, so a count such as "3" must be parsed before any sum and a non-numeric value
	 * is stored without complaint.
	 */
	private String outDepotInfo_outCount;            		// 出库数目
	/**
	 * Any String or null is accepted; the class gives the gift marker no fixed set of values.
	 */
	private String outDepotInfo_gift;                		// 赠品
	private String outDepotInfo_payDate;            		// 付款日期

	private String outDepotInfo_prodRemarks;				// 备注
	public int getOutDepotInfo_id() {
		return outDepotInfo_id;
	}
	public void setOutDepotInfo_id(int outDepotInfo_id) {
		this.outDepotInfo_id = outDepotInfo_id;
	}
	public String getOutDepotInfo_listName() {
		return outDepotInfo_listName;
	}
	public void setOutDepotInfo_listName(String outDepotInfo_listName) {
		this.outDepotInfo_listName = outDepotInfo_listName;
	}
	public String getOutDepotInfo_prodName() {
		return outDepotInfo_prodName;
	}
	public void setOutDepotInfo_prodName(String outDepotInfo_prodName) {
		this.outDepotInfo_prodName = outDepotInfo_prodName;
	}
	public String getOutDepotInfo_prodUnit() {
		return outDepotInfo_prodUnit;
	}
	public void setOutDepotInfo_prodUnit(String outDepotInfo_prodUnit) {
		this.outDepotInfo_prodUnit = outDepotInfo_prodUnit;
	}
	public String getOutDepotInfo_prodCode() {
		return outDepotInfo_prodCode;
	}
	public void setOutDepotInfo_prodCode(String outDepotInfo_prodCode) {
		this.outDepotInfo_prodCode = outDepotInfo_prodCode;
	}
	public String getOutDepotInfo_outSinglePri() {
		return outDepotInfo_outSinglePri;
	}
	public void setOutDepotInfo_outSinglePri(String outDepotInfo_outSinglePri) {
		this.outDepotInfo_outSinglePri = outDepotInfo_outSinglePri;
	}
	public String getOutDepotInfo_subtotal() {
		return outDepotInfo_subtotal;
	}
	public void setOutDepotInfo_subtotal(String outDepotInfo_subtotal) {
		this.outDepotInfo_subtotal = outDepotInfo_subtotal;
	}
	public String getOutDepotInfo_prodSpec() {
		return outDepotInfo_prodSpec;
	}
	public void setOutDepotInfo_prodSpec(String outDepotInfo_prodSpec) {
		this.outDepotInfo_prodSpec = outDepotInfo_prodSpec;
	}
	public String getOutDepotInfo_outCount() {
		return outDepotInfo_outCount;
	}
	public void setOutDepotInfo_outCount(String outDepotInfo_outCount) {
		this.outDepotInfo_outCount = outDepotInfo_outCount;
	}
	public String getOutDepotInfo_gift() {
		return outDepotInfo_gift;
	}
	public void setOutDepotInfo_gift(String outDepotInfo_gift) {
		this.outDepotInfo_gift = outDepotInfo_gift;
	}
	public String getOutDepotInfo_payDate() {
		return outDepotInfo_payDate;
	}
	public void setOutDepotInfo_payDate(String outDepotInfo_payDate) {
		this.outDepotInfo_payDate = outDepotInfo_payDate;
	}
	public String getOutDepotInfo_prodRemarks() {
		return outDepotInfo_prodRemarks;
	}
	public void setOutDepotInfo_prodRemarks(String outDepotInfo_prodRemarks) {
		this.outDepotInfo_prodRemarks = outDepotInfo_prodRemarks;
	}
	
}
