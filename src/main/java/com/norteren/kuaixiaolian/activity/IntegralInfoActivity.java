/*
 * Shows one integral-exchange record. The header fields come from IntegralDao and the product rows
 * come from ProdListDetailDao, and both lookups use the LSN passed in the "receiptLSN" extra. The
 * screen reuses the activity_salebackprodlist layout, so its list view is lv_backProdlist. The
 * second header field shows the application-wide Tname rather than a value from the record.
 */
package com.norteren.kuaixiaolian.activity;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.ListView;
import android.widget.TextView;

import com.norteren.kuaixiaolian.R;
import com.norteren.kuaixiaolian.adapter.IntegralConvertAdapter;
import com.norteren.kuaixiaolian.app.MyApplication;
import com.norteren.kuaixiaolian.modeldao.IntegralDao;
import com.norteren.kuaixiaolian.modeldao.ProdListDetailDao;
import com.norteren.kuaixiaolian.modle.Tab_integral;
import com.norteren.kuaixiaolian.modle.Tab_prodListDetail;

import java.util.ArrayList;
import java.util.List;

/**
 * 积分兑换明细
 *
 */
public class IntegralInfoActivity extends BaseActivity implements View.OnClickListener {
    private LayoutInflater inflater;
    private TextView txt_receiptCode, txt_lcokManName, txt_checkMan, txt_checkTime;
    private ListView lv_integralList;
    private IntegralDao cintegralDao;
    private Tab_integral cTab_integral;

    @Override
    protected void initView() {
        super.initView();
        // This layout is shared, so every id looked up below must exist in
        // activity_salebackprodlist.
        setContentView(R.layout.activity_salebackprodlist);
        inflater = LayoutInflater.from(this);
        initTitle();
        tv_title.setText("表单详情");
        iv_left.setVisibility(View.VISIBLE);
        iv_left.setOnClickListener(this);
        lv_integralList = (ListView) findViewById(R.id.lv_backProdlist);
        txt_receiptCode = (TextView) findViewById(R.id.txt_receiptCode);
        txt_lcokManName = (TextView) findViewById(R.id.txt_lcokManName);
        txt_checkMan = (TextView) findViewById(R.id.txt_checkMan);
        txt_checkTime = (TextView) findViewById(R.id.txt_checkTime);
    }

    @Override
    protected void initData() {
        super.initData();
        // The value is null if the activity starts without the extra, and the same value keys the
        // header query and the detail query.
        String receiptLSN = getIntent().getStringExtra("receiptLSN");
        cintegralDao = new IntegralDao(this);
        // The record's getters are called directly below, so a record for this LSN is expected to
        // exist.
        cTab_integral = cintegralDao.QueryByLSNObj(receiptLSN);
        // The receipt code shown is the LSN from the intent itself, not a field read from the
        // record.
        txt_receiptCode.setText(receiptLSN);
        txt_lcokManName.setText(MyApplication.getInstance().Tname);
        txt_checkMan.setText(cTab_integral.getIntegral_checkMan());
        txt_checkTime.setText(cTab_integral.getIntegral_checkDate());
        List<Tab_prodListDetail> cTab_prodListDetail = new ArrayList<Tab_prodListDetail>();
        ProdListDetailDao dao = new ProdListDetailDao(this);
        // The empty list created above is replaced by the query result.
        cTab_prodListDetail = dao.QueryByLSN(receiptLSN);
        IntegralConvertAdapter cSaleBackprodAdapter = new IntegralConvertAdapter(inflater, cTab_prodListDetail);
        lv_integralList.setAdapter(cSaleBackprodAdapter);
        cSaleBackprodAdapter.notifyDataSetChanged();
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
