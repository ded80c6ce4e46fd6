/*
 * Holds one customer record, nearly all as strings, and converts lists of such records to and from
 * JSON. getString writes a list as an object whose "list" array holds one JSON object per
 * customer, under wire keys that mostly differ from the field names. getList does the reverse for
 * an array named by the caller inside a response string. It builds a new customer per entry and
 * sets uid from MyApplication.getInstance().getUserId_2() instead of from the JSON. Only part of
 * the fields travel through either method, so fields such as customer_id, mark_time and
 * customer_invoice keep whatever the caller set.
 */
package com.norteren.kuaixiaolian.modle;

import com.norteren.kuaixiaolian.app.MyApplication;
import com.norteren.kuaixiaolian.utils.CommonTool;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * Figures such as balance, points and credit line are kept as strings, so they need parsing before
 * any arithmetic; every getter and setter stores and returns the value with no conversion or
 * checking.
 */
public class Tab_customer {
	/**
	 * The only int field, so it defaults to 0 rather than null; neither getString nor getList
	 * touches it.
	 */
	private int customer_id;
	private String customer_company;// 公司名称
	private String customer_linkMan;// 联系人
	private String customer_barCode;// 条码
	private String customer_simpleCode;
	/**
	 * Sent and read back under the key "customType".
	 */
	private String customer_cate;// 客户类型
	private String customer_level;// 客户等级
	private String customer_area;// 客户地区
	private String customer_telephone;// 固定电话
	private String customer_phone;// 手机号码
	private String customer_faxNum;// 传真号码
	private String customer_wechatNum;// 微信号
	private String customer_qqNum;// Q Q号
	private String customer_email;// 客户邮箱
	private String customer_website;// 客户网址
	private String customer_idCard;// 身份证
	private String customer_postcard;// 邮政编码
	private String customer_isSP_tracking;// 是否跟踪商品
	private String customer_nowArea;// 当前状态
	private String customer_priceSetting;// 价格设置
	private String customer_isOpenIntegral;// 是否启用积分
	private String customer_nowSurplus;// 当前余额
	private String customer_integral;// 客户积分
	private String customer_partrolCount;// 巡察数量
	private String customer_competitor;// 竞争对手
	private String customer_provideBrand;// 提供品牌
	private String customer_creditLine;// 信用额度
	private String customer_belongMan;// 所属业务员
	private String customer_isOpenSelf;// 是否是开放客户
	private String customer_lastChangeMan;// 最后一次改变人员
	private String customer_lastChangeDate;// 最后一次改变日期
	private String customer_remarks;// 备注
	/**
	 * Not read from JSON; getList fills it from the application instance for every record it
	 * builds.
	 */
	private String uid;// 用户id
	private String mark_time;// 拜访日期
	private String customer_agencyName;//代理商名称
	private String customer_invoice;//发票
	private String customer_provence;//省
	private String customer_city;//市
	private String customer_address;//客户地址
	/**
	 * Written by getString under "isSuccess" but never set by getList, so records built from JSON
	 * leave it null.
	 */
	private String isSuccess;
	
	/**
	 * Latitude and longitude are kept as strings and copied as they are in both directions under
	 * keys of the same name.
	 */
	private String latitude;
	private String longitude;
	
	public String getLatitude() {
		return latitude;
	}

	public void setLatitude(String latitude) {
		this.latitude = latitude;
	}
	
	public String getLongitude() {
		return longitude;
	}

	public void setLongitude(String longitude) {
		this.longitude = longitude;
	}

	public String getIsSuccess() {
		return isSuccess;
	}

	public void setIsSuccess(String isSuccess) {
		this.isSuccess = isSuccess;
	}

	public String getCustomer_address() {
		return customer_address;
	}

	public void setCustomer_address(String customer_address) {
		this.customer_address = customer_address;
	}

	public String getCustomer_agencyName() {
		return customer_agencyName;
	}

	public void setCustomer_agencyName(String customer_agencyName) {
		this.customer_agencyName = customer_agencyName;
	}

