/*
 * Lists the payment records stored locally for the current user and opens one for viewing.
 * initData loads them once through OrderingDao.Query using the user id and binds them to the list
 * view. A tap passes the record's ordering code as the ordering_lsn extra, and SaleInvoiceActivity
 * uses that code to look the record up again and show it.
 */
package com.norteren.kuaixiaolian.activity;

import android.content.Intent;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ListView;

import com.norteren.kuaixiaolian.R;
import com.norteren.kuaixiaolian.adapter.SaleReceAdapter;
import com.norteren.kuaixiaolian.app.MyApplication;
import com.norteren.kuaixiaolian.modeldao.OrderingDao;
import com.norteren.kuaixiaolian.modle.Tab_ordering;

import java.util.List;

public class SaleInvoiceListActivity extends BaseActivity implements View.OnClickListener {

	private ListView saleReceList;
	private OrderingDao cOrderingDao;
	private SaleReceAdapter saleReceAdapter;


	protected void initView() {
		super.initView();
		setContentView(R.layout.activity_salerecelist);
		initTitle();
		tv_title.setText("订货会收款列表");
		iv_left.setVisibility(View.VISIBLE);
		iv_left.setOnClickListener(this);
		saleReceList = (ListView) findViewById(R.id.salerece_list);
	}

	protected void initData() {
		super.initData();
		cOrderingDao = new OrderingDao(this);
		List<Tab_ordering> list = cOrderingDao.Query(MyApplication.getInstance().getUserId_2());
		saleReceAdapter = new SaleReceAdapter(this, list);
		saleReceList.setAdapter(saleReceAdapter);
		saleReceList.setOnItemClickListener(new AdapterView.OnItemClickListener() {

			@Override
			public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
				Tab_ordering cTab_ordering = (Tab_ordering) saleReceAdapter.getItem(position);			
				Intent intent = new Intent(SaleInvoiceListActivity.this,SaleInvoiceActivity.class);
				intent.putExtra("ordering_lsn", cTab_ordering.getOrdering_code());
				// This list is not finished, so going back from the opened record returns here.
				startActivity(intent);
			}
		});
	}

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
