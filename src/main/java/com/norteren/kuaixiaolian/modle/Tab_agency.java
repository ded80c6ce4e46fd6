/*
 * Holds one service-agency record as plain mutable state: a numeric local id and string fields for
 * name, short code, contacts, phone numbers, office, path, last-change details, remarks and a top
 * flag. Each field is read and written only through its own getter and setter, which copy the
 * value in or out with no checks, conversion or defaults, so callers decide every format.
 */
package com.norteren.kuaixiaolian.modle;

/**
 * 进销存服务机构bean类
 * 
 */

public class Tab_agency {
	/**
	 * Primitive int, so a record whose id was never set reports 0 rather than null; all other
	 * fields start as null.
	 */
	private int agency_Id;
	private String agency_name;//机构名称
	private String agency_code;//机构简码 
	/**
	 * Kept as text rather than boolean; nothing here limits which strings mean yes or no, so
	 * readers and writers must agree on the values.
	 */
	private String agency_isAgency;//是否机构
	private String agency_system;//所属系统
	private String agency_contacts;//联系人
	private String agency_telephone;//联系电话
	private String agency_fax;//传真
	private String agency_phoneNum;//手机号
	private String agency_office;//办公室
	private String agency_path;//URL
	/**
	 * Dates are stored as raw strings, so no parsing or format check happens here and an unset
	 * date reads as null.
	 */
	private String agency_changeDate;//上次修改日期 
	private String agency_changeMan;//上次修改人
	private String agency_remarks;//备注
	/**
	 * Another text flag; its setter accepts any string, including empty or null.
	 */
	private String agency_top;//置顶
	/**
	 * Has no documented meaning in this class; the value only passes through its getter and
	 * setter.
	 */
	private String uid;
	private String mark_time;
	
	public String getMark_time() {
		return mark_time;
	}
	public void setMark_time(String mark_time) {
		this.mark_time = mark_time;
	}
	public int getAgency_Id() {
		return agency_Id;
	}
	public void setAgency_Id(int agency_Id) {
		this.agency_Id = agency_Id;
	}
	public String getUid() {
		return uid;
	}
	public void setUid(String uid) {
		this.uid = uid;
	}
	public String getAgency_name() {
		return agency_name;
	}
	public void setAgency_name(String agency_name) {
		this.agency_name = agency_name;
	}
	public String getAgency_code() {
		return agency_code;
	}
	public void setAgency_code(String agency_code) {
		this.agency_code = agency_code;
	}
	public String getAgency_isAgency() {
		return agency_isAgency;
	}
	public void setAgency_isAgency(String agency_isAgency) {
		this.agency_isAgency = agency_isAgency;
	}
	public String getAgency_system() {
		return agency_system;
	}
	public void setAgency_system(String agency_system) {
		this.agency_system = agency_system;
	}
	public String getAgency_contacts() {
		return agency_contacts;
	}
	public void setAgency_contacts(String agency_contacts) {
		this.agency_contacts = agency_contacts;
	}
	public String getAgency_telephone() {
		return agency_telephone;
	}
	public void setAgency_telephone(String agency_telephone) {
		this.agency_telephone = agency_telephone;
	}
	public String getAgency_fax() {
		return agency_fax;
	}
	public void setAgency_fax(String agency_fax) {
		this.agency_fax = agency_fax;
	}
	public String getAgency_phoneNum() {
		return agency_phoneNum;
	}
	public void setAgency_phoneNum(String agency_phoneNum) {
		this.agency_phoneNum = agency_phoneNum;
	}
	public String getAgency_office() {
		return agency_office;
	}
	public void setAgency_office(String agency_office) {
		this.agency_office = agency_office;
	}
	public String getAgency_path() {
		return agency_path;
	}
	public void setAgency_path(String agency_path) {
		this.agency_path = agency_path;
	}
	public String getAgency_changeDate() {
		return agency_changeDate;
	}
	public void setAgency_changeDate(String agency_changeDate) {
		this.agency_changeDate = agency_changeDate;
	}
	public String getAgency_changeMan() {
		return agency_changeMan;
	}
	public void setAgency_changeMan(String agency_changeMan) {
		this.agency_changeMan = agency_changeMan;
	}
	public String getAgency_remarks() {
		return agency_remarks;
	}
	public void setAgency_remarks(String agency_remarks) {
		this.agency_remarks = agency_remarks;
	}
	public String getAgency_top() {
		return agency_top;
	}
	public void setAgency_top(String agency_top) {
		this.agency_top = agency_top;
	}
	
	
	
	
	
}
