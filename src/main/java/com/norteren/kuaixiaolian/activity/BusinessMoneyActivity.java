/*
 * Brand sales ranking screen. initView inflates the shared customer-sale list layout and title
 * bar. initData posts a brand-typed report request whose range ends today. processSuccessResult
 * turns the returned listStr into BGoods rows for the ListView.
 */
package com.norteren.kuaixiaolian.activity;

import android.view.View;
import android.widget.ListView;

import com.norteren.kuaixiaolian.R;
import com.norteren.kuaixiaolian.adapter.BGoodsAdapter;
import com.norteren.kuaixiaolian.modle.BGoods;
import com.norteren.kuaixiaolian.utils.CommonTool;

import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.json.JSONObject;

/**
 * 品牌销售排名
 * 
 */
public class BusinessMoneyActivity extends BaseActivity implements View.OnClickListener {

	private ListView lv_sale;

	private BGoodsAdapter adapter;

	@Override
	protected void initView() {
		super.initView();
		// The layout must be set before initTitle, which looks up the title views inside it.
		setContentView(R.layout.activity_customersalelist);
		initTitle();
		tv_title.setText("品牌销售排名");
		iv_left.setVisibility(View.VISIBLE);
		iv_left.setOnClickListener(this);

		lv_sale = (ListView) findViewById(R.id.list1);
	}

	@Override
	protected void initData() {
		super.initData();

		Map<String, String> params = new HashMap<String, String>();
		params.put("typestr", "Fd_GoodBrand");
		params.put("begindatetime", "2016-03-01");
		// The end date is today formatted as yyyy-MM-dd, while the start date is fixed.
		params.put("enddatetime", CommonTool.getStringDate(new Date(), "yyyy-MM-dd"));
		getServer("http://203.0.113.10:8080/ashx/Report_ten_list.ashx", params, "get");
	}

	@Override
	protected void processSuccessResult(String res) {
		super.processSuccessResult(res);
		JSONObject jsonObject = CommonTool.parseFromJson(res);
		String isSuccess = CommonTool.getJsonString(jsonObject, "isSuccess");
		String msg=CommonTool.getJsonString(jsonObject, "Msg");
		// Through processResult this runs only after isSuccess was already "true", so the else
		// branch is not reached that way.
		if (isSuccess.equals("true")) {
			String listStr = CommonTool.getJsonString(jsonObject, "listStr");
			List<BGoods> list = BGoods.getList(listStr);
			// An empty list leaves the ListView without a new adapter.
			if (!list.isEmpty()) {
				adapter = new BGoodsAdapter(this, list);
				lv_sale.setAdapter(adapter);
			}
		} else {
			showShortToast(msg);
		}
	}
	
	@Override
	public void onClick(View v) {
		switch (v.getId()) {
		case R.id.iv_left:
			finish();
			break;
		}
	}
}
