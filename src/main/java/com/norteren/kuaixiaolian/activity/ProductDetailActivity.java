/*
 * Read-only product detail screen. initView binds eleven text views, and initData fills them from
 * the one product that QueryProName2 returns for the prodName extra. PriceManageActivity and
 * ProductBrandListActivity both open it by name only, so names act as the lookup key for the local
 * product table.
 */
package com.norteren.kuaixiaolian.activity;

import android.content.Intent;
import android.view.View;
import android.widget.TextView;

import com.norteren.kuaixiaolian.R;
import com.norteren.kuaixiaolian.modeldao.ProdDao;
import com.norteren.kuaixiaolian.modle.Tab_prod;

/**
 * 
 * 
 * 产品详情页
 * 
 */
public class ProductDetailActivity extends BaseActivity implements
		View.OnClickListener {

	/**
	 * product_sort is bound to the product_cate view and shows the category.
	 */
	private TextView product_name, prduct_norm, product_no, product_type,
			product_basic_unit, product_aux_unit, product_sale_price,
			product_product_color, product_origin, product_brand, product_sort;

	@Override
	protected void initView() {
		super.initView();
		setContentView(R.layout.activity_productdetail);
		initTitle();
		tv_title.setText("产品信息");
		iv_left.setVisibility(View.VISIBLE);
		iv_left.setOnClickListener(this);
		product_name = (TextView) findViewById(R.id.product_name);
		product_brand = (TextView) findViewById(R.id.product_brand);
		product_sort = (TextView) findViewById(R.id.product_cate);
		prduct_norm = (TextView) findViewById(R.id.prduct_norm);
		product_no = (TextView) findViewById(R.id.product_no);
		product_type = (TextView) findViewById(R.id.product_type);
		product_basic_unit = (TextView) findViewById(R.id.product_basic_unit);
		product_aux_unit = (TextView) findViewById(R.id.product_aux_unit);
		product_sale_price = (TextView) findViewById(R.id.product_sale_price);
		product_product_color = (TextView) findViewById(R.id.product_product_color);
		product_origin = (TextView) findViewById(R.id.product_origin);
	}

	@Override
	protected void initData() {
		super.initData();
		Intent intent = getIntent();
		// Both callers put the product name under this key.
		String ProductName = intent.getStringExtra("prodName");
		ProdDao prodDao = new ProdDao(this);
		// The record is looked up again by name, not passed in, so it shows what the table holds
		// when the screen opens. The getters below fill the views in a one-to-one mapping.
		Tab_prod tab_prod = prodDao.QueryProName2(ProductName);
		// The name line shows the passed name itself, not a value read from the record.
		product_name.setText(ProductName);
		product_brand.setText(tab_prod.getProd_prodBrand());
		product_sort.setText(tab_prod.getProd_prodCate());
		prduct_norm.setText(tab_prod.getProd_prodSpec());
		product_no.setText(tab_prod.getProd_code());
		product_type.setText(tab_prod.getProd_prodModel());
		product_basic_unit.setText(tab_prod.getProd_baseMeasUnit());
		product_aux_unit.setText(tab_prod.getProd_helpMeasUnit());
		// The price is shown as the record returns it, with no formatting.
		product_sale_price.setText(tab_prod.getProd_price());
		product_product_color.setText(tab_prod.getProd_prodColor());
		product_origin.setText(tab_prod.getProd_prodOrigin());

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
