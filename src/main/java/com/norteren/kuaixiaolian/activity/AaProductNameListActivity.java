/*
 * Shows the current user's products and lets a three-column category popup narrow that list.
 * initData loads all of the user's products through ProdDao. Tapping one opens
 * ProductDetailActivity with the product name. Tapping the area header hides the list and opens a
 * full-screen popup whose first column holds the root categories. Each tap in a column passes the
 * chosen category's id to ProductCateDao.QueryPid to fill the next column. A tap in the third
 * column dismisses the popup and reloads the list with ProdDao.QueryByCate, and onDismiss restores
 * the header icon and the list.
 */
package com.norteren.kuaixiaolian.activity;

import android.content.Intent;
import android.graphics.drawable.PaintDrawable;
import android.util.DisplayMetrics;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.PopupWindow;
import android.widget.TextView;

import com.norteren.kuaixiaolian.R;
import com.norteren.kuaixiaolian.adapter.MyAdapter;
import com.norteren.kuaixiaolian.adapter.PriceManageAdapter;
import com.norteren.kuaixiaolian.adapter.SubAdapter;
import com.norteren.kuaixiaolian.app.MyApplication;
import com.norteren.kuaixiaolian.modeldao.ProdDao;
import com.norteren.kuaixiaolian.modeldao.ProductCateDao;
import com.norteren.kuaixiaolian.modle.ProductCate;
import com.norteren.kuaixiaolian.modle.Tab_prod;

import java.util.ArrayList;
import java.util.List;

//产品名称列表
public class AaProductNameListActivity extends BaseActivity implements View.OnClickListener,PopupWindow.OnDismissListener{
    private TextView quyu;
    private ListView lv1;
    private ListView lv2;
    private ListView lv3;
    private  LinearLayout lv1_layout;
    private LinearLayout ll_quyu;
    private ImageView icon1;
    /**
     * Category rows for the first, second and third popup columns; each is replaced by a fresh
     * QueryPid result whenever its level is loaded.
     */
    private List<ProductCate> list1 = new ArrayList<>();
    private List<ProductCate> list2 = new ArrayList<>();
    private List<ProductCate> list3 = new ArrayList<>();
    private MyAdapter adapter; //第一级列表
    /**
     * onClick sets this to 1 before opening the popup, and the column listeners branch on it to
     * decide how the next level is built.
     */
    private int idx;
    /**
     * Shared by the second and third columns and reassigned each time a level loads, so the
     * third-column listener reads from whichever adapter was built last.
     */
    private SubAdapter subAdapter; //第2、3级列表
    private ProductCateDao dao;
    private PriceManageAdapter priceManageAdapter;
    /**
     * Hidden while the popup is open; shown again on dismiss and when the popup has no first-level
     * data.
     */
    private ListView list; //产品列表
    /**
     * Filled by initScreenWidth during initView and used to size the popup to the full display in
     * pixels.
     */
    private int screenWidth;
    private int screenHeight;



    /**
     * Binds the views and reads the display size; showPopupWindow later relies on list, quyu,
     * icon1 and the screen size set here.
     */
    @Override
    protected void initView() {
        super.initView();
        setContentView(R.layout.activity_aacompanyname);
        initTitle();
        tv_title.setText("产品列表");
        iv_left.setVisibility(View.VISIBLE);
        iv_left.setOnClickListener(this);

        list = (ListView)findViewById(R.id.list);
        list.setVisibility(View.VISIBLE);

        //初始化屏幕宽度
        initScreenWidth();
        //区域
        ll_quyu = (LinearLayout) findViewById(R.id.ll_quyu);
        quyu = (TextView)findViewById(R.id.quyu);
        icon1= (ImageView)findViewById(R.id.icon1);
        ll_quyu.setOnClickListener(this);


    }