	public String getCustomer_provence() {
		return customer_provence;
	}

	public void setCustomer_provence(String customer_provence) {
		this.customer_provence = customer_provence;
	}

	public String getCustomer_city() {
		return customer_city;
	}

	public void setCustomer_city(String customer_city) {
		this.customer_city = customer_city;
	}

	public String getCustomer_invoice() {
		return customer_invoice;
	}

	public void setCustomer_invoice(String customer_invoice) {
		this.customer_invoice = customer_invoice;
	}

	public String getMark_time() {
		return mark_time;
	}

	public void setMark_time(String mark_time) {
		this.mark_time = mark_time;
	}

	public int getCustomer_id() {
		return customer_id;
	}

	public void setCustomer_id(int customer_id) {
		this.customer_id = customer_id;
	}

	public String getUid() {
		return uid;
	}

	public void setUid(String uid) {
		this.uid = uid;
	}

	public String getCustomer_company() {
		return customer_company;
	}

	public void setCustomer_company(String customer_company) {
		this.customer_company = customer_company;
	}

	public String getCustomer_linkMan() {
		return customer_linkMan;
	}

	public void setCustomer_linkMan(String customer_linkMan) {
		this.customer_linkMan = customer_linkMan;
	}

	public String getCustomer_barCode() {
		return customer_barCode;
	}

	public void setCustomer_barCode(String customer_barCode) {
		this.customer_barCode = customer_barCode;
	}

	public String getCustomer_simpleCode() {
		return customer_simpleCode;
	}

	public void setCustomer_simpleCode(String customer_simpleCode) {
		this.customer_simpleCode = customer_simpleCode;
	}

	public String getCustomer_cate() {
		return customer_cate;
	}

	public void setCustomer_cate(String customer_cate) {
		this.customer_cate = customer_cate;
	}

	public String getCustomer_level() {
		return customer_level;
	}

	public void setCustomer_level(String customer_level) {
		this.customer_level = customer_level;
	}

	public String getCustomer_area() {
		return customer_area;
	}

	public void setCustomer_area(String customer_area) {
		this.customer_area = customer_area;
	}

	public String getCustomer_telephone() {
		return customer_telephone;
	}

	public void setCustomer_telephone(String customer_telephone) {
		this.customer_telephone = customer_telephone;
	}

	public String getCustomer_phone() {
		return customer_phone;
	}

	public void setCustomer_phone(String customer_phone) {
		this.customer_phone = customer_phone;
	}

	public String getCustomer_faxNum() {
		return customer_faxNum;
	}

	public void setCustomer_faxNum(String customer_faxNum) {
		this.customer_faxNum = customer_faxNum;
	}

	public String getCustomer_wechatNum() {
		return customer_wechatNum;
	}

	public void setCustomer_wechatNum(String customer_wechatNum) {
		this.customer_wechatNum = customer_wechatNum;
	}

	public String getCustomer_qqNum() {
		return customer_qqNum;
	}

	public void setCustomer_qqNum(String customer_qqNum) {
		this.customer_qqNum = customer_qqNum;
	}

	public String getCustomer_email() {
		return customer_email;
	}

	public void setCustomer_email(String customer_email) {
		this.customer_email = customer_email;
	}

	public String getCustomer_website() {
		return customer_website;
	}

	public void setCustomer_website(String customer_website) {
		this.customer_website = customer_website;
	}

	public String getCustomer_idCard() {
		return customer_idCard;
	}

	public void setCustomer_idCard(String customer_idCard) {
		this.customer_idCard = customer_idCard;
	}

	public String getCustomer_postcard() {
		return customer_postcard;
	}

	public void setCustomer_postcard(String customer_postcard) {
		this.customer_postcard = customer_postcard;
	}

	public String getCustomer_isSP_tracking() {
		return customer_isSP_tracking;
	}

	public void setCustomer_isSP_tracking(String customer_isSP_tracking) {
		this.customer_isSP_tracking = customer_isSP_tracking;
	}

	public String getCustomer_nowArea() {
		return customer_nowArea;
	}

