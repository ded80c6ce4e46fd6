/*
 * Runs a points-exchange screen. The user picks a customer and a product, either from
 * search-as-you-type lists or from picker screens, and enters a quantity on a popup keypad. Each
 * confirmed entry becomes a detail row stored under the screen's receipt number, local stock is
 * lowered, and a running point total is shown. Submitting uploads the receipt header together with
 * the serialized rows, then stores the header locally with the upload outcome. Several fields are
 * shared across these steps: `method` tells processSuccessResult which reply it is reading,
 * `isUseBatch` and `batchString` steer prodDetial and getStock, and `stockNum` gates the keypad
 * commit.
 */
package com.norteren.kuaixiaolian.activity;

import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.drawable.ColorDrawable;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup.LayoutParams;
import android.widget.AdapterView;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.PopupWindow;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TextView;

import com.norteren.kuaixiaolian.R;
import com.norteren.kuaixiaolian.adapter.CustomerListAdapter;
import com.norteren.kuaixiaolian.adapter.IntegralConvertAdapter;
import com.norteren.kuaixiaolian.adapter.StockBatchAdapter;
import com.norteren.kuaixiaolian.adapter.SaleReceiptAdapter;
import com.norteren.kuaixiaolian.app.MyApplication;
import com.norteren.kuaixiaolian.modeldao.CustomerDao;
import com.norteren.kuaixiaolian.modeldao.IntegralDao;
import com.norteren.kuaixiaolian.modeldao.ProdDao;
import com.norteren.kuaixiaolian.modeldao.ProdListDetailDao;
import com.norteren.kuaixiaolian.modeldao.StockBatchDao;
import com.norteren.kuaixiaolian.modeldao.StockDao;
import com.norteren.kuaixiaolian.modle.Tab_customer;
import com.norteren.kuaixiaolian.modle.Tab_integral;
import com.norteren.kuaixiaolian.modle.Tab_prod;
import com.norteren.kuaixiaolian.modle.Tab_prodListDetail;
import com.norteren.kuaixiaolian.modle.Tab_stock;
import com.norteren.kuaixiaolian.modle.Tab_stockBatch;
import com.norteren.kuaixiaolian.utils.CommonTool;
import com.norteren.kuaixiaolian.utils.CustomDialog;

import java.net.URLEncoder;
import java.util.ArrayList;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.json.JSONObject;

public class IntegralConvertActivity extends BaseActivity implements View.OnClickListener {
	/**
	 * Detail rows of the current receipt. prodDetial reloads them from the DAO after each insert,
	 * they back prod_list, and long-click deletion removes from this list by position.
	 */
	List<Tab_prodListDetail> list = new ArrayList<Tab_prodListDetail>();
	/**
	 * Receipt header built in serverDatas and inserted in processSuccessResult, so the upload
	 * reply must come after serverDatas has run.
	 */
	private Tab_integral cTab_integral;
	/**
	 * Row under the last long-press; the delete dialog reads its product id and count for the
	 * server request.
	 */
	private Tab_prodListDetail cTab_prodListDetail;
	private IntegralDao integralDao;
	private Button btn_commit;
	private ListView prod_list;
	private IntegralConvertAdapter intergralConverAdapter;
	private LayoutInflater inflater;

	/**
	 * The ten digit keys of the keypad popup (periodView).
	 */
	private TextView txt0;
	private TextView txt1;
	private TextView txt2;
	private TextView txt3;
	private TextView txt4;
	private TextView txt5;
	private TextView txt6;
	private TextView txt7;
	private TextView txt8;
	private TextView txt9;

	private EditText ed_companyName;
	private EditText ed_productName;

	private TextView txt_totalIntegral;
	private TextView txt_nowIntegral;

	private CheckBox ckb_baseUnit;
	private RadioButton baseUnit;
	private RadioButton helpUnit;
	private RadioGroup rGroup;

	private TextView txt_add;
	private TextView txt_mul;
	private TextView txt_commit;
	private TextView txt_back;
	private TextView txt_clean;
	private TextView txt_dit;
	private TextView txt_ok;
	private TextView tv_result;
	private TextView tv_nowstock;

	private TextView txt_checkMan;
	/**
	 * Adapter over the batches of the chosen product, shown in the batch popup.
	 */
	private StockBatchAdapter periodAdapter;

	/**
	 * popupWindow holds the keypad view periodView and popupWindow1 holds the batch list
	 * periodView1; each is created once on first show and reused afterwards.
	 */
	private PopupWindow popupWindow, popupWindow1;
	private View periodView, periodView1;
	private ImageView btn_companyName;
	private ImageView btn_prodName;

	private SaleReceiptAdapter adapter;
	private CustomerListAdapter adapter1;
	private ListView list_companyName;
	private ListView list_productName;
	/**
	 * Background frames hidden while a suggestion list is open and made visible again once a
	 * choice is made.
	 */
	private FrameLayout fl_bg, cn_bg;
	private TextView txt_ratio, txt_unit, txt_basePrice;
	private ListView list_unit;
	private String companyName_txt;
	private String productName_txt;
	private String totalIntegral;
	private String checkMan;
	/**
	 * Set once in initData from CommonTool.getNowDate(); it keys every detail row of this screen
	 * and the uploaded header.
	 */
	private String receiptLSN;
	/**
	 * Batch flag of the chosen product: "2" lets the user pick a batch, "1" uses the batch from
	 * QueryByBatchDesc, and any other value uses the plain stock table.
	 */
	private String isUseBatch;
	/**
	 * Stock count from the last getStock reply; commit refuses when it is empty and compares the
	 * typed quantity against it.
	 */
	private String stockNum;
	private String saleList_listNum;

