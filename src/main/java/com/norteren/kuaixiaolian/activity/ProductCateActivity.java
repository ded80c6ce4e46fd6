/*
 * First screen of the product browse chain. initData loads the categories stored for the current
 * user into a list. Tapping a row passes that category's number as prodCateLSN to
 * ProductBrandListActivity, which lists the brands in that category.
 */
package com.norteren.kuaixiaolian.activity;

import android.content.Intent;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ListView;

import com.norteren.kuaixiaolian.R;
import com.norteren.kuaixiaolian.adapter.ProdCateListAdapter;
import com.norteren.kuaixiaolian.app.MyApplication;
import com.norteren.kuaixiaolian.modeldao.ProdCateDao;
import com.norteren.kuaixiaolian.modle.Tab_prodCate;

import java.util.ArrayList;
import java.util.List;

public class ProductCateActivity extends BaseActivity implements
		View.OnClickListener {
	
	private ListView lv_productList;
	private LayoutInflater inflater;
	private ProdCateListAdapter adapter;

	@Override
	protected void initView() {
		super.initView();
		setContentView(R.layout.activity_productcate);
		inflater = LayoutInflater.from(this);
		initTitle();
		tv_title.setText("产品分类列表");
		iv_left.setVisibility(View.VISIBLE);
		iv_left.setOnClickListener(this);
		lv_productList = (ListView) findViewById(R.id.lv_productList);

	}

	@Override
	protected void initData() {
		super.initData();
		
		ProdCateDao cprodCateDao = new ProdCateDao(this);
		// Rows are copied one by one into a separate list, so the adapter owns its own list.
		List<Tab_prodCate> prodCateList = new ArrayList<Tab_prodCate>();
		// Categories are filtered by the same user id that the price screen uses for products.
		List<Tab_prodCate> cProdCateList = cprodCateDao.Query(MyApplication.getInstance()
				.getUserId_2());
		for (int i = 0; i < cProdCateList.size(); i++) {
			Tab_prodCate cTab_prodCate = cProdCateList.get(i);
			prodCateList.add(cTab_prodCate);
			}
		adapter = new ProdCateListAdapter(inflater, prodCateList);
		lv_productList.setAdapter(adapter);
		
		lv_productList.setOnItemClickListener(new AdapterView.OnItemClickListener() {

			@Override
			public void onItemClick(AdapterView<?> parent, View view,
					int position, long id) {
				// The row comes from the adapter, which matches the visible order because the list
				// is never re-sorted here.
				Tab_prodCate cTab_prodCate = (Tab_prodCate) adapter.getItem(position);
				Intent in = new Intent(ProductCateActivity.this,
						ProductBrandListActivity.class);
				// ProductBrandListActivity reads this exact extra key, so the two must match.
				in.putExtra("prodCateLSN", cTab_prodCate.getProdCateLSN());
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
