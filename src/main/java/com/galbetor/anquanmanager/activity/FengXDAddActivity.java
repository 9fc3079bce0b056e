/*
 * Lets the user create or edit a risk point, which is either an activity entry or an equipment
 * entry, and save it to the server. The type extra selects the mode: newActivity, editActivity,
 * newEquipment or editEquipment. Equipment modes relabel the fields and hide the content input,
 * and edit modes first load the stored entry through getData. Department and area are picked in
 * BuMenlistActivity and come back through a broadcast that fills bumenId and quyuID. Pressing
 * tv_out checks the inputs and calls subMit, which posts a Save request and closes the screen on
 * success.
 */
package com.galbetor.anquanmanager.activity;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.os.Bundle;
import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.google.gson.Gson;
import com.galbetor.anquanmanager.BaseActivity;
import com.galbetor.anquanmanager.CApplication;
import com.galbetor.anquanmanager.R;
import com.galbetor.anquanmanager.bean.FengXianDianDetailBean;
import com.galbetor.anquanmanager.http.HttpCallBack;
import com.galbetor.anquanmanager.http.OkHttp;
import com.galbetor.anquanmanager.util.Config;

import java.util.HashMap;

/**
 * The view fields are assigned by the binder during ButterKnife.bind in onCreate. bumenId, quyuID
 * and ID are the server ids sent on save, and type is the mode string from the intent.
 */
public class FengXDAddActivity extends BaseActivity {
    LinearLayout ll_back;
    TextView tv_title;

    TextView tv_out;
    TextView tv_bumen;
    TextView tv_quyu;
    EditText et_gangwei;
    EditText et_content;
    EditText et_contentname;
    EditText et_remark;
    TextView tv_gangwei1;
    TextView tv_contentname1;
    LinearLayout ll_content;

    CApplication cApplication;
    String bumenId;//部门ID
    String quyuID;//区域
    String ID;//风险ID

    String type;//操作类型

    @Override
    protected int getLayoutResId() {
        return R.layout.activity_fengxiandadd;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        cApplication = (CApplication) getApplication();
        // Binding must come before initView, which writes to tv_title and the input views.
        ButterKnife.bind(this);
        initView();
        initEvent();
        initDatas();
    }

    @Override
    public void initView() {
        tv_title.setText("风险点上报");

        Intent intent = getIntent();
        if (null != intent) {
            type = intent.getStringExtra("type");
            // Equipment modes reuse the same layout. The gangwei input is relabelled and given a
            // new hint for a number, the name label changes to equipment name, and the content
            // block is hidden because equipment saves send no content.
            if (null != type&&(type.equals("newEquipment")||type.equals("editEquipment"))) {
                tv_gangwei1.setText("位号");
                tv_contentname1.setText("设备名称");
                et_gangwei.setHint("请输入位号");
                ll_content.setVisibility(View.GONE);
                et_content.setVisibility(View.GONE);
            }
            // ID is used only by edit modes, both to load the entry and as the ID parameter on
            // save.
            ID = intent.getStringExtra("ID");//风险ID
        }
        receiveBroadCast = new ReceiveBroadCast();
        IntentFilter intentFilter = new IntentFilter();
        intentFilter.addAction("bumenselect");
        // This receiver gets the department or area picked in BuMenlistActivity. It is registered
        // here and unregistered in onDestroy.
        registerReceiver(receiveBroadCast, intentFilter);
    }

    @Override
    public void initEvent() {
        ll_back.setOnClickListener(listener);
        tv_out.setOnClickListener(listener);
        tv_bumen.setOnClickListener(listener);
        tv_quyu.setOnClickListener(listener);
    }

    @Override
    public void initDatas() {
        // Only edit modes load existing data; new modes start with empty inputs and no department
        // or area.
        if (null != type&&(type.equals("editActivity")||type.equals("editEquipment"))) {
            getData();
        }
    }

    View.OnClickListener listener = new View.OnClickListener() {
        @Override
        public void onClick(View v) {
            switch (v.getId()) {
                case R.id.tv_bumen:
                    // The chooser is told which list to show, and its answer returns through
                    // ReceiveBroadCast rather than as an activity result.
                    startActivity(new Intent(FengXDAddActivity.this, BuMenlistActivity.class)
                            .putExtra("type", "bumen"));
                    break;
                case R.id.tv_quyu:
                    startActivity(new Intent(FengXDAddActivity.this, BuMenlistActivity.class)
                            .putExtra("type", "quyu"));
                    break;
                case R.id.tv_out:
                    // Checks run in a fixed order and stop at the first failure, so only one
                    // message shows. Department and area must come from the chooser or from
                    // getData.
                    if (null == bumenId) {
                        showTextToast("请先选择部门");
                        return;
                    }
                    if (null == quyuID) {
                        showTextToast("请先选择区域");
                        return;
                    }
                    String gangwei = et_gangwei.getText().toString();
                    if (gangwei.isEmpty()) {
                        showTextToast("请输入岗位/位号");
                        return;
                    }
                    String name = et_contentname.getText().toString();
                    if (name.isEmpty()) {
                        showTextToast("请输入名称");
                        return;
                    }
                    String content = et_content.getText().toString();
                    // Content is required only in activity modes; in equipment modes the field is
                    // hidden and subMit does not send it.
                    if (type.equals("newActivity") || type.equals("editActivity")) {
                        if (content.isEmpty()) {
                            showTextToast("请输入内容");
                            return;
                        }
                    }
                    String remark = et_remark.getText().toString();
                    subMit(bumenId, quyuID, gangwei, name,content, remark);
                    break;
                case R.id.ll_back:
                    finish();
                    break;
            }
        }
    };


