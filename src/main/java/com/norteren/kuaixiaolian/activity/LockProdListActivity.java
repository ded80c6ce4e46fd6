/*
 * Shows one lock-stock form. The header comes from SaleListDao.QueryByLSNObj and the product rows
 * come from ProdListDetailDao.QueryByLSN, both keyed by the "receiptLSN" extra that
 * LockDepotHistoryListActivity sets. Every header field, including the receipt code and the sale
 * man, is read from the stored record.
 */
package com.norteren.kuaixiaolian.activity;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.ListView;
import android.widget.TextView;

import com.norteren.kuaixiaolian.R;
import com.norteren.kuaixiaolian.adapter.LockProdListAdapter;
import com.norteren.kuaixiaolian.modeldao.ProdListDetailDao;
import com.norteren.kuaixiaolian.modeldao.SaleListDao;
import com.norteren.kuaixiaolian.modle.Tab_prodListDetail;
import com.norteren.kuaixiaolian.modle.Tab_saleList;

import java.util.ArrayList;
import java.util.List;

/**
 * 锁库存明细
 *
 */
public class LockProdListActivity extends BaseActivity implements View.OnClickListener {
    private LayoutInflater inflater;
    private TextView txt_receiptCode, txt_lcokManName, txt_checkMan, txt_checkTime;
    private ListView lv_lockProdlist;
    private LockProdListAdapter adapter;

    @Override
    protected void initView() {
        super.initView();
        setContentView(R.layout.activity_lockprodlist);
        inflater = LayoutInflater.from(this);
        initTitle();
        tv_title.setText("表单详情");
        iv_left.setVisibility(View.VISIBLE);
        iv_left.setOnClickListener(this);
        lv_lockProdlist = (ListView) findViewById(R.id.lv_lockProdlist);
        txt_receiptCode = (TextView) findViewById(R.id.txt_receiptCode);
        txt_lcokManName = (TextView) findViewById(R.id.txt_lcokManName);
        txt_checkMan = (TextView) findViewById(R.id.txt_checkMan);
        txt_checkTime = (TextView) findViewById(R.id.txt_checkTime);
    }

    @Override
    protected void initData() {
        super.initData();
        // This is null if the extra is missing, and both queries below use it.
        String receiptLSN = getIntent().getStringExtra("receiptLSN");
        SaleListDao cSaleListDao = new SaleListDao(this);
        // The getters are called without a null check, so a sale list with this LSN must exist.
        Tab_saleList cTab_saleList = cSaleListDao.QueryByLSNObj(receiptLSN);
        txt_receiptCode.setText(cTab_saleList.getSaleList_LSN());
        txt_lcokManName.setText(cTab_saleList.getSaleList_saleMan());
        txt_checkMan.setText(cTab_saleList.getSaleList_checkMan());
        txt_checkTime.setText(cTab_saleList.getSaleList_check());
        ProdListDetailDao cProdListDetailDao = new ProdListDetailDao(this);
        List<Tab_prodListDetail> cTab_prodListDetail = new ArrayList<Tab_prodListDetail>();
        // The empty list created above is replaced by the rows stored for this LSN.
        cTab_prodListDetail = cProdListDetailDao.QueryByLSN(receiptLSN);
        adapter = new LockProdListAdapter(inflater, cTab_prodListDetail);
        lv_lockProdlist.setAdapter(adapter);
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
