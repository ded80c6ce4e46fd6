/*
 * Shows stock details for one product in one depot. initView reads the product name and depot name
 * from intent extras and displays them. initData then looks up the product's attributes by name
 * through ProdDao and its stock batches through StockBatchDao, and binds the batches to a list.
 * Both lookups take only prodName, so the depot extra is displayed but does not filter the
 * batches.
 */
package com.norteren.kuaixiaolian.activity;

import android.view.View;
import android.widget.ListView;
import android.widget.TextView;

import com.norteren.kuaixiaolian.R;
import com.norteren.kuaixiaolian.adapter.StockBatchAdapter;
import com.norteren.kuaixiaolian.modeldao.ProdDao;
import com.norteren.kuaixiaolian.modeldao.StockBatchDao;
import com.norteren.kuaixiaolian.modle.Tab_prod;
import com.norteren.kuaixiaolian.modle.Tab_stockBatch;

import java.util.ArrayList;
import java.util.List;

/**
 * 库存信息
 * */
public class StockBatchActivity extends BaseActivity implements View.OnClickListener{
	
	private TextView txt_depot_name;
	private TextView txt_prod_name;
	private TextView txt_prod_code;
	private TextView txt_prod_num;
	private TextView txt_prod_cate;
	private TextView txt_prod_brand;
	private TextView txt_prod_color;
	private TextView txt_prod_spec;
	private TextView txt_prod_model;
	private TextView txt_measunit;
	private TextView txt_prod_price;
	
	private StockBatchAdapter batchAdapter;
	
	/**
	 * Product name from the prodName extra; it keys both the product lookup and the batch query in
	 * initData.
	 */
	private String prodName;
	private String belongDepot;
	
	@Override
	protected void initView() {
		super.initView();
		setContentView(R.layout.activity_stockbatch);
		
		initTitle();
		tv_title.setText("库存信息");
		// The right title button is styled as a query button but kept hidden, and onClick has no
		// case for it.
		tv_right.setVisibility(View.GONE);
		tv_right.setText(" 查  询 ");
		tv_right.setBackgroundResource(R.drawable.kaidan_bg);
		tv_right.setPadding(10, 10, 10, 10);
		tv_right.setOnClickListener(this);
		iv_left.setVisibility(View.VISIBLE);
		iv_left.setOnClickListener(this);
		
		// The extras are read here, in initView, because initData uses prodName and runs
		// afterwards.
		prodName = getIntent().getStringExtra("prodName");
		belongDepot = getIntent().getStringExtra("stock_belongDepot");
		
		txt_depot_name = (TextView)findViewById(R.id.txt_depot_name);
		txt_prod_name = (TextView)findViewById(R.id.txt_prod_name);
		txt_prod_code = (TextView)findViewById(R.id.txt_prod_code);
		txt_prod_num = (TextView)findViewById(R.id.txt_prod_num);
		txt_prod_cate = (TextView)findViewById(R.id.txt_prod_cate);
		txt_prod_brand = (TextView)findViewById(R.id.txt_prod_brand);
		txt_prod_color = (TextView)findViewById(R.id.txt_prod_color);
		txt_prod_spec = (TextView)findViewById(R.id.txt_prod_spec);
		txt_prod_model = (TextView)findViewById(R.id.txt_prod_model);
		txt_measunit = (TextView)findViewById(R.id.txt_measunit);
		txt_prod_price = (TextView)findViewById(R.id.txt_prod_price);
		txt_depot_name.setText(belongDepot);
		txt_prod_name.setText(prodName);
	}
	
	@Override
	protected void initData() {
		super.initData();
		
		Tab_prod tab_prod = new Tab_prod();
		ProdDao prodDao = new ProdDao(this);
		// The empty Tab_prod created above is replaced by the record QueryProName2 returns for the
		// name, and each label below is filled from that record.
		tab_prod = prodDao.QueryProName2(prodName);
		txt_prod_code.setText(tab_prod.getProd_code());
		txt_prod_num.setText(tab_prod.getProd_prodNum());
		txt_prod_cate.setText(tab_prod.getProd_prodCate());
		txt_prod_brand.setText(tab_prod.getProd_prodBrand());
		txt_prod_color.setText(tab_prod.getProd_prodColor());
		txt_prod_spec.setText(tab_prod.getProd_prodSpec());
		txt_prod_model.setText(tab_prod.getProd_prodModel());
		txt_measunit.setText(tab_prod.getProd_baseMeasUnit());
		txt_prod_price.setText(tab_prod.getProd_price());
		
		StockBatchDao cStockBatchDao = new StockBatchDao(StockBatchActivity.this);
		List<Tab_stockBatch> batchList = new ArrayList<Tab_stockBatch>();
		// The empty list created above is replaced by the query result, which is then handed to
		// the adapter.
		batchList = cStockBatchDao.Query(prodName);
		batchAdapter = new StockBatchAdapter(StockBatchActivity.this, batchList);
		((ListView) findViewById(R.id.stockbatch_list)).setAdapter(batchAdapter);
		
	}
	
	@Override
	public void onClick(View v) {
		// Only the back arrow is handled; any other click falls through with no effect.
		switch (v.getId()) {
		case R.id.iv_left:
			finish();
			break;
		}
	}
	
}
