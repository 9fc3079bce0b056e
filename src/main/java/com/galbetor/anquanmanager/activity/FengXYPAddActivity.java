/*
 * Screen for filling in and sending a new risk-judgement record. onCreate binds views, initView
 * sets up the list adapter and a broadcast receiver, initEvent sends every click to one listener,
 * and initDatas starts two chained GET requests: the option set, then the item list, where each
 * row gets its own copy of the options. Organization and judge choices come back from picker
 * screens through the "bumenselect" broadcast, while date and run status come from dialogs.
 * Submitting checks every field and every row, then posts all values plus one key per row's chosen
 * option and closes on success.
 */
package com.galbetor.anquanmanager.activity;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.os.Build;
import android.os.Bundle;
import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.alibaba.fastjson.JSON;
import com.galbetor.anquanmanager.BaseActivity;
import com.galbetor.anquanmanager.CApplication;
import com.galbetor.anquanmanager.R;
import com.galbetor.anquanmanager.adapter.YanPanBiaoListView_Adapter;
import com.galbetor.anquanmanager.bean.QueryBean;
import com.galbetor.anquanmanager.bean.YanPanBiaoBean;
import com.galbetor.anquanmanager.dialog.DialogUitl;
import com.galbetor.anquanmanager.http.HttpCallBack;
import com.galbetor.anquanmanager.http.OkHttp;
import com.galbetor.anquanmanager.util.Config;
import com.galbetor.anquanmanager.view.Mylistview;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * 风险研判
 */

public class FengXYPAddActivity extends BaseActivity {

    /**
     * These fields are assigned directly by FengXYPAddActivity$$ViewBinder from the same package,
     * so they cannot be private and their names must match the binder.
     */
    LinearLayout ll_back;
    TextView tv_title;
    TextView tv_out;
    /**
     * tv_view1 to tv_view17 are the fifteen typed inputs, read at submit time, in order, into
     * Producing through CheckAndRepair.
     */
    EditText tv_view1;
    EditText tv_view2;
    EditText tv_view3;
    EditText tv_view4;
    EditText tv_view5;
    EditText tv_view6;
    EditText tv_view7;
    EditText tv_view8;
    EditText tv_view9;
    EditText tv_view10;
    EditText tv_view11;
    EditText tv_view13;
    EditText tv_view14;
    EditText tv_view15;
    EditText tv_view17;

    //运行状态
    TextView tv_view18;
    //研判人
    TextView tv_view19;

    Mylistview my_listview;

    TextView tv_time;

    TextView tv_bumen;

    CApplication cApplication;
    /**
     * Taken from the launching intent; "1" hides tv_out, and since tv_out is the only submit
     * trigger, such a screen cannot submit.
     */
    String type;

    /**
     * The adapter holds this same list object, so rows are added in place and followed by
     * notifyDataSetChanged instead of replacing the list.
     */
    List<YanPanBiaoBean> list = new ArrayList<>();
    YanPanBiaoListView_Adapter adapter;

    /**
     * The typed values are copied here only when tv_out is clicked, just before the POST, and stay
     * null until then.
     */
    String Producing; //生产装置
    String Stopping; //停产装置
    String Running; //运行装置
    String Repairing; //检修装置
    String SpecFire; //特殊动火
    String FirstFire;  //一级动火
    String SecondFire; //二级动火
    String ConfineTask; //进入受限空间
    String OpenCircuit; //断路
    String Earthmoving; //动土
    String WorkingAtHeights; //高处作业
    String TemporaryElectricity; //临时用电操作
    String LiftingOperations; //吊装作业
    String BlindWork; //盲板作业
    String CheckAndRepair; //检维修作业
    /**
     * RunStatus, OrganizationID, JudeUserID and JudeDate are set only by a dialog or by the
     * receiver and stay null until chosen; submit refuses while any of them is null.
     */
    String RunStatus;//运行状态，"1" 或 "2"
    String OrganizationID; //部门
    String JudeUserID; //研判人
    String JudeDate; //研判日期


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        cApplication = (CApplication) getApplication();
        // Binding has to happen before initView and initEvent, which use the bound views.
        ButterKnife.bind(this);

