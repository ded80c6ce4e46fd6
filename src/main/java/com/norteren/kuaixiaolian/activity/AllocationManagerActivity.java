/*
 * Lists the stock transfer orders of the current user. Tapping a row opens
 * AllocationDetailActivity for that order, passing its transfer number under "transfer_listNum".
 */
package com.norteren.kuaixiaolian.activity;

import android.content.Intent;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ListView;

import com.norteren.kuaixiaolian.R;
import com.norteren.kuaixiaolian.adapter.AllocationManagerAdapter;
import com.norteren.kuaixiaolian.app.MyApplication;
import com.norteren.kuaixiaolian.modeldao.TransferDao;
import com.norteren.kuaixiaolian.modle.Tab_transfer;

import java.util.List;

public class AllocationManagerActivity extends BaseActivity implements View.OnClickListener {
    private AllocationManagerAdapter adapter;
    /**
     * Created in initView and handed to the adapter in initData, so initView has to run first.
     */
    private LayoutInflater inflater;
    private ListView lv_allocationManager;

    @Override
    protected void initView() {
        super.initView();
        setContentView(R.layout.activity_allocationmanager);
        inflater = LayoutInflater.from(this);
        initTitle();
        tv_title.setText("调拨管理");
        iv_left.setVisibility(View.VISIBLE);
        iv_left.setOnClickListener(this);
        lv_allocationManager = (ListView) findViewById(R.id.lv_allocationManager);
    }

    @Override
    protected void initData() {
        super.initData();
        TransferDao cTransferDao = new TransferDao(this);
        // Only transfers for the current user id are loaded.
        List<Tab_transfer> cTab_transferList = cTransferDao.Query(MyApplication.getInstance().getUserId_2());
        adapter = new AllocationManagerAdapter(inflater, cTab_transferList);
        lv_allocationManager.setAdapter(adapter);
        lv_allocationManager.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                // The row is read back from the adapter by its position.
                Tab_transfer tab_transfer = (Tab_transfer) adapter.getItem(position);
                Intent intent = new Intent(AllocationManagerActivity.this, AllocationDetailActivity.class);
                // The key must match the one AllocationDetailActivity reads.
                intent.putExtra("transfer_listNum", tab_transfer.getTransfer_listNum());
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
            default:
                break;
        }
    }
}
