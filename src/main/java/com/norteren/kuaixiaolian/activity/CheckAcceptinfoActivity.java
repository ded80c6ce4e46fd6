/*
 * Shows one delivery sale's receipt-collection details and records the payment. initView binds the
 * views and reads the receipt LSN from the intent. initData loads the product lines, the sale
 * record and the customer's accumulated arrears from local DAOs. Tapping the discount or
 * received-amount field opens a shared popup whose confirm button recomputes the amounts. The
 * confirm-receipt button uploads the LSN and received amount; processSuccessResult then updates
 * local records on success and offers printing before the activity finishes.
 */
package com.norteren.kuaixiaolian.activity;

import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.drawable.ColorDrawable;
import android.view.Gravity;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup.LayoutParams;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.PopupWindow;
import android.widget.TextView;

import com.norteren.kuaixiaolian.R;
import com.norteren.kuaixiaolian.adapter.CheckAcceptInfoAdapter;
import com.norteren.kuaixiaolian.app.MyApplication;
import com.norteren.kuaixiaolian.modeldao.CustomerDao;
import com.norteren.kuaixiaolian.modeldao.ProdListDetailDao;
import com.norteren.kuaixiaolian.modeldao.SaleListDao;
import com.norteren.kuaixiaolian.modle.Tab_customer;
import com.norteren.kuaixiaolian.modle.Tab_prodListDetail;
import com.norteren.kuaixiaolian.modle.Tab_saleList;
import com.norteren.kuaixiaolian.print.PRTSDKApp;
import com.norteren.kuaixiaolian.utils.CommonTool;
import com.norteren.kuaixiaolian.utils.CustomDialog;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.json.JSONObject;

/*
 * 送货收明细
 */