	public void setCustomer_nowArea(String customer_nowArea) {
		this.customer_nowArea = customer_nowArea;
	}

	public String getCustomer_priceSetting() {
		return customer_priceSetting;
	}

	public void setCustomer_priceSetting(String customer_priceSetting) {
		this.customer_priceSetting = customer_priceSetting;
	}

	public String getCustomer_isOpenIntegral() {
		return customer_isOpenIntegral;
	}

	public void setCustomer_isOpenIntegral(String customer_isOpenIntegral) {
		this.customer_isOpenIntegral = customer_isOpenIntegral;
	}

	public String getCustomer_nowSurplus() {
		return customer_nowSurplus;
	}

	public void setCustomer_nowSurplus(String customer_nowSurplus) {
		this.customer_nowSurplus = customer_nowSurplus;
	}

	public String getCustomer_integral() {
		return customer_integral;
	}

	public void setCustomer_integral(String customer_integral) {
		this.customer_integral = customer_integral;
	}

	public String getCustomer_partrolCount() {
		return customer_partrolCount;
	}

	public void setCustomer_partrolCount(String customer_partrolCount) {
		this.customer_partrolCount = customer_partrolCount;
	}

	public String getCustomer_competitor() {
		return customer_competitor;
	}

	public void setCustomer_competitor(String customer_competitor) {
		this.customer_competitor = customer_competitor;
	}

	public String getCustomer_provideBrand() {
		return customer_provideBrand;
	}

	public void setCustomer_provideBrand(String customer_provideBrand) {
		this.customer_provideBrand = customer_provideBrand;
	}

	public String getCustomer_creditLine() {
		return customer_creditLine;
	}

	public void setCustomer_creditLine(String customer_creditLine) {
		this.customer_creditLine = customer_creditLine;
	}

	public String getCustomer_belongMan() {
		return customer_belongMan;
	}

	public void setCustomer_belongMan(String customer_belongMan) {
		this.customer_belongMan = customer_belongMan;
	}

	public String getCustomer_isOpenSelf() {
		return customer_isOpenSelf;
	}

	public void setCustomer_isOpenSelf(String customer_isOpenSelf) {
		this.customer_isOpenSelf = customer_isOpenSelf;
	}

	public String getCustomer_lastChangeMan() {
		return customer_lastChangeMan;
	}

	public void setCustomer_lastChangeMan(String customer_lastChangeMan) {
		this.customer_lastChangeMan = customer_lastChangeMan;
	}

	public String getCustomer_lastChangeDate() {
		return customer_lastChangeDate;
	}

	public void setCustomer_lastChangeDate(String customer_lastChangeDate) {
		this.customer_lastChangeDate = customer_lastChangeDate;
	}

	public String getCustomer_remarks() {
		return customer_remarks;
	}

	public void setCustomer_remarks(String customer_remarks) {
		this.customer_remarks = customer_remarks;
	}

