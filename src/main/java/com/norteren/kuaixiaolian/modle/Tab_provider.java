/*
 * Holds one supplier record as an int id plus twenty-three String fields covering names, codes,
 * contact numbers, address, an open-platform flag, last-change details and remarks, each behind a
 * getter and setter pair. Values that look numeric or yes/no, such as the remaining balance, the
 * open-platform flag and the change date, are stored as plain Strings, so their format is whatever
 * the caller wrote. The class implements Serializable, and every field is an int or a String, so
 * an instance can be written to an object stream as it stands.
 */
package com.norteren.kuaixiaolian.modle;

import java.io.Serializable;

/**
 * No constructor is declared, so a new supplier has provider_id 0 and every String field null
 * until set; setters neither trim nor validate what they store.
 */
public class Tab_provider implements Serializable{
	
	//供应商id 
	private int provider_id;
	//供应商名称 
	private String provider_name;
	//供应商联系人 
	private String provider_mainLink;
	//供应商编号 
	private String provider_code;
	//现在还剩的尾款 
	private String provider_nowSurplus;
	//供应商客户号 
	private String provider_custCode;
	//产品分类 
	private String provider_cate;
	//品牌 
	private String provider_brand;
	//网址 
	private String provider_website;
	//固定电话 
	private String provider_telephone;
	//手机号 
	private String provider_phone;
	//工号 
	private String provider_IDCode;
	//邮箱 
	private String provider_Email;
	//传真 
	private String provider_faxNum;
	//QQ号 
	private String provider_qqNum;
	//微信号 
	private String provider_WeChatNum;
	//省
	private String provider_Provence;
	//市
	private String provider_city;
	//邮编 
	private String provider_postcard;
	//详细地址 
	private String provider_address;
	//是否开通自助平台 
	private String provider_isOpenself;
	//记录修改人 
	private String provider_lastChangeMan;
	//记录修改时间 
	private String provider_lastChangeDate;
	//备注 
	private String provider_remarks;
	
	
	/**
	 * Returns 0 for a supplier whose id was never set, so a caller can't use null here to tell a
	 * new record from a stored one as it could with the String fields.
	 */
	public int getProvider_id() {
		return provider_id;
	}
	public void setProvider_id(int provider_id) {
		this.provider_id = provider_id;
	}
	public String getProvider_name() {
		return provider_name;
	}
	public void setProvider_name(String provider_name) {
		this.provider_name = provider_name;
	}
	public String getProvider_mainLink() {
		return provider_mainLink;
	}
	public void setProvider_mainLink(String provider_mainLink) {
		this.provider_mainLink = provider_mainLink;
	}
	public String getProvider_code() {
		return provider_code;
	}
	public void setProvider_code(String provider_code) {
		this.provider_code = provider_code;
	}
	/**
	 * The remaining balance is a String, so any arithmetic on it needs a parse by the caller, and
	 * a null or non-numeric value would fail at that parse, not here.
	 */
	public String getProvider_nowSurplus() {
		return provider_nowSurplus;
	}
	public void setProvider_nowSurplus(String provider_nowSurplus) {
		this.provider_nowSurplus = provider_nowSurplus;
	}
	public String getProvider_custCode() {
		return provider_custCode;
	}
	public void setProvider_custCode(String provider_custCode) {
		this.provider_custCode = provider_custCode;
	}
	public String getProvider_cate() {
		return provider_cate;
	}
	public void setProvider_cate(String provider_cate) {
		this.provider_cate = provider_cate;
	}
	public String getProvider_brand() {
		return provider_brand;
	}
	public void setProvider_brand(String provider_brand) {
		this.provider_brand = provider_brand;
	}
	public String getProvider_website() {
		return provider_website;
	}
	public void setProvider_website(String provider_website) {
		this.provider_website = provider_website;
	}
	public String getProvider_telephone() {
		return provider_telephone;
	}
	public void setProvider_telephone(String provider_telephone) {
		this.provider_telephone = provider_telephone;
	}
	public String getProvider_phone() {
		return provider_phone;
	}
	public void setProvider_phone(String provider_phone) {
		this.provider_phone = provider_phone;
	}
	public String getProvider_IDCode() {
		return provider_IDCode;
	}
	public void setProvider_IDCode(String provider_IDCode) {
		this.provider_IDCode = provider_IDCode;
	}
	public String getProvider_Email() {
		return provider_Email;
	}
	public void setProvider_Email(String provider_Email) {
		this.provider_Email = provider_Email;
	}
	public String getProvider_faxNum() {
		return provider_faxNum;
	}
	public void setProvider_faxNum(String provider_faxNum) {
		this.provider_faxNum = provider_faxNum;
	}
	public String getProvider_qqNum() {
		return provider_qqNum;
	}
	public void setProvider_qqNum(String provider_qqNum) {
		this.provider_qqNum = provider_qqNum;
	}
	public String getProvider_WeChatNum() {
		return provider_WeChatNum;
	}
	public void setProvider_WeChatNum(String provider_WeChatNum) {
		this.provider_WeChatNum = provider_WeChatNum;
	}
	public String getProvider_Provence() {
		return provider_Provence;
	}
	public void setProvider_Provence(String provider_Provence) {
		this.provider_Provence = provider_Provence;
	}
	public String getProvider_city() {
		return provider_city;
	}
	public void setProvider_city(String provider_city) {
		this.provider_city = provider_city;
	}
	public String getProvider_postcard() {
		return provider_postcard;
	}
	public void setProvider_postcard(String provider_postcard) {
		this.provider_postcard = provider_postcard;
	}
	public String getProvider_address() {
		return provider_address;
	}
	public void setProvider_address(String provider_address) {
		this.provider_address = provider_address;
	}
	/**
	 * The open-platform flag is free text: this class defines no values for yes or no, so what a
	 * stored value means is left to the code that reads it.
	 */
	public String getProvider_isOpenself() {
		return provider_isOpenself;
	}
	public void setProvider_isOpenself(String provider_isOpenself) {
		this.provider_isOpenself = provider_isOpenself;
	}
	public String getProvider_lastChangeMan() {
		return provider_lastChangeMan;
	}
	public void setProvider_lastChangeMan(String provider_lastChangeMan) {
		this.provider_lastChangeMan = provider_lastChangeMan;
	}
	/**
	 * The last-change date is kept as a String and no setter here updates it on its own; whoever
	 * edits the record sets it along with setProvider_lastChangeMan.
	 */
	public String getProvider_lastChangeDate() {
		return provider_lastChangeDate;
	}
	public void setProvider_lastChangeDate(String provider_lastChangeDate) {
		this.provider_lastChangeDate = provider_lastChangeDate;
	}
	public String getProvider_remarks() {
		return provider_remarks;
	}
	public void setProvider_remarks(String provider_remarks) {
		this.provider_remarks = provider_remarks;
	}
	
}
