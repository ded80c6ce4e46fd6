/*
 * Offers a list of companies to pick for photo management. initData requests the list for the
 * current user id. processSuccessResult fills customerList from the companyStr array of the reply
 * and shows it. A tap passes the chosen row's agency name to PhotoManageActivity. customerList is
 * shared by the reply handler and the click listener, and the adapter is built on that same list.
 */
package com.norteren.kuaixiaolian.activity;

import android.content.Intent;
import android.view.LayoutInflater;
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

public class PhotoActivity extends BaseActivity implements View.OnClickListener{
	private LayoutInflater inflater;
	private ListView lv_companyName;
	private CustomerListAdapter adapter;
	private List<Tab_customer> customerList;
	@Override
	protected void initView() {
		super.initView();
		setContentView(R.layout.activity_changecompanys);
		inflater = LayoutInflater.from(this);
		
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
		map.put("userId", MyApplication.getInstance().getUserId_2());
		getServer("http://203.0.113.10:8080/ashx/getTime.ashx", map,"get");
		
		lv_companyName.setOnItemClickListener(new AdapterView.OnItemClickListener() {
			@Override
			public void onItemClick(AdapterView<?> parent, View view, int positon, long id) {
				Intent in = new Intent(PhotoActivity.this,PhotoManageActivity.class);
				// The position indexes customerList directly because the adapter shows that list
				// in the same order.
				in.putExtra("companyName", customerList.get(positon).getCustomer_agencyName());
				startActivity(in);
				// finish removes this chooser from the back stack, so leaving PhotoManageActivity
				// does not return here.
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
		// Only the exact string "true" counts as success; anything else shows Msg and leaves the
		// list without an adapter, so it has no rows to tap.
		if(isSuccess.equals("true")){
			customerList = Tab_customer.getList(res, "companyStr");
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
