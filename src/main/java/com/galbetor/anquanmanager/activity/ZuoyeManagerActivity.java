/*
 * Shows the mobile inspection menu and sends each tap to another screen. onCreate fetches the
 * application object, binds the views, then runs initView, initEvent and initDatas in that order.
 * initDatas asks the server whether the current user may bind, and the reply shows or hides the
 * ll_nfcwhite entry. The scan entry checks the camera permission and starts CaptureActivity for a
 * result. onActivityResult passes the decoded text on to NFC_CheckListActivity as "pointNumber".
 */
package com.galbetor.anquanmanager.activity;

import android.Manifest;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.os.Bundle;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.core.app.ActivityCompat;
import androidx.core.content.ContextCompat;

import butterknife.ButterKnife;

import com.galbetor.anquanmanager.BaseActivity;
import com.galbetor.anquanmanager.CApplication;
import com.galbetor.anquanmanager.R;
import com.galbetor.anquanmanager.http.HttpCallBack;
import com.galbetor.anquanmanager.http.OkHttp;
import com.galbetor.anquanmanager.util.Config;
import com.galbetor.anquanmanager.zxing.android.CaptureActivity;

import java.util.HashMap;

//移动巡检
public class ZuoyeManagerActivity extends BaseActivity {

    CApplication cApplication;
    /**
     * Passed to startActivityForResult in goScan. onActivityResult acts only on results carrying
     * this code.
     */
    private static final int REQUEST_CODE_SCAN = 0;
    /**
     * Extra key under which the scanner's decoded text is read back.
     */
    private static final String DECODED_CONTENT_KEY = "codedContent";
    LinearLayout ll_back;
    TextView tv_title;//title

    LinearLayout ll_check;//巡查

    LinearLayout ll_nfccheck;//NFC巡检

    LinearLayout ll_nfcwhite;
    LinearLayout ll_scan;//扫码巡检

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Must be set before initDatas, because getQuestion reads the user id and config URL from
        // it.
        cApplication = (CApplication) getApplication();

        // Must come before initView and initEvent, which use the bound fields directly.
        ButterKnife.bind(this);

        initView();
        initEvent();
        initDatas();
    }

    @Override
    protected int getLayoutResId() {
        return R.layout.activity_zymanager;
    }

    @Override
    public void initView() {
        tv_title.setText("移动巡检");
    }

    @Override
    public void initEvent() {
        ll_check.setOnClickListener(listener);
        ll_back.setOnClickListener(listener);
        ll_nfccheck.setOnClickListener(listener);
        ll_nfcwhite.setOnClickListener(listener);
        ll_scan.setOnClickListener(listener);

    }

    @Override
    public void initDatas() {
        getQuestion();
    }

    /**
     * One shared listener dispatches on the clicked view's id. Ids not listed reach default and do
     * nothing.
     */
    View.OnClickListener listener = new View.OnClickListener() {
        @Override
        public void onClick(View view) {

            switch (view.getId()) {

                case R.id.ll_check:
                    startActivity(new Intent(ZuoyeManagerActivity.this, XunJianActivity.class));
                    break;
                case R.id.ll_nfccheck:
                    startActivity(new Intent(ZuoyeManagerActivity.this, NFC_CheckActivity.class));
                    break;
                case R.id.ll_nfcwhite:
                    startActivity(new Intent(ZuoyeManagerActivity.this, NFC_WhiteActivity.class));
                    break;
                case R.id.ll_back:
                    finish();
                    break;
                case R.id.ll_scan:
                    // With the camera permission granted, the scanner starts at once. Without it,
                    // this tap only requests the permission with request code 1 and does not start
                    // scanning.
                    if (ContextCompat.checkSelfPermission(ZuoyeManagerActivity.this, Manifest.permission.CAMERA) != PackageManager.PERMISSION_GRANTED) {
                        ActivityCompat.requestPermissions(ZuoyeManagerActivity.this, new String[]{Manifest.permission.CAMERA}, 1);
                    } else {
                        goScan();
                    }
                    break;
                default:
                    break;
            }

        }
    };
    private void goScan() {
        Intent intent = new Intent(ZuoyeManagerActivity.this, CaptureActivity.class);
        startActivityForResult(intent, REQUEST_CODE_SCAN);

    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);

        // Cancelled scans and results for other request codes are ignored.
        if (requestCode == REQUEST_CODE_SCAN && resultCode == RESULT_OK) {
            if (data != null) {

                final String content = data.getStringExtra(DECODED_CONTENT_KEY);


                // content is forwarded as read, so a result without the extra passes null as
                // "pointNumber".
                startActivity(new Intent(ZuoyeManagerActivity.this, NFC_CheckListActivity.class).putExtra("pointNumber", content));
            }
        }
    }


    //查询当前用户是否可以绑定，决定是否显示NFC入口
    public void getQuestion() {

        HashMap map = new HashMap<>();
        // The current user's id is the only query parameter.
        map.put("userId", cApplication.getCId());

        OkHttp.get(cApplication.getConfigUrl() + Config.CheckWhetherItCanBeBound)
                .add(map).buildParm(new HttpCallBack<String>() {
            @Override
            public void success(String data) {

                // Only the exact reply "true" shows the entry. null, an empty string, "TRUE" or
                // any other text hides it.
                if (data != null && data.length() > 0 && data.equals("true")) {
                    //可用
                    ll_nfcwhite.setVisibility(View.VISIBLE);

                } else {
                    //不可用
                    ll_nfcwhite.setVisibility(View.GONE);
                }
            }

            @Override
            public void error(String msg) {
                // On failure, ll_nfcwhite keeps its current visibility and only a toast shows the
                // message.
                showTextToast(msg);
            }
        });

    }

}
