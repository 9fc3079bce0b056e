/*
 * initDatas fires two independent requests. getData fills ll_content with text rows and ll_view1
 * with photos, while getData1 fills riZhiBeans for the log list. Each reply writes to its own
 * container, so they may return in either order. Both requests use the id extra read in initView,
 * so initView must run before initDatas, as onCreate arranges.
 */
package com.galbetor.anquanmanager.activity;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.alibaba.fastjson.JSON;
import com.google.gson.Gson;
import com.galbetor.anquanmanager.BaseActivity;
import com.galbetor.anquanmanager.CApplication;
import com.galbetor.anquanmanager.R;
import com.galbetor.anquanmanager.adapter.YinHuanRizhi_Adapter;
import com.galbetor.anquanmanager.bean.RiZhiBean;
import com.galbetor.anquanmanager.bean.YinHuanDetailBean;
import com.galbetor.anquanmanager.http.HttpCallBack;
import com.galbetor.anquanmanager.http.OkHttp;
import com.galbetor.anquanmanager.util.Config;
import com.galbetor.anquanmanager.util.Util;
import com.galbetor.anquanmanager.view.MyImageView;
import com.galbetor.anquanmanager.view.Mylistview;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * Read-only view of a closed or failed hazard (extras "id", "type"): the record from Config.danger,
 * its report and fix photos, and the operation log from Config.list. Fields the record leaves null
 * get no row.
 */
public class YinHuanDetail1Activity extends BaseActivity {

    LinearLayout ll_back;
    TextView tv_title;
    LinearLayout ll_content;
    LinearLayout ll_view1;
    Mylistview my_listview;