	@Override
	protected void initView() {
		super.initView();
		setContentView(R.layout.activity_integralconvert);
		inflater = LayoutInflater.from(IntegralConvertActivity.this);
		initTitle();
		tv_title.setText("积分兑换");
		iv_left.setVisibility(View.VISIBLE);
		iv_left.setOnClickListener(this);
		tv_right.setVisibility(View.VISIBLE);
		tv_right.setOnClickListener(this);
		tv_right.setText("历史记录");
		tv_right.setPadding(10, 10, 10, 10);
		tv_right.setBackgroundResource(R.drawable.kaidan_bg);

		ed_companyName = (EditText) findViewById(R.id.ed_companyName);
		ed_productName = (EditText) findViewById(R.id.ed_productName);

		btn_commit = (Button) findViewById(R.id.btn_commit);
		btn_commit.setOnClickListener(this);
		prod_list = (ListView) findViewById(R.id.prod_list);
		txt_totalIntegral = (TextView) findViewById(R.id.txt_totalintegral);
		txt_nowIntegral = (TextView) findViewById(R.id.txt_nowintegral);
		txt_checkMan = (TextView) findViewById(R.id.integral_checkman);
		txt_checkMan.setOnClickListener(this);

		list_companyName = (ListView) findViewById(R.id.list_companyName);
		list_companyName.setVisibility(View.GONE);

		list_productName = (ListView) findViewById(R.id.list_productName);
		list_productName.setVisibility(View.GONE);
		fl_bg = (FrameLayout) findViewById(R.id.fl_bg);
		cn_bg = (FrameLayout) findViewById(R.id.cn_bg);
		fl_bg.setVisibility(View.VISIBLE);
		cn_bg.setVisibility(View.VISIBLE);
		// Inflated without a parent because it becomes the content of popupWindow in showWindow.
		periodView = LayoutInflater.from(this).inflate(R.layout.period_list, null);
		rGroup = (RadioGroup) periodView.findViewById(R.id.period_rGroup);
		baseUnit = (RadioButton) periodView.findViewById(R.id.period_baseunit);
		// Base unit is the default, and showWindow checks it again each time the keypad opens.
		baseUnit.setChecked(true);
		helpUnit = (RadioButton) periodView.findViewById(R.id.period_helpunit);
		ckb_baseUnit = (CheckBox) periodView.findViewById(R.id.ckb_baseUnit);
		ckb_baseUnit.setChecked(true);

		txt_unit = (TextView) periodView.findViewById(R.id.txt_unit);
		txt_basePrice = (TextView) periodView.findViewById(R.id.txt_basePrice);
		tv_result = (TextView) periodView.findViewById(R.id.tv_result);
		txt0 = (TextView) periodView.findViewById(R.id.txt0);
		txt1 = (TextView) periodView.findViewById(R.id.txt1);
		txt2 = (TextView) periodView.findViewById(R.id.txt2);
		txt3 = (TextView) periodView.findViewById(R.id.txt3);
		txt4 = (TextView) periodView.findViewById(R.id.txt4);
		txt5 = (TextView) periodView.findViewById(R.id.txt5);
		txt6 = (TextView) periodView.findViewById(R.id.txt6);
		txt7 = (TextView) periodView.findViewById(R.id.txt7);
		txt8 = (TextView) periodView.findViewById(R.id.txt8);
		txt9 = (TextView) periodView.findViewById(R.id.txt9);
		txt_add = (TextView) periodView.findViewById(R.id.txt_add);
		txt_clean = (TextView) periodView.findViewById(R.id.txt_clean);
		txt_ratio = (TextView) periodView.findViewById(R.id.txt_ratio);
		txt_mul = (TextView) periodView.findViewById(R.id.txt_mul);
		txt_commit = (TextView) periodView.findViewById(R.id.txt_commit);
		txt_back = (TextView) periodView.findViewById(R.id.txt_back);
		txt_dit = (TextView) periodView.findViewById(R.id.txt_dit);
		txt_ok = (TextView) periodView.findViewById(R.id.txt_ok);
		tv_nowstock = (TextView) periodView.findViewById(R.id.period_nowstock);

		txt0.setOnClickListener(this);
		txt1.setOnClickListener(this);
		txt2.setOnClickListener(this);
		txt3.setOnClickListener(this);
		txt4.setOnClickListener(this);
		txt5.setOnClickListener(this);
		txt6.setOnClickListener(this);
		txt7.setOnClickListener(this);
		txt8.setOnClickListener(this);
		txt9.setOnClickListener(this);
		txt_add.setOnClickListener(this);
		txt_mul.setOnClickListener(this);
		txt_commit.setOnClickListener(this);
		txt_back.setOnClickListener(this);
		txt_clean.setOnClickListener(this);
		txt_dit.setOnClickListener(this);
		txt_ok.setOnClickListener(this);

		periodView1 = LayoutInflater.from(this).inflate(R.layout.unit_list, null);
		list_unit = (ListView) periodView1.findViewById(R.id.list_unit);

		btn_companyName = (ImageView) findViewById(R.id.btn_companyName1);
		btn_companyName.setOnClickListener(this);

		btn_prodName = (ImageView) findViewById(R.id.btn_prodName1);
		btn_prodName.setOnClickListener(this);
	}

