/*
 * Price management screen that lists the current user's products from the local product table and
 * lets the user narrow the list by name. initView finds the views and hides the suggestion list,
 * and initData, which uses those views, loads the full list and wires the handlers. Typing filters
 * products in memory by name plus code into a suggestion list that swaps visibility with a
 * background layer, while the search button replaces the main list with a name query. Tapping a
 * main-list row opens ProductDetailActivity by product name, and processSuccessResult stores
 * products from a server reply into the same local table.
 */
package com.norteren.kuaixiaolian.activity;

import android.content.Intent;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.AdapterView;
import android.widget.Button;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ListView;
import android.widget.RadioButton;
import android.widget.RadioGroup;

import com.norteren.kuaixiaolian.R;
import com.norteren.kuaixiaolian.adapter.PriceManageAdapter;
import com.norteren.kuaixiaolian.adapter.SaleReceiptAdapter;
import com.norteren.kuaixiaolian.app.MyApplication;
import com.norteren.kuaixiaolian.modeldao.ProdDao;
import com.norteren.kuaixiaolian.modle.Tab_prod;
import com.norteren.kuaixiaolian.utils.CommonTool;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONObject;

/**
 * 
 * 价格管理界面
 * 
 */
public class PriceManageActivity extends BaseActivity implements
		View.OnClickListener {
	private EditText ed_productName, ed_barcode;
	private ListView list_priceManger, list_productName;
	private RadioGroup radio_search_type;
	private RadioButton radio_btn;
	private String rb_txt;
	private List<Tab_prod> prodList;
	private LayoutInflater inflater;
	/**
	 * Backs the suggestion list. A new one is built on each text change that finds matches, and
	 * the suggestion click handler reads the tapped row from whichever one is current.
	 */
	private SaleReceiptAdapter adapter;
	private ProdDao prodDao;
	/**
	 * Backs the main list. The search button replaces it, and the main-list click handler always
	 * reads from the current instance, so rows stay in step with what is shown.
	 */
	private PriceManageAdapter priceManageAdapter;
	private Button btn_pric_search;
	/**
	 * Background layer that is visible exactly when the suggestion list is hidden; every branch
	 * below flips the two views together.
	 */
	private FrameLayout fl_bg;

	@Override
	protected void initView() {
		super.initView();
		setContentView(R.layout.activity_pricemanger);
		inflater = LayoutInflater.from(this);
		initTitle();
		tv_title.setText("价格管理");
		iv_left.setVisibility(View.VISIBLE);
		iv_left.setOnClickListener(this);
		list_priceManger = (ListView) findViewById(R.id.list_price_manger);
		ed_productName = (EditText) findViewById(R.id.ed_productName);
		ed_barcode = (EditText) findViewById(R.id.ed_barcode);
		radio_search_type = (RadioGroup) findViewById(R.id.radio_search_type);
		btn_pric_search = (Button) findViewById(R.id.btn_pric_search);
		btn_pric_search.setOnClickListener(this);
		list_productName = (ListView) findViewById(R.id.list_productName);
		// Suggestions stay hidden until typing finds at least one match.
		list_productName.setVisibility(View.GONE);
		fl_bg = (FrameLayout) findViewById(R.id.fl_bg);
		fl_bg.setVisibility(View.VISIBLE);
	}

	@Override
	protected void initData() {
		super.initData();
		prodDao = new ProdDao(this);
		// Every product for the current user id fills the main list at start.
		List<Tab_prod> tab_prods = prodDao.Query(MyApplication.getInstance()
				.getUserId_2());
		priceManageAdapter = new PriceManageAdapter(this, tab_prods);
		list_priceManger.setAdapter(priceManageAdapter);
		list_priceManger.setOnItemClickListener(new AdapterView.OnItemClickListener() {

			@Override
			public void onItemClick(AdapterView<?> parent, View view,
					int position, long id) {
				Tab_prod tab_prod = (Tab_prod) priceManageAdapter
						.getItem(position);
				Intent intent = new Intent(PriceManageActivity.this,
						ProductDetailActivity.class);
				// Only the name is passed, because ProductDetailActivity looks the product up
				// again by name.
				intent.putExtra("prodName", tab_prod.getProd_name());
				startActivity(intent);
			}
		});
		radio_search_type.setOnCheckedChangeListener(new RadioGroup.OnCheckedChangeListener() {

			@Override
			public void onCheckedChanged(RadioGroup group, int checkedId) {
				// Keeps the label of the newly checked button in rb_txt.
				int type = group.getCheckedRadioButtonId();
				radio_btn = (RadioButton) findViewById(type);
				rb_txt = radio_btn.getText().toString();
			}
		});
		/**
		 * 输入框改变时收到的触发事件
		 */

		ed_productName.addTextChangedListener(new TextWatcher() {

			@Override
			public void onTextChanged(CharSequence s, int start, int before,
					int count) {
				// Clearing the field leaves the suggestion list as it was; only non-empty text
				// runs the filter.
				if (!TextUtils.isEmpty(ed_productName.getText().toString())) {
					List<Tab_prod> prodList = new ArrayList<Tab_prod>();
					// The table is queried again on every keystroke instead of reusing the list
					// loaded in initData, so rows inserted by processSuccessResult are picked up.
					List<Tab_prod> cProdList = prodDao.Query(MyApplication
							.getInstance().getUserId_2());
					// 判断本地是否有该数据
					if (cProdList.isEmpty()) {
						list_productName.setVisibility(View.GONE);
					} else {
						// 匹配产品
						for (int i = 0; i < cProdList.size(); i++) {
							// Name and code are joined before matching, so part of either one
							// finds the product. For example, name Tea and code 01 give Tea01,
							// which contains both ea and 01. The match is case-sensitive.
							String str = cProdList.get(i).getProd_name()
									+ cProdList.get(i).getProd_code();
							String str1 = ed_productName.getText().toString();
							if (str.contains(str1)) {
								prodList.add(cProdList.get(i));
							}
						}
					}
					// Also reached when the table is empty, because prodList then stays empty.
					if (prodList.isEmpty()) {
						list_productName.setVisibility(View.GONE);
						fl_bg.setVisibility(View.VISIBLE);
					} else {
						adapter = new SaleReceiptAdapter(inflater, prodList);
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
		/**
		 * listview的监听
		 */
		list_productName.setOnItemClickListener(new AdapterView.OnItemClickListener() {

			@Override
			public void onItemClick(AdapterView<?> parent, View view,
					int position, long id) {
				// The list is visible only after a text change that found matches, so adapter is
				// set by then.
				Tab_prod prodList = (Tab_prod) adapter.getItem(position);
				// setText fires the text watcher again with the full name, which can show the
				// suggestions again. The hide steps after it must therefore come last, or the list
				// would stay open.
				ed_productName.setText(prodList.getProd_name());
				hideInput();
				list_productName.setVisibility(View.GONE);
				fl_bg.setVisibility(View.VISIBLE);
			}
		});

	}

	/**
	 * 点击事件
	 */
	@Override
	public void onClick(View v) {
		switch (v.getId()) {
		case R.id.iv_left:
			finish();
			break;
		case R.id.btn_pric_search:
			ed_barcode.getText().toString().trim();
			// The search uses only the trimmed product name.
			String prodname = ed_productName.getText().toString().trim();
			ProdDao prodDao = new ProdDao(this);
			// The main list is replaced with what QueryProName returns for that name, and its
			// click handler follows the new adapter.
			List<Tab_prod> prodList = prodDao.QueryProName(prodname);
			priceManageAdapter = new PriceManageAdapter(this, prodList);
			list_priceManger.setAdapter(priceManageAdapter);
			// Clearing the field fires the text watcher, but empty text skips its filter, so the
			// suggestions are left as they were.
			ed_productName.setText("");
			break;
		}
	}

	/**
	 * 处理json数据
	 */
	@Override
	protected void processSuccessResult(String res) {
		super.processSuccessResult(res);
		JSONObject object = CommonTool.parseFromJson(res);
		String isSuccess = CommonTool.getJsonString(object, "isSuccess");
		String msg = CommonTool.getJsonString(object, "Msg");
		// Only the exact string true counts as success. Any other value, including a missing
		// field, shows Msg as a toast.
		if (isSuccess.equals("true")) {
			String prodList = CommonTool.getJsonString(object, "productStr");
			// Each parsed product is inserted into the local table that the screen's queries read.
			// The main list already shown is not rebuilt, but the next keystroke's filter sees the
			// new rows.
			List<Tab_prod> list = Tab_prod.getList(prodList, "productStr");

			for (int i = 0; i < list.size(); i++) {
				ProdDao cProdDao = new ProdDao(this);
				cProdDao.Insert(list.get(i));
			}
		} else {
			showShortToast(msg);
		}
	}
}
