/*
 * Shows a customer detail form that either views an existing customer or records a new one.
 * initView binds every view and reads the "customer_company" intent extra, which chooses the mode.
 * initData looks that name up through CustomerDao and fills part of the form. The locate button
 * starts a location client whose listener writes coordinates into shared fields and two text
 * views. The save button checks the required fields, and insertData copies the values into both
 * tab_customer and a request map sent to the server. processSuccessResult then stores the record
 * locally with the server's outcome and opens the customer list.
 */
package com.norteren.kuaixiaolian.activity;

import android.content.Intent;
import android.view.View;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.TextView;

import com.baidu.location.BDLocation;
import com.baidu.location.BDLocationListener;
import com.baidu.location.LocationClient;
import com.baidu.location.LocationClientOption;
import com.norteren.kuaixiaolian.R;
import com.norteren.kuaixiaolian.app.MyApplication;
import com.norteren.kuaixiaolian.modeldao.CustomerDao;
import com.norteren.kuaixiaolian.modle.Tab_customer;
import com.norteren.kuaixiaolian.utils.CommonTool;

import java.util.HashMap;
import java.util.Map;

import org.json.JSONObject;

public class CustomerMessageActivity extends BaseActivity implements View.OnClickListener {

	/**
	 * Form inputs. initData fills only some of them; the save branch of onClick reads the values
	 * it needs into the String fields below.
	 */
	private EditText ed_companyName, ed_contacts, ed_customType, ed_agencyName, ed_customerArea, ed_customerLevel,
			ed_priceSeting, ed_customerPrice, ed_customerIntegral, ed_orderingPrice, ed_brandPrice, ed_customerBarcode,
			ed_telPhone, ed_phoneNum, ed_address, ed_searchShopNum, ed_competer, ed_supplyBrand, ed_customer_creditLine,
			ed_customer_email, ed_customer_faxNum, ed_customer_qqNum, ed_customer_wechatNum, ed_customer_address,
			ed_customer_provence, ed_customer_city, ed_customer_postcard, ed_customer_remarks;
	/**
	 * Null until the first locate tap. Each tap replaces it with a new client, and onDestroy stops
	 * whichever one is still running.
	 */
	private LocationClient locationClient = null;
	/**
	 * Raw coordinates from the last accepted fix. They are turned into txt_lat and txt_long in the
	 * listener.
	 */
	private Double latitude;
	private Double longitude;
	private TextView txt_isCommit, txt_latitude, txt_longitude;
	private CheckBox ckb_priceDog;
	private Button btn_getlocation, btn_save;

	/**
	 * Trimmed copies of the inputs, filled by the save branch of onClick just before insertData
	 * reads them; insertData relies on that order.
	 */
	private String companyName;
	private String contacts;
	private String customType;
	private String agencyName;
	private String customerArea;
	private String customerLevel;
	private String customerPrice;
	private String priceSeting;
	private String customerIntegral;
	private String customerBarcode;
	private String telPhone;
	private String phoneNum;
	private String address;
	private String searchShopNum;
	private String competer;
	private String supplyBrand;
	/**
	 * The "customer_company" extra. Null selects new-entry mode, which shows the save and locate
	 * buttons; any value selects view mode, which hides them.
	 */
	private String customer_Company;
	private String customer_creditLine;
	private String customer_email;
	private String customer_faxNum;
	private String customer_qqNum;
	private String customer_wechatNum;
	private String customer_address;
	private String customer_provence;
	private String customer_city;
	private String customer_postcard;
	private String customer_remarks;
	/**
	 * Set to "true" or "false" from the checkbox inside insertData, then sent in the request map.
	 */
	private String chb_priceDogDetail;
	/**
	 * String coordinates written only by MyLocationListener. If no fix with an address arrives
	 * before saving, both stay null and go into the record and the map that way.
	 */
	private String txt_lat;
	private String txt_long;

	/**
	 * One instance made in initData, filled by insertData and inserted by processSuccessResult, so
	 * a save relies on initData having run first.
	 */
	private Tab_customer tab_customer;
	private CustomerDao customerDao;

