/*
 * Loads the current warehouse's stock from the server when the screen opens and shows it as a
 * list, then lets the user confirm delivery with the title-bar button, which sends a second
 * request for the same warehouse. Both requests go through getServer, and processSuccessResult
 * tells the two replies apart by the inherited method field, which the confirm click sets to
 * "sure".
 */
package com.norteren.kuaixiaolian.activity;

import android.view.View;
import android.widget.ListView;

import com.norteren.kuaixiaolian.R;
import com.norteren.kuaixiaolian.adapter.StockListAdapter;
import com.norteren.kuaixiaolian.app.MyApplication;
import com.norteren.kuaixiaolian.modle.Tab_stock;
import com.norteren.kuaixiaolian.utils.CommonTool;

import java.net.URLEncoder;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.json.JSONObject;

public class ALastConfirmActivity extends BaseActivity implements View.OnClickListener{
    /**
     * Filled from the listStr array of the initial stock reply, and left as it is if that string
     * is blank.
     */
    private ListView prodList;
    @Override
    protected void initView() {
        super.initView();
        setContentView(R.layout.activity_askconfirm);
        initTitle();
        tv_title.setText("交货确认");
        iv_left.setVisibility(View.VISIBLE);
        iv_left.setOnClickListener(this);
        tv_right.setVisibility(View.VISIBLE);
        tv_right.setText("确 认");
        tv_right.setBackgroundResource(R.drawable.kaidan_bg);
        tv_right.setPadding(10, 10, 10, 10);
        tv_right.setOnClickListener(this);
        prodList = (ListView) findViewById(R.id.prodList);
    }
    @Override
    protected void initData() {
        super.initData();
        Map<String ,String > map=new HashMap<String, String>();
        // The warehouse name is encoded with the one-argument URLEncoder.encode, which uses the
        // platform default charset.
        map.put("wareHouse", URLEncoder.encode(MyApplication.getInstance().getWharehouse()));
        getServer("http://203.0.113.10:8080/ashx/CarInitialStock.ashx",map,"upload");
    }
    @Override
   protected void processSuccessResult(String res){
        super.processSuccessResult(res);
        // method is set to "sure" only in the confirm click and is not reset here, so every reply
        // after a confirm takes this branch.
        if (method.equals("sure")){
            JSONObject object=CommonTool.parseFromJson(res);
            String isSuccess=CommonTool.getJsonString(object,"isSuccess");
            String  msg= CommonTool.getJsonString(object,"Msg");
            // Success and failure both just toast the server's Msg text.
            if (isSuccess.equals("true")){
                showShortToast(msg);
            }else {
                showShortToast(msg);
            }
        }else {
            JSONObject object=CommonTool.parseFromJson(res);
            String isSuccess=CommonTool.getJsonString(object,"isSuccess");
            String  msg= CommonTool.getJsonString(object,"Msg");
            String listStr=CommonTool.getJsonString(object,"listStr");
            if (isSuccess.equals("true")){
               // An empty listStr means no rows, and the list keeps its previous adapter, if any.
               if (!listStr.equals("")){
                   List<Tab_stock> list=Tab_stock.getList1(listStr);
                   StockListAdapter stockAdapter=new StockListAdapter(this,list);
                   prodList.setAdapter(stockAdapter);
               }
            }else {
                showShortToast(msg);
            }
        }
    }
    @Override
    public void onClick(View v) {
        switch (v.getId()){
            case R.id.iv_left:
                finish();
                break;
            case R.id.tv_right:
                Map<String ,String > map=new HashMap<String, String>();
                map.put("wareHouse", URLEncoder.encode(MyApplication.getInstance().getWharehouse()));
                // Set before the request so the reply is routed to the confirm branch of
                // processSuccessResult.
                method="sure";
                getServer("http://203.0.113.10:8080/ashx/CarSurplusStockOk.ashx",map,"upload");
                break;
        }
    }
}
