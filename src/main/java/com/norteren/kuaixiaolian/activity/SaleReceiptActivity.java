/*
 * Builds one sales receipt for the customer passed in the starting intent. A product is picked by
 * typing a filter over local products, from the category screen, or from the customer's past
 * receipt lines. prodBatch then asks the server for its stock and price and opens a popup keypad
 * with a small two-operand calculator. Committing the keypad merges or inserts a detail row under
 * receiptLSN, lowers local stock or batch counts, refreshes the line list and adds the entry's
 * value to the running total. Long-press removes a line, and the title-bar submit posts the
 * receipt. The shared method field tells processSuccessResult which reply it is handling.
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
import com.norteren.kuaixiaolian.modle.ProductBatch;
import com.norteren.kuaixiaolian.modle.Tab_customer;
import com.norteren.kuaixiaolian.modle.Tab_prod;
import com.norteren.kuaixiaolian.modle.Tab_prodListDetail;
import com.norteren.kuaixiaolian.modle.Tab_saleList;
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

//销售开单页面（重点内容！！）
public class SaleReceiptActivity extends BaseActivity implements View.OnClickListener
{
	private EditText ed_productName,ed_totalmoney;
	private TextView txt_checkMan,txt_arrearsMoney;
	private EditText ed_advance;
	private Button btn_saleReceipt;
	/**
	 * Adapter over the current filter matches; the filter list's item click reads from it, so it
	 * must be the adapter that list is showing.
	 */
	private SaleReceiptAdapter adapter1;
	
	private ListView lv_saleReceipt,list_productName,list_intelligentProdName;//列表
	/**
	 * Past detail rows for the typed company name, shown in the history list when the bottom
	 * button is pressed.
	 */
	private List<Tab_prodListDetail> list3;
	
	private SaleReceiptListAdapter receiptListAdapter;
	private LayoutInflater inflater;
	/**
	 * receiptLSN is set once in initView from CommonTool.getNowDate and groups every detail row of
	 * this receipt in the local table; submit and list reloads query by it.
	 */
	private String receiptLSN,companyName_txt,totalmoney_txt,checkMan,prodListStr;//开单流水号
	
	/**
	 * Rows of this receipt currently shown; reloaded from the table after each keypad commit, and
	 * the delete handler removes from it by list position.
	 */
	private List<Tab_prodListDetail> list;
	private ProdListDetailDao cProdListDetailDao;
	private Tab_prodListDetail cTab_prodListDetail;
	/**
	 * total is the unrounded running sum of line values; median is the last computed line value;
	 * item_num and item_price hold the removed line's quantity and price for the subtraction
	 * branch of getTotalPrice.
	 */
	private double total,median,item_num,item_price;
	private EditText ed_companyName;
	private SaleListDao cSaleListDao;
	/**
	 * Adapter over list3; the history list's item click reads from it.
	 */
	private LockProdListAdapter adapter3;

	private Tab_saleList cTab_saleList;

	/**
	 * Product name taken from a history row; prodDetial and showWindow use it instead of the text
	 * field while isIntelligent is true.
	 */
	private String changeCompany_txt,intelligentProdName;
	
	private ImageView btn_prodName;//选择本地产品名称列表选择
		
	private FrameLayout fl_bg,fl_bg1;//背景
	
	/**
	 * periodView holds the keypad, unit radio buttons, price, ratio and stock labels; periodView1
	 * holds the batch list. Neither is attached to the layout: each is shown inside its own
	 * PopupWindow.
	 */
	private View periodView,periodView1;//单位 
	private RadioGroup rGroup;
	private RadioButton baseUnit,helpUnit;
	private TextView txt_unit,txt_basePrice,tv_result;
	
	private TextView tv_nowstock;//当前库存
	
	private PopupWindow popupWindow,popupWindow1;
	
	private TextView txt0,txt1,txt2,txt3,txt4,txt5,txt6,txt7,txt8,txt9,txt_add,txt_clean,txt_ratio,txt_mul,txt_commit,txt_back,txt_dit,txt_ok;
	private boolean isOver = false;
	private boolean isOperator=false;	// 是否已输入数字，可按运算符号
	private String text = "";
	/**
	 * Characters typed since the last operator or reset; the dot key checks it so one operand gets
	 * at most one decimal point.
	 */
	private String tempNum = "";
	
	private String friStr = "";// 第一个运算数，用于 显示第一个数 + 号
	private String secStr = "";// 第二个运算数 用号 显示第二个数
	private float beforeNum = 0;// 记录第一次输入数前运算的数
	private float lastNum = 0;// 记录第二次输入数前运算的数
	private float ret = 0;// 结果的临时变量
	private String retStr = "";// 正式结果
	private Tab_prodListDetail addedDetail;// 刚加入的产品：单价和本次数量
	private String operator = "";// 运算符号
	/**
	 * 0 for the base unit, 1 for the help unit, read from the radio buttons at keypad commit;
	 * prodDetial converts quantities and prices when it is not 0.
	 */
	private int unit=0;
	/**
	 * Stock reported by the server for the chosen product. prodBatch resets it to null, so the
	 * commit key refuses a quantity until processSuccessResult stores a new getStock reply.
	 */
	private String stockNum;
	private List<ProductBatch> list2 = null;
	private StockBatchAdapter periodAdapter;
	private ListView list_unit;
	private List<Tab_stockBatch> batchList = null;
	/**
	 * Batch picked in the batch popup; getStock and prodDetial use it to find the batch row when
	 * the product's batch mode is "2".
	 */
	private String batchString;
	private int prodId = 0;
	private CheckBox ckb_baseUnit;
	/**
	 * Product's batch-management flag: "2" asks the user for a batch, "1" uses the row from
	 * QueryByBatchDesc, and any other value uses the plain stock table.
	 */
	private String isUseBatch;
	/**
	 * True when the product came from the history list, false when it came from the filter list or
	 * the category screen.
	 */
	private boolean isIntelligent=false;

	@Override
	protected void initView() {
		super.initView();
		// The layout must be set before any findViewById and before initTitle, which supplies
		// tv_title, iv_left and tv_right.
		setContentView(R.layout.activity_salereceipt);
		inflater=LayoutInflater.from(this);
		initTitle();
		tv_title.setText("销售开单");
		iv_left.setVisibility(View.VISIBLE);
		iv_left.setOnClickListener(this);
		tv_right.setVisibility(View.VISIBLE);
		tv_right.setOnClickListener(this);
		tv_right.setText("提  交");
		tv_right.setPadding(10, 10, 10, 10);
		tv_right.setBackgroundResource(R.drawable.kaidan_bg);
		ed_companyName=(EditText) findViewById(R.id.ed_companyName);
		ed_productName=(EditText) findViewById(R.id.ed_productName);
		ed_totalmoney=(EditText) findViewById(R.id.ed_totalmoney);
		txt_checkMan=(TextView) findViewById(R.id.txt_checkMan);
		txt_checkMan.setOnClickListener(this);
		txt_arrearsMoney=(TextView) findViewById(R.id.tv_arrearsMoney);
		// Customer name handed in by the caller; initData also uses it to look up the customer's
		// arrears.
		changeCompany_txt=getIntent().getStringExtra("changeCompany_txt");
		ed_companyName.setText(changeCompany_txt);
		ed_advance=(EditText) findViewById(R.id.ed_advance);
		btn_saleReceipt=(Button) findViewById(R.id.btn_saleReceipt);
		btn_saleReceipt.setOnClickListener(this);
		lv_saleReceipt=(ListView) findViewById(R.id.lv_saleReceipt);
		list_productName=(ListView) findViewById(R.id.list_productName);
		list_productName.setVisibility(View.GONE);
		fl_bg=(FrameLayout) findViewById(R.id.fl_bg);
		fl_bg.setVisibility(View.VISIBLE);
		// The keypad view is inflated detached and only reaches the screen through showWindow. Its
		// keys all route to this activity's onClick.
		periodView=LayoutInflater.from(this).inflate(R.layout.period_list, null);
		rGroup=(RadioGroup) periodView.findViewById(R.id.period_rGroup);
		baseUnit=(RadioButton) periodView.findViewById(R.id.period_baseunit);
		baseUnit.setChecked(true);
		helpUnit=(RadioButton) periodView.findViewById(R.id.period_helpunit);
		ckb_baseUnit=(CheckBox) periodView.findViewById(R.id.ckb_baseUnit);
		ckb_baseUnit.setChecked(true);
		txt_unit=(TextView) periodView.findViewById(R.id.txt_unit);
		txt_basePrice=(TextView) periodView.findViewById(R.id.txt_basePrice);
		
		tv_result=(TextView) periodView.findViewById(R.id.tv_result);
		txt0=(TextView) periodView.findViewById(R.id.txt0);
		txt1=(TextView) periodView.findViewById(R.id.txt1);
		txt2=(TextView) periodView.findViewById(R.id.txt2);
		txt3=(TextView) periodView.findViewById(R.id.txt3);
		txt4=(TextView) periodView.findViewById(R.id.txt4);
		txt5=(TextView) periodView.findViewById(R.id.txt5);
		txt6=(TextView) periodView.findViewById(R.id.txt6);
		txt7=(TextView) periodView.findViewById(R.id.txt7);
		txt8=(TextView) periodView.findViewById(R.id.txt8);
		txt9=(TextView) periodView.findViewById(R.id.txt9);
		txt_add=(TextView) periodView.findViewById(R.id.txt_add);
		txt_clean=(TextView) periodView.findViewById(R.id.txt_clean);
		txt_ratio=(TextView) periodView.findViewById(R.id.txt_ratio);
		txt_mul=(TextView) periodView.findViewById(R.id.txt_mul);
		txt_commit=(TextView) periodView.findViewById(R.id.txt_commit);
		txt_back=(TextView) periodView.findViewById(R.id.txt_back);
		txt_dit=(TextView) periodView.findViewById(R.id.txt_dit);
		txt_ok=(TextView) periodView.findViewById(R.id.txt_ok);
		tv_nowstock=(TextView) periodView.findViewById(R.id.period_nowstock);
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
		// Fixed for the life of the activity, so every line added on this screen belongs to the
		// same receipt.
		receiptLSN=CommonTool.getNowDate();
		periodView1=LayoutInflater.from(this).inflate(R.layout.unit_list, null);
		list_unit=(ListView) periodView1.findViewById(R.id.list_unit);
		list_intelligentProdName=(ListView) findViewById(R.id.list_intelligentProdName);
		list_intelligentProdName.setVisibility(View.GONE);
		fl_bg1=(FrameLayout) findViewById(R.id.fl_bg1);
		fl_bg1.setVisibility(View.VISIBLE);
		btn_prodName=(ImageView) findViewById(R.id.btn_prodName);
		btn_prodName.setOnClickListener(this);
	}

	@Override
	protected void initData() {
		Tab_customer cTab_customer=new Tab_customer();
		CustomerDao cCustomerDao=new CustomerDao(this);
		cTab_customer=cCustomerDao.QueryByName(changeCompany_txt);	
		if (cTab_customer.getCustomer_invoice()==null) {
			txt_arrearsMoney.setText("0.0");
		}else {
			txt_arrearsMoney.setText(cTab_customer.getCustomer_invoice()); //欠款
		}
		
		
		//本地产品名称模糊查询
		ed_productName.addTextChangedListener(new TextWatcher() {			
			@Override
			public void onTextChanged(CharSequence s, int start, int before, int count) {
				// Every keystroke reloads all products of the current user and keeps those whose
				// name followed by code contains the text. For example, name "Tea" with code "A01"
				// gives "TeaA01", which matches the typed "aA0". No match, or an empty field,
				// hides the list and shows the background frame again.
				if (!TextUtils.isEmpty(ed_productName.getText().toString())) {
					List<Tab_prod> prodList1=new ArrayList<Tab_prod>();
					ProdDao cProdDao=new ProdDao(SaleReceiptActivity.this);
					List<Tab_prod> prodList=cProdDao.Query(MyApplication.getInstance().getUserId_2());
					if (prodList.isEmpty()) {
						list_productName.setVisibility(View.GONE);
					}else {
						for (int i = 0; i < prodList.size(); i++) {
							//匹配包含 ed_productName中的数语句
							String str=prodList.get(i).getProd_name()+prodList.get(i).getProd_code();//产品名称+编码
							String str1=ed_productName.getText().toString();
							if (str.contains(str1)) {
								prodList1.add(prodList.get(i));
							}
						}
					}
					if(prodList1.isEmpty())
					{
						list_productName.setVisibility(View.GONE);
						fl_bg.setVisibility(View.VISIBLE);
					}
					else
					{
						adapter1=new SaleReceiptAdapter(inflater, prodList1);
						list_productName.setAdapter(adapter1);
						list_productName.setVisibility(View.VISIBLE);
						fl_bg.setVisibility(View.GONE);
					}
				}else {
					list_productName.setVisibility(View.GONE);
					fl_bg.setVisibility(View.VISIBLE);
				}
			}			
			@Override
			public void beforeTextChanged(CharSequence s, int start, int count, int after) {			
			}			
			@Override
			public void afterTextChanged(Editable s) {
			}
		});
		
		list_productName.setOnItemClickListener(new AdapterView.OnItemClickListener() {

			@Override
			public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
				// The name must come from the text field in prodDetial and showWindow.
				isIntelligent=false;
				Tab_prod prodList1=(Tab_prod) adapter1.getItem(position);
				final String prodName=prodList1.getProd_name();
				ed_productName.setText(prodName);
				hideInput();
				// setText on the field fires the filter watcher, which shows the match list again,
				// so hiding it must come after setText.
				list_productName.setVisibility(View.GONE);
				fl_bg.setVisibility(View.VISIBLE);
				prodBatch(prodName);
			} 	
		});
			

		lv_saleReceipt.setOnItemLongClickListener(new AdapterView.OnItemLongClickListener() {

			@Override
			public boolean onItemLongClick(AdapterView<?> parent, View view, final int position, long id) {
				// The row is kept in a field because the dialog's button handler runs later.
				cTab_prodListDetail=(Tab_prodListDetail) receiptListAdapter.getItem(position);
				CustomDialog alertDialog = new CustomDialog.Builder(SaleReceiptActivity.this)
				.setTitle("注意")
				.setMessage("是否删除本条数据")
				.setPositiveButton("确认", new DialogInterface.OnClickListener() {  
		                 @Override  
		                 public void onClick(DialogInterface dialog, int which) {
		                	 //提交服务器，库存增加数少了
		                	 Map values=new HashMap<String, String>();
		                	 // Sends the row's product id and quantity. processSuccessResult has
		                	 // no branch for the method name "DeleteStockNum", so the reply does
		                	 // not change the screen.
		                	 values.put("productId", cTab_prodListDetail.getProd_Id());
		                	 values.put("productNum",cTab_prodListDetail.getProd_num());
		                	 method="DeleteStockNum";
		                	 getServer("http://203.0.113.10:8080/ashx/deleteStockNum.ashx", values, "upload");
		                	 //删除销售信息表
		                	 receiptListAdapter=new SaleReceiptListAdapter(inflater, list);
		                	 Tab_prodListDetail cTab_saleList=(Tab_prodListDetail) receiptListAdapter.getItem(position);
		                	 // item_num and item_price must be set before getTotalPrice("-"),
		                	 // which subtracts their product; a blank price counts as 0. For
		                	 // example, a row of 3 at 2.5 lowers the total by 7.5.
		                	 item_num=Double.parseDouble(cTab_saleList.getProd_num());
		                	 String price=cTab_saleList.getProd_price();
		                	 if (price.equals("")||price==null||price.length()==0) {
		                		 item_price=0;
							}else {
								item_price=Double.parseDouble(price);
							}
		                	 // The "-" branch still loads the newest detail row through
		                	 // QueryByDesc for median, but only item_num × item_price changes the
		                	 // total.
		                	 getTotalPrice("-", txt_basePrice.getText().toString());
		                	 // The adapter wraps the same list, so removing the item and resetting
		                	 // the adapter drops the row from the screen.
		                	 list.remove(position);
		         			 lv_saleReceipt.setAdapter(receiptListAdapter);
		         			 receiptListAdapter.notifyDataSetChanged();
		         			ProdListDetailDao pDetailDao=new ProdListDetailDao(SaleReceiptActivity.this);
		         			pDetailDao.deleteById(cTab_saleList.getId());
		         			restoreStock(cTab_saleList, 1);
		                     dialog.cancel();  
		                 }  
		             })  
		             .setNegativeButton("取消", new DialogInterface.OnClickListener() {  
		                 @Override  
		                 public void onClick(DialogInterface dialog, int which) {  
		                     dialog.cancel();  
		                 }  
		             }).create();             //创建对话框对象  
				// The dialog stays until one of its two buttons is pressed.
				alertDialog.setCanceledOnTouchOutside(false);
		         alertDialog.show();    
				return true;
			}
		});
		
		list_intelligentProdName.setOnItemClickListener(new AdapterView.OnItemClickListener() {
			@Override
			public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
				// Marks the history source, so the name comes from the history row and not from
				// the product field.
				isIntelligent=true;
				Tab_prodListDetail prodList1=(Tab_prodListDetail) adapter3.getItem(position);
				intelligentProdName=prodList1.getProd_name();
				list_intelligentProdName.setVisibility(View.GONE);
				fl_bg1.setVisibility(View.VISIBLE);
				prodBatch(intelligentProdName);
			} 
			
		});
	}
	/**
	 * stockNum is cleared first so an old stock figure cannot pass the commit check for a new
	 * product. The product is looked up by name to read its batch flag. With flag "2" the batch
	 * popup opens, and the stock request and keypad follow only once a batch is tapped. Any other
	 * flag requests stock with an empty batch id and opens the keypad at once.
	 */
	private void prodBatch(String pName) {
		stockNum=null;
		//判断是否开启详细批次的管理
		final ProdDao cProdDao=new ProdDao(this);
		final Tab_prod cTab_prod=cProdDao.QueryProName2(pName);
		isUseBatch=cTab_prod.getProd_isUserBathManage();
		if (isUseBatch.equals("2")) {
			List<Tab_stockBatch> list2s=new ArrayList<Tab_stockBatch>();
			StockBatchDao cStockBatchDao=new StockBatchDao(SaleReceiptActivity.this);
			List<Tab_stockBatch> prodList=cStockBatchDao.Query(pName);
			periodAdapter=new StockBatchAdapter(SaleReceiptActivity.this, prodList);
			list_unit.setAdapter(periodAdapter);
			hideInput();
			showWindow1();
			// The listener is replaced on each call, so the tap acts on the product looked up in
			// that call.
			list_unit.setOnItemClickListener(new AdapterView.OnItemClickListener() {
				@Override
				public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
					Tab_stockBatch cTab_stockBatch=(Tab_stockBatch) periodAdapter.getItem(position);
					batchString=cTab_stockBatch.getStockbatch_prodBatch();
					popupWindow1.dismiss();
					hideInput();
					Map values=new HashMap<String, String>();
					values.put("productId", cTab_prod.getProd_LSN());
					values.put("productBatchId", batchString);
					// Customer and warehouse names are URL-encoded; the product is identified by
					// its LSN, not its row id.
					values.put("customerName", URLEncoder.encode(ed_companyName.getText().toString()));
					values.put("warehouse", URLEncoder.encode(MyApplication.getInstance().getWharehouse()));
					// method must be set before getServer so processSuccessResult routes the reply
					// to the getStock branch.
					method="getStock";
					getServer("http://203.0.113.10:8080/ashx/getStockNum.ashx", values, "get");
					showWindow();
				}
			});
		}else {
			hideInput();
			Map values=new HashMap<String, String>();
			values.put("productId", cTab_prod.getProd_LSN());
			values.put("productBatchId", "");
			values.put("customerName", URLEncoder.encode(ed_companyName.getText().toString()));
			values.put("warehouse", URLEncoder.encode(MyApplication.getInstance().getWharehouse()));
			method="getStock";
			getServer("http://203.0.113.10:8080/ashx/getStockNum.ashx", values, "get");
			//没开启时 直接走下一步
			showWindow();
		}
		
	}

	@Override
	public void onClick(View v) {
		switch(v.getId()){
			case R.id.iv_left:
				finish();
				break;
			case R.id.txt_checkMan://核查人 
				Intent in=new Intent(SaleReceiptActivity.this,CheckManActivity.class);
				startActivityForResult(in, 1000);
				break;
			case R.id.btn_prodName://选择本地产品名称列表
				Intent intent3=new Intent(SaleReceiptActivity.this,AaProductCateListActivity.class);
				startActivityForResult(intent3, 1004);
				break;
			// Loads the past detail rows stored for the typed company name into the history list;
			// with none it only shows a toast.
			case R.id.btn_saleReceipt://单品产品名称列表
				hideInput();
				companyName_txt=ed_companyName.getText().toString();
				ProdListDetailDao mProdListDetailDao=new ProdListDetailDao(this);
				list3=mProdListDetailDao.QueryByName(companyName_txt);
				if (list3.isEmpty()) {
					showShortToast("没有历史记录！");
				}
				else {
					adapter3=new LockProdListAdapter(inflater, list3);
					list_intelligentProdName.setAdapter(adapter3);
					list_intelligentProdName.setVisibility(View.VISIBLE);
					fl_bg1.setVisibility(View.GONE);
				}
				break;
			// Checks in order: a quantity is entered, a stock figure has arrived, and the entry
			// does not exceed it. With stock "10" and entry "12" it shows a toast and clears the
			// keypad. The raw entry is compared with stockNum whichever unit is selected.
			case R.id.txt_commit://计算器的提交键
				if (tv_result.getText().toString().equals("")) {
					showShortToast("请输入正确的数量");
				}
				else {
					if (stockNum==null||stockNum.equals("")) {
						showShortToast("目前库存为空！");
					}
					else {
						if (Double.parseDouble(tv_result.getText().toString())>Double.parseDouble(stockNum)) {
							showShortToast("目前库存不够，请重新输入！");
							clear("1");
						}
						else {
							// With neither radio button checked the base unit (0) is used.
							if (baseUnit.isChecked()) {
								unit=0;
							}
							else if (helpUnit.isChecked()) {
								unit=1;
							}else if (!baseUnit.isChecked()&&!helpUnit.isChecked()) {
								unit=0;
							}
							if (tv_result.getText().toString().equals("")) {
								showShortToast("请输入产品数量");
							}
							else {
								retStr = tv_result.getText().toString();
								// prodDetial and getTotalPrice both read tv_result, so clear("0"),
								// which empties it, must stay after them.
								popupWindow.dismiss();
								final Tab_prodListDetail pd =new Tab_prodListDetail();
								// Fills pd and stores it in addedDetail, which the "+" branch of
								// getTotalPrice reads on the next line.
								prodDetial(pd);
								//获取合计金额的值，在每次进商品时调用
								getTotalPrice("+",txt_basePrice.getText().toString());
								
								clear("0");
							}
						}
					}	
				}
				break;
			case R.id.txt1:
				addNum("1");
				// A digit enables the operator keys; each operator key then disables them until
				// another digit is typed.
				isOperator=true;
				break;
			case R.id.txt_add:
				// getFirstNum parses the display into beforeNum, so the isOperator guard keeps it
				// from parsing an empty display.
				if (isOperator) {
					operator = "+";
					getFirstNum();
					isOperator=false;
				}
				break;
				
			case R.id.txt_back:
				clear("0");
				break;
			case R.id.txt_mul:
				if (isOperator) {
					tempNum = "";
					operator = "*";
					getFirstNum();
					isOperator=false;
				}				
				break;
			case R.id.txt2:
				addNum("2");
				isOperator=true;
				break;
			case R.id.txt3:
				addNum("3");
				isOperator=true;
				break;
			case R.id.txt4:
				addNum("4");
				isOperator=true;
				break;
			case R.id.txt_dit:
				// A second decimal point in the same operand is ignored.
				if (tempNum.contains(".")) {
					break;
				}
				addNum(".");
				isOperator=true;
				break;
			case R.id.txt_ok:
				// With digits typed since the operator, the display becomes the second operand and
				// the result replaces it. For example, 3 + 4 = gives beforeNum 3, lastNum 4 and
				// the display "7.0". Without new digits only the pending digits are dropped.
				if (isOperator) {
					getSecNum();
					calculation(operator);
				} else {
					tempNum = "";
				}
				
				break;
			case R.id.txt5:
				addNum("5");
				isOperator=true;
				break;
			case R.id.txt6:
				addNum("6");
				isOperator=true;
				break;
			case R.id.txt7:
				addNum("7");
				isOperator=true;
				break;
			case R.id.txt8:
				addNum("8");
				isOperator=true;
				break;
			case R.id.txt9:
				addNum("9");
				isOperator=true;
				break;
			case R.id.txt0:
				// A leading zero is ignored; a value such as 0.5 is entered as ".5", and addNum
				// shows it with a leading "0".
				if(!tempNum.equals(""))//第一位不能输入0
				{
					addNum("0");	
					isOperator=true;
				}
				break;
			case R.id.txt_clean:
				// Resets the calculator and closes the keypad without adding a line.
				clear("0");
				popupWindow.dismiss();
				break;
			case R.id.tv_right:
				companyName_txt=ed_companyName.getText().toString();
				totalmoney_txt=ed_totalmoney.getText().toString();
				checkMan=txt_checkMan.getText().toString();
				//查找以receiptLSN为条件的数据库列表，拼成字符串传给服务器
				cProdListDetailDao=new ProdListDetailDao(this);
				// Every detail row saved under this receipt's LSN is serialized by getProdStr into
				// the string sent to the server.
				List<Tab_prodListDetail> list=cProdListDetailDao.QueryByLSN(receiptLSN);
				Tab_prodListDetail st=new Tab_prodListDetail();
				prodListStr=st.getProdStr(list);
				// Checked in order: company name, total, then at least one stored row. Only when
				// all pass does serverDatas send the receipt.
				if (companyName_txt.equals("")) {
					showShortToast("公司名称不能为空！");
				}else if (totalmoney_txt.equals("")) {
					showShortToast("总价不能为空！");
				}else if (list.isEmpty()) {
					showShortToast("请选择产品！");
				}
				else {
					serverDatas();
				}
				break;
		}	
	}
	public void getTotalPrice(String operator,String goodsPrice)
	{
		Tab_prodListDetail cTab_prodListDetail=new Tab_prodListDetail();
		ProdListDetailDao cProdListDetailDao=new ProdListDetailDao(SaleReceiptActivity.this);
		cTab_prodListDetail=operator.equals("+") ? addedDetail : cProdListDetailDao.QueryByDesc();
		double price;
		if (!goodsPrice.equals("")) {
			price=Double.parseDouble(cTab_prodListDetail.getProd_price());
		}else {
			price=0.0;
		}
		
		double count=Double.parseDouble(cTab_prodListDetail.getProd_num());
		median=price*count;
		if (operator.equals("+")) {
			total+=median;
		}else if (operator.equals("-")) {
			double a=item_num*item_price;
			total-=a;
		}
		double res=Math.round(total*10)/10.0;
		ed_totalmoney.setText(String.valueOf(res));
	}
	

	private void serverDatas()
	{
		//存进本地数据库
		cSaleListDao=new SaleListDao(this);
		cTab_saleList=new Tab_saleList();
		cTab_saleList.setUid(MyApplication.getInstance().getUserId_2());
		cTab_saleList.setSaleList_LSN(receiptLSN);
		cTab_saleList.setSaleList_totalMoney(totalmoney_txt);
		cTab_saleList.setSaleList_checkMan(checkMan);
		cTab_saleList.setSaleList_check(CommonTool.getStringDate(new Date(), "yyyy-MM-dd HH:mm:ss"));
		cTab_saleList.setSaleList_saleMan(MyApplication.getInstance().getName());
		cTab_saleList.setSaleList_saleDate(CommonTool.getStringDate(new Date(), "yyyy-MM-dd HH:mm:ss"));
		cTab_saleList.setSaleList_arrearsMoney(txt_arrearsMoney.getText().toString());
		// A blank advance field is stored as "0.0".
		if (ed_advance.getText().toString().trim().equals("")) {
			cTab_saleList.setSaleList_advance("0.0");
		}else {
			cTab_saleList.setSaleList_advance(ed_advance.getText().toString().trim());
		}
		cTab_saleList.setSaleList_isReturn("0");
		cTab_saleList.setSaleList_printState("未打印");
		cTab_saleList.setSaleList_printCount("0");
		cTab_saleList.setSaleList_totalMoney(ed_totalmoney.getText().toString());
		cTab_saleList.setSaleList_companyName(ed_companyName.getText().toString());
		cTab_saleList.setSaleList_inspState("false");
		
		Map values=new HashMap<String, String>();
		values.put("saleList_LSN", receiptLSN);
		values.put("saleList_saleStyle", "0");
		values.put("saleList_saleMan", MyApplication.getInstance().getName());
		values.put("saleList_companyName", companyName_txt);
		values.put("saleList_checkMan", checkMan);
		values.put("saleList_check", CommonTool.getStringDate(new Date(), "yyyy-MM-dd HH:mm:ss"));
		values.put("saleList_saleDate", CommonTool.getStringDate(new Date(), "yyyy-MM-dd HH:mm:ss"));
		values.put("saleList_arrearsMoney", totalmoney_txt);
		values.put("prodListStr", prodListStr);
		values.put("wareHouse", URLEncoder.encode(MyApplication.getInstance().getWharehouse()));
		method="productStr";
		getServer("http://203.0.113.10:8080/ashx/SaleReceipt.ashx", values, "upload");
	}
	
	@Override
	protected void processSuccessResult(String res) {
		super.processSuccessResult(res);
		if (method.equals("getStock")) {
			JSONObject object=CommonTool.parseFromJson(res);
			String isSuccess=CommonTool.getJsonString(object, "isSuccess");
			String msg=CommonTool.getJsonString(object, "Msg");
			if(isSuccess.equals("true")){
				stockNum=CommonTool.getJsonString(object, "stockNum");
				if(stockNum.equals("")||stockNum==null)
				{
					tv_nowstock.setText("当前库存:"+0);
				}
				else{
					tv_nowstock.setText("当前库存:"+stockNum);
					txt_basePrice.setText(CommonTool.getJsonString(object, "stockPrice"));
				}
			}
			else {
				showShortToast(msg);
			}
		}
		//============服务器返回提交数据操作================
		if (method.equals("productStr")) {
			JSONObject object=CommonTool.parseFromJson(res);
			String isSuccess=CommonTool.getJsonString(object, "isSuccess");
			String msg=CommonTool.getJsonString(object, "Msg");
			if (isSuccess.equals("true")) {
				showShortToast(msg);
				cTab_saleList.setIsSuccess("true");
				cSaleListDao.Insert(cTab_saleList);
				finish();
			}
			//如果服务器给的值是false的话，本地也插入信息，只是标志位为false
			else {
				cTab_saleList.setIsSuccess("false");
				cSaleListDao.Insert(cTab_saleList);
				showShortToast(msg);
				finish();
			}
		}
		if (method.equals("uploadStockNum")) {
			JSONObject object=CommonTool.parseFromJson(res);
			String isSuccess=CommonTool.getJsonString(object, "isSuccess");
			String msg=CommonTool.getJsonString(object, "Msg");
			if(isSuccess.equals("true")){
				showShortToast(msg);
			}
			else {
				showShortToast(msg);
			}
		}
	}
	@Override
	protected void onActivityResult(int requestCode, int resultCode, Intent data) {
		super.onActivityResult(requestCode, resultCode, data);
		switch(requestCode){
		case 1000:
			if(requestCode==resultCode){
				String checkMan=data.getStringExtra("checkMan");
				txt_checkMan.setText(checkMan);
			}
			break;
		case 1004:
			if(requestCode==resultCode) {
				isIntelligent=false;
				String prodName=data.getStringExtra("prodName");
				ed_productName.setText(prodName);
				hideInput();
				list_productName.setVisibility(View.GONE);
				fl_bg.setVisibility(View.VISIBLE);
				prodBatch(prodName);
			}	
			break;
		}	
	}
	/**
	 * Appends to the current operand and redraws the display. A display that starts with "." gets
	 * a leading "0": typing "." then "5" shows "0.5" while tempNum holds ".5".
	 */
	public void addNum(String str){
		isOver=false;
		tempNum += str;
		tv_result.setText(text + tempNum);
		if (tv_result.getText().toString().substring(0, 1).equals(".")) {
			tv_result.setText("0" + text + tempNum);
		}
	}
	
	/**
	 * 得到第一个数 运算符号之前的数字 并清空tempNum
	 */
	public void getFirstNum() {
		friStr = tv_result.getText().toString();
		beforeNum = Float.parseFloat(friStr);
		tv_result.setText(null);
		tempNum = "";
	}	
	/**
	 * An empty display counts as 0. With no operator chosen, calculation then simply shows this
	 * value as a float, so "12" becomes "12.0".
	 */
	public void getSecNum(){
		secStr = tv_result.getText().toString();
		lastNum = secStr.equals("") ? 0 : Float.parseFloat(secStr);
		tv_result.setText(secStr);
	}
	
	public void calculation( String operator) 
	{
		String s;
		if (operator.equals("+")) {
			ret = beforeNum + lastNum;
			s=Float.toString(ret);
		} else if (operator.equals("*")) {
			ret = beforeNum * lastNum;
			s=Float.toString(ret);
		} else {
			ret = lastNum;
			s=Float.toString(ret);
		}
		tv_result.setText(s);
		retStr = tv_result.getText().toString();
	}
	public void clear(String ss) 
	{
		if (ss.equals("1")) {
			beforeNum = 0;
			lastNum = 0;			
			tempNum = "";
			text = "";
			operator = "";		
			tv_result.setText("");
			isOperator=false;
		} 
		else {
			beforeNum = 0;
			lastNum = 0;
			tempNum = "";
			text = "";
			operator = "";		
			tv_result.setText("");
			isOperator=false;
		}
	}
	public void getStock(String prodname,String prodBatch)
	{
		Tab_prod cTab_prod=new Tab_prod();
		ProdDao cProdDao=new ProdDao(SaleReceiptActivity.this);
		cTab_prod=cProdDao.QueryProName2(prodname);
		txt_ratio.setText("换算比率:1"+cTab_prod.getProd_baseUnit()+"="+cTab_prod.getProd_helpMeasUnitRatio()+cTab_prod.getProd_helpUnit());
		txt_unit.setText("基本单位:"+cTab_prod.getProd_baseUnit());
		//判断是否开启了详细批次号
		if (isUseBatch.equals("2")) {
			Tab_stockBatch cTab_stockBatch=new Tab_stockBatch();
			StockBatchDao cStockBatchDao=new StockBatchDao(SaleReceiptActivity.this);
			cTab_stockBatch=cStockBatchDao.QueryByBatch(prodname, prodBatch);
			String prodCount=cTab_stockBatch.getStockbatch_prodCount();
		}else {
			Tab_stock cTab_stock=new Tab_stock();
			StockDao cStockDao=new StockDao(SaleReceiptActivity.this);
			cTab_stock=cStockDao.QueryByProdName(ed_productName.getText().toString());
			String prodCount=cTab_stock.getStock_prodCount();
		}
		
	}
	public void prodDetial(Tab_prodListDetail pd) {
		// The name comes from the history pick or the product field, depending on isIntelligent.
		// If the product already has a row on this receipt, the entry is added to the stored
		// quantity and stock is lowered. Otherwise a new row is built, priced and converted by
		// unit, stock is lowered, and the row is inserted. Either way pd ends up in addedDetail
		// and the list is reloaded under receiptLSN.
		cProdListDetailDao=new ProdListDetailDao(SaleReceiptActivity.this);
		String prodname = null;
		if (!isIntelligent) {
			 prodname=ed_productName.getText().toString().trim();
		}else {
			prodname=intelligentProdName;
		}
		double inputCount=Double.parseDouble(tv_result.getText().toString());
		// getCountById counts the rows stored for this name under this receipt; more than zero
		// selects the merge path.
		int detailCount=(int)cProdListDetailDao.getCountById(prodname, receiptLSN);
		if (detailCount>0) {
			Tab_prodListDetail detail=cProdListDetailDao.QueryByProdName(prodname);
			double count = 0;
			if(detail.getProd_num().equals("")||detail.getProd_num().length()<=0)
			{
				count=0;
			}else {
				count=Double.parseDouble(detail.getProd_num());
			}
			// The stored quantity grows by the raw entry whichever unit is selected.
			cProdListDetailDao.updateProdCount(receiptLSN, prodname, inputCount+count);
			Tab_prod tp=new ProdDao(SaleReceiptActivity.this).QueryProName2(prodname);
			double saleNum=Double.parseDouble(tv_result.getText().toString());
			// In the help unit the stock deduction is entry / ratio rounded to one decimal: with
			// ratio 12, an entry of 30 takes 2.5 off the stock.
			if (unit!=0) {
				saleNum=Math.round(saleNum/Double.parseDouble(tp.getProd_helpMeasUnitRatio())*10)/10.0;
			}
			StockBatchDao cStockBatchDao=new StockBatchDao(SaleReceiptActivity.this);
			if (isUseBatch.equals("2")||isUseBatch.equals("1")) {
				// Flag "2" reduces the chosen batch and flag "1" reduces the row from
				// QueryByBatchDesc; both write through UpdateStockCount by product name.
				Tab_stockBatch ltBatch=isUseBatch.equals("2")?cStockBatchDao.QueryByBatch(prodname, batchString):cStockBatchDao.QueryByBatchDesc(prodname);
				cStockBatchDao.UpdateStockCount(prodname, String.valueOf(Double.parseDouble(ltBatch.getStockbatch_prodCount())-saleNum));
			}else {
				StockDao cStockDao=new StockDao(SaleReceiptActivity.this);
				cStockDao.UpdateCount(prodname, String.valueOf(Double.parseDouble(cStockDao.QueryByProdName(prodname).getStock_prodCount())-saleNum));
			}
			// pd carries the stored price and only this entry's quantity, so getTotalPrice adds
			// the value of the new entry and not the merged quantity.
			pd.setProd_price(detail.getProd_price());
			pd.setProd_num(tv_result.getText().toString());
		}else {
			StockBatchDao cStockBatchDao=new StockBatchDao(SaleReceiptActivity.this);
			StockDao cStockDao=new StockDao(SaleReceiptActivity.this);
			Tab_stockBatch cTab_stockBatch= new Tab_stockBatch();
			Tab_stock cTab_stock=new Tab_stock();
			cTab_stock=cStockDao.QueryByProdName(prodname);
			ProdDao pDao=new ProdDao(SaleReceiptActivity.this);
			Tab_prod tp=new Tab_prod();
			tp=pDao.QueryProName2(prodname);
			
			pd.setProd_Id(String.valueOf(tp.getProd_id()));
			pd.setProd_name(prodname);
			//判断是不是相等2的话，走详细批次管理
			if (isUseBatch.equals("2")) {
				cTab_stockBatch=cStockBatchDao.QueryByBatch(prodname, batchString);
				double price=Double.parseDouble(txt_basePrice.getText().toString());
				double ratio=Double.parseDouble(tp.getProd_helpMeasUnitRatio());
				double num=Double.parseDouble(tv_result.getText().toString());
				double batchNum=Double.parseDouble(cTab_stockBatch.getStockbatch_prodCount());
				if (unit==0) {
					pd.setProd_num(tv_result.getText().toString());
					// In base units this branch prices the line at the batch's own price, not at
					// the price the server reported.
					pd.setProd_price(cTab_stockBatch.getStockbatch_batchPrice());
					pd.setProd_unit(tp.getProd_baseUnit());
					pd.setProd_integral(tp.getProd_baseMeasUnitIntegral());
					cStockBatchDao.UpdateStockCount(prodname, String.valueOf(batchNum-num));
				}else {
					// Help-unit conversion divides the server price and the entry by the ratio and
					// rounds both to one decimal. With price 24, ratio 12 and entry 30, the line
					// gets price 2.0 and quantity 2.5, and the batch drops by 2.5.
					double myPrice=price/ratio;
					double myNum=Math.round(num/ratio*10)/10.0;
					pd.setProd_num(String.valueOf(myNum));
					pd.setProd_price(String.valueOf(Math.round(myPrice*10)/10.0));
					pd.setProd_unit(tp.getProd_helpUnit());
					pd.setProd_integral(tp.getProd_helpMeasUnitIntegral());
					cStockBatchDao.UpdateStockCount(prodname, String.valueOf(batchNum-myNum));
				}
			}else if (isUseBatch.equals("1")) {
				cTab_stockBatch=cStockBatchDao.QueryByBatchDesc(prodname);
				double price=Double.parseDouble(txt_basePrice.getText().toString());
				double ratio=Double.parseDouble(tp.getProd_helpMeasUnitRatio());
				double num=Double.parseDouble(tv_result.getText().toString());
				double batchNum=Double.parseDouble(cTab_stockBatch.getStockbatch_prodCount());
				if (unit==0) {
					pd.setProd_num(tv_result.getText().toString());
					pd.setProd_price(txt_basePrice.getText().toString());
					pd.setProd_unit(tp.getProd_baseUnit());
					pd.setProd_integral(tp.getProd_baseMeasUnitIntegral());
					cStockBatchDao.UpdateStockCount(prodname, String.valueOf(batchNum-num));
				}else {
					double myPrice=price/ratio;
					double myNum=Math.round(num/ratio*10)/10.0;
					pd.setProd_num(String.valueOf(myNum));
					pd.setProd_price(String.valueOf(Math.round(myPrice*10)/10.0));
					pd.setProd_unit(tp.getProd_helpUnit());
					pd.setProd_integral(tp.getProd_helpMeasUnitIntegral());
					cStockBatchDao.UpdateStockCount(prodname, String.valueOf(batchNum-myNum));
				}
				
			}
			else {
				// Without batch management the plain stock row for the name is read and reduced.
				double prodnum= Double.parseDouble(cTab_stock.getStock_prodCount());//库存数
				if (unit==0) {
					double salenum=Double.parseDouble(tv_result.getText().toString());//出售数量
					pd.setProd_price(txt_basePrice.getText().toString());
					pd.setProd_num(tv_result.getText().toString());
					pd.setProd_unit(tp.getProd_baseUnit());
					pd.setProd_integral(tp.getProd_baseMeasUnitIntegral());
					cStockDao.UpdateCount(prodname, String.valueOf(prodnum-salenum));
				}else {
					double price=Double.parseDouble(txt_basePrice.getText().toString());
					double ratio=Double.parseDouble(tp.getProd_helpMeasUnitRatio());
					double num=Double.parseDouble(tv_result.getText().toString());
					double myPrice=price/ratio;
					double myNum=Math.round(num/ratio*10)/10.0;
					pd.setProd_num(String.valueOf(myNum));
					pd.setProd_price(String.valueOf(Math.round(myPrice*10)/10.0));
					pd.setProd_unit(tp.getProd_helpUnit());
					pd.setProd_integral(tp.getProd_helpMeasUnitIntegral());
					cStockDao.UpdateCount(prodname, String.valueOf(prodnum-myNum));
				}	
			}
			// prod_num is overwritten with the raw entry after every branch, so the converted
			// quantity only affects the stock update; the price stays as set above.
			pd.setProd_num(tv_result.getText().toString());
			pd.setSale_LSN(receiptLSN);
			pd.setSale_type("1");
			pd.setUid(MyApplication.getInstance().getUserId_2());
			cProdListDetailDao.Insert(pd);
		}
		// Kept for the "+" branch of getTotalPrice, which the commit key calls right after this
		// method.
		addedDetail=pd;
		// Reloading by receiptLSN picks up both merged and inserted rows.
		list=cProdListDetailDao.QueryByLSN(receiptLSN);
		receiptListAdapter=new SaleReceiptListAdapter(inflater, list);
		lv_saleReceipt.setAdapter(receiptListAdapter);
	}

	public void saveSalelist()
	{
		Tab_saleList salelist=new Tab_saleList();
		SaleListDao slDao=new SaleListDao(this);
		salelist.setUid(MyApplication.getInstance().getUserId_2());
		salelist.setSaleList_LSN(receiptLSN);
		salelist.setSaleList_saleMan(MyApplication.getInstance().getName());
		salelist.setSaleList_saleDate(MyApplication.getInstance().nowTime);
		salelist.setSaleList_checkMan(txt_checkMan.getText().toString());
		salelist.setSaleList_check(CommonTool.getStringDate(new Date(), "yyyy-MM-dd HH:mm:ss"));
		salelist.setSaleList_isReturn("0");
		salelist.setSaleList_printState("未打印");
		salelist.setSaleList_printCount("0");
		salelist.setSaleList_totalMoney(ed_totalmoney.getText().toString());
		salelist.setSaleList_companyName(ed_companyName.getText().toString());
		salelist.setSaleList_inspState("false");
		slDao.Insert(salelist);
	}
	private void showWindow1() 
	{
		if (popupWindow1 == null) { 
			popupWindow1 = new PopupWindow(periodView1, LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT);
		}
		popupWindow1.setFocusable(true);
		popupWindow1.setOutsideTouchable(true);
		popupWindow1.setBackgroundDrawable(new ColorDrawable(getResources().getColor(R.color.alpha_dark)));
		popupWindow1.showAtLocation(txt_checkMan, Gravity.CENTER, 0, 0);
	}
	private void showWindow() 
	{
		if (popupWindow == null) { 
			popupWindow = new PopupWindow(periodView, LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT);
		}
		popupWindow.setFocusable(true);
		popupWindow.setOutsideTouchable(false);
		popupWindow.setBackgroundDrawable(new ColorDrawable(getResources().getColor(R.color.alpha_dark)));
		popupWindow.showAtLocation(tv_result, Gravity.CENTER, 0, 0);
		String prodname;
		if (!isIntelligent) {
			 prodname=ed_productName.getText().toString().trim();
		}else {
			prodname=intelligentProdName;
		}
		getStock(prodname,batchString);
	}

}
