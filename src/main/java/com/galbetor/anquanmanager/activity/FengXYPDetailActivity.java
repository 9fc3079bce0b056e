/*
 * Shows a risk-judgement detail screen. onCreate binds the views, reads the record id from the
 * launching intent and wires a list adapter over a shared row list. It then sends one GET with the
 * current user id and that record id. On success the JSON body is parsed into a YanPanDetailBean:
 * its detail rows are appended to the list, and each non-null text field is copied into its
 * TextView. An error only shows a toast.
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
import com.galbetor.anquanmanager.adapter.YanPanDetailListView_Adapter;
import com.galbetor.anquanmanager.bean.YanPanDetailBean;
import com.galbetor.anquanmanager.http.HttpCallBack;
import com.galbetor.anquanmanager.http.OkHttp;
import com.galbetor.anquanmanager.util.Config;
import com.galbetor.anquanmanager.view.Mylistview;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class FengXYPDetailActivity extends BaseActivity {

    /**
     * These package-private view fields are assigned by the generated ViewBinder during
     * ButterKnife.bind and are null before that call.
     */
    LinearLayout ll_back;
    TextView tv_title;
    TextView tv_out;

    Mylistview my_listview;

    YanPanDetailListView_Adapter adapter;
    TextView tv_bumen;
    TextView tv_time;
    TextView tv_view1;
    TextView tv_view2;
    TextView tv_view3;
    CApplication cApplication;
    TextView tv_view4;
    TextView tv_view5;
    TextView tv_view6;
    TextView tv_view7;
    TextView tv_view8;
    TextView tv_view9;
    TextView tv_view10;
    TextView tv_view11;

    TextView tv_view13;
    TextView tv_view14;
    TextView tv_view15;
    TextView tv_view17;
    TextView tv_view18;
    TextView tv_view19;
    String type, id;
    /**
     * The adapter is given this same list object, so rows appended on success become visible after
     * notifyDataSetChanged without creating a new adapter.
     */
    List<YanPanDetailBean.DetailQueryBean> list = new ArrayList<>();

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Must be set before initDatas, because getQuestion reads the user id and the base URL
        // from the application object.
        cApplication = (CApplication) getApplication();
        // Binding has to precede initView and initEvent, which immediately dereference tv_title,
        // my_listview, ll_back and tv_out.
        ButterKnife.bind(this);
        initView();
        initEvent();
        initDatas();
    }

    @Override
    protected int getLayoutResId() {
        return R.layout.activity_fengxypdetail;
    }

    @Override
    public void initView() {
        tv_title.setText("风险研判");
        Intent intent = getIntent();
        // Without an intent, or without an "id" extra, id stays null and is still put into the
        // request parameters as null.
        if (intent != null) {
            type = intent.getStringExtra("type");
            id = intent.getStringExtra("id");
        }


        adapter = new YanPanDetailListView_Adapter(FengXYPDetailActivity.this, list);
        my_listview.setAdapter(adapter);
    }

    @Override
    public void initEvent() {
        // Both views share one listener, which switches on the clicked view's id.
        ll_back.setOnClickListener(listener);
        tv_out.setOnClickListener(listener);

    }


    View.OnClickListener listener = new View.OnClickListener() {
        @Override
        public void onClick(View v) {
            // Only the back row has a case; a click on any other view matches nothing and does
            // nothing.
            switch (v.getId()) {
                case R.id.ll_back:
                    finish();
                    break;


            }
        }
    };

    @Override
    public void initDatas() {
        getQuestion();
    }

    /**
     * Builds the query from the application's user id and this screen's record id, appends
     * Config.RJudement to the configured base URL, and sends it as a GET through OkHttp.
     */
    public void getQuestion() {
        Map<String, String> params = new HashMap<>();
        params.put("userId", cApplication.getCId());
        params.put("id", id);
        OkHttp.get(cApplication.getConfigUrl() + Config.RJudement)
                .add(params).buildParm(new HttpCallBack<String>() {
            @Override
            public void success(String data) {
                // Gson returns null for an empty body, which the check below relies on to skip all
                // updates.
                YanPanDetailBean bean = new Gson().fromJson(data, YanPanDetailBean.class);
                if (bean != null) {
                    // Rows are appended, not replaced, so each successful call adds its rows after
                    // any already shown; an empty or missing list leaves the current rows as they
                    // are.
                    if (bean.getDetailQuery() != null && bean.getDetailQuery().size() > 0) {
                        list.addAll(bean.getDetailQuery());
                        adapter.notifyDataSetChanged();
                    }

                    // Each field is copied only when present, so a missing value leaves the view's
                    // current text untouched rather than blanking it.
                    if (bean.getOrganizationName() != null) {
                        tv_bumen.setText(bean.getOrganizationName());
                    }
                    if (bean.getJudeDate() != null) {
                        tv_time.setText(bean.getJudeDate());
                    }
                    if (bean.getProducing() != null) {
                        tv_view1.setText(bean.getProducing());
                    }
                    if (bean.getStopping() != null) {
                        tv_view2.setText(bean.getStopping());
                    }
                    if (bean.getRunning() != null) {
                        tv_view3.setText(bean.getRunning());
                    }

                    if (bean.getRepairing() != null) {
                        tv_view4.setText(bean.getRepairing());
                    }
                    if (bean.getSpecFire() != null) {
                        tv_view5.setText(bean.getSpecFire());
                    }
                    if (bean.getFirstFire() != null) {
                        tv_view6.setText(bean.getFirstFire());
                    }

                    if (bean.getSecondFire() != null) {
                        tv_view7.setText(bean.getSecondFire());
                    }
                    if (bean.getConfineTask() != null) {
                        tv_view8.setText(bean.getConfineTask());
                    }
                    if (bean.getOpenCircuit() != null) {
                        tv_view9.setText(bean.getOpenCircuit());
                    }

                    if (bean.getEarthmoving() != null) {
                        tv_view10.setText(bean.getEarthmoving());
                    }
                    if (bean.getWorkingAtHeights() != null) {
                        tv_view11.setText(bean.getWorkingAtHeights());
                    }


                    // Numbering continues at 13 because no value here is mapped to a tv_view12 or
                    // tv_view16.
                    if (bean.getTemporaryElectricity() != null) {
                        tv_view13.setText(bean.getTemporaryElectricity());
                    }
                    if (bean.getLiftingOperations() != null) {
                        tv_view14.setText(bean.getLiftingOperations());
                    }
                    if (bean.getBlindWork() != null) {
                        tv_view15.setText(bean.getBlindWork());
                    }


                    if (bean.getCheckAndRepair() != null) {
                        tv_view17.setText(bean.getCheckAndRepair());
                    }
                    if (bean.getRunStatusName() != null) {
                        tv_view18.setText(bean.getRunStatusName());
                    }
                    if (bean.getJudeUserName() != null) {
                        tv_view19.setText(bean.getJudeUserName());
                    }


                }
            }

            @Override
            public void error(String msg) {
                // The callback's message is shown as a short toast through BaseActivity, and the
                // list and labels keep whatever they held before.
                showTextToast(msg);
            }
        });
    }

}
