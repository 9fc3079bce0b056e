/*
 * Menu screen: three entry buttons each store a level code "0", "1" or "2" in type, set a label
 * and show the rl_vis overlay. The overlay's three tabs start an add screen or a list screen,
 * passing an opName picked from type and entityName "RiskAssessment", then hide the overlay;
 * tapping the overlay itself also hides it. On creation a request with the user id is sent, whose
 * success is ignored and whose error is shown as a toast. A scan result under REQUEST_CODE_SCAN
 * opens the check list screen for the decoded point number.
 */
package com.galbetor.anquanmanager.activity;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.galbetor.anquanmanager.BaseActivity;
import com.galbetor.anquanmanager.CApplication;
import com.galbetor.anquanmanager.R;
import com.galbetor.anquanmanager.http.HttpCallBack;
import com.galbetor.anquanmanager.http.OkHttp;
import com.galbetor.anquanmanager.util.Config;
import com.galbetor.anquanmanager.zxing.android.CaptureActivity;

import java.util.HashMap;
import java.util.Map;

public class FengxianManagerActivity extends BaseActivity {
    LinearLayout ll_back;
    TextView tv_title;
    LinearLayout ll_check;
    LinearLayout ll_nfccheck;
    LinearLayout ll_scan;
    RelativeLayout rl_vis;

    CApplication cApplication;
    LinearLayout ll_tab1;
    LinearLayout ll_tab2;
    LinearLayout ll_tab3;
    TextView tv_name;

    /**
     * Starts as "0", the same code ll_check sets, so the tabs pick the first level's operations
     * until another entry is tapped.
     */
    String type = "0";

    @Override
    public void initView() {
        // Alpha 100 out of 255 leaves the overlay's background partly see-through over the menu.
        rl_vis.getBackground().setAlpha(100);
        tv_title.setText("风险研判");
    }

    @Override
    public void initEvent() {
        ll_check.setOnClickListener(listener);
        ll_back.setOnClickListener(listener);
        ll_nfccheck.setOnClickListener(listener);
        ll_scan.setOnClickListener(listener);
        rl_vis.setOnClickListener(listener);
        ll_tab1.setOnClickListener(listener);
        ll_tab2.setOnClickListener(listener);
        ll_tab3.setOnClickListener(listener);
    }

    View.OnClickListener listener = new View.OnClickListener() {
        @Override
        public void onClick(View v) {
            switch (v.getId()) {
                case R.id.ll_back:
                    finish();
                    break;
                case R.id.ll_check:
                    // type is set before the overlay appears, so the tab tapped next reads the
                    // level chosen here.
                    type = "0";
                    tv_name.setText("班组风险研判");
                    rl_vis.setVisibility(View.VISIBLE);
                    break;
                case R.id.ll_nfccheck:
                    type = "1";
                    tv_name.setText("车间风险研判");
                    rl_vis.setVisibility(View.VISIBLE);
                    break;
                case R.id.ll_scan:
                    type = "2";
                    tv_name.setText("公司风险研判");
                    rl_vis.setVisibility(View.VISIBLE);
                    break;
                case R.id.rl_vis:
                    rl_vis.setVisibility(View.GONE);
                    break;
                case R.id.ll_tab1:
                    // Mapping: "0" gives Create, "1" gives CreateCJ, and any other value,
                    // including "2", gives CreateGS; the initial value is always overwritten by
                    // the branch.
                    String opCreate="Create";
                    if (type.equals("0")){
                        opCreate="Create";
                    }else if (type.equals("1")){
                        opCreate="CreateCJ";
                    }else {
                        opCreate="CreateGS";
                    }
                    // ll_tab1 opens ZuoYeAddListActivity, while the other two tabs open
                    // ZuoYeListActivity with a different opName.
                    startActivity(new Intent(FengxianManagerActivity.this, ZuoYeAddListActivity.class)
                            .putExtra("opName",opCreate)
                            .putExtra("entityName", "RiskAssessment"));
                    // The overlay is hidden after starting the screen, so returning shows the
                    // plain menu.
                    rl_vis.setVisibility(View.GONE);
                    break;
                case R.id.ll_tab2:
                    // Same three-way mapping as the create tab: "0" gives bz-manage, "1" gives
                    // cj-manage, anything else gs-manage.
                    String opManage="bz-manage";
                    if (type.equals("0")){
                        opManage="bz-manage";
                    }else if (type.equals("1")){
                        opManage="cj-manage";
                    }else {
                        opManage="gs-manage";
                    }
                    startActivity(new Intent(FengxianManagerActivity.this, ZuoYeListActivity.class)
                            .putExtra("opName",opManage)
                            .putExtra("entityName", "RiskAssessment"));
                    rl_vis.setVisibility(View.GONE);
                    break;
                case R.id.ll_tab3:
                    // "0" gives bz-view, "1" gives cj-view, anything else gs-view, matching the
                    // other two tabs' order.
                    String opView="bz-view";
                    if (type.equals("0")){
                        opView="bz-view";
                    }else if (type.equals("1")){
                        opView="cj-view";
                    }else {
                        opView="gs-view";
                    }
                    startActivity(new Intent(FengxianManagerActivity.this, ZuoYeListActivity.class)
                            .putExtra("opName",opView)
                            .putExtra("entityName", "RiskAssessment"));
                    rl_vis.setVisibility(View.GONE);
                    break;
            }
        }
    };
    /**
     * Passed to startActivityForResult in goScan and compared in onActivityResult to recognise the
     * capture screen's answer.
     */
    private static final int REQUEST_CODE_SCAN = 0;
    /**
     * Extra key under which the capture screen's result carries the decoded text.
     */
    private static final String DECODED_CONTENT_KEY = "codedContent";

    private void goScan() {
        Intent intent = new Intent(FengxianManagerActivity.this, CaptureActivity.class);
        // The result comes back through onActivityResult with this request code.
        startActivityForResult(intent, REQUEST_CODE_SCAN);
    }

    @Override
    protected void onActivityResult(int reqCode, int resultCode, Intent data) {
        super.onActivityResult(reqCode, resultCode, data);
        // Cancelled scans and other request codes fall through; a null Intent is also ignored.
        if (reqCode == REQUEST_CODE_SCAN && resultCode == RESULT_OK) {
            if (data != null) {
                // If the extra is missing, content is null and is passed on as is.
                String content = data.getStringExtra(DECODED_CONTENT_KEY);
                startActivity(new Intent(FengxianManagerActivity.this, NFC_CheckListActivity.class).putExtra("pointNumber", content));
            }
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // cApplication is set before initDatas, which reads the user id and base URL from it.
        cApplication = (CApplication) getApplication();
        ButterKnife.bind(this);
        initView();
        initEvent();
        initDatas();
    }

    @Override
    public void initDatas() {
        getQuestion();
    }

    /**
     * 验证是否可以绑定
     */
    public void getQuestion() {
        // Only userId is sent; the success body is not read, so a successful response changes
        // nothing on screen.
        Map<String, String> params = new HashMap<>();
        params.put("userId", cApplication.getCId());
        OkHttp.get(cApplication.getConfigUrl() + Config.CheckWhetherItCanBeBound).add(params).buildParm(new HttpCallBack<String>() {
            @Override
            public void success(String result) {
            }
            @Override
            public void error(String errorMsg) {
                showTextToast(errorMsg);
            }
        });
    }

    @Override
    protected int getLayoutResId() {
        return R.layout.activity_fengxianmanager;
    }
}
