/*
 * Records an order-fair payment. A form collects the brand, salesperson, date, payment method and
 * amounts, uploads them, keeps a local copy and offers to print. initView builds the screen and a
 * new receipt number. initData wires up brand search, the payment choice and the date picker.
 * initEvent switches to display mode when an ordering_lsn extra arrives from the history list.
 * Submitting in onClick fills the cTab_ordering and cOrderingDao fields and posts the form.
 * processSuccessResult later uses those same fields to save the record with its upload outcome, so
 * it depends on a submit having come first.
 */
package com.norteren.kuaixiaolian.activity;

import android.annotation.SuppressLint;
import android.content.DialogInterface;
import android.content.Intent;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.View;
import android.widget.AdapterView;
import android.widget.Button;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ListView;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TextView;

import com.norteren.kuaixiaolian.R;
import com.norteren.kuaixiaolian.adapter.OrderingListAdapter;
import com.norteren.kuaixiaolian.app.MyApplication;
import com.norteren.kuaixiaolian.modeldao.OrderingDao;
import com.norteren.kuaixiaolian.modeldao.ProdBrandDao;
import com.norteren.kuaixiaolian.modle.Tab_ordering;
import com.norteren.kuaixiaolian.modle.Tab_prodBrand;
import com.norteren.kuaixiaolian.print.PRTSDKApp;
import com.norteren.kuaixiaolian.utils.CommonTool;
import com.norteren.kuaixiaolian.utils.CustomDialog;
import com.norteren.kuaixiaolian.utils.DateTimePickDialogUtil;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.json.JSONObject;

public class SaleInvoiceActivity extends BaseActivity implements View.OnClickListener {

	private FrameLayout fl_bg;
	private EditText ed_prodBrand, ed_saleMan, ed_preferentialnum, ed_receivablesnum, ed_remark;
	private TextView txt_receive_time;
	private TextView txt_receiptLsn, txt_receMan;
	private RadioGroup paytyoe_radioGroup;
	private RadioButton moneyId;
	/**
	 * Text of the checked payment radio button, saved as the record's receive style and sent as
	 * moneyType.
	 */
	private String moneyType;
	/**
	 * Receipt number created once in initView; it becomes the stored record's code and the
	 * receiptLSN print extra.
	 */
	private String orderingLSN;
	private ListView lv_productCate;
	private OrderingListAdapter adapter;
	/**
	 * Set fresh on every submit and read again in processSuccessResult when the server replies.
	 */
	private Tab_ordering cTab_ordering;
	private OrderingDao cOrderingDao;
	private Button btn_submit;

	protected void initView() {
		super.initView();
		setTheme(android.R.style.Theme_Holo_Light_NoActionBar_Fullscreen);
		setContentView(R.layout.activity_saleinvoice);
		initTitle();
		tv_title.setText("订货会收款");
		iv_left.setVisibility(View.VISIBLE);
		iv_left.setOnClickListener(this);
		tv_right.setText("历史记录");
		tv_right.setVisibility(View.VISIBLE);
		tv_right.setBackgroundResource(R.drawable.kaidan_bg);
		tv_right.setPadding(10, 10, 10, 10);
		tv_right.setOnClickListener(this);
		
		ed_prodBrand = (EditText) findViewById(R.id.ed_prodBrand);
		ed_saleMan = (EditText) findViewById(R.id.ed_saleMan);
		ed_preferentialnum = (EditText) findViewById(R.id.ed_preferentialnum);
		ed_receivablesnum = (EditText) findViewById(R.id.ed_receivablesnum);
		ed_remark = (EditText) findViewById(R.id.ed_remark);
		paytyoe_radioGroup = (RadioGroup) findViewById(R.id.paytyoe_radioGroup);
		txt_receive_time = (TextView) findViewById(R.id.ed_receive_time);
		txt_receiptLsn = (TextView) findViewById(R.id.txt_receiptLsn);
		txt_receMan = (TextView) findViewById(R.id.txt_receMan);

		lv_productCate = (ListView) findViewById(R.id.lv_productCate);
		// The suggestion list and the background frame are always toggled as a pair: one shown,
		// the other gone.
		lv_productCate.setVisibility(View.GONE);
		fl_bg = (FrameLayout) findViewById(R.id.fl_bg);
		fl_bg.setVisibility(View.VISIBLE);

		btn_submit = (Button) findViewById(R.id.btn_submit);
		btn_submit.setOnClickListener(this);
		btn_submit.setVisibility(View.VISIBLE);
		
		// The value from CommonTool.getNowDate() is both displayed and kept, so the screen and the
		// saved record carry the same number.
		orderingLSN = CommonTool.getNowDate();
		txt_receiptLsn.setText(orderingLSN);
		txt_receMan.setText(MyApplication.getInstance().getName());
	}

