/*
 * Edits the server address. initData fills the WLAN field from the IP stored in MyApplication, and
 * the save button writes the IP text of whichever checkboxes are ticked back through setIP.
 */
package com.norteren.kuaixiaolian.activity;

import android.view.View;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.EditText;

import com.norteren.kuaixiaolian.R;
import com.norteren.kuaixiaolian.app.MyApplication;

/**
 * 登录设置
 */
public class LoginSetingActivity extends BaseActivity implements
		View.OnClickListener {

	private EditText ed_wlan_ip, ed_wlan_name, ed_gprs_ip, ed_gprs_name;
	private Button btn_saveDatas;
	private CheckBox ckb_wlan, ckb_gprs;

	@Override
	protected void initView() {
		super.initView();
		setContentView(R.layout.activity_loginseting);
		initTitle();
		tv_title.setText("登录设置");
		iv_left.setVisibility(View.VISIBLE);
		iv_left.setOnClickListener(this);

		btn_saveDatas = (Button) findViewById(R.id.btn_saveDatas);
		btn_saveDatas.setOnClickListener(this);

		ckb_wlan = (CheckBox) findViewById(R.id.ckb_wlan);
		ckb_wlan.setOnClickListener(this);
		ckb_gprs = (CheckBox) findViewById(R.id.ckb_gprs);
		ckb_gprs.setOnClickListener(this);

		ed_wlan_ip = (EditText) findViewById(R.id.ed_wlan_ip);
		ed_wlan_name = (EditText) findViewById(R.id.ed_wlan_name);
		ed_gprs_ip = (EditText) findViewById(R.id.ed_gprs_ip);
		ed_gprs_name = (EditText) findViewById(R.id.ed_gprs_name);

	}

	@Override
	protected void initData() {
		super.initData();
		// Relies on initView having already bound ed_wlan_ip; only the WLAN field is prefilled,
		// while the GPRS and name fields start empty.
		ed_wlan_ip.setText(MyApplication.getInstance().getIP());
	}

	@Override
	public void onClick(View v) {
		switch (v.getId()) {
		case R.id.btn_saveDatas:
			String ip;
			String name;
			// The two checks are independent. With both ticked, the GPRS address is saved last and
			// replaces the WLAN one, and two toasts are shown; with neither ticked, nothing is
			// saved.
			if (ckb_wlan.isChecked()) {
				ip = ed_wlan_ip.getText().toString();
				name = ed_wlan_name.getText().toString();
				MyApplication.getInstance().setIP(ip);
				showShortToast("修改成功！");
			}
			if (ckb_gprs.isChecked()) {
				ip = ed_gprs_ip.getText().toString();
				name = ed_gprs_name.getText().toString();
				MyApplication.getInstance().setIP(ip);
				showShortToast("修改成功！");
			}
			break;
		case R.id.iv_left:
			finish();
			break;

		default:
			break;
		}
	}

}
