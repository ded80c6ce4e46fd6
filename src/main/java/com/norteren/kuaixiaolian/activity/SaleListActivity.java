/*
 * Shows one day's sales report fetched from a server, either per goods (type 1) or per shop (type
 * 2). A spinner offers the last ten days. Choosing a day or switching tabs calls index, which
 * toggles the frames and tab highlights, stores the request kind in the inherited method field,
 * and posts the date and encoded warehouse. processSuccessResult reads that method field to pick
 * which list gets the parsed rows. Each reply is therefore routed by the kind of the latest
 * request.
 */
package com.norteren.kuaixiaolian.activity;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.TextView;

import com.norteren.kuaixiaolian.R;
import com.norteren.kuaixiaolian.adapter.SaleReportListAdapter;
import com.norteren.kuaixiaolian.adapter.ShopSaleListAdapter;
import com.norteren.kuaixiaolian.app.MyApplication;
import com.norteren.kuaixiaolian.modle.SaleBaoBiao;
import com.norteren.kuaixiaolian.modle.ShopSaleList;
import com.norteren.kuaixiaolian.spanner.CustomerSpinner;
import com.norteren.kuaixiaolian.utils.CommonTool;

import java.net.URLEncoder;
import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.json.JSONObject;

public class SaleListActivity extends BaseActivity implements View.OnClickListener {

	private CustomerSpinner spanner;
	private ImageView iv_left;
	private TextView today_list,customer_list;
	private LayoutInflater inflater;
	private ListView lv_salereportlist,lv_goodsList;
	private FrameLayout saleGoods,saleShop;
	/**
	 * Day last taken from the spinner; tab clicks send it with their request.
	 */
	private String spannerDate;
	private ArrayAdapter<String> spAdapter;
	/**
	 * Static, so every instance shares one list; initSpanner clears it before refilling.
	 */
	public static ArrayList<String> list = new ArrayList<String>();
	/**
	 * Current tab, reused when only the date changes.
	 */
	private int type;

	@Override
	protected void initView() {
		super.initView();
		setContentView(R.layout.activity_salelist);
		inflater=LayoutInflater.from(this);
		initSpanner();
		iv_left = (ImageView) findViewById(R.id.iv_left);
		iv_left.setOnClickListener(this);
		today_list = (TextView) findViewById(R.id.today_list);
		customer_list = (TextView) findViewById(R.id.customer_list);
		lv_salereportlist = (ListView) findViewById(R.id.lv_salereportlist);
		lv_goodsList = (ListView) findViewById(R.id.lv_goodsList);
		today_list.setOnClickListener(this);
		customer_list.setOnClickListener(this);
		saleGoods = (FrameLayout) findViewById(R.id.saleGoods);
		saleShop = (FrameLayout) findViewById(R.id.saleShop);
		// The screen opens on the goods view for today's date string.
		String nowdate = CommonTool.getStringDate(CommonTool.getNowDate(), "yyyy-MM-dd");
		type=1;
		index(type, nowdate);
	}
	
	// Fills the spinner with the last ten days, newest first
	public void initSpanner(){
		String data = CommonTool.getStringDate(CommonTool.getNowDate(), "yyyy-MM-dd");
		SimpleDateFormat sdf = new SimpleDateFormat("yyyy-MM-dd");
		Calendar calendar = Calendar.getInstance();
		try {
			// If parsing fails the calendar keeps the current time, so the ten days still count
			// back from now.
			calendar.setTime(sdf.parse(data));
		} catch (ParseException e) {
			e.printStackTrace();
		}
		list.clear();
		// i = 0 adds today, and each pass steps back one day, so i = 9 adds the day nine days
		// earlier.
		for (int i = 0; i < 10; i++) {
			spannerDate = sdf.format(calendar.getTime());
			list.add(spannerDate + "销售列表");
			calendar.add(Calendar.DAY_OF_MONTH, -1);
		}
		spanner = (CustomerSpinner) findViewById(R.id.spanner_year);
		spanner.setList(list);
		spAdapter = new ArrayAdapter<String>(this, R.layout.myspinner_xml, list);
		spanner.setAdapter(spAdapter);
		spanner.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {

			@Override
			public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {
				// The first 10 characters are the yyyy-MM-dd part (4+1+2+1+2), which drops the
				// appended label.
				spannerDate = list.get(position).substring(0, 10);
				index(type, spannerDate);
			}

			@Override
			public void onNothingSelected(AdapterView<?> parent) {

			}
		});
	}

	@Override
	protected void processSuccessResult(String res) {
		super.processSuccessResult(res);
		// Routes by the kind recorded in index just before the request, not by which tab is
		// visible now.
		if(method.equals("shop")){
			JSONObject object = CommonTool.parseFromJson(res);
			String isSuccess = CommonTool.getJsonString(object, "isSuccess");
			CommonTool.getJsonString(object, "Msg");
			if (isSuccess.equals("true")) {
				String listStr = CommonTool.getJsonString(object, "listStr");
				// This local list hides the static spinner list of the same name.
				List<ShopSaleList> list = ShopSaleList.getList(listStr);
				ShopSaleListAdapter adapter=new ShopSaleListAdapter(inflater, list);
				lv_salereportlist.setAdapter(adapter);
			} else {
				showShortToast("暂无数据");
			}
		}else{
			JSONObject object = CommonTool.parseFromJson(res);
			String isSuccess = CommonTool.getJsonString(object, "isSuccess");
			CommonTool.getJsonString(object, "Msg");
			if (isSuccess.equals("true")) {
				String listStr = CommonTool.getJsonString(object, "listStr");
				List<SaleBaoBiao> list = SaleBaoBiao.getList(listStr);
				SaleReportListAdapter adapter=new SaleReportListAdapter(inflater, list);
				lv_goodsList.setAdapter(adapter);
			} else {
				showShortToast("暂无数据");
			}
		}
	}
	@Override
	public void onClick(View v) {
		switch (v.getId()) {
		case R.id.iv_left:
			finish();
			break;
		case R.id.today_list:
			type=1;
			// Until the spinner reports a selection, spannerDate still holds the loop's last
			// value, the oldest of the ten days.
			index(type,spannerDate);
			break;
		case R.id.customer_list:
			type=2;
			index(type,spannerDate);
			break;
		}
	}
	
	private void index(int index,String date){
		// Both tabs are cleared first so that only the chosen one ends up selected.
		today_list.setSelected(false);
		customer_list.setSelected(false);
		// Index values other than 1 and 2 change nothing and send no request.
		if(index==1){
			saleGoods.setVisibility(View.VISIBLE);
			saleShop.setVisibility(View.GONE);
			today_list.setSelected(true);
			customer_list.setSelected(false);
			Map<String, String> map=new HashMap<String, String>();
			map.put("datetime", date);
			// The single-argument URLEncoder.encode uses the platform default charset.
			map.put("wareHouse", URLEncoder.encode(MyApplication.getInstance().getWharehouse()));
			// Set before getServer so the reply can be routed to the goods list.
			method = "goods";
			getServer("http://reports.example/fangxiaoReportSaler.ashx", map, "upload");
		}else if(index==2){
			saleGoods.setVisibility(View.GONE);
			saleShop.setVisibility(View.VISIBLE);
			today_list.setSelected(false);
			customer_list.setSelected(true);
			Map<String, String> map=new HashMap<String, String>();
			map.put("datetime", date);
			map.put("wareHouse", URLEncoder.encode(MyApplication.getInstance().getWharehouse()));
			method = "shop";
			getServer("http://reports.example/fangxiaoReport.ashx", map, "upload");
		}
	}

}