	protected void initEvent() {
		Intent intent = getIntent();
		String orderingLsn = intent.getStringExtra("ordering_lsn");
		// Opened from the history list: show the stored record without a submit button
		if (orderingLsn != null) {
			// Loads the stored record and overwrites the fields set in initView, including the
			// receipt number and receiver.
			btn_submit.setVisibility(View.GONE);
			OrderingDao cOrderingDao = new OrderingDao(this);
			Tab_ordering ordering = cOrderingDao.QueryByLsn(orderingLsn);
			ed_prodBrand.setText(ordering.getOrdering_brand());
			lv_productCate.setVisibility(View.GONE);
			fl_bg.setVisibility(View.VISIBLE);
			ed_saleMan.setText(ordering.getOrdering_saleMan());
			ed_preferentialnum.setText(ordering.getOrdering_discountMoney());
			ed_receivablesnum.setText(ordering.getOrdering_receMoney());
			ed_remark.setText(ordering.getOrdering_remarks());
			txt_receiptLsn.setText(ordering.getOrdering_code());
			txt_receMan.setText(ordering.getOrdering_receMan());
			txt_receive_time.setText(ordering.getOrdering_receDate());
		}
	}

	protected void initData() {
		ed_prodBrand.addTextChangedListener(new TextWatcher() {

			@Override
			public void onTextChanged(CharSequence s, int start, int before, int count) {
				// Empty text leaves the list's visibility as it was, so clearing the box does not
				// hide open suggestions.
				if (!TextUtils.isEmpty(ed_prodBrand.getText().toString())) {
					ProdBrandDao cProdBrandDao = new ProdBrandDao(SaleInvoiceActivity.this);
					List<Tab_prodBrand> prodBrandList1 = new ArrayList<Tab_prodBrand>();
					// Brands are reloaded for the current user id on every keystroke, not cached.
					List<Tab_prodBrand> prodBrandList = cProdBrandDao.QueryById(MyApplication.getInstance()
							.getUserId_2());
					if (!prodBrandList.isEmpty()) {
						for (int i = 0; i < prodBrandList.size(); i++) {
							String prodBrandName = prodBrandList.get(i).getProdBrand();
							String inputText = ed_prodBrand.getText().toString();
							// Matching is a case-sensitive substring test, e.g. input "ab" keeps
							// "abc" and "xab" but not "AB".
							if (prodBrandName.contains(inputText)) {
								prodBrandList1.add(prodBrandList.get(i));
							}
						}
						if (prodBrandList1.isEmpty()) {
							lv_productCate.setVisibility(View.GONE);
							fl_bg.setVisibility(View.VISIBLE);
						} else {
							// A new adapter is built per change, and the adapter field is what the
							// item click reads from.
							adapter = new OrderingListAdapter(SaleInvoiceActivity.this, prodBrandList1);
							lv_productCate.setAdapter(adapter);
							lv_productCate.setVisibility(View.VISIBLE);
							fl_bg.setVisibility(View.GONE);
						}

					} else {
						lv_productCate.setVisibility(View.GONE);
						fl_bg.setVisibility(View.VISIBLE);
					}
				}

			}

			@Override
			public void beforeTextChanged(CharSequence s, int start, int count, int after) {

			}

			@Override
			public void afterTextChanged(Editable s) {

			}
		});
		lv_productCate.setOnItemClickListener(new AdapterView.OnItemClickListener() {

			@Override
			public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
				Tab_prodBrand cTab_prodBrand = (Tab_prodBrand) adapter.getItem(position);
				// setText fires the watcher synchronously, which may show the list again, so the
				// hide steps must come after it.
				ed_prodBrand.setText(cTab_prodBrand.getProdBrand());
				lv_productCate.setVisibility(View.GONE);
				fl_bg.setVisibility(View.VISIBLE);
				hideInput();
			}
		});
		paytyoe_radioGroup.setOnCheckedChangeListener(new RadioGroup.OnCheckedChangeListener() {

			@Override
			public void onCheckedChanged(RadioGroup group, int checkedId) {
				int money = group.getCheckedRadioButtonId();
				moneyId = (RadioButton) findViewById(money);
				moneyType = moneyId.getText().toString();
			}
		});
		//未改动选择时，取进入时已选中的收款方式
		moneyId = (RadioButton) findViewById(paytyoe_radioGroup.getCheckedRadioButtonId());
		moneyType = moneyId.getText().toString();

