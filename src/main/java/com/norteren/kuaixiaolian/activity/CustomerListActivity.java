/*
 * Lists the current user's customers and opens CustomerMessageActivity. Tapping a row opens it
 * with that customer's company name as an extra. The right title button opens it empty to add a
 * new customer and closes this list.
 */
package com.norteren.kuaixiaolian.activity;

import android.content.Intent;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ListView;

import com.norteren.kuaixiaolian.R;
import com.norteren.kuaixiaolian.adapter.CustomerListAdapter;
import com.norteren.kuaixiaolian.app.MyApplication;
import com.norteren.kuaixiaolian.modeldao.CustomerDao;
import com.norteren.kuaixiaolian.modle.Tab_customer;

import java.util.List;

/**
 * 客户列表
 */
public class CustomerListActivity extends BaseActivity implements View.OnClickListener {
	private List<Tab_customer> list;
	private ListView list_customer;
	private CustomerListAdapter customerListAdapter;

	@Override
	protected void initView() {
		super.initView();
		setContentView(R.layout.activity_customerlist);
		initTitle();
		tv_title.setText("客户资料");
		iv_left.setVisibility(View.VISIBLE);
		iv_left.setOnClickListener(this);
		tv_right.setText("新\t增");
		tv_right.setPadding(10, 10, 10, 10);
		tv_right.setVisibility(View.VISIBLE);
		tv_right.setOnClickListener(this);
		tv_right.setBackgroundResource(R.drawable.kaidan_bg);
		list_customer = (ListView) findViewById(R.id.list_customer);

	}

	@Override
	protected void initData() {
		super.initData();
		CustomerDao customerDao = new CustomerDao(this);
		// The list is loaded once, by the user id from MyApplication, and becomes the adapter's
		// data.
		list = customerDao.Query(MyApplication.getInstance().getUserId_2());
		customerListAdapter = new CustomerListAdapter(this, list);
		list_customer.setAdapter(customerListAdapter);
		list_customer.setOnItemClickListener(new AdapterView.OnItemClickListener() {

			@Override
			public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
				// Only the company name is passed; the opened activity gets no other field of the
				// record.
				Tab_customer cTab_Customer = (Tab_customer) customerListAdapter.getItem(position);
				Intent intent = new Intent(CustomerListActivity.this, CustomerMessageActivity.class);
				intent.putExtra("customer_company", cTab_Customer.getCustomer_company());
				CustomerListActivity.this.startActivity(intent);
			}
		});

	}

	@Override
	public void onClick(View v) {
		switch (v.getId()) {
		case R.id.iv_left:
			finish();
			break;
		case R.id.tv_right:
			Intent intent = new Intent(this, CustomerMessageActivity.class);
			startActivity(intent);
			// Finishing removes the list from the back stack, so leaving the new-customer screen
			// does not return here.
			finish();
			break;
		default:
			break;
		}
	}

	@Override
	protected void onResume() {
		super.onResume();
		// Redraws the rows from the data the adapter already has; no new query runs, and initData
		// must have set the adapter first.
		customerListAdapter.notifyDataSetChanged();
	}

}
