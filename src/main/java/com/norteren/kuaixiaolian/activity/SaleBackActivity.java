/*
 * Records a sales return (goods coming back from a customer) on one screen. The user picks a
 * customer and a product, either by typing into filtered search lists or through picker
 * activities. For the product, a keypad popup collects a quantity, which is checked against the
 * stock figure returned by the server. Each confirmed line is stored locally under `receiptLSN`,
 * is added back onto the local stock or batch count, and updates the running total. Submitting
 * uploads the receipt, saves it locally with the upload outcome, and offers printing. The shared
 * `method` field tells `processSuccessResult` which request a reply belongs to, and `prodBatch`
 * must run before the keypad's confirm key so that `isUseBatch`, `batchString` and `stockNum` are
 * set.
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
 * A single `onClick` serves the title bar, the form buttons and every key of the quantity popup,
 * dispatching on the view id.
 */
public class SaleBackActivity extends BaseActivity implements View.OnClickListener {
    private RadioGroup cRadioGroup;
    private EditText ed_companyName, ed_productName, ed_totalmoney, ed_arrearsMoney;
    private Button btn_commit;
    private TextView txt_checkMan;
    private ListView list_productName, list_unit, carsale_listview, searchList;

    private String companyName_txt, productName_txt, productNum_txt, totalmoney_txt, checkMan;
    private FrameLayout fl_bg, cn_bg;
    private SaleReceiptAdapter adapter;
    private CustomerListAdapter adapter1;
    private StockBatchAdapter periodAdapter;
    private SaleReceiptListAdapter receiptListAdapter;

    private LayoutInflater inflater;

    private RadioButton money1;

    private CheckBox ckb_baseUnit;
    private ProdListDetailDao cProdListDetailDao;
    private SaleListDao cSaleListDao;
    private Tab_saleList cTab_saleList;

    private ImageView btn_companyName, btn_prodName;
    private Tab_prodListDetail cTab_prodListDetail;

    /**
     * Detail lines of the current receipt. `prodDetial` reloads it from the database after each
     * insert, the long-press delete removes from it, and `toPrint` passes it to the print screen.
     */
    private List<Tab_prodListDetail> list = new ArrayList<Tab_prodListDetail>();

    /**
     * `receiptLSN` is the receipt key that groups every detail line of this screen and names the
     * uploaded receipt. `moneyStr` is the label of the checked payment option. `prodListStr` is
     * the serialized line list sent on submit.
     */
    private String moneyStr, receiptLSN, prodListStr;
    /**
     * `median` is the amount of the newest line. `item_num` and `item_price` hold the quantity and
     * price of a line being deleted, for `getTotalPrice("-")`.
     */
    private double median, item_num, item_price;
    private int prodId = 0;
    private boolean isOver = false;
    /**
     * Becomes true once a digit or dot is typed. It gates the add, multiply and equals keys, so an
     * operator needs a number before it.
     */
    private boolean isOperator = false;
    private String text = "";
    /**
     * Characters of the operand currently being typed; emptied by `getFirstNum` and `clear`.
     */
    private String tempNum = "";
    private String friStr = "";
    private String secStr = "";
    /**
     * Float operands and result of the keypad arithmetic. `beforeNum` is taken when an operator is
     * pressed, `lastNum` when equals is pressed.
     */
    private float beforeNum = 0;
    private float lastNum = 0;
    private float ret = 0;
    private String retStr = "";
    /**
     * Pending keypad operator: `"+"`, `"*"`, or empty when none is pending.
     */
    private String operator = "";
    private int unit = 0;// 0基本单位,1辅助单位
    /**
     * Stock quantity from the last successful `getStock` reply, compared against the entered
     * quantity before a line is accepted.
     */
    private String stockNum;
    private String intelligentProdName;
    /**
     * When true, `prodDetial` and `showWindow` use `intelligentProdName` instead of the product
     * field text.
     */
    private boolean isIntelligent = false;
    private List<Tab_stockBatch> batchList = null;
    /**
     * Batch number chosen in the batch list popup. It is sent with the stock request and used to
     * find the batch row in `prodDetial` and `getStock`.
     */
    private String batchString;
    /**
     * `periodView` is the quantity keypad popup content; `periodView1` holds the batch list. Both
     * are inflated once in `initView` and reused for every product.
     */
    private View periodView, periodView1;
    private TextView tv_nowstock, txt_ratio, txt_basePrice, tv_result, txt_unit1;
    private TextView txt0, txt1, txt2, txt3, txt4, txt5, txt6, txt7, txt8, txt9;
    private TextView txt_add, txt_mul, txt_clean, txt_dit;
    private TextView txt_commit, txt_back, txt_ok;
    /**
     * Created lazily by `showWindow` and `showWindow1` and then reused.
     */
    private PopupWindow popupWindow, popupWindow1;
    private RadioGroup rGroup;
    private RadioButton baseUnit, helpUnit;
    /**
     * Running total of the receipt at full precision; only the displayed value is rounded.
     */
    private double total;
    /**
     * Product's batch-management flag. `"2"` asks the user to pick a batch, `"1"` uses the latest
     * batch, and any other value uses the plain stock record.
     */
    private String isUseBatch;


