/*
 * Shows a ranking of salesmen's sales fetched from a server report. initData sends a GET request
 * for a date range, and processSuccessResult parses the JSON reply into SaleManBaobiao rows and
 * binds them to the list. processSuccessResult uses the list view looked up in initView, so that
 * lookup must already be done when a reply arrives.
 */
package com.norteren.kuaixiaolian.activity;

import android.view.View;
import android.widget.ListView;

import com.norteren.kuaixiaolian.R;
import com.norteren.kuaixiaolian.adapter.SaleManBaobiaoAdapter;
import com.norteren.kuaixiaolian.modle.SaleManBaobiao;
import com.norteren.kuaixiaolian.utils.CommonTool;

import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.json.JSONObject;

public class SaleManListActivity extends BaseActivity implements View.OnClickListener{

	private ListView list ;
	
	@Override
	protected void initView() {
		super.initView();
		setContentView(R.layout.activity_customersalelist);
		initTitle();
		tv_title.setText("业务员销售排名");
		iv_left.setVisibility(View.VISIBLE);
		iv_left.setOnClickListener(this);
		
		list = (ListView)findViewById(R.id.list1);
	}
	
	@Override
	protected void initData() {
		super.initData();
		
		Map<String, String> map = new HashMap<String, String>();
		map.put("begindatetime", "2016-03-01");
		// The range ends at today's date, in the same yyyy-MM-dd form as the fixed start, so the
		// report runs from that start up to today.
		map.put("enddatetime", CommonTool.getStringDate(new Date(), "yyyy-MM-dd"));
		getServer("http://203.0.113.10:8080/ashx/Report_Sale_Saler.ashx", map, "get");
		
	}
	
	
	@Override
	protected void processSuccessResult(String res) {
		super.processSuccessResult(res);
		JSONObject object = CommonTool.parseFromJson(res);
		String isSuccess = CommonTool.getJsonString(object, "isSuccess");
		String msg = CommonTool.getJsonString(object, "Msg");
		// Only the exact string true counts as success; any other value shows the server's Msg as
		// a short toast.
		if (isSuccess.equals("true")) {
			String listStr = CommonTool.getJsonString(object, "listStr");
			List<SaleManBaobiao> list1 = SaleManBaobiao.getList(listStr);
			// An empty result sets no adapter, so the list keeps whatever it showed before; on the
			// first load that means it stays blank.
			if (!list1.isEmpty()) {
				SaleManBaobiaoAdapter adapter = new SaleManBaobiaoAdapter(this, list1);
				list.setAdapter(adapter);
			}
		}else {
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
