/*
 * Shows the sales records returned by SaleListDao.QueryByInspState. Tapping one opens
 * CheckAcceptinfoActivity with its LSN, and a long press asks for confirmation before deleting it
 * from both the database and the list. A popup with product-name and number fields runs a local
 * query and replaces the list with the result, and the window is dimmed while the popup is open.
 */
package com.norteren.kuaixiaolian.activity;

import android.content.DialogInterface;
import android.content.Intent;
import android.view.MotionEvent;
import android.view.View;
import android.view.WindowManager;
import android.widget.AdapterView;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.PopupWindow;
import android.widget.RadioButton;
import android.widget.RadioGroup;

import com.norteren.kuaixiaolian.R;
import com.norteren.kuaixiaolian.adapter.CheckAcceptAdapter;
import com.norteren.kuaixiaolian.modeldao.SaleListDao;
import com.norteren.kuaixiaolian.modle.Tab_saleList;
import com.norteren.kuaixiaolian.utils.CustomDialog;

import java.util.List;

public class CheckAccepActivity extends BaseActivity implements
		View.OnClickListener {
	private ListView listview;
	private CheckAcceptAdapter MyAdapter;
	/**
	 * The adapter, the long-press delete and the popup query all use this list; each delete or
	 * query changes or replaces it and then rebuilds the adapter.
	 */
	private List<Tab_saleList> saleList;
	private String receiptLSN;
	private PopupWindow ppw;
	private Button btn_positive, btn_nagitive;
	private EditText ed_prodname, ed_listnum;
	private RadioGroup radioGroup;
	private RadioButton rb_server, rb_phone;

	@Override
	protected void initView() {
		super.initView();
		setContentView(R.layout.activity_allstock);
		initTitle();
		tv_title.setText("送货收款");
		iv_left.setVisibility(View.VISIBLE);
		iv_left.setOnClickListener(this);
		// The query button is set up below but hidden here, so the popup opens only through
		// tv_right's click branch once that button is visible.
		tv_right.setVisibility(View.GONE);
		tv_right.setText("查  询");
		tv_right.setPadding(10, 10, 10, 10);
		tv_right.setBackgroundResource(R.drawable.kaidan_bg);
		tv_right.setOnClickListener(this);
		listview = (ListView) findViewById(R.id.allstock_list);
	}

	@Override
	protected void initData() {
		super.initData();
		SaleListDao sDao = new SaleListDao(this);
		saleList = sDao.QueryByInspState();
		MyAdapter = new CheckAcceptAdapter(this, saleList);
		listview.setAdapter(MyAdapter);
		listview.setOnItemClickListener(new AdapterView.OnItemClickListener() {

			@Override
			public void onItemClick(AdapterView<?> parent, View view,
					int position, long id) {
				Intent intent = new Intent(CheckAccepActivity.this,
						CheckAcceptinfoActivity.class);
				intent.putExtra("receiptLSN",
						((Tab_saleList) MyAdapter.getItem(position))
								.getSaleList_LSN());
				startActivity(intent);
				// This screen closes after opening the details, so coming back means a new
				// instance that reloads the list from the database.
				finish();
			}
		});

		listview.setOnItemLongClickListener(new AdapterView.OnItemLongClickListener() {

			@Override
			public boolean onItemLongClick(AdapterView<?> parent, View view,
					final int position, long id) {

				// position is final so the confirm callback deletes the row that was long-pressed.
				CustomDialog alertDialog = new CustomDialog.Builder(
						CheckAccepActivity.this)
						.setTitle("注意")
						.setMessage("是否删除本条数据")
						.setPositiveButton("确认",
								new DialogInterface.OnClickListener() {
									@Override
									public void onClick(DialogInterface dialog,
											int which) {
										// The sale is deleted from the database as well, so it
										// stays gone when the list loads again.
										new SaleListDao(CheckAccepActivity.this).deleteByLSN(
												saleList.get(position).getSaleList_LSN());
										// The LSN is read at position before the row is removed.
										// Removing first would shift the next row into that index
										// and delete the wrong sale from the database.
										saleList.remove(position);
										CheckAcceptAdapter adapter = new CheckAcceptAdapter(
												CheckAccepActivity.this,
												saleList);
										listview.setAdapter(adapter);
										adapter.notifyDataSetChanged();
										dialog.cancel();
									}

								})
						.setNegativeButton("取消",
								new DialogInterface.OnClickListener() {
									public void onClick(DialogInterface dialog,
											int which) {
										dialog.cancel();
									}
								}).create();
				// The dialog closes only through its two buttons.
				alertDialog.setCanceledOnTouchOutside(false);
				alertDialog.show();
				// Returning true consumes the long press, so the tap handler does not also open
				// the details.
				return true;
			}
		});

	}

	@Override
	public void onClick(View v) {
		switch (v.getId()) {
		case R.id.iv_left:
			finish();
			break;
		case R.id.pop_positive:
			String strProdName = ed_prodname.getText().toString().trim();
			String strProdLSN = ed_listnum.getText().toString().trim();
			// Each case uses the fields that were filled. For example, name "milk" with an empty
			// number runs QueryByProdName only, while both empty shows a toast and keeps the
			// current list.
			if (strProdName.equals("") && strProdLSN.equals("")) {
				// 两条件为空
				showShortToast("请输入查询条件");
			} else if (!strProdName.equals("") && !strProdLSN.equals("")) {
				// 两条件都输了
				SaleListDao sDao = new SaleListDao(this);
				saleList = sDao.QueryByLSNandProdName(strProdLSN, strProdName);
			} else if (!strProdName.equals("") && strProdLSN.equals("")) {
				// 只输入了产品名称
				SaleListDao saDao = new SaleListDao(this);
				saleList = saDao.QueryByProdName(strProdName);
			} else if (strProdName.equals("") && !strProdLSN.equals("")) {
				// 只输入了单号
				SaleListDao salDao = new SaleListDao(this);
				saleList = salDao.QueryByLSN(strProdLSN);
			}
			// Even when both fields are empty, the popup closes and the adapter is rebuilt from
			// the unchanged list.
			ppw.dismiss();
			MyAdapter = new CheckAcceptAdapter(this, saleList);
			listview.setAdapter(MyAdapter);
			break;
		case R.id.pop_nagitive:
			ppw.dismiss();
			break;
		case R.id.tv_right:
			if (ppw != null && ppw.isShowing()) {
				ppw.dismiss();
			} else {
				initPopWindow();
				// Each opening builds a new popup and shows it 300 px below the button.
				ppw.showAsDropDown(v, 0, 300);
			}
			break;
		}
	}

	public void initPopWindow() {
		View customView = getLayoutInflater().inflate(R.layout.popupwindow,
				null);
		ppw = new PopupWindow(customView, WindowManager.LayoutParams.WRAP_CONTENT,
				WindowManager.LayoutParams.WRAP_CONTENT);
		WindowManager.LayoutParams lp = getWindow().getAttributes();
		// The window is dimmed to 70% opacity while the popup is open.
		lp.alpha = 0.7f;
		getWindow().setAttributes(lp);
		ppw.setAnimationStyle(R.style.AnimationFade);
		// Outside touch together with focus lets taps outside close the popup and lets its edit
		// fields take keyboard input.
		ppw.setOutsideTouchable(true);
		ppw.setFocusable(true);
		btn_positive = (Button) customView.findViewById(R.id.pop_positive);
		btn_nagitive = (Button) customView.findViewById(R.id.pop_nagitive);
		ed_prodname = (EditText) customView.findViewById(R.id.pop_prodname);
		ed_listnum = (EditText) customView.findViewById(R.id.pop_listnum);
		radioGroup = (RadioGroup) customView.findViewById(R.id.pop_rGroup);
		rb_server = (RadioButton) customView.findViewById(R.id.pop_server);
		rb_phone = (RadioButton) customView.findViewById(R.id.pop_phone);
		btn_positive.setOnClickListener(this);
		btn_nagitive.setOnClickListener(this);
		// Full opacity is restored however the popup is dismissed.
		ppw.setOnDismissListener(new PopupWindow.OnDismissListener() {

			@Override
			public void onDismiss() {
				WindowManager.LayoutParams lp = getWindow().getAttributes();
				lp.alpha = 1f;
				getWindow().setAttributes(lp);
			}
		});
		customView.setOnTouchListener(new View.OnTouchListener() {

			@Override
			public boolean onTouch(View v, MotionEvent event) {
				// Setting ppw to null makes the next tv_right tap build a new popup. Returning
				// false leaves the touch unconsumed by this listener.
				if (ppw != null && ppw.isShowing()) {
					ppw.dismiss();
					ppw = null;
				}
				return false;
			}
		});
	}
}
