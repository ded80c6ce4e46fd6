/*
 * Shows a read-only list of the count entries saved under one inventory-check serial number.
 * initView reads the LSN and depot extras from the launching intent and puts the depot name in the
 * header. It then queries StockInvertonyInfoDao for rows with that LSN and binds them through
 * StockInvertoryInfoAdapter. The back arrow only finishes the activity.
 */
package com.norteren.kuaixiaolian.activity;

import android.view.View;
import android.widget.ListView;
import android.widget.TextView;

import com.norteren.kuaixiaolian.R;
import com.norteren.kuaixiaolian.adapter.StockInvertoryInfoAdapter;
import com.norteren.kuaixiaolian.modeldao.StockInvertonyInfoDao;
import com.norteren.kuaixiaolian.modle.Tab_stockInventoryInfo;

import java.util.ArrayList;
import java.util.List;

public class StockInventorySee extends BaseActivity implements View.OnClickListener {
    private ListView lv_stockSee;
    private StockInvertoryInfoAdapter MyAdapter;
    private String LSN;
    private String depot;
    private TextView tv_depotName;

    protected void initView() {
	super.initView();
	setContentView(R.layout.activity_stockinventorysee);

	initTitle();
	tv_title.setText("盘点信息");
	iv_left.setVisibility(View.VISIBLE);
	iv_left.setOnClickListener(this);

	// Neither extra is checked, so a missing one reaches setText and QueryByLSN as null.
	LSN = getIntent().getStringExtra("LSN");
	depot = getIntent().getStringExtra("depot");

	tv_depotName = (TextView) findViewById(R.id.stockinventorysee_tv);
	tv_depotName.setText(depot);
	List<Tab_stockInventoryInfo> listInfo = new ArrayList<Tab_stockInventoryInfo>();
	StockInvertonyInfoDao cStockInvertonyInfoDao = new StockInvertonyInfoDao(
		this);

	// The rows are loaded once here, so entries added while this screen is open appear only after
	// it is reopened.
	List<Tab_stockInventoryInfo> cTab_stockInventoryInfo = cStockInvertonyInfoDao
		.QueryByLSN(LSN);

	lv_stockSee = (ListView) findViewById(R.id.stockinventorysee_listview);
	MyAdapter = new StockInvertoryInfoAdapter(this, cTab_stockInventoryInfo);
	lv_stockSee.setAdapter(MyAdapter);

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
