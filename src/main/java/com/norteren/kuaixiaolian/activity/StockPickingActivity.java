/*
 * Shows sale-list records from SaleListDao.QueryByCheck for warehouse picking and lets the user
 * narrow them through a search popup. The title query button toggles the popup. Its confirm button
 * picks one of three DAO queries, depending on which of the product-name and list-number fields
 * are filled, then rebuilds the adapter with the result. The popup dims the window while open, and
 * every dismissal restores it.
 */
package com.norteren.kuaixiaolian.activity;

import android.view.MotionEvent;
import android.view.View;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.PopupWindow;
import android.widget.RadioButton;
import android.widget.RadioGroup;

import com.norteren.kuaixiaolian.R;
import com.norteren.kuaixiaolian.adapter.CheckAcceptAdapter;
import com.norteren.kuaixiaolian.modeldao.SaleListDao;
import com.norteren.kuaixiaolian.modle.Tab_saleList;

import java.util.List;

public class StockPickingActivity extends BaseActivity implements View.OnClickListener {

	private Button btn_nagitive;
	private Button btn_positive;
	private EditText ed_prodname;
	private EditText ed_listnum;
	private RadioGroup radioGroup;
	private RadioButton rb_server;
	private RadioButton rb_phone;
	private PopupWindow ppw;
	private List<Tab_saleList> saleList;

	private ListView listview;

	private CheckAcceptAdapter MyAdapter;

	protected void initView() {
		super.initView();
		setContentView(R.layout.activity_allstock);
		initTitle();

		tv_title.setText("仓库拣货");
		iv_left.setVisibility(View.VISIBLE);
		iv_left.setOnClickListener(this);
		tv_right.setVisibility(View.GONE);
		tv_right.setText("查  询");
		tv_right.setPadding(10, 10, 10, 10);
		tv_right.setBackgroundResource(R.drawable.kaidan_bg);
		tv_right.setOnClickListener(this);
		showListView();

	};

	/**
	 * Also assigns listview, which the confirm branch of onClick later reuses to swap in a new
	 * adapter.
	 */
	public void showListView() {
		SaleListDao sDao = new SaleListDao(this);
		saleList = sDao.QueryByCheck();
		listview = (ListView) findViewById(R.id.allstock_list);
		MyAdapter = new CheckAcceptAdapter(this, saleList);
		listview.setAdapter(MyAdapter);
	}

	@Override
	public void onClick(View v) {
		switch (v.getId()) {
		case R.id.iv_left:
			finish();
			break;
		case R.id.pop_positive:
			// These fields exist only after initPopWindow has run, and the confirm button that
			// leads here lives in that popup. Trimming makes a field of spaces count as empty.
			String strProdName = ed_prodname.getText().toString().trim();
			String strProdLSN = ed_listnum.getText().toString().trim();

			if (strProdName.equals("") && strProdLSN.equals("")) {
				showShortToast("请输入查询条件");
			} else {
				// Exactly one query runs. For example, name "A" with an empty list number calls
				// QueryByProdName("A"), and both fields filled calls QueryByLSNandProdName with
				// the list number first.
				if (!strProdName.equals("") && !strProdLSN.equals("")) {

					SaleListDao sDao = new SaleListDao(this);
					saleList = sDao.QueryByLSNandProdName(strProdLSN, strProdName);
				} else if (!strProdName.equals("") && strProdLSN.equals("")) {
					SaleListDao saDao = new SaleListDao(this);
					saleList = saDao.QueryByProdName(strProdName);
				} else if (strProdName.equals("") && !strProdLSN.equals("")) {
					SaleListDao salDao = new SaleListDao(this);
					saleList = salDao.QueryByLSN(strProdLSN);
				}
			}
			// Runs on the empty-input path as well, so after the toast the popup closes and the
			// adapter is rebuilt from the unchanged saleList.
			ppw.dismiss();
			MyAdapter = new CheckAcceptAdapter(this, saleList);
			listview.setAdapter(MyAdapter);

			break;
		case R.id.pop_nagitive:
			ppw.dismiss();
			break;
		case R.id.tv_right:
			if (ppw == null || !ppw.isShowing()) {
				initPopWindow();
				// Shifts the popup 0 px sideways and 300 px down from the query button.
				ppw.showAsDropDown(v, 0, 300);
			} else {
				ppw.dismiss();
			}
			break;
		}

	}

	public void initPopWindow() {

		View customView = getLayoutInflater().inflate(R.layout.popupwindow, null);
		ppw = new PopupWindow(customView, LinearLayout.LayoutParams.WRAP_CONTENT, LinearLayout.LayoutParams.WRAP_CONTENT);

		WindowManager.LayoutParams lp = getWindow().getAttributes();
		// Dims the activity window to 70% opacity until the dismiss listener sets it back to 1.0.
		lp.alpha = 0.7f;
		getWindow().setAttributes(lp);
		ppw.setAnimationStyle(R.style.AnimationFade);
		ppw.setOutsideTouchable(true);
		ppw.setFocusable(true);

		btn_positive = (Button) customView.findViewById(R.id.pop_positive);
		btn_nagitive = (Button) customView.findViewById(R.id.pop_nagitive);
		ed_prodname = (EditText) customView.findViewById(R.id.pop_prodname);
		ed_listnum = (EditText) customView.findViewById(R.id.pop_listnum);
		radioGroup = (RadioGroup) customView.findViewById(R.id.pop_rGroup);
		rb_server = (RadioButton) customView.findViewById(R.id.pop_server);
		rb_phone = (RadioButton) customView.findViewById(R.id.pop_phone);

		// Only the two buttons report clicks to onClick here; the text fields and radio buttons
		// get no listener.
		btn_positive.setOnClickListener(this);
		btn_nagitive.setOnClickListener(this);

		ppw.setOnDismissListener(new PopupWindow.OnDismissListener() {
			public void onDismiss() {
				WindowManager.LayoutParams lp = getWindow().getAttributes();
				lp.alpha = 1.0f;
				getWindow().setAttributes(lp);
			}
		});
		customView.setOnTouchListener(new View.OnTouchListener() {

			@Override
			public boolean onTouch(View v, MotionEvent event) {
				// A touch anywhere on the popup content closes it and nulls ppw, which makes the
				// next query click build a new popup. Returning false leaves the touch unconsumed.
				if (ppw != null && ppw.isShowing()) {
					ppw.dismiss();
					ppw = null;
				}
				return false;
			}
		});
	}

}
