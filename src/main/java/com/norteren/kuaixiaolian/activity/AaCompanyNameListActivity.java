/*
 * Lets the user pick a customer and returns the company name to the caller. It first lists all
 * customers for the current user from the local database. Tapping the area header opens a
 * full-screen popup with two columns: the first holds top-level customer categories, and tapping
 * one fills the second with its children. Tapping a child closes the popup and replaces the list
 * with that category's customers. The main list is hidden while the popup is open, and onDismiss
 * restores it and the header icon.
 */
package com.norteren.kuaixiaolian.activity;

import android.content.Intent;
import android.graphics.drawable.PaintDrawable;
import android.util.DisplayMetrics;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.PopupWindow;
import android.widget.TextView;

import com.norteren.kuaixiaolian.R;
import com.norteren.kuaixiaolian.adapter.CustomerListAdapter;
import com.norteren.kuaixiaolian.adapter.MyAdapters;
import com.norteren.kuaixiaolian.adapter.SubAdapters;
import com.norteren.kuaixiaolian.app.MyApplication;
import com.norteren.kuaixiaolian.modeldao.CustomerCateDao;
import com.norteren.kuaixiaolian.modeldao.CustomerDao;
import com.norteren.kuaixiaolian.modle.CustomerCate;
import com.norteren.kuaixiaolian.modle.Tab_customer;

import java.util.ArrayList;
import java.util.List;

