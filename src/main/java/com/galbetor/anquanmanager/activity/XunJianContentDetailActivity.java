/*
 * Shows one record fetched by id. The screen reads the id extra from its launching intent, asks
 * the Xjsub endpoint for that record and copies each non-null field of the parsed XunJianBean into
 * its text views. onCreate fixes the order: the application object and view binding come first,
 * because initView writes the title and getQuestion's callback writes the text views. Then the
 * back button is wired, and only after that is the request sent, once id has been read.
 */
package com.galbetor.anquanmanager.activity;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.google.gson.Gson;
import com.galbetor.anquanmanager.BaseActivity;
import com.galbetor.anquanmanager.CApplication;
import com.galbetor.anquanmanager.R;
import com.galbetor.anquanmanager.bean.XunJianBean;
import com.galbetor.anquanmanager.http.HttpCallBack;
import com.galbetor.anquanmanager.http.OkHttp;
import com.galbetor.anquanmanager.util.Config;

import java.util.HashMap;
import java.util.Map;

/**
 * Fields are package-private so the binder in this package can assign and clear them directly.
 */
public class XunJianContentDetailActivity extends BaseActivity {
    LinearLayout ll_back;
    TextView tv_title;
    LinearLayout ll_view;

    TextView tv_weihao;
    TextView tv_name;
    TextView tv_type;
    TextView tv_renname;
    TextView tv_bumen;
    TextView tv_time;
    TextView tv_contentname;
    TextView tv_re;

    CApplication cApplication;
    int page = 0;
    /**
     * Set from the intent's id extra in initView and sent as the request's only parameter by
     * getQuestion.
     */
    String id;

    @Override
    protected int getLayoutResId() {
        return R.layout.activity_xunjiancontentdetail;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        cApplication = (CApplication) getApplication();
        // Must come before initView, which calls setText on tv_title and would otherwise hit an
        // unassigned field.
        ButterKnife.bind(this);
        initView();
        initEvent();
        initDatas();
    }


    @Override
    public void initView() {
        tv_title.setText("移动巡检");
        Intent in = getIntent();
        if (in != null) {
            id = in.getStringExtra("id");
        }
    }

    @Override
    public void initEvent() {
        ll_back.setOnClickListener(listener);
    }

    @Override
    public void initDatas() {
        getQuestion();
    }

    View.OnClickListener listener = new View.OnClickListener() {
        @Override
        public void onClick(View v) {
            int i = v.getId();
            if (i == R.id.ll_back) {
                finish();

            }
        }
    };

    /**
     * The request carries only the id, and the response body is parsed as a single XunJianBean
     * rather than a list.
     */
    public void getQuestion() {
        Map<String, String> map = new HashMap<>();
        map.put("id", id);
        OkHttp.get(cApplication.getConfigUrl() + Config.Xjsub)
                .add(map)
                .buildParm(new HttpCallBack<String>() {
                    @Override
                    public void success(String response) {
                        // Gson gives null for an empty body, which the next check covers. Each
                        // field is then checked separately, so a missing value leaves that view's
                        // existing text as it is instead of clearing it.
                        XunJianBean xunJianBean = new Gson().fromJson(response, XunJianBean.class);
                        if (xunJianBean != null) {
                            if (xunJianBean.getSbwh() != null) {
                                tv_weihao.setText(xunJianBean.getSbwh());
                            }
                            if (xunJianBean.getSbmc() != null) {
                                tv_name.setText(xunJianBean.getSbmc());
                            }
                            if (xunJianBean.getTypename() != null) {
                                tv_type.setText(xunJianBean.getTypename());
                            }
                            if (xunJianBean.getJcnr() != null) {
                                tv_contentname.setText(xunJianBean.getJcnr());
                            }
                            if (xunJianBean.getAuthorname() != null) {
                                tv_renname.setText(xunJianBean.getAuthorname());
                            }
                            if (xunJianBean.getSbbm() != null) {
                                tv_bumen.setText(xunJianBean.getSbbm());
                            }
                            if (xunJianBean.getCreateDate() != null) {
                                tv_time.setText(xunJianBean.getCreateDate());
                            }
                            if (xunJianBean.getJcjg() != null) {
                                tv_re.setText(xunJianBean.getJcjg());
                            }
                        }
                    }

                    @Override
                    public void error(String exceptionMessage) {
                        // On failure the message only appears as a toast, and the text views keep
                        // whatever text they already had.
                        showTextToast(exceptionMessage);

                    }
                });
    }
}
