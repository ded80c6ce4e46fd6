/*
 * Lets the user pick a product and returns its name to the caller. It first lists all products for
 * the current user from the local database. Tapping the area header opens a full-screen popup with
 * three category columns, and each tap in one column loads the children of the tapped category
 * into the next. Tapping an entry in the third column closes the popup and replaces the list with
 * that category's products. The main list is hidden while the popup is open, and onDismiss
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

public class AaProductCateListActivity extends BaseActivity implements View.OnClickListener,PopupWindow.OnDismissListener{
    private ListView list;
    /**
     * Replaced when a third-level category has products. The item click in initData reads this
     * field at click time, so positions index whatever list is on screen.
     */
    private PriceManageAdapter priceManageAdapter;
    private int screenHeight;
    private int screenWidth;
    //一级菜单所对应的集合名称
    private List<ProductCate> list1 = new ArrayList<ProductCate>();
    //二级菜单所对应的集合名
    private List<ProductCate> list2 = new ArrayList<ProductCate>();
    //三级菜单所对应的集合名
    private List<ProductCate> list3 = new ArrayList<ProductCate>();
    private ListView lv1,lv2,lv3;
    private MyAdapter adapter;
    /**
     * Shared by the second and third columns: it first holds the second-level list and is replaced
     * with the third-level one when a second-level entry is tapped.
     */
    private SubAdapter subAdapter;
    private LinearLayout ll_quyu;
    private TextView quyu;
    private ImageView icon1;
    private ProductCateDao dao;
    private LinearLayout lv1_layout;
    /**
     * Only 1 is assigned, in onClick; the inner switches of showPopupWindow and setHeadText branch
     * on it.
     */
    private int idx;
    @Override
    protected void initView() {
        super.initView();
        setContentView(R.layout.activity_aacompanyname);
        initTitle();
        tv_title.setText("产品列表");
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
    protected void initData() {
        super.initData();
        dao=new ProductCateDao(this);
        ProdDao prodDao=new ProdDao(this);
        // The initial list holds every product returned for getUserId_2, before any category
        // filter.
        List<Tab_prod> tab_prods=prodDao.Query(MyApplication.getInstance().getUserId_2());
        priceManageAdapter=new PriceManageAdapter(this,tab_prods);
        list.setAdapter(priceManageAdapter);
        list.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                Tab_prod tab_prod=(Tab_prod)priceManageAdapter.getItem(position);
                Intent intent=new Intent();
                intent.putExtra("prodName",tab_prod.getProd_name());
                // The caller receives result code 1004 with the product name under the "prodName"
                // extra.
                setResult(1004, intent);
                finish();
            }
        });
    }
    @Override
    public void onClick(View v) {
        switch (v.getId()){
            case R.id.ll_quyu:
                // The product list stays hidden while the popup is open. It is shown again when
                // the popup closes.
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
        View contentView = LayoutInflater.from(this).inflate(R.layout.windows_popupwindow, null);
        lv1 = (ListView) contentView.findViewById(R.id.lv1);
        lv2 = (ListView) contentView.findViewById(R.id.lv2);
        lv3 = (ListView) contentView.findViewById(R.id.lv3);
        //获取一级菜单的布局
        lv1_layout = (LinearLayout) contentView.findViewById(R.id.lv_layout);
        switch (flag) {
            case 1:
                // "0" selects the first-column categories.
                list1 = dao.QueryPid("0");
                if (list1.isEmpty()){
                    // onClick already hid the list, and no popup is showing to fire onDismiss, so
                    // it is called here to restore the list and icon before returning.
                    onDismiss();
                    showShortToast("暂时没有数据！");
                    return;
                }
                adapter = new MyAdapter(this, list1);
                break;
        }
        // The first column gets the MyAdapter built for list1; its click handler checks for that
        // adapter type before drilling down.
        lv1.setAdapter(adapter);
        lv1.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                //判断是否是父项，点击给分配
                if (parent.getAdapter() instanceof MyAdapter) {
                    //设置item背景色变化，传位置过去
                    adapter.setSelectItem(position);
                    adapter.notifyDataSetChanged();
                    lv2.setVisibility(View.INVISIBLE);
                    if (lv2.getVisibility() == View.INVISIBLE) {
                        lv2.setVisibility(View.VISIBLE);
                        switch (idx) {
                            case 1:
                                // Sets the first-level layout's width param to 0 once a category
                                // is tapped; the -1 in the other cases equals
                                // LayoutParams.MATCH_PARENT.
                                lv1_layout.getLayoutParams().width = 0;
                                ProductCate cate = (ProductCate) adapter.getItem(position);
                                // The tapped first-level category's id is the parent id used to
                                // load the second column.
                                list2 = dao.QueryPid(cate.getProductId());
                                subAdapter = new SubAdapter(AaProductCateListActivity.this, list2);
                                break;
                            case 2:
                                lv1_layout.getLayoutParams().width = -1;
                                break;
                            case 3:
                                lv1_layout.getLayoutParams().width = -1;
                                break;
                        }
                        if (subAdapter != null) {
                            lv2.setAdapter(subAdapter);
                            subAdapter.notifyDataSetChanged();
                            lv2.setOnItemClickListener(new AdapterView.OnItemClickListener() {
                                @Override
                                public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                                    adapter.setSelectItem(position);
                                    adapter.notifyDataSetChanged();
                                    lv3.setVisibility(View.INVISIBLE);
                                    if (lv3.getVisibility() == View.INVISIBLE) {
                                        lv3.setVisibility(View.VISIBLE);
                                        // The inner switch again branches on idx, so only case 1
                                        // loads a third column.
                                        switch (idx) {
                                            case 1:
                                                // The tapped column's own adapter holds the
                                                // second-level list, so position indexes list2.
                                                ProductCate cate = (ProductCate) parent.getAdapter().getItem(position);
                                                list3 = dao.QueryPid(cate.getProductId());
                                                // When the second-level entry has no children, the
                                                // handler returns before lv3 is rewired, so lv3
                                                // keeps the adapter and listener from any earlier
                                                // tap.
                                                if (list3.isEmpty()){
                                                    showShortToast("暂时没有数据！");
                                                    return;
                                                }
                                                // subAdapter now switches to the third-level list.
                                                // lv3 is given this adapter below, so the switch
                                                // must happen before lv3 is wired.
                                                subAdapter = new SubAdapter(AaProductCateListActivity.this, list3);
                                                break;
                                            case 2:
                                                lv1_layout.getLayoutParams().width = -1;
                                                break;
                                            case 3:
                                                lv1_layout.getLayoutParams().width = -1;
                                                break;
                                        }
                                    }
                                    if (subAdapter != null) {
                                        // Because subAdapter was just replaced, lv3 shows the
                                        // third-level list, while lv2 keeps the SubAdapter
                                        // instance it was given earlier and its rows do not
                                        // change.
                                        lv3.setAdapter(subAdapter);
                                        subAdapter.notifyDataSetChanged();
                                        lv3.setOnItemClickListener(new AdapterView.OnItemClickListener() {
                                            @Override
                                            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                                                // Dismissing runs onDismiss through the listener set
                                                // below, which also shows the list again.
                                                popupWindow.dismiss();
                                                list.setVisibility(View.VISIBLE);
                                                // parent is lv3, so the position indexes list3.
                                                ProductCate cate=(ProductCate)parent.getAdapter().getItem(position);
                                                // This local dao shadows the ProductCateDao field
                                                // inside this handler, and products are read through
                                                // a new ProdDao.
                                                ProdDao dao=new ProdDao(AaProductCateListActivity.this);
                                                List<Tab_prod> tab_prodsList=dao.QueryByCate(cate.getProductId());
                                                // An empty category leaves the previously shown
                                                // products in place.
                                                if (tab_prodsList.isEmpty()){
                                                    showShortToast("暂时没有数据！");
                                                }else{
                                                      priceManageAdapter=new PriceManageAdapter(AaProductCateListActivity.this,tab_prodsList);
                                                    list.setAdapter(priceManageAdapter);
                                                }
                                            }
                                        });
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
        // tap outside it, and each close goes through onDismiss.
        popupWindow.setOnDismissListener(this);
        // Sized to the full display metrics that initScreenWidth stored during initView, before
        // any click could open the popup.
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
        // The DisplayMetrics built on the line above is replaced by the resources' own instance,
        // and only its pixel height and width are kept.
        dm = getResources().getDisplayMetrics();
        screenHeight = dm.heightPixels; // 高　像素
        screenWidth = dm.widthPixels; // 宽度
    }
    @Override
    public void onDismiss() {
        // Restores the header icon that was swapped when the popup opened and shows the product
        // list again.
        icon1.setImageResource(R.drawable.icon_435);
        list.setVisibility(View.VISIBLE);
    }
}
