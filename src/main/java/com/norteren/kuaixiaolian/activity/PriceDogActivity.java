/*
 * Lists price-tracking records and lets the user narrow them by company name. initView wires the
 * title bar, the search button and the radio group. initData then fills the list with every record
 * stored under uid "uid" and attaches three listeners: the radio group keeps the checked button's
 * label, the company field suggests matching customers, and tapping a suggestion fills the field.
 * The search button either queries the local table by company or, when the remote label is
 * checked, sends the name through getServer. processSuccessResult stores each record of a
 * successful JSON reply locally, and the add button opens PriceDogDetailActivity.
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
import com.norteren.kuaixiaolian.adapter.CustomerListAdapter;
import com.norteren.kuaixiaolian.adapter.PriceDogAdapter;
import com.norteren.kuaixiaolian.app.MyApplication;
import com.norteren.kuaixiaolian.modeldao.CustomerDao;
import com.norteren.kuaixiaolian.modeldao.PriceDogDao;
import com.norteren.kuaixiaolian.modle.Tab_PriceDog;
import com.norteren.kuaixiaolian.modle.Tab_customer;
import com.norteren.kuaixiaolian.utils.CommonTool;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.json.JSONObject;

public class PriceDogActivity extends BaseActivity implements
        View.OnClickListener {
    private Button btn_search;
    private RadioButton rb_search;
    private RadioGroup cRadioGroup;
    private LayoutInflater inflater;
    private ListView listView;
    private PriceDogAdapter priceDogAdapter;
    private EditText ed_companyName;
    /**
     * Label of the checked radio button. It stays null until the user checks one, and in that case
     * the search button falls back to the local query.
     */
    private String txt_search_type;
    private ListView list_companyName;
    /**
     * Adapter from the latest suggestion filter. The item-click listener reads the chosen customer
     * from it, so it must be the adapter list_companyName is showing.
     */
    private CustomerListAdapter adapter;
    /**
     * Background panel that is hidden while customer suggestions show and restored once one is
     * picked.
     */
    private FrameLayout fl_bg;

    /**
     * initData uses listView, ed_companyName, list_companyName and cRadioGroup, so these lookups
     * must have run first.
     */
    @Override
    protected void initView() {
        super.initView();
        setContentView(R.layout.activity_privacedog);
        inflater = LayoutInflater.from(this);
        initTitle();
        tv_title.setText("价格跟踪");
        iv_left.setVisibility(View.VISIBLE);
        iv_left.setOnClickListener(this);
        tv_right.setText("新  增");
        tv_right.setPadding(10, 10, 10, 10);
        tv_right.setVisibility(View.VISIBLE);
        tv_right.setOnClickListener(this);
        tv_right.setBackgroundResource(R.drawable.kaidan_bg);
        listView = (ListView) findViewById(R.id.lv_saleReceipt);
        ed_companyName = (EditText) findViewById(R.id.ed_companyName);
        list_companyName = (ListView) findViewById(R.id.list_companyName);
        // Suggestions start hidden with the panel shown; the watcher in initData swaps the two.
        list_companyName.setVisibility(View.GONE);
        fl_bg = (FrameLayout) findViewById(R.id.fl_bg);
        fl_bg.setVisibility(View.VISIBLE);
        btn_search = (Button) findViewById(R.id.btn_search);
        btn_search.setOnClickListener(this);
        cRadioGroup = (RadioGroup) findViewById(R.id.rb_search);

    }

    @Override
    protected void initData() {
        super.initData();
        // Records are read under the literal uid "uid", the same value PriceDogDetailActivity
        // writes, so newly entered records are listed here.
        final String uid = "uid";
        PriceDogDao priceDogDao = new PriceDogDao(this);
        List<Tab_PriceDog> priceDogs = priceDogDao.QueryByUid(uid);
        priceDogAdapter = new PriceDogAdapter(this, priceDogs);
        listView.setAdapter(priceDogAdapter);
        priceDogAdapter.notifyDataSetChanged();
        cRadioGroup
                .setOnCheckedChangeListener(new RadioGroup.OnCheckedChangeListener() {
                    @Override
                    public void onCheckedChanged(RadioGroup group,
                                                 int checkedId) {
                        // The checked id is looked up in this activity's layout, and the button's
                        // text, not its id, decides the search mode in onClick.
                        int type = group.getCheckedRadioButtonId();
                        rb_search = (RadioButton) findViewById(type);
                        txt_search_type = rb_search.getText().toString();

                    }
                });

        ed_companyName.addTextChangedListener(new TextWatcher() {

            @Override
            public void onTextChanged(CharSequence s, int start, int before,
                                      int count) {
                // Each keystroke reloads all customers of the current user and keeps those whose
                // company name followed by simple code contains the typed text. For example,
                // typing "A1" matches company "Shop" with code "A12", because "ShopA12" contains
                // it. When the field is emptied nothing runs, so the suggestion list keeps its
                // last state.
                if (!TextUtils.isEmpty(ed_companyName.getText().toString())) {
                    List<Tab_customer> customerList1 = new ArrayList<Tab_customer>();
                    CustomerDao cCustomerDao = new CustomerDao(
                            PriceDogActivity.this);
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
                            String str1 = ed_companyName.getText().toString();
                            if (str.contains(str1)) {

                                customerList1.add(customerList.get(i));

                            }
                        }
                    }

                    // customerList1 is also empty when no customer was loaded at all, so that case
                    // ends here with the list hidden too.
                    if (customerList1.isEmpty()) {
                        list_companyName.setVisibility(View.GONE);
                    } else {

                        adapter = new CustomerListAdapter(
                                PriceDogActivity.this,
                                customerList1);

                        list_companyName.setAdapter(adapter);
                        list_companyName.setVisibility(View.VISIBLE);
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

        list_companyName.setOnItemClickListener(new AdapterView.OnItemClickListener() {

            @Override
            public void onItemClick(AdapterView<?> parent, View view,
                                    int position, long id) {
                // setText below re-fires the watcher, which shows suggestions again for the chosen
                // name. Hiding the list after that call is what leaves it closed.
                Tab_customer tab_customer = (Tab_customer) adapter
                        .getItem(position);

                ed_companyName.setText(tab_customer.getCustomer_company());
                hideInput();
                list_companyName.setVisibility(View.GONE);
                fl_bg.setVisibility(View.VISIBLE);

            }
        });
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.iv_left:
                finish();
                break;

            // The mode comes from comparing txt_search_type with the remote label. Null (no button
            // checked yet) or any other label runs the local query on the trimmed name.
            case R.id.btn_search:// 搜索结果
                //获取客户名称
                String company = ed_companyName.getText().toString().trim();
                if ("远程记录".equals(txt_search_type)) {
                    // 请求服务器数据
                    String host = "http://203.0.113.10:8080/";
                    Map<String,String> params = new HashMap<String,String>();
                    params.put("companyName", company);
                    String uri = "ashx/SearchType.ashx";
                    // The request is tagged "upload", and nothing in this branch refreshes
                    // listView.
                    getServer(host + uri, params, "upload");
                } else {
                    PriceDogDao dogDao = new PriceDogDao(this);
                    List<Tab_PriceDog> priceDogs = dogDao.QueryByCompanyName(company);
                    // A new adapter replaces the old one, so the list shows only this query's
                    // matches.
                    priceDogAdapter = new PriceDogAdapter(this, priceDogs);
                    listView.setAdapter(priceDogAdapter);
                    priceDogAdapter.notifyDataSetChanged();
                }

                break;

            case R.id.tv_right:// 新增
                // Opens the entry form without finishing this screen.
                Intent intent = new Intent(this, PriceDogDetailActivity.class);
                startActivity(intent);
                break;


            default:
                break;
        }

    }

    @Override
    protected void processSuccessResult(String res) {
        // Success means the isSuccess field equals the string "true". The priceDogStr field is
        // then parsed into records and each one is inserted into the local table. listView is not
        // reloaded, so the inserted rows appear only after a later local search or a new initData.
        // On failure, the Msg text is shown as a toast.
        super.processSuccessResult(res);
        JSONObject jsonObject = CommonTool.parseFromJson(res);
        String isSuccess = CommonTool.getJsonString(jsonObject, "isSuccess");
        String msg = CommonTool.getJsonString(jsonObject, "Msg");
        if (isSuccess.equals("true")) {

            List<Tab_PriceDog> priceDogList = Tab_PriceDog.getList(CommonTool.getJsonString(jsonObject, "priceDogStr"), "priceDogStr");
            for (int i = 0; i < priceDogList.size(); i++) {
                PriceDogDao dogDao = new PriceDogDao(this);
                dogDao.Insert(priceDogList.get(i));
            }
        } else {
            showShortToast(msg);
        }

    }
}
