/*
 * A fragment holding a customer entry form inside CustomerInfoActivity. The save button copies
 * every text field into String fields, builds a Tab_customer from most of them, inserts it through
 * CustomerDao and clears the form. sendData gathers the field values into a parameter map,
 * including agencyName and the three price fields that Tab_customer does not receive. getServer
 * adds a random value and a signature to a map and posts it with HttpTool. A successful reply goes
 * to processResult, which shows the server message and, when isSuccess is true, inserts the
 * customer last built in onClick. The host activity serves for toasts and as the DAO context.
 */
package com.norteren.kuaixiaolian.activity;

import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.TextView;

import com.norteren.kuaixiaolian.R;
import com.norteren.kuaixiaolian.modeldao.CustomerDao;
import com.norteren.kuaixiaolian.modle.Tab_customer;
import com.norteren.kuaixiaolian.utils.CommonTool;
import com.norteren.kuaixiaolian.utils.HttpTool;
import com.norteren.kuaixiaolian.utils.MD5Tool;
import com.loopj.android.http.AsyncHttpResponseHandler;
import com.loopj.android.http.RequestParams;

import java.util.HashMap;
import java.util.Map;

import org.apache.http.Header;
import org.json.JSONObject;

public class CustomerBaseInfoFragement extends Fragment implements
		View.OnClickListener
{
	/**
	 * The root view inflated in onCreateView; initView and clear find and reset the form widgets
	 * through it.
	 */
	private View view;
	private EditText ed_address, ed_agencyName, ed_brandPrice,
			ed_companyName, ed_competer, ed_contacts, ed_customType,
			ed_customerArea, ed_customerBarcode, ed_customerIntegral,
			ed_customerLevel, ed_customerPrice, ed_orderingPrice,
			ed_phoneNum, ed_priceSeting, ed_searchShopNum, ed_supplyBrand,
			ed_telPhone;
	private TextView txt_isCommit;
	private CheckBox ckb_priceDog;
	private Button btn_save;
	private String agencyName, brandPrice, companyName, competer,
			contacts, customType, customerArea, customerBarcode,
			customerIntegral, customerLevel, customerPrice, orderingPrice,
			phoneNum, priceSeting, searchShopNum, supplyBrand, telPhone,
			address;
	/**
	 * Host activity, cast in onCreateView, so placing this fragment in any other activity throws
	 * ClassCastException there.
	 */
	private CustomerInfoActivity activity;
	private LayoutInflater inflater;
	/**
	 * The customer built by the latest save; processResult inserts this object, so it holds
	 * whatever onClick last built.
	 */
	private Tab_customer cTab_customer;

	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container,
			Bundle savedInstanceState)
	{
		super.onCreate(savedInstanceState);
		// Inflating with a null parent means the layout root's layout parameters from XML are not
		// applied; container is not used.
		view = inflater.inflate(R.layout.activity_customerbaseinfofragement,
				null);
		this.inflater = inflater;
		activity = (CustomerInfoActivity) getActivity();
		// initView must run before initData and before any click, because every handler reads the
		// widget fields it assigns.
		initView();
		initData();
		return view;

	}

	private void initData()
	{
	}

	private void initView()
	{
		ed_companyName = (EditText) view.findViewById(R.id.ed_companyName);
		ed_contacts = (EditText) view.findViewById(R.id.ed_contacts);
		ed_customType = (EditText) view.findViewById(R.id.ed_customType);
		ed_agencyName = (EditText) view.findViewById(R.id.ed_agencyName);
		ed_customerArea = (EditText) view.findViewById(R.id.ed_customerArea);
		ed_customerLevel = (EditText) view.findViewById(R.id.ed_customerLevel);
		ed_priceSeting = (EditText) view.findViewById(R.id.ed_priceSeting);
		ed_customerPrice = (EditText) view.findViewById(R.id.ed_customerPrice);
		ed_orderingPrice = (EditText) view.findViewById(R.id.ed_orderingPrice);
		ed_brandPrice = (EditText) view.findViewById(R.id.ed_brandPrice);
		ed_customerIntegral = (EditText) view
				.findViewById(R.id.ed_customerIntegral);
		ed_customerBarcode = (EditText) view
				.findViewById(R.id.ed_customerBarcode);
		ed_telPhone = (EditText) view.findViewById(R.id.ed_telPhone);
		ed_phoneNum = (EditText) view.findViewById(R.id.ed_phoneNum);
		ed_address = (EditText) view.findViewById(R.id.ed_address);
		ed_searchShopNum = (EditText) view.findViewById(R.id.ed_searchShopNum);
		ed_competer = (EditText) view.findViewById(R.id.ed_competer);
		ed_supplyBrand = (EditText) view.findViewById(R.id.ed_supplyBrand);
		txt_isCommit = (TextView) view.findViewById(R.id.txt_isCommit);
		btn_save = (Button) view.findViewById(R.id.btn_save);
		btn_save.setOnClickListener(this);
		ckb_priceDog = (CheckBox) view.findViewById(R.id.ckb_priceDog);
	}

	@Override
	public void onClick(View v)
	{
		switch (v.getId())
		{
		case R.id.btn_save:
			companyName = ed_companyName.getText().toString();
			contacts = ed_contacts.getText().toString();
			customType = ed_customType.getText().toString();
			agencyName = ed_agencyName.getText().toString();
			customerArea = ed_customerArea.getText().toString();
			customerLevel = ed_customerLevel.getText().toString();
			priceSeting = ed_priceSeting.getText().toString();
			customerPrice = ed_customerPrice.getText().toString();
			orderingPrice = ed_orderingPrice.getText().toString();
			brandPrice = ed_brandPrice.getText().toString();
			customerIntegral = ed_customerIntegral.getText().toString();
			customerBarcode = ed_customerBarcode.getText().toString();
			telPhone = ed_telPhone.getText().toString();
			phoneNum = ed_phoneNum.getText().toString();
			address = ed_address.getText().toString();
			searchShopNum = ed_searchShopNum.getText().toString();
			competer = ed_competer.getText().toString();
			supplyBrand = ed_supplyBrand.getText().toString();
			cTab_customer = new Tab_customer();
			// The uid is the fixed string uid, the same literal that getServer sends as id and
			// feeds into the signature.
			cTab_customer.setUid("uid");
			cTab_customer.setCustomer_company(companyName);
			cTab_customer.setCustomer_linkMan(contacts);
			cTab_customer.setCustomer_cate(customType);
			cTab_customer.setCustomer_area(customerArea);
			cTab_customer.setCustomer_level(customerLevel);
			cTab_customer.setCustomer_priceSetting(priceSeting);
			cTab_customer.setCustomer_integral(customerIntegral);
			cTab_customer.setCustomer_simpleCode(customerBarcode);
			cTab_customer.setCustomer_telephone(telPhone);
			cTab_customer.setCustomer_phone(phoneNum);
			cTab_customer.setCustomer_address(address);
			cTab_customer.setCustomer_partrolCount(searchShopNum);
			cTab_customer.setCustomer_competitor(competer);
			cTab_customer.setCustomer_provideBrand(supplyBrand);
			CustomerDao cCustomerDao = new CustomerDao(activity);
			// The customer is stored locally as soon as save is pressed, before any server reply.
			cCustomerDao.Insert(cTab_customer);
			sendData();
			// Clearing is safe for the values just gathered because they were copied into the
			// String fields before sendData ran.
			clear();
			break;

		default:
			break;
		}
	}

	private void sendData()
	{
		// A new map is filled on each call from the strings copied in onClick; a field left blank
		// is put as an empty string, not left out.
		Map<String, String> map = new HashMap<String, String>();
		map.put("companyName", companyName);
		map.put("contacts", contacts);
		map.put("agencyName", agencyName);
		map.put("customerArea", customerArea);
		map.put("customerLevel", customerLevel);
		map.put("priceSeting", priceSeting);
		map.put("customerPrice", customerPrice);
		map.put("orderingPrice", orderingPrice);
		map.put("brandPrice", brandPrice);
		map.put("customerIntegral", customerIntegral);
		map.put("customerBarcode", customerBarcode);
		map.put("telPhone", telPhone);
		map.put("phoneNum", phoneNum);
		map.put("address", address);
		map.put("searchShopNum", searchShopNum);
		map.put("competer", competer);
		map.put("supplyBrand", supplyBrand);
	}

	public void getServer(String url, Map<String, String> map)
	{
		// A null map is replaced by an empty one so the random, signature and id entries can still
		// be added.
		if (map == null)
		{
			map = new HashMap<String, String>();
		}
		// A fresh random value per call is both sent and mixed into the signature below, so each
		// request carries a different signature.
		String random = CommonTool.getRandom();
		map.put("random", random);
		// 签名: MD5(MD5(密钥 + 随机数) + "uid")
		String sign = MD5Tool.Md5(MD5Tool.Md5("SIGNATURE_KEY_PLACEHOLDER" + random)
				+ "uid");
		map.put("signature", sign);
		map.put("id", "uid");
		RequestParams params = new RequestParams(map);
		HttpTool.post(url, params, new AsyncHttpResponseHandler()
		{
			@Override
			public void onSuccess(int arg0, Header[] arg1, byte[] arg2)
			{
				// The response bytes are decoded with the platform's default charset.
				String res = new String(arg2);
				System.out.println(res);
				// This callback runs after getServer has returned, so the reply is handled
				// asynchronously.
				processResult(res);
			}

			@Override
			public void onFailure(int arg0, Header[] arg1, byte[] arg2,
					Throwable arg3)
			{
				// On failure only a toast is shown; the status code, body and exception are not
				// used.
				activity.showShortToast("网络连接失败");
			}
		});
	}

	protected void processResult(String res)
	{
		// A null or empty body is ignored without any message.
		if (res != null && !"".equals(res))
		{
			JSONObject object = CommonTool.parseFromJson(res);
			String isSuccess = CommonTool.getJsonString(object, "isSuccess");
			// Unlike CostWriteOffActivity, this reply is read with the lowercase key msg.
			String msg = CommonTool.getJsonString(object, "msg");
			// Only the exact text true counts as success; any other value just shows the message
			// and stores nothing.
			if (isSuccess.equals("true"))
			{
				activity.showShortToast(msg);
				CustomerDao cCustomerDao = new CustomerDao(activity);
				cCustomerDao.Insert(cTab_customer);
			} else
			{
				activity.showShortToast(msg);
			}
		}
	}

	private void clear()
	{
		ed_companyName.setText("");
		ed_contacts.setText("");
		ed_customType.setText("");
		ed_agencyName.setText("");
		ed_customerArea.setText("");
		ed_customerLevel.setText("");
		ed_priceSeting.setText("");
		ed_customerPrice.setText("");
		ed_orderingPrice.setText("");
		ed_brandPrice.setText("");
		ed_customerIntegral.setText("");
		ed_customerBarcode.setText("");
		ed_telPhone.setText("");
		ed_phoneNum.setText("");
		ed_address.setText("");
		ed_searchShopNum.setText("");
		ed_competer.setText("");
		ed_supplyBrand.setText("");
	}

}
