/*
 * Shows the chosen role's menu as a grid and routes each tapped entry to its screen. onCreate
 * takes the label array that the role screen stored in MyApplication.userTypeList, pairs each
 * label with an icon by position, and hands the list to GridViewAdapter on the DragGridView. The
 * click listener then matches the tapped label's text to pick an activity. On every start it also
 * checks local storage for unsent customers or sale records and, if any exist, offers to open the
 * data sync screen.
 */
package com.norteren.kuaixiaolian.activity;

import android.app.Activity;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ImageView;

import com.norteren.kuaixiaolian.R;
import com.norteren.kuaixiaolian.adapter.GridViewAdapter;
import com.norteren.kuaixiaolian.app.MyApplication;
import com.norteren.kuaixiaolian.modeldao.CustomerDao;
import com.norteren.kuaixiaolian.modeldao.SaleListDao;
import com.norteren.kuaixiaolian.modle.Tab_customer;
import com.norteren.kuaixiaolian.modle.Tab_saleList;
import com.norteren.kuaixiaolian.utils.CustomDialog;
import com.norteren.kuaixiaolian.utils.DragGridView;
import com.umeng.update.UmengUpdateAgent;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

public class MainActivity extends Activity {

	private DragGridView gridView;
	private ImageView iv_left;
	public static MainActivity mainActivity;
	private GridViewAdapter gridViewAdapter;

	public static String[] tag;
	/**
	 * Icons are matched to labels only by index, so tag[i] gets imageId[i] whatever its text. The
	 * label array may hold at most these 25 entries, or the loop in onCreate throws
	 * ArrayIndexOutOfBoundsException.
	 */
	private int[] imageId = new int[] { R.drawable.fangxiaokaidan,
			R.drawable.chexiaokaidan, R.drawable.xiaoshoutuihuo,
			R.drawable.tongbushuju, R.drawable.kucunchaxun,
			R.drawable.quehuoshenqing, R.drawable.diaoboguanli,
			R.drawable.xiaoshoushoukuan, R.drawable.cangkupandian,
			R.drawable.songhuoshoukuan, R.drawable.cangkujianhuo,
			R.drawable.cangkuyanhuo, R.drawable.zhongduanchenlie,
			R.drawable.tongzhigonggao, R.drawable.xiaoshoubaobiao,
			R.drawable.feiyongbaoxiao, R.drawable.kehuziliao,
			R.drawable.chanpinziliao, R.drawable.jiageguanli,
			R.drawable.jifenduihuan, R.drawable.jiagegenzong,
			R.drawable.yewubaobiao, R.drawable.gerenzhongxin,
			R.drawable.wentifankui, R.drawable.wentifankui };

	List<HashMap<String, Object>> arraylist;