    String id;
    String type;
    CApplication cApplication;
    YinHuanRizhi_Adapter adapter;
    /**
     * Backing list of the log adapter; getData1 appends to it in place so the adapter built in
     * initView sees the new items.
     */
    List<RiZhiBean> riZhiBeans = new ArrayList<>();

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
        return R.layout.activity_yinhuandetail1;
    }

    @Override
    public void initView() {
        ll_back = (LinearLayout) findViewById(R.id.ll_back);
        tv_title = (TextView) findViewById(R.id.tv_title);
        ll_content = (LinearLayout) findViewById(R.id.ll_content);
        ll_view1 = (LinearLayout) findViewById(R.id.ll_view1);
        my_listview = (Mylistview) findViewById(R.id.my_listview);
        tv_title.setText("隐患详情");
        Intent intent = getIntent();
        if (intent != null) {
            type = intent.getStringExtra("type");
            id = intent.getStringExtra("id");
        }
        // Bound to the empty list here so the later notify in getData1 has an adapter to refresh.
        adapter = new YinHuanRizhi_Adapter(this, riZhiBeans);
        my_listview.setAdapter(adapter);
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
        // The two calls do not wait for each other, and neither uses the other's result.
        getData();
        getData1();
    }

    /**
     * 操作日志
     */
    public void getData1() {
        Map<String, String> map = new HashMap<>();
        // The log is looked up by entityId, which here carries the same hazard id.
        map.put("entityId", id);
        OkHttp.get(cApplication.getConfigUrl() + Config.list).add(map).buildParm(new HttpCallBack<String>() {
            @Override
            public void success(String str) {
                List<RiZhiBean> beans = JSON.parseArray(str, RiZhiBean.class);
                // A null or empty list leaves the log as it was. Otherwise the entries are
                // appended without clearing, which adds no duplicates because getData1 runs once,
                // from initDatas.
                if (beans != null && beans.size() > 0) {
                    riZhiBeans.addAll(beans);
                    adapter.notifyDataSetChanged();
                }
            }

            @Override
            public void error(String str) {

            }
        });
    }

    /**
     * 隐患详情
     */
    public void getData() {
        Map<String, String> map = new HashMap<>();
        map.put("id", id);
        OkHttp.get(cApplication.getConfigUrl() + Config.danger).add(map).buildParm(new HttpCallBack<String>() {
            @Override
            public void success(String str) {
                YinHuanDetailBean bean = new Gson().fromJson(str, YinHuanDetailBean.class);
                // A null parse leaves the screen with only its title.
                if (bean == null) {
                    return;
                }
                // Rows are added in this order, so the status line comes first; each goes through
                // addRow and is dropped when its getter returns null.
                addRow("状态", bean.getStatusName());
                addRow("隐患标题", bean.getRectifyTitle());
                addRow("隐患描述", bean.getHDName());
                addRow("隐患地点", bean.getHDPlace());
                addRow("检查单位", bean.getCreateOrganizationName());
                addRow("发现时间", bean.getFindDate());
                addRow("发现人", bean.getDiscoverUserNames());
                addRow("隐患类型", bean.getHIHiddenDangerTypeName());
                addRow("隐患级别", bean.getHIHiddenDangerLevelName());
                addRow("特征分类", bean.getCharacterClassificationName());
                addRow("风险因子", bean.getHappeningName());
                addRow("不合格因子", bean.getUnqualifiedFactors());
                addRow("责任部门", bean.getResOrganizationName());
                addRow("责任人", bean.getResUserName());
                addRow("整改类型", bean.getFixTypeName());
                addRow("整改期限", bean.getDeadLine());
                addRow("整改要求", bean.getRectificationRequest());
                addRow("整改方案", bean.getRectificationPlan());
                addRow("工程控制", bean.getGCKZ());
                addRow("安全管理", bean.getAQGL());
                addRow("个体防护", bean.getGTFH());
                addRow("应急处置", bean.getYJCZ());
                addRow("教育培训", bean.getJYPX());
                addRow("审核人", bean.getFirstUserName());
                addRow("审核意见", bean.getFirstAppOpinion());
                addRow("原因分析", bean.getCauseAnalysisName());
                addRow("整改资金", bean.getCapital());
                addRow("整改措施", bean.getFixMeasures());
                addRow("整改完成时间", bean.getFixDate());
                addRow("复查人", bean.getReviewUserName());
                addRow("复查意见", bean.getReviewOpinion());
                addRow("复查时间", bean.getReviewDate());
                // Report photos are added before fix photos, all into the one ll_view1 container;
                // a null attachment list is skipped.
                if (bean.getCreateAttachment() != null) {
                    for (YinHuanDetailBean.CreateAttachmentBean a : bean.getCreateAttachment()) {
                        addImage(a.getPath());
                    }
                }
                if (bean.getFixAttachment() != null) {
                    for (YinHuanDetailBean.FixAttachmentBean a : bean.getFixAttachment()) {
                        addImage(a.getPath());
                    }
                }
            }

            @Override
            public void error(String str) {
                showTextToast(str);
            }
        });
    }

    /**
     * One "label：value" line; a null value adds nothing.
     */
    void addRow(String label, String value) {
        // Only null is skipped: an empty string still makes a row holding just the label and the
        // full-width colon. The hazard point screen, by contrast, drops empty values too.
        if (value == null) {
            return;
        }
        TextView textView = new TextView(this);
        // 8dp is converted to pixels on each side, matching the padding of the hazard point rows.
        int pad = Util.dip2px(this, 8);
        textView.setPadding(pad, pad, pad, pad);
        textView.setTextColor(getResources().getColor(R.color.b333));
        textView.setText(label + "：" + value);
        ll_content.addView(textView);
    }

    /**
     * A server photo that opens full screen when tapped.
     */
    void addImage(final String path) {
        // An attachment without a path adds no thumbnail.
        if (path == null) {
            return;
        }
        MyImageView imageView = new MyImageView(this);
        // Each thumbnail is a fixed 100dp square with an 8dp gap on its right, so neighbouring
        // photos sit apart.
        LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(Util.dip2px(this, 100), Util.dip2px(this, 100));
        params.rightMargin = Util.dip2px(this, 8);
        imageView.setLayoutParams(params);
        // The same path is loaded here and, because it is final, passed by the click listener to
        // the full-screen view in the "img" extra with "type" set to "1".
        imageView.setImageURL(path);
        imageView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                startActivity(new Intent(YinHuanDetail1Activity.this, ImageLoadActivity.class).putExtra("img", path).putExtra("type", "1"));
            }
        });
        ll_view1.addView(imageView);
    }
}
