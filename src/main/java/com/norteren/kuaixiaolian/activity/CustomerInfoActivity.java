/*
 * Shows the customer profile screen with two fragments, basic info and detail info, declared in
 * the layout and looked up by id. showFragment hides both and shows one. The rl_base and rl_detail
 * rows switch between them and mark the chosen row as selected. The left title icon closes the
 * screen.
 */
package com.norteren.kuaixiaolian.activity;

import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentTransaction;
import android.view.View;
import android.widget.RelativeLayout;

import com.norteren.kuaixiaolian.R;

/**
 * 客户资料
 */
public class CustomerInfoActivity extends BaseActivity implements View.OnClickListener {
	/**
	 * Both tabs come from the layout through findFragmentById and are not created here, so the
	 * layout ids must match these fragment classes.
	 */
	private CustomerBaseInfoFragement fragmentTab1;// 基本资料
	private CustomerDetailInfoFragement fragmentTab2;// 详细资料
	private RelativeLayout rl_base, rl_detail;// 基本资料/详细资料

	@Override
	protected void initView() {
		super.initView();
		setContentView(R.layout.activity_customerinfo);
		initTitle();
		tv_title.setText("客户资料");
		iv_left.setVisibility(View.VISIBLE);
		iv_left.setOnClickListener(this);
		fragmentTab1 = (CustomerBaseInfoFragement) getSupportFragmentManager().findFragmentById(R.id.fragmentTab1);
		fragmentTab2 = (CustomerDetailInfoFragement) getSupportFragmentManager().findFragmentById(R.id.fragmentTab2);
		// The basic-info tab is shown first; no row is marked selected until a tab row is tapped.
		showFragment(fragmentTab1);
	}

	@Override
	protected void initData() {
		super.initData();
		/**
		 * 基本资料
		 */
		rl_base = (RelativeLayout) findViewById(R.id.rl_base);
		rl_base.setOnClickListener(this);
		/**
		 * 详细资料
		 */
		rl_detail = (RelativeLayout) findViewById(R.id.rl_detail);
		rl_detail.setOnClickListener(this);
	}

	/**
	 * Hides both tabs, then shows the one passed in. A null argument commits an empty transaction.
	 * commitAllowingStateLoss lets the switch go through even after state is saved, at the risk of
	 * losing it when the activity is restored.
	 */
	private void showFragment(Fragment fragment) {
		FragmentManager fragmentManager = getManager();
		FragmentTransaction transaction = fragmentManager.beginTransaction();
		if (fragment != null) {
			transaction.hide(fragmentTab1);
			transaction.hide(fragmentTab2);
			transaction.show(fragment);
		}
		transaction.commitAllowingStateLoss();

	}

	/**
	 * 获取当前Fragment的Manager
	 * 
	 * @return
	 */
	public FragmentManager getManager() {
		FragmentManager fragmentManager = getSupportFragmentManager();
		return fragmentManager;
	}

	/** 初始化任务栏值界面 */
	private void initTabback(int index) {
		// Index 0 selects only rl_base and index 1 selects only rl_detail. Any other index
		// selects neither.
		rl_base.setSelected(false);
		rl_detail.setSelected(false);
		if (index == 0) {
			rl_base.setSelected(true);
		} else if (index == 1) {
			rl_detail.setSelected(true);
		}

	}

	@Override
	public void onClick(View v) {
		// Tapping rl_detail, for example, runs initTabback(1), which selects only that row, and
		// then shows fragmentTab2.
		switch (v.getId()) {
		case R.id.rl_base:
			initTabback(0);
			showFragment(fragmentTab1);
			break;
		case R.id.rl_detail:
			initTabback(1);
			showFragment(fragmentTab2);
			break;
		case R.id.iv_left:
			finish();
			break;
		case R.id.tv_right:
			showShortToast("定位");
			break;
		default:
			break;
		}
	}

}
