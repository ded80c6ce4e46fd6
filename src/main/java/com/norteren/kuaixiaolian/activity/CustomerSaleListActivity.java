/*
 * Shows a ranking by goods category. initData sends typestr "Fd_GoodCategory" with a fixed start
 * date through today to the top-ten report. processSuccessResult parses "listStr" into BGoods
 * items for the list view, or shows the server's Msg on failure.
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

public class CustomerSaleListActivity extends BaseActivity implements View.OnClickListener{
	private ListView list;

	@Override
	protected void initView() {
		super.initView();
		setContentView(R.layout.activity_customersalelist);
		
		initTitle();
		tv_title.setText("商品分类排名");
		iv_left.setVisibility(View.VISIBLE);
		iv_left.setOnClickListener(this);
		list = (ListView) findViewById(R.id.list1);
	}
	
	@Override
	protected void initData() {
		super.initData();
		final Map<String, String> map = new HashMap<String, String>();
		map.put("typestr", "Fd_GoodCategory");
		map.put("begindatetime", "2016-03-01");
		// Today's date is formatted as yyyy-MM-dd to close the report range.
		map.put("enddatetime", CommonTool.getStringDate(new Date(), "yyyy-MM-dd"));
		getServer("http://203.0.113.10:8080/ashx/Report_ten_list.ashx", map, "get");
	}
	
	@Override
	protected void processSuccessResult(String res) {
		super.processSuccessResult(res);
		JSONObject object = CommonTool.parseFromJson(res);
		String isSuccess = CommonTool.getJsonString(object, "isSuccess");
		String msg = CommonTool.getJsonString(object, "Msg");
		if (isSuccess.equals("true")) {
			String listStr = CommonTool.getJsonString(object, "listStr");
			// The adapter is set even for an empty result, which replaces any earlier list with an
			// empty one.
			final List<BGoods> list1 = BGoods.getList(listStr);
			BGoodsAdapter adapter = new BGoodsAdapter(this, list1);
			list.setAdapter(adapter);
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

		default:
			break;
		}
	}
	
	
	
}