		txt_receive_time.setOnClickListener(new View.OnClickListener() {

			@SuppressLint("NewApi")
			@Override
			public void onClick(View v) {
				hideInput();
				DateTimePickDialogUtil dateTimePicKDialog = new DateTimePickDialogUtil(SaleInvoiceActivity.this, 0);
				Date dtime = new Date(System.currentTimeMillis());
				String sTime = txt_receive_time.getText().toString();

				// If the box is empty or fails to parse as yyyy-MM-dd HH:mm:ss, the picker opens
				// at the current time.
				if (sTime != null && !sTime.isEmpty()) {
					SimpleDateFormat sdf = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");
					try {
						dtime = sdf.parse(sTime);
					} catch (ParseException e) {
						e.printStackTrace();
					}
				}

				// The dialog writes the chosen time back into txt_receive_time.
				dateTimePicKDialog.dateTimePicKDialog(txt_receive_time, dtime);
			}
		});
	}

	public void onClick(View v) {
		switch (v.getId()) {
		case R.id.iv_left:
			finish();
			break;
		case R.id.btn_submit:
			// A new DAO and record are made per submit, replacing those from any earlier submit.
			cOrderingDao = new OrderingDao(this);
			cTab_ordering = new Tab_ordering();
			String prodBrand = ed_prodBrand.getText().toString().trim();
			String saleMan = ed_saleMan.getText().toString().trim();
			String receive_time = txt_receive_time.getText().toString().trim();
			String preferentialnum = ed_preferentialnum.getText().toString().trim();
			String receivablesnum = ed_receivablesnum.getText().toString().trim();
			String remark = ed_remark.getText().toString().trim();
			String receiptLsn = txt_receiptLsn.getText().toString().trim();
			String receMan = txt_receMan.getText().toString().trim();
			// Only the date and the two amounts are required; brand, salesperson and remark may be
			// empty, and break leaves the switch without uploading.
			if (receive_time.equals("")) {
				showShortToast("收款日期不能为空");
				break;
			}
			if (preferentialnum.equals("")) {
				showShortToast("优惠金额不能为空");
				break;
			}
			if (receivablesnum.equals("")) {
				showShortToast("收款金额不能为空");
				break;
			}
			cTab_ordering.setUid(MyApplication.getInstance().getUserId_2());
			cTab_ordering.setOrdering_brand(prodBrand);
			cTab_ordering.setOrdering_saleMan(saleMan);
			cTab_ordering.setOrdering_receDate(receive_time);
			cTab_ordering.setOrdering_receStyle(moneyType);
			cTab_ordering.setOrdering_discountMoney(preferentialnum);
			cTab_ordering.setOrdering_receMoney(receivablesnum);
			cTab_ordering.setOrdering_remarks(remark);
			// The record stores orderingLSN while the request sends the text of txt_receiptLsn,
			// which initView set to that same value.
			cTab_ordering.setOrdering_code(orderingLSN);
			cTab_ordering.setOrdering_receMan(receMan);
			// Request keys sent to the server, spelled as the server reads them, including
			// raceMan.
			Map<String, String> map = new HashMap<String, String>();
			map.put("prodBrand", prodBrand);
			map.put("saleMan", saleMan);
			map.put("receive_time", receive_time);
			map.put("moneyType", moneyType);
			map.put("orderingLSN", receiptLsn);
			map.put("preferentialnum", preferentialnum);
			map.put("receivablesnum", receivablesnum);
			map.put("raceMan", receMan);
			// The reply comes back through processSuccessResult.
			getServer("http://203.0.113.10:8080/ashx/OrderingProduct.ashx", map, "upload");
			break;
		case R.id.tv_right:
			Intent intent = new Intent(SaleInvoiceActivity.this,SaleInvoiceListActivity.class);
			startActivity(intent);
			// Finishing here means the list does not return to this form; tapping a record there
			// opens a new instance instead.
			finish();
			break;
		default:
			break;
		}
	}

	/**
	 * 打印提示
	 */
	public void toPrint() {
		CustomDialog alertDialog = new CustomDialog.Builder(this).setTitle("通知").setMessage("是否打印单据")
				.setPositiveButton("确认", new android.content.DialogInterface.OnClickListener() {

					@Override
					public void onClick(DialogInterface dialog, int which) {
						// The print screen receives type "4" and the receipt fields as extras.
						Intent inti = new Intent();
						inti.setClass(SaleInvoiceActivity.this, PRTSDKApp.class);
						inti.putExtra("type", "4");
						inti.putExtra("companyname", ed_saleMan.getText().toString().trim());
						inti.putExtra("receiptLSN", orderingLSN);
						inti.putExtra("receTime", txt_receive_time.getText().toString());
						inti.putExtra("receMoney", ed_receivablesnum.getText().toString().trim());
						startActivity(inti);
						// The extras were already copied from the fields, so finishing and clean()
						// afterwards do not empty what is printed.
						SaleInvoiceActivity.this.finish();
						dialog.cancel();					
						clean();
					}
				}).setNegativeButton("取消", new android.content.DialogInterface.OnClickListener() {
					public void onClick(DialogInterface dialog, int which) {
						dialog.cancel();
					}
				}).create();
		// The user must choose one of the two buttons to close the dialog.
		alertDialog.setCanceledOnTouchOutside(false);
		alertDialog.show();
	}

	/**
	 * Resets only the editable inputs; the receipt number, receiver and payment choice stay as
	 * they are.
	 */
	public void clean() {
		ed_prodBrand.setText("");
		ed_saleMan.setText("");
		txt_receive_time.setText("");
		ed_preferentialnum.setText("");
		ed_receivablesnum.setText("");
		ed_remark.setText("");
	}

	protected void processSuccessResult(String res) {
		super.processSuccessResult(res);
		JSONObject object = CommonTool.parseFromJson(res);
		String isSuccess = CommonTool.getJsonString(object, "isSuccess");
		String msg = CommonTool.getJsonString(object, "Msg");
		// The record is stored locally either way, marked "true" or "false", so the history shows
		// failed uploads too; only a success offers printing.
		if (isSuccess.equals("true")) {
			showShortToast(msg);
			cTab_ordering.setIsSuccess("true");
			cOrderingDao.Insert(cTab_ordering);
			toPrint();
		} else {
			cTab_ordering.setIsSuccess("false");
			cOrderingDao.Insert(cTab_ordering);
			showShortToast(msg);
		}
	}
}
