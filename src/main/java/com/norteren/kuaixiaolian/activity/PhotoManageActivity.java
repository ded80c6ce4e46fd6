package com.norteren.kuaixiaolian.activity;

import android.content.Intent;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import com.norteren.kuaixiaolian.R;

/**
 * 访销开单: the visit to one customer. The company comes from the sign-in (changeCompany_txt) or a
 * company picker (companyName). Without one the visit sign-in opens instead; with one the button
 * opens the sale order for that company.
 */
public class PhotoManageActivity extends BaseActivity implements View.OnClickListener {

	private TextView txt_photoCompany;
	private Button btn_openReceipt;
	private String company;

	@Override
	protected void initView() {
		super.initView();
		company = getIntent().getStringExtra("changeCompany_txt");
		if (company == null || company.equals("")) {
			company = getIntent().getStringExtra("companyName");
		}
		if (company == null || company.equals("")) {
			// 先签到
			startActivity(new Intent(this, ChangeCompanyActivity.class));
			finish();
			return;
		}
		setContentView(R.layout.activity_photomanage);
		initTitle();
		tv_title.setText("访销开单");
		iv_left.setVisibility(View.VISIBLE);
		iv_left.setOnClickListener(this);
		txt_photoCompany = (TextView) findViewById(R.id.txt_photoCompany);
		txt_photoCompany.setText(company);
		btn_openReceipt = (Button) findViewById(R.id.btn_openReceipt);
		btn_openReceipt.setOnClickListener(this);
	}

	@Override
	public void onClick(View v) {
		switch (v.getId()) {
		case R.id.iv_left:
			finish();
			break;
		case R.id.btn_openReceipt:
			Intent intent = new Intent(this, SaleReceiptActivity.class);
			intent.putExtra("changeCompany_txt", company);
			startActivity(intent);
			break;
		}
	}
}
