/*
 * Collects a user name and password, sends them with the device id through the inherited
 * getServer, and reads the JSON reply in processSuccessResult. On success the profile fields go
 * into the "kuaixiaolian" SharedPreferences and into the MyApplication singleton. The user type
 * then picks the next screen: the administrator type gets the tag3 menu and MainActivity with type
 * "3", and any other type goes to LoginSaleActivity. The remember-password checkbox saves or
 * clears the stored name and password each time it is clicked, and they are stored again on each
 * successful login while it is checked.
 */
package com.norteren.kuaixiaolian.activity;

import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.telephony.TelephonyManager;
import android.view.View;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.ImageView;

import com.norteren.kuaixiaolian.R;
import com.norteren.kuaixiaolian.app.MyApplication;
import com.norteren.kuaixiaolian.utils.CommonTool;

import java.util.HashMap;
import java.util.Map;

import org.json.JSONObject;

/**
 * 登陆页面
 */
public class LoginActivity extends BaseActivity implements View.OnClickListener {
    private Button login_btn;
    private Button exit_btn;
    private ImageView myset_btn;
    private EditText ed_userName;	//用户
    private EditText ed_userPwd;	//密码
    private Button btn_DS;			//模拟数据
    private CheckBox remberPwd;     //记住密码
    private CheckBox updataPrm;     //更新权限
    /**
     * preferences and editor are opened once in initView and shared by onClick and
     * processSuccessResult.
     */
    private SharedPreferences preferences;
    private SharedPreferences.Editor editor;
    /**
     * These fields are captured at the login click, so the reply handler stores the values that
     * were sent, not whatever the fields hold later.
     */
    private String userName;
    private String userPwd;
    /**
     * This array is assigned to MyApplication.userTypeList when an administrator logs in.
     */
    public static String[] tag3 = new String[]{"同步数据", "库存产品", "仓库盘点", "仓库拣货", "仓库验货", "调拨管理", "订货会收款", "终端陈列", "费用报销", "客户资料", "产品资料", "价格管理", "积分兑换", "价格跟踪", "业务报表", "通知公告", "问题反馈", "个人中心"};

    @Override
    protected void initView() {
        super.initView();
        // A theme must be set before setContentView, because it only applies to views inflated
        // after it.
        setTheme(android.R.style.Theme_Holo_Light_NoActionBar_Fullscreen);
        setContentView(R.layout.activity_login);
        login_btn = (Button) findViewById(R.id.login_btn);
        login_btn.setOnClickListener(this);
        exit_btn = (Button) findViewById(R.id.exit_btn);
        exit_btn.setOnClickListener(this);
        myset_btn = (ImageView) findViewById(R.id.login_set);
        myset_btn.setOnClickListener(this);
        ed_userName = (EditText) findViewById(R.id.ed_userName);
        ed_userPwd = (EditText) findViewById(R.id.ed_userPwd);
        btn_DS = (Button) findViewById(R.id.btn_monishuju);   //模拟数据
        btn_DS.setOnClickListener(this);
        remberPwd = (CheckBox) findViewById(R.id.remberPwd);
        remberPwd.setOnClickListener(this);
        updataPrm = (CheckBox) findViewById(R.id.updataPrm);
        updataPrm.setOnClickListener(this);
        preferences = getSharedPreferences("kuaixiaolian", MODE_PRIVATE);
        editor = preferences.edit();
        String sp_userName = preferences.getString("name", "");
        String sp_userPwd = preferences.getString("password", "");
        // If either stored value is non-empty, the box is checked and both fields are filled; a
        // key that was never stored fills its field with "".
        if (!sp_userName.equals("") || !sp_userPwd.equals("")) {
            remberPwd.setChecked(true);
            ed_userName.setText(sp_userName);
            ed_userPwd.setText(sp_userPwd);
        }
    }

