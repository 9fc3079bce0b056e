/*
 * Login screen whose state all lives on the shared CApplication object. On start it stores a
 * default server base URL if none is set and pre-fills the last user name. If CApplication already
 * says the user is logged in, it goes straight to HomeActivity. Tapping the login view checks both
 * text fields and posts them to the base URL plus Config.login; a reply is parsed into LoginBean
 * and copied into CApplication before HomeActivity opens. Tapping tv_pass opens an input dialog
 * that edits the base URL instead.
 */
package com.galbetor.anquanmanager.activity;

import android.app.Dialog;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.google.gson.Gson;
import com.galbetor.anquanmanager.BaseActivity;
import com.galbetor.anquanmanager.CApplication;
import com.galbetor.anquanmanager.R;
import com.galbetor.anquanmanager.bean.LoginBean;
import com.galbetor.anquanmanager.dialog.DialogUitl;
import com.galbetor.anquanmanager.http.HttpCallBack;
import com.galbetor.anquanmanager.http.OkHttp;
import com.galbetor.anquanmanager.util.Config;

import java.util.HashMap;

public class LoginPassActivity extends BaseActivity {

    TextView tv_login;
    EditText et_pass;
    EditText et_phone;
    TextView tv_pass;
    CApplication cApplication;

    @Override
    protected int getLayoutResId() {
        return R.layout.activity_loginpass;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        cApplication = (CApplication) getApplication();
        // Must run before initView and initEvent, which read the bound view fields; until bind
        // runs they are null.
        ButterKnife.bind(this);
        initView();
        initEvent();
        initDatas();
    }

    @Override
    public void initView() {
        // Fills in a default so that login and the settings dialog always have a base URL to read.
        if (cApplication.getConfigUrl() == null) {
            cApplication.setConfigUrl("http://203.0.113.10:82");
        }
        if (cApplication.getName() != null) {
            et_phone.setText(cApplication.getName());
        }
    }

    @Override
    public void initEvent() {
        tv_login.setOnClickListener(listener);
        tv_pass.setOnClickListener(listener);
    }

    @Override
    public void initDatas() {
        if (cApplication.isLogin()) {
            startActivity(new Intent(this, HomeActivity.class));
            finish();
        }
    }

    View.OnClickListener listener = new View.OnClickListener() {
        @Override
        public void onClick(View v) {
            switch (v.getId()) {
                case R.id.tv_login:
                    String phone = et_phone.getText().toString().trim();
                    if (phone.length() <= 0) {
                        showTextToast("请输入用户名");
                        return;
                    } else {
                        // The name is saved before the password is checked, so it is pre-filled on
                        // the next visit even when login stops for an empty password.
                        cApplication.setName(phone);
                    }
                    String pass = et_pass.getText().toString().trim();
                    if (pass.length() <= 0) {
                        showTextToast("请输入密码");
                        return;
                    }
                    login(phone, pass);
                    break;
                case R.id.tv_pass:
                    // The dialog starts with the current base URL, and confirming replaces it with
                    // whatever text was typed.
                    DialogUitl.showSimpleInputDialog(LoginPassActivity.this, cApplication.getConfigUrl(), new DialogUitl.SimpleCallback() {
                        @Override
                        public void onConfirmClick(Dialog dialog, String content) {
                            dialog.dismiss();
                            cApplication.setConfigUrl(content);
                        }
                    });
                    break;
            }
        }
    };

    public void login(String username, String password) {
        HashMap map = new HashMap();
        map.put("username", username);
        map.put("password", password);
        // The URL only has to contain "http:" or "https:" somewhere; a bare host with no scheme
        // gets a toast, and no request is sent.
        if (!cApplication.getConfigUrl().contains("http:") && !cApplication.getConfigUrl().contains("https:")){
            showTextToast("请输入正确的网络配置");
            return;
        }
        OkHttp.post(cApplication.getConfigUrl() + Config.login).add(map).build(new HttpCallBack<String>() {
            @Override
            public void success(String data) {
                LoginBean loginBean = new Gson().fromJson(data, LoginBean.class);
                cApplication.setCId(loginBean.getID());
                cApplication.setLogin(true);
                // The token holds the real name and organisation name joined by a comma, for
                // example "A,B".
                cApplication.setToken(loginBean.getRealName() + "," + loginBean.getSelfOrgName());
                showTextToast("登录成功");
                String code = loginBean.getProjectCode() ;
                String name = loginBean.getUserName() ;
                // Joins project code and user name with an underscore, so code P1 and user u1 give
                // "P1_u1".
                cApplication.setJpush(code + "_" + name);
                startActivity(new Intent(LoginPassActivity.this, HomeActivity.class));
                finish();
            }

            @Override
            public void error(String error) {
                showTextToast(error);
            }
        });
    }

}
