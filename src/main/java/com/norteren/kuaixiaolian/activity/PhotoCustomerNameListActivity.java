/*
 * Lets the user pick a company before opening PhotoManageActivity. initData requests the company
 * list by user name. processSuccessResult fills customerList from the listStr array and shows it
 * through a CustomerListAdapter built on the same list. A tap sends the chosen row's company field
 * onward and closes this screen. It uses the same layout and view ids as PhotoActivity.
 */
package com.norteren.kuaixiaolian.activity;

import android.content.Intent;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ListView;

import com.norteren.kuaixiaolian.R;
import com.norteren.kuaixiaolian.adapter.CustomerListAdapter;
import com.norteren.kuaixiaolian.app.MyApplication;
import com.norteren.kuaixiaolian.modle.Tab_customer;
import com.norteren.kuaixiaolian.utils.CommonTool;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.json.JSONObject;

public class PhotoCustomerNameListActivity extends BaseActivity implements View.OnClickListener{
	private ListView lv_companyName;
	private CustomerListAdapter adapter;
	
	private List<Tab_customer> customerList;
	@Override
	protected void initView() {
		super.initView();
		setContentView(R.layout.activity_changecompanys);
		
		
		initTitle();
		tv_title.setText("选择公司");
		iv_left.setVisibility(View.VISIBLE);
		iv_left.setOnClickListener(this);
		
		lv_companyName = (ListView) findViewById(R.id.lv_companyName);
	}

	@Override
	protected void initData() {
		super.initData();
		Map<String, String> map=new HashMap<String, String>();
		// The request is keyed by the user name, not by the user id that PhotoActivity sends.
		map.put("userName", MyApplication.getInstance().getName());
		getServer("http://203.0.113.10:8080/ashx/CompanyNameList.ashx", map,"get");
		
		lv_companyName.setOnItemClickListener(new AdapterView.OnItemClickListener() {
			@Override
			public void onItemClick(AdapterView<?> parent, View view, int positon, long id) {
				Intent in = new Intent(PhotoCustomerNameListActivity.this,PhotoManageActivity.class);
				// Unlike PhotoActivity, this puts getCustomer_company under the same companyName
				// key, so PhotoManageActivity receives a different field depending on which
				// chooser opened it.
				in.putExtra("companyName", customerList.get(positon).getCustomer_company());
				startActivity(in);
				// Finishing here drops the chooser from the back stack, so going back from
				// PhotoManageActivity skips it.
				finish();
			}
		});
	}

	@Override
	protected void processSuccessResult(String res) {
		super.processSuccessResult(res);
		JSONObject object = CommonTool.parseFromJson(res);
		String isSuccess = CommonTool.getJsonString(object, "isSuccess");
		String msg = CommonTool.getJsonString(object, "Msg");
		if(isSuccess.equals("true")){
			// The array key is listStr here, while PhotoActivity reads companyStr; a reply without
			// this key gives whatever Tab_customer.getList returns for a missing key.
			customerList = Tab_customer.getList(res, "listStr");
			adapter=new CustomerListAdapter(this, customerList);

			lv_companyName.setAdapter(adapter);
		}else{
			showShortToast(msg);
		}
		
	}

	@Override
	public void onClick(View v) {
		switch (v.getId()) {
		case R.id.iv_left:
			finish();
			break;
		default:
			break;
		}
		
	}

	
}
