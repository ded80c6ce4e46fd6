/*
 * Displays the visit-sale invoice layout with a back arrow that closes the screen and a right-hand
 * title action whose click only shows a toast with that action's own label.
 */
package com.norteren.kuaixiaolian.activity;

import android.view.View;

import com.norteren.kuaixiaolian.R;

public class SeeSaleInvoiceActivity extends BaseActivity implements View.OnClickListener{

	@Override
	protected void initView() {
		super.initView();
		setContentView(R.layout.activity_carsaleinvoice);
		initTitle();
		tv_title.setText("访销开单");
		iv_left.setVisibility(View.VISIBLE);
		iv_left.setOnClickListener(this);
		tv_right.setVisibility(View.VISIBLE);
		tv_right.setText("打印订单");
		tv_right.setOnClickListener(this);
	}
	
	@Override
	public void onClick(View v) {
		switch (v.getId()) {
		case R.id.iv_left:
			finish();
			break;
		case R.id.tv_right:
			showShortToast("打印订单");
			break;
		default:
			break;
		}
	}

}
