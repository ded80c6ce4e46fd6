/*
 * Records a new stock count. The user searches for a product, enters a quantity on a pop-up keypad
 * that can add or multiply two numbers, and each confirmed entry is inserted as a detail row.
 * Every row carries one serial number, taken from CommonTool.getNowDate when the screen is built.
 * The title-bar submit copies each row's quantity into stock through StockDao. saveStockInvertory
 * then writes a summary row and hands the rows to getServer before the stock list opens. The
 * checker's name comes back from CheckManActivity through onActivityResult.
 */
package com.norteren.kuaixiaolian.activity;

import android.content.Intent;
import android.graphics.drawable.ColorDrawable;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.AdapterView;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ListView;
import android.widget.PopupWindow;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TextView;

import com.norteren.kuaixiaolian.R;
import com.norteren.kuaixiaolian.adapter.SaleReceiptAdapter;
import com.norteren.kuaixiaolian.adapter.StockInvertoryInfoAdapter;
import com.norteren.kuaixiaolian.app.MyApplication;
import com.norteren.kuaixiaolian.modeldao.ProdDao;
import com.norteren.kuaixiaolian.modeldao.ProdListDetailDao;
import com.norteren.kuaixiaolian.modeldao.StockDao;
import com.norteren.kuaixiaolian.modeldao.StockInventoryDao;
import com.norteren.kuaixiaolian.modeldao.StockInvertonyInfoDao;
import com.norteren.kuaixiaolian.modle.Tab_prod;
import com.norteren.kuaixiaolian.modle.Tab_stockInventory;
import com.norteren.kuaixiaolian.modle.Tab_stockInventoryInfo;
import com.norteren.kuaixiaolian.utils.CommonTool;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * 新增库存盘点activity
 */
