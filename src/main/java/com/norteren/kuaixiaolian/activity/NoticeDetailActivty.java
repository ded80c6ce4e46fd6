/*
 * Shows one notice. initData reads the noticeTime extra, looks the notice up through NoticeDao by
 * that time string, and copies its title, time and body into the three text views bound in
 * initView. The back arrow finishes the screen.
 */
package com.norteren.kuaixiaolian.activity;

import android.view.View;
import android.widget.TextView;

import com.norteren.kuaixiaolian.R;
import com.norteren.kuaixiaolian.modeldao.NoticeDao;
import com.norteren.kuaixiaolian.modle.Tab_notice;

public class NoticeDetailActivty extends BaseActivity implements View.OnClickListener{
	private TextView txt_notice_context;
	private TextView notice_tit;
	private TextView notice_time;
	@Override 
	protected void initView() {
		super.initView();
		setContentView(R.layout.activity_notice_detail);
		initTitle();
		tv_title.setText("通知公告详情");
		iv_left.setVisibility(View.VISIBLE);
		iv_left.setOnClickListener(this);
		notice_tit = (TextView) findViewById(R.id.notice_tit);
		notice_time = (TextView) findViewById(R.id.notice_time);
		txt_notice_context = (TextView) findViewById(R.id.txt_notice_context);
	}
	@Override
	protected void initData() {
		super.initData();
		// The time string is the only key this screen receives; NoticesActivity fills it from the
		// tapped notice, so the time acts as the link between the two screens.
		String noticeTime = getIntent().getStringExtra("noticeTime");
		NoticeDao cNoticeDao = new NoticeDao(this);
		Tab_notice cTab_notice =  cNoticeDao.QueryByTime(noticeTime);
		String tit = cTab_notice.getNotice_title();
		String time = cTab_notice.getNotice_time();
		String context = cTab_notice.getNotice_context();
		notice_tit.setText(tit);
		notice_time.setText(time);
		txt_notice_context.setText(context);
	}
	
	@Override
	public void onClick(View v) {
		switch (v.getId()) {
		case R.id.iv_left:
			finish();
			break;
		default:
			break;
		}	
	}
	
}