    /**
     * 获取风险点详情
     */
    public void getData() {
        HashMap params = new HashMap<>();
        // Activity entries and equipment entries are read from different endpoints; the activity
        // one is the default and serves editActivity.
        String url = cApplication.getConfigUrl()+ Config.RiskpointActivity;
        params.put("id", ID);
        if (null != type&&type.equals("editEquipment")) {
            url = cApplication.getConfigUrl()+ Config.RiskpointEquipment;
        }

        OkHttp.get(url)
                .add(params)
                .buildParm(new HttpCallBack<String>() {
                    @Override
                    public void success(String response) {
                        FengXianDianDetailBean bean = new Gson().fromJson(response, FengXianDianDetailBean.class);
                        if (null != bean) {
                            // Each value is copied only when present, so a missing name leaves the
                            // text and id as they were, including any choice the chooser has
                            // already made.
                            if (null != bean.getOrganizationName()) {
                                tv_bumen.setText(bean.getOrganizationName());
                                // The id is taken together with the shown name, so a loaded entry
                                // can be saved without reopening the chooser.
                                bumenId = bean.getOrganizationID();
                            }
                            if (null != bean.getFactoryAreaName()) {
                                tv_quyu.setText(bean.getFactoryAreaName());
                                quyuID = bean.getFactoryAreaID();
                            }
                            if (null != type&&type.equals("editEquipment")) {
                                if (null != bean.getNumber()) {
                                    et_gangwei.setText(bean.getNumber());
                                }
                                if (null != bean.getEquipmentName()) {
                                    et_contentname.setText(bean.getEquipmentName());
                                }
                            }else{
                                if (null != bean.getJobName()) {
                                    et_gangwei.setText(bean.getJobName());
                                }
                                if (null != bean.getActivityContent()) {
                                    et_content.setText(bean.getActivityContent());
                                }
                                if (null != bean.getActivityName()) {
                                    et_contentname.setText(bean.getActivityName());
                                }
                            }
                            // Unlike the other fields, remark is reset to empty when absent
                            // instead of being left unchanged.
                            if (null != bean.getRemark()) {
                                et_remark.setText(bean.getRemark());
                            } else {
                                et_remark.setText("");
                            }

                        }
                    }

                    @Override
                    public void error(String msg) {
                        showTextToast(msg);
                    }
                });
    }

    /**
     * 上传数据
     */
    public void subMit(String bumenId, String quyuId, String gangwei, String name, String content, String remark) {
        HashMap params = new HashMap<>();
        // Each mode sets entityName and opName for the shared Save endpoint, and the edit modes
        // also send ID. An unknown or null type sends only the common fields below.
        if (null != type) {
            if (type.equals("newActivity")) {
                params.put("entityName", "ActivityList");
                params.put("opName", "Create");
                params.put("ActivityName", name);
                params.put("ActivityContent", content);
                params.put("JobName",gangwei);
            } else if (type.equals("newEquipment")) {
                params.put("entityName", "EquipmentList");
                params.put("opName", "Create");
                params.put("EquipmentName", name);
                params.put("Number",gangwei);
            } else if (type.equals("editActivity")) {
                params.put("entityName", "ActivityList");
                params.put("opName", "Edit");
                params.put("ID", ID);
                params.put("ActivityName", name);
                params.put("ActivityContent", content);
                params.put("JobName",gangwei);
            } else if (type.equals("editEquipment")) {
                params.put("entityName", "EquipmentList");
                params.put("opName", "Edit");
                params.put("ID", ID);
                params.put("EquipmentName", name);
                params.put("Number",gangwei);
            }
        }
        params.put("userId", cApplication.getCId());
        params.put("OrganizationID", bumenId);
        params.put("FactoryAreaID", quyuId);
        // An empty remark is left out of the request instead of being sent as an empty string.
        if (null != remark && remark.length() > 0) {
            params.put("Remark", remark);
        }
        OkHttp.post(cApplication.getConfigUrl()+ Config.Save)
                .add(params)
                .buildParm(new HttpCallBack<String>() {
                    @Override
                    public void success(String response) {
                        showTextToast("操作成功");
                        // On success the screen closes and returns to the previous one; on error
                        // it stays open with the inputs kept.
                        finish();
                    }

                    @Override
                    public void error(String msg) {
                        showTextToast(msg);
                    }
                });
    }

    ReceiveBroadCast receiveBroadCast;

    /**
     * A broadcast whose type extra is "quyu" sets the area; any other type, including none, sets
     * the department. The ID extra replaces the stored id even when it is absent.
     */
    class ReceiveBroadCast extends BroadcastReceiver {
        @Override
        public void onReceive(Context context, Intent intent) {
            if (null != intent) {
                String name = intent.getStringExtra("name");
                String bumenType = intent.getStringExtra("type");
                if (null != bumenType && bumenType.equals("quyu")) {
                    tv_quyu.setText(name);
                    quyuID = intent.getStringExtra("ID");
                } else {
                    tv_bumen.setText(name);
                    bumenId = intent.getStringExtra("ID");
                }
            }
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // The receiver is an inner class and so holds this activity; it must be removed here, or
        // it would keep the activity reachable.
        unregisterReceiver(receiveBroadCast);
    }
}
