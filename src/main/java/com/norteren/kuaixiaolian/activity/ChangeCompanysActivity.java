/*
 * Lists the companies the server returns for the logged-in user's name. Tapping one opens
 * CarSalePhotoActivity with that company's name and closes this screen.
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

public class ChangeCompanysActivity extends BaseActivity implements
		View.OnClickListener {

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
		// 获取公司名称列表
		Map<String, String> map = new HashMap<String, String>();
		map.put("userName", MyApplication.getInstance().getName());
		// The reply is handled in processSuccessResult, which fills the list.
		getServer("http://203.0.113.10:8080/ashx/CompanyNameList.ashx", map, "get");
		lv_companyName.setOnItemClickListener(new AdapterView.OnItemClickListener() {

			@Override
			public void onItemClick(AdapterView<?> parent, View view,
					int position, long id) {
				Intent in = new Intent(ChangeCompanysActivity.this,
						CarSalePhotoActivity.class);
				// position indexes customerList, the same list given to the adapter, so the tapped
				// row and the company match. Before a successful reply the list has no adapter and
				// no rows to tap.
				in.putExtra("companyName",
						customerList.get(position).getCustomer_company());
				startActivity(in);
				finish();
			}
		});
	}

	@Override
	protected void processSuccessResult(String result) {
		super.processSuccessResult(result);
		JSONObject object = CommonTool.parseFromJson(result);
		String isSuccess = CommonTool.getJsonString(object, "isSuccess");
		String msg = CommonTool.getJsonString(object, "Msg");
		if (isSuccess.equals("true")) {
			// The entries are parsed from the reply's listStr field.
			customerList = Tab_customer.getList(result, "listStr");
			adapter = new CustomerListAdapter(ChangeCompanysActivity.this,
					customerList);
			lv_companyName.setAdapter(adapter);
		} else {
			// Any reply whose isSuccess is not "true" leaves the list as it was and shows a fixed
			// message.
			showShortToast("暂无行程规划");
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
