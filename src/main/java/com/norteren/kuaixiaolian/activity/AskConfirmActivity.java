/*
 * Asks the server for the stock of the user's warehouse on open and shows it in prodList. The
 * confirm button sends the same warehouse to a confirm endpoint. Both replies reach
 * processSuccessResult, which tells them apart by the inherited method field. The field is "sure"
 * for a confirm reply, and any other value is treated as a stock list. Both replies carry
 * isSuccess and Msg, and the stock reply also carries listStr.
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

public class AskConfirmActivity extends BaseActivity implements View.OnClickListener  {
    private ListView prodList;
    @Override
    protected void initView() {
        super.initView();
        setContentView(R.layout.activity_askconfirm);
        initTitle();
        tv_title.setText("要货确认");
        iv_left.setVisibility(View.VISIBLE);
        iv_left.setOnClickListener(this);
        tv_right.setVisibility(View.VISIBLE);
        tv_right.setText("确 认");
        tv_right.setBackgroundResource(R.drawable.kaidan_bg);
        tv_right.setPadding(10, 10, 10, 10);
        tv_right.setOnClickListener(this);
        prodList = (ListView)findViewById(R.id.prodList);
    }

    @Override
    protected void initData() {
        super.initData();
        Map<String,String> map = new HashMap<>();
        // The one-argument URLEncoder.encode uses the platform default charset.
        map.put("wareHouse",URLEncoder.encode(MyApplication.getInstance().getWharehouse()));
        getServer("http://203.0.113.10:8080/ashx/CarInitialStock.ashx",map,"upload");
    }

    @Override
    protected void processSuccessResult(String res) {
        super.processSuccessResult(res);
        // Only onClick sets method to "sure", just before sending the confirm request.
        if (method.equals("sure"))
        {
            JSONObject object = CommonTool.parseFromJson(res);
            String isSuccess = CommonTool.getJsonString(object, "isSuccess");
            String msg = CommonTool.getJsonString(object, "Msg");
            // Both outcomes show the server's message.
            if (isSuccess.equals("true")) {
                showShortToast(msg);
            }else {
                showShortToast(msg);
            }
        }else {
            JSONObject object = CommonTool.parseFromJson(res);
            String isSuccess = CommonTool.getJsonString(object, "isSuccess");
            String msg = CommonTool.getJsonString(object, "Msg");
            String listStr = CommonTool.getJsonString(object, "listStr");
            if (isSuccess.equals("true")) {
                // An empty listStr leaves the list as it was, with no message.
                if (!listStr.equals(""))
                {
                    // Parses listStr into stock rows for the adapter.
                    List<Tab_stock> list = Tab_stock.getList1(listStr);
                    StockListAdapter stockAdapter = new StockListAdapter(this,list);
                    prodList.setAdapter(stockAdapter);

                }
            }else {
                showShortToast(msg);
            }
        }

    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.iv_left:
                finish();
                break;
            case R.id.tv_right:
                Map<String,String> map = new HashMap<>();
                map.put("wareHouse",URLEncoder.encode(MyApplication.getInstance().getWharehouse()));
                // Set before the request so that its reply takes the confirm branch in
                // processSuccessResult.
                method = "sure";
                getServer("http://203.0.113.10:8080/ashx/CarInitialStockOk.ashx",map,"upload");
                break;
            default:
                break;
        }
    }
}
