/*
 * Shows a feedback form with a title and a content field, and on commit checks that both are
 * filled before closing with a thank-you toast. A separate handler reads an "isSuccess" flag from
 * a JSON reply and closes the screen with a success or failure toast.
 */
package com.norteren.kuaixiaolian.activity;

import android.view.View;
import android.widget.Button;
import android.widget.EditText;

import com.norteren.kuaixiaolian.R;
import com.norteren.kuaixiaolian.utils.CommonTool;

import org.json.JSONObject;

/**
 * 问题反馈
 *
 */
public class FeedbackActivity extends BaseActivity implements View.OnClickListener {
    private EditText ed_tit, ed_content;
    private Button btn_commit;

    @Override
    protected void initView() {
        super.initView();
        // findViewById only finds views after setContentView has inflated this layout, so this
        // call comes before every lookup below.
        setContentView(R.layout.activity_feedback);
        initTitle();
        tv_title.setText("问题反馈");
        iv_left.setVisibility(View.VISIBLE);
        iv_left.setOnClickListener(this);
        ed_tit = (EditText) findViewById(R.id.ed_tit);
        ed_content = (EditText) findViewById(R.id.ed_content);
        // The commit button uses the id btn_backShopRegist, and onClick matches that same id.
        btn_commit = (Button) findViewById(R.id.btn_backShopRegist);
        btn_commit.setOnClickListener(this);
    }



    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.iv_left://当前页面左侧点击的事件
                finish();
                break;
            case R.id.btn_backShopRegist:
                String tit = ed_tit.getText().toString();
                String content = ed_content.getText().toString();

                // The title is checked first, so when both fields are empty only the title toast
                // appears; equals("") tests for exact emptiness, so whitespace-only text passes.
                if(tit.equals("")){
                    showShortToast("标题不能为空！");
                }else if(content.equals("")){
                    showShortToast("内容不能为空！");
                }else{
                    showShortToast("反馈成功，谢谢您的参与！");
                    finish();
                }
                break;
        }
    }

    @Override
    protected void processSuccessResult(String res) {
        super.processSuccessResult(res);
        JSONObject object = CommonTool.parseFromJson(res);
        String isSuccess = CommonTool.getJsonString(object, "isSuccess");
        CommonTool.getJsonString(object, "Msg");
        // Both branches finish the activity, and only the toast text differs.
        if (isSuccess.equals("true")) {
            showShortToast("反馈成功，谢谢您的参与！");
            finish();
        } else {
            showShortToast("反馈失败，谢谢您的参与！");
            finish();
        }
    }

    private void clear() {
        ed_tit.setText("");
        ed_content.setText("");
    }
}