public class AaCompanyNameListActivity extends BaseActivity implements View.OnClickListener,PopupWindow.OnDismissListener{
    private ListView list;
    /**
     * Replaced whenever a chosen second-level category has customers, so the item click in
     * initData always reads from the adapter currently on screen.
     */
    private CustomerListAdapter adapter;
    private int screenHeight;
    private int screenWidth;
    //一级菜单所对应的集合名称
    private List<CustomerCate> list1 = new ArrayList<CustomerCate>();
    //二级菜单所对应的集合名
    private List<CustomerCate> list2 = new ArrayList<CustomerCate>();
    private ListView lv11,lv22;
    private MyAdapters adapter1;
    private SubAdapters subAdapter;
    private LinearLayout ll_quyu;
    private TextView quyu;
    private ImageView icon1;
    private CustomerCateDao dao;
    private CustomerDao cCustomerDao;
    private LinearLayout lv1_layout;
    /**
     * Records which header area opened the popup; only 1 is ever assigned, and both
     * showPopupWindow and setHeadText switch on it.
     */
    private int idx;
    @Override
    protected void initView() {
        super.initView();
        setContentView(R.layout.activity_aacompanysname);
        initTitle();
        tv_title.setText("客户列表");
        iv_left.setVisibility(View.VISIBLE);
        iv_left.setOnClickListener(this);
        list=(ListView) findViewById(R.id.list);
        list.setVisibility(View.VISIBLE);
        initScreenWidth();

        ll_quyu = (LinearLayout) findViewById(R.id.ll_quyu);
        quyu = (TextView) findViewById(R.id.quyu);
        icon1 = (ImageView) findViewById(R.id.icon1);
        ll_quyu.setOnClickListener(this);

    }
    @Override
    protected void initData(){
        super.initData();
        dao=new CustomerCateDao(this);
        cCustomerDao=new CustomerDao(this);
        // Starts with every customer returned for getUserId_2, before any category filter.
        List<Tab_customer> customerList=cCustomerDao.Query(MyApplication.getInstance().getUserId_2());
          adapter=new CustomerListAdapter(this,customerList);
        list.setAdapter(adapter);
        list.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                // Reads the adapter field at click time, so after a category filter the position
                // indexes the filtered list.
                Tab_customer customer=(Tab_customer)adapter.getItem(position);
                Intent intetn=new Intent();
                intetn.putExtra("companyName",customer.getCustomer_company());
                // The caller receives result code 1003 with the company name under the
                // "companyName" extra.
                setResult(1003,intetn);
                finish();
            }
        });
    }
    @Override
    public void onClick(View v) {
        switch (v.getId()){
            case R.id.ll_quyu:
                // The customer list stays hidden while the popup is open. It is shown again once the
                // popup closes.
                list.setVisibility(View.GONE);
                idx = 1;
                icon1.setImageResource(R.drawable.icon_43343434);
                showPopupWindow(findViewById(R.id.ll_layout), 1);
                break;
            case R.id.iv_left:
                finish();
                break;
        }
    }
    public void showPopupWindow(View anchor, final int flag) {
        final PopupWindow popupWindow = new PopupWindow(this);
        View contentView = LayoutInflater.from(this).inflate(R.layout.windows_popupwindows, null);
        lv11 = (ListView) contentView.findViewById(R.id.lv11);
        lv22 = (ListView) contentView.findViewById(R.id.lv22);
        //获取一级菜单的布局
        lv1_layout = (LinearLayout) contentView.findViewById(R.id.lv_layout);
        switch (flag) {
            case 1:
                // Passing "0" fetches the first-column categories.
                list1 = dao.QueryPid("0");
                if (list1.isEmpty()){
                    showShortToast("暂时没有数据！");
                    // onClick already hid the list, and no popup is shown here to fire onDismiss,
                    // so it is called directly to bring the list and icon back before returning.
                    onDismiss();
                    return;
                }
                adapter1 = new MyAdapters(this, list1);
                break;
        }
        lv11.setAdapter(adapter1);
        lv11.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                //判断是否是父项，点击给分配
                if (parent.getAdapter() instanceof MyAdapters) {
                    //设置item背景色变化，传位置过去
                    adapter1.setSelectItem(position);
                    adapter1.notifyDataSetChanged();
                    lv22.setVisibility(View.INVISIBLE);
                    if (lv22.getVisibility() == View.INVISIBLE) {
                        lv22.setVisibility(View.VISIBLE);
                        switch (idx) {
                            case 1:
                                // Sets the first-level layout's width param to 0 once a category
                                // is tapped.
                                lv1_layout.getLayoutParams().width = 0;
                                CustomerCate cate = (CustomerCate) adapter1.getItem(position);
                                // The tapped category's id is the parent id used to load the
                                // second column.
                                list2 = dao.QueryPid(cate.getCustomerId());
                                subAdapter = new SubAdapters(AaCompanyNameListActivity.this, list2);
                                break;
                        }
                        if (subAdapter != null) {
                            lv22.setAdapter(subAdapter);
                            subAdapter.notifyDataSetChanged();
                            lv22.setOnItemClickListener(new AdapterView.OnItemClickListener() {
                                @Override
                                public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                                    // Dismissing calls onDismiss through the listener set below,
                                    // which also shows the list again.
                                    popupWindow.dismiss();
                                    adapter1.setSelectItem(position);
                                    adapter1.notifyDataSetChanged();
                                    list.setVisibility(View.VISIBLE);
                                    CustomerCate cate=(CustomerCate)subAdapter.getItem(position);
                                   // This local list shadows the ListView field for the rest of
                                   // the handler, which is why the field is reached through the
                                   // outer this two lines down; the setVisibility call above still
                                   // reaches the field because it comes before this declaration.
                                   List<Tab_customer> list=cCustomerDao.QueryByCate(cate.getCustomerId());
                                    // An empty category leaves the previously shown customers in
                                    // place.
                                    if (list.isEmpty()){
                                        showShortToast("暂时没有数据！");
                                    }else{
                                        adapter=new CustomerListAdapter(AaCompanyNameListActivity.this,list);
                                        AaCompanyNameListActivity.this.list.setAdapter(adapter);
                                    }
                                }
                            });
                        } else {
                            String name = (String) parent.getAdapter().getItem(position);
                            setHeadText(idx, name);
                            popupWindow.dismiss();
                        }
                    }
                }
            }
        });
        // Being focusable and outside-touchable with a background drawable, the popup closes on a
        // tap outside it, and every close goes through onDismiss.
        popupWindow.setOnDismissListener(this);
        // Sized to the full display metrics read in initScreenWidth, which initView calls before
        // any click can open the popup.
        popupWindow.setWidth(screenWidth);
        popupWindow.setHeight(screenHeight);
        popupWindow.setContentView(contentView);
        popupWindow.setFocusable(true);
        popupWindow.setOutsideTouchable(true);
        popupWindow.setBackgroundDrawable(new PaintDrawable());
        popupWindow.showAsDropDown(anchor);
    }
    /**
     * 每处头部的区域的选择
     * @param idx
     * @param name
     */
    private void setHeadText(int idx,String name){
        switch (idx){
            case 1:
                quyu.setText(name);
                break;
        }
    }

    /**
     * 获取屏幕宽高
     */
    private void initScreenWidth() {
        // 获取窗口尺寸大小
        DisplayMetrics dm = new DisplayMetrics();
        dm = getResources().getDisplayMetrics();
        screenHeight = dm.heightPixels; // 高　像素
        screenWidth = dm.widthPixels; // 宽度
    }
    @Override
    public void onDismiss() {
        // Swaps back the header icon that onClick changed when opening the popup.
        icon1.setImageResource(R.drawable.icon_435);
        list.setVisibility(View.VISIBLE);
    }
}
