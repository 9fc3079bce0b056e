/*
 * Screen for creating or editing an activity or an equipment entry that belongs to a department
 * and an area. onCreate binds the views, reads the "type" and "ID" extras, registers a receiver
 * for "bumenselect" broadcasts and wires the click handlers. For the two edit types it also
 * fetches the existing record to fill the form. Department and area IDs are set only by that
 * receiver or by the fetched record. The submit button validates the form and posts it with an
 * entity and an operation chosen from type, and onDestroy unregisters the receiver.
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

public class ZuoYeAddActivity extends BaseActivity {
    LinearLayout ll_back;
    TextView tv_title;
    TextView tv_out;
    EditText et_gangwei;
    EditText et_content;
    EditText et_contentname;
    EditText et_remark;
    TextView tv_bumen;
    TextView tv_quyu;
    TextView tv_gangwei1;
    TextView tv_contentname1;
    LinearLayout ll_content;
    /**
     * Compared against newActivity, newEquipment, editActivity and editEquipment to decide which
     * record is fetched, which fields are required and which entity and operation are saved.
     */
    String type;
    /**
     * Both stay null until a department or area arrives through ReceiveBroadCast or getData, and
     * submitting is refused while either is null.
     */
    String bumenId;
    String quyuID;
    CApplication cApplication;
    String ID;
    /**
     * Registered in initView and unregistered in onDestroy, so it can update the form only while
     * this activity exists.
     */
    ReceiveBroadCast receiver;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        cApplication = (CApplication) getApplication();
        // Binding must come before initView, which writes to tv_title, and initView must run
        // before initDatas because it sets the type and ID that initDatas and getData read.
        ButterKnife.bind(this);
        initView();
        initEvent();
        initDatas();
    }

    @Override
    public void initView() {
        tv_title.setText("作业");
        Intent intent = getIntent();
        if (intent != null) {
            type = intent.getStringExtra("type");
            ID = intent.getStringExtra("ID");
        }
        // Selections made on the picker screen reach this activity only as "bumenselect"
        // broadcasts handled by this receiver.
        receiver = new ReceiveBroadCast();
        IntentFilter filter = new IntentFilter();
        filter.addAction("bumenselect");
        registerReceiver(receiver, filter);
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
        // Only the two edit types load an existing record; the new types start with an empty form.
        if (type != null) {
            if (type.equals("editActivity") || type.equals("editEquipment")) {
                getData();
            }
        }
    }

    View.OnClickListener listener = new View.OnClickListener() {
        @Override
        public void onClick(View v) {
            switch (v.getId()) {
                case R.id.ll_back:
                    finish();
                    break;
                // Checks stop at the first failure and show a toast, in this order: department,
                // area, post/tag, name, then content. Content is required only for the activity
                // types, because equipment requests carry no content. Remark is optional.
                case R.id.tv_out:
                    if (bumenId == null) {
                        showTextToast("请先选择部门");
                        return;
                    }
                    if (quyuID == null) {
                        showTextToast("请先选择区域");
                        return;
                    }
                    String gangwei = et_gangwei.getText().toString();
                    if (gangwei.isEmpty()) {
                        showTextToast("请输入岗位/位号");
                        return;
                    }
                    String contentname = et_contentname.getText().toString();
                    if (contentname.isEmpty()) {
                        showTextToast("请输入名称");
                        return;
                    }
                    String content = et_content.getText().toString();
                    if ((type.equals("newActivity")) || (type.equals("editActivity"))) {
                        if (content.isEmpty()) {
                            showTextToast("请输入内容");
                            return;
                        }
                    }
                    String remark = et_remark.getText().toString();
                    subMit(bumenId, quyuID, gangwei, contentname, content, remark);
                    break;
                // Both pickers open BuMenlistActivity with a type extra of bumen or quyu. The
                // choice comes back through ReceiveBroadCast, not as an activity result.
                case R.id.tv_bumen:
                    startActivity(new Intent(ZuoYeAddActivity.this, BuMenlistActivity.class).putExtra("type", "bumen"));
                    break;
                case R.id.tv_quyu:
                    startActivity(new Intent(ZuoYeAddActivity.this, BuMenlistActivity.class).putExtra("type", "quyu"));
                    break;
            }
        }
    };

    public void getData() {
        // ID comes from the intent's "ID" extra; it is the "id" parameter here and the "ID" sent
        // on edit.
        HashMap map = new HashMap<>();
        // The activity endpoint is the default. Since initDatas calls this only for the edit
        // types, editEquipment is the only case that switches to the equipment endpoint.
        String url = cApplication.getConfigUrl() + Config.RiskpointActivity;
        map.put("id", ID);
        if (type != null) {
            if (type.equals("editEquipment")) {
                url = cApplication.getConfigUrl() + Config.RiskpointEquipment;
            }
        }

        OkHttp.get(url).add(map).buildParm(new HttpCallBack<String>() {
            @Override
            public void success(String data) {
                // A null field in the response leaves the current view text unchanged, except
                // remark, which is cleared to an empty string. Department and area also set
                // bumenId and quyuID, so an edit can be saved without picking them again.
                FengXianDianDetailBean bean = new Gson().fromJson(data, FengXianDianDetailBean.class);
                if (bean != null) {
                    if (bean.getOrganizationName() != null) {
                        tv_bumen.setText(bean.getOrganizationName());
                        bumenId = bean.getOrganizationID();
                    }
                    if (bean.getFactoryAreaName() != null) {
                        tv_quyu.setText(bean.getFactoryAreaName());
                        quyuID = bean.getFactoryAreaID();
                    }

                    // For equipment, Number fills the post/tag box and EquipmentName fills the
                    // name box. For every other type, JobName, ActivityContent and ActivityName
                    // fill post/tag, content and name.
                    if (type != null && type.equals("editEquipment")) {
                        if (bean.getNumber() != null) {
                            et_gangwei.setText(bean.getNumber());

                        }
                        if (bean.getEquipmentName() != null) {
                            et_contentname.setText(bean.getEquipmentName());
                        }
                    } else {
                        if (bean.getJobName() != null) {
                            et_gangwei.setText(bean.getJobName());
                        }
                        if (bean.getActivityContent() != null) {
                            et_content.setText(bean.getActivityContent());
                        }
                        if (bean.getActivityName() != null) {
                            et_contentname.setText(bean.getActivityName());
                        }
                    }
                    if (bean.getRemark() != null) {
                        et_remark.setText(bean.getRemark());
                    } else {
                        et_remark.setText("");
                    }
                }

            }

            @Override
            public void error(String data) {
                showTextToast(data);
            }
        });
    }

    public void subMit(String bid, String qid, String gangwei, String contentname, String content, String remark) {
        // entityName selects ActivityList or EquipmentList, opName selects Create or Edit, and the
        // edit types also send ID. For example, editEquipment with post/tag A1 and name Pump sends
        // entityName EquipmentList, opName Edit, the ID, EquipmentName Pump and Number A1, plus
        // the keys added after this block. Content is never sent for equipment.
        HashMap map = new HashMap<>();
        if (type != null) {
            if (type.equals("newActivity")) {
                map.put("entityName", "ActivityList");
                map.put("opName", "Create");
                map.put("ActivityName", contentname);
                map.put("ActivityContent", content);
                map.put("JobName", gangwei);
            } else if (type.equals("newEquipment")) {
                map.put("entityName", "EquipmentList");
                map.put("opName", "Create");
                map.put("EquipmentName", contentname);
                map.put("Number", gangwei);
            } else if (type.equals("editActivity")) {
                map.put("entityName", "ActivityList");
                map.put("opName", "Edit");
                map.put("ID", ID);
                map.put("ActivityName", contentname);
                map.put("ActivityContent", content);
                map.put("JobName", gangwei);
            } else if (type.equals("editEquipment")) {
                map.put("entityName", "EquipmentList");
                map.put("opName", "Edit");
                map.put("ID", ID);
                map.put("EquipmentName", contentname);
                map.put("Number", gangwei);
            }
        }
        // Sent for every type: the current user from CApplication and the chosen department and
        // area IDs.
        map.put("userId", cApplication.getCId());
        map.put("OrganizationID", bid);
        map.put("FactoryAreaID", qid);
        // An empty remark is left out of the request instead of being sent as an empty value.
        if (remark != null) {
            if (remark.length() > 0) {
                map.put("Remark", remark);
            }
        }


        OkHttp.post(cApplication.getConfigUrl() + Config.Save).add(map).buildParm(new HttpCallBack<String>() {
            @Override
            public void success(String data) {
                // Closing the screen on success means the form is submitted at most once per
                // successful save.
                showTextToast("操作成功");
                finish();
            }

            @Override
            public void error(String data) {
                showTextToast(data);
            }
        });

    }


    class ReceiveBroadCast extends BroadcastReceiver {
        @Override
        public void onReceive(Context context, Intent intent) {
            if (intent != null) {
                String name = intent.getStringExtra("name");
                String t = intent.getStringExtra("type");
                // A type extra of quyu updates the area; any other value, or no type extra at all,
                // is treated as a department selection. In both cases the ID extra becomes the ID
                // sent on submit.
                if (t != null) {
                    if (t.equals("quyu")) {
                        tv_quyu.setText(name);
                        quyuID = intent.getStringExtra("ID");
                    } else {
                        tv_bumen.setText(name);
                        bumenId = intent.getStringExtra("ID");
                    }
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
        // Pairs with the registerReceiver call in initView; without it the receiver would stay
        // registered after the activity is destroyed.
        unregisterReceiver(receiver);
    }

    @Override
    protected int getLayoutResId() {
        return R.layout.activity_zuoyeadd;
    }
}
