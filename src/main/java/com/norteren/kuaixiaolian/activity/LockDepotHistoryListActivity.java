/*
 * Lists lock-stock history entries read through SaleListDao.Query("3") and opens
 * LockProdListActivity for the tapped entry, passing its LSN in the "receiptLSN" extra.
 */
package com.norteren.kuaixiaolian.activity;

import android.content.Intent;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ListView;

import com.norteren.kuaixiaolian.R;
import com.norteren.kuaixiaolian.adapter.DepotHistoryListAdapter;
import com.norteren.kuaixiaolian.modeldao.SaleListDao;
import com.norteren.kuaixiaolian.modle.Tab_saleList;

import java.util.List;

/**
 * 锁库存历史列表
 *
 */
public class LockDepotHistoryListActivity extends BaseActivity implements View.OnClickListener {
    private LayoutInflater inflater;
    private ListView lv_depotHistoryList;
    private DepotHistoryListAdapter adapter;
    private Tab_saleList cTab_saleList;

    @Override
    protected void initView() {
        super.initView();
        setContentView(R.layout.activity_depothistorylist);
        inflater = LayoutInflater.from(this);
        initTitle();
        tv_title.setText("历史记录");
        iv_left.setVisibility(View.VISIBLE);
        iv_left.setOnClickListener(this);
        lv_depotHistoryList = (ListView) findViewById(R.id.lv_depotHistoryList);
    }

    @Override
    protected void initData() {
        super.initData();
        // This empty record is only a placeholder until a row is tapped.
        cTab_saleList = new Tab_saleList();
        SaleListDao cSaleListDao = new SaleListDao(this);
        List<Tab_saleList> list = cSaleListDao.Query("3");
        adapter = new DepotHistoryListAdapter(inflater, list);
        lv_depotHistoryList.setAdapter(adapter);
        lv_depotHistoryList.setOnItemClickListener(new AdapterView.OnItemClickListener() {

            @Override
            public void onItemClick(AdapterView<?> parent, View view,
                                    int position, long id) {
                // The listener reads the same adapter that fills the list, so the position maps to
                // the row shown.
                cTab_saleList = (Tab_saleList) adapter.getItem(position);
                Intent intent = new Intent(LockDepotHistoryListActivity.this, LockProdListActivity.class);
                // The key must match the key that LockProdListActivity reads in initData.
                intent.putExtra("receiptLSN", cTab_saleList.getSaleList_LSN());
                startActivity(intent);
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
