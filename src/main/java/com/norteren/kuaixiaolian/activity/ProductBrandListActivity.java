/*
 * Second step of the browse chain: it lists the brands stored locally for the category number
 * received in the prodCateLSN extra, which ProductCateActivity sends. Tapping a brand row opens
 * ProductDetailActivity with that row's product name as the lookup key.
 */
package com.norteren.kuaixiaolian.activity;

import android.content.Intent;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ListView;

import com.norteren.kuaixiaolian.R;
import com.norteren.kuaixiaolian.adapter.ProdBrabdListAdapter;
import com.norteren.kuaixiaolian.modeldao.ProdBrandDao;
import com.norteren.kuaixiaolian.modle.Tab_prodBrand;

import java.util.ArrayList;
import java.util.List;

/***
 * 
 * 产品品牌列表页
 * 
 */
public class ProductBrandListActivity extends BaseActivity implements
		View.OnClickListener {

	
	private ListView lv_productBrandList;
	private LayoutInflater inflater;
	private ProdBrabdListAdapter adapter;
	private String prodCateLSN;

	@Override
	protected void initView() {
		super.initView();
		setContentView(R.layout.activity_prodbrandlist);
		inflater = LayoutInflater.from(this);
		initTitle();
		tv_title.setText("产品品牌列表");
		iv_left.setVisibility(View.VISIBLE);
		iv_left.setOnClickListener(this);
		lv_productBrandList = (ListView) findViewById(R.id.lv_productBrandList);

	}

	@Override
	protected void initData() {
		super.initData();
		//获取分类编号
		Intent intent = getIntent();
		// Set by ProductCateActivity. If the extra is absent, getStringExtra returns null, and
		// QueryByCate receives that null.
		String prodCate  = intent.getStringExtra("prodCateLSN");
		ProdBrandDao cProdBrandDao = new ProdBrandDao(this);
		// The rows are copied into a new list, and the adapter holds the copy rather than the
		// query result.
		List<Tab_prodBrand> prodBrandList = new ArrayList<Tab_prodBrand>();
		List<Tab_prodBrand> cProdBrandList = cProdBrandDao.QueryByCate(prodCate);
		for (int i = 0; i < cProdBrandList.size(); i++) {
			Tab_prodBrand cTab_prodBrand = cProdBrandList.get(i);
			prodBrandList.add(cTab_prodBrand);
			}
		adapter = new ProdBrabdListAdapter(inflater, prodBrandList);
		lv_productBrandList.setAdapter(adapter);
		
		lv_productBrandList.setOnItemClickListener(new AdapterView.OnItemClickListener() {

			@Override
			public void onItemClick(AdapterView<?> parent, View view,
					int position, long id) {
				// Each brand row carries a product name, and the detail screen fetches its record
				// by that name.
				Tab_prodBrand cTab_prodBrand = (Tab_prodBrand) adapter.getItem(position);
				Intent in = new Intent(ProductBrandListActivity.this,
						ProductDetailActivity.class);
				in.putExtra("prodName", cTab_prodBrand.getProdName());
				startActivity(in);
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
