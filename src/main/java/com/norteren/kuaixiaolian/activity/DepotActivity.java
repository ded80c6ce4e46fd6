/*
 * Lets the user pick a warehouse from the local database and returns its name to the caller.
 * initView loads the warehouses, shows them in a list and closes on the first tap; the back icon
 * closes without a result.
 */
package com.norteren.kuaixiaolian.activity;

import android.content.Intent;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ListView;

import com.norteren.kuaixiaolian.R;
import com.norteren.kuaixiaolian.adapter.DepotAdapter;
import com.norteren.kuaixiaolian.modeldao.WareHouseDao;
import com.norteren.kuaixiaolian.modle.Tab_warehouse;

import java.util.ArrayList;
import java.util.List;

public class DepotActivity extends BaseActivity implements View.OnClickListener {

	private ListView lv_depot;
	private DepotAdapter myAdapter;
	private List<Tab_warehouse> list_ware;

	@Override
	protected void initView() {
		super.initView();
		setContentView(R.layout.activity_depot);

		initTitle();
		tv_title.setText("仓库选择");
		iv_left.setVisibility(View.VISIBLE);
		iv_left.setOnClickListener(this);

		WareHouseDao wDao = new WareHouseDao(this);
		// This list is used only to map a tapped row to its warehouse. The adapter below gets a
		// second query, so a row's position matches here only while both queries return the same
		// order.
		list_ware = wDao.Query();

		lv_depot = (ListView) findViewById(R.id.list_depot);
		lv_depot.setOnItemClickListener(new AdapterView.OnItemClickListener() {

			@Override
			public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
				// hand the chosen warehouse name back to the caller
				Intent intetn = new Intent();
				intetn.putExtra("depot", list_ware.get(position).getWarehouse_name());
				// Result code 1000 carries the chosen name under the "depot" extra. Leaving
				// through the back icon sets no result.
				setResult(1000, intetn);
				finish();
			}
		});

		List<Tab_warehouse> wareHouse = new ArrayList<Tab_warehouse>();
		WareHouseDao wareDao = new WareHouseDao(this);
		wareHouse = wareDao.Query();
		myAdapter = new DepotAdapter(this, wareHouse);
		lv_depot.setAdapter(myAdapter);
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