	@Override
	protected void initView() {
		super.initView();
		setContentView(R.layout.activity_customermessage);

		initTitle();
		tv_title.setText("客户资料");
		iv_left.setVisibility(View.VISIBLE);
		iv_left.setOnClickListener(this);

		ed_companyName = (EditText) findViewById(R.id.ed_companyName);
		ed_contacts = (EditText) findViewById(R.id.ed_contacts);
		ed_customType = (EditText) findViewById(R.id.ed_customType);
		ed_agencyName = (EditText) findViewById(R.id.ed_agencyName);
		ed_customerArea = (EditText) findViewById(R.id.ed_customerArea);
		ed_customerLevel = (EditText) findViewById(R.id.ed_customerLevel);
		ed_priceSeting = (EditText) findViewById(R.id.ed_priceSeting);
		ed_customerPrice = (EditText) findViewById(R.id.ed_customerPrice);
		ed_orderingPrice = (EditText) findViewById(R.id.ed_orderingPrice);
		ed_brandPrice = (EditText) findViewById(R.id.ed_brandPrice);
		ed_customerIntegral = (EditText) findViewById(R.id.ed_customerIntegral);
		ed_customerBarcode = (EditText) findViewById(R.id.ed_customerBarcode);
		ed_telPhone = (EditText) findViewById(R.id.ed_telPhone);
		ed_phoneNum = (EditText) findViewById(R.id.ed_phoneNum);
		ed_address = (EditText) findViewById(R.id.ed_address);
		ed_searchShopNum = (EditText) findViewById(R.id.ed_searchShopNum);
		ed_competer = (EditText) findViewById(R.id.ed_competer);
		ed_supplyBrand = (EditText) findViewById(R.id.ed_supplyBrand);

		ed_customer_creditLine = (EditText) findViewById(R.id.ed_customer_creditLine);
		ed_customer_email = (EditText) findViewById(R.id.ed_customer_email);
		ed_customer_faxNum = (EditText) findViewById(R.id.ed_customer_faxNum);
		ed_customer_qqNum = (EditText) findViewById(R.id.ed_customer_qqNum);
		ed_customer_wechatNum = (EditText) findViewById(R.id.ed_customer_wechatNum);
		ed_customer_address = (EditText) findViewById(R.id.ed_customer_address);
		ed_customer_provence = (EditText) findViewById(R.id.ed_customer_provence);
		ed_customer_city = (EditText) findViewById(R.id.ed_customer_city);
		ed_customer_postcard = (EditText) findViewById(R.id.ed_customer_postcard);
		ed_customer_remarks = (EditText) findViewById(R.id.ed_customer_remarks);

		txt_isCommit = (TextView) findViewById(R.id.txt_isCommit);
		ckb_priceDog = (CheckBox) findViewById(R.id.ckb_priceDog);

		txt_latitude = (TextView) findViewById(R.id.txt_latitude);
		txt_longitude = (TextView) findViewById(R.id.txt_longitude);
		btn_save = (Button) findViewById(R.id.btn_save);
		btn_save.setOnClickListener(this);
		btn_getlocation = (Button) findViewById(R.id.getLocation);
		btn_getlocation.setOnClickListener(this);

		// Mode switch: with no extra the user can fill, locate and save; with a name the form is
		// read-only in practice because saving is hidden.
		customer_Company = getIntent().getStringExtra("customer_company");
		if (customer_Company == null) {
			btn_save.setVisibility(View.VISIBLE);
			btn_getlocation.setVisibility(View.VISIBLE);
		} else {
			btn_save.setVisibility(View.GONE);
			btn_getlocation.setVisibility(View.GONE);
		}

	}

	@Override
	protected void initData() {
		super.initData();
		tab_customer = new Tab_customer();
		customerDao = new CustomerDao(this);

		// Looks up the customer by the extra's name and copies eleven of its values into the form.
		// The stored coordinates only reach the two text views, not txt_lat or txt_long.
		Tab_customer tab_customer1 = customerDao.QueryByName(customer_Company);
		ed_companyName.setText(tab_customer1.getCustomer_company());
		ed_contacts.setText(tab_customer1.getCustomer_linkMan());
		ed_customType.setText(tab_customer1.getCustomer_cate());
		ed_customerArea.setText(tab_customer1.getCustomer_area());
		ed_telPhone.setText(tab_customer1.getCustomer_telephone());
		ed_phoneNum.setText(tab_customer1.getCustomer_phone());
		ed_address.setText(tab_customer1.getCustomer_address());
		ed_customer_email.setText(tab_customer1.getCustomer_email());
		ed_customer_qqNum.setText(tab_customer1.getCustomer_qqNum());
		ed_customer_postcard.setText(tab_customer1.getCustomer_postcard());
		txt_latitude.setText(tab_customer1.getLatitude());
		txt_longitude.setText(tab_customer1.getLongitude());
	}

	/**
	 * Expects locationClient to exist already with a listener registered, as the locate branch of
	 * onClick arranges. The options turn GPS on and ask for a fix every 1000 ms in bd09ll
	 * coordinates. They also request an address, which the listener requires before it accepts a
	 * fix.
	 */
	private void InitLocation() {
		LocationClientOption option = new LocationClientOption();
		option.setOpenGps(true);
		option.setScanSpan(1000);
		option.setCoorType("bd09ll");
		option.setIsNeedAddress(true);
		locationClient.setLocOption(option);
		locationClient.start();
	}

