/*
 * A plain menu with no data. Back closes it, and each of the four tab rows starts one screen with
 * an intent that carries no extras.
 */
package com.galbetor.anquanmanager.activity;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.galbetor.anquanmanager.BaseActivity;
import com.galbetor.anquanmanager.R;

/**
 * Hazard module menu (Home tab 2): hazard report (YinHuanSubmit1Activity), closed-loop report
 * (YinHuanSubmitActivity), my hazards (YinHuanOrderActivity: to handle, handled, reported by me)
 * and the hazard query (YinHuanOrder1Activity: my unit, all, reported by me; read-only).
 */
public class YinHuanActivity extends BaseActivity {

    LinearLayout ll_back;
    TextView tv_title;
    LinearLayout ll_tab1;
    LinearLayout ll_tab2;
    LinearLayout ll_tab3;
    LinearLayout ll_tab4;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        initView();
        initEvent();
        initDatas();
    }

    @Override
    protected int getLayoutResId() {
        return R.layout.activity_yinhuan;
    }

    @Override
    public void initView() {
        ll_back = (LinearLayout) findViewById(R.id.ll_back);
        tv_title = (TextView) findViewById(R.id.tv_title);
        ll_tab1 = (LinearLayout) findViewById(R.id.ll_tab1);
        ll_tab2 = (LinearLayout) findViewById(R.id.ll_tab2);
        ll_tab3 = (LinearLayout) findViewById(R.id.ll_tab3);
        ll_tab4 = (LinearLayout) findViewById(R.id.ll_tab4);
        tv_title.setText("隐患排查治理");
    }

    @Override
    public void initEvent() {
        // Wired here rather than in initView, which onCreate calls first, so every view has
        // already been found.
        ll_back.setOnClickListener(listener);
        ll_tab1.setOnClickListener(listener);
        ll_tab2.setOnClickListener(listener);
        ll_tab3.setOnClickListener(listener);
        ll_tab4.setOnClickListener(listener);
    }

    /**
     * Empty because the menu has nothing to load.
     */
    @Override
    public void initDatas() {

    }

    /**
     * One listener serves all five views and tells them apart by view id; an id that matches none
     * of them does nothing.
     */
    View.OnClickListener listener = new View.OnClickListener() {
        @Override
        public void onClick(View v) {
            int id = v.getId();
            if (id == R.id.ll_back) {
                finish();
            } else if (id == R.id.ll_tab1) {
                startActivity(new Intent(YinHuanActivity.this, YinHuanSubmit1Activity.class));
            } else if (id == R.id.ll_tab2) {
                startActivity(new Intent(YinHuanActivity.this, YinHuanSubmitActivity.class));
            } else if (id == R.id.ll_tab3) {
                startActivity(new Intent(YinHuanActivity.this, YinHuanOrderActivity.class));
            } else if (id == R.id.ll_tab4) {
                startActivity(new Intent(YinHuanActivity.this, YinHuanOrder1Activity.class));
            }
        }
    };
}