	/**
	 * Serializes customers into {"list":[...]} in list order, one object per customer. Any
	 * exception, including the one thrown when customers is null, is swallowed and the method
	 * returns the empty string; an empty list gives {"list":[]}. Keys whose getter returns null
	 * are left out, since JSONObject.put with a null value removes the mapping.
	 */
	public static String getString(List<Tab_customer> customers) {
		// Returned unchanged if anything inside the try throws, so an empty result means the build
		// did not complete.
		String result = "";
		try {
			// obj is the outer wrapper; array collects one object per customer and is attached to
			// obj only after the loop.
			JSONObject obj = new JSONObject();
			JSONArray array = new JSONArray();
			for (Tab_customer customer : customers) {
				JSONObject object = new JSONObject();
				// Each key below fixes the wire name for one field; changing one changes what the
				// receiver sees, and getList expects most of the same names back.
				object.put("companyName", customer.getCustomer_company());
				object.put("contacts", customer.getCustomer_linkMan());
				object.put("customType", customer.getCustomer_cate());
				object.put("agencyName", customer.getCustomer_agencyName());
				object.put("customerArea", customer.getCustomer_area());
				object.put("customerLevel", customer.getCustomer_level());
				object.put("priceSeting", customer.getCustomer_priceSetting());
				// "customerPrice" carries customer_nowSurplus, and "searchShopNum" further down
				// carries customer_partrolCount.
				object.put("customerPrice", customer.getCustomer_nowSurplus());
				object.put("customerIntegral", customer.getCustomer_integral());
				// Written as "customerBarcode", while getList reads the barcode from
				// "customer_barCode".
				object.put("customerBarcode", customer.getCustomer_barCode());
				// "telPhone" is filled from customer_phone and "phoneNum", on the next line, from
				// customer_telephone; getList maps them the other way round, telPhone into
				// customer_telephone and phoneNum into customer_phone.
				object.put("telPhone", customer.getCustomer_phone());
				object.put("phoneNum", customer.getCustomer_telephone());
				// The address goes out twice, here as "address" and again below as
				// "customer_address", both from the same getter.
				object.put("address", customer.getCustomer_address());
				object.put("searchShopNum", customer.getCustomer_partrolCount());
				object.put("competer", customer.getCustomer_competitor());
				object.put("supplyBrand",customer.getCustomer_provideBrand());
				// From here on the keys equal the field names, and getList reads each of them back
				// under the same name.
				object.put("customer_creditLine",customer.getCustomer_creditLine());
				object.put("customer_email",customer.getCustomer_email());
				object.put("customer_faxNum",customer.getCustomer_faxNum());
				object.put("customer_qqNum",customer.getCustomer_qqNum());
				object.put("customer_wechatNum",customer.getCustomer_wechatNum());
				// Second copy of the address; getList reads it after "address", so this is the
				// value it keeps.
				object.put("customer_address",customer.getCustomer_address());
				object.put("customer_provence",customer.getCustomer_provence());
				object.put("customer_city",customer.getCustomer_city());
				object.put("customer_postcard",customer.getCustomer_postcard());
				object.put("customer_remarks",customer.getCustomer_remarks());
				// The tracking flag customer_isSP_tracking travels under "chb_priceDogDetail".
				object.put("chb_priceDogDetail",customer.getCustomer_isSP_tracking());
				object.put("isSuccess",customer.getIsSuccess());
				object.put("latitude",customer.getLatitude());
				object.put("longitude",customer.getLongitude());
				array.put(object);
			} 
			// The array is wrapped under "list", so the result is a JSON object rather than a bare
			// array.
			obj.put("list", array);
			result = obj.toString();
		} catch (Exception e) {
		}
		return result;
	}
	
