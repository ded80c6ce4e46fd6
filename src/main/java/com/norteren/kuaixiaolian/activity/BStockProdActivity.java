/*
 * Fetches a ranking of stocked products from the server without parameters and shows it in the
 * list1 view through BGoodsAdapter. On a failed reply the server's message is shown as a toast.
 */
package com.norteren.kuaixiaolian.activity;

import android.view.View;
import android.widget.ListView;

import com.norteren.kuaixiaolian.R;
import com.norteren.kuaixiaolian.adapter.BGoodsAdapter;
import com.norteren.kuaixiaolian.modle.BGoods;
import com.norteren.kuaixiaolian.utils.CommonTool;

import java.util.List;

import org.json.JSONObject;

//库存产品排名
public class BStockProdActivity extends BaseActivity implements View.OnClickListener {
    private ListView list;
    @Override
    protected void initView() {
        super.initView();
        setContentView(R.layout.activity_customersalelist);
        initTitle();
        tv_title.setText("库存产品排名");
        iv_left.setVisibility(View.VISIBLE);
        iv_left.setOnClickListener(this);
        list = (ListView)findViewById(R.id.list1);

    }


    @Override
    protected void initData() {
        super.initData();
        // No parameters are sent, and the reply arrives in processSuccessResult.
        getServer("http://203.0.113.10:8080/ashx/businessList.ashx",null,"get");

    }

    @Override
    protected void processSuccessResult(String res) {
        super.processSuccessResult(res);
        JSONObject object = CommonTool.parseFromJson(res);
        String isSuccess = CommonTool.getJsonString(object, "isSuccess");
        String msg = CommonTool.getJsonString(object, "Msg");
        // On success listStr is parsed; an empty parsed list leaves the ListView without an
        // adapter.
        if (isSuccess.equals("true")) {
            String listStr = CommonTool.getJsonString(object, "listStr");
            List<BGoods> list1 = BGoods.getList(listStr);
            if (!list1.isEmpty())
            {
                BGoodsAdapter adapter = new BGoodsAdapter(this,list1);
                list.setAdapter(adapter);

            }

        }else {
            showShortToast(msg);
        }
    }

    @Override
    public void onClick(View v) {
        // Only the back icon is handled; it closes the screen.
        switch (v.getId()){
            case R.id.iv_left:
                finish();
                break;
        }

    }
}
