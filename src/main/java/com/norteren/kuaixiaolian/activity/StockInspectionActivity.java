/*
 * Lists sales awaiting warehouse inspection and lets the user filter them through a drop-down
 * search popup. showListView fills the list from SaleListDao.QueryByInspState when the view is
 * built. The right title button, set to GONE in initView, toggles a PopupWindow. The popup's
 * confirm button picks one of three queries depending on which of the product name and receipt
 * number fields are filled, then rebuilds the adapter with the result. While the popup is open the
 * activity window is dimmed, and full opacity is restored when it closes.
 */
package com.norteren.kuaixiaolian.activity;

import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup.LayoutParams;
import android.view.WindowManager;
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

import java.util.List;

/**
 * 仓库验货页面
 * 
 */

public class StockInspectionActivity extends BaseActivity implements View.OnClickListener {
	private ListView listview;
	/**
	 * Current search popup. It is null until first opened, rebuilt on each open, and set back to
	 * null when a touch on its content view dismisses it.
	 */
	private PopupWindow ppw;
	/**
	 * PopUpWindow的控件定义
	 */
	private Button btn_positive, btn_nagitive;
	private EditText ed_prodname, ed_listnum;
	private RadioGroup radioGroup;
	private RadioButton rb_server, rb_phone;
	/**
	 * Rows currently shown. Each search replaces them, so after a search the list no longer holds
	 * the open-inspection set until showListView runs again.
	 */
	private List<Tab_saleList> saleList;
	private CheckAcceptAdapter MyAdapter;

	@Override
	protected void initView() {
		super.initView();
		setContentView(R.layout.activity_allstock);
		initTitle();
		tv_title.setText("仓库验货");
		iv_left.setVisibility(View.VISIBLE);
		iv_left.setOnClickListener(this);
		
		tv_right.setVisibility(View.GONE);
		tv_right.setText("查  询");
		tv_right.setPadding(10,10,10,10);
		tv_right.setBackgroundResource(R.drawable.kaidan_bg);
		tv_right.setOnClickListener(this);
		showListView();
	}
	
	/**
	 * 显示ListView 内容
	 * */
	
	public void showListView() {
		SaleListDao saleListDao = new SaleListDao(StockInspectionActivity.this);
		// Initial contents are the sales whose inspection is still open.
		saleList = saleListDao.QueryByInspState();
		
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

		case R.id.pop_positive:// 查询
			// Both fields are trimmed, so input made only of spaces counts as empty.
			String strProdName = ed_prodname.getText().toString().trim();
			String strProdLSN = ed_listnum.getText().toString().trim();
			// With both fields empty only a toast is shown, but execution still reaches the
			// dismiss and rebind below, which redisplay the previous saleList.
			if (strProdName.equals("") && strProdLSN.equals("")) {
				showShortToast("请输入查询条件");
			} else if (!strProdName.equals("") && !strProdLSN.equals("")) {// 根据商品名称和单据编号查询
				SaleListDao sDao = new SaleListDao(StockInspectionActivity.this);
				// The receipt number is passed first and the product name second.
				saleList = sDao.QueryByLSNandProdName(strProdLSN, strProdName);
			} else if (!strProdName.equals("") && strProdLSN.equals("")) {// 根据商品名称查询
				SaleListDao saDao = new SaleListDao(StockInspectionActivity.this);
				saleList = saDao.QueryByProdName(strProdName);
			} else if (strProdName.equals("") && !strProdLSN.equals("")) {// 根据单据编号查询
				SaleListDao salDao = new SaleListDao(StockInspectionActivity.this);
				saleList = salDao.QueryByLSN(strProdLSN);
			}
			// Dismissing fires the dismiss listener set in initPopWindow, which restores the
			// window alpha to 1.0.
			ppw.dismiss();
			MyAdapter = new CheckAcceptAdapter(StockInspectionActivity.this, saleList);
			listview.setAdapter(MyAdapter);
			break;
			
		case R.id.pop_nagitive:// 取消
			ppw.dismiss();
			break;
			
		case R.id.tv_right:
			// Each open builds a fresh popup through initPopWindow, so the search fields start
			// empty every time; tapping again while it is showing closes it.
			if(ppw == null || !ppw.isShowing()){
				initPopWindow();
				// The popup drops below the title button, offset 300 pixels down and 0 across.
				ppw.showAsDropDown(v,0,300);	
			}else{
				ppw.dismiss();
			}
			break;
		default:
			break;
		}
	}


	/**
	 * 初始化PopWindow
	 */
	public void initPopWindow() {
		View customView = getLayoutInflater().inflate(R.layout.popupwindow, null);
		ppw = new PopupWindow(customView, LayoutParams.WRAP_CONTENT,LayoutParams.WRAP_CONTENT);  
		WindowManager.LayoutParams lp = getWindow().getAttributes();
		// Dims the whole activity window to 70% opacity while the popup is open; the dismiss
		// listener below sets it back to 1.0.
		lp.alpha = 0.7f;	
		getWindow().setAttributes(lp);
		ppw.setAnimationStyle(R.style.AnimationFade);
		// Focusable lets the popup's text fields take keyboard input, and outside-touchable
		// together with focus lets a tap outside close the popup.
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
		ppw.setOnDismissListener(new PopupWindow.OnDismissListener() {
			@Override
			public void onDismiss() {
				WindowManager.LayoutParams lp = getWindow().getAttributes();
				lp.alpha = 1.0f;
				getWindow().setAttributes(lp);
			}
		});
		customView.setOnTouchListener(new View.OnTouchListener() {
			@Override
			public boolean onTouch(View v, MotionEvent event) {
				// A touch handed to the content view dismisses the popup and clears ppw, so the
				// next title-button tap builds a new one. Returning false leaves the event
				// unconsumed.
				if(ppw != null && ppw.isShowing()){
					ppw.dismiss();
					ppw = null;
				}
				return false;
			}
		});
	}
}
