/*
 * Runs a van-sales invoice screen. A customer and a product are chosen by typing, which filters
 * local DAO lists, or by picking from other activities. prodBatch then asks the server for stock
 * and opens a keypad popup for the quantity. On commit, prodDetial writes or updates a detail row
 * keyed by saleList_LSN and lowers local stock, and getTotalPrice adds to the running total.
 * Submitting posts the invoice through getServer and stores it locally once processSuccessResult
 * sees the reply, then offers printing. The inherited method field tags each request so the shared
 * result handler knows which branch to run.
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
import android.view.ViewGroup;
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
import com.norteren.kuaixiaolian.adapter.LockProdListAdapter;
import com.norteren.kuaixiaolian.adapter.StockBatchAdapter;
import com.norteren.kuaixiaolian.adapter.SaleReceiptAdapter;
import com.norteren.kuaixiaolian.adapter.SaleReceiptListAdapter;
import com.norteren.kuaixiaolian.app.MyApplication;
import com.norteren.kuaixiaolian.modeldao.CustomerDao;
import com.norteren.kuaixiaolian.modeldao.ProdDao;
import com.norteren.kuaixiaolian.modeldao.ProdListDetailDao;
import com.norteren.kuaixiaolian.modeldao.SaleListDao;
import com.norteren.kuaixiaolian.modeldao.StockBatchDao;
import com.norteren.kuaixiaolian.modeldao.StockDao;
import com.norteren.kuaixiaolian.modle.Tab_customer;
import com.norteren.kuaixiaolian.modle.Tab_prod;
import com.norteren.kuaixiaolian.modle.Tab_prodListDetail;
import com.norteren.kuaixiaolian.modle.Tab_saleList;
import com.norteren.kuaixiaolian.modle.Tab_stock;
import com.norteren.kuaixiaolian.modle.Tab_stockBatch;
import com.norteren.kuaixiaolian.print.PRTSDKApp;
import com.norteren.kuaixiaolian.utils.CommonTool;
import com.norteren.kuaixiaolian.utils.CustomDialog;

import java.io.Serializable;
import java.net.URLEncoder;
import java.util.ArrayList;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.json.JSONObject;

/**
 * One listener, this activity's onClick, serves the title bar, the buttons and every keypad key,
 * including the keys inside periodView. Calculator state, the invoice total and the current
 * product and batch choice are all kept in fields shared across callbacks.
 */