	@Override
	protected void onDestroy() {
		super.onDestroy();
		// Stops the client only if one exists and is running, so it stays quiet after the listener
		// has already stopped it.
		if (null != locationClient && locationClient.isStarted()) {
			locationClient.stop();
			locationClient = null;
		}
	}

	@Override
	public void onClick(View v) {
		switch (v.getId()) {
		case R.id.iv_left:
			finish();
			break;
		case R.id.getLocation:
			// Stops any earlier client before building a new one, so repeated taps don't leave two
			// clients reporting to the same fields.
			if (null != locationClient && locationClient.isStarted()) {
				locationClient.stop();
			}
			locationClient = new LocationClient(this);
			MyLocationListener MyLocationListener = new MyLocationListener();
			locationClient.registerLocationListener(MyLocationListener);
			InitLocation();
			break;
		case R.id.btn_save:

			companyName = ed_companyName.getText().toString().trim();
			contacts = ed_contacts.getText().toString().trim();
			customType = ed_customType.getText().toString().trim();
			customerArea = ed_customerArea.getText().toString().trim();
			telPhone = ed_telPhone.getText().toString().trim();
			phoneNum = ed_phoneNum.getText().toString().trim();
			address = ed_address.getText().toString().trim();
			customer_email = ed_customer_email.getText().toString().trim();
			customer_faxNum = ed_customer_faxNum.getText().toString().trim();
			customer_qqNum = ed_customer_qqNum.getText().toString().trim();
			customer_postcard = ed_customer_postcard.getText().toString().trim();
			agencyName = ed_agencyName.getText().toString().trim();
			customerLevel = ed_customerLevel.getText().toString().trim();
			priceSeting = ed_priceSeting.getText().toString().trim();
			customerPrice = ed_customerPrice.getText().toString().trim();
			customerIntegral = ed_customerIntegral.getText().toString().trim();
			customerBarcode = ed_customerBarcode.getText().toString().trim();
			searchShopNum = ed_searchShopNum.getText().toString().trim();
			competer = ed_competer.getText().toString().trim();
			supplyBrand = ed_supplyBrand.getText().toString().trim();
			customer_creditLine = ed_customer_creditLine.getText().toString().trim();
			customer_wechatNum = ed_customer_wechatNum.getText().toString().trim();
			customer_address = ed_customer_address.getText().toString().trim();
			customer_provence = ed_customer_provence.getText().toString().trim();
			customer_city = ed_customer_city.getText().toString().trim();
			customer_remarks = ed_customer_remarks.getText().toString().trim();

			// Seven fields are required: category, area, landline, mobile, address, email and
			// postcode, checked in that order. The first empty one shows its toast and the break
			// leaves the switch without saving. For example, if all are filled except email, only
			// the email toast appears and insertData is not called.
			if (customType.equals("")) {
				showShortToast("请确认客户分类是否填写");
				break;
			}
			if (customerArea.equals("")) {
				showShortToast("请确认客户区域是否填写");
				break;
			}
			if (telPhone.equals("")) {
				showShortToast("请确认固定电话是否填写");
				break;
			}
			if (phoneNum.equals("")) {
				showShortToast("请确认手机号码是否填写");
				break;
			}
			if (address.equals("")) {
				showShortToast("请确认联系地址是否填写");
				break;
			}
			if (customer_email.equals("")) {
				showShortToast("请确认邮箱是否填写");
				break;
			}
			if (customer_postcard.equals("")) {
				showShortToast("请确认邮政编码是否填写");
				break;
			} else {
				insertData();
			}
			break;

		default:
			break;
		}
	}

