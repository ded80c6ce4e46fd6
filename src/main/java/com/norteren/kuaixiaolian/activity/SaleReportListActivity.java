/*
 * Shows today's sales reconciliation report for the current warehouse. initData requests the
 * report for today's date and the warehouse held by the application object. processSuccessResult
 * parses listStr into SaleBaoBiao rows and binds them through SaleReportListAdapter. The two tab
 * labels toggle only their selected state through index; switching tabs sends no new request.
 */
package com.norteren.kuaixiaolian.activity;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.ListView;
import android.widget.TextView;

import com.norteren.kuaixiaolian.R;
import com.norteren.kuaixiaolian.adapter.SaleReportListAdapter;
import com.norteren.kuaixiaolian.app.MyApplication;
import com.norteren.kuaixiaolian.modle.SaleBaoBiao;
import com.norteren.kuaixiaolian.utils.CommonTool;

import java.net.URLEncoder;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.json.JSONObject;

public class SaleReportListActivity extends BaseActivity implements View.OnClickListener{
	
	private TextView today_list;
	private TextView customer_list;
	private ListView lv_salereportlist;
	private SaleReportListAdapter adapter;
	/**
	 * Created once in initView and handed to each new adapter to build its rows, so initView has
	 * to run before a reply is processed.
	 */
	private LayoutInflater inflater;

	@Override
	protected void initView() {
		super.initView();
		setContentView(R.layout.activity_salereportlist);
		inflater = LayoutInflater.from(this);
		initTitle();
		tv_title.setText("销售对账表");
		iv_left.setVisibility(View.VISIBLE);
		iv_left.setOnClickListener(this);
		
		today_list = (TextView) findViewById(R.id.today_list);
		customer_list = (TextView) findViewById(R.id.customer_list);
		lv_salereportlist = (ListView) findViewById(R.id.lv_salereportlist);
		today_list.setOnClickListener(this);
		customer_list.setOnClickListener(this);
	}
	
	@Override
	protected void initData() {
		super.initData();
		final Map<String, String> map = new HashMap<String, String>();
		map.put("datetime", CommonTool.getStringDate(new Date(), "yyyy-MM-dd"));
		// The warehouse name is URL-encoded before it goes into the map, using the one-argument
		// URLEncoder.encode, which uses the platform default charset.
		map.put("wareHouse", URLEncoder.encode(MyApplication.getInstance().getWharehouse()));
		// Passes upload as the request mode string, unlike the get used by the salesman ranking
		// screen.
		getServer("http://203.0.113.10:8080/ashx/CarReport.ashx", map, "upload");
		
	}
	
	@Override
	protected void processSuccessResult(String res) {
		super.processSuccessResult(res);
		JSONObject object = CommonTool.parseFromJson(res);
		String isSuccess = CommonTool.getJsonString(object, "isSuccess");
		String msg = CommonTool.getJsonString(object, "Msg");
		// On any isSuccess other than true the method stops here, and the list keeps whatever
		// adapter it had.
		if (isSuccess.equals("true")) {
			String listStr = CommonTool.getJsonString(object, "listStr");
			List<SaleBaoBiao> list = SaleBaoBiao.getList(listStr);
			// Each successful reply builds a new adapter, so the list always shows the latest
			// reply in full.
			adapter = new SaleReportListAdapter(inflater, list);
			lv_salereportlist.setAdapter(adapter);
		}
	}
	
	@Override
	public void onClick(View v) {
		switch (v.getId()) {
		case R.id.iv_left:
			finish();
			break;
		case R.id.today_list:
			index(1);
			break;
		case R.id.customer_list:
			index(2);
			break;
		default:
			break;
		}
	}
	/**
	 * 切换选中的标签
	 * */
	private void index(int index){
		// Both labels are cleared first, so any value other than 1 or 2 leaves neither selected;
		// for example, index(2) clears both and then selects customer_list.
		today_list.setSelected(false);
		customer_list.setSelected(false);
		if ( index == 1 ){
			today_list.setSelected(true);
			customer_list.setSelected(false);
		}else if (index ==2){
			today_list.setSelected(false);
			customer_list.setSelected(true);
		}
	}
}
