/*
 * Report menu screen: each of six text entries opens a report activity through a plain Intent with
 * no extras, and the back icon finishes the screen. All views share this activity as their click
 * listener, and onClick dispatches on the clicked view's id.
 */
package com.norteren.kuaixiaolian.activity;

import android.content.Intent;
import android.view.View;
import android.widget.TextView;

import com.norteren.kuaixiaolian.R;

/**
 * 业务报表
 *
 */
public class BusinessReportListActivity extends BaseActivity implements View.OnClickListener{
    /**
     * Each of these entries opens one report screen when tapped.
     */
    private TextView prodCate_List,shopSale_List,saleMan_list,prod_saleList,brant_list,stock_list;

    @Override
    protected void initView() {
        super.initView();
        // The layout must be set before initTitle and the lookups below, since they all search
        // this content view.
        setContentView(R.layout.activity_bussinessreport);
        initTitle();
        tv_title.setText("业务报表");
        iv_left.setVisibility(View.VISIBLE);
        iv_left.setOnClickListener(this);
        prodCate_List = (TextView) findViewById(R.id.prodCate_List);
        shopSale_List = (TextView) findViewById(R.id.shopSale_List);
        saleMan_list = (TextView) findViewById(R.id.saleMan_list);
        prod_saleList = (TextView) findViewById(R.id.prod_saleList);
        brant_list = (TextView) findViewById(R.id.brant_list);
        stock_list = (TextView) findViewById(R.id.stock_list);

        // Every entry uses the same listener, so onClick must distinguish them by view id.
        prodCate_List.setOnClickListener(this);
        shopSale_List.setOnClickListener(this);
        saleMan_list.setOnClickListener(this);
        prod_saleList.setOnClickListener(this);
        brant_list.setOnClickListener(this);
        stock_list.setOnClickListener(this);
    }

    @Override
    public void onClick(View v) {
        // Each case opens its screen on top of this one, so returning from a report comes back to
        // this menu.
        switch (v.getId()) {
            case R.id.prodCate_List:
                //产品类别销售额
                Intent intent1 = new Intent(this, CustomerSaleListActivity.class);
                startActivity(intent1);
                break;
            case R.id.shopSale_List:
                //店铺销售额
                Intent intent2=new Intent(this,CustomerSaleList1Activity.class);
                startActivity(intent2);
                break;
            case R.id.saleMan_list:
                //个人销售业绩排名
                Intent intent3=new Intent(this,SaleManListActivity.class);
                startActivity(intent3);
                break;
            case R.id.prod_saleList:
                //产品销售详情
                Intent intent4=new Intent(this,ProductSaleInfoActivity.class);
                startActivity(intent4);
                break;
            case R.id.brant_list:
                //品牌销售排名
                Intent intent5=new Intent(this,BusinessMoneyActivity.class);
                startActivity(intent5);
                break;
            // Opens BStockProdActivity, the one entry without a label comment.
            case R.id.stock_list:
                Intent intent6=new Intent(this,BStockProdActivity.class);
                startActivity(intent6);
                break;
            // The back icon closes only this menu.
            case R.id.iv_left:
                finish();
                break;
        }
    }
}