	/**
	 * Parses res and returns a new customer for each entry of the array stored under keyName; the
	 * returned list is never null. If that array comes back null or empty the list is empty. A
	 * JSONException, for example when an entry is not an object, is printed and ends the loop, so
	 * the records built before it are still returned.
	 */
	public static List<Tab_customer> getList(String res,String keyName) {
		// Created before the try so that entries added before an exception survive and are
		// returned.
		List<Tab_customer> list = new ArrayList<>();
		try {
			JSONObject object = CommonTool.parseFromJson(res);
			// keyName selects which array inside res is read; the keys inside each entry are fixed
			// below.
			JSONArray array = CommonTool.getJsonArry(object, keyName);
			if (array != null && array.length()>0) {
				// Reassigned to a fresh instance on each pass, so each list element is a separate
				// object.
				Tab_customer customer3 = null;
				for (int i = 0; i < array.length(); i++) {
					customer3 = new Tab_customer();
					// getJSONObject throws JSONException when the element at i is not a JSON
					// object, which jumps to the catch and stops the loop.
					JSONObject obj = array.getJSONObject(i);
					String companyName = CommonTool.getJsonString(obj, "companyName");
					String contacts = CommonTool.getJsonString(obj, "contacts");
					String customType = CommonTool.getJsonString(obj, "customType");
					String agencyName = CommonTool.getJsonString(obj, "agencyName");
					String customerArea = CommonTool.getJsonString(obj, "customerArea");
					String customerLevel = CommonTool.getJsonString(obj, "customerLevel");
					String priceSeting = CommonTool.getJsonString(obj, "priceSeting");
					String customerPrice = CommonTool.getJsonString(obj, "customerPrice");
					String customerIntegral = CommonTool.getJsonString(obj, "customerIntegral");
					String customerBarcode = CommonTool.getJsonString(obj, "customer_barCode");
					String telPhone = CommonTool.getJsonString(obj, "telPhone");
					String address = CommonTool.getJsonString(obj, "address");
					String searchShopNum = CommonTool.getJsonString(obj, "searchShopNum");
					String competer = CommonTool.getJsonString(obj, "competer");
					String supplyBrand = CommonTool.getJsonString(obj, "supplyBrand");
					String customer_creditLine = CommonTool.getJsonString(obj, "customer_creditLine");
					String customer_email = CommonTool.getJsonString(obj, "customer_email");
					String customer_faxNum = CommonTool.getJsonString(obj, "customer_faxNum");
					String customer_qqNum = CommonTool.getJsonString(obj, "customer_qqNum");
					String customer_wechatNum = CommonTool.getJsonString(obj, "customer_wechatNum");
					String customer_address = CommonTool.getJsonString(obj, "customer_address");
					String customer_provence = CommonTool.getJsonString(obj, "customer_provence");
					String customer_city = CommonTool.getJsonString(obj, "customer_city");
					String customer_postcard = CommonTool.getJsonString(obj, "customer_postcard");
					String customer_remarks = CommonTool.getJsonString(obj, "customer_remarks");
					String chb_priceDogDetail = CommonTool.getJsonString(obj, "chb_priceDogDetail");
					String latitude = CommonTool.getJsonString(obj, "latitude");
					String longitude = CommonTool.getJsonString(obj, "longitude");
					// Taken from the running application for every record, whatever the JSON entry
					// holds.
					customer3.setUid(MyApplication.getInstance().getUserId_2());
					customer3.setCustomer_company(companyName);
					customer3.setCustomer_linkMan(contacts);
					customer3.setCustomer_cate(customType);
					customer3.setCustomer_agencyName(agencyName);
					customer3.setCustomer_area(customerArea);
					customer3.setCustomer_level(customerLevel);
					customer3.setCustomer_priceSetting(priceSeting);
					// "customerPrice" lands in customer_nowSurplus, the same pairing getString
					// uses.
					customer3.setCustomer_nowSurplus(customerPrice);
					customer3.setCustomer_integral(customerIntegral);
					customer3.setCustomer_barCode(customerBarcode);
					customer3.setCustomer_telephone(telPhone);//// 移动电话
					customer3.setCustomer_phone(CommonTool.getJsonString(obj, "phoneNum"));
					customer3.setCustomer_address(address);
					customer3.setCustomer_partrolCount(searchShopNum);
					customer3.setCustomer_competitor(competer);
					customer3.setCustomer_provideBrand(supplyBrand);
					customer3.setCustomer_creditLine(customer_creditLine);
					customer3.setCustomer_email(customer_email);
					customer3.setCustomer_faxNum(customer_faxNum);
					customer3.setCustomer_qqNum(customer_qqNum);
					customer3.setCustomer_wechatNum(customer_wechatNum);
					// Called unconditionally after the setter fed from "address", so the value
					// read from "customer_address" always replaces it.
					customer3.setCustomer_address(customer_address);
					customer3.setCustomer_provence(customer_provence);
					customer3.setCustomer_city(customer_city);
					customer3.setCustomer_postcard(customer_postcard);
					customer3.setCustomer_remarks(customer_remarks);
					customer3.setCustomer_isSP_tracking(chb_priceDogDetail);
					customer3.setLatitude(latitude);
					customer3.setLongitude(longitude);
					list.add(customer3);
				}
			}
		} catch (JSONException e) {
			// Only logs; the partly filled list is still returned below.
			e.printStackTrace();
		}
		return list;
	}
}