    /**
     * Sets the layout and title bar, binds the form views, inflates both popup layouts, and wires
     * every keypad key to this activity's `onClick`. It also creates the receipt key once per
     * screen.
     */
    protected void initView() {
        super.initView();
        setContentView(R.layout.activity_saleback);
        inflater = LayoutInflater.from(this);

        initTitle();
        tv_title.setText("销售退货");
        iv_left.setVisibility(View.VISIBLE);
        iv_left.setOnClickListener(this);

        tv_right.setVisibility(View.VISIBLE);
        tv_right.setOnClickListener(this);
        tv_right.setText("历史记录");
        tv_right.setPadding(10, 10, 10, 10);
        tv_right.setBackgroundResource(R.drawable.kaidan_bg);

        // The customer suggestion list stays hidden until the company watcher finds matches.
        searchList = (ListView) findViewById(R.id.list_companyName);
        searchList.setVisibility(View.GONE);

        ed_companyName = (EditText) findViewById(R.id.ed_companyName);
        ed_productName = (EditText) findViewById(R.id.ed_productName);
        ed_totalmoney = (EditText) findViewById(R.id.ed_totalmoney);
        ed_arrearsMoney = (EditText) findViewById(R.id.ed_arrearsMoney);

        txt_checkMan = (TextView) findViewById(R.id.txt_checkMan);
        txt_checkMan.setOnClickListener(this);

        btn_commit = (Button) findViewById(R.id.btn_commit);
        btn_commit.setOnClickListener(this);

        carsale_listview = (ListView) findViewById(R.id.carsale_listview);
        cRadioGroup = (RadioGroup) findViewById(R.id.cRadioGroup);

        list_productName = (ListView) findViewById(R.id.list_productName);
        list_productName.setVisibility(View.GONE);

        fl_bg = (FrameLayout) findViewById(R.id.fl_bg);
        cn_bg = (FrameLayout) findViewById(R.id.cn_bg);

        // Both background frames start visible; the search watchers hide them while a suggestion
        // list is showing.
        fl_bg.setVisibility(View.VISIBLE);
        cn_bg.setVisibility(View.VISIBLE);

        // The keypad layout is inflated with no parent because it is shown only as `popupWindow`
        // content.
        periodView = LayoutInflater.from(this).inflate(R.layout.period_list,
                null);
        rGroup = (RadioGroup) periodView.findViewById(R.id.period_rGroup);
        baseUnit = (RadioButton) periodView.findViewById(R.id.period_baseunit);
        helpUnit = (RadioButton) periodView.findViewById(R.id.period_helpunit);

        txt_unit1 = (TextView) periodView.findViewById(R.id.txt_unit);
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

        // Taken once, so every line added on this screen shares one key, and submit later gathers
        // the lines by querying it.
        receiptLSN = CommonTool.getNowDate();

        // Batch list layout, shown in `popupWindow1` when the product uses batch choice.
        periodView1 = LayoutInflater.from(this)
                .inflate(R.layout.unit_list, null);
        list_unit = (ListView) periodView1.findViewById(R.id.list_unit);

        btn_companyName = (ImageView) findViewById(R.id.btn_companyName1);
        btn_companyName.setOnClickListener(this);

        btn_prodName = (ImageView) findViewById(R.id.btn_prodName1);
        btn_prodName.setOnClickListener(this);
    }

