/*
 * Builds a menu screen. initView binds the title bar and seven menu rows, with this activity as
 * their click listener, and shows the name held by MyApplication. onClick maps each row id to a
 * screen launch, an update check or closing. initData registers an update listener whose replies
 * pass through the isUpdate and isNoUpdate flags, so the first reply of each kind is held back and
 * later ones reach the user.
 */
package com.norteren.kuaixiaolian.activity;

import android.content.Intent;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.norteren.kuaixiaolian.R;
import com.norteren.kuaixiaolian.app.MyApplication;
import com.umeng.update.UmengUpdateAgent;
import com.umeng.update.UmengUpdateListener;
import com.umeng.update.UpdateResponse;

public class ManCenterActivity extends BaseActivity implements View.OnClickListener{
	private RelativeLayout rl_aboutCompany;
	private RelativeLayout rl_update;
	private RelativeLayout rl_kucunprod;
	private RelativeLayout rl_customerinfo;
	private RelativeLayout rl_prodinfo;
	private RelativeLayout rl_notice;
	private RelativeLayout rl_problem;
	private TextView userName;

	
	
	@Override
	protected void initView() {
		super.initView();
		// The layout must be set before initTitle and the findViewById calls below, because
		// findViewById searches the content view and returns null when there is none.
		setContentView(R.layout.activity_mancenter);
		
		initTitle();
		tv_title.setText("个人中心");
		iv_left.setVisibility(View.VISIBLE);
		iv_left.setOnClickListener(this);
		rl_aboutCompany = (RelativeLayout) findViewById(R.id.rl_aboutCompany);
		rl_aboutCompany.setOnClickListener(this);
		rl_update = (RelativeLayout) findViewById(R.id.rl_update);
		rl_update.setOnClickListener(this);
		rl_kucunprod = (RelativeLayout) findViewById(R.id.rl_kucunprod);
		rl_kucunprod.setOnClickListener(this);
		rl_customerinfo = (RelativeLayout) findViewById(R.id.rl_customerinfo);
		rl_customerinfo.setOnClickListener(this);
		rl_prodinfo = (RelativeLayout) findViewById(R.id.rl_prodinfo);
		rl_prodinfo.setOnClickListener(this);
		rl_notice = (RelativeLayout) findViewById(R.id.rl_notice);
		rl_notice.setOnClickListener(this);
		rl_problem = (RelativeLayout) findViewById(R.id.rl_problem);
		rl_problem.setOnClickListener(this);
		userName = (TextView) findViewById(R.id.userName);
		// The name is read from the MyApplication singleton only here, so a later change there is
		// not shown on this screen.
		userName.setText(MyApplication.getInstance().getName());
	}



	@Override
	protected void initData() {
		super.initData();
		
		// Auto popup is off so that the listener below alone decides when the update dialog
		// appears.
		UmengUpdateAgent.setUpdateAutoPopup(false);
		UmengUpdateAgent.setUpdateListener(new UmengUpdateListener() { 
			@Override
			public void onUpdateReturned(int updateStatus,UpdateResponse updateInfo) { 
				switch (updateStatus) { 
				case 0: // has update 
					// The first status-0 reply only flips isUpdate from false to true and shows no
					// dialog; each later status-0 reply, such as one after a tap on rl_update,
					// opens the dialog.
					if(isUpdate){
						UmengUpdateAgent.showUpdateDialog(ManCenterActivity.this, updateInfo);
					}else{
						isUpdate=true;
					}
					break; 
				case 1: // has no update 
					// Status 1 follows the same pattern: the toast is skipped on the first reply
					// and shown on each later one, because isNoUpdate becomes true after this
					// check.
					if(isNoUpdate){
						showShortToast("已经是最新版本！");
					}
					isNoUpdate=true;
					break; 
				case 3: // time out 
					// The timeout toast has no flag, so it shows every time; statuses other than
					// 0, 1 and 3 fall through the switch with no action.
					showShortToast("更新超时！");
					break; 
				} 
			} 
		});  
	
	}
	
	
	@Override
	public void onClick(View v) {
		Intent in;
		switch (v.getId()) {
		case R.id.iv_left:
			finish();
			break;
		case R.id.rl_kucunprod:
			in = new Intent(this, StockListActivity.class);
			startActivity(in);
			break;
		case R.id.rl_customerinfo:
			in = new Intent(this, CustomerListActivity.class);
			startActivity(in);
			break;
		case R.id.rl_prodinfo:
			in = new Intent(this, AaProductNameListActivity.class);
			startActivity(in);
			break;
		case R.id.rl_notice:
			in = new Intent(this, NoticesActivity.class);
			startActivity(in);
			break;
		case R.id.rl_problem:
			in = new Intent(this, FeedbackActivity.class);
			startActivity(in);
			break;
		case R.id.rl_update:
			// The result of this check goes to the listener set in initData, so the reply is
			// handled only if initData has run.
			UmengUpdateAgent.forceUpdate(this);
			break;
		case R.id.rl_aboutCompany:
			Intent inta =new Intent(this,AboutActivity.class);
			startActivity(inta);
			break;
		default:
			break;
		}
	}
	/**
	 * The flags belong to each activity instance and start false, so a new ManCenterActivity holds
	 * back the first reply of each kind again.
	 */
	private boolean isUpdate = false;
	private boolean isNoUpdate = false;
}