    /**
     * Creates the category DAO used by every popup query, so the popup depends on this having run.
     * It also fills the list with every product for the current user id.
     */
    @Override
    protected void initData() {
        super.initData();
            dao = new ProductCateDao(this);
            ProdDao prodDao = new ProdDao(this);
            List<Tab_prod> tab_prods = prodDao.Query(MyApplication.getInstance().getUserId_2());
            priceManageAdapter = new PriceManageAdapter(this, tab_prods);
            list.setAdapter(priceManageAdapter);
            list.setOnItemClickListener(new AdapterView.OnItemClickListener() {
                @Override
                public void onItemClick(AdapterView<?> parent, View view, int position, long id) {

                    Tab_prod tab_prod = (Tab_prod) priceManageAdapter.getItem(position);
                    Intent in = new Intent(AaProductNameListActivity.this, ProductDetailActivity.class);
                    in.putExtra("prodName",tab_prod.getProd_name());
                    startActivity(in);
                    // Closes this screen once the detail screen starts, so Back from the detail
                    // does not return here.
                    finish();

                }
            });

    }

    @Override
    public void onClick(View v) {
        // The header hides the product list, swaps in the open-state icon and drops the popup
        // below ll_layout.
        switch (v.getId()){
            case R.id.ll_quyu:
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
    /**
     * Builds a new PopupWindow and inflates fresh column views on every call, rebinding lv1, lv2,
     * lv3 and lv1_layout to them. flag picks what fills the first column, and only 1 is handled.
     */
    public void showPopupWindow(View anchor,int flag){
        //1.创建PopupWindow
        final PopupWindow popupWindow = new PopupWindow(this);
        //2.设置布局
        LayoutInflater inflater = LayoutInflater.from(this);
        View contentView = inflater.inflate(R.layout.windows_popupwindow, null);
        lv1 = (ListView)contentView.findViewById(R.id.lv1);
        lv2 = (ListView)contentView.findViewById(R.id.lv2);
        lv3 = (ListView)contentView.findViewById(R.id.lv3);
        lv1_layout = (LinearLayout)contentView.findViewById(R.id.lv_layout);
        //3.加载ListView的数据
        switch (flag){
            case 1:
                // Passing "0" yields the first-level categories; deeper levels pass a chosen
                // category's id to the same lookup to get its children.
                list1 = dao.QueryPid("0");
                // Returns before the popup is shown, with the product list hidden in onClick shown
                // again.
                if (list1.isEmpty()){
                    list.setVisibility(View.VISIBLE);
                    showShortToast("暂时没有数据！");
                    return;
                }else {
                    adapter = new MyAdapter(AaProductNameListActivity.this, list1);
                }

                break;


        }
        lv1.setAdapter(adapter);

        lv1.setOnItemClickListener(new AdapterView.OnItemClickListener() {

            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {

                // Reacts only when the tapped list is backed by MyAdapter, that is, the first
                // column.
                if (parent.getAdapter() instanceof MyAdapter )
                {
                    adapter.setSelectItem(position);
                    adapter.notifyDataSetChanged();
                    lv2.setVisibility(View.INVISIBLE);
                    if (lv2.getVisibility() == View.INVISIBLE) {
                        lv2.setVisibility(View.VISIBLE);
                        switch (idx) {
                            case 1:
                                // Collapses the first column's container to zero width while the
                                // second column is shown.
                                lv1_layout.getLayoutParams().width = 0;
                                ProductCate cate = (ProductCate) adapter.getItem(position);
                                // For example, tapping a category whose id is "5" fills the second
                                // column with QueryPid("5").
                                list2 = dao.QueryPid(cate.getProductId());
                                subAdapter = new SubAdapter(AaProductNameListActivity.this, list2);
                                break;
                            case 2:
                                lv1_layout.getLayoutParams().width = ViewGroup.LayoutParams.MATCH_PARENT;
                                break;
                            case 3:
                                lv1_layout.getLayoutParams().width = ViewGroup.LayoutParams.MATCH_PARENT;
                                break;

                        }
                        // After the idx 1 branch this holds the second-level adapter, so the
                        // second column gets its data and its own tap handler.
                        if (subAdapter != null) {
                            lv2.setAdapter(subAdapter);
                            subAdapter.notifyDataSetChanged();
                            lv2.setOnItemClickListener(new AdapterView.OnItemClickListener() {

                                @Override
                                public void onItemClick(AdapterView<?> parent, View view, int position, long id) {

                                    adapter.setSelectItem(position);
                                    adapter.notifyDataSetChanged();
                                    lv3.setVisibility(View.INVISIBLE);
                                    if (lv3.getVisibility() == View.INVISIBLE)
                                    {
                                        lv3.setVisibility(View.VISIBLE);
                                        switch(idx)
                                        {
                                            case 1:
                                                // Reads the category from the tapped second-column
                                                // row through its own adapter.
                                                ProductCate cate = (ProductCate)parent.getItemAtPosition(position);
                                                list3 = dao.QueryPid(cate.getProductId());
                                                // An empty third level shows a toast and returns
                                                // before the third column's adapter is replaced.
                                                if (list3.isEmpty()){
                                                    showShortToast("暂时没有数据！");
                                                    return;
                                                }
                                                // Overwrites the shared adapter with the third-level
                                                // one; the third-column listener below reads its
                                                // rows from it.
                                                subAdapter = new SubAdapter(AaProductNameListActivity.this,list3);

                                                break;
                                            case 2:
                                                lv1_layout.getLayoutParams().width = ViewGroup.LayoutParams.MATCH_PARENT;
                                                break;
                                            case 3:
                                                lv1_layout.getLayoutParams().width = ViewGroup.LayoutParams.MATCH_PARENT;
                                                break;

                                        }
                                    }
                                    if (subAdapter != null)
                                    {
                                        lv3.setAdapter(subAdapter);
                                        subAdapter.notifyDataSetChanged();
                                        lv3.setOnItemClickListener(new AdapterView.OnItemClickListener() {

                                            @Override
                                            public void onItemClick(AdapterView<?> parent,
                                                                    View view, int position, long id)
                                            {
                                                // Dismissing runs onDismiss, which also resets the
                                                // header icon.
                                                popupWindow.dismiss();
                                                list.setVisibility(View.VISIBLE);
                                                ProductCate cate = (ProductCate)subAdapter.getItem(position);
                                                ProdDao dao = new ProdDao(AaProductNameListActivity.this);
                                                // Products are filtered by the id of the chosen
                                                // third-level category.
                                                List<Tab_prod> tab_prodsList = dao.QueryByCate(cate.getProductId());
                                                // On an empty result the list keeps its current
                                                // adapter, either all products or the previous
                                                // filter.
                                                if (tab_prodsList.isEmpty()){
                                                    showShortToast("暂时没有数据！");
                                                }else {
                                                    priceManageAdapter = new PriceManageAdapter(AaProductNameListActivity.this, tab_prodsList);
                                                    list.setAdapter(priceManageAdapter);
                                                }

                                            }
                                        });

                                    }
                                }
                            });

                        } else {
                            // Taken when no sub-adapter exists: the row is read as a String and
                            // written to the header through setHeadText.
                            String name = (String) parent.getAdapter().getItem(position);
                            setHeadText(idx, name);
                            popupWindow.dismiss();

                        }

                    }
                }
            }
        });


        // This activity's onDismiss runs however the popup closes: by a selection, an outside
        // touch or Back.
        popupWindow.setOnDismissListener(this);
        // The popup covers the full display size measured in initScreenWidth.
        popupWindow.setWidth(screenWidth);
        popupWindow.setHeight(screenHeight);
        popupWindow.setContentView(contentView);
        //3.设置属性
        //获取焦点
        popupWindow.setFocusable(true);
        // 不设置这个参数点击外边不会响应
        popupWindow.setOutsideTouchable(true);
        //允许点击外部消失
        popupWindow.setBackgroundDrawable(new PaintDrawable());
        //显示在控件下方
        popupWindow.showAsDropDown(anchor);
    }
    /**
     * Only flag 1 writes to the area header; any other flag is ignored.
     */
    private void setHeadText(int flag,String name) {
        switch(flag){
            case 1:
                quyu.setText(name);
                break;

        }

    }
    /**
     * Reads pixel dimensions from the resources' DisplayMetrics, which replaces the instance
     * created on the next line.
     */
    private void initScreenWidth() {
        // 获取手机屏幕分辨率
        DisplayMetrics dm = new DisplayMetrics();
        dm = getResources().getDisplayMetrics();
        screenHeight = dm.heightPixels;
        screenWidth = dm.widthPixels;

    }
    @Override
    public void onDismiss() {
        // Restores the closed-state icon swapped in by onClick and shows the product list again.
        icon1.setImageResource(R.drawable.icon_435);
        list.setVisibility(View.VISIBLE);

    }

}
