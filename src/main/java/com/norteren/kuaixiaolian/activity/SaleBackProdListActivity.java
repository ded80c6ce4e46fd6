/*
 * Detail screen for one return record. initData reads the receiptLSN extra, fills the header from
 * the matching SaleListDao record plus the current user's name and the current time, and fills the
 * list from the ProdListDetailDao lines that share the same LSN. The LSN therefore ties together
 * the history row, the header and the lines.
 */
package com.norteren.kuaixiaolian.activity;

import android.content.Intent;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ListView;
import android.widget.TextView;

import com.norteren.kuaixiaolian.R;
import com.norteren.kuaixiaolian.adapter.SaleBackProdListAdapter;
import com.norteren.kuaixiaolian.app.MyApplication;
import com.norteren.kuaixiaolian.modeldao.ProdListDetailDao;
import com.norteren.kuaixiaolian.modeldao.SaleListDao;
import com.norteren.kuaixiaolian.modle.Tab_prodListDetail;
import com.norteren.kuaixiaolian.modle.Tab_saleList;
import com.norteren.kuaixiaolian.utils.CommonTool;

import java.util.ArrayList;
import java.util.Date;
import java.util.List;

public class SaleBackProdListActivity extends BaseActivity implements
		View.OnClickListener {
	private ListView lv_backProdlist;
	private LayoutInflater inflater;
	private SaleBackProdListAdapter adapter;
	/**
	 * Header text views: receipt code, lock-man name, check man and check time.
	 */
	private TextView txt_receiptCode, txt_lcokManName, txt_checkMan,
			txt_checkTime;

	@Override
	protected void initView() {
		super.initView();
		setContentView(R.layout.activity_salebackprodlist);
		inflater = LayoutInflater.from(this);
		initTitle();
		tv_title.setText("表单详情");
		iv_left.setVisibility(View.VISIBLE);
		iv_left.setOnClickListener(this);
		lv_backProdlist = (ListView) findViewById(R.id.lv_backProdlist);
		txt_receiptCode = (TextView) findViewById(R.id.txt_receiptCode);
		txt_lcokManName = (TextView) findViewById(R.id.txt_lcokManName);
		txt_checkMan = (TextView) findViewById(R.id.txt_checkMan);
		txt_checkTime = (TextView) findViewById(R.id.txt_checkTime);
	}

	@Override
	protected void initData() {
		super.initData();
		Intent intent = getIntent();
		// Sent by SaleBackHistoryActivity from the tapped row.
		String receiptLSN = intent.getStringExtra("receiptLSN");

		SaleListDao cSaleListDao = new SaleListDao(this);
		// The header record is looked up by the same LSN that keys the product lines below.
		Tab_saleList cTab_saleList = cSaleListDao.QueryByLSNObj(receiptLSN);
		// 设置头部信息
		txt_receiptCode.setText(cTab_saleList.getSaleList_LSN());
		// The lock-man name comes from the logged-in user held by MyApplication, not from the
		// record.
		txt_lcokManName.setText(MyApplication.getInstance().getName());
		txt_checkMan.setText(cTab_saleList.getSaleList_checkMan());
		// The check time is the moment the screen opens, formatted yyyy-MM-dd HH:mm:ss, not a
		// stored value, so reopening the screen shows a new time.
		txt_checkTime.setText(CommonTool.getStringDate(new Date(),"yyyy-MM-dd HH:mm:ss"));

		ProdListDetailDao cProdListDetailDao = new ProdListDetailDao(this);
		List<Tab_prodListDetail> cTab_prodListDetail = new ArrayList<Tab_prodListDetail>();
		// Product lines whose LSN matches the receipt fill the list through
		// SaleBackProdListAdapter.
		cTab_prodListDetail = cProdListDetailDao.QueryByLSN(receiptLSN);
		adapter = new SaleBackProdListAdapter(inflater, cTab_prodListDetail);
		lv_backProdlist.setAdapter(adapter);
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