public class CarSaleIncoiceActivity extends BaseActivity implements
		View.OnClickListener {

	private ListView list_productName;
	private List<Tab_prodListDetail> list3;
	private LockProdListAdapter adapter3;
	private CustomerListAdapter adapter1;
	private SaleReceiptAdapter adapter;
	private ListView searchList;
	private ListView carsale_listview;
	private SaleReceiptListAdapter receiptListAdapter;
	private RadioGroup rGroup;
	private RadioButton baseUnit, helpUnit;
	private TextView txt0, txt1, txt2, txt3, txt4, txt5, txt6, txt7, txt8, txt9,
			txt_ratio, txt_add, txt_clean, txt_mul, txt_commit, txt_back,
			txt_dit, txt_ok, txt_unit, txt_basePrice, tv_result, tv_nowstock;
	private TextView tv_checkMan;
	private EditText ed_discount, ed_nowRace;
	private CheckBox ckb_baseUnit;
	private TextView tv_realMoney, tv_nowArrears, tv_totalArrears;
	private LayoutInflater inflater;
	private PopupWindow popupWindow, popupWindow1;
	/**
	 * Amount of the last line handled by getTotalPrice, price times count.
	 */
	private double median;
	/**
	 * Running invoice total shown in ed_totalmoney. It is only changed by adding or subtracting
	 * single lines and is never summed again from detailList.
	 */
	private double total;
	private Button btn_intelInvoice;
	private EditText ed_companyName, ed_productName;
	private EditText ed_totalmoney;
	private String companyName, companyName_txt, totalmoney_txt, checkMan;
	private ListView list_unit;
	private StockBatchAdapter periodAdapter;
	private FrameLayout fl_bg, fl_bg1, cn_bg;
	private View periodView, periodView1;
	private SaleListDao cSaleListDao;
	private Tab_saleList cTab_saleList;
	private Tab_customer cTab_customer;
	private ProdDao cProdDao;
	private ProdListDetailDao cProdListDetailDao;
	private Tab_prodListDetail cTab_prodListDetail;
	/**
	 * Stock figure from the latest "getStock" reply. txt_commit compares the keypad result against
	 * it and refuses to commit while it is null or empty.
	 */
	private String stockNum, prodListStr;
	/**
	 * Invoice serial from CommonTool.getNowDate, set once in initData. It keys every detail row,
	 * the sale list record, the upload and the print intent.
	 */
	private String saleList_LSN;
	/**
	 * total_money is the goods total read back from ed_totalmoney by the discount watcher.
	 * totalArrears_money is the customer's prior arrears, loaded when a customer is picked from
	 * the search list.
	 */
	double total_money, totalArrears_money;

	/**
	 * Rows shown in carsale_listview. prodDetial reloads it from the DAO by LSN, and the delete
	 * dialog removes rows by list position.
	 */
	List<Tab_prodListDetail> detailList = new ArrayList<Tab_prodListDetail>();
	private int prodId = 0;
	/**
	 * Set true after each digit key and false on clear. The + and * keys and OK require it, so an
	 * operator cannot follow another operator.
	 */
	private boolean isOperator = false;// 判断是否是运算符
	/**
	 * Prefix that addNum puts before the digits. This class only ever assigns it the empty string.
	 */
	private String text = "";
	/**
	 * Digits typed for the current operand. It is emptied by getFirstNum, by the * key and by
	 * clear.
	 */
	private String tempNum = "";
	private String friStr = "";
	private String secStr = "";
	private float beforeNum = 0;
	private float lastNum = 0;
	private float ret = 0;
	private String retStr = "";
	/**
	 * "+" or "*" once an operator key is pressed, "" after clear. calculation treats anything
	 * other than "+" as multiply.
	 */
	private String operator = "";
	/**
	 * 0 means the base unit and 1 the help unit, taken from the radio buttons at commit time.
	 */
	private int unit = 0;
	private ListView list_intelligentProdName;
	private List<Tab_stockBatch> batchList = null;
	/**
	 * Batch picked in the prodBatch list popup. It is used only when isUseBatch is "2" and keeps
	 * its previous value otherwise.
	 */
	private String batchString;
	/**
	 * True when the product came from the history list. In that case prodDetial and showWindow use
	 * intelligentProdName instead of ed_productName.
	 */
	private boolean isIntelligent = false;
	private String intelligentProdName;
	/**
	 * item_price and item_num are filled by the delete dialog just before getTotalPrice("-"),
	 * which subtracts their product from the total.
	 */
	private double item_price;
	private double item_num;
	private Tab_prodListDetail addedDetail;// 刚加入的产品：单价和本次数量
	/**
	 * Product batch flag. "2" means the user picks a batch, "1" means the batch from
	 * QueryByBatchDesc is used, and any other value means plain StockDao stock.
	 */
	private String isUseBatch;

	/**
	 * Binds the screen. The keypad widgets are looked up in periodView rather than the activity,
	 * because that view is the content of popupWindow and is not part of the activity layout.
	 */
	@Override
	protected void initView() {
		super.initView();
		setContentView(R.layout.activity_carsaleinvoice);
		inflater = LayoutInflater.from(this);
		initTitle();
		tv_title.setText("车销开单");
		iv_left.setVisibility(View.VISIBLE);
		iv_left.setOnClickListener(this);
		tv_right.setVisibility(View.VISIBLE);
		tv_right.setOnClickListener(this);
		tv_right.setText("提  交");
		tv_right.setPadding(10, 10, 10, 10);
		tv_right.setBackgroundResource(R.drawable.kaidan_bg);
		searchList = (ListView) findViewById(R.id.list_companyName);
		searchList.setVisibility(View.GONE);
		ed_companyName = (EditText) findViewById(R.id.ed_companyName);
		ed_productName = (EditText) findViewById(R.id.ed_productName);
		tv_checkMan = (TextView) findViewById(R.id.tv_checkman);
		tv_checkMan.setOnClickListener(this);
		ed_totalmoney = (EditText) findViewById(R.id.ed_totalmoney);
		ed_nowRace = (EditText) findViewById(R.id.carsale_nowrece);
		ed_discount = (EditText) findViewById(R.id.carsale_discount);
		tv_realMoney = (TextView) findViewById(R.id.carsale_realmoney);
		tv_nowArrears = (TextView) findViewById(R.id.carsale_nowArrears);
		tv_totalArrears = (TextView) findViewById(R.id.carsale_totalarrears);
		btn_intelInvoice = (Button) findViewById(R.id.btn_intelInvoice);
		btn_intelInvoice.setOnClickListener(this);
		carsale_listview = (ListView) findViewById(R.id.carsale_listview);
		list_productName = (ListView) findViewById(R.id.list_productName);
		list_productName.setVisibility(View.GONE);
		fl_bg = (FrameLayout) findViewById(R.id.fl_bg);
		cn_bg = (FrameLayout) findViewById(R.id.cn_bg);
		fl_bg.setVisibility(View.VISIBLE);
		cn_bg.setVisibility(cn_bg.VISIBLE);

		// Inflated with no parent so it can be handed to a PopupWindow. Its keys call this class's
		// onClick.
		periodView = LayoutInflater.from(this).inflate(R.layout.period_list,
				null);
		rGroup = (RadioGroup) periodView.findViewById(R.id.period_rGroup);
		baseUnit = (RadioButton) periodView.findViewById(R.id.period_baseunit);
		helpUnit = (RadioButton) periodView.findViewById(R.id.period_helpunit);
		ckb_baseUnit = (CheckBox) periodView.findViewById(R.id.ckb_baseUnit);
		// Checked by default. Nothing else in this class reads the box.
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
		txt_ratio = (TextView) periodView.findViewById(R.id.txt_ratio);
		txt_add = (TextView) periodView.findViewById(R.id.txt_add);
		txt_clean = (TextView) periodView.findViewById(R.id.txt_clean);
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

		// Content of popupWindow1, the batch list shown by prodBatch.
		periodView1 = LayoutInflater.from(this).inflate(R.layout.unit_list,
				null);
		list_unit = (ListView) periodView1.findViewById(R.id.list_unit);

		list_intelligentProdName = (ListView) findViewById(R.id.list_intelligentProdName);
		list_intelligentProdName.setVisibility(View.GONE);
		fl_bg1 = (FrameLayout) findViewById(R.id.fl_bg1);
		fl_bg1.setVisibility(View.VISIBLE);

		// When getUserId_2 is "1", the company name is filled in from the launching intent's
		// "companyName" extra.
		if (MyApplication.getInstance().getUserId_2().equals("1")) {
			String companyname = getIntent().getStringExtra("companyName");
			ed_companyName.setText(companyname);
		}
		btn_companyName = (ImageView) findViewById(R.id.btn_companyName1);
		btn_companyName.setOnClickListener(this);
		btn_prodName = (ImageView) findViewById(R.id.btn_prodName1);
		btn_prodName.setOnClickListener(this);

	}

	/**
	 * Wires the search watchers, list clicks and money watchers. It must run after initView,
	 * because every view field it uses is bound there.
	 */
	@Override
	protected void initData() {
		// Fixes the invoice serial for this screen's lifetime, so every line added afterwards
		// shares it.
		saleList_LSN = CommonTool.getNowDate();
		// On each edit, all of the user's products are queried and those whose name followed by
		// code contains the typed text are kept. For example, name "Cola" with code "C01" gives
		// "ColaC01", which matches the input "aC0". An empty box leaves the list as it was.
		ed_productName.addTextChangedListener(new TextWatcher() {

			@Override
			public void onTextChanged(CharSequence s, int start, int before,
					int count) {
				if (!TextUtils.isEmpty(ed_productName.getText().toString())) {
					List<Tab_prod> prodList1 = new ArrayList<Tab_prod>();
					ProdDao cProdDao = new ProdDao(CarSaleIncoiceActivity.this);
					List<Tab_prod> prodList = cProdDao.Query(MyApplication
							.getInstance().getUserId_2());
					if (prodList.isEmpty()) {
						list_productName.setVisibility(View.GONE);

					} else {

						for (int i = 0; i < prodList.size(); i++) {
							String str = prodList.get(i).getProd_name()
									+ prodList.get(i).getProd_code();
							String str1 = ed_productName.getText().toString();
							if (str.contains(str1)) {
								prodList1.add(prodList.get(i));
							}

						}
					}
					// With no match the dropdown hides. With matches a new adapter is shown and
					// fl_bg is hidden so the dropdown is visible.
					if (prodList1.isEmpty()) {
						list_productName.setVisibility(View.GONE);
						cn_bg.setVisibility(cn_bg.VISIBLE);
					} else {
						adapter = new SaleReceiptAdapter(inflater, prodList1);
						list_productName.setAdapter(adapter);
						list_productName.setVisibility(View.VISIBLE);
						fl_bg.setVisibility(fl_bg.GONE);
						cn_bg.setVisibility(cn_bg.VISIBLE);
					}
				}
			}

			@Override
			public void beforeTextChanged(CharSequence s, int start, int count,
					int after) {

			}

			@Override
			public void afterTextChanged(Editable s) {

			}
		});

		// Same substring filter for customers, matching on company name followed by simple code.
		// Both overlays are hidden while the list is shown.
		ed_companyName.addTextChangedListener(new TextWatcher() {

			@Override
			public void onTextChanged(CharSequence s, int start, int before,
					int count) {
				if (!TextUtils.isEmpty(ed_companyName.getText().toString())) {
					List<Tab_customer> customerList1 = new ArrayList<Tab_customer>();
					CustomerDao cCustomerDao = new CustomerDao(
							CarSaleIncoiceActivity.this);
					List<Tab_customer> customerList = cCustomerDao
							.Query(MyApplication.getInstance().getUserId_2());
					if (customerList.isEmpty()) {
						searchList.setVisibility(View.GONE);

					} else {

						for (int i = 0; i < customerList.size(); i++) {
							String str = customerList.get(i)
									.getCustomer_company()
									+ customerList
											.get(i)
											.getCustomer_simpleCode();
							String str1 = ed_companyName.getText().toString();
							if (str.contains(str1)) {
								customerList1.add(customerList.get(i));
							}

						}
					}
					if (customerList1.isEmpty()) {
						searchList.setVisibility(View.GONE);
					} else {
						adapter1 = new CustomerListAdapter(
								CarSaleIncoiceActivity.this, customerList1);
						searchList.setAdapter(adapter1);
						searchList.setVisibility(View.VISIBLE);
						fl_bg.setVisibility(fl_bg.GONE);
						cn_bg.setVisibility(cn_bg.GONE);
					}
				}
			}

			@Override
			public void beforeTextChanged(CharSequence s, int start, int count,
					int after) {

			}

			@Override
			public void afterTextChanged(Editable s) {

			}
		});
		// Fills the company name and then reloads the customer by that name. Its stored invoice
		// value becomes the prior arrears, or "0.0" when it is null, and that text must parse as a
		// double.
		searchList.setOnItemClickListener(new AdapterView.OnItemClickListener() {

			@Override
			public void onItemClick(AdapterView<?> arg0, View arg1,
					int position, long arg3) {
				Tab_customer customerList1 = (Tab_customer) adapter1
						.getItem(position);
				ed_companyName.setText(customerList1.getCustomer_company());
				hideInput();
				searchList.setVisibility(View.GONE);
				fl_bg.setVisibility(fl_bg.VISIBLE);
				cn_bg.setVisibility(cn_bg.VISIBLE);

				companyName = ed_companyName.getText().toString();
				CustomerDao cCustomerDao = new CustomerDao(CarSaleIncoiceActivity.this);
				cTab_customer = cCustomerDao.QueryByName(companyName);
				if (cTab_customer.getCustomer_invoice() == null) {
					tv_totalArrears.setText("0.0");
				} else {
					tv_totalArrears.setText(cTab_customer
							.getCustomer_invoice());
				}

				totalArrears_money = Double.parseDouble(tv_totalArrears
						.getText().toString());
			}
		});
		// A product picked from the search list clears isIntelligent, so the typed name is used
		// later, and then starts prodBatch.
		list_productName.setOnItemClickListener(new AdapterView.OnItemClickListener() {

			@Override
			public void onItemClick(AdapterView<?> arg0, View arg1,
					int position, long arg3) {
				isIntelligent = false;
				Tab_prod prodList1 = (Tab_prod) adapter.getItem(position);
				final String prodName = prodList1.getProd_name();
				ed_productName.setText(prodName);
				hideInput();
				list_productName.setVisibility(View.GONE);
				fl_bg.setVisibility(fl_bg.VISIBLE);
				cn_bg.setVisibility(cn_bg.VISIBLE);
				prodBatch(prodName);
			}
		});
		// A tap on the keypad backdrop closes the popup. Keys have their own listeners, so taps on
		// them do not reach this one.
		periodView.setOnClickListener(new View.OnClickListener() {

			@Override
			public void onClick(View v) {
				if (popupWindow != null) {
					popupWindow.dismiss();
				}
			}
		});
		// Long press opens a confirm dialog for deleting a line. Returning true consumes the press
		// so no click follows it.
		carsale_listview.setOnItemLongClickListener(new AdapterView.OnItemLongClickListener() {

			@Override
			public boolean onItemLongClick(AdapterView<?> arg0, View arg1,
					final int position, long arg3) {
				cTab_prodListDetail = (Tab_prodListDetail) receiptListAdapter
						.getItem(position);
				CustomDialog alertDialog = new CustomDialog.Builder(
						CarSaleIncoiceActivity.this)
						.setTitle("注意")
						.setMessage("是否删除本条数据")
						.setPositiveButton("确认",
								new DialogInterface.OnClickListener() {

									public void onClick(DialogInterface dialog,
											int which) {
										// Sends product id and quantity to the server under the
										// tag "DeleteStockNum", which none of the branches in
										// processSuccessResult match.
										Map<String, String> map = new HashMap<String, String>();
										map.put("productId",
												cTab_prodListDetail
														.getProd_Id());
										map.put("productNum",
												cTab_prodListDetail
														.getProd_num());
										method = "DeleteStockNum";
										getServer("http://203.0.113.10:8080/ashx/deleteStockNum.ashx",
												map, "upload");
										receiptListAdapter = new SaleReceiptListAdapter(
												inflater, detailList);
										// The row is read before detailList.remove(position), and
										// item_num and item_price are set before
										// getTotalPrice("-") because the "-" branch subtracts
										// exactly their product.
										Tab_prodListDetail cTab_saleList = (Tab_prodListDetail) receiptListAdapter
												.getItem(position);
										item_num = Double
												.parseDouble(cTab_saleList
														.getProd_num());
										String price = cTab_saleList
												.getProd_price();
										// An empty price counts as 0, so the line subtracts
										// nothing from the total.
										if (!price.equals("")
												&& price.length() > 0) {
											item_price = Double
													.parseDouble(price);
										} else {
											item_price = 0.00;
										}
										getTotalPrice("-", txt_basePrice
												.getText().toString());
										detailList.remove(position);
										carsale_listview
												.setAdapter(receiptListAdapter);
										receiptListAdapter
												.notifyDataSetChanged();
										// The row is removed from the database by its id and
										// restoreStock is called with it. The screen list has
										// already dropped it by position.
										ProdListDetailDao detailDao = new ProdListDetailDao(
												CarSaleIncoiceActivity.this);
										detailDao.deleteById(cTab_saleList
												.getId());
										restoreStock(cTab_saleList, 1);
										dialog.cancel();
									}
								})
						.setNegativeButton("取消",
								new DialogInterface.OnClickListener() {

									@Override
									public void onClick(DialogInterface dialog,
											int arg1) {
										dialog.cancel();
									}
								}).create();
				alertDialog.setCanceledOnTouchOutside(false);
				alertDialog.show();
				return true;
			}
		});
		// A pick from the history list sets isIntelligent and keeps the name in
		// intelligentProdName, because ed_productName is not updated on this path.
		list_intelligentProdName
				.setOnItemClickListener(new AdapterView.OnItemClickListener() {

					@Override
					public void onItemClick(AdapterView<?> arg0, View arg1,
							int position, long arg3) {
						isIntelligent = true;
						Tab_prodListDetail prodList1 = (Tab_prodListDetail) adapter3
								.getItem(position);
						intelligentProdName = prodList1.getProd_name();
						list_intelligentProdName.setVisibility(View.GONE);
						fl_bg1.setVisibility(fl_bg1.VISIBLE);
						prodBatch(intelligentProdName);
					}
				});
		// Reads the starting goods total, so the field's initial text has to be numeric.
		total_money = Double.parseDouble(ed_totalmoney.getText().toString()
				.trim());

		// Recomputes this sale's arrears as realMoney minus received, rounded to one decimal. For
		// example, real 100 and received 80 give now 20.0, and with prior arrears 50 the total
		// becomes 70.0. Received 120 gives now -20.0 and total 30.0. Both branches give the same
		// results, and an empty box shows the prior arrears again.
		ed_nowRace.addTextChangedListener(new TextWatcher() {

			@Override
			public void onTextChanged(CharSequence s, int start, int before,
					int count) {
			}

			@Override
			public void beforeTextChanged(CharSequence s, int start, int count,
					int after) {
			}

			@Override
			public void afterTextChanged(Editable s) {
				if (s.toString().equals("")) {
					tv_nowArrears.setText("");
					tv_totalArrears.setText(String.valueOf(totalArrears_money));
				} else {
					double a = Double.parseDouble(s.toString());
					double b = Double.parseDouble(tv_realMoney.getText()
							.toString());
					double c = a - b;
					double res = Math.round(c * 10) / 10.0;
					if (c < 0.0) {
						tv_nowArrears.setText(String.valueOf(-res));
						if (totalArrears_money == 0.0) {
							tv_totalArrears.setText(String.valueOf(-res));
						} else {
							double bb = totalArrears_money + (-res);
							String ss = String
									.valueOf(Math.round(bb * 10) / 10.0);
							tv_totalArrears.setText(ss);
						}
					} else {
						tv_nowArrears.setText(String.valueOf(-res));
						if (totalArrears_money == 0.0) {
							tv_totalArrears.setText(String.valueOf(-res));
						} else {
							double bb = totalArrears_money + (-res);
							String ss = String
									.valueOf(Math.round(bb * 10) / 10.0);
							tv_totalArrears.setText(ss);
						}
					}
				}
			}
		});

		// Real money is the goods total minus the discount, rounded to one decimal; for example
		// 100 − 5.5 = 94.5. A discount above the total shows a toast and clears the box, which
		// fires this watcher again with empty text and resets real money to the total.
		ed_discount.addTextChangedListener(new TextWatcher() {

			@Override
			public void onTextChanged(CharSequence s, int start, int before,
					int count) {
			}

			@Override
			public void beforeTextChanged(CharSequence s, int start, int count,
					int after) {
			}

			@Override
			public void afterTextChanged(Editable s) {
				total_money = Double.parseDouble(ed_totalmoney.getText()
						.toString());
				if (s.toString().equals("")) {
					tv_realMoney.setText(String.valueOf(total_money));
				} else {
					double a = Double.parseDouble(s.toString());
					double b = total_money - a;
					if (b < 0.0) {
						showShortToast("优惠金额不能超出货物总价");
						ed_discount.setText("");
						tv_realMoney.setText(String.valueOf(total_money));
					} else {
						double res = Math.round(b * 10) / 10.0;
						tv_realMoney.setText(String.valueOf(res));
					}
				}
			}
		});
	}

	/**
	 * Loads the product by name. With flag "2" it shows the batch list and only requests stock
	 * after a batch is tapped. Otherwise it requests stock at once with an empty batch id. Both
	 * paths then open the keypad through showWindow.
	 */
	private void prodBatch(String prodName) {
		ProdDao cProdDao = new ProdDao(this);
		final Tab_prod cTab_prod = cProdDao.QueryProName2(prodName);
		isUseBatch = cTab_prod.getProd_isUserBathManage();
		if (isUseBatch.equals("2")) {
			List<Tab_stockBatch> prodList = new ArrayList<Tab_stockBatch>();
			StockBatchDao cStockBatchDao = new StockBatchDao(
					CarSaleIncoiceActivity.this);
			prodList = cStockBatchDao.Query(prodName);
			periodAdapter = new StockBatchAdapter(CarSaleIncoiceActivity.this,
					prodList);
			list_unit.setAdapter(periodAdapter);
			hideInput();
			showWindow1();
			// The listener is replaced on every call, so it always refers to the latest product in
			// cTab_prod.
			list_unit.setOnItemClickListener(new AdapterView.OnItemClickListener() {

				@Override
				public void onItemClick(AdapterView<?> arg0, View arg1,
						int position, long arg3) {
					Tab_stockBatch cTab_stockBatch = (Tab_stockBatch) periodAdapter
							.getItem(position);
					batchString = cTab_stockBatch.getStockbatch_prodBatch();
					popupWindow1.dismiss();
					hideInput();
					Map<String, String> map = new HashMap<String, String>();
					map.put("productId", cTab_prod.getProd_LSN());
					map.put("productBatchId", batchString);
					// Customer and warehouse names are URL-encoded with the single-argument
					// URLEncoder.encode, which uses the platform default charset.
					map.put("customerName",
							URLEncoder.encode(ed_companyName.getText()
									.toString()));
					map.put("warehouse", URLEncoder.encode(MyApplication
							.getInstance().getWharehouse()));
					// This tag makes processSuccessResult store the stock and price from the
					// reply.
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
			map.put("customerName",
					URLEncoder.encode(ed_companyName.getText().toString()));
			map.put("warehouse", URLEncoder.encode(MyApplication.getInstance()
					.getWharehouse()));
			method = "getStock";
			getServer("http://203.0.113.10:8080/ashx/getStockNum.ashx", map, "get");
			showWindow();
		}
	}

	private ImageView btn_companyName;
	private ImageView btn_prodName;

	/**
	 * Central click dispatcher. Keypad keys update the calculator fields, and the commit and
	 * submit keys run validation before any write.
	 */
	@Override
	public void onClick(View v) {
		Intent intent;
		switch (v.getId()) {
		case R.id.iv_left:
			finish();
			break;
		case R.id.btn_companyName1:
			// Request codes 1003, 1004 and 1000 are matched again in onActivityResult.
			intent = new Intent(this, AaCompanyNameListActivity.class);
			startActivityForResult(intent, 1003);
			break;
		case R.id.btn_prodName1:

			intent = new Intent(this, AaProductCateListActivity.class);
			startActivityForResult(intent, 1004);
			break;
		case R.id.btn_intelInvoice:
			hideInput();
			// History is looked up by the exact trimmed company name. When rows exist they are
			// shown and fl_bg1 is hidden.
			companyName_txt = ed_companyName.getText().toString().trim();
			ProdListDetailDao mProdListDetailDao = new ProdListDetailDao(this);
			list3 = mProdListDetailDao.QueryByName(companyName_txt);
			if (list3.isEmpty()) {
				showShortToast("没有历史记录！");
			} else {
				adapter3 = new LockProdListAdapter(inflater, list3);
				list_intelligentProdName.setAdapter(adapter3);
				list_intelligentProdName.setVisibility(View.VISIBLE);
				fl_bg1.setVisibility(fl_bg1.GONE);
			}
			break;
		case R.id.tv_checkman:
			intent = new Intent(this, CheckManActivity.class);
			startActivityForResult(intent, 1000);
			break;
		// Digit keys append through addNum and set isOperator so that an operator may follow.
		case R.id.txt1:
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
		// + is accepted only when digits have been typed since the last operator. getFirstNum
		// moves the display into beforeNum and clears the display for the second operand.
		case R.id.txt_add:
			if (isOperator && !tempNum.equals("")) {
				operator = "+";// 设置运算符+
				getFirstNum();// 得到第一个num
				isOperator = true;
			}
			break;
		// * empties tempNum before getFirstNum, which empties it again. isOperator keeps its
		// previous true value.
		case R.id.txt_mul:
			if (isOperator && !tempNum.equals("")) {
				tempNum = "";
				operator = "*";// 设置运算符*
				getFirstNum();// 得到第一个num
			}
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
		// A second decimal point in the same operand is ignored.
		case R.id.txt_dit:
			if (tempNum.contains(".")) {
				break;
			}
			addNum(".");
			isOperator = true;
			break;
		// OK needs a non-empty display, a digit since the operator, and an operator. After
		// getFirstNum the display holds only the second operand; for example 3 + 4 gives beforeNum
		// 3, lastNum 4 and the display 7.0.
		case R.id.txt_ok:
			if (!tv_result.getText().toString().equals("")&&isOperator
					&& !operator.equals("")) {
				getSecNum();// 得到第二个num
				calculation(operator);// 计算
			}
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
		// 0 is ignored as the first character of an operand, which blocks leading zeros. After "."
		// it is accepted because tempNum is then non-empty.
		case R.id.txt0:
			if (!tempNum.equals("")) {
				addNum("0");
				isOperator = true;
			}
			break;
		case R.id.txt_clean:
			clear("0");
			break;
		// Back resets the calculator and closes the keypad without adding a line.
		case R.id.txt_back:
			clear("0");
			popupWindow.dismiss();
			break;
		// Submit serializes all stored rows for this LSN through getProdStr. It requires a company
		// name, a total and at least one row before calling serverDatas.
		case R.id.tv_right:

			ProdListDetailDao cProdListDetailDao = new ProdListDetailDao(this);
			Tab_prodListDetail prodDetial = new Tab_prodListDetail();
			List<Tab_prodListDetail> list = cProdListDetailDao
					.QueryByLSN(saleList_LSN);
			prodListStr = Tab_prodListDetail.getProdStr(list);
			companyName_txt = ed_companyName.getText().toString().trim();
			totalmoney_txt = ed_totalmoney.getText().toString().trim();
			checkMan = tv_checkMan.getText().toString().trim();
			if (companyName_txt.equals("")) {
				showShortToast("公司名称不能为空！");
			} else if (totalmoney_txt.equals("")) {
				showShortToast("实付金额不能为空！");
			} else if (list.isEmpty()) {
				showShortToast("产品订单不能为空！");
			} else {
				serverDatas();
			}

			break;
		// The entered figure is compared raw with stockNum, whichever unit is selected. For
		// example, stock "10" with 12 entered shows a toast and resets the keypad. Parsing needs
		// both values to be numeric.
		case R.id.txt_commit:
			if (tv_result.getText().toString().equals("")) {
				showShortToast("请输入正确的数量");
			} else if (stockNum == null || stockNum.equals("")) {
				showShortToast("目前库存为空！");
			} else if (Double.parseDouble(tv_result.getText().toString()) > Double
					.parseDouble(stockNum)) {
				showShortToast("目前库存不够，请重新输入！");
				clear("1");
			} else {
				// Unit 1 only when the help radio is checked. Otherwise the base unit is used.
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
					// Order matters here: prodDetial reads tv_result and sets addedDetail,
					// getTotalPrice("+") adds that line, and only then does clear empty the
					// display.
					retStr = tv_result.getText().toString();
					popupWindow.dismiss();
					Tab_prodListDetail pd = new Tab_prodListDetail();
					prodDetial(pd);
					getTotalPrice("+", txt_basePrice.getText().toString());
					clear("0");
				}
			}
			break;
		default:
			break;
		}
	}

	/**
	 * Asks whether to print. Confirm passes the invoice header and detailList to PRTSDKApp, clears
	 * the form and finishes. Cancel leaves the screen as it is.
	 */
	public void toPrint() {
		CustomDialog alertDialog = new CustomDialog.Builder(CarSaleIncoiceActivity.this)
				.setTitle("通知")
				.setMessage("是否打印单据")
				.setPositiveButton("确认",
						new DialogInterface.OnClickListener() {

							public void onClick(DialogInterface dialog,
									int which) {
								Intent inti = new Intent();
								inti.setClass(CarSaleIncoiceActivity.this,
										PRTSDKApp.class);
								inti.putExtra("type", "1");
								inti.putExtra("companyname",
										ed_companyName.getText().toString());
								inti.putExtra("receiptLSN", saleList_LSN);
								inti.putExtra("receTime",
										CommonTool.getStringDate(new Date(),
												"yyyy-MM-dd HH:mm:ss"));
								inti.putExtra("receMoney", ed_totalmoney
										.getText().toString());
								inti.putExtra("arrearsMoney", tv_nowArrears
										.getText().toString());
								// The cast requires the list object that QueryByLSN returned to be
								// Serializable.
								inti.putExtra("list", (Serializable) detailList);
								startActivity(inti);
								dialog.cancel();
								clean1();
								finish();
							}
						})
				.setNegativeButton("取消",
						new DialogInterface.OnClickListener() {

							@Override
							public void onClick(DialogInterface dialog,
									int arg1) {
								dialog.cancel();
							}
						}).create();
		alertDialog.setCanceledOnTouchOutside(false);
		alertDialog.show();
	}

	/**
	 * Builds the sale record in cTab_saleList, which is inserted locally only when the
	 * "productStr" reply arrives. It then posts the same values to the server.
	 */
	private void serverDatas() {
		cSaleListDao = new SaleListDao(this);
		cTab_saleList = new Tab_saleList();
		cTab_saleList.setUid(MyApplication.getInstance().getUserId_2());
		cTab_saleList.setSaleList_LSN(saleList_LSN);
		cTab_saleList.setSaleList_check(CommonTool.getStringDate(new Date(),
				"yyyy-MM-dd HH:mm:ss"));
		cTab_saleList.setSaleList_saleMan(MyApplication.getInstance().getName());
		cTab_saleList.setSaleList_companyName(companyName_txt);
		cTab_saleList.setSaleList_totalMoney(totalmoney_txt);
		cTab_saleList.setSaleList_nowRece(ed_nowRace.getText().toString());
		cTab_saleList.setSaleList_nowArrears(tv_nowArrears.getText().toString());
		cTab_saleList
				.setSaleList_arrearsMoney(tv_totalArrears.getText().toString());
		cTab_saleList.setSaleList_realMoney(tv_realMoney.getText().toString());
		// Locally an empty discount is stored as "0.0". The server map below gets the raw text,
		// which may be empty.
		if (ed_discount.getText().toString().equals("")) {
			cTab_saleList.setSaleList_discount("0.0");
		} else {
			cTab_saleList.setSaleList_discount(ed_discount.getText().toString());
		}
		cTab_saleList.setSaleList_printState("未打印");
		cTab_saleList.setSaleList_printCount("0");
		cTab_saleList.setSaleList_saleDate(CommonTool.getStringDate(new Date(),
				"yyyy-MM-dd HH:mm:ss"));
		// Writes the new total arrears into the customer row now, before the server reply. Picking
		// the customer from the search list later reads it back as prior arrears.
		CustomerDao cCustomerDao = new CustomerDao(this);
		cCustomerDao.updateInvoice(companyName_txt, tv_totalArrears.getText()
				.toString());

		Map<String, String> map = new HashMap<String, String>();
		map.put("saleList_LSN", saleList_LSN);
		map.put("saleList_saleStyle", "1");
		map.put("saleList_saleMan", MyApplication.getInstance().getName());
		map.put("saleList_checkMan", checkMan);
		map.put("saleList_check", CommonTool.getStringDate(new Date(),
				"yyyy-MM-dd HH:mm:ss"));
		map.put("saleList_saleDate", CommonTool.getStringDate(new Date(),
				"yyyy-MM-dd HH:mm:ss"));
		map.put("saleList_companyName", companyName_txt);
		map.put("saleList_totalMoney", totalmoney_txt);
		map.put("saleList_nowRece", ed_nowRace.getText().toString());
		map.put("saleList_nowArrears", tv_nowArrears.getText().toString());
		map.put("saleList_arrearsMoney", tv_totalArrears.getText().toString());
		map.put("saleList_discount", ed_discount.getText().toString());
		map.put("saleList_realMoney", tv_realMoney.getText().toString());
		map.put("prodListStr", prodListStr);
		map.put("wareHouse", URLEncoder.encode(MyApplication.getInstance()
				.getWharehouse()));
		// The tag routes the reply to the branch that stores the sale and offers printing.
		method = "productStr";
		getServer("http://203.0.113.10:8080/ashx/SaleReceipt.ashx", map, "upload");
	}

	/**
	 * Runs the branch whose tag matches the method set before the request. Each branch calls
	 * equals on isSuccess, so that value must be non-null.
	 */
	@Override
	protected void processSuccessResult(String res) {
		super.processSuccessResult(res);
		String msg;
		if (method.equals("getStock")) {
			JSONObject object = CommonTool.parseFromJson(res);
			String isSuccess = CommonTool.getJsonString(object, "isSuccess");
			msg = CommonTool.getJsonString(object, "Msg");
			if (isSuccess.equals("true")) {
				stockNum = CommonTool.getJsonString(object, "stockNum");

				// An empty stock shows 0 and leaves txt_basePrice unchanged. Otherwise stockPrice
				// becomes the unit price used by prodDetial and getTotalPrice.
				if (stockNum.equals("")) {
					tv_nowstock.setText("当前库存:" + "0");
				} else {
					tv_nowstock.setText("当前库存:" + stockNum);
					txt_basePrice.setText(CommonTool.getJsonString(object,
							"stockPrice"));
				}
			} else {
				showShortToast(msg);
			}
		}
		if (method.equals("productStr")) {
			JSONObject object = CommonTool.parseFromJson(res);
			String isSuccess = CommonTool.getJsonString(object, "isSuccess");
			msg = CommonTool.getJsonString(object, "Msg");
			// Success and failure both insert the record locally, differing only in the isSuccess
			// flag, and both go on to the print dialog.
			if (isSuccess.equals("true")) {
				showShortToast(msg);
				cTab_saleList.setIsSuccess("true");
				cSaleListDao.Insert(cTab_saleList);
				toPrint();
			} else {
				showShortToast(msg);
				cTab_saleList.setIsSuccess("false");
				cSaleListDao.Insert(cTab_saleList);
				toPrint();
			}
		}
		if (method.equals("uploadStockNum")) {
			JSONObject object = CommonTool.parseFromJson(res);
			String isSuccess = CommonTool.getJsonString(object, "isSuccess");
			msg = CommonTool.getJsonString(object, "Msg");
			if (isSuccess.equals("true")) {
				showShortToast(msg);
			} else {
				showShortToast(msg);
			}

		}
	}

	/**
	 * A result counts only when the result code equals the request code, so the called activities
	 * must return their request code.
	 */
	@Override
	protected void onActivityResult(int requestCode, int resultCode, Intent data) {
		super.onActivityResult(requestCode, resultCode, data);
		switch (requestCode) {
		case 1000:
			if (requestCode == resultCode) {
				String checkMan = data.getStringExtra("checkMan");
				tv_checkMan.setText(checkMan);
			}
			break;

		// Unlike a pick from the search list, this path does not load the customer's prior arrears
		// into totalArrears_money.
		case 1003:
			if (requestCode == resultCode) {
				final String companyName = data.getStringExtra("companyName");
				ed_companyName.setText(companyName);
				hideInput();
				searchList.setVisibility(View.GONE);
				fl_bg.setVisibility(fl_bg.VISIBLE);
				cn_bg.setVisibility(cn_bg.VISIBLE);
			}
			break;
		// Same handling as a search-list product pick: the typed name is used and prodBatch starts
		// the stock lookup.
		case 1004:
			if (requestCode == resultCode) {
				isIntelligent = false;
				final String prodName = data.getStringExtra("prodName");
				ed_productName.setText(prodName);
				hideInput();
				list_productName.setVisibility(View.GONE);
				fl_bg.setVisibility(fl_bg.VISIBLE);
				cn_bg.setVisibility(cn_bg.VISIBLE);
				prodBatch(prodName);
			}
			break;
		default:
			break;
		}

	}

	/**
	 * Appends to the current operand and shows text plus tempNum. A leading "." is shown with a
	 * "0" in front; for example "." shows "0.", and then "5" shows "0.5". substring(0, 1) is safe
	 * because str is never empty.
	 */
	public void addNum(String str) {
		tempNum += str;
		tv_result.setText(text + tempNum);
		if (tv_result.getText().toString().substring(0, 1).equals(".")) {
			tv_result.setText("0" + text + tempNum);
		}
	}

	/**
	 * 得到第一个操作符前面的值
	 */
	public void getFirstNum() {
		// Parses the displayed value as the first operand, so the display must hold a number. It
		// then clears the display and the operand for the next entry.
		friStr = tv_result.getText().toString();
		beforeNum = Float.parseFloat(friStr);
		tv_result.setText(null);
		tempNum = "";
	}

	/**
	 * 得到第二个值
	 */
	public void getSecNum() {
		// Parses the second operand from the display, which getFirstNum emptied, so it holds only
		// the digits typed after the operator.
		secStr = tv_result.getText().toString();
		lastNum = Float.parseFloat(secStr);
		tv_result.setText(secStr);

	}

	/**
	 * 计算
	 */
	public void calculation(String operator) {
		// Adds for "+" and multiplies for anything else. A zero result shows as an empty display,
		// which txt_commit rejects; for example 2 * 0 gives "" and 3 + 4 gives "7.0".
		String s;
		if (operator.equals("+")) {
			ret = beforeNum + lastNum;
			if (ret == 0) {
				s = "";
			} else {
				s = Float.toString(ret);
			}

		} else {
			ret = beforeNum * lastNum;
			if (ret == 0) {
				s = "";
			} else {
				s = Float.toString(ret);
			}

		}
		tv_result.setText(s);
	}

	/**
	 * Both branches reset the same fields, so the argument does not change the result.
	 */
	public void clear(String ss) {
		if (ss.equals("1")) {
			beforeNum = 0;
			lastNum = 0;
			tempNum = "";
			text = "";
			operator = "";
			tv_result.setText("");
			isOperator = false;
		} else {
			beforeNum = 0;
			lastNum = 0;
			tempNum = "";
			text = "";
			operator = "";
			tv_result.setText("");
			isOperator = false;
		}

	}

	/**
	 * Empties the header inputs and the in-memory line list. Stored rows are not touched.
	 */
	public void clean1() {
		ed_companyName.setText("");
		ed_productName.setText("");
		ed_totalmoney.setText("");
		tv_checkMan.setText("");
		detailList.clear();
	}

	/**
	 * Records one keypad entry against the current invoice and lowers local stock by the matching
	 * amount.
	 */
	public void prodDetial(Tab_prodListDetail pd) {
		String prodname;
		cProdListDetailDao = new ProdListDetailDao(CarSaleIncoiceActivity.this);
		if (!isIntelligent) {
			prodname = ed_productName.getText().toString().trim();
		} else {
			prodname = intelligentProdName;
		}
		double num1 = Double.parseDouble(tv_result.getText().toString());
		// A count above zero means this product is already on the invoice. Its stored quantity is
		// then increased instead of a second row being inserted.
		int id = (int) cProdListDetailDao.getCountById(prodname, saleList_LSN);
		if (id > 0) {
			Tab_prodListDetail detail = cProdListDetailDao
					.QueryByProdName(prodname);
			double num2;
			// An empty stored quantity counts as 0. For example, existing "3" plus entered 2 is
			// stored as 5.0.
			if (detail.getProd_num().equals("")
					|| !(detail.getProd_num().length() > 0)) {
				num2 = 0;
			} else {
				num2 = Double.parseDouble(detail.getProd_num());
			}
			cProdListDetailDao.updateProdCount(saleList_LSN, prodname, num2
					+ num1);
			Tab_prod tp = new ProdDao(CarSaleIncoiceActivity.this)
					.QueryProName2(prodname);
			double saleNum = Double.parseDouble(tv_result.getText().toString());
			if (unit != 0) {
				// In the help unit, stock is lowered by entered divided by ratio, rounded to one
				// decimal; for example 30 with ratio 12 gives 2.5.
				saleNum = (Math.round(saleNum
						/ Double.parseDouble(tp.getProd_helpMeasUnitRatio()) * 10)) / 10.0;
			}
			StockBatchDao cStockBatchDao = new StockBatchDao(
					CarSaleIncoiceActivity.this);
			if (isUseBatch.equals("2") || isUseBatch.equals("1")) {
				// Flag "2" updates the chosen batch and flag "1" uses QueryByBatchDesc. The new
				// count is written by product name through UpdateStockCount.
				Tab_stockBatch ltBatch = isUseBatch.equals("2") ? cStockBatchDao
						.QueryByBatch(prodname, batchString) : cStockBatchDao
						.QueryByBatchDesc(prodname);
				cStockBatchDao.UpdateStockCount(prodname, String.valueOf(Double
						.parseDouble(ltBatch.getStockbatch_prodCount()) - saleNum));
			} else {
				StockDao cStockDao = new StockDao(CarSaleIncoiceActivity.this);
				cStockDao.UpdateCount(prodname, String.valueOf(Double
						.parseDouble(cStockDao.QueryByProdName(prodname)
								.getStock_prodCount()) - saleNum));
			}
			// pd is not inserted on this path. It only carries the stored price and the entered
			// quantity into getTotalPrice("+").
			pd.setProd_price(detail.getProd_price());
			pd.setProd_num(tv_result.getText().toString());
		} else {
			StockBatchDao cStockBatchDao = new StockBatchDao(
					CarSaleIncoiceActivity.this);
			StockDao cStockDao = new StockDao(CarSaleIncoiceActivity.this);
			Tab_stock cTab_stock = new Tab_stock();
			cTab_stock = cStockDao.QueryByProdName(prodname);
			ProdDao pDao = new ProdDao(CarSaleIncoiceActivity.this);
			Tab_prod tp = new Tab_prod();
			tp = pDao.QueryProName2(prodname);

			pd.setProd_Id(String.valueOf(tp.getProd_id()));
			pd.setProd_name(prodname);
			// New row for a product with a user-chosen batch. The price, quantity and stock
			// deduction depend on the selected unit.
			if (isUseBatch.equals("2")) {
				Tab_stockBatch ltBatch = cStockBatchDao.QueryByBatch(prodname,
						batchString);
				double price = Double.parseDouble(txt_basePrice.getText()
						.toString());
				double ratio = Double.parseDouble(tp.getProd_helpMeasUnitRatio());
				double num = Double.parseDouble(tv_result.getText().toString());
				double batchNum = Double.parseDouble(ltBatch
						.getStockbatch_prodCount());
				if (unit == 0) {
					pd.setProd_num(tv_result.getText().toString());
					pd.setProd_price(txt_basePrice.getText().toString());
					pd.setProd_unit(tp.getProd_baseUnit());
					pd.setProd_integral(tp.getProd_baseMeasUnitIntegral());
					cStockBatchDao.UpdateStockCount(prodname,
							String.valueOf(batchNum - num));
				} else {
					// The help unit divides both price and quantity by the ratio, each rounded to
					// one decimal. For example, price 24, ratio 12 and num 6 store price 2.0 and
					// lower batch stock by 0.5.
					double myPrice = price / ratio;
					double myNum = (Math.round(num / ratio * 10)) / 10.0;
					pd.setProd_num(String.valueOf(myNum));
					pd.setProd_price(String.valueOf((Math
							.round(myPrice * 10)) / 10.0));
					pd.setProd_unit(tp.getProd_helpUnit());
					pd.setProd_integral(tp.getProd_helpMeasUnitIntegral());
					cStockBatchDao.UpdateStockCount(prodname,
							String.valueOf(batchNum - myNum));
				}
			} else if (isUseBatch.equals("1")) {
				Tab_stockBatch ltBatch = cStockBatchDao
						.QueryByBatchDesc(prodname);
				double price = Double.parseDouble(txt_basePrice.getText()
						.toString());
				double ratio = Double.parseDouble(tp.getProd_helpMeasUnitRatio());
				double num = Double.parseDouble(tv_result.getText().toString());
				double batchNum = Double.parseDouble(ltBatch
						.getStockbatch_prodCount());
				if (unit == 0) {
					pd.setProd_num(tv_result.getText().toString());
					pd.setProd_price(txt_basePrice.getText().toString());
					pd.setProd_unit(tp.getProd_baseUnit());
					pd.setProd_integral(tp.getProd_baseMeasUnitIntegral());
					cStockBatchDao.UpdateStockCount(prodname,
							String.valueOf(batchNum - num));
				} else {
					double myPrice = price / ratio;
					double myNum = (Math.round(num / ratio * 10)) / 10.0;
					pd.setProd_num(String.valueOf(myNum));
					pd.setProd_price(String.valueOf((Math
							.round(myPrice * 10)) / 10.0));
					pd.setProd_unit(tp.getProd_helpUnit());
					pd.setProd_integral(tp.getProd_helpMeasUnitIntegral());
					cStockBatchDao.UpdateStockCount(prodname,
							String.valueOf(batchNum - myNum));
				}
			} else {
				// Products without batches take stock from StockDao. The same unit conversion
				// applies to the deduction.
				double prodnum = Double.parseDouble(cTab_stock
						.getStock_prodCount());
				// unit=0-->基础单位
				if (unit == 0) {
					double salenum = Double.parseDouble(tv_result.getText()
							.toString());
					pd.setProd_price(txt_basePrice.getText().toString());
					pd.setProd_num(tv_result.getText().toString());
					pd.setProd_unit(tp.getProd_baseUnit());
					pd.setProd_integral(tp.getProd_baseMeasUnitIntegral());
					cStockDao.UpdateCount(prodname,
							String.valueOf(prodnum - salenum));
				} else {
					double price = Double.parseDouble(txt_basePrice.getText()
							.toString());
					double ratio = Double.parseDouble(tp.getProd_helpMeasUnitRatio());
					double num = Double.parseDouble(tv_result.getText()
							.toString());

					double myPrice = price / ratio;
					double myNum = (Math.round(num / ratio * 10)) / 10.0;
					pd.setProd_num(String.valueOf(myNum));
					pd.setProd_price(String.valueOf((Math
							.round(myPrice * 10)) / 10.0));
					pd.setProd_unit(tp.getProd_helpUnit());
					pd.setProd_integral(tp.getProd_helpMeasUnitIntegral());
					cStockDao.UpdateCount(prodname,
							String.valueOf(prodnum - myNum));
				}

			}
			// Whichever unit branch ran, the quantity is replaced here by the raw keypad figure
			// before the insert. Help-unit price and integral stay as set above.
			pd.setProd_num(tv_result.getText().toString());
			pd.setSale_LSN(saleList_LSN);
			pd.setSale_type("1");
			pd.setUid(MyApplication.getInstance().getUserId_2());

			cProdListDetailDao.Insert(pd);
		}
		// getTotalPrice("+") reads addedDetail. The list is then reloaded from storage so it
		// matches the rows under this LSN.
		addedDetail = pd;
		detailList = cProdListDetailDao.QueryByLSN(saleList_LSN);
		showListView();
	}

	/**
	 * "+" takes the just-added line from addedDetail, and any other operator takes the newest
	 * stored row from QueryByDesc. The total only ever changes by single-line amounts.
	 */
	public void getTotalPrice(String operator, String goodsPrice) {
		Tab_prodListDetail cTab_prodListDetail = new Tab_prodListDetail();
		ProdListDetailDao cProdListDetailDao = new ProdListDetailDao(CarSaleIncoiceActivity.this);
		cTab_prodListDetail = operator.equals("+") ? addedDetail : cProdListDetailDao.QueryByDesc();
			double price;
			// A row's price counts only when the shown base price is non-empty; otherwise 0 is
			// used. For example, price 2.5 with count 4 adds 10 to the total.
			if (!goodsPrice.equals("")) {
				price = Double.parseDouble(cTab_prodListDetail.getProd_price());
			} else {
				price = 0.00;
			}
			double count = Double.parseDouble(cTab_prodListDetail.getProd_num());
			median = price * count;
			if (operator.equals("+")) {
				total += median;
			} else if (operator.equals("-")) {
				double a = item_num * item_price;
				total -= a;
			}
			// Rounds to one decimal and overwrites both the total and the real money. A discount
			// already entered is not applied again until that field changes.
			double res = Math.round(total * 10) / 10.0;
			ed_totalmoney.setText(String.valueOf(res));
			tv_realMoney.setText(String.valueOf(res));
	}

	/**
	 * A new adapter is built each time over the current detailList.
	 */
	public void showListView() {
		receiptListAdapter = new SaleReceiptListAdapter(inflater, detailList);
		carsale_listview.setAdapter(receiptListAdapter);
	}

	/**
	 * Refreshes the keypad's ratio and unit labels for the product. For base "box", ratio "12" and
	 * help "bottle", the ratio label ends "1box=12bottle".
	 */
	public void getStock(String prodName, String batch) {
		Tab_prod cTab_prod = new Tab_prod();
		ProdDao cProdDao = new ProdDao(this);
		cTab_prod = cProdDao.QueryProName2(prodName);

		txt_ratio.setText("换算比率:1" + cTab_prod.getProd_baseUnit() + "="
				+ cTab_prod.getProd_helpMeasUnitRatio()
				+ cTab_prod.getProd_helpUnit());
		txt_unit.setText("基本单位:" + cTab_prod.getProd_baseUnit());

		if (isUseBatch.equals("2")) {
			Tab_stockBatch cTab_stockBatch = new Tab_stockBatch();
			StockBatchDao cStockBatchDao = new StockBatchDao(this);
			cTab_stockBatch = cStockBatchDao.QueryByBatch(prodName, batch);
			cTab_stockBatch.getStockbatch_prodCount();
		} else {
			Tab_stock cTab_stock = new Tab_stock();
			StockDao cStockDao = new StockDao(this);
			cTab_stock = cStockDao.QueryByProdName(ed_productName.getText()
					.toString());
			cTab_stock.getStock_prodCount();
		}

	}

	/**
	 * The batch popup is created once and reused. It covers the screen with a translucent
	 * backdrop, and tv_checkMan only supplies the window it is attached to.
	 */
	private void showWindow1() {
		if (popupWindow1 == null) {
			popupWindow1 = new PopupWindow(periodView1,
					ViewGroup.LayoutParams.MATCH_PARENT,
					ViewGroup.LayoutParams.MATCH_PARENT);
		}
		popupWindow1.setFocusable(true);
		popupWindow1.setOutsideTouchable(true);
		popupWindow1.setBackgroundDrawable(new ColorDrawable(
				getResources().getColor(R.color.alpha_dark)));
		popupWindow1.showAtLocation(tv_checkMan, Gravity.CENTER, 0, 0);
	}

	/**
	 * The keypad popup is also created once. Each opening selects the base unit again and
	 * refreshes the labels for the current product and batch.
	 */
	private void showWindow() {
		if (popupWindow == null) {
			popupWindow = new PopupWindow(periodView,
					android.view.ViewGroup.LayoutParams.FILL_PARENT,
					android.view.ViewGroup.LayoutParams.FILL_PARENT);
		}
		popupWindow.setFocusable(true);
		popupWindow.setOutsideTouchable(true);
		popupWindow.setBackgroundDrawable(new ColorDrawable(
				getResources().getColor(R.color.alpha_dark)));
		popupWindow.showAtLocation(tv_result, Gravity.CENTER, 0, 0);
		baseUnit.setChecked(true);
		String prodname;
		if (!isIntelligent) {
			prodname = ed_productName.getText().toString().trim();
		} else {
			prodname = intelligentProdName;
		}
		getStock(prodname, batchString);
	}
}