public class StockInvertoryInfoActivity extends BaseActivity implements
		View.OnClickListener {
	private EditText ed_prodName;
	private ListView lv_inventory;
	private TextView tv_checkMan, txt_clean, txt_add, txt_mul, txt_back, txt_dit,
			txt_ok, txt_commit;
	private ListView lv_prodName;
	private RadioGroup rGroup;
	private TextView txt0, txt1, txt2, txt3, txt4, txt5, txt6, txt7, txt8, txt9,
			txt_basePrice, tv_result, tv_nowstock;
	private SaleReceiptAdapter adapter;
	private LayoutInflater inflater;
    private StockInvertoryInfoAdapter MyAdapter;
	private ProdListDetailDao cProdListDetailDao;
	private PopupWindow popupWindow, ppw;
	private ListView lv_stockInfo;
	private FrameLayout sif_fl_bg;

	private View periodView;
	private boolean isOver = false;// 判断运算符号的位置

	/**
	 * True once a digit or dot has been typed since the last operator or clear; it gates the + / ×
	 * keys and the equals key, so an operator cannot be chosen on an empty display.
	 */
	private boolean isOperator = false;// 判断有没有运算符号

	/**
	 * Prefixed to tempNum on the display; the code here only ever sets it to an empty string.
	 */
	private String text = "";// 连续进行运算存放的数字

	private String tempNum = "";// 存放点击的数字

	private String friStr = "";// 保存恰好位于第一个运算符之前的操作数

	private String secStr = "";// 保存第二个操作数

	private float beforeNum = 0;// 记录第一个操作数，转化为float类型

	private float lastNum = 0;// 记录第二个操作数，转化为float类型

	private float ret = 0;// 运算结果

	/**
	 * Holds the quantity that is saved: the last calculation result, or the displayed text when
	 * the entry is committed.
	 */
	private String retStr = "";// 结果转化为String类型,以便存数据库

	private String operator = "";// 保存所选的运算符号

	private RadioButton baseUnit, helpUnit;
	private int unit = 0;
	/**
	 * Set once per screen, so every detail row inserted here and the summary row share it, and
	 * QueryByLSN(receiptLSN) returns just this session's entries.
	 */
	private String receiptLSN;// 唯一标识符

	private String depot;
	private List<Tab_stockInventoryInfo> listInfo;

	@Override
	protected void initView() {
		super.initView();
		setContentView(R.layout.activity_stockinventoryinfo);
		inflater = LayoutInflater.from(this);
		initTitle();
		tv_title.setText("新增库存");
		iv_left.setVisibility(View.VISIBLE);
		iv_left.setOnClickListener(this);
		tv_right.setVisibility(View.VISIBLE);
		tv_right.setText("提   交");
		tv_right.setPadding(10, 10, 10, 10);
		tv_right.setBackgroundResource(R.drawable.kaidan_bg);
		tv_right.setOnClickListener(this);
		// The serial number is fixed here rather than per entry, which is what groups all entries
		// of one count together.
		receiptLSN = CommonTool.getNowDate();

		depot = getIntent().getStringExtra("depot");
		lv_prodName = (ListView) findViewById(R.id.stockinventoryinfo_prodnamelist);		
		lv_prodName.setVisibility(View.GONE);
		sif_fl_bg = (FrameLayout) findViewById(R.id.sif_fl_bg);
		sif_fl_bg.setVisibility(View.VISIBLE);
		ed_prodName = (EditText) findViewById(R.id.inventoryinfo_edit);
        lv_stockInfo = (ListView) findViewById(R.id.inventoryinfo_listview);
		tv_checkMan = (TextView) findViewById(R.id.tvstock_checkman);
		tv_checkMan.setOnClickListener(this);

		/****** 开单base_list ******/
		periodView = LayoutInflater.from(this).inflate(R.layout.period_list, null);
		rGroup = (RadioGroup) periodView.findViewById(R.id.period_rGroup);
		baseUnit = (RadioButton) periodView.findViewById(R.id.period_baseunit);
		helpUnit = (RadioButton) periodView.findViewById(R.id.period_helpunit);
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
	}

	@Override
	public void onClick(View v) {
		switch (v.getId()) {
		case R.id.iv_left:
			finish();
			break;
		case R.id.tvstock_checkman:
			Intent in = new Intent(this, CheckManActivity.class);
			startActivityForResult(in, 1000);
			break;
		// Commit reads the display into retStr before dismissing the pop-up, inserts one detail
		// row for the product shown in the search box, then clears the keypad for the next
		// product.
		case R.id.txt_commit:
			// unit becomes 1 only when the auxiliary unit is checked; otherwise, including when
			// neither button is checked, it stays 0.
			if (baseUnit.isChecked()) {
				unit = 0;
			} else if (helpUnit.isChecked()) {
				unit = 1;
			} else if ((!baseUnit.isChecked()) && (!helpUnit.isChecked())) {
				unit = 0;
			}
			retStr = tv_result.getText().toString();
			popupWindow.dismiss();
			Tab_stockInventoryInfo stockInfo = new Tab_stockInventoryInfo();
			prodDetial(stockInfo);
			clear();
			break;
		case R.id.txt_back:
			clear();
			break;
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
		// Pressing + after digits stores the displayed number as the first operand and clears the
		// display. Example: keys 1, 2, +, 3, = give beforeNum 12, lastNum 3 and a display of 15.0.
		case R.id.txt_add:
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
			if (!tempNum.contains(".")) {
				addNum(".");
			}
			isOperator = true;
			break;
		case R.id.txt_ok:
			// Equals needs both a pending operator and a second number typed after it; otherwise
			// the key does nothing.
			if (isOperator && !TextUtils.isEmpty(operator)) {
				getSecNum();
				calculation(operator);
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
		case R.id.txt0:
			addNum("0");
			isOperator = true;
			break;
		case R.id.txt_clean:
			clear();
			break;

		// Submit first overwrites stock for each product with the counted quantity of this
		// session's rows, matched by product name, then saves the summary and leaves for the stock
		// list.
		case R.id.tv_right:
			StockDao cStockDao = new StockDao(this);
			StockInvertonyInfoDao infoDao = new StockInvertonyInfoDao(this);
			List<Tab_stockInventoryInfo> stockinfo = infoDao
					.QueryByLSN(receiptLSN);
			for (int i = 0; i < stockinfo.size(); i++) {
				cStockDao.UpdateCount(stockinfo.get(i)
						.getStockInvertoryInfo_prod(), stockinfo.get(i)
						.getStockInvertoryInfo_prodCount());
			}
			saveStockInvertory();
			Intent intent = new Intent(this, StockListActivity.class);
			startActivity(intent);
			finish();
			break;
		default:
			break;
		}
	}

	@Override
	protected void initData() {
		ed_prodName.addTextChangedListener(new TextWatcher() {
			@Override
			public void onTextChanged(CharSequence s, int start, int before,
					int count) {
				// Each keystroke reloads the current user's products and keeps those whose name
				// followed by code contains the typed text. Example: name "Apple" and code "A01"
				// give "AppleA01", so the keyword "leA0" matches.
				if (!TextUtils.isEmpty(ed_prodName.getText().toString())) {
					List<Tab_prod> prodList1 = new ArrayList<Tab_prod>();
					ProdDao cProdDao = new ProdDao(
							StockInvertoryInfoActivity.this);
					List<Tab_prod> prodList = cProdDao.Query(MyApplication
							.getInstance().getUserId_2());
					if (prodList.isEmpty()) {
						lv_prodName.setVisibility(View.GONE);
					} else {
						for (int i = 0; i < prodList.size(); i++) {
							String prodName = prodList.get(i).getProd_name()
									+ prodList.get(i).getProd_code();
							String keyword = ed_prodName.getText().toString();
							if (prodName.contains(keyword)) {
								prodList1.add(prodList.get(i));
							}
						}
					}
					// The match list and the background frame are shown alternately, so exactly
					// one of them is visible after each keystroke.
					if (prodList1.isEmpty()) {
						lv_prodName.setVisibility(View.GONE);
						sif_fl_bg.setVisibility(View.VISIBLE);
					} else {
						adapter = new SaleReceiptAdapter(inflater, prodList1);
						lv_prodName.setAdapter(adapter);
						lv_prodName.setVisibility(View.VISIBLE);
                        sif_fl_bg.setVisibility(View.GONE);
					}
				} else {
					lv_prodName.setVisibility(View.GONE);
					sif_fl_bg.setVisibility(View.VISIBLE);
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

		lv_prodName.setOnItemClickListener(new AdapterView.OnItemClickListener() {
			@Override
			public void onItemClick(AdapterView<?> parent, View view,
					int position, long id) {

				Tab_prod prodList1 = (Tab_prod) adapter.getItem(position);
				// setText fires the text watcher above, which makes the match list visible again;
				// the two lines after hideInput hide it once more, so they must stay after this
				// call.
				ed_prodName.setText(prodList1.getProd_name());
				hideInput();
				lv_prodName.setVisibility(View.GONE);
                sif_fl_bg.setVisibility(View.VISIBLE);
				showWindow();

			}
		});
	}

	// 数字的添加、连续运算的处理。
	public void addNum(String num) {
		// Digits are appended to tempNum and shown. A leading dot is displayed with a 0 in front:
		// keys ., 5 show "0.5" while tempNum stays ".5".
		isOver = false;
		tempNum += num;
		tv_result.setText(text + tempNum);
		if (tv_result.getText().toString().substring(0, 1).equals(".")) {
			tv_result.setText("0" + text + tempNum);
		}
	}

	// 获取第一个运算符之前的操作数
	public void getFirstNum() {
		friStr = tv_result.getText().toString();
		// Float.parseFloat throws on text that is not a number, but the isOperator check in
		// onClick means at least one digit or dot was typed first.
		beforeNum = Float.parseFloat(friStr);// 第一个操作数
		tv_result.setText(null);
		tempNum = "";// 每次运算结束重置tempNum，以继续输入
	}

	// 获取第二个操作数
	public void getSecNum() {
		secStr = tv_result.getText().toString();
		// The second operand is the whole display, which getFirstNum emptied, so it holds only
		// what was typed after the operator.
		lastNum = Float.parseFloat(secStr);
		tv_result.setText(secStr);
	}

	// 选择运算符进行运算操作
	public void calculation(String operator) {
		String result;
		// Any operator other than "+" is treated as multiplication, because only + and × set it.
		if (operator.equals("+")) {// 若运算符为"+",则进行加法运算
			ret = beforeNum + lastNum;
			result = Float.toString(ret);
		} else {// 否则进行乘法运算
			ret = beforeNum * lastNum;
			result = Float.toString(ret);
		}
		retStr = String.valueOf(ret);
		tv_result.setText(result);// 显示运算过后的结果
	}

	// 清除操作
	public void clear() {
		// Resets the entry state and the display; beforeNum, lastNum and retStr keep their values
		// until the next calculation or commit overwrites them.
		tempNum = "";
		text = "";
		operator = "";
		isOperator = false;
		tv_result.setText(null);
	}
	
	/**
       * 录入产品详情
       * */
	public void prodDetial(Tab_stockInventoryInfo info) {
		StockInvertonyInfoDao infoDao = new StockInvertonyInfoDao(this);
		// The row takes the product text from the search box and the checker from its label as
		// they are at commit time. Its state is "false", and it is written immediately rather than
		// on submit.
		info.setStockInvertoryInfo_LSN(receiptLSN);
		info.setStockInvertoryInfo_prod(ed_prodName.getText().toString());
		info.setStockInvertoryInfo_prodCount(retStr);
		info.setStockInvertoryInfo_checkMan(tv_checkMan.getText().toString());
		info.setStockInvertoryInfo_state("false");
		infoDao.Insert(info);
		// The whole list is requeried and a new adapter is set after each insert, so the screen
		// shows every row saved under this serial number.
		listInfo = infoDao.QueryByLSN(receiptLSN);
		MyAdapter = new StockInvertoryInfoAdapter(this, listInfo);	
		lv_stockInfo.setAdapter(MyAdapter);
	}
	
	/**
	 * 保存盘点记录并上传
	 * */
	public void saveStockInvertory(){
		StockInventoryDao cStockInventoryDao = new StockInventoryDao(this);
		Tab_stockInventory cTab_stockInventory = new Tab_stockInventory();
		cTab_stockInventory.setStockInventory_checkMan(tv_checkMan.getText().toString());
		// The summary count is retStr, the value from the last commit or calculation, not a total
		// of the detail rows.
		cTab_stockInventory.setStockInventory_count(retStr);
		cTab_stockInventory.setStockInventory_date(CommonTool.getNowDate());
		cTab_stockInventory.setStockInventory_depot(depot);
		cTab_stockInventory.setStockInventory_isCheck("true");
		cTab_stockInventory.setStockInventory_LSN(receiptLSN);
	    cTab_stockInventory.setStockInventory_man(MyApplication.getInstance().getName());
		cStockInventoryDao.Insert(cTab_stockInventory);
		
		StockInvertonyInfoDao infoDao = new StockInvertonyInfoDao(this);
		// The detail rows are reread and joined by Tab_stockInventoryInfo.getString into one
		// string, which is sent in the map with the serial number and checker under the tag
		// "upload".
		List<Tab_stockInventoryInfo> list= infoDao.QueryByLSN(receiptLSN);
		String InventoryInfoStr = Tab_stockInventoryInfo.getString(list);
		Map<String, String> map = new HashMap<String, String>();
		map.put("saleList_LSN", receiptLSN);
		map.put("stockInvertoryInfo_checkMan", tv_checkMan.getText().toString());
		map.put("InventoryInfoStr", InventoryInfoStr);
		getServer("http://203.0.113.10:8080/ashx/StockInvertoryInfo.ashx", map, "upload");
	}
	
	// 显示popupWindow
		private void showWindow() {
			// The pop-up is created on first use and then reused; -1 for width and height is
			// MATCH_PARENT, so it fills the screen.
			if (popupWindow == null) {
				popupWindow = new PopupWindow(periodView, -1,
						-1);
			}
			// 取得focus
			popupWindow.setFocusable(true);

			// 点击其他区域
			popupWindow.setOutsideTouchable(false);

			// 设置背景
			popupWindow.setBackgroundDrawable(new ColorDrawable(
					getResources().getColor(R.color.alpha_dark)));

			// 设定显示的位置
			popupWindow.showAtLocation(tv_result, Gravity.CENTER, 0, 0);
			// 清空当前库存显示
			tv_nowstock.setText("");

		}
		
		@Override
	    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
	        super.onActivityResult(requestCode, resultCode, data);
	        // Both codes must be 1000, so the checker label changes only when CheckManActivity
	        // returns 1000 as its result code; any other result keeps the old name.
	        if(requestCode ==1000&&requestCode ==resultCode){
	            String checkMan = data.getStringExtra("checkMan");
	            tv_checkMan.setText(checkMan);
	           
	        }
	    }
}