public class CheckAcceptinfoActivity extends BaseActivity implements
		View.OnClickListener {

	private ListView lv_accept;
	private CheckAcceptInfoAdapter MyAdapter;

	private String checkMan, LSN, time, company, companyName, MyName, salename;
	private TextView acceptmoney_company, acceptmoney_LSN,
			acceptmoney_salename, acceptmoney_time, acceptmoney_checkMan,
			acceptmoney_advance, acceptmoney_nowArrears, acceptmoney_realMoney,
			acceptmoney_totalarrears,acceptmoney_totalMoney;
	private TextView ed_nowRace, ed_discount;

	/**
	 * popup 窗口
	 */
	private View popView;
	private PopupWindow ppw;
	private Button btn_negative, btn_positive;
	private EditText ed_ppw;

	private String receipt_LSN;

	/**
	 * Set to "1" by the discount field or "2" by the received-amount field just before showWindow,
	 * so the popup's confirm button knows which field the typed value goes into.
	 */
	private String ppwType;
	private String ppwInput;

	/**
	 * temp_money (total minus advance) and totalArrears_money (the customer's stored arrears at
	 * load) are fixed in initData and serve as the base for every recomputation in onClick.
	 */
	double totalArrears_money, advance_money, total_money, temp_money;

	List<Tab_prodListDetail> prodlist;
	private Tab_customer cTab_customer;

	@Override
	protected void initView() {
		super.initView();
		setContentView(R.layout.activity_acceptmoney);
		initTitle();
		tv_title.setText("送货收款详情");

		iv_left.setVisibility(View.VISIBLE);
		iv_left.setOnClickListener(this);
		
		tv_right.setVisibility(View.VISIBLE);
		tv_right.setText("确认收款");
		tv_right.setPadding(10, 10, 10, 10);
		tv_right.setBackgroundResource(R.drawable.kaidan_bg);
		tv_right.setOnClickListener(this);

		// This LSN is the key for the product-line, sale and upload lookups, and for the update
		// after a successful upload.
		LSN = getIntent().getStringExtra("receiptLSN");
		MyName = MyApplication.getInstance().getName();

		ed_nowRace = (TextView) findViewById(R.id.acceptmoney_nowrece);
		ed_discount = (TextView) findViewById(R.id.acceptmoney_discount);
		ed_nowRace.setOnClickListener(this);
		ed_discount.setOnClickListener(this);
		acceptmoney_company = (TextView) findViewById(R.id.acceptmoney_company);
		acceptmoney_LSN = (TextView) findViewById(R.id.acceptmoney_LSN);
		acceptmoney_salename = (TextView) findViewById(R.id.acceptmoney_salename);
		acceptmoney_time = (TextView) findViewById(R.id.acceptmoney_time);
		acceptmoney_checkMan = (TextView) findViewById(R.id.acceptmoney_checkman);
		acceptmoney_totalMoney = (TextView) findViewById(R.id.acceptmoney_totalmoney);
		acceptmoney_checkMan.setOnClickListener(this);

		acceptmoney_realMoney = (TextView) findViewById(R.id.acceptmoney_realmoney);
		acceptmoney_nowArrears = (TextView) findViewById(R.id.acceptmoney_nowArrears);
		acceptmoney_advance = (TextView) findViewById(R.id.acceptmoney_advance);
		acceptmoney_totalarrears = (TextView) findViewById(R.id.acceptmoney_totalarrears);

		lv_accept = (ListView) findViewById(R.id.lv_acceptmoney);

		// The popup layout is inflated once here; its input and buttons are looked up in
		// showWindow.
		popView = LayoutInflater.from(this).inflate(R.layout.popupwindow1, null);
	}

	@Override
	protected void initData() {
		super.initData();
		company = MyApplication.getInstance().getUserCompany();

		prodlist = new ArrayList<Tab_prodListDetail>();

		// 获取的是送货单的销货单id
		ProdListDetailDao myDao = new ProdListDetailDao(this);

		// These product lines feed the list adapter and are later passed to the print screen;
		// clean1 empties this same list.
		prodlist = myDao.QueryByLSN(LSN);
		MyAdapter = new CheckAcceptInfoAdapter(this, prodlist);

		lv_accept.setAdapter(MyAdapter);

		Tab_saleList salelist = new Tab_saleList();
		SaleListDao cSaleListDao = new SaleListDao(this);
		salelist = cSaleListDao.QueryByLSNObj(LSN);

		/**
		 * 根据客户获取该客户的累积欠款
		 */
		cTab_customer = new Tab_customer();
		CustomerDao cCustomerDao = new CustomerDao(this);
		// The customer is found by the company name stored on the sale, and its invoice field
		// supplies the accumulated arrears shown below.
		cTab_customer = cCustomerDao.QueryByName(salelist
				.getSaleList_companyName());

		acceptmoney_LSN.setText(LSN);
		acceptmoney_company.setText(salelist.getSaleList_companyName());
		acceptmoney_salename.setText(salelist.getSaleList_saleMan());
		acceptmoney_totalMoney.setText(salelist.getSaleList_totalMoney());
		acceptmoney_advance.setText(salelist.getSaleList_advance());
		// The time shown is the current moment, not the sale's time; this text is what gets saved
		// and printed.
		acceptmoney_time.setText(CommonTool.getStringDate(new Date(),
				"yyyy-MM-dd HH:mm:ss"));
		// A null invoice is shown as "0.00" so that the parse of this text in initData always has
		// a number to read.
		if (cTab_customer.getCustomer_invoice() == null) {
			acceptmoney_totalarrears.setText("0.00");
		} else {
			acceptmoney_totalarrears.setText(cTab_customer
					.getCustomer_invoice());
		}
		// Both sale amounts must be numeric strings, or Double.parseDouble throws
		// NumberFormatException.
		advance_money = Double.parseDouble(salelist.getSaleList_advance());
		total_money = Double.parseDouble(salelist.getSaleList_totalMoney());
		// Amount still due before discount, e.g. total 100 minus advance 30 gives 70.
		temp_money = total_money - advance_money;
		acceptmoney_realMoney.setText(String.valueOf(temp_money));

		totalArrears_money = Double.parseDouble(acceptmoney_totalarrears
				.getText().toString());

	}

	@Override
	public void onClick(View v) {

		switch (v.getId()) {
		case R.id.iv_left:
			finish();
			break;
		case R.id.tv_right:
			//确定收款
			if(ed_nowRace.getText().toString().trim().equals("")) {
				this.showShortToast("收款金额不能为空！");
			}else {
				serverDatas();
			}
			break;

		case R.id.pop_positive:

			ppwInput = ed_ppw.getText().toString().trim();

			// Empty input only shows a toast; the popup stays open for another try.
			if (ppwInput.equals("") || ppwInput.length() <= 0) {
				this.showShortToast("您输入的有误，请重新输入");
				break;
			}

			// 点击展开PopupWindow获取价格
			if (ppwType.equals("1")) {
				ed_discount.setText(ppwInput);
			} else if (ppwType.equals("2")) {
				ed_nowRace.setText(ppwInput);
			}

			// Both fields are read back after the update, so the new value is combined with
			// whatever the other field already holds; an empty field counts as 0.
			String nowRaceStr = ed_nowRace.getText().toString();
			String youhuiStr = ed_discount.getText().toString();

			double nowRace = 0.00;
			if (!(nowRaceStr.equals("")) && nowRaceStr.length() > 0) {
				nowRace = Double.parseDouble(nowRaceStr);
			}

			double youhui = 0.00;
			if (!(youhuiStr.equals("")) && youhuiStr.length() > 0) {
				youhui = Double.parseDouble(youhuiStr);
			}
			double c = temp_money - youhui;
			// 本单欠款 = 应收 - 优惠 - 本次收款
			double benci = (temp_money - youhui - nowRace);

			// Each amount is rounded to two decimals with Math.round(x * 100) / 100.0, e.g. 64.999
			// becomes 65.0.
			acceptmoney_realMoney
					.setText(String.valueOf(Math.round((temp_money - youhui) * 100) / 100.0));
			acceptmoney_nowArrears.setText(String.valueOf(Math.round((temp_money - youhui
					- nowRace) * 100) / 100.0));
			// The new total adds this sale's arrears to the arrears stored at load. With 20 stored
			// and 15 for this sale the total is 35, and entering the amounts again recomputes from
			// 20, so repeated edits do not stack.
			acceptmoney_totalarrears.setText(String
					.valueOf(Math.round((totalArrears_money + benci) * 100) / 100.0));

			ppw.dismiss();
			// The input is cleared so that the next popup opens empty for either field.
			ed_ppw.setText("");

			break;
		case R.id.pop_nagitive:
			ppw.dismiss();
			ed_ppw.setText("");
			break;

		case R.id.acceptmoney_discount:
			ppwType = "1";
			showWindow();
			break;
		case R.id.acceptmoney_nowrece:
			ppwType = "2";
			showWindow();
			break;

		case R.id.acceptmoney_checkman:
			Intent intent2 = new Intent(CheckAcceptinfoActivity.this,
					CheckManActivity.class);
			// Request code 1000 is what onActivityResult checks for when the chosen reviewer's
			// name comes back.
			startActivityForResult(intent2, 1000);
			break;

		default:
			break;
		}

	}

	/**
	 * Collects the displayed values and sends the sale LSN and received amount to the server under
	 * the "upload" tag.
	 */
	private void serverDatas() {
		String saleList_LSN = acceptmoney_LSN.getText().toString();
		String saleList_saleMan = acceptmoney_salename.getText().toString();
		String companyName = acceptmoney_company.getText().toString();
		String saleList_time = acceptmoney_time.getText().toString();
		String saleList_checkMan = acceptmoney_checkMan.getText().toString();
		String saleList_nowRece = ed_nowRace.getText().toString();
		String saleList_advance = acceptmoney_advance.getText().toString();
		String saleList_Youhui = ed_discount.getText().toString().trim();
		String saleList_realMoney = acceptmoney_realMoney.getText().toString();
		String saleList_nowArrears = acceptmoney_nowArrears.getText()
				.toString();
		String totalArrears = acceptmoney_totalarrears.getText().toString();

		// 把一张销货单的明细连接成字符串保存
		String prodListDetail_str = Tab_prodListDetail.getProdStr(prodlist);
		
		Map<String, String> map = new HashMap<String, String>();
		map.put("saleList_LSN", saleList_LSN);

		map.put("saleList_nowRece", saleList_nowRece);
		getServer("http://203.0.113.10:8080/ashx/CheckAcceptInfo.ashx", map, "upload");
	}

	@Override
	protected void processSuccessResult(String res) {
		super.processSuccessResult(res);
		JSONObject object = CommonTool.parseFromJson(res);
		String isSuccess = CommonTool.getJsonString(object, "isSuccess");
		String msg = CommonTool.getJsonString(object, "Msg");

		// Only on success are the customer's arrears and the sale record updated locally with the
		// displayed totals; both branches then offer printing.
		if (isSuccess.equals("true")) {
			showShortToast(msg);
			CustomerDao cCustomerDao = new CustomerDao(this);
			cCustomerDao.updateInvoice(acceptmoney_company.getText().toString(),
					acceptmoney_totalarrears.getText().toString());
			SaleListDao cSaleListDao = new SaleListDao(this);
			cSaleListDao.updateLength(LSN, MyName, "true",
					acceptmoney_time.getText().toString(), ed_nowRace.getText()
							.toString(), acceptmoney_nowArrears.getText()
							.toString());
			
			toPrint();
		}else {
			showShortToast(msg);
			toPrint();
		}
	}
	/**
	 * 询问点击确认收款的单据是否需要打印
	 */
	public void toPrint() {
		// 打印
		CustomDialog alertDialog = new CustomDialog.Builder(this)
			.setTitle("通知")
			.setMessage("是否打印单据")
			.setPositiveButton("确认",
				new DialogInterface.OnClickListener() {

					@Override
					public void onClick(DialogInterface dialog, int which) {
						// The print screen gets type "0", the displayed amounts, LSN, company,
						// salesman and time, and the product list.
						Intent inti = new Intent();
						inti.setClass(CheckAcceptinfoActivity.this,
								PRTSDKApp.class);
						inti.putExtra("type", "0");
						inti.putExtra("ed_nowRace", ed_nowRace.getText()
								.toString());
						inti.putExtra("ed_arrearsMoney", acceptmoney_nowArrears
								.getText().toString());
						inti.putExtra("acceptmoney_LSN", acceptmoney_LSN
								.getText().toString());
						inti.putExtra("acceptmoney_company",
								acceptmoney_company.getText().toString());
						inti.putExtra("acceptmoney_salename",
								acceptmoney_salename.getText().toString());
						inti.putExtra("acceptmoney_time", acceptmoney_time
								.getText().toString());
						inti.putExtra("list", (Serializable) prodlist);
						startActivity(inti);
						dialog.cancel();
						// clean1 runs after startActivity, clearing the fields and the product
						// list before the activity finishes.
						clean1();// 打印完调用
						finish();
					}
				})
			.setNegativeButton("取消",
				new DialogInterface.OnClickListener() {
					@Override
					public void onClick(DialogInterface dialog, int which) {
						dialog.cancel();
						finish();
					}
				}).create();
			// Touching outside cannot dismiss the dialog, so the user must pick a button, and both
			// buttons finish the activity.
			alertDialog.setCanceledOnTouchOutside(false);
			alertDialog.show();
	}
	/**
	 * 清空数据
	 */
	public void clean1() {
		ed_nowRace.setText("");
		ed_discount.setText("");
		prodlist.clear();
	}

	@Override
	protected void onActivityResult(int requestCode, int resultCode, Intent data) {
		super.onActivityResult(requestCode, resultCode, data);

		// Both codes must be 1000; CheckManActivity returns 1000 as its result code when a
		// reviewer is tapped.
		if (requestCode == 1000 && requestCode == resultCode) {
			String checkMan = data.getStringExtra("checkMan");
			acceptmoney_checkMan.setText(checkMan);
		}
	}

	/******************* 弹出窗口 *******************/
	private void showWindow() {
		// 一个自定义的布局，作为显示的内容

		if (ppw == null) {
			// The popup is created only on first use and then reused, filling the screen with a
			// translucent background.
			ppw = new PopupWindow(popView, LayoutParams.MATCH_PARENT,
					LayoutParams.MATCH_PARENT);

		}
		// 让显示出来的界面获取焦点
		ppw.setFocusable(true);

		ppw.setOutsideTouchable(true);

		ppw.setBackgroundDrawable(new ColorDrawable(getResources().getColor(R.color.alpha_dark)));

		// The popup is shown centred in the window of tv_title, moved 300 pixels down.
		ppw.showAtLocation(tv_title, Gravity.CENTER, 0, 300);

		// 设置按钮的点击事件
		ed_ppw = (EditText) popView.findViewById(R.id.pop_prodcount);
		// ed_ppw is first assigned here, so the pop_positive branch in onClick relies on
		// showWindow having run.
		btn_positive = (Button) popView.findViewById(R.id.pop_positive);
		btn_negative = (Button) popView.findViewById(R.id.pop_nagitive);
		btn_positive.setOnClickListener(this);
		btn_negative.setOnClickListener(this);
	}

	@Override
	public boolean onKeyDown(int keyCode, KeyEvent event) {

		boolean flag;

		// The back key finishes the activity when it is released; other key events go to the
		// default handling.
		if (event.getKeyCode() == KeyEvent.KEYCODE_BACK
				&& event.getAction() == KeyEvent.ACTION_UP) {
			finish();
			flag = true;
		} else {
			flag = super.onKeyDown(keyCode, event);
		}
		return flag;

	}
}
