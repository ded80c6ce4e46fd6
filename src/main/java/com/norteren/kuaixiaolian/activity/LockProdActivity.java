/*
 * Builds a stock-shortage request: the user picks products, enters quantities and submits the list
 * with a chosen checker to the server. A product comes from three places: the name search list,
 * the history list, or the catalog activity. Each then goes through prodBatch, which may first ask
 * for a batch, queries server stock and opens the keypad popup. Committing a quantity through
 * prodDetial writes a detail row under receiptLSN, lowers local stock and updates the running
 * total. The inherited field method must be set before each getServer call, because
 * processSuccessResult picks its branch by that string. A successful or failed submit stores the
 * request locally and then offers printing.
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
import android.view.View.OnClickListener;
import android.view.ViewGroup.LayoutParams;
import android.widget.AdapterView;
import android.widget.AdapterView.OnItemClickListener;
import android.widget.AdapterView.OnItemLongClickListener;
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
import com.norteren.kuaixiaolian.adapter.LockProdListAdapter;
import com.norteren.kuaixiaolian.adapter.StockBatchAdapter;
import com.norteren.kuaixiaolian.adapter.SaleReceiptAdapter;
import com.norteren.kuaixiaolian.adapter.SaleReceiptListAdapter;
import com.norteren.kuaixiaolian.app.MyApplication;
import com.norteren.kuaixiaolian.modeldao.ProdDao;
import com.norteren.kuaixiaolian.modeldao.ProdListDetailDao;
import com.norteren.kuaixiaolian.modeldao.SaleListDao;
import com.norteren.kuaixiaolian.modeldao.StockBatchDao;
import com.norteren.kuaixiaolian.modeldao.StockDao;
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

public class LockProdActivity extends BaseActivity implements OnClickListener{
	private EditText ed_productName,ed_totalmoney;
	private TextView txt_checkMan,
	//period
	txt_unit,txt_ratio,tv_result,txt_back,txt_dit,txt_ok,txt_commit,txt_basePrice,tv_nowstock;
	/**
	 * Keypad keys inside periodView, all routed to onClick; they edit tv_result through addNum,
	 * getFirstNum, getSecNum and calculation.
	 */
	private TextView txt0,txt1,txt2,txt3,txt4,txt5,txt6,txt7,txt8,txt9,txt_add,txt_clean,txt_mul;		
	
	private String productName_txt,checkMan;
	
	private FrameLayout fl_bg,fl_bg1;
	private ImageView btn_prodName;
	private Button btn_intelLock,btn_commit;
	private ListView lock_listview,list_productName;
	/**
	 * Rows of the current request, reloaded from the database by receiptLSN after every insert, so
	 * list positions in lock_listview index this list.
	 */
	private List<Tab_prodListDetail> detaillist = new ArrayList<Tab_prodListDetail>();
	private LayoutInflater inflater;
	private SaleReceiptAdapter adapter;
	private LockProdListAdapter adapter3;
	private SaleReceiptListAdapter receiptListAdapter;
	
	private Tab_prodListDetail cTab_prodListDetail;
	private ProdListDetailDao cProdListDetailDao;
	private SaleListDao cSaleListDao;
	private Tab_saleList cTab_saleList;
	private int prodId = 0;
	
	private boolean isOver = false;
	/**
	 * True once a digit or point has been typed since the last operator or reset; gates the + , *
	 * and = keys so Float.parseFloat never sees an empty display.
	 */
	private boolean isOperator = false;
	
	/**
	 * Calculator state: text prefixes the display, tempNum is the operand being typed, beforeNum
	 * and lastNum are the parsed operands and ret the last result.
	 */
	private String text = "" ;
	private String tempNum="";
	private String friStr="";
	private String secStr="";
	private float beforeNum= 0;
	private float lastNum = 0;
	private float ret = 0;
	private String retStr  = "";
	private View periodView,periodView1;
	private RadioGroup rGroup;
	private RadioButton baseUnit,helpUnit;
	private CheckBox ckb_baseUnit;
	private String operator = "";
	/**
	 * 0 means the quantity is in the base unit, 1 in the helper unit; chosen from the radio
	 * buttons at keypad commit.
	 */
	private int unit = 0;
	private PopupWindow popupWindow,popupWindow1;
	/**
	 * total is the running request amount shown in ed_totalmoney; median is the value of the most
	 * recently inserted row.
	 */
	private double total,median;
	private List<Tab_stockBatch> batchList = null;
	private ListView list_unit;
	private StockBatchAdapter periodAdapter;
	/**
	 * stockNum is the server stock from the getStock reply and bounds the keypad quantity;
	 * batchString is the batch picked in the batch popup.
	 */
	private String stockNum,batchString;
	private String changeCompany_txt;
	
	private ListView list_intelligentProdName;
	/**
	 * Decides where the product name is read from: intelligentProdName when picked from history,
	 * otherwise the text of ed_productName.
	 */
	private boolean isIntelligent = false;
	private String intelligentProdName;
	private List<Tab_prodListDetail> list3;
	/**
	 * Timestamp taken once in initView; every detail row, the submitted list and the print job
	 * share it as the request number.
	 */
	private String receiptLSN;
	private String totalmoney;
	private String prodListStr;
	private double item_price;
	private double item_num;
	/**
	 * Product flag: "2" lets the user pick a batch, "1" uses the latest batch's price for helper
	 * units, anything else uses plain stock records.
	 */
	private String isUseBatch;
	
	@Override
	protected void initView() {
		super.initView();
		// Title "缺货申请" and the history button are set up below; tv_title, iv_left and tv_right
		// come from initTitle in the base class.
		setContentView(R.layout.activity_lackprod);
		inflater = LayoutInflater.from(this);
		
		initTitle();
		tv_title.setText("缺货申请");
		iv_left.setVisibility(View.VISIBLE);
		iv_left.setOnClickListener(this);
		tv_right.setVisibility(View.VISIBLE);
		tv_right.setText("历史记录");
		tv_right.setBackgroundResource(R.drawable.kaidan_bg);
		tv_right.setPadding(10, 10, 10, 10);
		tv_right.setOnClickListener(this);
		ed_productName = (EditText) findViewById(R.id.ed_productName);
		ed_totalmoney = (EditText) findViewById(R.id.ed_totalmoney);
		txt_checkMan = (TextView) findViewById(R.id.txt_checkMan);
		txt_checkMan.setOnClickListener(this);
		
		changeCompany_txt = getIntent().getStringExtra("changeCompany_txt");
		btn_intelLock = (Button) findViewById(R.id.btn_intelLock);
		btn_intelLock.setOnClickListener(this);
		btn_commit = (Button) findViewById(R.id.btn_commit);
		btn_commit.setOnClickListener(this);
		//设置ListView
		lock_listview = (ListView) findViewById(R.id.lockprod_listview);
		list_productName = (ListView) findViewById(R.id.list_productName);
		list_productName.setVisibility(View.GONE);
		fl_bg = (FrameLayout) findViewById(R.id.fl_bg);
		fl_bg.setVisibility(View.VISIBLE);
		// Inflated once and reused by popupWindow on every showWindow call, so its views keep the
		// listeners and values set here.
		periodView = LayoutInflater.from(this).inflate(R.layout.period_list, null);
		rGroup = (RadioGroup) periodView.findViewById(R.id.period_rGroup);
		baseUnit = (RadioButton) periodView.findViewById(R.id.period_baseunit);
		helpUnit = (RadioButton) periodView.findViewById(R.id.period_helpunit);
		txt_unit = (TextView) periodView.findViewById(R.id.txt_unit);
		ckb_baseUnit = (CheckBox) periodView.findViewById(R.id.ckb_baseUnit);
		ckb_baseUnit.setChecked(true);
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
		
		// Fixed for the life of this screen, so all products added before submit belong to one
		// request.
		receiptLSN = CommonTool.getNowDate();
		
		// Content of popupWindow1, the batch chooser filled by prodBatch.
		periodView1 = LayoutInflater.from(this).inflate(R.layout.unit_list, null);
		list_unit = (ListView) periodView1.findViewById(R.id.list_unit);
		//智能选品
		list_intelligentProdName = (ListView) findViewById(R.id.list_intelligentProdName);
		list_intelligentProdName.setVisibility(View.GONE);
		fl_bg1 = (FrameLayout) findViewById(R.id.fl_bg1);
		fl_bg1.setVisibility(View.VISIBLE);
		
		btn_prodName = (ImageView) findViewById(R.id.btn_prodName);
		btn_prodName.setOnClickListener(this);
		
	}
	@Override
	protected void initData() {
		// ListView长按事件
		lock_listview
				.setOnItemLongClickListener(new OnItemLongClickListener() {
					@Override
					public boolean onItemLongClick(AdapterView<?> parent,
							View view, final int position, long id) {

						// receiptListAdapter is built in showListView, so it only exists after the
						// first row was added, when there are rows to long press.
						cTab_prodListDetail = (Tab_prodListDetail) receiptListAdapter.getItem(position);
						
						//服务器库存还原
						final Map<String, String> map = new HashMap<String, String>();
						map.put("productId", cTab_prodListDetail.getProd_Id());
						map.put("productNum", cTab_prodListDetail.getProd_num());
						
						CustomDialog alertDialog = new CustomDialog.Builder(
								LockProdActivity.this)
								.setTitle("注意")
								.setMessage("是否删除本条数据")
								.setPositiveButton("确认",
										new DialogInterface.OnClickListener() {
											@Override
											public void onClick(
													DialogInterface dialog,
													int which) {
												method = "DeleteStockNum";
												getServer("http://203.0.113.10:8080/ashx/deleteStockNum.ashx",
														map, "upload");
												// The row is read before detaillist.remove so its
												// count and price land in item_num and item_price,
												// which getTotalPrice("-") subtracts; e.g. 3 × 2.5
												// lowers the total by 7.5.
												receiptListAdapter = new SaleReceiptListAdapter(inflater, detaillist);
												Tab_prodListDetail cTab_saleList = (Tab_prodListDetail) receiptListAdapter.getItem(position);
												item_num = Double.parseDouble(cTab_saleList.getProd_num());
												item_price = Double.parseDouble(cTab_saleList.getProd_price());
										
												// Removal must come after the read above; removing
												// first would shift the next row into this position.
												detaillist.remove(position);
												lock_listview
														.setAdapter(receiptListAdapter);
												
												receiptListAdapter
														.notifyDataSetChanged();
												// With "-" only item_num × item_price is used for
												// the total; the price argument affects median
												// alone.
												getTotalPrice("-",txt_basePrice.getText().toString());
												new ProdListDetailDao(LockProdActivity.this).deleteById(cTab_saleList.getId());
												restoreStock(cTab_saleList, 1);

												dialog.cancel();
											}
										})
								.setNegativeButton("取消",
										new DialogInterface.OnClickListener() {
											@Override
											public void onClick(
													DialogInterface dialog,
													int which) {
												dialog.cancel();
											}
										}).create();
						// The dialog closes only through its two buttons.
						alertDialog.setCanceledOnTouchOutside(false);
						alertDialog.show();

						return true;
					}
				});
		ed_productName.addTextChangedListener(new TextWatcher() {
			
			@Override
			public void onTextChanged(CharSequence s, int start, int before, int count) {
				// Filters on each change; when the box is cleared the current list and background
				// stay as they were.
				if (!TextUtils.isEmpty(ed_productName.getText().toString())) {
					List<Tab_prod> prodList1 = new ArrayList<Tab_prod>();
					ProdDao cProdDao = new ProdDao(LockProdActivity.this);
					// All products of the current user are loaded again on every keystroke and
					// filtered in memory.
					List<Tab_prod> prodList = cProdDao.Query(MyApplication
							.getInstance().getUserId_2());
					if (prodList.isEmpty()) {
						list_productName.setVisibility(View.GONE);
					}
					else{
						for (int i = 0; i < prodList.size(); i++) {
							// Name and code are joined, so the typed text may match either, or
							// span both; name "Tea" with code "T01" gives "TeaT01", which contains
							// "aT0".
							String name = prodList.get(i).getProd_name() + prodList.get(i).getProd_code() ;

							String text = ed_productName.getText().toString();
							if (name.contains(text)) {
								prodList1.add(prodList.get(i));
							}
						}
					}
					// fl_bg and the suggestion list are always shown opposite each other.
					if (prodList1.isEmpty()) {
						list_productName.setVisibility(View.GONE);
						fl_bg.setVisibility(View.VISIBLE);
					}
					else{
						adapter = new SaleReceiptAdapter(inflater, prodList1);
						list_productName.setAdapter(adapter);
						list_productName.setVisibility(View.VISIBLE);
						fl_bg.setVisibility(View.GONE);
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
		//关于productName的ListView的item点击事件
		list_productName.setOnItemClickListener(new OnItemClickListener() {

			@Override
			public void onItemClick(AdapterView<?> parent, View view, int position,
					long id) {
				isIntelligent = false;
				Tab_prod prodList1 = (Tab_prod) adapter.getItem(position);
				// setText fires the TextWatcher, which may show the suggestion list again; the
				// hide calls below must stay after it.
				ed_productName.setText(prodList1.getProd_name());
				hideInput();
				list_productName.setVisibility(View.GONE);
				fl_bg.setVisibility(View.VISIBLE);
				prodBatch(prodList1.getProd_name()); 
				
			}
		});
		
		// Tapping the popup content area closes the keypad window.
		periodView.setOnClickListener(new OnClickListener() {
			@Override
			public void onClick(View arg0) {
				
				if (popupWindow != null) {
					popupWindow.dismiss();
				}
			}
		});
		
		list_intelligentProdName.setOnItemClickListener(new OnItemClickListener() {

			@Override
			public void onItemClick(AdapterView<?> parent, View view,
					int position, long id) {
				// Later lookups in showWindow and prodDetial read intelligentProdName instead of
				// the edit text.
				isIntelligent = true;
				Tab_prodListDetail prodList1 = (Tab_prodListDetail) adapter3.getItem(position);
				intelligentProdName = prodList1.getProd_name();
				list_intelligentProdName.setVisibility(View.GONE);
				fl_bg1.setVisibility(View.VISIBLE);
				prodBatch(intelligentProdName); 
				
			}
		});
	}
	/*
	 * 关于productName的batch弹出窗口----------------------------------------------
	 */
	private void prodBatch(final String prodName) {
		// Looks up the product by name and reads its batch flag; with "2" the batch popup opens
		// and stock is queried only after a batch is picked, otherwise stock is queried at once
		// with an empty batch id.
		ProdDao cProdDao = new ProdDao(LockProdActivity.this);
		final Tab_prod cTab_prod = cProdDao.QueryProName2(prodName);
		
		isUseBatch = cTab_prod.getProd_isUserBathManage(); //是否使用批次管理
		if (isUseBatch.equals("2")) {
			List<Tab_stockBatch> prodList = new ArrayList<Tab_stockBatch>();
			StockBatchDao cStockBatchDao = new StockBatchDao(LockProdActivity.this);
			prodList = cStockBatchDao.Query(prodName);
			periodAdapter = new StockBatchAdapter(LockProdActivity.this, prodList);
			list_unit.setAdapter(periodAdapter);
			hideInput();
			showWindow1();
			// The listener is replaced on each call so it captures this call's product.
			list_unit.setOnItemClickListener(new OnItemClickListener() {

				@Override
				public void onItemClick(AdapterView<?> parent, View view, int position,
						long id) {
					Tab_stockBatch cTab_stockBatch = (Tab_stockBatch) periodAdapter.getItem(position);
					batchString = cTab_stockBatch.getStockbatch_prodBatch(); //商品批次id
					popupWindow1.dismiss();
					hideInput();
					
					Map<String, String> map = new HashMap<String, String>();
					map.put("productId", cTab_prod.getProd_LSN());
					map.put("productBatchId", batchString);
					// The warehouse name is URL encoded because it is sent as a request parameter.
					map.put("warehouse", URLEncoder.encode(MyApplication
							.getInstance().getWharehouse()));
					method = "getStock";
					getServer("http://203.0.113.10:8080/ashx/getGoodNum.ashx", map, "get");
					
					// tv_nowstock and txt_basePrice in this popup are filled by the getStock
					// branch of processSuccessResult.
					showWindow();
				}
			});
			
			
		}
		else{
			hideInput();
			
			Map<String, String> map = new HashMap<String, String>();
			map.put("productId", cTab_prod.getProd_LSN());
			map.put("productBatchId", "");
			map.put("warehouse", URLEncoder.encode(MyApplication
					.getInstance().getWharehouse()));
			method = "getStock";
			getServer("http://203.0.113.10:8080/ashx/getGoodNum.ashx", map, "get");
			
			showWindow();
		}
	}

	/**
	 * One dispatcher for the title bar, the form buttons and every keypad key in periodView.
	 */
	@Override
	public void onClick(View v) {
		switch (v.getId()) {
		
		case R.id.btn_commit: //提交
			totalmoney = ed_totalmoney.getText().toString();
			ProdListDetailDao cProdListDetailDao = new ProdListDetailDao(LockProdActivity.this);
			// Emptiness is checked against the rows stored under receiptLSN, not against
			// detaillist.
			List<Tab_prodListDetail> list = cProdListDetailDao.QueryByLSN(receiptLSN);
			prodListStr = Tab_prodListDetail.getProdStr(list);
			
			// The checker is validated before the product list, so only one toast shows.
			if (txt_checkMan.getText().toString().equals("")) {
				showShortToast("请选择审核人员！");
			} else if (list.isEmpty()) {
				showShortToast("产品列表不能为空！");
			} else {
				serverDatas();
			}
			
			break;
		case R.id.txt_checkMan://查询审核人
			// Request code 1000 must come back as the result code too for onActivityResult to
			// accept the checker.
			Intent intent2 = new Intent(LockProdActivity.this, CheckManActivity.class);
			startActivityForResult(intent2, 1000);
			break;
			
		case R.id.btn_prodName: //打开产品列表
			// Request code 1004 returns a product name that goes through prodBatch, like a search
			// pick.
			Intent intent3 = new Intent(LockProdActivity.this, AaProductCateListActivity.class);
			startActivityForResult(intent3, 1004);
			break;
		case R.id.btn_intelLock://智能选品
			hideInput();
			productName_txt = ed_productName.getText().toString().trim();
			ProdListDetailDao mProdListDetailDao = new ProdListDetailDao(this);
			// Past rows of the current user feed the history pick list; an empty result only shows
			// a toast.
			list3 = mProdListDetailDao.QueryBySaleType(MyApplication.getInstance().userId);
			if (list3.isEmpty()) {
				showShortToast("没有历史记录！");
			}
			else {
				adapter3 = new LockProdListAdapter(inflater, list3);
				list_intelligentProdName.setAdapter(adapter3);
				list_intelligentProdName.setVisibility(View.VISIBLE);
				fl_bg1.setVisibility(View.GONE);
			}
			break;
		case R.id.iv_left:
			finish();
			break;
		case R.id.txt_commit://键盘提交
			// Three checks run in order: empty display, no stock received, and quantity above
			// stock; e.g. stockNum "5" with "7" entered is rejected and the keypad reset.
			if (tv_result.getText().toString().equals("")) {
				showShortToast("请输入正确的数量");
				break;
			}else if (TextUtils.isEmpty(stockNum)) {
				showShortToast("目前库存为空！");
				break;
			}
			else if (Double.parseDouble(tv_result.getText().toString()) > Double.parseDouble(stockNum)) {
				showShortToast("目前库存不够，请重新输入！");
				clear("1");
				break;
			}
			
			// With neither radio checked the base unit is used.
			if (baseUnit.isChecked()) {
				unit = 0;
			}
			else if (helpUnit.isChecked()) {
				unit = 1;
			}
			else if (!baseUnit.isChecked() && !helpUnit.isChecked()) {
				unit = 0;
			}
			if (tv_result.getText().toString().equals("")) {
				showShortToast("请输入正确的数量");
				break;
			}else {
				retStr = tv_result.getText().toString();
				popupWindow.dismiss();
				Tab_prodListDetail pd = new Tab_prodListDetail();
				// The row must be inserted first, because getTotalPrice reads the newest stored
				// row to price it.
				prodDetial(pd);
				getTotalPrice("+",txt_basePrice.getText().toString());
				// Resets the keypad so the next product starts from an empty display.
				clear("0");
			}
			break;
		case R.id.txt_back://返回
			clear("0");
			popupWindow.dismiss();
			break;
		case R.id.txt1://1
			addNum("1");
			isOperator = true;
			break;
		case R.id.txt2://2
			addNum("2");
			isOperator = true;
			break;
		case R.id.txt3://3
			addNum("3");
			isOperator = true;
			break;	
		case R.id.txt_add://+
			if (isOperator) {
				operator = "+";
				getFirstNum();
				isOperator = false;
			}
			break;
		case R.id.txt_mul://*
			if(isOperator){
				// The operand buffer is emptied so the second number starts fresh; getFirstNum
				// clears it as well.
				tempNum = "";
				operator = "*";	
				getFirstNum();
				isOperator = false;
			}
			break;
		case R.id.txt4://4
			addNum("4");
			isOperator = true;
			break;
		case R.id.txt5://5
			addNum("5");
			isOperator = true;
			break;
		case R.id.txt6://6
			addNum("6");
			isOperator = true;
			break;
		case R.id.txt_dit://.
			// Only one decimal point per operand.
			if (tempNum.contains(".")) {
				break;
			}
			addNum(".");
			isOperator = true;
			break;
		case R.id.txt_ok://=
			// = needs a chosen operator and a digit typed after it.
			if (isOperator && !operator.equals("")) {
				getSecNum();
				calculation(operator);
			}
			break;
		case R.id.txt7://7
			addNum("7");
			isOperator = true;
			break;
		case R.id.txt8://8
			addNum("8");
			isOperator = true;
			break;
		case R.id.txt9://9
			addNum("9");
			isOperator = true;
			break;
		case R.id.txt0://0
			// A leading zero is ignored, so operands never start with 0.
			if (!tempNum.equals("")) {
				addNum("0");
				isOperator = true;
			}
			break;
		case R.id.txt_clean://清屏
			clear("0");
			break;
		case R.id.tv_right: //--------------------------------------------------------历史记录
			Intent intent1 = new Intent(LockProdActivity.this,LockDepotHistoryListActivity.class);
			// Passes through the value this screen received in its Intent.
			intent1.putExtra("changeCompany_txt", changeCompany_txt);
			startActivity(intent1);
			break;
		default:
			break;
		}
	}
	/**
	 * Asks whether to print; both answers close this screen, and confirm first starts the print
	 * activity with type "3", the request number, the total and the rows.
	 */
	public void toPrint() {
	
		CustomDialog alertDialog = new CustomDialog.Builder(LockProdActivity.this)
				.setTitle("通知").setMessage("是否打印单据")
				.setPositiveButton("确认", new DialogInterface.OnClickListener() {
					@Override
					public void onClick(DialogInterface dialog, int which) {
						
						Intent inti = new Intent();
						inti.setClass(LockProdActivity.this, PRTSDKApp.class);
						inti.putExtra("type", "3"); //缺货
						inti.putExtra("LSN", receiptLSN);
						inti.putExtra("totalMoney", ed_totalmoney.getText().toString());
						inti.putExtra("list", (Serializable) detaillist);
						startActivity(inti);
							
							dialog.cancel();
							finish();
						}
					}).setNegativeButton("取消", new DialogInterface.OnClickListener() {
						@Override
						public void onClick(DialogInterface dialog, int which) {
							finish();
							dialog.cancel();
						}
					}).create();
			alertDialog.setCanceledOnTouchOutside(false);
			alertDialog.show();
			
	}
	/*
	 * ---------------------------------------------------------------------------------
	 * 服务器交互
	 * ---------------------------------------------------------------------------------
	 */
	private void serverDatas() {
		// The local record is filled here but stored only in processSuccessResult, with the
		// server's success flag.
		cSaleListDao = new SaleListDao(LockProdActivity.this);
		cTab_saleList = new Tab_saleList();
		
		cTab_saleList.setUid(MyApplication.getInstance().getUserId_2());
		cTab_saleList.setSaleList_LSN(receiptLSN);
		cTab_saleList.setSaleList_saleStyle("3");
		cTab_saleList.setSaleList_totalMoney(totalmoney);
		cTab_saleList.setSaleList_checkMan(checkMan);
		cTab_saleList.setSaleList_check(CommonTool.getStringDate(new Date(), "yyyy-MM-dd HH:mm:ss"));
		cTab_saleList.setSaleList_saleMan(MyApplication.getInstance().getName());
		cTab_saleList.setSaleList_saleDate(CommonTool.getStringDate(new Date(), "yyyy-MM-dd HH:mm:ss"));
		cTab_saleList.setSaleList_isReturn("0");	
		cTab_saleList.setSaleList_printState("未打印");
		cTab_saleList.setSaleList_printCount("0");
		
		
		// prodListStr comes from the stored rows, as built by Tab_prodListDetail.getProdStr in
		// onClick.
		Map<String, String> map = new HashMap<String, String>();
		map.put("saleList_LSN", receiptLSN);
		map.put("saleList_saleStyle", "3");
		map.put("saleList_saleMan", MyApplication.getInstance().getName());
		map.put("saleList_saleDate", CommonTool.getStringDate(new Date(), "yyyy-MM-dd HH:mm:ss"));
		map.put("saleList_checkMan", checkMan);
		map.put("saleList_totalMoney", totalmoney);
		map.put("prodListStr", prodListStr);
		// Selects the productStr branch of processSuccessResult.
		method = "productStr";
		getServer("http://203.0.113.10:8080/ashx/ApplyProduct.ashx", map, "upload");
		
	}

	/**
	 * Dispatches on method, the value set just before the matching getServer call; each branch
	 * reads the isSuccess and Msg fields of the JSON reply.
	 */
	@Override
	protected void processSuccessResult(String res) {
		super.processSuccessResult(res);

		if (method.equals("getStock")) {
			JSONObject object = CommonTool.parseFromJson(res);
			String isSuccess = CommonTool.getJsonString(object, "isSuccess");
			String msg = CommonTool.getJsonString(object, "Msg");
			if (isSuccess.equals("true")) {
				
				stockNum = CommonTool.getJsonString(object, "stockNum");
				// An empty count shows stock 0 and leaves the price unchanged; stockNum stays "",
				// so keypad commit stops with the empty-stock toast.
				if (stockNum.equals("")) {
					tv_nowstock.setText("当前库存:0");
				}
				else {
					tv_nowstock.setText("当前库存:" + stockNum);
					txt_basePrice.setText(CommonTool.getJsonString(object, "stockPrice")); //从服务器获取价格
				}
			}
			else {
				showShortToast(msg);
			}
			
		}
		
		if (method.equals("productStr")) {
			JSONObject object = CommonTool.parseFromJson(res);
			String isSuccess = CommonTool.getJsonString(object, "isSuccess");
			String msg = CommonTool.getJsonString(object, "Msg");
			
			// Both outcomes store the request locally, with isSuccess "true" or "false", and then
			// offer printing.
			if (isSuccess.equals("true")) {
				showShortToast(msg);
				cTab_saleList.setIsSuccess("true");
				cSaleListDao.Insert(cTab_saleList);
				toPrint();
			}
			else {
				showShortToast(msg);
				cTab_saleList.setIsSuccess("false");
				cSaleListDao.Insert(cTab_saleList);
				toPrint();
			}
		}
		if (method.equals("uploadStockNum")) {
			JSONObject object = CommonTool.parseFromJson(res);
			String isSuccess = CommonTool.getJsonString(object, "isSuccess");
			String msg = CommonTool.getJsonString(object, "Msg");
			if (isSuccess.equals("true")) {
				showShortToast(msg);
			}
			else {
				showShortToast(msg);
			}
		}
	}
	/**
	 * 回调函数
	 */
	@Override
	protected void onActivityResult(int requestCode, int resultCode, Intent data) {
		super.onActivityResult(requestCode, resultCode, data);
		
		switch (requestCode) {
		case 1000:
			// Child activities return the request code as result code; any other code, e.g. back
			// pressed, leaves the form unchanged.
			if (requestCode == resultCode) {
				checkMan = data.getStringExtra("checkMan");
				txt_checkMan.setText(checkMan);
			}
			break;
		case 1004:
			if (requestCode == resultCode) {
				isIntelligent = false;
				String prodName = data.getStringExtra("prodName");
				// setText fires the search watcher, so the list is hidden after it.
				ed_productName.setText(prodName);
				
				hideInput();
				list_productName.setVisibility(View.GONE);
				fl_bg.setVisibility(View.VISIBLE);
				prodBatch(prodName);
				
			}
			break;
		default:
			break;
		}
				
		
	}
	
	
	/**
	 * Adds the newest row's price × count for "+", or subtracts item_num × item_price for "-",
	 * then shows the total rounded to one decimal.
	 */
	public void getTotalPrice(String operator,String goodsPrice) {
		ProdListDetailDao cProdListDetailDao = new ProdListDetailDao(LockProdActivity.this);

		Tab_prodListDetail cTab_prodListDetail = cProdListDetailDao.QueryByDesc();

		// An empty price makes median 0; the stored row count is still parsed.
		if (!goodsPrice.equals("")) {
			median = Double.parseDouble(txt_basePrice.getText().toString())
					* Double.parseDouble(cTab_prodListDetail.getProd_num());
		} else
			median = 0 * Double.parseDouble(cTab_prodListDetail.getProd_num());
		
		if (operator.equals("+")) {
			total += median;
		} else if (operator.equals("-")) {

			double a = item_num * item_price;
			total -= a;

		}
		// Rounds half up to one decimal: 12.345 becomes round(123.45) = 123, shown as 12.3.
		double res = Math.round(total * 10) / 10.0;

		ed_totalmoney.setText(String.valueOf(res));

	}
	//添加数据
	public void prodDetial(Tab_prodListDetail pd) {
		// Resolves the product, fills price, count, unit and integral for the chosen unit and
		// batch mode, lowers the matching local stock, then stores the row and refreshes the list.
		cProdListDetailDao = new ProdListDetailDao(this);
		String prodname = "";
		
		if (!isIntelligent) {
			prodname = ed_productName.getText().toString().trim();
		}
		else {
			prodname = intelligentProdName;
		}
		StockBatchDao cStockBatchDao = new StockBatchDao(LockProdActivity.this);
		StockDao cStockDao = new StockDao(LockProdActivity.this);
		Tab_stock cTab_stock = new Tab_stock();
		
		cTab_stock = cStockDao.QueryByProdName(prodname); //关于基本单位的库存记录
	
		
		ProdDao pDao = new ProdDao(LockProdActivity.this);
		Tab_prod tp = new Tab_prod();
		tp = pDao.QueryProName2(prodname);
		pd.setProd_Id(String.valueOf(tp.getProd_id()));
		pd.setProd_name(prodname);
		//开启批次管理
		if (isUseBatch.equals("2")) {
			
			// Stock and count come from the batch picked in the popup.
			Tab_stockBatch ltBatch = cStockBatchDao.QueryByBatch(prodname,batchString); //相关产品批次的库存
			double price = Double.parseDouble(txt_basePrice.getText().toString());
			double ratio =Double.parseDouble(tp.getProd_helpMeasUnitRatio());
			double num = Double.parseDouble(tv_result.getText().toString());
			
			double batchNum = Double.parseDouble(ltBatch.getStockbatch_prodCount());

			if (unit == 0) {	
				
				pd.setProd_num(tv_result.getText().toString());
				pd.setProd_price(txt_basePrice.getText().toString());  
				pd.setProd_unit(tp.getProd_baseUnit());
				pd.setProd_integral(tp.getProd_baseMeasUnitIntegral());
				// The batch count becomes its old value minus the entry; 20 − 3 stores "17.0".
				cStockBatchDao.UpdateStockCount(prodname, String.valueOf(batchNum - num));//将库存更改至现有库存
			}
			else {
				// Helper units divide by the ratio and round to one decimal; price 12, ratio 6 and
				// entry 9 give price 2.0 and count round(15)/10 = 1.5.
				double myPrice = price / ratio;
				double myNum =Math.round(num / ratio * 10) / 10.0;
				
				pd.setProd_num(String.valueOf(myNum));
				pd.setProd_price(String.valueOf(Math.round(myPrice * 10) / 10.0));
				
				pd.setProd_unit(tp.getProd_helpUnit());
				pd.setProd_integral(tp.getProd_helpMeasUnitIntegral());
				cStockBatchDao.UpdateStockCount(prodname, String.valueOf(batchNum - myNum));//将库存更改至现有库存
			}
			
			
		}
		else if (isUseBatch.equals("1")){
			
			// Uses the newest batch, whose price feeds the helper-unit price; the base-unit price
			// still comes from the popup.
			Tab_stockBatch ltBatch = cStockBatchDao.QueryByBatchDesc(prodname);
			double price = Double.parseDouble(ltBatch.getStockbatch_batchPrice()); //为相关批次价格
			double ratio =Double.parseDouble(tp.getProd_helpMeasUnitRatio());
			double num = Double.parseDouble(tv_result.getText().toString());
			
			double batchNum = Double.parseDouble(ltBatch.getStockbatch_prodCount());

			if (unit == 0) {	
				
				pd.setProd_num(tv_result.getText().toString());
				pd.setProd_price(txt_basePrice.getText().toString());
				pd.setProd_unit(tp.getProd_baseUnit());
				pd.setProd_integral(tp.getProd_baseMeasUnitIntegral());

				cStockBatchDao.UpdateStockCount(prodname, String.valueOf(batchNum - num));//将库存更改至现有库存
			}
			else {
				double myPrice = price / ratio;
				double myNum =Math.round(num / ratio * 10) / 10.0;

				pd.setProd_num(String.valueOf(myNum));
				pd.setProd_price(String.valueOf(Math.round(myPrice * 10) / 10.0));

				pd.setProd_unit(tp.getProd_helpUnit());
				pd.setProd_integral(tp.getProd_helpMeasUnitIntegral());
				cStockBatchDao.UpdateStockCount(prodname, String.valueOf(batchNum - myNum));//将库存更改至现有库存
			}
		}
		else {
			// Without batches the product's plain stock record is lowered instead.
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
				double ratio =Double.parseDouble(tp.getProd_helpMeasUnitRatio());
				double num = Double.parseDouble(tv_result.getText().toString());
				
				double myPrice = price / ratio;
				double myNum =Math.round(num / ratio * 10) / 10.0;
				
				pd.setProd_num(String.valueOf(myNum));
				pd.setProd_price(String.valueOf(Math.round(myPrice * 10) / 10.0));
				pd.setProd_unit(tp.getProd_helpUnit());
				pd.setProd_integral(tp.getProd_helpMeasUnitIntegral());
				cStockDao.UpdateCount(prodname, String.valueOf(prodnum - myNum));
			}
		}
		
		pd.setProd_num(tv_result.getText().toString());
		// Tied to this request number and to sale type "1".
		pd.setSale_LSN(receiptLSN);
		pd.setSale_type("1");
		pd.setUid(MyApplication.getInstance().getUserId_2());
		cProdListDetailDao.Insert(pd);
		
		// Reloaded from the database so positions match the stored rows.
		detaillist = cProdListDetailDao.QueryByLSN(receiptLSN);
		
		showListView();
	}
	//重新设置适配器
	public void showListView() {
		// A new adapter every time; the long-press handler reads rows through it.
		receiptListAdapter = new SaleReceiptListAdapter(inflater, detaillist);
		lock_listview.setAdapter(receiptListAdapter);
	}
	public void addNum(String str) {
		// Appends to the operand; a leading point is shown as "0.", so ".5" is displayed as "0.5"
		// while tempNum keeps ".5".
		isOver = false;
		tempNum = tempNum + str;
		tv_result.setText(text + tempNum);
		if (tv_result.getText().toString().substring(0,1).equals(".")) {
			tv_result.setText("0" + text + tempNum);
		}
	}
	
	public void getFirstNum(){
		// Stores the first operand and empties display and buffer so the second operand is typed
		// alone.
		friStr = tv_result.getText().toString();
		beforeNum = Float.parseFloat(friStr);
		tv_result.setText(null);
		tempNum="";
	}
	public void getSecNum(){
		// The second operand is the display at the time = is pressed.
		secStr = tv_result.getText().toString();
		lastNum = Float.parseFloat(secStr);
		tv_result.setText(secStr);
	}
	public void calculation(String operator) {
		String  resultStr;
		
		// Any operator other than "+" multiplies; 2.5 × 4 displays "10.0".
		if (operator.equals("+")) {
			ret = beforeNum + lastNum;
			resultStr = Float.toString(ret); 
		}
		else {
			ret = beforeNum * lastNum;
			resultStr = Float.toString(ret); 
		}
		
		retStr = String.valueOf(ret);
		tv_result.setText(resultStr); 
	}
	
	public void clear(String ss) {
		
		// Callers pass "1" after a rejected quantity and "0" otherwise; either way all calculator
		// state and the display are reset.
		if (ss.equals("1")) {
			beforeNum = 0;
			lastNum = 0;
			tempNum = "";
			text = "";
			operator = "";
			tv_result.setText("");
			isOperator = false;
		}else {
			beforeNum = 0;
			lastNum = 0;
			tempNum = "";
			text = "";
			operator = "";
			tv_result.setText("");
			isOperator = false;
		}
	}
	
	public void clean1() {
		// Clears the form fields and the in-memory rows; stored rows are left in the database.
		ed_productName.setText("");
		ed_totalmoney.setText("");
		txt_checkMan.setText("");
		detaillist.clear();
	}
	
	public void getStock(String prodName,String batch) {
		Tab_prod cTab_prod = new Tab_prod();
		ProdDao cProdDao = new ProdDao(LockProdActivity.this);
		cTab_prod = cProdDao.QueryProName2(prodName);
		// Builds the conversion label; base "box", ratio "12" and helper "bottle" show
		// "换算比率:1box=12bottle".
		txt_ratio.setText("换算比率:1" + cTab_prod.getProd_baseUnit() + "=" + cTab_prod.getProd_helpMeasUnitRatio() + 
				cTab_prod.getProd_helpUnit());
		txt_unit.setText("基本单位:" + cTab_prod.getProd_baseUnit());
		
		if (isUseBatch.equals("2")) {
			Tab_stockBatch cTab_stockBatch = new Tab_stockBatch();
			StockBatchDao cStockBatchDao = new StockBatchDao(LockProdActivity.this);
			cTab_stockBatch = cStockBatchDao.QueryByBatch(prodName, batch);
			cTab_stockBatch.getStockbatch_prodCount();
		}
		else {
			Tab_stock cTab_stock = new Tab_stock();
			StockDao cStockDao = new StockDao(LockProdActivity.this);
			cTab_stock = cStockDao.QueryByProdName(ed_productName.getText().toString());
			cTab_stock.getStock_prodCount();
		}
	}
	/**
	 * 显示批次选择窗口
	 */
	private void showWindow1() {
		// Created once and reused; the anchor view only provides the window token, and the window
		// is centered full screen.
		if (popupWindow1 == null) {
			popupWindow1 = new PopupWindow(periodView1, LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT);
		}
		popupWindow1.setFocusable(true);
		popupWindow1.setOutsideTouchable(true);
		popupWindow1.setBackgroundDrawable(new ColorDrawable(
				getResources().getColor(R.color.alpha_dark)));
		popupWindow1.showAtLocation(txt_checkMan, Gravity.CENTER, 0, 0);
	}
	private void showWindow() {
		// Same reuse pattern as the batch window; the base-unit radio is checked again on each
		// opening.
		if (popupWindow == null) {
			popupWindow = new PopupWindow(periodView, LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT);
		}
		popupWindow.setFocusable(true);
		popupWindow.setOutsideTouchable(true);
		popupWindow.setBackgroundDrawable(new ColorDrawable(
				getResources().getColor(R.color.alpha_dark)));
		popupWindow.showAtLocation(tv_result, Gravity.CENTER, 0, 0);
		baseUnit.setChecked(true);
		
		String prodname ="";
		
		if (!isIntelligent) {
			prodname = ed_productName.getText().toString().trim();
		}
		else {
			prodname = intelligentProdName;
		}
		// Refreshes the ratio and unit labels for the product now being entered.
		getStock(prodname,batchString);
	}
	
}