    @Override
    public void onClick(View v) {
        Intent intent = null;
        switch (v.getId()) {
            case R.id.login_set://设置服务
                intent = new Intent(LoginActivity.this, LoginSetingActivity.class);
                startActivity(intent);
                break;
            case R.id.remberPwd://记住密码
                // A CheckBox toggles before its click listener runs, so isChecked is the new
                // state, and the current field text is saved even if it is empty.
                if (remberPwd.isChecked()) {
                    editor.putString("name", ed_userName.getText().toString());
                    editor.putString("password", ed_userPwd.getText().toString());
                    editor.commit();//一定要保存
                } else {
                    // Both keys are removed, so on the next start both values read as "" and the
                    // box stays unchecked.
                    editor.remove("name");
                    editor.remove("password");
                    editor.commit();
                }
                break;
            case R.id.login_btn://登陆
                userName = ed_userName.getText().toString();
                userPwd = ed_userPwd.getText().toString();

                // The user name is validated before the password, so only one toast shows at a
                // time.
                if (userName.equals("")) {
                    toastNotNull("用户名");
                } else if (userPwd.equals("")) {
                    toastNotNull("密码");
                } else {
                    TelephonyManager tm = (TelephonyManager) getSystemService(Context.TELEPHONY_SERVICE);
                    Map<String, String> map = new HashMap<String, String>();
                    map.put("Username", userName);
                    map.put("userPwd", userPwd);
                    // getDeviceId needs the phone-state permission on Android.
                    map.put("phoneId", tm.getDeviceId());
                    // Navigation does not happen here; it waits for the reply handled in
                    // processSuccessResult.
                    getServer("http://203.0.113.10:8080/ashx/login.ashx", map, "upload");
                }
                break;
            case R.id.exit_btn: //退出
                finish();
                break;
        }
    }

    @Override
    protected void processSuccessResult(String res) {
        super.processSuccessResult(res);
        JSONObject object = CommonTool.parseFromJson(res);
        String isSuccess = CommonTool.getJsonString(object, "isSuccess");
        String msg = CommonTool.getJsonString(object, "Msg");
        // The flag is compared as the text "true", so any other value, such as "True", takes the
        // failure branch.
        if (isSuccess.equals("true")) {
            String userId = CommonTool.getJsonString(object, "userId");
            String userType = CommonTool.getJsonString(object, "userType");
            String Tname = CommonTool.getJsonString(object, "Tname");
            String userCompany = CommonTool.getJsonString(object, "userCompany");
            String wharehouse = CommonTool.getJsonString(object, "wharehouse");
            String lowMoney = CommonTool.getJsonString(object, "lowMoney");
            String highMoney = CommonTool.getJsonString(object, "highMoney");
            editor.putString("userId", userId);
            editor.putString("userCompany", userCompany);
            // The display name is stored under "username", which is separate from "name", the key
            // that holds the remembered login name.
            editor.putString("username", Tname);
            editor.putString("wharehouse", wharehouse);
            editor.putString("highMoney", highMoney);
            editor.putString("lowMoney", lowMoney);
            if (remberPwd.isChecked()) {
                editor.putString("name", userName);
                editor.putString("password", userPwd);
            }
            // One commit writes all of the profile keys together with any remembered credentials.
            editor.commit();
            MyApplication.getInstance().setUserId(userId);
            MyApplication.getInstance().setUserCompany(userCompany);
            MyApplication.getInstance().setWharehouse(wharehouse);
            MyApplication.getInstance().setName(Tname);
            Intent intent = null;
            // Only an exact match of this user-type text leads to the administrator menu.
            if (userType.equals("管理员")) {
                MyApplication.getInstance().userTypeList = tag3;
                intent = new Intent(LoginActivity.this, MainActivity.class);
                intent.putExtra("type", "3");
                startActivity(intent);
            } else {
                intent = new Intent(LoginActivity.this, LoginSaleActivity.class);
                startActivity(intent);
                finish();
            }
        } else {
            // On failure the server's Msg text is shown and the screen stays open.
            showShortToast(msg);
        }
    }
}
