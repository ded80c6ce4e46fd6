package com.norteren.kuaixiaolian.activity;

import android.content.Intent;

/**
 * 车销开单 for user "1": picks the customer first (ChangeCompanysActivity returns here with
 * companyName), then opens the car-sale invoice for it. No screen of its own.
 */
public class CarSalePhotoActivity extends BaseActivity {

	@Override
	protected void initView() {
		super.initView();
		String companyName = getIntent().getStringExtra("companyName");
		Intent intent;
		if (companyName == null) {
			intent = new Intent(this, ChangeCompanysActivity.class);
		} else {
			intent = new Intent(this, CarSaleIncoiceActivity.class);
			intent.putExtra("companyName", companyName);
		}
		startActivity(intent);
		finish();
	}
}