	/**
	 * While true, grid taps are ignored by the click listener; being static, it is shared by every
	 * instance.
	 */
	public static boolean flag = false;
	public static String uid = "";
	List<HashMap<String, Object>> list1;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_main);
		UmengUpdateAgent.update(this);

		// Runs before the adapter is built because the adapter and listener setup below need
		// gridView already bound.
		initView();
		// Read only here, so a role screen must set userTypeList before starting this activity; a
		// null array fails at tag.length.
		tag = MyApplication.getInstance().userTypeList;
		arraylist = new ArrayList<HashMap<String, Object>>();
		// 转换arraylist<hashmap>的基础数据
		for (int i = 0; i < tag.length; i++) {

			HashMap<String, Object> map = new HashMap<String, Object>();
			// Each row map holds "tag" (the label string) and "pic" (a drawable id); the click
			// listener reads "tag" back by that key.
			map.put("tag", tag[i]);
			map.put("pic", imageId[i]);
			arraylist.add(map);
		}
		gridViewAdapter = new GridViewAdapter(MainActivity.this, arraylist,
				gridView);
		gridView.setAdapter(gridViewAdapter);
		gridView.setOnItemClickListener(listener);
		// The launching Intent must carry a "type" extra, or strType.equals throws
		// NullPointerException; every value currently leads to dataDialog.
		String strType = getIntent().getStringExtra("type");
		if (strType.equals("1") || strType.equals("2")) {
			dataDialog();
		} else {
			dataDialog();
		}
	}

	AdapterView.OnItemClickListener listener = new AdapterView.OnItemClickListener() {

		@Override
		public void onItemClick(AdapterView<?> arg0, View arg1, int arg2,
				long arg3) {
			if (!flag) {
				gridView = (DragGridView) arg0;
				// Rows are built as HashMap<String, Object>; the unchecked cast works here because
				// "tag" was stored as a String, so get("tag") yields that label.
				HashMap<String, String> hashMap = (HashMap<String, String>) gridView
						.getItemAtPosition(arg2);
				String fname = hashMap.get("tag");
				String url = hashMap.get("url");
				// Routing is by exact label text, so renaming a label in a role array disconnects
				// its entry; a label with no branch here does nothing when tapped.
				if (fname.equals("访销开单")) {
					Intent cIntent = new Intent(MainActivity.this,
							PhotoManageActivity.class);
					startActivity(cIntent);
				}

				else if (fname.equals("车销开单")) {
					// Which screen this entry opens depends on the stored user id: "1" opens
					// CarSalePhotoActivity, and any other value opens CarSaleIncoiceActivity.
					if (MyApplication.getInstance().getUserId_2().equals("1")) {
						Intent cIntent = new Intent(MainActivity.this,
								CarSalePhotoActivity.class);
						startActivity(cIntent);
					} else {
						Intent cIntent = new Intent(MainActivity.this,
								CarSaleIncoiceActivity.class);
						startActivity(cIntent);
					}
				} else if (fname.equals("销售退货")) {
					Intent cIntent = new Intent(MainActivity.this,
							SaleBackActivity.class);
					startActivity(cIntent);
				} else if (fname.equals("同步数据")) {
					Intent cIntent = new Intent(MainActivity.this,
							DataSynchActivity.class);
					startActivity(cIntent);
				} else if (fname.equals("库存产品")) {
					Intent cIntent = new Intent(MainActivity.this,
							StockListActivity.class);
					startActivity(cIntent);
				} else if (fname.equals("要货申请")) {
					Intent cIntent = new Intent(MainActivity.this,
							LockProdActivity.class);
					startActivity(cIntent);
				} else if (fname.equals("调拨管理")) {
					Intent cIntent = new Intent(MainActivity.this,
							AllocationManagerActivity.class);
					startActivity(cIntent);
				} else if (fname.equals("订货会收款")) {
					Intent cIntent = new Intent(MainActivity.this,
							SaleInvoiceActivity.class);
					startActivity(cIntent);
				} else if (fname.equals("仓库盘点")) {
					Intent cIntent = new Intent(MainActivity.this,
							StockInventoryActivity.class);
					startActivity(cIntent);
				} else if (fname.equals("送货收款")) {
					Intent cIntent = new Intent(MainActivity.this,
							CheckAccepActivity.class);
					startActivity(cIntent);
				} else if (fname.equals("仓库拣货")) {
					Intent cIntent = new Intent(MainActivity.this,
							StockPickingActivity.class);
					startActivity(cIntent);
				} else if (fname.equals("仓库验货")) {
					Intent cIntent = new Intent(MainActivity.this,
							StockInspectionActivity.class);
					startActivity(cIntent);
				} else if (fname.equals("终端陈列")) {
					Intent cIntent = new Intent(MainActivity.this,
							TerminalShowActivity.class);
					startActivity(cIntent);
				} else if (fname.equals("通知公告")) {
					Intent cIntent = new Intent(MainActivity.this,
							NoticesActivity.class);
					startActivity(cIntent);
				} else if (fname.equals("销售对账表")) {
					Intent cIntent = new Intent(MainActivity.this,
							SaleReportListActivity.class);
					startActivity(cIntent);
				} else if (fname.equals("费用报销")) {// 费用报销
					Intent cIntent = new Intent(MainActivity.this,
							CostWriteOffActivity.class);
					startActivity(cIntent);
				} else if (fname.equals("客户资料")) {// 客户资料
					Intent cIntent = new Intent(MainActivity.this,
							CustomerListActivity.class);
					startActivity(cIntent);
				} else if (fname.equals("产品资料")) {
					Intent cIntent = new Intent(MainActivity.this,
							AaProductNameListActivity.class);
					startActivity(cIntent);
				} else if (fname.equals("价格管理")) {
					Intent cIntent = new Intent(MainActivity.this,
							PriceManageActivity.class);
					startActivity(cIntent);
				} else if (fname.equals("积分兑换")) {
					Intent cIntent = new Intent(MainActivity.this,
							IntegralConvertActivity.class);
					startActivity(cIntent);
				} else if (fname.equals("价格跟踪")) {
					Intent cIntent = new Intent(MainActivity.this,
							PriceDogActivity.class);
					startActivity(cIntent);
				} else if (fname.equals("业务报表")) {// 业务报表
					Intent cIntent = new Intent(MainActivity.this,
							BusinessReportListActivity.class);
					startActivity(cIntent);
				} else if (fname.equals("个人中心")) {// 个人中心
					Intent cIntent = new Intent(MainActivity.this,
							ManCenterActivity.class);
					startActivity(cIntent);
				} else if (fname.equals("问题反馈")) {// 问题反馈
					Intent cIntent = new Intent(MainActivity.this,
							FeedbackActivity.class);
					startActivity(cIntent);
				} else if (fname.equals("销售列表")) {
					Intent cIntent = new Intent(MainActivity.this,
							SaleListActivity.class);
					startActivity(cIntent);
				} else if (fname.equals("要货确认")) {
					Intent cIntent = new Intent(MainActivity.this,
							AskConfirmActivity.class);
					startActivity(cIntent);
				} else if (fname.equals("交货确认")) {
					Intent cIntent = new Intent(MainActivity.this,
							ALastConfirmActivity.class);
					startActivity(cIntent);
				}
			}
		}
	};

	private void moneyDialog() {
		double money = 0;

		String low = MyApplication.getInstance().getLowMoney();
		String high = MyApplication.getInstance().getHighMoney();
		if (!low.equals("") && !high.equals("")) {
			double mLow = Double.valueOf(low);
			double mHigh = Double.valueOf(high);
			money = mHigh - mLow;
		}
		String title = String.valueOf(money);

		if (money < 3000) {
			CustomDialog alertDialog = new CustomDialog.Builder(this)
					.setTitle("注意")
					.setMessage("您当前信用额度为:" + title + "元")
					.setPositiveButton("确认",
							new DialogInterface.OnClickListener() {

								@Override
								public void onClick(DialogInterface dialog,
										int which) {

									dialog.cancel();

								}
							})

					.setNegativeButton("取消",
							new DialogInterface.OnClickListener() {

								@Override
								public void onClick(DialogInterface dialog,
										int which) {
									dialog.cancel();
								}
							}).create();
			alertDialog.setCanceledOnTouchOutside(false);
			alertDialog.show();
		}
	}

	/**
	 * Gathers pending records: customers returned by QueryByStatus for the current user id, plus
	 * sale list rows from QueryByIsSuccess for each status string "0" to "4".
	 */
	private void dataDialog() {
		List<String> type = new ArrayList<String>();
		type.add("0");
		type.add("1");
		type.add("2");
		type.add("3");
		type.add("4");
		String uUid = MyApplication.getInstance().getUserId_2();
		// 客户
		CustomerDao mCustomerDao = new CustomerDao(this);
		List<Tab_customer> list = mCustomerDao.QueryByStatus(uUid);

		SaleListDao mSaleListDao_2 = new SaleListDao(this);
		List<Tab_saleList> list2_2 = new ArrayList<Tab_saleList>();
		// Five queries, one per status, are appended into list2_2; only whether the combined list
		// is empty matters below.
		for (int i = 0; i < type.size(); i++) {
			list2_2.addAll(mSaleListDao_2.QueryByIsSuccess(type.get(i)));
		}
		// The dialog appears if either source has at least one row; when both are empty, nothing
		// is shown.
		if (!list2_2.isEmpty() || !list.isEmpty()) {
			CustomDialog alertDialog = new CustomDialog.Builder(this)
					.setTitle("注意")
					.setMessage("您有未上传的数据，请重新上传！")
					.setPositiveButton("确认",
							new DialogInterface.OnClickListener() {

								@Override
								public void onClick(DialogInterface dialog,
										int which) {
									// Confirm opens DataSynchActivity and then closes the dialog;
									// cancel only closes it.
									Intent cIntent = new Intent(
											MainActivity.this,
											DataSynchActivity.class);
									startActivity(cIntent);
									dialog.cancel();

								}
							})

					.setNegativeButton("取消",
							new DialogInterface.OnClickListener() {

								@Override
								public void onClick(DialogInterface dialog,
										int which) {
									dialog.cancel();
								}
							}).create();
			alertDialog.setCanceledOnTouchOutside(false);
			alertDialog.show();
		}

	}

	private void initView() {
		// Must run after setContentView in onCreate so these lookups find the views; the gridView
		// found here is the one onCreate gives the adapter.
		gridView = (DragGridView) findViewById(R.id.gridview02);
		iv_left = (ImageView) findViewById(R.id.iv_left);
		iv_left.setOnClickListener(new View.OnClickListener() {

			@Override
			public void onClick(View v) {
				finish();
			}
		});
	}

}
