/*
 * Shows the about screen: initView loads the layout and the title bar, and the back arrow is the
 * only view wired to onClick, where it closes the screen.
 */
package com.norteren.kuaixiaolian.activity;

import android.view.View;

import com.norteren.kuaixiaolian.R;

/**
 * 关于: the app's name under a title bar.
 */
public class AboutActivity extends BaseActivity implements View.OnClickListener {

	@Override
	protected void initView() {
		super.initView();
		setContentView(R.layout.activity_about);
		initTitle();
		tv_title.setText("关于");
		iv_left.setVisibility(View.VISIBLE);
		iv_left.setOnClickListener(this);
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
