/*
 * Implements the detail-information tab of the customer profile screen. When the save button is
 * pressed, onClick reads the ten text inputs into String fields and copies them into a
 * Tab_customer record. It inserts that record through CustomerDao, shows a toast and clears the
 * inputs, then calls sendData, which gathers the same values into a map. getServer posts a map to
 * a URL through HttpTool, after adding a random code, an MD5 signature and an id. processResult
 * then parses the JSON reply and shows its msg. The order matters: the inputs are read before
 * clear() empties them, and the String fields keep the values for sendData.
 */
package com.norteren.kuaixiaolian.activity;

import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;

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

/**
 * 客户详细资料
 */
public class CustomerDetailInfoFragement extends Fragment implements View.OnClickListener {
	/**
	 * Holds getActivity() cast to CustomerInfoActivity, so this fragment only works inside that
	 * activity; every toast goes through it.
	 */
	private CustomerInfoActivity activity;
	private LayoutInflater inflater;
	private View view;
	private Button btn_save;
	private EditText ed_customer_creditLine;// 信用额度
	private EditText ed_customer_email;// 邮箱
	private EditText ed_customer_faxNum;// 传真
	private EditText ed_customer_qqNum;// QQ
	private EditText ed_customer_wechatNum;// 微信
	private EditText ed_customer_address;//地址
	private EditText ed_customer_provence;//省份
	private EditText ed_customer_city;//城市
	private EditText ed_customer_postcard;//邮政编码
	private EditText ed_customer_remarks;//备注
	/**
	 * These copies hold the text read at the last save and are not reset by clear(), so sendData
	 * still sees the saved values.
	 */
	private String customer_creditLine;// 信用额度
	private String customer_email;// 邮箱
	private String customer_faxNum;// 传真
	private String customer_qqNum;// QQ
	private String customer_wechatNum;// 微信
	private String customer_address;// 地址
	private String customer_provence;// 省份
	private String customer_city;// 城市
	private String customer_postcard;// 邮政编码
	private String customer_remarks;// 备注
	private CustomerDao cCustomerDao;

	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		// The layout is inflated with no parent, so its root is not attached here and the returned
		// view is handed back to the fragment manager.
		view = inflater.inflate(R.layout.activity_customerdetailinfofragement, null);
		this.inflater = inflater;
		activity = (CustomerInfoActivity) getActivity();
		initView();
		return view;
	}

	/**
	 * Must run after the view is inflated, because every lookup searches inside view; the fragment
	 * itself handles the save button's clicks.
	 */
	private void initView() {
		btn_save = (Button) view.findViewById(R.id.btn_save);
		btn_save.setOnClickListener(this);

		ed_customer_creditLine = (EditText) view.findViewById(R.id.ed_customer_creditLine);
		ed_customer_email = (EditText) view.findViewById(R.id.ed_customer_email);
		ed_customer_faxNum = (EditText) view.findViewById(R.id.ed_customer_faxNum);
		ed_customer_qqNum = (EditText) view.findViewById(R.id.ed_customer_qqNum);
		ed_customer_wechatNum = (EditText) view.findViewById(R.id.ed_customer_wechatNum);
		ed_customer_address = (EditText) view.findViewById(R.id.ed_customer_address);
		ed_customer_provence = (EditText) view.findViewById(R.id.ed_customer_provence);
		ed_customer_city = (EditText) view.findViewById(R.id.ed_customer_city);
		ed_customer_postcard = (EditText) view.findViewById(R.id.ed_customer_postcard);
		ed_customer_remarks = (EditText) view.findViewById(R.id.ed_customer_remarks);
	}

	@Override
	public void onClick(View v) {
		switch (v.getId()) {
		case R.id.btn_save:
			// All ten inputs are read before clear() runs further down; blank inputs give empty
			// strings, not null.
			customer_creditLine = ed_customer_creditLine.getText().toString();
			customer_email = ed_customer_email.getText().toString();
			customer_faxNum = ed_customer_faxNum.getText().toString();
			customer_qqNum = ed_customer_qqNum.getText().toString();
			customer_wechatNum = ed_customer_wechatNum.getText().toString();
			customer_address = ed_customer_address.getText().toString();
			customer_provence = ed_customer_provence.getText().toString();
			customer_city = ed_customer_city.getText().toString();
			customer_postcard = ed_customer_postcard.getText().toString();
			customer_remarks = ed_customer_remarks.getText().toString();
			
			Tab_customer cTab_customer = new Tab_customer();
			// Every record saved here gets the same literal string "uid" as its uid.
			cTab_customer.setUid("uid");
			cTab_customer.setCustomer_creditLine(customer_creditLine);
			cTab_customer.setCustomer_email(customer_email);
			cTab_customer.setCustomer_faxNum(customer_faxNum);
			cTab_customer.setCustomer_qqNum(customer_qqNum);
			cTab_customer.setCustomer_wechatNum(customer_wechatNum);
			cTab_customer.setCustomer_address(customer_address);
			cTab_customer.setCustomer_provence(customer_provence);
			cTab_customer.setCustomer_city(customer_city);
			cTab_customer.setCustomer_postcard(customer_postcard);
			cTab_customer.setCustomer_remarks(customer_remarks);
			
			
			// A new DAO is built on the host activity for each save, and the success toast is
			// shown as soon as Insert returns.
			cCustomerDao = new CustomerDao(activity);
			cCustomerDao.Insert(cTab_customer);
			activity.showShortToast("保存成功");
			// Only the inputs are emptied; the String fields above keep their values for sendData.
			clear();
			
			sendData();
			break;
		default:
			break;
		}
	}

	/**
	 * 收集待提交的客户字段
	 */
	private void sendData() {
		// Keys repeat the field names, and values are the strings read at save time, for example
		// "" for an empty email input.
		Map<String, String> map = new HashMap<String, String>();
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
	}

	/**
	 * A null map is replaced by an empty one; a non-null map is changed in place, because random,
	 * signature and id are added to it. The reply arrives later in the handler callbacks, not when
	 * this method returns.
	 */
	public void getServer(String url, Map<String, String> map) {

		if (map == null) {
			map = new HashMap<String, String>();
		}
		// 生成随机码,用于签名
		String random = CommonTool.getRandom();
		map.put("random", random);

		/** 计算签名 */
		// 签名 = MD5(MD5(key + random) + uid)
		String signature = MD5Tool.Md5(MD5Tool.Md5("YOUR_APP_KEY" + random) + "uid");
		map.put("signature", signature);
		// The id sent is the same literal "uid" that was appended inside the signature.
		map.put("id", "uid");
		RequestParams params = new RequestParams(map);
		HttpTool.post(url, params, new AsyncHttpResponseHandler() {

			/** 请求成功时调用 */
			@Override
			public void onSuccess(int statusCode, Header[] headers, byte[] responseBody) {
				// The body is decoded with the platform default charset, printed, and then passed
				// to processResult.
				String res = new String(responseBody);
				System.out.println(res);
				processResult(res);
			}

			/** 网络连接发生错误时调用 */
			@Override
			public void onFailure(int statusCode, Header[] headers, byte[] responseBody, Throwable error) {
				// Every failure shows the same toast, whatever statusCode or error carries.
				activity.showShortToast("网络连接失败");
			}
		});
	}

	/**
	 * 处理返回的数据
	 * 
	 * @param res
	 */
	protected void processResult(String res) {
		// A null or empty reply is ignored without any toast; otherwise msg is shown whether
		// isSuccess is "true" or not.
		if (res != null && !"".equals(res)) {
			JSONObject object = CommonTool.parseFromJson(res);
			String isSuccess = CommonTool.getJsonString(object, "isSuccess");
			String msg = CommonTool.getJsonString(object, "msg");
			if (isSuccess.equals("true")) {
				activity.showShortToast(msg);
			} else {
				activity.showShortToast(msg);
			}
		}
	}
	/**
	 * Resets only the ten inputs; the String copies of the last save are left unchanged.
	 */
	private void clear() {
		ed_customer_creditLine.setText("");//信用额度
		ed_customer_email.setText("");//邮箱
		ed_customer_faxNum.setText("");//传真
		ed_customer_qqNum.setText("");//QQ
		ed_customer_wechatNum.setText("");//微信
		ed_customer_address.setText("");//地址
		ed_customer_provence.setText("");//省份
		ed_customer_city.setText("");//城市
		ed_customer_postcard.setText("");//邮政编码
		ed_customer_remarks.setText("");//备注
		
	}

}