    /**
     * Registers list, search and radio listeners. These drive the product and customer selection
     * that leads into `prodBatch`.
     */
    protected void initData() {

        // A long press on a receipt line asks for confirmation, then removes the line from the
        // server stock, the in-memory list and the database, and subtracts its amount from the
        // total.
        carsale_listview
                .setOnItemLongClickListener(new AdapterView.OnItemLongClickListener() {
                    @Override
                    public boolean onItemLongClick(AdapterView<?> parent,
                                                   View view, final int position, long id) {
                        // Kept in a field so the dialog callback, which runs later, still knows
                        // which row was pressed.
                        cTab_prodListDetail = (Tab_prodListDetail) receiptListAdapter
                                .getItem(position);

                        CustomDialog alertDialog = new CustomDialog.Builder(
                                SaleBackActivity.this)
                                .setTitle("注意")
                                .setMessage("是否删除本条数据")
                                .setPositiveButton("确认",
                                        new DialogInterface.OnClickListener() {
                                            public void onClick(
                                                    DialogInterface dialog,
                                                    int which) {
                                                Map<String, String> map = new HashMap<String, String>();
                                                map.put("productId", cTab_prodListDetail.getProd_Id());
                                                map.put("productNum", cTab_prodListDetail.getProd_num());
                                                // `processSuccessResult` has no branch for this
                                                // method value, so its reply reaches only the base
                                                // handler.
                                                method = "DeleteStockNum";
                                                getServer("http://203.0.113.10:8080/ashx/deleteStockNum.ashx", map, "upload");
                                                // A fresh adapter over the same list is built before
                                                // the removal, so `getItem(position)` still returns
                                                // the row being deleted.
                                                receiptListAdapter = new SaleReceiptListAdapter(
                                                        inflater, list);
                                                Tab_prodListDetail cTab_saleList = (Tab_prodListDetail) receiptListAdapter
                                                        .getItem(position);
                                                // Quantity and price are saved before the row is
                                                // removed, because `getTotalPrice("-")` subtracts
                                                // `item_num * item_price`. For example, 3 at 4.5
                                                // lowers the total by 13.5.
                                                item_num = Double
                                                        .parseDouble(cTab_saleList
                                                                .getProd_num());
                                                item_price = Double
                                                        .parseDouble(cTab_saleList
                                                                .getProd_price());
                                                list.remove(position);
                                                new ProdListDetailDao(SaleBackActivity.this).deleteById(cTab_saleList.getId());
                                                restoreStock(cTab_saleList, -1);
                                                carsale_listview
                                                        .setAdapter(receiptListAdapter);
                                                receiptListAdapter
                                                        .notifyDataSetChanged();
                                                // With `"-"`, the price text only matters for being
                                                // non-empty; the amount removed comes from
                                                // `item_num` and `item_price`.
                                                getTotalPrice(
                                                        "-",
                                                        txt_basePrice
                                                                .getText()
                                                                .toString());
                                                dialog.cancel();
                                            }
                                        })
                                .setNegativeButton("取消",
                                        new DialogInterface.OnClickListener() {
                                            public void onClick(
                                                    DialogInterface dialog,
                                                    int which) {
                                                dialog.cancel();
                                            }
                                        }).create();
                        alertDialog.setCanceledOnTouchOutside(false);
                        alertDialog.show();
                        return true;
                    }
                });

        // Gives feedback on the chosen payment option. For the arrears-offset option it requires a
        // company name and checks the customer's invoice field; any other option just toasts its
        // label.
        cRadioGroup
                .setOnCheckedChangeListener(new RadioGroup.OnCheckedChangeListener() {
                    @Override
                    public void onCheckedChanged(RadioGroup group, int checkedId) {
                        int money = group.getCheckedRadioButtonId();
                        money1 = (RadioButton) findViewById(money);
                        moneyStr = money1.getText().toString();
                        if (moneyStr.equals("冲抵欠款")) {
                            String companyName = ed_companyName.getText()
                                    .toString();
                            if (companyName.equals("")) {
                                showShortToast("请输入公司名称！");
                            } else {
                                CustomerDao cCustomerDao = new CustomerDao(
                                        SaleBackActivity.this);
                                Tab_customer cTab_customer = cCustomerDao
                                        .QueryByName(companyName);
                                String customer_invoice = cTab_customer
                                        .getCustomer_invoice();
                                if (customer_invoice == null) {
                                    showShortToast("没有欠款！");
                                } else {
                                    showShortToast("总价-欠款");
                                }
                            }
                        } else {
                            showShortToast(moneyStr);
                        }
                    }
                });

        // Live product search. On each change it loads the current user's products and keeps those
        // whose name followed by code contains the typed text as a case-sensitive substring. For
        // example, name "Cola" with code "A01" forms "ColaA01", which matches "aA0".
        ed_productName.addTextChangedListener(new TextWatcher() {

            @Override
            public void onTextChanged(CharSequence s, int start, int before,
                                      int count) {
                // An empty field changes nothing, so the list keeps whatever visibility it had.
                if (!TextUtils.isEmpty(ed_productName.getText().toString())) {
                    List<Tab_prod> prodList = new ArrayList<Tab_prod>();
                    ProdDao cProdDao = new ProdDao(SaleBackActivity.this);
                    List<Tab_prod> prodList1 = cProdDao.Query(MyApplication.getInstance().getUserId_2());
                    if (prodList1.isEmpty()) {
                        list_productName.setVisibility(View.GONE);
                    } else {
                        for (int i = 0; i < prodList1.size(); i++) {
                            String str = prodList1.get(i).getProd_name() + prodList1.get(i).getProd_code();
                            String str1 = ed_productName.getText().toString();
                            if (str.contains(str1)) {
                                prodList.add(prodList1.get(i));
                            }
                        }
                    }

                    if (prodList.isEmpty()) {
                        list_productName.setVisibility(View.GONE);
                        // Unlike the customer search, the product search keeps `cn_bg` visible
                        // whether or not matches are shown.
                        cn_bg.setVisibility(View.VISIBLE);
                    } else {
                        adapter = new SaleReceiptAdapter(inflater, prodList);
                        list_productName.setAdapter(adapter);
                        list_productName.setVisibility(View.VISIBLE);
                        fl_bg.setVisibility(View.GONE);
                        cn_bg.setVisibility(View.VISIBLE);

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

        // Live customer search, matching the typed text against company name followed by barcode,
        // the same way as the product search. It hides both background frames while results show.
        ed_companyName.addTextChangedListener(new TextWatcher() {

            @Override
            public void onTextChanged(CharSequence s, int start, int before,
                                      int count) {
                if (!TextUtils.isEmpty(ed_companyName.getText().toString())) {
                    List<Tab_customer> customerList = new ArrayList<Tab_customer>();
                    CustomerDao cCustomerDao = new CustomerDao(SaleBackActivity.this);
                    List<Tab_customer> customerList1 = cCustomerDao.Query(MyApplication.getInstance().getUserId_2());
                    if (customerList1.isEmpty()) {
                        searchList.setVisibility(View.GONE);
                    } else {
                        for (int i = 0; i < customerList1.size(); i++) {
                            String str = customerList1.get(i).getCustomer_company() + customerList1.get(i).getCustomer_barCode();
                            String str1 = ed_companyName.getText().toString();
                            if (str.contains(str1)) {
                                customerList.add(customerList1.get(i));
                            }
                        }
                    }

                    if (customerList.isEmpty()) {
                        searchList.setVisibility(View.GONE);
                    } else {
                        adapter1 = new CustomerListAdapter(SaleBackActivity.this, customerList);
                        searchList.setAdapter(adapter1);
                        searchList.setVisibility(View.VISIBLE);
                        fl_bg.setVisibility(View.GONE);
                        cn_bg.setVisibility(View.GONE);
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

        // `setText` fires the company watcher, which can reopen the list with the chosen name, so
        // the list is hidden after it.
        searchList.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position,
                                    long id) {
                Tab_customer customerList1 = (Tab_customer) adapter1.getItem(position);
                ed_companyName.setText(customerList1.getCustomer_company());
                hideInput();
                searchList.setVisibility(View.GONE);
                fl_bg.setVisibility(View.VISIBLE);
                cn_bg.setVisibility(View.VISIBLE);
            }
        });

        // Picking a product fills the field the same way and then starts the batch and stock step
        // for that name.
        list_productName.setOnItemClickListener(new AdapterView.OnItemClickListener() {

            @Override
            public void onItemClick(AdapterView<?> parent, View view,
                                    int position, long id) {
                final Tab_prod prodList1 = (Tab_prod) adapter.getItem(position);
                ed_productName.setText(prodList1.getProd_name());
                hideInput();
                list_productName.setVisibility(View.GONE);
                fl_bg.setVisibility(View.VISIBLE);
                cn_bg.setVisibility(View.VISIBLE);

                prodBatch(prodList1.getProd_name());
            }

        });

        // Taps on the keypad popup's background close it; the keys themselves are routed to
        // `onClick`.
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
     * Looks up the product by name and reads its batch flag. With `"2"`, it lists that product's
     * batches in `popupWindow1` and requests stock only after a batch is picked. Otherwise it
     * requests stock with an empty batch and opens the keypad at once. The stock figure and price
     * arrive through `processSuccessResult` under method `"getStock"`.
     */
    private void prodBatch(String prodName) {
        ProdDao cProdDao = new ProdDao(SaleBackActivity.this);
        final Tab_prod cTab_prod = cProdDao.QueryProName2(prodName);
        isUseBatch = cTab_prod.getProd_isUserBathManage();

        if (isUseBatch.equals("2")) {// 使用批号管理,批号选择,再弹出样式
            new ArrayList<Tab_stockBatch>();
            StockBatchDao cStockBatchDao = new StockBatchDao(SaleBackActivity.this);
            List<Tab_stockBatch> List1 = cStockBatchDao.Query(prodName);
            periodAdapter = new StockBatchAdapter(SaleBackActivity.this,
                    List1);
            list_unit.setAdapter(periodAdapter);

            hideInput();
            showWindow1();

            // The listener is registered again on each call so it captures the current product's
            // `cTab_prod`.
            list_unit.setOnItemClickListener(new AdapterView.OnItemClickListener() {

                @Override
                public void onItemClick(AdapterView<?> parent, View view,
                                        int position, long id) {
                    Tab_stockBatch cTab_stockBatch = (Tab_stockBatch) periodAdapter
                            .getItem(position);
                    batchString = cTab_stockBatch.getStockbatch_prodBatch();
                    popupWindow1.dismiss();
                    hideInput();

                    // The server query identifies the product by its LSN together with the batch,
                    // customer and warehouse. The single-argument `URLEncoder.encode` uses the
                    // platform default charset.
                    Map<String, String> map = new HashMap<String, String>();
                    map.put("productId", cTab_prod.getProd_LSN());
                    map.put("productBatchId", batchString);
                    map.put("customerName", URLEncoder.encode(ed_companyName.getText()
                            .toString()));
                    map.put("warehouse", URLEncoder.encode(MyApplication
                            .getInstance().getWharehouse()));
                    method = "getStock";
                    getServer("http://203.0.113.10:8080/ashx/getStockNum.ashx", map, "get");
                    // The keypad opens only after a batch is chosen, so `getStock` in `showWindow`
                    // sees the new `batchString`.
                    showWindow();
                }
            });

        } else {
            hideInput();

            Map<String, String> map = new HashMap<String, String>();
            map.put("productId", cTab_prod.getProd_LSN());
            map.put("productBatchId", "");
            map.put("customerName", URLEncoder.encode(ed_companyName.getText()
                    .toString()));
            map.put("warehouse", URLEncoder.encode(MyApplication.getInstance()
                    .getWharehouse()));
            method = "getStock";
            getServer("http://203.0.113.10:8080/ashx/getStockNum.ashx", map, "get");

            showWindow();
        }
    }

    /**
     * Dispatches every registered click by view id.
     */
    public void onClick(View v) {
        switch (v.getId()) {
            // Request codes 1003, 1004 and 1000 are the ones `onActivityResult` matches to fill
            // the company, product and checker fields.
            case R.id.btn_companyName1:
                Intent intent3 = new Intent(SaleBackActivity.this,
                        AaCompanyNameListActivity.class);
                startActivityForResult(intent3, 1003);
                break;
            case R.id.btn_prodName1:
                Intent intent4 = new Intent(SaleBackActivity.this,
                        AaProductCateListActivity.class);
                startActivityForResult(intent4, 1004);
                break;
            // Submit gathers the lines stored under `receiptLSN` from the database rather than
            // from the in-memory list, then validates company name, total field and line list in
            // that order. The first failing check toasts and stops before `serverDatas`.
            case R.id.btn_commit:// 点击提交订单
                ProdListDetailDao cProdListDetailDao = new ProdListDetailDao(SaleBackActivity.this);

                Tab_prodListDetail cTab_prodListDetail = new Tab_prodListDetail();
                List<Tab_prodListDetail> list = cProdListDetailDao.QueryByLSN(receiptLSN);
                prodListStr = Tab_prodListDetail.getProdStr(list);

                companyName_txt = ed_companyName.getText().toString().trim();
                totalmoney_txt = ed_totalmoney.getText().toString().trim();
                checkMan = txt_checkMan.getText().toString().trim();

                if (companyName_txt.equals("")) {
                    showShortToast("公司名称不能为空");
                } else if (totalmoney_txt.equals("")) {
                    showShortToast("产品名称不能为空");
                } else if (list.isEmpty()) {
                    showShortToast("产品订单不能为空！");
                } else {
                    serverDatas();
                }
                break;
            case R.id.txt_checkMan:
                Intent in = new Intent(SaleBackActivity.this,
                        CheckManActivity.class);
                startActivityForResult(in, 1000);
                break;
            case R.id.iv_left:
                finish();
                break;
            // Accepts the keypad quantity as a return line. It requires a typed value and a known
            // stock figure, and a quantity not above that stock. For example, with stock "5" an
            // entry of 6 toasts and resets the keypad through `clear("1")`.
            case R.id.txt_commit:
                if (tv_result.getText().toString().equals("")) {
                    showShortToast("请输入正确的数量");
                } else if (stockNum == null || stockNum.equals("")) {
                    showShortToast("目前库存为空！");
                } else if (Double.parseDouble(tv_result.getText().toString()) > Double.parseDouble(stockNum)) {
                    showShortToast("目前库存不够，请重新输入！");
                    clear("1");
                } else {
                    // With neither unit radio checked, the base unit is used, the same as `unit =
                    // 0`.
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
                        // `prodDetial` and `getTotalPrice` read `tv_result` and `txt_basePrice`,
                        // so `clear("0")`, which empties the display, has to come after them.
                        popupWindow.dismiss();
                        Tab_prodListDetail pd = new Tab_prodListDetail();
                        prodDetial(pd);
                        getTotalPrice("+", txt_basePrice.getText().toString());
                        clear("0");
                    }
                }
                break;
            case R.id.txt_back:
                clear("0");
                popupWindow.dismiss();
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
            // Only acts after a digit. `getFirstNum` stores the shown value as the first operand
            // and empties the display for the second.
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
            // A second dot in the same operand is ignored.
            case R.id.txt_dit:
                if (tempNum.contains(".")) {
                    break;
                }
                addNum(".");
                isOperator = true;
                break;
            // Needs a digit after the operator. The operator and `beforeNum` survive equals, so
            // pressing it again reuses them with the shown result: `2 + 3 =` shows 5.0, and a
            // second `=` shows 7.0.
            case R.id.txt_ok:
                if (isOperator && !operator.equals("")) {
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
            // Zero is ignored while the operand is empty, so an operand cannot start with a zero
            // key press.
            case R.id.txt0:
                if (!tempNum.equals("")) {
                    addNum("0");
                    isOperator = true;
                }
                break;
            case R.id.txt_clean:
                clear("0");
                break;
            // Opening the history also closes this screen, so an unsubmitted receipt stays only in
            // the local detail table.
            case R.id.tv_right://销售退货历史记录
                Intent intent1 = new Intent(SaleBackActivity.this, SaleBackHistoryActivity.class);
                startActivity(intent1);
                finish();
                break;
            default:
                break;
        }
    }

    /**
     * Asks whether to print. Confirming starts the print screen with the header fields, receipt
     * key and line list, under type `"2"`. Both buttons finish this activity.
     */
    public void toPrint() {
        CustomDialog alertDialog = new CustomDialog.Builder(SaleBackActivity.this).setTitle("通知")
                .setMessage("是否打印单据")
                .setPositiveButton("确认", new DialogInterface.OnClickListener() {
                    public void onClick(DialogInterface dialog, int which) {
                        Intent inti = new Intent();
                        inti.setClass(SaleBackActivity.this, PRTSDKApp.class);
                        inti.putExtra("type", "2");
                        inti.putExtra("companyname", ed_companyName.getText().toString());
                        inti.putExtra("ed_nowrace", ed_totalmoney.getText().toString());
                        inti.putExtra("ed_arrearsMoney", ed_arrearsMoney.getText().toString());
                        inti.putExtra("LSN", receiptLSN);
                        // Passes the in-memory `list` field, not the list queried at submit time.
                        inti.putExtra("list", (Serializable) list);
                        startActivity(inti);
                        dialog.cancel();
                        clear("0");
                        finish();
                    }
                }).setNegativeButton("取消", new DialogInterface.OnClickListener() {
                    public void onClick(DialogInterface dialog, int which) {
                        dialog.cancel();
                        finish();
                    }
                }).create();
        alertDialog.setCanceledOnTouchOutside(false);
        alertDialog.show();
    }

    /**
     * Reads the newest detail row, which after `prodDetial` is the line just inserted. It computes
     * `median` as price times quantity, and uses a price of 0 when `goodsPrice` is empty. `"+"`
     * adds `median`, while `"-"` subtracts the deleted line's `item_num * item_price`. Only the
     * displayed total is rounded to one decimal: 12.345 gives `Math.round(123.45) = 123`, shown as
     * 12.3.
     */
    public void getTotalPrice(String operator, String goodsPrice) {
        double price = 0.00;
        double count = 0.00;
        Tab_prodListDetail cTab_prodListDetail = new Tab_prodListDetail();
        ProdListDetailDao cProdListDetailDao = new ProdListDetailDao(SaleBackActivity.this);
        cTab_prodListDetail = cProdListDetailDao.QueryByDesc();
        if (!goodsPrice.equals("")) {
            price = Double
                    .parseDouble(cTab_prodListDetail.getProd_price());
        } else {
            price = 0.00;
        }

        count = Double
                .parseDouble(cTab_prodListDetail.getProd_num());
        median = price * count;
        if (operator.equals("+")) {
            total += median;
        } else if (operator.equals("-")) {
            double a = item_num * item_price;
            total -= a;
        }

        double res = Math.round(total * 10) / 10.0;
        ed_totalmoney.setText(String.valueOf(res));
    }

    /**
     * Builds the local receipt record and the upload map for the same receipt but does not save
     * the record. `processSuccessResult` inserts it once the reply arrives, marked with the upload
     * outcome.
     */
    private void serverDatas() {
        cTab_saleList = new Tab_saleList();
        cSaleListDao = new SaleListDao(SaleBackActivity.this);
        cTab_saleList.setUid(MyApplication.getInstance().getUserId_2());
        cTab_saleList.setSaleList_LSN(receiptLSN);
        cTab_saleList.setSaleList_saleStyle("2");
        cTab_saleList.setSaleList_companyName(companyName_txt);
        cTab_saleList.setSaleList_checkMan(checkMan);
        cTab_saleList.setSaleList_totalMoney(totalmoney_txt);
        // The local record stores the arrears with a leading minus sign (30 becomes "-30"), while
        // the upload map sends the field text unchanged.
        cTab_saleList.setSaleList_arrearsMoney("-"
                + ed_arrearsMoney.getText().toString());
        cTab_saleList.setSaleList_check(CommonTool.getStringDate(new Date(),
                "yyyy-MM-dd HH:mm:ss"));
        cTab_saleList
                .setSaleList_saleMan(MyApplication.getInstance().getName());
        cTab_saleList.setSaleList_saleDate(CommonTool.getStringDate(new Date(),
                "yyyy-MM-dd HH:mm:ss"));

        Map<String, String> map = new HashMap<String, String>();
        map.put("saleList_LSN", receiptLSN);
        map.put("saleList_saleStyle", "2");
        map.put("saleList_saleMan", MyApplication.getInstance().getName());
        map.put("saleList_companyName", companyName_txt);
        map.put("saleList_checkMan", checkMan);
        map.put("saleList_saleDate", CommonTool.getStringDate(new Date(),
                "yyyy-MM-dd HH:mm:ss"));
        map.put("saleList_totalMoney", totalmoney_txt);
        map.put("saleList_arrearsMoney", ed_arrearsMoney.getText().toString());
        map.put("prodListStr", prodListStr);
        // Tells `processSuccessResult` that the next reply belongs to the receipt upload.
        method = "productStr";
        getServer("http://203.0.113.10:8080/ashx/SaleReceipt.ashx", map, "upload");
    }

    /**
     * Routes each reply by the current `method` value. Each branch parses `isSuccess` and `Msg`
     * from the JSON.
     */
    protected void processSuccessResult(String res) {
        super.processSuccessResult(res);
        String msg = "";
        if (method.equals("getStock")) {
            JSONObject object = CommonTool.parseFromJson(res);
            String isSuccess = CommonTool.getJsonString(object, "isSuccess");
            msg = CommonTool.getJsonString(object, "Msg");
            if (isSuccess.equals("true")) {
                // On a failed reply `stockNum` keeps its previous value.
                stockNum = CommonTool.getJsonString(object, "stockNum");
                // With an empty stock figure the price label keeps the labelled text written by
                // `getStock`. `txt_commit` then refuses the entry because `stockNum` is empty, so
                // `prodDetial` never parses that text.
                if (stockNum.equals("")) {
                    tv_nowstock.setText("当前库存:0");
                } else {
                    tv_nowstock.setText("当前库存:" + stockNum);
                    // The bare server price replaces the labelled text, and `prodDetial` parses
                    // this value as a number.
                    txt_basePrice.setText(CommonTool.getJsonString(object, "stockPrice"));
                }
            } else {
                showShortToast(msg);
            }
        }
        if (method.equals("productStr")) {
            JSONObject object = CommonTool.parseFromJson(res);
            String isSuccess = CommonTool.getJsonString(object, "isSuccess");
            msg = CommonTool.getJsonString(object, "Msg");
            // Both outcomes save the local record and go on to printing; only the `isSuccess` flag
            // stored with it differs.
            if (isSuccess.equals("true")) {
                cTab_saleList.setIsSuccess("true");
                cSaleListDao.Insert(cTab_saleList);
                showShortToast(msg);
                toPrint();
            } else {
                cTab_saleList.setIsSuccess("false");
                cSaleListDao.Insert(cTab_saleList);
                showShortToast(msg);
                toPrint();
            }
        }

        // Shows the server message whichever way the reply went.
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
     * A result is used only when `resultCode` equals the request code. Cancelled or other codes
     * leave the fields unchanged, so `data` is read only in the matching case.
     */
    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        switch (requestCode) {
            case 1000:
                if (requestCode == resultCode) {
                    String checkMan = data.getStringExtra("checkMan");
                    txt_checkMan.setText(checkMan);
                }
                break;
            case 1003:
                if (requestCode == resultCode) {
                    String companyName = data.getStringExtra("companyName");
                    ed_companyName.setText(companyName);
                    hideInput();
                    searchList.setVisibility(View.GONE);
                    fl_bg.setVisibility(View.VISIBLE);
                    cn_bg.setVisibility(View.VISIBLE);
                }
                break;
            // A picked product goes through the same hide-list and `prodBatch` steps as choosing
            // it from the search list.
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
            default:
                break;
        }

    }

    /**
     * Fills the detail line from the keypad and the product record, adds the returned quantity
     * back onto batch or plain stock, inserts the line, and reloads and rebinds the receipt list.
     * In the auxiliary unit, price and quantity are divided by the product's ratio and rounded to
     * one decimal: price 12, ratio 6, entry 10 gives price 2.0 and a stock increase of 1.7.
     */
    public void prodDetial(Tab_prodListDetail pd) {
        cProdListDetailDao = new ProdListDetailDao(SaleBackActivity.this);
        String prodname = isIntelligent == false ? ed_productName.getText()
                .toString().trim() : intelligentProdName;
        StockBatchDao cStockBatchDao = new StockBatchDao(SaleBackActivity.this);

        StockDao cStockDao = new StockDao(SaleBackActivity.this);
        Tab_stock cTab_stock = new Tab_stock();
        cTab_stock = cStockDao.QueryByProdName(prodname);
        ProdDao pDao = new ProdDao(this);
        Tab_prod tp = new Tab_prod();
        tp = pDao.QueryProName2(prodname);
        pd.setProd_Id(String.valueOf(tp.getProd_id()));
        pd.setProd_name(prodname);
        // Batch choice mode reads the selected batch row's current count, found by product name
        // and `batchString`.
        if (isUseBatch.equals("2")) {
            Tab_stockBatch ltBatch = new Tab_stockBatch();
            ltBatch = cStockBatchDao.QueryByBatch(prodname, batchString);

            double price = Double.parseDouble(txt_basePrice.getText().toString());
            double ratio = Double.parseDouble(tp.getProd_helpMeasUnitRatio());
            double num = Double.parseDouble(tv_result.getText().toString());
            double mPrice = 0;
            double mNum = 0;
            double batchNum = Double.parseDouble(ltBatch.getStockbatch_prodCount());
            if (unit == 0) {
                pd.setProd_num(tv_result.getText().toString());
                pd.setProd_price(txt_basePrice.getText().toString());
                pd.setProd_unit(tp.getProd_baseUnit());
                pd.setProd_integral(tp.getProd_baseMeasUnitIntegral());
                cStockBatchDao.UpdateStockCount(prodname, String.valueOf(batchNum + num));
            } else {
                mPrice = price / ratio;
                mNum = Math.round(num / ratio * 10) / 10.00;
                pd.setProd_num((String.valueOf(mNum)));
                pd.setProd_price(String.valueOf(Math.round(mPrice * 10) / 10.00));
                pd.setProd_unit(tp.getProd_helpUnit());
                pd.setProd_integral(tp.getProd_helpMeasUnitIntegral());
                cStockBatchDao.UpdateStockCount(prodname, String.valueOf(batchNum + mNum));
            }

        } else if (isUseBatch.equals("1")) {
            Tab_stockBatch ltBatch = new Tab_stockBatch();
            ltBatch = cStockBatchDao.QueryByBatchDesc(prodname);

            double price = Double.parseDouble(txt_basePrice.getText().toString());
            double ratio = Double.parseDouble(tp.getProd_helpMeasUnitRatio());
            double num = Double.parseDouble(tv_result.getText().toString());
            double mPrice = 0;
            double mNum = 0;
            double batchNum = Double.parseDouble(ltBatch.getStockbatch_prodCount());
            if (unit == 0) {
                pd.setProd_num(tv_result.getText().toString());
                pd.setProd_price(txt_basePrice.getText().toString());
                pd.setProd_unit(tp.getProd_baseUnit());
                pd.setProd_integral(tp.getProd_baseMeasUnitIntegral());
                cStockBatchDao.UpdateStockCount(prodname, String.valueOf(batchNum + num));
            } else {
                mPrice = price / ratio;
                mNum = Math.round(num / ratio * 10) / 10.00;
                pd.setProd_num((String.valueOf(mNum)));
                pd.setProd_price(String.valueOf(Math.round(mPrice * 10) / 10.00));
                pd.setProd_unit(tp.getProd_helpUnit());
                pd.setProd_integral(tp.getProd_helpMeasUnitIntegral());
                cStockBatchDao.UpdateStockCount(prodname, String.valueOf(batchNum + mNum));
            }
        } else {
            // Plain stock mode. Its auxiliary branch divides the product's stored price instead of
            // the displayed price.
            double prodnum = Double.parseDouble(cTab_stock.getStock_prodCount());
            if (unit == 0) {
                double salenum = Double.parseDouble(tv_result.getText().toString());
                pd.setProd_price((txt_basePrice.getText().toString()));
                pd.setProd_num(tv_result.getText().toString());
                pd.setProd_unit(tp.getProd_baseUnit());
                pd.setProd_integral(tp.getProd_baseMeasUnitIntegral());
                cStockDao.UpdateCount(prodname,
                        String.valueOf(prodnum + salenum));
            } else {
                double price = Double.parseDouble(tp.getProd_price());
                double ratio = Double.parseDouble(tp.getProd_helpMeasUnitRatio());
                double num = Double.parseDouble(tv_result.getText().toString());
                double mPrice = price / ratio;
                double mNum = Math.round(num / ratio * 10) / 10.00;
                pd.setProd_num((String.valueOf(mNum)));
                pd.setProd_price(String.valueOf(Math.round(mPrice * 10) / 10.00));
                pd.setProd_unit(tp.getProd_helpUnit());
                pd.setProd_integral(tp.getProd_helpMeasUnitIntegral());
                cStockDao.UpdateCount(prodname,
                        String.valueOf(prodnum + mNum));
            }
        }

        // This overwrites the quantity set in every branch with the raw keypad number, so the
        // stored line quantity is the typed value in either unit.
        pd.setProd_num(tv_result.getText().toString());
        pd.setSale_LSN(receiptLSN);
        pd.setSale_type("1");
        pd.setUid(MyApplication.getInstance().getUserId_2());
        // Inserting under `receiptLSN` is what lets submit and `getTotalPrice` find this line
        // later.
        cProdListDetailDao.Insert(pd);
        list = cProdListDetailDao.QueryByLSN(receiptLSN);
        receiptListAdapter = new SaleReceiptListAdapter(inflater, list);
        carsale_listview.setAdapter(receiptListAdapter);

    }

    /**
     * Builds and inserts a receipt header with fixed markers: uid `"uid"`, not returned, unprinted
     * and print count 0. Total and company come straight from the form fields.
     */
    public void saveSalelist() {
        Tab_saleList salelist = new Tab_saleList();
        SaleListDao slDao = new SaleListDao(SaleBackActivity.this);
        salelist.setUid("uid");
        salelist.setSaleList_LSN(receiptLSN);
        salelist.setSaleList_saleMan(MyApplication.getInstance().getName());
        salelist.setSaleList_saleDate(MyApplication.getInstance().nowTime);
        salelist.setSaleList_isReturn("0");
        salelist.setSaleList_printState("未打印");
        salelist.setSaleList_printCount("0");
        salelist.setSaleList_totalMoney(ed_totalmoney.getText().toString());
        salelist.setSaleList_companyName(ed_companyName.getText().toString());
        slDao.Insert(salelist);
    }

    /**
     * Appends to the current operand and shows it. A leading dot is displayed as "0." while
     * `tempNum` keeps the bare dot: "." then "5" leaves `tempNum` ".5" and shows "0.5".
     */
    public void addNum(String str) {
        isOver = false;
        tempNum += str;
        tv_result.setText(text + tempNum);
        if (tv_result.getText().toString().substring(0, 1).equals(".")) {
            tv_result.setText("0" + text + tempNum);
        }
    }

    /**
     * Parses the displayed value as the first operand, so "0.5" shown for a typed ".5" reads as
     * 0.5. It then empties both the display and `tempNum` for the next operand.
     */
    public void getFirstNum() {
        friStr = tv_result.getText().toString();
        beforeNum = Float.parseFloat(friStr);
        tv_result.setText(null);
        tempNum = "";
    }

    /**
     * Parses the display as the second operand; after a previous equals this is the earlier
     * result.
     */
    public void getSecNum() {
        secStr = tv_result.getText().toString();
        lastNum = Float.parseFloat(secStr);
        tv_result.setText(secStr);
    }

    /**
     * `"+"` adds; every other operator value multiplies. The float result is shown through
     * `Float.toString`, so 2.5 times 4 displays "10.0", which `txt_commit` later parses as a
     * double.
     */
    public void calculation(String operator) {
        String s = "0";
        if (operator.equals("+")) {
            ret = beforeNum + lastNum;
            s = Float.toString(ret);
        } else {
            ret = beforeNum * lastNum;
            s = Float.toString(ret);
        }
        retStr = String.valueOf(ret);
        tv_result.setText(s);
    }

    /**
     * Both argument values reset the same keypad state: operands, pending operator, typed digits
     * and display.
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
     * Fills the popup's labels. The ratio reads "1 base unit = ratio auxiliary units", followed by
     * the base unit and a labelled standard price. The price comes from the chosen batch row in
     * mode `"2"`, otherwise from the product record.
     */
    public void getStock(String prodName, String batch) {
        Tab_prod cTab_prod = new Tab_prod();
        ProdDao cProdDao = new ProdDao(SaleBackActivity.this);
        Tab_prod cTab_prod1 = cProdDao.QueryProName2(prodName);
        txt_ratio.setText("换算比率:1" + cTab_prod1.getProd_baseUnit() + "="
                + cTab_prod1.getProd_helpMeasUnitRatio()
                + cTab_prod1.getProd_helpUnit());
        txt_unit1.setText("基本单位:" + cTab_prod1.getProd_baseUnit());
        if (isUseBatch.equals("2")) {
            Tab_stockBatch cTab_stockBatch = new Tab_stockBatch();
            StockBatchDao cStockBatchDao = new StockBatchDao(SaleBackActivity.this);
            cTab_stockBatch = cStockBatchDao.QueryByBatch(prodName, batch);
            cTab_stockBatch.getStockbatch_prodCount();

            txt_basePrice.setText("标准售价:"
                    + cTab_stockBatch.getStockbatch_price());
        } else {
            Tab_stock cTab_stock = new Tab_stock();
            StockDao cStockDao = new StockDao(SaleBackActivity.this);
            // This branch looks up stock by the product field text rather than the `prodName`
            // argument.
            cTab_stock = cStockDao.QueryByProdName(ed_productName.getText()
                    .toString());
            cTab_stock.getStock_prodCount();

            txt_basePrice.setText("标准售价:" + cTab_prod1.getProd_price());
        }

    }

    /**
     * Shows the batch list full screen over a translucent background; touching outside closes it.
     */
    private void showWindow1() {
        if (popupWindow1 == null) {
            popupWindow1 = new PopupWindow(periodView1,
                    LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT);
        }
        popupWindow1.setFocusable(true);
        popupWindow1.setOutsideTouchable(true);
        popupWindow1.setBackgroundDrawable(new ColorDrawable(
                getResources().getColor(R.color.alpha_dark)));
        popupWindow1.showAtLocation(txt_checkMan, Gravity.CENTER, 0, 0);
    }

    /**
     * Shows the keypad popup with outside touches disabled, so it closes only through the back
     * key, confirm or the background listener. It resets the unit choice to base and fills the
     * labels through `getStock`.
     */
    private void showWindow() {
        if (popupWindow == null) {
            popupWindow = new PopupWindow(periodView,
                    LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT);
        }
        popupWindow.setFocusable(true);
        popupWindow.setOutsideTouchable(false);
        popupWindow.setBackgroundDrawable(new ColorDrawable(
                getResources().getColor(R.color.alpha_dark)));
        popupWindow.showAtLocation(tv_result, Gravity.CENTER, 0, 0);
        baseUnit.setChecked(true);
        String prodname = isIntelligent == false ? ed_productName.getText()
                .toString().trim() : intelligentProdName;
        getStock(prodname, batchString);
    }


}
