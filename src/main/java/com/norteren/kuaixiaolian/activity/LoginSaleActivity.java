/*
 * Lets the user pick one of three roles by tapping one of two images or a button. Each choice
 * stores a menu label array in MyApplication's shared userTypeList and opens MainActivity with a
 * "type" extra of "1", "2" or "3". MainActivity reads userTypeList while it is being created, so
 * the array is stored before the activity starts. Pressing back twice within two seconds ends the
 * whole process.
 */
package com.norteren.kuaixiaolian.activity;

import android.content.Intent;
import android.view.KeyEvent;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.Toast;

import com.norteren.kuaixiaolian.R;
import com.norteren.kuaixiaolian.app.MyApplication;

/**
 * 角色选择
 */
public class LoginSaleActivity extends BaseActivity implements View.OnClickListener {

	private ImageView iv_sale, iv_carSale;
	private Button btn_mgr;
	/**
	 * Menu labels for each role; MainActivity shows them in this order and pairs each label with
	 * an icon by its position in the array.
	 */
	public static String[] tag1 = { "同步数据", "访销开单", "送货收款", "销售退货", "销售列表",
			"费用报销", "终端陈列", "个人中心" };
	public static String[] tag2 = { "同步数据", "要货申请", "要货确认", "车销开单", "销售退货",
			"交货确认", "销售对账表", "终端陈列", "费用报销", "个人中心" };
	public static String[] tag3 = { "同步数据", "库存产品", "仓库盘点", "调拨管理",
			"终端陈列", "费用报销", "客户资料", "产品资料", "价格管理", "价格跟踪", "业务报表", "通知公告",
			"问题反馈", "个人中心" };

	@Override
	protected void initView() {
		super.initView();
		// The layout must be set before the findViewById calls below, otherwise they find no
		// views.
		setContentView(R.layout.activity_loginsale);

		iv_sale = (ImageView) findViewById(R.id.iv_sale);
		iv_carSale = (ImageView) findViewById(R.id.iv_carSale);
		btn_mgr = (Button) findViewById(R.id.btn_mgr);
		iv_sale.setOnClickListener(this);
		iv_carSale.setOnClickListener(this);
		btn_mgr.setOnClickListener(this);
	}

	@Override
	public void onClick(View v) {
		switch (v.getId()) {
		case R.id.iv_carSale:
			// Set before startActivity because MainActivity copies userTypeList in its onCreate.
			MyApplication.getInstance().userTypeList = tag1;
			Intent intent = new Intent(LoginSaleActivity.this,
					MainActivity.class);
			intent.putExtra("type", "2");
			startActivity(intent);
			break;
		case R.id.iv_sale:
			MyApplication.getInstance().userTypeList = tag2;
			Intent intents = new Intent(LoginSaleActivity.this,
					MainActivity.class);
			intents.putExtra("type", "1");
			startActivity(intents);
			break;
		case R.id.btn_mgr:
			MyApplication.getInstance().userTypeList = tag3;
			Intent intent_mgr = new Intent(LoginSaleActivity.this,
					MainActivity.class);
			intent_mgr.putExtra("type", "3");
			startActivity(intent_mgr);
			break;
		case R.id.iv_left:
			finish();
			break;
		default:
			break;
		}
	}

	private long mExitTime;

	@Override
	public boolean dispatchKeyEvent(KeyEvent event) {
		// 两秒内连按两次返回键退出程序
		if (event.getKeyCode() == KeyEvent.KEYCODE_BACK
				&& event.getAction() == KeyEvent.ACTION_DOWN
				&& event.getRepeatCount() == 0) {
			// mExitTime starts at 0, so the first press always shows the toast. For example, a
			// press at 10000 ms stores 10000, and a press at 11500 ms (a gap of 1500, not over
			// 2000) kills the process.
			if ((System.currentTimeMillis() - mExitTime) > 2000) {
				Toast.makeText(LoginSaleActivity.this, "再点一次退出程序",
						Toast.LENGTH_SHORT).show();
				mExitTime = System.currentTimeMillis();
			} else {
				int mPid = android.os.Process.myPid();
				if (mPid != 0) {
					android.os.Process.killProcess(mPid);
				}
			}
			// Returning true consumes the back key, so the default handling does not finish this
			// activity.
			return true;
		}
		return super.dispatchKeyEvent(event);
	}

}
