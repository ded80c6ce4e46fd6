/*
 * Shows one stock transfer order. It takes the transfer number from the "transfer_listNum" extra,
 * fills the header fields from TransferDao.QueryLSN and lists the order's line items from
 * TransferInfoDao.QueryByLsn. initData depends on list_LSN and the views bound in initView.
 */
package com.norteren.kuaixiaolian.activity;

import android.view.View;
import android.widget.ListView;
import android.widget.TextView;

import com.norteren.kuaixiaolian.R;
import com.norteren.kuaixiaolian.adapter.AllocateDetailAdapter;
import com.norteren.kuaixiaolian.modeldao.TransferDao;
import com.norteren.kuaixiaolian.modeldao.TransferInfoDao;
import com.norteren.kuaixiaolian.modle.Tab_transfer;
import com.norteren.kuaixiaolian.modle.Tab_transferInfo;

import java.util.List;

public class AllocationDetailActivity extends BaseActivity implements View.OnClickListener {
    private TextView txt_lsn;
    private TextView txt_allocate_date;
    private TextView txt_allocate_depotout;
    private TextView txt_allocate_depotin;
    private TextView txt_allocate_num;
    private TextView txt_depotman_out;
    private TextView txt_depotman_in;
    private ListView listview;
    private AllocateDetailAdapter allocateDetailAdapter;
    /**
     * Transfer number that keys both the header query and the line-item query.
     */
    private String list_LSN;

    @Override
    protected void initView() {
        super.initView();
        setContentView(R.layout.activity_allocationdetail);
        initTitle();
        tv_title.setText("调拨管理详情");
        iv_left.setVisibility(View.VISIBLE);
        iv_left.setOnClickListener(this);
        txt_lsn = (TextView) findViewById(R.id.txt_lsn);
        txt_allocate_date = (TextView) findViewById(R.id.txt_allocate_date);
        txt_allocate_depotout = (TextView) findViewById(R.id.txt_allocate_depotout);
        txt_allocate_depotin = (TextView) findViewById(R.id.txt_allocate_depotin);
        txt_allocate_num = (TextView) findViewById(R.id.txt_allocate_num);
        txt_depotman_out = (TextView) findViewById(R.id.txt_depotman_out);
        txt_depotman_in = (TextView) findViewById(R.id.txt_depotman_in);
        listview = (ListView) findViewById(R.id.allocate_list);
        //获取调拨单号 list_LSN
        list_LSN = getIntent().getStringExtra("transfer_listNum");
        txt_lsn.setText(list_LSN);
    }

    @Override
    protected void initData() {
        super.initData();
        Tab_transfer tab_transfer = new Tab_transfer();
        TransferDao transferDao = new TransferDao(this);
        // The object built above is replaced by the query result, and its fields are read directly
        // into the views.
        tab_transfer = transferDao.QueryLSN(list_LSN);
        txt_allocate_date.setText(tab_transfer.getTransfer_date());
        txt_allocate_depotout.setText(tab_transfer.getTransfer_outDepot());
        txt_allocate_depotin.setText(tab_transfer.getTransfer_inDepot());
        txt_allocate_num.setText(tab_transfer.getTransfer_count());
        txt_depotman_out.setText(tab_transfer.getTransfer_outMan());
        txt_depotman_in.setText(tab_transfer.getTransfer_inMan());
        TransferInfoDao transferInfoDao = new TransferInfoDao(this);
        // Line items are looked up by the same transfer number as the header.
        List<Tab_transferInfo> list = transferInfoDao.QueryByLsn(list_LSN);
        allocateDetailAdapter = new AllocateDetailAdapter(this, list);
        listview.setAdapter(allocateDetailAdapter);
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
