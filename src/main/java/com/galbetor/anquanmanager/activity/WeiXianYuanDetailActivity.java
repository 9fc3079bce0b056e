/*
 * initView reads id and type from the intent. initDatas then fetches the point once, and showRows
 * turns the parsed bean into text rows stacked in ll_content. The title and request route come
 * from title() and route(). WeixianRecordDetailActivity overrides these together with showRows, so
 * the same fetch and row building serve both screens.
 */
package com.galbetor.anquanmanager.activity;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.google.gson.Gson;
import com.galbetor.anquanmanager.BaseActivity;
import com.galbetor.anquanmanager.CApplication;
import com.galbetor.anquanmanager.R;
import com.galbetor.anquanmanager.bean.WeixianYuanBean;
import com.galbetor.anquanmanager.http.HttpCallBack;
import com.galbetor.anquanmanager.http.OkHttp;
import com.galbetor.anquanmanager.util.Config;
import com.galbetor.anquanmanager.util.Util;

import java.util.HashMap;
import java.util.Map;

/**
 * Detail of one hazard-source point (extra "id"): a gas detection point from Config.DCSToxic when
 * "type" is "1", else a process indicator point from Config.DCSTech. Fields the point leaves null
 * get no row.
 */
public class WeiXianYuanDetailActivity extends BaseActivity {

    LinearLayout ll_back;
    TextView tv_title;
    LinearLayout ll_content;

    String id;
    /**
     * Package-private so WeixianRecordDetailActivity can read it in its own route(). A missing
     * extra leaves it null, which takes the DCSTech branch.
     */
    String type;
    CApplication cApplication;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        cApplication = (CApplication) getApplication();
        initView();
        initEvent();
        initDatas();
    }

    @Override
    protected int getLayoutResId() {
        return R.layout.activity_weixianyuandetail;
    }

    @Override
    public void initView() {
        ll_back = (LinearLayout) findViewById(R.id.ll_back);
        tv_title = (TextView) findViewById(R.id.tv_title);
        ll_content = (LinearLayout) findViewById(R.id.ll_content);
        Intent intent = getIntent();
        if (intent != null) {
            id = intent.getStringExtra("id");
            type = intent.getStringExtra("type");
        }
        // Must run after the extras are read, since title() depends on type.
        tv_title.setText(title());
    }

    String title() {
        // Any type other than "1", null included, gives the process indicator title.
        return "1".equals(type) ? "气体检测点详情" : "工艺指标详情";
    }

    String route() {
        return "1".equals(type) ? Config.DCSToxic : Config.DCSTech;
    }

    @Override
    public void initEvent() {
        ll_back.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
    }

    @Override
    public void initDatas() {
        getData();
    }

    public void getData() {
        Map<String, String> map = new HashMap<>();
        map.put("userId", cApplication.getCId());
        map.put("id", id);
        OkHttp.get(cApplication.getConfigUrl() + route()).add(map).buildParm(new HttpCallBack<String>() {
            @Override
            public void success(String str) {
                WeixianYuanBean bean = new Gson().fromJson(str, WeixianYuanBean.class);
                if (bean != null) {
                    // A reply that parses to null adds no rows and shows no message.
                    showRows(bean);
                }
            }

            @Override
            public void error(String str) {
                showTextToast(str);
            }
        });
    }

    /**
     * Rows appear in call order, and each value goes through addRow, so absent fields leave no gap
     * between the rows that remain.
     */
    void showRows(WeixianYuanBean bean) {
        addRow("名称", bean.getName());
        addRow("位号", bean.getDevice());
        addRow("所属部门", bean.getOrganizationName());
        addRow("所属区域", bean.getFactoryAreaName());
        addRow("工艺类型", bean.getDCSTechTypeName());
        addRow("风险等级", bean.getDCSTechLevelName());
        addRow("监测类型", bean.getDCSMoniteTypeName());
        addRow("位置", bean.getDCSLocate());
        addRow("单位", bean.getUnit());
        addRow("低低报值", bean.getLowerValue());
        addRow("低报值", bean.getLowValue());
        addRow("高报值", bean.getHighValue());
        addRow("高高报值", bean.getHigherValue());
        addRow("当前值", bean.getCurrentValue());
        addRow("更新时间", bean.getLatestDate());
        addRow("状态", bean.getStatusName());
        addRow("责任人", bean.getResUserName());
        addRow("创建人", bean.getCreateUserName());
        addRow("创建时间", bean.getCreateDate());
        addRow("备注", bean.getRemark());
    }

    /**
     * One "label：value" line; a null or empty value adds nothing.
     */
    void addRow(String label, String value) {
        if (value == null || value.isEmpty()) {
            return;
        }
        TextView textView = new TextView(this);
        // 8dp is converted to pixels for the screen density and applied on all four sides.
        int pad = Util.dip2px(this, 8);
        textView.setPadding(pad, pad, pad, pad);
        textView.setTextColor(getResources().getColor(R.color.b333));
        textView.setText(label + "：" + value);
        // Rows are only appended, never cleared, so a second getData would add a second set below
        // the first.
        ll_content.addView(textView);
    }
}
