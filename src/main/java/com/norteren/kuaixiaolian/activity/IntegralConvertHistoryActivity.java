/*
 * Lists integral-exchange records loaded from IntegralDao and opens IntegralInfoActivity for the
 * tapped record, passing its LSN in the "receiptLSN" extra. initData relies on the inflater and
 * the ListView that initView sets up.
 */
package com.norteren.kuaixiaolian.activity;

import android.content.Intent;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ListView;

import com.norteren.kuaixiaolian.R;
import com.norteren.kuaixiaolian.adapter.IntegralConvertHistoryAdapter;
import com.norteren.kuaixiaolian.modeldao.IntegralDao;
import com.norteren.kuaixiaolian.modle.Tab_integral;

import java.util.List;

/**
 * 积分兑换历史记录
 *
 */
public class IntegralConvertHistoryActivity extends BaseActivity implements View.OnClickListener {
    private LayoutInflater inflater;
    private ListView lv_integralConverList;
    private IntegralConvertHistoryAdapter adapter;
    private Tab_integral cTab_integral;
    private IntegralDao cIntegralDao;

    @Override
    protected void initView() {
        super.initView();
        setContentView(R.layout.activity_integralconverthistory);
        // This inflater is created here and handed to the adapter in initData.
        inflater = LayoutInflater.from(this);
        initTitle();
        tv_title.setText("积分兑换");
        iv_left.setVisibility(View.VISIBLE);
        iv_left.setOnClickListener(this);
        tv_right.setText("查    询");
        tv_right.setBackgroundResource(R.drawable.kaidan_bg);
        tv_right.setPadding(10, 10, 10, 10);
        // The right title button is styled and given a listener but hidden, so its onClick branch
        // runs only if the button is made visible.
        tv_right.setVisibility(View.GONE);
        tv_right.setOnClickListener(this);
        lv_integralConverList = (ListView) findViewById(R.id.lv_integralConverList);
    }

    @Override
    protected void initData() {
        super.initData();
        // cTab_integral starts as an empty record and is replaced by the tapped row in the item
        // listener.
        cTab_integral = new Tab_integral();
        cIntegralDao = new IntegralDao(this);
        List<Tab_integral> list = cIntegralDao.Query();
        adapter = new IntegralConvertHistoryAdapter(inflater, list);
        lv_integralConverList.setAdapter(adapter);
        lv_integralConverList.setOnItemClickListener(new AdapterView.OnItemClickListener() {

            @Override
            public void onItemClick(AdapterView<?> parent, View view,
                                    int position, long id) {
                // The position is used directly on the adapter, because no header views are added
                // to this ListView.
                cTab_integral = (Tab_integral) adapter.getItem(position);
                Intent intent = new Intent(IntegralConvertHistoryActivity.this, IntegralInfoActivity.class);
                // The key "receiptLSN" must match the key that IntegralInfoActivity reads in
                // initData.
                intent.putExtra("receiptLSN", cTab_integral.getIntegral_LSN());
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
            case R.id.tv_right:
                showShortToast("查询");
                break;
            case R.id.txt_addIntegral:
                showShortToast("新增积分");
                break;
        }
    }
}