	private void insertData() {
		// The owner id comes from the application singleton.
		tab_customer.setUid(MyApplication.getInstance().getUserId_2());
		tab_customer.setCustomer_company(companyName);
		tab_customer.setCustomer_linkMan(contacts);
		tab_customer.setCustomer_cate(customType);
		tab_customer.setCustomer_agencyName(agencyName);
		tab_customer.setCustomer_area(customerArea);
		tab_customer.setCustomer_level(customerLevel);
		tab_customer.setCustomer_priceSetting(priceSeting);
		// Some form values go into differently named record fields: customerPrice becomes
		// nowSurplus and searchShopNum becomes partrolCount. The record's address comes from
		// ed_address, while ed_customer_address is only sent in the map as "customer_address".
		tab_customer.setCustomer_nowSurplus(customerPrice);
		tab_customer.setCustomer_integral(customerIntegral);
		tab_customer.setCustomer_barCode(customerBarcode);
		tab_customer.setCustomer_telephone(telPhone);
		tab_customer.setCustomer_phone(phoneNum);
		tab_customer.setCustomer_address(address);
		tab_customer.setCustomer_partrolCount(searchShopNum);
		tab_customer.setCustomer_competitor(competer);
		tab_customer.setCustomer_provideBrand(supplyBrand);

		tab_customer.setCustomer_creditLine(customer_creditLine);
		tab_customer.setCustomer_email(customer_email);
		tab_customer.setCustomer_faxNum(customer_faxNum);
		tab_customer.setCustomer_qqNum(customer_qqNum);
		tab_customer.setCustomer_wechatNum(customer_wechatNum);
		tab_customer.setCustomer_provence(customer_provence);
		tab_customer.setCustomer_city(customer_city);
		tab_customer.setCustomer_postcard(customer_postcard);
		tab_customer.setCustomer_remarks(customer_remarks);
		tab_customer.setLatitude(txt_lat);
		tab_customer.setLongitude(txt_long);

		if (ckb_priceDog.isChecked()) {
			chb_priceDogDetail = "true";
			tab_customer.setCustomer_isSP_tracking(chb_priceDogDetail);
		} else {
			chb_priceDogDetail = "false";
			tab_customer.setCustomer_isSP_tracking(chb_priceDogDetail);
		}

		// The map keys are the parameter names the upload sends. The checkbox value and both
		// coordinates, possibly null, are sent along with the form values.
		Map<String, String> map = new HashMap<String, String>();
		map.put("companyName", companyName);
		map.put("contacts", contacts);
		map.put("customType", customType);
		map.put("agencyName", agencyName);
		map.put("customerArea", customerArea);
		map.put("customerLevel", customerLevel);
		map.put("priceSeting", priceSeting);
		map.put("customerPrice", customerPrice);
		map.put("customerIntegral", customerIntegral);
		map.put("customerBarcode", customerBarcode);
		map.put("telPhone", telPhone);
		map.put("phoneNum", phoneNum);
		map.put("address", address);
		map.put("searchShopNum", searchShopNum);
		map.put("competer", competer);
		map.put("supplyBrand", supplyBrand);
		map.put("customer_creditLine", customer_creditLine);
		map.put("customer_email", customer_email);
		map.put("customer_faxNum", customer_faxNum);
		map.put("customer_qqNum", customer_qqNum);
		map.put("customer_wechatNum", customer_wechatNum);
		map.put("customer_address", customer_address);
		map.put("customer_provence", customer_provence);
		map.put("customer_city", customer_city);
		map.put("customer_postcard", customer_postcard);
		map.put("customer_remarks", customer_remarks);
		map.put("chb_priceDogDetail", chb_priceDogDetail);
		map.put("latitude", txt_lat);
		map.put("longitude", txt_long);

		// Sends the upload tagged "upload"; processSuccessResult below parses the server's reply.
		getServer("http://203.0.113.10:8080/ashx/CustomerMessage.ashx", map, "upload");
	}

	@Override
	protected void processSuccessResult(String res) {
		super.processSuccessResult(res);
		JSONObject object = CommonTool.parseFromJson(res);
		String isSuccess = CommonTool.getJsonString(object, "isSuccess");
		String msg = CommonTool.getJsonString(object, "Msg");
		// Both branches show the server's Msg and insert the record into the local database. Only
		// the isSuccess flag stored with it differs, so an entry the server rejected is still kept
		// locally, marked "false".
		if (isSuccess.equals("true")) {
			showShortToast(msg);
			tab_customer.setIsSuccess("true");
			customerDao.Insert(tab_customer);
		} else {
			showShortToast(msg);
			tab_customer.setIsSuccess("false");
			customerDao.Insert(tab_customer);
		}

		// After every handled reply the form closes and the customer list opens.
		Intent intent = new Intent(this, CustomerListActivity.class);
		startActivity(intent);
		finish();
	}

	public class MyLocationListener implements BDLocationListener {

		@Override
		public void onReceiveLocation(BDLocation bd) {
			// Accepts a fix only if it is non-null and carries an address. The first such fix
			// stops the client, so each tap captures one position. Fixes without an address are
			// ignored while the client keeps asking every second.
			if (null != bd) {
				if (bd.hasAddr()) {
					locationClient.stop();
					latitude = bd.getLatitude(); // 获取纬度信息
					longitude = bd.getLongitude(); // 获取经度信息
					txt_lat = String.valueOf(latitude);
					txt_long = String.valueOf(longitude);
					txt_latitude.setText(txt_lat);
					txt_longitude.setText(txt_long);
				}
			}
		}
	}
}
