/*
 * Lists the stock rows that StockDao returns for the warehouse held by MyApplication, and opens
 * StockBatchActivity for the row the user taps. initView fills the list, and initData attaches the
 * tap handler to that list, so initView has to run first. The same onClick serves the title back
 * button, the title query button and the cancel button of a search popup. The popup dims the
 * activity window while it is open, and its dismiss listener restores full opacity however it
 * closes.
 */
package com.norteren.kuaixiaolian.activity;

import android.content.Intent;
import android.view.MotionEvent;
import android.view.View;
import android.view.WindowManager;
import android.widget.AdapterView;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.PopupWindow;
import android.widget.RadioButton;
import android.widget.RadioGroup;

import com.norteren.kuaixiaolian.R;
import com.norteren.kuaixiaolian.adapter.StockListAdapter;
import com.norteren.kuaixiaolian.app.MyApplication;
import com.norteren.kuaixiaolian.modeldao.StockDao;
import com.norteren.kuaixiaolian.modle.Tab_stock;

import java.util.ArrayList;
import java.util.List;

public class StockListActivity extends BaseActivity implements View.OnClickListener {

	private ListView lv_stock;

	private PopupWindow ppw;
	private EditText ed_prodname, ed_LSN;
	private Button btn_positive, btn_nagative;
	private RadioGroup rGroup;
	private RadioButton radio_service, radio_phone;
	private StockListAdapter stockAdapter;

	protected void initView() {
		super.initView();
		setContentView(R.layout.activity_stocklist);
		initTitle();

		tv_title.setText("库存产品");
		iv_left.setVisibility(View.VISIBLE);
		iv_left.setOnClickListener(this);
		tv_right.setVisibility(View.GONE);
		tv_right.setText(" 查  询 ");
		tv_right.setBackgroundResource(R.drawable.kaidan_bg);
		tv_right.setPadding(10, 10, 10, 10);
		tv_right.setOnClickListener(this);

		lv_stock = (ListView) findViewById(R.id.stocklist_list);
		MyApplication.getInstance().getWharehouse();

		// The adapter holds the list queried once here, so later stock changes appear only after
		// the screen is rebuilt.
		StockDao cStockDao = new StockDao(this);
		List<Tab_stock> cTab_stock = cStockDao.Query(MyApplication.getInstance().getWharehouse());
		stockAdapter = new StockListAdapter(this, cTab_stock);
		lv_stock.setAdapter(stockAdapter);

	};

	protected void initData() {
		super.initData();

		// Needs lv_stock already assigned by initView, or this call throws a NullPointerException.
		lv_stock.setOnItemClickListener(new AdapterView.OnItemClickListener() {
			@Override
			public void onItemClick(AdapterView<?> parent, View view, int position, long id) {

				// Reads the row from the adapter by its position and passes that row's product
				// name and depot to the batch screen.
				Tab_stock cTab_stock = (Tab_stock) stockAdapter.getItem(position);

				Intent in = new Intent(StockListActivity.this, StockBatchActivity.class);

				in.putExtra("prodName", cTab_stock.getStock_prodName());
				in.putExtra("stock_belongDepot", cTab_stock.getStock_belongDepot());

				startActivity(in);

			}
		});

	}

	public void onClick(View v) {
		switch (v.getId()) {
		case R.id.iv_left:
			finish();
			break;
		case R.id.pop_nagitive:
			ppw.dismiss();
			break;
		case R.id.tv_right:
			// A fresh popup is built on every open, so its views and the fields pointing to them
			// are replaced each time.
			if (ppw == null || !ppw.isShowing()) {
				initPopWindow();
				// Shifts the popup 0 px sideways and 500 px down from the query button.
				ppw.showAsDropDown(v, 0, 500);
			} else {
				ppw.dismiss();
			}
			break;
		}
	}

	/**
	 * Returns the list StockDao.Query gives for MyApplication's getUserId_2(), not for the
	 * warehouse that initView uses.
	 */
	public List<Tab_stock> getDate() {
		List<Tab_stock> lvItem = new ArrayList<Tab_stock>();
		StockDao stockDao = new StockDao(StockListActivity.this);
		List<Tab_stock> list = stockDao.Query(MyApplication.getInstance().getUserId_2());

		Tab_stock cTab_stock = new Tab_stock();

		for (int i = 0; i < lvItem.size(); i++) {
			cTab_stock = lvItem.get(i);
			list.add(cTab_stock);
		}
		return list;
	}

	public void initPopWindow() {

		View customView = getLayoutInflater().inflate(R.layout.popupwindow, null);
		ppw = new PopupWindow(customView, LinearLayout.LayoutParams.WRAP_CONTENT, LinearLayout.LayoutParams.WRAP_CONTENT);
		WindowManager.LayoutParams lp = getWindow().getAttributes();
		// Dims the whole activity window to 70% opacity behind the popup; onDismiss below sets it
		// back to 1.0.
		lp.alpha = 0.7f;
		getWindow().setAttributes(lp);

		ppw.setAnimationStyle(R.style.AnimationFade);
		// With outside touches enabled and focus taken, a tap outside the popup or the back key
		// closes it and runs onDismiss.
		ppw.setOutsideTouchable(true);
		ppw.setFocusable(true);
		ed_prodname = (EditText) customView.findViewById(R.id.pop_prodname);
		ed_LSN = (EditText) customView.findViewById(R.id.pop_listnum);

		btn_positive = (Button) customView.findViewById(R.id.pop_positive);
		btn_nagative = (Button) customView.findViewById(R.id.pop_nagitive);

		rGroup = (RadioGroup) customView.findViewById(R.id.pop_rGroup);
		radio_service = (RadioButton) customView.findViewById(R.id.pop_server);
		radio_phone = (RadioButton) customView.findViewById(R.id.pop_phone);

		ed_prodname.setOnClickListener(this);
		ed_LSN.setOnClickListener(this);

		btn_positive.setOnClickListener(this);
		btn_nagative.setOnClickListener(this);
		radio_service.setOnClickListener(this);
		radio_phone.setOnClickListener(this);

		ppw.setOnDismissListener(new PopupWindow.OnDismissListener() {
			public void onDismiss() {
				WindowManager.LayoutParams lp = getWindow().getAttributes();
				lp.alpha = 1.0f;
				getWindow().setAttributes(lp);
			}
		});

		// Any touch on the popup's own content closes it and clears ppw, so the next query click
		// rebuilds it. Returning false leaves the event unconsumed, so child views still get it.
		customView.setOnTouchListener(new View.OnTouchListener() {

			@Override
			public boolean onTouch(View v, MotionEvent event) {
				if (ppw != null && ppw.isShowing()) {
					ppw.dismiss();
					ppw = null;
				}
				return false;
			}
		});
	}

}