        // initView must run before initDatas because the request callbacks use the adapter that
        // initView creates.
        initView();
        initEvent();
        initDatas();
    }

    @Override
    public void initView() {
        tv_title.setText("风险研判");

        Intent intent = getIntent();
        if (intent != null) {
            type = intent.getStringExtra("type");
            // A missing extra leaves type null, which the null check turns into "keep tv_out
            // visible".
            if (type != null && type.equals("1")) {
                tv_out.setVisibility(View.GONE);
            }
        }

        adapter = new YanPanBiaoListView_Adapter(FengXYPAddActivity.this, list);
        my_listview.setAdapter(adapter);

        // Registered here and unregistered in onDestroy; on TIRAMISU and later the
        // RECEIVER_NOT_EXPORTED flag keeps the receiver from getting broadcasts sent by other
        // apps, and older levels use the call without flags.
        receiveBroadCast = new ReceiveBroadCast();
        IntentFilter filter = new IntentFilter();
        filter.addAction("bumenselect");
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
            registerReceiver(receiveBroadCast, filter, Context.RECEIVER_NOT_EXPORTED);
        } else {
            registerReceiver(receiveBroadCast, filter);
        }

    }

    @Override
    public void initEvent() {
        // Every clickable view shares one listener, which dispatches on the view id.
        ll_back.setOnClickListener(listener);
        tv_out.setOnClickListener(listener);

        tv_view18.setOnClickListener(listener);
        tv_view19.setOnClickListener(listener);
        tv_time.setOnClickListener(listener);
        tv_bumen.setOnClickListener(listener);
    }

    @Override
    public void initDatas() {
        getQuestion();

    }

    ReceiveBroadCast receiveBroadCast;

    /**
     * Gets picker results sent with action "bumenselect". The "type" extra picks the field to
     * fill: "bumen" sets tv_bumen and OrganizationID, and "renyuan" sets tv_view19 and JudeUserID,
     * both taking the id from the "ID" extra. Any other type, or a null intent, changes nothing.
     */
    class ReceiveBroadCast extends BroadcastReceiver {
        @Override
        public void onReceive(Context context, Intent intent) {
            if (intent == null) {
                return;
            }
            String name = intent.getStringExtra("name");
            String type = intent.getStringExtra("type");
            if (type != null && type.equals("bumen")) {
                tv_bumen.setText(name);
                OrganizationID = intent.getStringExtra("ID");
            }
            if (type != null && type.equals("renyuan")) {
                tv_view19.setText(name);
                JudeUserID = intent.getStringExtra("ID");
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
                case R.id.tv_out:
                    //提交
                    if (OrganizationID == null) {
                        showTextToast("请选择部门");
                        return;
                    }
                    if(JudeDate==null){
                        showTextToast("请选择时间");
                        return;
                    }
                    // Each value is trimmed first, so input made only of spaces counts as empty.
                    Producing = tv_view1.getText().toString().trim();
                    if (Producing.isEmpty()) {
                        showTextToast("请输入生产装置");
                        return;
                    }
                    Stopping = tv_view2.getText().toString().trim();
                    if (Stopping.isEmpty()) {
                        showTextToast("请输入停产装置");
                        return;
                    }
                    Running = tv_view3.getText().toString().trim();
                    if (Running.isEmpty()) {
                        showTextToast("请输入运行装置");
                        return;
                    }
                    Repairing = tv_view4.getText().toString().trim();
                    if (Repairing.isEmpty()) {
                        showTextToast("请输入检修装置");
                        return;
                    }
                    SpecFire = tv_view5.getText().toString().trim();
                    if (SpecFire.isEmpty()) {
                        showTextToast("请输入特殊动火作业");
                        return;
                    }
                    FirstFire = tv_view6.getText().toString().trim();
                    if (FirstFire.isEmpty()) {
                        showTextToast("请输入一级动火作业");
                        return;
                    }
                    SecondFire = tv_view7.getText().toString().trim();
                    if (SecondFire.isEmpty()) {
                        showTextToast("请输入二级动火作业");
                        return;
                    }
                    ConfineTask = tv_view8.getText().toString().trim();
                    if (ConfineTask.isEmpty()) {
                        showTextToast("请输入进入受限空间作业");
                        return;
                    }
                    OpenCircuit = tv_view9.getText().toString().trim();
                    if (OpenCircuit.isEmpty()) {
                        showTextToast("请输入断路作业");
                        return;
                    }
                    Earthmoving = tv_view10.getText().toString().trim();
                    if (Earthmoving.isEmpty()) {
                        showTextToast("请输入动土作业");
                        return;
                    }
                    WorkingAtHeights = tv_view11.getText().toString().trim();
                    if (WorkingAtHeights.isEmpty()) {
                        showTextToast("请输入高处作业");
                        return;
                    }
                    TemporaryElectricity = tv_view13.getText().toString().trim();
                    if (TemporaryElectricity.isEmpty()) {
                        showTextToast("请输入临时用电作业");
                        return;
                    }
                    LiftingOperations = tv_view14.getText().toString().trim();
                    if (LiftingOperations.isEmpty()) {
                        showTextToast("请输入吊装作业");
                        return;
                    }
                    BlindWork = tv_view15.getText().toString().trim();
                    if (BlindWork.isEmpty()) {
                        showTextToast("请输入盲板作业");
                        return;
                    }
                    CheckAndRepair = tv_view17.getText().toString().trim();
                    if (CheckAndRepair.isEmpty()) {
                        showTextToast("请输入检维修作业");
                        return;
                    }

                    if (RunStatus == null) {
                        showTextToast("请选择运行状态");
                        return;
                    }

                    if(JudeUserID==null){
                        showTextToast("请选择研判人");
                        return;
                    }




                    // Each row must report isCheck true. For example, if rows 1 and 2 are checked
                    // and row 3 is not, the loop stops at i = 2 and the toast names item 3.
                    for (int i = 0; i < list.size(); i++) {
                        if (list.get(i).isCheck() == false) {
                            showTextToast("第" + (i + 1) + "项还未选择");
                            return;
                        }
                    }

                    getRJudementCreate();

                    break;

                case R.id.tv_bumen:
                    // The "type" extra sent here is expected back in the broadcast, where it
                    // selects the bumen branch of ReceiveBroadCast; tv_view19 passes "renyuan" in
                    // the same way.
                    startActivity(new Intent(FengXYPAddActivity.this, BuMenlistActivity.class).putExtra("type", "bumen"));

                    break;

                case R.id.tv_time:
                    DialogUitl.showDatePickerDialog(FengXYPAddActivity.this, new DialogUitl.DataPickerCallback() {
                        @Override
                        public void onConfirmClick(String data) {
                            tv_time.setText(data);
                            JudeDate = data;
                        }
                    });
                    break;
                case R.id.tv_view18:
                    // position follows the order of the two string ids: yanpan1 gives RunStatus
                    // "1" and yanpan2 gives "2".
                    DialogUitl.showStringArrayDialog(FengXYPAddActivity.this, new Integer[]{R.string.yanpan1, R.string.yanpan2}, new DialogUitl.StringArrayDialogCallback() {
                        @Override
                        public void onItemClick(String str, int position) {
                            tv_view18.setText(str);
                            if (position == 0) {
                                RunStatus = "1";
                            } else if (position == 1) {
                                RunStatus = "2";
                            }

                        }
                    });
                    break;

                case R.id.tv_view19:
                    startActivity(new Intent(FengXYPAddActivity.this, RenYuanlistActivity.class).putExtra("type", "renyuan"));
                    break;
            }
        }
    };

    /**
     * 获取研判选项列表
     */
    public void getQuestion() {
        // The option set is fetched first and its result is passed straight to getRJStandardlist,
        // so the item list is only requested after the options have arrived.
        Map<String, String> map = new HashMap<>();
        map.put("userId", cApplication.getCId());
        OkHttp.get(cApplication.getConfigUrl() + Config.FitStatusList).add(map).
                buildParm(new HttpCallBack<String>() {
                    @Override
                    public void success(String json) {

                        // This parsed list is only a template; its codes and values are copied
                        // into every row.
                        List<QueryBean> queryBeans = JSON.parseArray(json, QueryBean.class);
                        getRJStandardlist(queryBeans);

                    }

                    @Override
                    public void error(String msg) {
                        showTextToast(msg);

                    }
                });

    }

    /**
     * 获取安全研判内容
     */
    public void getRJStandardlist(final List<QueryBean> list_query) {
        Map<String, String> map = new HashMap<>();
        map.put("userId", cApplication.getCId());
        OkHttp.get(cApplication.getConfigUrl() + Config.RJStandardlist).add(map).
                buildParm(new HttpCallBack<String>() {
                    @Override
                    public void success(String json) {

                        List<YanPanBiaoBean> yanpanlist = JSON.parseArray(json, YanPanBiaoBean.class);

                        // A null or empty reply leaves both list and the screen unchanged.
                        if (yanpanlist != null && yanpanlist != null && yanpanlist.size() > 0) {
                            list.addAll(yanpanlist);
                            for (int i = 0; i < yanpanlist.size(); i++) {
                                // Each row gets new QueryBean objects with only dictCode and
                                // dictValue copied, so checking an option in one row does not mark
                                // the same option in another row.
                                List<QueryBean> queryBeans = new ArrayList<>();
                                for (int j = 0; j < list_query.size(); j++) {
                                    QueryBean queryBean = new QueryBean();
                                    queryBean.setDictCode(list_query.get(j).getDictCode());
                                    queryBean.setDictValue(list_query.get(j).getDictValue());
                                    queryBeans.add(queryBean);
                                }
                                list.get(i).setQuery(queryBeans);

                            }
                            adapter.notifyDataSetChanged();
                        }

                    }

                    @Override
                    public void error(String msg) {
                        showTextToast(msg);

                    }
                });
    }


    /**
     * 新建安全研判
     */
    public void getRJudementCreate() {
        Map<String, String> map = new HashMap<>();
        map.put("userId", cApplication.getCId());
        // These null guards repeat the click checks, so a direct call puts no null values under
        // these keys.
        if (OrganizationID != null) {
            map.put("OrganizationID", OrganizationID);
        }
        if(JudeDate!=null){
            map.put("JudeDate", JudeDate);
        }

        map.put("Producing", Producing);
        map.put("Stopping", Stopping);
        map.put("Running", Running);
        map.put("Repairing", Repairing);
        map.put("SpecFire", SpecFire);
        map.put("FirstFire", FirstFire);
        map.put("SecondFire", SecondFire);
        map.put("ConfineTask", ConfineTask);
        map.put("OpenCircuit", OpenCircuit);
        map.put("Earthmoving", Earthmoving);
        map.put("WorkingAtHeights", WorkingAtHeights);
        map.put("TemporaryElectricity", TemporaryElectricity);
        map.put("LiftingOperations", LiftingOperations);
        map.put("BlindWork", BlindWork);
        map.put("CheckAndRepair", CheckAndRepair);
        if (RunStatus != null) {
            map.put("RunStatus", RunStatus);
        }

        if (JudeUserID != null) {
            map.put("JudeUserID", JudeUserID);
        }

        // Adds one entry per row: the key is "rjdetails" plus the row's ID and the value is the
        // dictCode of its checked option, so row ID 5 with option "B" checked gives rjdetails5=B.
        // If a row has several checked options, the last one in list order overwrites the others,
        // and a row with none adds no key.
        for (int i = 0; i < list.size(); i++) {
            for (int j = 0; j < list.get(i).getQuery().size(); j++) {
                if (list.get(i).getQuery().get(j).isCheck() == true) {
                    map.put("rjdetails" + list.get(i).getID(), list.get(i).getQuery().get(j).getDictCode());
                }
            }
        }

        // This request is sent with build, while the two GETs use buildParm. Success shows a toast
        // and closes the screen; an error shows the message and keeps what the user entered.
        OkHttp.post(cApplication.getConfigUrl() + Config.RJudementCreate).add(map).
                build(new HttpCallBack<String>() {
                    @Override
                    public void success(String json) {
                        showTextToast("提交成功");
                        finish();

                    }

                    @Override
                    public void error(String msg) {
                        showTextToast(msg);

                    }
                });

    }

    @Override
    protected int getLayoutResId() {
        return R.layout.activity_fengxypadd;
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // This matches the registration in initView; without it the receiver would stay registered
        // after the activity is gone.
        unregisterReceiver(receiveBroadCast);
    }
}
