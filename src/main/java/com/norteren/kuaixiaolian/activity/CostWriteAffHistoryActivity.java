/*
 * Lists the expense reimbursement records stored locally for the current user, and opens a detail
 * screen for the tapped record.
 */
package com.norteren.kuaixiaolian.activity;

import android.content.Intent;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ListView;

import com.norteren.kuaixiaolian.R;
import com.norteren.kuaixiaolian.adapter.CostWriteOffHistoryAdapter;
import com.norteren.kuaixiaolian.app.MyApplication;
import com.norteren.kuaixiaolian.modeldao.CostWriteOffDao;
import com.norteren.kuaixiaolian.modle.Tab_costWriteOff;

import java.util.List;

/**
 * 历史报销单
 */
public class CostWriteAffHistoryActivity extends BaseActivity implements
		View.OnClickListener {

	private ListView list_costwrite;
	private CostWriteOffHistoryAdapter adapter;
	private LayoutInflater inflater;

	@Override
	protected void initView() {
		super.initView();
		setContentView(R.layout.activity_costwriteoffhistory);
		inflater = LayoutInflater.from(this);
		initTitle();
		tv_title.setText("费用报销");
		iv_left.setVisibility(View.VISIBLE);
		iv_left.setOnClickListener(this);
		list_costwrite = (ListView) findViewById(R.id.list_costwrite);
	}

	@Override
	protected void initData() {
		super.initData();

		CostWriteOffDao cCostWriteOffDao = new CostWriteOffDao(this);
		// Records are queried by the user id from MyApplication, so only that user's entries
		// appear.
		List<Tab_costWriteOff> list = cCostWriteOffDao.Query(MyApplication
				.getInstance().getUserId_2());

		adapter = new CostWriteOffHistoryAdapter(inflater, list);
		list_costwrite.setAdapter(adapter);
		list_costwrite.setOnItemClickListener(new AdapterView.OnItemClickListener() {
			@Override
			public void onItemClick(AdapterView<?> parent, View view,
					int position, long id) {
				// The adapter's item at the tapped position is cast to Tab_costWriteOff.
				Tab_costWriteOff cTab_costWriteAff = (Tab_costWriteOff) adapter.getItem(position);
				Intent in = new Intent(CostWriteAffHistoryActivity.this,
						CostWriteOffDetailActivity.class);
				// The detail screen receives the record's receipt LSN under the key "costLSN".
				in.putExtra("costLSN", cTab_costWriteAff.getReceiptLSN());
				startActivity(in);
			}
		});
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
