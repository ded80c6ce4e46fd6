/*
 * Entry form for one price-tracking record. The user picks a customer and a product from
 * suggestion lists filtered as they type, chooses a unit from a popup, types a historical price
 * and submits. initView finds the views and inflates the unit picker once. initData attaches the
 * unit adapter, plus the watchers and item listeners that swap the suggestion lists with the fl_bg
 * and cn_bg panels. Picking a product fills the detail views through getProdInfo. On submit, the
 * product is looked up again by name and a Tab_PriceDog is stored under uid "uid"; a new
 * PriceDogActivity is then started and this screen finishes.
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
import android.view.ViewGroup.LayoutParams;
import android.widget.AdapterView;
import android.widget.Button;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ListView;
import android.widget.PopupWindow;
import android.widget.TextView;

import com.norteren.kuaixiaolian.R;
import com.norteren.kuaixiaolian.adapter.CustomerListAdapter;
import com.norteren.kuaixiaolian.adapter.PeriodAdapter;
import com.norteren.kuaixiaolian.adapter.SaleReceiptAdapter;
import com.norteren.kuaixiaolian.app.MyApplication;
import com.norteren.kuaixiaolian.modeldao.CustomerDao;
import com.norteren.kuaixiaolian.modeldao.PriceDogDao;
import com.norteren.kuaixiaolian.modeldao.ProdDao;
import com.norteren.kuaixiaolian.modle.ProdUnit;
import com.norteren.kuaixiaolian.modle.Tab_PriceDog;
import com.norteren.kuaixiaolian.modle.Tab_customer;
import com.norteren.kuaixiaolian.modle.Tab_prod;

import java.util.ArrayList;
import java.util.List;

public class PriceDogDetailActivity extends BaseActivity implements
        View.OnClickListener {
    private LayoutInflater inflater;
    /**
     * Panel behind the suggestion lists. Company suggestions hide both fl_bg and cn_bg, while
     * product suggestions hide only fl_bg.
     */
    private FrameLayout fl_bg;
    private FrameLayout cn_bg;
    private EditText txt_company_name;
    private EditText txt_prod_name;
    private TextView txt_unit;
    private EditText txt_history_price;
    private TextView txt_barcode;
    private TextView txt_prod_code;
    private TextView txt_prod_sort;
    private TextView txt_prod_brand;
    private TextView txt_prod_format;
    private TextView txt_prod_type;
    private TextView txt_product_area;
    private Button btn_submit;
    private Button btn_clear;
    private ListView list_companyName;
    private ListView list_productName;
    /**
     * Adapter from the latest company filter, read by the company item listener.
     */
    private CustomerListAdapter adapter;
    /**
     * Adapter from the latest product filter, read by the product item listener.
     */
    private SaleReceiptAdapter adapter1;
    /**
     * Created lazily on the first unit tap and reused afterwards; the unit item listener dismisses
     * it.
     */
    private PopupWindow popupWindow;
    /**
     * Unit picker content, inflated once in initView and given its adapter in initData.
     */
    private View prodUnitView;
    private ListView list_unit;
    private PeriodAdapter periodAdapter;
    /**
     * Unit choices from ProdUnit.getList; positions in the popup list index into it.
     */
    private List<ProdUnit> list = null;

    @Override
    protected void initView() {
        super.initView();
        setContentView(R.layout.activity_pricedogdetail);
        inflater = LayoutInflater.from(this);
        initTitle();
        tv_title.setText("价格跟踪详情");
        iv_left.setVisibility(View.VISIBLE);
        iv_left.setOnClickListener(this);

        btn_submit = (Button) findViewById(R.id.btn_submit);
        btn_submit.setOnClickListener(this);
        btn_clear = (Button) findViewById(R.id.btn_clear);
        btn_clear.setOnClickListener(this);
        txt_company_name = (EditText) findViewById(R.id.txt_company_name);
        txt_prod_name = (EditText) findViewById(R.id.txt_prod_name);
        txt_unit = (TextView) findViewById(R.id.txt_unit);
        txt_unit.setOnClickListener(this);
        txt_history_price = (EditText) findViewById(R.id.txt_history_price);
        txt_barcode = (TextView) findViewById(R.id.txt_barcode);
        txt_prod_code = (TextView) findViewById(R.id.txt_prod_code);
        txt_prod_sort = (TextView) findViewById(R.id.txt_prod_sort);
        txt_prod_brand = (TextView) findViewById(R.id.txt_prod_brand);
        txt_prod_format = (TextView) findViewById(R.id.txt_prod_format);
        txt_prod_type = (TextView) findViewById(R.id.txt_prod_type);
        txt_product_area = (TextView) findViewById(R.id.txt_product_area);

        list_companyName = (ListView) findViewById(R.id.list_companyName);

        fl_bg = (FrameLayout) findViewById(R.id.fl_bg);
        cn_bg = (FrameLayout) findViewById(R.id.cn_bg);

        list_productName = (ListView) findViewById(R.id.list_productName);
        // Product suggestions start hidden, while company suggestions keep the visibility the
        // layout gives them.
        list_productName.setVisibility(View.GONE);
        fl_bg.setVisibility(View.VISIBLE);
        cn_bg.setVisibility(View.VISIBLE);

        // Inflated without a parent so that it can become the popup's content view.
        prodUnitView = LayoutInflater.from(this).inflate(
                R.layout.unit_list, null);
        list_unit = (ListView) prodUnitView.findViewById(R.id.list_unit);


    }

    @Override
    protected void initData() {
        super.initData();
        list = ProdUnit.getList();
        periodAdapter = new PeriodAdapter(this, list);
        list_unit.setAdapter(periodAdapter);
        list_unit.setOnItemClickListener(new AdapterView.OnItemClickListener() {

            @Override
            public void onItemClick(AdapterView<?> parent, View view,
                                    int position, long id) {
                // popupWindow is non-null here, because this list is only visible inside the popup
                // that showWindow creates.
                txt_unit.setText(list.get(position).getName());
                popupWindow.dismiss();
            }
        });
        txt_company_name.addTextChangedListener(new TextWatcher() {

            @Override
            public void onTextChanged(CharSequence s, int start, int before,
                                      int count) {
                // Uses the same filter as the price list screen: every customer of the current
                // user whose company plus simple code contains the typed text is suggested, and
                // both panels are hidden while suggestions show. Unlike the product field,
                // emptying this field hides the list and restores both panels.
                if (!TextUtils
                        .isEmpty(txt_company_name.getText().toString())) {
                    List<Tab_customer> customerList1 = new ArrayList<Tab_customer>();
                    CustomerDao cCustomerDao = new CustomerDao(
                            PriceDogDetailActivity.this);
                    List<Tab_customer> customerList = cCustomerDao
                            .Query(MyApplication.getInstance().getUserId_2());
                    if (customerList.isEmpty()) {
                        list_companyName.setVisibility(View.GONE);

                    } else {
                        for (int i = 0; i < customerList.size(); i++) {
                            String str = customerList.get(i)
                                    .getCustomer_company()
                                    + customerList.get(i)
                                    .getCustomer_simpleCode();
                            String str1 = txt_company_name.getText().toString();
                            if (str.contains(str1)) {

                                customerList1.add(customerList.get(i));

                            }
                        }
                    }

                    // customerList1 is empty both when nothing matched and when no customer was
                    // loaded.
                    if (customerList1.isEmpty()) {
                        list_companyName.setVisibility(View.GONE);
                    } else {

                        adapter = new CustomerListAdapter(
                                PriceDogDetailActivity.this,
                                customerList1);

                        list_companyName.setAdapter(adapter);
                        list_companyName.setVisibility(View.VISIBLE);
                        fl_bg.setVisibility(View.GONE);
                        cn_bg.setVisibility(View.GONE);

                    }

                } else {
                    list_companyName.setVisibility(View.GONE);
                    fl_bg.setVisibility(View.VISIBLE);
                    cn_bg.setVisibility(View.VISIBLE);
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

        list_companyName.setOnItemClickListener(new AdapterView.OnItemClickListener() {

            @Override
            public void onItemClick(AdapterView<?> parent, View view,
                                    int position, long id) {
                // setText re-fires the company watcher, which reopens the suggestions. The hide
                // calls after it close them again, so their order matters.
                Tab_customer tab_customer = (Tab_customer) adapter
                        .getItem(position);

                txt_company_name.setText(tab_customer
                        .getCustomer_company());
                hideInput();
                list_companyName.setVisibility(View.GONE);
                fl_bg.setVisibility(View.VISIBLE);
                cn_bg.setVisibility(View.VISIBLE);

            }
        });

        txt_prod_name.addTextChangedListener(new TextWatcher() {

            @Override
            public void onTextChanged(CharSequence s, int start, int before,
                                      int count) {
                // Products are filtered the same way, on name followed by code. For example,
                // typing "0" matches a product named "Milk" with code "M01". Only fl_bg is hidden,
                // so cn_bg stays visible, and emptying the field leaves the list as it was.
                if (!TextUtils.isEmpty(txt_prod_name.getText().toString())) {
                    List<Tab_prod> prodList1 = new ArrayList<Tab_prod>();
                    ProdDao sProdDao = new ProdDao(
                            PriceDogDetailActivity.this);
                    List<Tab_prod> prodList = sProdDao.Query(
                            MyApplication.getInstance().getUserId_2());
                    if (prodList.isEmpty()) {
                        list_productName.setVisibility(View.GONE);
                    } else {
                        for (int i = 0; i < prodList.size(); i++) {
                            String str = prodList.get(i)
                                    .getProd_name()
                                    + prodList.get(i).getProd_code();
                            String str1 = txt_prod_name.getText().toString();
                            if (str.contains(str1)) {

                                prodList1.add(prodList.get(i));

                            }
                        }
                    }
                    if (prodList1.isEmpty()) {
                        list_productName.setVisibility(View.GONE);
                    } else {

                        adapter1 = new SaleReceiptAdapter(
                                inflater, prodList1);

                        list_productName.setAdapter(adapter1);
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

        list_productName.setOnItemClickListener(new AdapterView.OnItemClickListener() {

            @Override
            public void onItemClick(AdapterView<?> parent, View view,
                                    int position, long id) {
                // As with the company list, the watcher fired by setText reopens the list before
                // the lines below hide it. Details are then loaded by name, not from the tapped
                // object.
                Tab_prod tab_prod = (Tab_prod) adapter1.getItem(position);

                txt_prod_name.setText(tab_prod.getProd_name());
                hideInput();
                list_productName.setVisibility(View.GONE);
                fl_bg.setVisibility(View.VISIBLE);
                cn_bg.setVisibility(View.VISIBLE);
                // ----返回商品信息
                getProdInfo(tab_prod.getProd_name());
            }
        });
    }

    /**
     * 返回商品信息
     *
     * @param prod_name
     */
    private void getProdInfo(String prod_name) {
        // Details come from QueryProName2 by name, so when several products share a name,
        // whichever row the DAO returns fills the views.
        ProdDao prodDao = new ProdDao(PriceDogDetailActivity.this);
        Tab_prod tab_prod = prodDao.QueryProName2(prod_name);

        // The barcode view shows the whole-unit code, and the short-code view shows prod_code.
        txt_barcode.setText(tab_prod.getProd_wholeUnitCode());
        txt_prod_code.setText(tab_prod.getProd_code());
        txt_prod_sort.setText(tab_prod.getProd_prodCate());
        txt_prod_brand.setText(tab_prod.getProd_prodBrand());
        txt_prod_format.setText(tab_prod.getProd_prodSpec());
        txt_prod_type.setText(tab_prod.getProd_prodModel());
        txt_product_area.setText(tab_prod.getProd_prodOrigin());
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.iv_left:
                // 返回
                finish();
                break;

            case R.id.txt_unit:
                showWindow();
                break;

            case R.id.btn_submit:
                String company_name = txt_company_name.getText().toString()
                        .trim();
                String prod_name = txt_prod_name.getText().toString().trim();
                String unit = txt_unit.getText().toString().trim();
                String history_price = txt_history_price.getText().toString()
                        .trim();
                // All four user-entered values must be non-empty after trimming. If any is blank,
                // a toast is shown and nothing is saved.
                if (company_name.equals("") || prod_name.equals("")
                        || unit.equals("") || history_price.equals("")) {
                    showShortToast("请确认填写内容是否完整");
                } else {

                    // 写入数据库
                    ProdDao prodDao = new ProdDao(PriceDogDetailActivity.this);
                    // The product is fetched again from the typed name rather than read from the
                    // views getProdInfo filled, so the stored details come from the product table.
                    Tab_prod tab_prod = prodDao.QueryProName2(prod_name);
                    Tab_PriceDog dog = new Tab_PriceDog();
                    PriceDogDao priceDogDao = new PriceDogDao(
                            PriceDogDetailActivity.this);
                    // The literal uid "uid" matches the one PriceDogActivity queries, which is
                    // what makes the record appear in its list.
                    dog.setUid("uid");
                    dog.setPriceDog_companyName(company_name);
                    dog.setPriceDog_prodName(prod_name);
                    dog.setPriceDog_prodUnit(unit);
                    dog.setPriceDog_historyPrice(history_price);
                    dog.setPriceDog_prodBarCode(tab_prod.getProd_wholeUnitCode());
                    dog.setPriceDog_prodShortCode(tab_prod.getProd_code());
                    dog.setPriceDog_prodSort(tab_prod.getProd_prodCate());
                    dog.setPriceDog_prodBrand(tab_prod.getProd_prodBrand());
                    dog.setPriceDog_prodFormat(tab_prod.getProd_prodSpec());
                    dog.setPriceDog_prodtype(tab_prod.getProd_prodModel());
                    dog.setPriceDog_prodPlace(tab_prod.getProd_prodOrigin());
                    priceDogDao.Insert(dog);
                    // A fresh PriceDogActivity is started so that its initData reloads the list
                    // including the new record. The list screen that opened this form is not
                    // finished here.
                    Intent intent = new Intent(this, PriceDogActivity.class);
                    startActivity(intent);
                    finish();
                }
                break;

            case R.id.btn_clear:
                // Clearing the two watched fields fires their watchers with empty text. The company
                // watcher then hides its suggestions and the product watcher does nothing.
                txt_company_name.setText("");
                txt_prod_name.setText("");
                // The unit, price and detail views have no watchers, so clearing them only empties
                // their text.
                txt_unit.setText("");
                txt_history_price.setText("");
                txt_barcode.setText("");
                txt_prod_code.setText("");
                txt_prod_sort.setText("");
                txt_prod_brand.setText("");
                txt_prod_format.setText("");
                txt_prod_type.setText("");
                txt_product_area.setText("");
                break;

            default:
                break;
        }
    }

    /**
     * 单位
     */
    private void showWindow() {
        // The popup wraps the single prodUnitView, so it is built on the first call and the same
        // instance is shown each time after that.
        if (popupWindow == null) {
            popupWindow = new PopupWindow(prodUnitView,
                    LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT);
        }
        // Focus, outside touch and a background drawn from alpha_dark are reapplied on every call
        // before showing.
        popupWindow.setFocusable(true);
        popupWindow.setOutsideTouchable(true);
        popupWindow.setBackgroundDrawable(new ColorDrawable(
                getResources().getColor(R.color.alpha_dark)));
        // Shown full-screen and centered; txt_unit only supplies the window to attach to.
        popupWindow.showAtLocation(txt_unit, Gravity.CENTER, 0, 0);
    }
}