	@Override
	protected void initData() {

		receiptLSN = CommonTool.getNowDate();
		prod_list.setOnItemLongClickListener(new AdapterView.OnItemLongClickListener() {
			@Override
			public boolean onItemLongClick(AdapterView<?> parent, View view, final int position, long id) {
				// Kept in a field because the confirm handler below reads the id and count from it
				// for the server request.
				cTab_prodListDetail = (Tab_prodListDetail) intergralConverAdapter.getItem(position);

				CustomDialog alertDialog = new CustomDialog.Builder(IntegralConvertActivity.this).setTitle("注意").setMessage("是否删除本条数据").setPositiveButton("确认", new DialogInterface.OnClickListener() {
					@Override
					public void onClick(DialogInterface dialog, int which) {

						// The new adapter wraps the same list object. The row is read before
						// list.remove, so `position` still points at it; after the removal the
						// adapter sees the shorter list.
						intergralConverAdapter = new IntegralConvertAdapter(inflater, list);
						Tab_prodListDetail cTab_saleList = (Tab_prodListDetail) intergralConverAdapter.getItem(position);
						// These values let getTotalPrice("-") subtract quantity times points per
						// unit; for example 2 units at 5 points remove 10.
						item_num = Double.parseDouble(cTab_saleList.getProd_num());
						item_price = Double.parseDouble(cTab_saleList.getProd_integral());
						list.remove(position);
						prod_list.setAdapter(intergralConverAdapter);
						intergralConverAdapter.notifyDataSetChanged();
						// This runs before deleteById, so QueryByDesc inside getTotalPrice still
						// finds a row to parse, even when the row being deleted is the last one.
						getTotalPrice("-", txt_basePrice.getText().toString());
						new ProdListDetailDao(IntegralConvertActivity.this).deleteById(cTab_saleList.getId());
						restoreStock(cTab_saleList, 1);
						Map<String, String> map = new HashMap<String, String>();
						map.put("productId", cTab_prodListDetail.getProd_Id());
						map.put("productNum", cTab_prodListDetail.getProd_num());
						// `method` is set before the request so the reply can be matched by name.
						method = "DeleteStockNum";
						getServer("http://203.0.113.10:8080/ashx/deleteStockNum.ashx", map, "upload");

						dialog.cancel();
					}
				}).setNegativeButton("取消", new DialogInterface.OnClickListener() {
					@Override
					public void onClick(DialogInterface dialog, int which) {
						dialog.cancel();
					}
				}).create();
				alertDialog.setCanceledOnTouchOutside(false);
				alertDialog.show();
				return true;
			}
		});

		// Runs on each edit. It reloads every product of the current user and keeps those whose
		// name followed by code contains the typed text; for example name "Tea" with code "T01"
		// gives "TeaT01", which matches "aT0". Empty text changes nothing.
		ed_productName.addTextChangedListener(new TextWatcher() {

			@Override
			public void onTextChanged(CharSequence s, int start, int before, int count) {
				if (!(TextUtils.isEmpty(ed_productName.getText().toString()))) {
					List<Tab_prod> prodList1 = new ArrayList<Tab_prod>();
					ProdDao cProdDao = new ProdDao(IntegralConvertActivity.this);
					List<Tab_prod> prodList = cProdDao.Query(MyApplication.getInstance().getUserId_2());

					// With no products the loop is skipped, prodList1 stays empty, and the check
					// below hides the list.
					if (prodList.isEmpty()) {
						list_productName.setVisibility(View.GONE);
					} else
						for (int i = 0; i < prodList.size(); i++) {
							String str = prodList.get(i).getProd_name() + prodList.get(i).getProd_code();
							String str1 = ed_productName.getText().toString();
							if (str.contains(str1)) {
								prodList1.add(prodList.get(i));
							}
						}

					if (prodList1.isEmpty()) {
						list_productName.setVisibility(View.GONE);
					} else {
						adapter = new SaleReceiptAdapter(inflater, prodList1);
						list_productName.setAdapter(adapter);
						list_productName.setVisibility(View.VISIBLE);
						// Product suggestions hide fl_bg but keep cn_bg, whereas company
						// suggestions hide both.
						fl_bg.setVisibility(View.GONE);
						cn_bg.setVisibility(View.VISIBLE);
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

		// Same matching as the product search, using company name followed by simple code.
		ed_companyName.addTextChangedListener(new TextWatcher() {

			@Override
			public void onTextChanged(CharSequence s, int start, int before, int count) {
				if (!(TextUtils.isEmpty(ed_companyName.getText().toString()))) {
					List<Tab_customer> customerList1 = new ArrayList<Tab_customer>();
					CustomerDao cCustomerDao = new CustomerDao(IntegralConvertActivity.this);
					List<Tab_customer> customerList = cCustomerDao.Query(MyApplication.getInstance().getUserId_2());
					if (customerList.isEmpty()) {
						list_companyName.setVisibility(View.GONE);
					}

					else
						for (int i = 0; i < customerList.size(); i++) {

							String str = customerList.get(i).getCustomer_company() + customerList.get(i).getCustomer_simpleCode();
							String str1 = ed_companyName.getText().toString();
							if (str.contains(str1)) {
								customerList1.add(customerList.get(i));
							}

						}
					if (customerList1.isEmpty()) {
						list_companyName.setVisibility(View.GONE);
					} else {
						adapter1 = new CustomerListAdapter(IntegralConvertActivity.this, customerList1);
						list_companyName.setAdapter(adapter1);
						list_companyName.setVisibility(View.VISIBLE);
						fl_bg.setVisibility(View.GONE);
						cn_bg.setVisibility(View.GONE);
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

		list_companyName.setOnItemClickListener(new AdapterView.OnItemClickListener() {
			@Override
			public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
				Tab_customer customerList1 = (Tab_customer) adapter1.getItem(position);
				// setText fires the company TextWatcher again, which can reopen the suggestion
				// list; hiding the list after this line is what keeps it closed.
				ed_companyName.setText(customerList1.getCustomer_company());
				Tab_customer cTab_customer = new Tab_customer();
				CustomerDao cCustomerDao = new CustomerDao(IntegralConvertActivity.this);
				// The customer is reloaded by the chosen name to read its stored points; an empty
				// value is shown as "0.0".
				cTab_customer = cCustomerDao.QueryByName(ed_companyName.getText().toString());
				if (cTab_customer.getCustomer_integral().equals("")) {
					txt_totalIntegral.setText("0.0");
				} else {
					txt_totalIntegral.setText(cTab_customer.getCustomer_integral());
				}
				hideInput();
				list_companyName.setVisibility(View.GONE);
				fl_bg.setVisibility(View.VISIBLE);
				cn_bg.setVisibility(View.VISIBLE);
			}
		});

		list_productName.setOnItemClickListener(new AdapterView.OnItemClickListener() {

			@Override
			public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
				Tab_prod prodList1 = (Tab_prod) adapter.getItem(position);
				// As with the company pick, the list is hidden after setText reopens it. prodBatch
				// then starts the batch and stock flow for the chosen name.
				ed_productName.setText(prodList1.getProd_name());
				hideInput();
				list_productName.setVisibility(View.GONE);
				fl_bg.setVisibility(View.VISIBLE);
				cn_bg.setVisibility(View.VISIBLE);

				prodBatch(prodList1.getProd_name());
			}
		});
		// Clicks handled by the keypad's child keys do not reach this listener; a tap on the rest
		// of the view closes the keypad.
		periodView.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View arg0) {
				if (popupWindow != null) {
					popupWindow.dismiss();
				}
			}
		});
	}

	/**
	 * Loads the product by name and records its batch flag. For flag "2" it shows the batch list,
	 * and choosing a batch requests that batch's stock and opens the keypad. Otherwise it requests
	 * stock with an empty batch id and opens the keypad at once. The request is asynchronous, so
	 * the keypad can open before stockNum arrives; commit checks stockNum for that reason.
	 */
	private void prodBatch(String prodName) {
		ProdDao cProdDao = new ProdDao(IntegralConvertActivity.this);
		final Tab_prod cTab_prod = cProdDao.QueryProName2(prodName);
		isUseBatch = cTab_prod.getProd_isUserBathManage();

		if (isUseBatch.equals("2")) {
			List<Tab_stockBatch> prodList = new ArrayList<Tab_stockBatch>();
			StockBatchDao cStockBatchDao = new StockBatchDao(IntegralConvertActivity.this);
			prodList = cStockBatchDao.Query(prodName);
			periodAdapter = new StockBatchAdapter(IntegralConvertActivity.this, prodList);
			list_unit.setAdapter(periodAdapter);
			hideInput();
			showWindow1();

			// Each call replaces the previous listener. cTab_prod is final so the click uses the
			// product of this call.
			list_unit.setOnItemClickListener(new AdapterView.OnItemClickListener() {
				@Override
				public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
					Tab_stockBatch cTab_stockBatch = (Tab_stockBatch) periodAdapter.getItem(position);
					// Stored in a field because prodDetial and getStock read the chosen batch
					// later.
					batchString = cTab_stockBatch.getStockbatch_prodBatch();
					popupWindow1.dismiss();
					hideInput();
					Map<String, String> map = new HashMap<String, String>();
					map.put("productId", cTab_prod.getProd_LSN());
					map.put("productBatchId", batchString);
					// The one-argument URLEncoder.encode uses the platform default charset.
					map.put("customerName", URLEncoder.encode(ed_companyName.getText().toString()));
					map.put("warehouse", URLEncoder.encode(MyApplication.getInstance().getWharehouse()));
					method = "getStock";
					getServer("http://203.0.113.10:8080/ashx/getStockNum.ashx", map, "get");
					showWindow();
				}
			});
		} else {
			hideInput();
			Map<String, String> map = new HashMap<String, String>();
			map.put("productId", cTab_prod.getProd_LSN());
			map.put("productBatchId", "");
			map.put("customerName", URLEncoder.encode(ed_companyName.getText().toString()));
			map.put("warehouse", URLEncoder.encode(MyApplication.getInstance().getWharehouse()));
			method = "getStock";
			getServer("http://203.0.113.10:8080/ashx/getStockNum.ashx", map, "get");

			showWindow();
		}

	}

	@Override
	public void onClick(View v) {
		switch (v.getId()) {
		case R.id.iv_left:
			finish();
			break;
		case R.id.integral_checkman:
			Intent intent2 = new Intent(IntegralConvertActivity.this, CheckManActivity.class);
			// Request codes 1000, 1003 and 1004 are matched in onActivityResult.
			startActivityForResult(intent2, 1000);
			break;
		case R.id.btn_companyName1:
			Intent intent3 = new Intent(IntegralConvertActivity.this, AaCompanyNameListActivity.class);
			startActivityForResult(intent3, 1003);
			break;
		case R.id.btn_prodName1:
			Intent intent4 = new Intent(IntegralConvertActivity.this, AaProductCateListActivity.class);
			startActivityForResult(intent4, 1004);
			break;
		case R.id.txt1:
			// Digit keys append through addNum and set isOperator, so an operator or '=' may
			// follow.
			addNum("1");
			isOperator = true;
			break;
		case R.id.txt2:
			addNum("2");
			isOperator = true;
			break;
		case R.id.txt3:
			addNum("3");
			isOperator = true;
			break;
		case R.id.txt_ok:
			// '=' computes only when an operator was chosen and a second operand typed. Example 3
			// + 4 =: getFirstNum stores 3 and clears the display, 4 is typed, getSecNum reads 4,
			// and calculation shows "7.0".
			if (isOperator && !operator.equals("")) {
				getSecNum();
				calculation(operator);
			}
			break;
		case R.id.txt_add:
			// An operator is accepted only after an operand exists, and it clears isOperator so
			// two operators in a row are ignored.
			if (isOperator) {
				operator = "+";
				getFirstNum();
				isOperator = false;
			}
			break;
		case R.id.txt_mul:
			if (isOperator) {
				tempNum = "";
				operator = "*";
				getFirstNum();
				isOperator = false;
			}
			break;

		case R.id.txt_clean:
			clear("0");
			break;
		case R.id.txt4:
			addNum("4");
			isOperator = true;
			break;
		case R.id.txt5:
			addNum("5");
			isOperator = true;
			break;
		case R.id.txt6:
			addNum("6");
			isOperator = true;
			break;

		case R.id.txt_dit:
			// A second decimal point in the same operand is ignored; a leading '.' becomes "0."
			// through addNum.
			if (tempNum.contains(".")) {
				break;
			}
			addNum(".");
			isOperator = true;
			break;
		case R.id.txt7:
			addNum("7");
			isOperator = true;
			break;
		case R.id.txt8:
			addNum("8");
			isOperator = true;
			break;
		case R.id.txt9:
			addNum("9");
			isOperator = true;
			break;
		case R.id.txt0:
			// Zero is ignored while the operand is empty, so no leading zeros appear.
			if (!tempNum.equals("")) {
				addNum("0");
				isOperator = true;
			}
			break;
		case R.id.txt_commit:

			// If an operator was pressed without '=', the display is empty and this message is
			// shown.
			if (tv_result.getText().toString().equals("")) {
				showShortToast("请输入正确的数量");
			} else {
				if (TextUtils.isEmpty(stockNum)) {
					showShortToast("目前库存为空！");
				} else {
					// The typed quantity is compared with stockNum as entered, whatever unit is
					// selected. Example: stock "10" with 12 typed shows the message and resets the
					// keypad.
					if (Double.parseDouble(tv_result.getText().toString()) > Double.parseDouble(stockNum)) {
						showShortToast("目前库存不够，请重新输入");
						clear("1");
						break;
					}

					// unit 0 means base unit and 1 means helper unit; with neither checked it
					// falls back to 0.
					if (baseUnit.isChecked()) {
						unit = 0;
					} else if (helpUnit.isChecked()) {
						unit = 1;
					} else if (!baseUnit.isChecked() && !helpUnit.isChecked()) {
						unit = 0;
					}

					if (tv_result.getText().toString().equals("")) {
						showShortToast("请输入正确的数量");
					} else {
						retStr = tv_result.getText().toString();
						// prodDetial must run before getTotalPrice("+"), because that method reads
						// the newest detail row, which is the one just inserted.
						popupWindow.dismiss();
						Tab_prodListDetail pd = new Tab_prodListDetail();
						prodDetial(pd);
						getTotalPrice("+", txt_basePrice.getText().toString());
						clear("0");
					}
				}

			}
			break;
		case R.id.txt_back:
			clear("0");
			popupWindow.dismiss();
			break;
		case R.id.btn_commit:
			// Copies the field texts into the fields serverDatas reads.
			companyName_txt = ed_companyName.getText().toString();
			productName_txt = ed_productName.getText().toString();
			totalIntegral = txt_totalIntegral.getText().toString();
			checkMan = txt_checkMan.getText().toString();
			serverDatas();
			break;
		case R.id.tv_right:
			Intent intent1 = new Intent(IntegralConvertActivity.this, IntegralConvertHistoryActivity.class);
			intent1.putExtra("receiptLSN", saleList_listNum);
			startActivity(intent1);
			break;

		}
	}

	/**
	 * total is the running point total for this screen, changed by each add and delete; median is
	 * the amount of the last addition.
	 */
	private double total;
	private double median;
	private double item_num;
	private double item_price;

	/**
	 * For "+", reads the newest detail row and multiplies its points per unit (0 when null or
	 * empty) by its quantity. For "-", it subtracts item_num times item_price, set by the delete
	 * handler. The row's quantity is parsed for both operators and goodsPrice is not read. The
	 * display is rounded to one decimal, for example 12.345 → Math.round(123.45)=123 → 12.3.
	 */
	public void getTotalPrice(String operator, String goodsPrice) {
		Tab_prodListDetail cTab_prodListDetail = new Tab_prodListDetail();
		ProdListDetailDao cProdListDetailDao = new ProdListDetailDao(IntegralConvertActivity.this);
		cTab_prodListDetail = cProdListDetailDao.QueryByDesc();

		double integral;
		if (cTab_prodListDetail.getProd_integral() == null || cTab_prodListDetail.getProd_integral().equals("")) {
			integral = 0.0;
		} else {
			integral = Double.parseDouble(cTab_prodListDetail.getProd_integral());
		}

		double count = Double.parseDouble(cTab_prodListDetail.getProd_num());
		median = integral * count;
		if (operator.equals("+")) {
			total = total + median;
		} else if (operator.equals("-")) {
			double a = item_num * item_price;
			total = total - a;
		}

		double res = (double) Math.round(total * 10) / 10;
		txt_nowIntegral.setText("当前积分：" + String.valueOf(res));
	}

	/**
	 * Builds the local header and the upload map. Rows are fetched by receiptLSN and serialized
	 * with Tab_prodListDetail.getProdStr into prodListStr. Setting `method` to "productStr" makes
	 * the reply branch store the header. Each date field calls new Date() separately.
	 */
	private void serverDatas() {
		cTab_integral = new Tab_integral();
		integralDao = new IntegralDao(this);
		cTab_integral.setUid(MyApplication.getInstance().userId);
		cTab_integral.setIntegral_companyName(companyName_txt);
		cTab_integral.setIntegral_totalIntegral(totalIntegral);
		cTab_integral.setIntegral_checkMan(checkMan);
		cTab_integral.setIntegral_LSN(receiptLSN);
		cTab_integral.setIntegral_checkDate(CommonTool.getStringDate(new Date(), "yyyy-MM-dd HH:mm:ss"));

		ProdListDetailDao dao = new ProdListDetailDao(this);
		List<Tab_prodListDetail> detailList = dao.QueryByLSN(receiptLSN);
		String produceStr = Tab_prodListDetail.getProdStr(detailList);

		Map<String, String> map = new HashMap<String, String>();
		map.put("saleList_LSN", receiptLSN);
		map.put("saleList_saleStyle", "4");
		map.put("saleList_saleMan", MyApplication.getInstance().getName());
		map.put("saleList_saleDate", CommonTool.getStringDate(new Date(), "yyyy-MM-dd HH:mm:ss"));
		map.put("saleList_companyName", companyName_txt);
		map.put("saleList_integrtal", totalIntegral);
		map.put("saleList_checkMan", checkMan);
		map.put("saleList_check", CommonTool.getStringDate(new Date(), "yyyy-MM-dd HH:mm:ss"));
		map.put("prodListStr", produceStr);

		method = "productStr";

		getServer("http://203.0.113.10:8080/ashx/IntegralConvert.ashx", map, "upload");

	}

	@Override
	protected void processSuccessResult(String res) {
		super.processSuccessResult(res);

		if (method.equals("getStock")) {
			JSONObject object = CommonTool.parseFromJson(res);
			String isSuccess = CommonTool.getJsonString(object, "isSuccess");
			String msg = CommonTool.getJsonString(object, "Msg");

			if (isSuccess.equals("true")) {

				stockNum = CommonTool.getJsonString(object, "stockNum");
				// An empty count shows 0, leaves the base price unchanged, and keeps commit
				// blocked through TextUtils.isEmpty.
				if (stockNum.equals("")) {
					tv_nowstock.setText("当前库存:" + 0);
				} else {
					tv_nowstock.setText("当前库存:" + stockNum);
					// prodDetial parses this price text, so this reply has to arrive before a
					// commit.
					txt_basePrice.setText(CommonTool.getJsonString(object, "stockPrice"));
				}

			} else {
				showShortToast(msg);
			}
		}

		if (method.equals("productStr")) {
			JSONObject object = CommonTool.parseFromJson(res);
			String isSuccess = CommonTool.getJsonString(object, "isSuccess");
			String msg = CommonTool.getJsonString(object, "Msg");

			if (isSuccess.equals("true")) {
				showShortToast(msg);

				// The header is stored on both outcomes, flagged "true" or "false".
				cTab_integral.setIsSuccess("true");
				integralDao.Insert(cTab_integral);
			} else {
				cTab_integral.setIsSuccess("false");
				integralDao.Insert(cTab_integral);
				showShortToast(msg);

			}
		}

		if (method.equals("uploadStockNum")) {

			JSONObject object = CommonTool.parseFromJson(res);
			String isSuccess = CommonTool.getJsonString(object, "isSuccess");
			String msg = CommonTool.getJsonString(object, "Msg");

			// Both outcomes just show the server message.
			if (isSuccess.equals("true")) {
				showShortToast(msg);
			} else {
				showShortToast(msg);
			}
		}

	}

	private String batchString;
	/**
	 * 0 for base unit, 1 for helper unit; set on each commit.
	 */
	private int unit = 0;
	private ProdListDetailDao cProdListDetailDao;

	/**
	 * Fills `pd` from the typed quantity and the product and stock data, lowers local stock,
	 * inserts the row under receiptLSN, and rebuilds the list. Batch flag "2" uses the chosen
	 * batch, "1" uses QueryByBatchDesc, and any other flag uses the stock table. For the helper
	 * unit, price and quantity are divided by the ratio and rounded to one decimal. Example: price
	 * 12, ratio 6, typed 9 gives price 2.0, and 9/6*10=15 gives 1.5, which is taken from stock.
	 */
	public void prodDetial(Tab_prodListDetail pd) {

		cProdListDetailDao = new ProdListDetailDao(IntegralConvertActivity.this);
		String prodname = ed_productName.getText().toString().trim();
		StockBatchDao cStockBatchDao = new StockBatchDao(this);

		StockDao cStockDao = new StockDao(IntegralConvertActivity.this);
		Tab_stock cTab_stock = new Tab_stock();
		cTab_stock = cStockDao.QueryByProdName(prodname);

		ProdDao pDao = new ProdDao(this);
		Tab_prod tp = new Tab_prod();
		tp = pDao.QueryProName2(prodname);

		pd.setProd_Id(String.valueOf(tp.getProd_id()));
		pd.setProd_name(prodname);

		if (isUseBatch.equals("2")) {
			Tab_stockBatch ltBatch = cStockBatchDao.QueryByBatch(prodname, batchString);
			double price = Double.parseDouble(txt_basePrice.getText().toString());
			double ratio = Double.parseDouble(tp.getProd_helpMeasUnitRatio());
			double num = Double.parseDouble(tv_result.getText().toString());
			double batchNum = Double.parseDouble(ltBatch.getStockbatch_prodCount());

			if (unit == 0) {
				pd.setProd_num(tv_result.getText().toString());
				pd.setProd_price(txt_basePrice.getText().toString());
				pd.setProd_unit(tp.getProd_baseUnit());
                pd.setProd_integral(tp.getProd_baseMeasUnitIntegral());
				// Stock is written back by product name; for example a batch of 20 minus 3 typed
				// stores "17.0".
				cStockBatchDao.UpdateStockCount(prodname, String.valueOf(batchNum - num));
			}

			else {
				double myPrice = price / ratio;
				double myNum = (double) Math.round(num / ratio * 10) / 10;
				pd.setProd_num(String.valueOf(myNum));
				pd.setProd_price(String.valueOf((double) Math.round(myPrice * 10) / 10));
				pd.setProd_unit(tp.getProd_helpUnit());
                pd.setProd_integral(tp.getProd_helpMeasUnitIntegral());
				cStockBatchDao.UpdateStockCount(prodname, String.valueOf(batchNum - myNum));
			}

		} else if (isUseBatch.equals("1")) {
			Tab_stockBatch ltBatch = cStockBatchDao.QueryByBatchDesc(prodname);
			double price = Double.parseDouble(txt_basePrice.getText().toString());
			double ratio = Double.parseDouble(tp.getProd_helpMeasUnitRatio());
			double num = Double.parseDouble(tv_result.getText().toString());
			double batchNum = Double.parseDouble(ltBatch.getStockbatch_prodCount());

			if (unit == 0) {
				pd.setProd_num(tv_result.getText().toString());
				pd.setProd_price(txt_basePrice.getText().toString());
				pd.setProd_unit(tp.getProd_baseUnit());
                pd.setProd_integral(tp.getProd_baseMeasUnitIntegral());
				cStockBatchDao.UpdateStockCount(prodname, String.valueOf(batchNum - num));
			}

			else {
				double myPrice = price / ratio;
				double myNum = (double) Math.round(num / ratio * 10) / 10;
				pd.setProd_num(String.valueOf(myNum));
				pd.setProd_price(String.valueOf((double) Math.round(myPrice * 10) / 10));
				pd.setProd_unit(tp.getProd_helpUnit());
                pd.setProd_integral(tp.getProd_helpMeasUnitIntegral());
				cStockBatchDao.UpdateStockCount(prodname, String.valueOf(batchNum - myNum));
			}
		}

		else {
			double prodnum = Double.parseDouble(cTab_stock.getStock_prodCount());

			if (unit == 0) {
				double salenum = Double.parseDouble(tv_result.getText().toString());
				pd.setProd_price(txt_basePrice.getText().toString());
				pd.setProd_num(tv_result.getText().toString());
				pd.setProd_unit(tp.getProd_baseUnit());
                pd.setProd_integral(tp.getProd_baseMeasUnitIntegral());
				cStockDao.UpdateCount(prodname, String.valueOf(prodnum - salenum));
			}

			else {
				double price = Double.parseDouble(txt_basePrice.getText().toString());
				double ratio = Double.parseDouble(tp.getProd_helpMeasUnitRatio());
				double num = Double.parseDouble(tv_result.getText().toString());
				double myPrice = price / ratio;
				double myNum = (double) Math.round(num / ratio * 10) / 10;
				pd.setProd_num(String.valueOf(myNum));
				pd.setProd_price(String.valueOf((double) Math.round(myPrice * 10) / 10));
				pd.setProd_unit(tp.getProd_helpUnit());
                pd.setProd_integral(tp.getProd_helpMeasUnitIntegral());
				cStockDao.UpdateCount(prodname, String.valueOf(prodnum - myNum));

			}

		}

		// The quantity is set here from the typed text for every branch, so the stored prod_num is
		// what was typed, while unit, price and points keep the values from the branch.
		pd.setProd_num(tv_result.getText().toString());
		pd.setSale_LSN(receiptLSN);
		pd.setSale_type("1");
		pd.setUid(MyApplication.getInstance().getUserId_2());
		cProdListDetailDao.Insert(pd);
		// Reloading from the DAO makes the list show every stored row of this receipt, not just
		// the new one.
		list = cProdListDetailDao.QueryByLSN(receiptLSN);
		intergralConverAdapter = new IntegralConvertAdapter(inflater, list);
		prod_list.setAdapter(intergralConverAdapter);

	}

	/**
	 * Keypad state. beforeNum and lastNum are the float operands, and tempNum holds the digits of
	 * the current operand. text is a display prefix this class only ever resets to empty.
	 * isOperator is true once the current operand has a character.
	 */
	private float beforeNum = (float) 0.0;
	private float lastNum = (float) 0.0;;
	private String tempNum = "";
	private String text = "";
	private boolean isOperator = false;
	private String operator = "";
	private float ret = (float) 0.0;
	private String friStr = "";
	private String secStr = "";
	private String retStr = "";
	private int prodId = 0;

	/**
	 * The display is non-empty after the append, so substring(0,1) is always valid. Typing "."
	 * then "5" shows "0.5".
	 */
	public void addNum(String str) {
		tempNum += str;
		tv_result.setText(text + tempNum);
		if (tv_result.getText().toString().substring(0, 1).equals(".")) {
			tv_result.setText("0" + text + tempNum);
		}
	}

	/**
	 * Expects a numeric display, which the isOperator check in onClick ensures. It clears both the
	 * display and tempNum for the second operand.
	 */
	public void getFirstNum() {
		friStr = tv_result.getText().toString();
		beforeNum = Float.parseFloat(friStr);
		tv_result.setText(null);
		tempNum = "";
	}

	/**
	 * Reads the second operand and leaves it on the display.
	 */
	public void getSecNum() {
		secStr = tv_result.getText().toString();
		lastNum = Float.parseFloat(secStr);
		tv_result.setText(secStr);
	}

	/**
	 * Uses float arithmetic and Float.toString, so 2.5 * 4 shows "10.0". The result stays on the
	 * display for commit, but tempNum still holds the second operand, so a digit typed after '='
	 * continues that operand.
	 */
	public void calculation(String operator) {
		String s;
		if (operator.equals("+")) {
			ret = beforeNum + lastNum;
			s = Float.toString(ret);
		} else {
			ret = beforeNum * lastNum;
			s = Float.toString(ret);
		}
		tv_result.setText(s);
		retStr = tv_result.getText().toString();
	}

	/**
	 * Both branches reset the same keypad state; "1" is passed after a stock overflow and "0"
	 * elsewhere.
	 */
	public void clear(String ss) {
		if (ss.equals("1")) {
			beforeNum = (float) 0.0;
			lastNum = (float) 0.0;
			tempNum = "";
			text = "";
			operator = "";
			tv_result.setText("");
			isOperator = false;

		} else {
			beforeNum = (float) 0.0;
			lastNum = (float) 0.0;
			tempNum = "";
			text = "";
			operator = "";
			tv_result.setText("");
			isOperator = false;
		}
	}

	@Override
	protected void onActivityResult(int requestCode, int resultCode, Intent data) {
		super.onActivityResult(requestCode, resultCode, data);
		switch (requestCode) {
		case 1003:
			if (requestCode == resultCode) {
				String companyName = data.getStringExtra("companyName");
				ed_companyName.setText(companyName);
				hideInput();
				list_companyName.setVisibility(View.GONE);
				fl_bg.setVisibility(View.VISIBLE);
				cn_bg.setVisibility(View.VISIBLE);
			}
			break;
		case 1004:
			if (requestCode == resultCode) {
				String prodName = data.getStringExtra("prodName");
				ed_productName.setText(prodName);
				hideInput();
				list_productName.setVisibility(View.GONE);
				fl_bg.setVisibility(View.VISIBLE);
				cn_bg.setVisibility(View.VISIBLE);
				prodBatch(prodName);
			}
			break;

		case 1000:
			if (requestCode == resultCode) {
				String checkMan = data.getStringExtra("checkMan");
				txt_checkMan.setText(checkMan);
			}
			break;

		default:
			break;
		}
	}

	/**
	 * Fills the keypad's ratio and base unit labels from the product record. The ratio label reads
	 * "1" + base unit + "=" + ratio + helper unit.
	 */
	public void getStock(String prodName, String batch) {
		Tab_prod cTab_prod = new Tab_prod();
		ProdDao cProdDao = new ProdDao(IntegralConvertActivity.this);

		cTab_prod = cProdDao.QueryProName2(prodName);
		txt_ratio.setText("换算比率:1" + cTab_prod.getProd_baseUnit() + "=" + cTab_prod.getProd_helpMeasUnitRatio() + cTab_prod.getProd_helpUnit());
		txt_unit.setText("基本单位:" + cTab_prod.getProd_baseUnit());

		if (isUseBatch.equals("2")) {
			Tab_stockBatch cTab_stockBatch = new Tab_stockBatch();
			StockBatchDao cStockBatchDao = new StockBatchDao(IntegralConvertActivity.this);
			cTab_stockBatch = cStockBatchDao.QueryByBatch(prodName, batch);
			String stockNum = cTab_stockBatch.getStockbatch_prodCount();
		} else {
			Tab_stock cTab_stock = new Tab_stock();
			StockDao cStockDao = new StockDao(IntegralConvertActivity.this);
			cTab_stock = cStockDao.QueryByProdName(ed_productName.getText().toString());
			String stockNum = cTab_stock.getStock_prodCount();
		}

	}

	/**
	 * Full-screen and focusable, with a translucent background. The anchor view only supplies the
	 * window token for showAtLocation.
	 */
	private void showWindow1() {
		if (popupWindow1 == null) {
			popupWindow1 = new PopupWindow(periodView1, LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT);
		}
		popupWindow1.setFocusable(true);
		popupWindow1.setOutsideTouchable(true);
		popupWindow1.setBackgroundDrawable(new ColorDrawable(getResources().getColor(R.color.alpha_dark)));
		popupWindow1.showAtLocation(txt_checkMan, Gravity.CENTER, 0, 0);
	}

	/**
	 * Each opening resets to the base unit and refreshes the labels through getStock for the
	 * current product name and batchString.
	 */
	private void showWindow() {
		if (popupWindow == null) {
			popupWindow = new PopupWindow(periodView, LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT);
		}
		popupWindow.setFocusable(true);
		popupWindow.setOutsideTouchable(true);
		popupWindow.setBackgroundDrawable(new ColorDrawable(getResources().getColor(R.color.alpha_dark)));
		popupWindow.showAtLocation(tv_result, Gravity.CENTER, 0, 0);
		baseUnit.setChecked(true);
		String prodname = ed_productName.getText().toString().trim();
		getStock(prodname, batchString);
	}
}
