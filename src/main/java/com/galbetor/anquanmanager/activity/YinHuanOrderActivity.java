/*
 * Shows a paged list of hidden-danger records loaded from the server, with a side drawer of
 * filters. onCreate binds the views, then initView sets up the adapter, row clicks and a broadcast
 * receiver, initEvent routes every clickable view to one shared listener, and initDatas loads page
 * 0. Filter values live in string fields filled by date pickers, by dictionary dialogs from
 * getDict and by picker broadcasts. getQuestion sends each non-null filter with page and the
 * selected tab's types. The pull-to-refresh callbacks reset or advance page, and getQuestion then
 * replaces or appends to list and refreshes the adapter.
 */
package com.galbetor.anquanmanager.activity;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.os.Bundle;
import android.os.Handler;
import android.util.Log;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.alibaba.fastjson.JSON;
import com.galbetor.anquanmanager.BaseActivity;
import com.galbetor.anquanmanager.CApplication;
import com.galbetor.anquanmanager.R;
import com.galbetor.anquanmanager.adapter.YinHuanlistView_Adapter;
import com.galbetor.anquanmanager.bean.YinHuanBean;
import com.galbetor.anquanmanager.bean.YinHuanTypeBean;
import com.galbetor.anquanmanager.dialog.DialogUitl;
import com.galbetor.anquanmanager.http.HttpCallBack;
import com.galbetor.anquanmanager.http.OkHttp;
import com.galbetor.anquanmanager.util.Config;
import com.galbetor.anquanmanager.view.MyDrawerLayout;
import com.galbetor.anquanmanager.view.Mylistview;
import com.galbetor.anquanmanager.view.PullToRefreshView;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

/**
 * The activity is its own header and footer listener for pull_to_refresh, so pulling down reloads
 * page 0 and pulling up loads the next page.
 */
public class YinHuanOrderActivity extends BaseActivity implements PullToRefreshView.OnFooterRefreshListener, PullToRefreshView.OnHeaderRefreshListener {
    @BindView(R.id.ll_back)
    LinearLayout ll_back;
    @BindView(R.id.tv_title)
    TextView tv_title;
    @BindView(R.id.pull_to_refresh)
    PullToRefreshView pull_to_refresh;
    @BindView(R.id.my_listview)
    Mylistview my_listview;
    @BindView(R.id.view_nodata)
    View view_nodata;
    /**
     * These three labels act as tabs. The selected one gets the mainco text color, and tv_record,
     * tv_yichang and tv_neirong get the matching background color.
     */
    @BindView(R.id.ll_record)
    TextView ll_record;
    @BindView(R.id.ll_yichang)
    TextView ll_yichang;
    @BindView(R.id.ll_neirong)
    TextView ll_neirong;
    @BindView(R.id.tv_record)
    TextView tv_record;
    @BindView(R.id.tv_yichang)
    TextView tv_yichang;
    @BindView(R.id.tv_neirong)
    TextView tv_neirong;
    @BindView(R.id.ll_content)
    LinearLayout ll_content;
    @BindView(R.id.tv_time1)
    TextView tv_time1;
    @BindView(R.id.tv_submit)
    TextView tv_submit;
    @BindView(R.id.tv_out)
    TextView tv_out;
    @BindView(R.id.tv_status)
    TextView tv_status;
    @BindView(R.id.img_search)
    ImageView img_search;
    @BindView(R.id.drawer_layout)
    MyDrawerLayout drawer_layout;
    @BindView(R.id.scrollView)
    ScrollView scrollView;
    @BindView(R.id.tv_bumen)
    TextView tv_bumen;
    @BindView(R.id.tv_renyuan)
    TextView tv_renyuan;
    @BindView(R.id.tv_time11)
    TextView tv_time11;
    @BindView(R.id.tv_time2)
    TextView tv_time2;
    @BindView(R.id.tv_time22)
    TextView tv_time22;
    @BindView(R.id.tv_time3)
    TextView tv_time3;
    @BindView(R.id.tv_time33)
    TextView tv_time33;
    @BindView(R.id.tv_bumen1)
    TextView tv_bumen1;
    @BindView(R.id.tv_renyuan1)
    TextView tv_renyuan1;
    @BindView(R.id.tv_renyuan2)
    TextView tv_renyuan2;
    @BindView(R.id.tv_type)
    TextView tv_type;
    @BindView(R.id.tv_dengji)
    TextView tv_dengji;
    CApplication cApplication;
    ReceiveBroadCast receiveBroadCast;
    /**
     * Created on the main thread, so the delayed runnables that end the refresh animation run
     * where touching views is allowed.
     */
    Handler handler = new Handler();
    YinHuanlistView_Adapter yinHuanlistView_adapter;
    /**
     * The adapter is built on this same list object. Rows appear only after getQuestion changes
     * the list in place and calls notifyDataSetChanged.
     */
    List<YinHuanBean> list = new ArrayList<>();
    /**
     * Holds the entries from the most recent getDict response. A dialog pick indexes into it by
     * position to read the dictionary code.
     */
    List<YinHuanTypeBean> listtype = new ArrayList<>();
    /**
     * Zero-based page index sent as pageNum with a fixed pageSize of 20.
     */
    int page = 0;
    String type = "1";
    /**
     * Sent as dataStatus on every list request. The tabs set it to "1", "2" or "3".
     */
    String types = "1";
    /**
     * Filter values for getQuestion. A null value means that filter is left out of the request,
     * and tv_out sets all of them except keyWords back to null.
     */
    String CreateUserID,ResUserID,CreateOrganizationID,ResOrganizationID,HIHiddenDangerLevelID,HIHiddenDangerTypeID,CreateDateStartDate,CreateDateEndDate,
            DeadLineStartDate,DeadLineEndDate,FindDateStartDate,FindDateEndDate,Status,keyWords;

    @Override
    protected int getLayoutResId() {
        return R.layout.activity_yinhuanorder;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        // cApplication must be set before initDatas runs, because getQuestion reads the base URL
        // and user id from it. ButterKnife.bind must run before initView and initEvent, which use
        // the bound views.
        super.onCreate(savedInstanceState);
        cApplication = (CApplication) getApplication();
        ButterKnife.bind(this);
        initView();
        initEvent();
        initDatas();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Pairs with the registerReceiver call in initView, which runs once per onCreate.
        unregisterReceiver(receiveBroadCast);
    }

    @Override
    public void initView() {
        tv_title.setText("隐患排查");
        img_search.setVisibility(View.VISIBLE);
        pull_to_refresh.setOnFooterRefreshListener(this);
        pull_to_refresh.setOnHeaderRefreshListener(this);
        yinHuanlistView_adapter = new YinHuanlistView_Adapter(this, list);
        // The adapter's click callback sends the record ID to YinHuanDetail2Activity with type "1"
        // when isEdit is true and "2" otherwise.
        yinHuanlistView_adapter.setType("1");
        yinHuanlistView_adapter.setClickListener(new YinHuanlistView_Adapter.setClick() {

            @Override
            public void onClick(int position,boolean isEdit) {
                if (isEdit){
                    startActivity(new Intent(YinHuanOrderActivity.this, YinHuanDetail2Activity.class).putExtra("type","1").putExtra("id", list.get(position).getID()));
                }else {
                    startActivity(new Intent(YinHuanOrderActivity.this, YinHuanDetail2Activity.class).putExtra("type","2").putExtra("id", list.get(position).getID()));
                }


            }
        });
        my_listview.setAdapter(yinHuanlistView_adapter);
        my_listview.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> adapterView, View view, int i, long l) {
                // Rows whose status name is exactly "已闭环" or contains "未通过" open
                // YinHuanDetail1Activity. Every other status opens YinHuanDetailActivity. Both
                // receive the row's ID.
                if (list.get(i).getStatusName().equals("已闭环") || list.get(i).getStatusName().contains("未通过")) {
                    startActivity(new Intent(YinHuanOrderActivity.this, YinHuanDetail1Activity.class).putExtra("id", list.get(i).getID()));
                } else {
                    startActivity(new Intent(YinHuanOrderActivity.this, YinHuanDetailActivity.class).putExtra("id", list.get(i).getID()));
                }
            }
        });
        // Listens for "bumenselect" broadcasts from the department and person picker screens until
        // onDestroy unregisters the receiver.
        receiveBroadCast = new ReceiveBroadCast();
        IntentFilter intentFilter = new IntentFilter();
        intentFilter.addAction("bumenselect");
        registerReceiver(receiveBroadCast, intentFilter);
    }
    class ReceiveBroadCast extends BroadcastReceiver {
        @Override
        public void onReceive(Context context, Intent intent) {
            // Receivers registered without a handler run on the main thread, so the labels can be
            // set here directly.
            if (intent != null) {
                String name = intent.getStringExtra("name");
                // This local type shadows the activity field of the same name. Only the four
                // values below are handled; a null or any other type changes nothing.
                String type = intent.getStringExtra("type");
                if (type!=null){
                    if (type.equals("bumen")) {
                        // Each branch shows the picked name and stores the ID extra in the filter
                        // field that getQuestion sends for that picker.
                        tv_bumen.setText(name);
                        CreateOrganizationID=intent.getStringExtra("ID");
                    }else if (type.equals("bumen1")){
                        tv_bumen1.setText(name);
                        ResOrganizationID=intent.getStringExtra("ID");
                    }else if (type.equals("renyuan1")) {
                        tv_renyuan1.setText(name);
                        ResUserID=intent.getStringExtra("ID");
                    }else if (type.equals("renyuan2")) {
                        tv_renyuan2.setText(name);
                        CreateUserID=intent.getStringExtra("ID");
                    }
                }
            }
        }
    }
    @Override
    public void initEvent() {
        // All these views share one listener, which picks its action by the clicked view's id.
        ll_back.setOnClickListener(listener);
        ll_record.setOnClickListener(listener);
        ll_yichang.setOnClickListener(listener);
        ll_neirong.setOnClickListener(listener);
        tv_submit.setOnClickListener(listener);
        tv_out.setOnClickListener(listener);
        tv_status.setOnClickListener(listener);
        img_search.setOnClickListener(listener);
        tv_bumen.setOnClickListener(listener);
        tv_bumen1.setOnClickListener(listener);
        tv_renyuan.setOnClickListener(listener);
        tv_time1.setOnClickListener(listener);
        tv_time11.setOnClickListener(listener);
        tv_time2.setOnClickListener(listener);
        tv_time22.setOnClickListener(listener);
        tv_time3.setOnClickListener(listener);
        tv_time33.setOnClickListener(listener);
        tv_renyuan1.setOnClickListener(listener);
        tv_renyuan2.setOnClickListener(listener);
        tv_type.setOnClickListener(listener);
        tv_dengji.setOnClickListener(listener);
    }
    @Override
    public void initDatas() {
        // Loads the list with whatever page, types and filters are current. The tab handlers set
        // page to 0 before calling this.
        getQuestion();
    }
    View.OnClickListener listener = new View.OnClickListener() {
        @Override
        public void onClick(View view) {
            switch (view.getId()) {
                case R.id.ll_back:
                    finish();
                    break;
                case R.id.ll_record:
                    // Tab 1 hides ll_content, and tabs 2 and 3 show it. Each tab resets page to 0
                    // so the reload replaces the list instead of appending to it.
                    types = "1";
                    ll_record.setTextColor(getResources().getColor(R.color.mainco));
                    ll_yichang.setTextColor(getResources().getColor(R.color.b333));
                    ll_neirong.setTextColor(getResources().getColor(R.color.b333));
                    tv_record.setBackgroundColor(getResources().getColor(R.color.mainco));
                    tv_yichang.setBackgroundColor(getResources().getColor(R.color.white));
                    tv_neirong.setBackgroundColor(getResources().getColor(R.color.white));
                    ll_content.setVisibility(View.GONE);
                    page=0;
                    initDatas();
                    break;
                case R.id.ll_yichang:
                    types = "2";
                    ll_record.setTextColor(getResources().getColor(R.color.b333));
                    ll_yichang.setTextColor(getResources().getColor(R.color.mainco));
                    ll_neirong.setTextColor(getResources().getColor(R.color.b333));
                    tv_record.setBackgroundColor(getResources().getColor(R.color.white));
                    tv_yichang.setBackgroundColor(getResources().getColor(R.color.mainco));
                    tv_neirong.setBackgroundColor(getResources().getColor(R.color.white));
                    ll_content.setVisibility(View.VISIBLE);
                    page=0;
                    initDatas();
                    break;
                case R.id.ll_neirong:
                    types = "3";
                    ll_record.setTextColor(getResources().getColor(R.color.b333));
                    ll_yichang.setTextColor(getResources().getColor(R.color.b333));
                    ll_neirong.setTextColor(getResources().getColor(R.color.mainco));
                    tv_record.setBackgroundColor(getResources().getColor(R.color.white));
                    tv_yichang.setBackgroundColor(getResources().getColor(R.color.white));
                    tv_neirong.setBackgroundColor(getResources().getColor(R.color.mainco));
                    ll_content.setVisibility(View.VISIBLE);
                    page=0;
                    initDatas();
                    break;
                case R.id.tv_submit:
                    // Reruns the query from page 0 with the filters currently held in the fields.
                    page=0;
                    getQuestion();
                    break;
                case R.id.tv_out:
                    // Each filter field is cleared together with its label, then page 0 is
                    // reloaded. keyWords is not touched here.
                    CreateUserID=null;
                    tv_renyuan2.setText("");
                    ResUserID=null;
                    tv_renyuan1.setText("");
                    CreateOrganizationID=null;
                    tv_bumen.setText("");
                    ResOrganizationID=null;
                    tv_bumen1.setText("");
                    HIHiddenDangerLevelID=null;
                    tv_dengji.setText("");
                    HIHiddenDangerTypeID=null;
                    tv_type.setText("");
                    CreateDateStartDate=null;
                    tv_time1.setText("");
                    CreateDateEndDate=null;
                    tv_time11.setText("");
                    DeadLineStartDate=null;
                    tv_time2.setText("");
                    DeadLineEndDate=null;
                    tv_time22.setText("");
                    FindDateStartDate=null;
                    tv_time3.setText("");
                    FindDateEndDate=null;
                    tv_time33.setText("");
                    Status=null;
                    tv_status.setText("");
                    page=0;
                    getQuestion();
                    break;
                case R.id.tv_status:
                    // tv_status, tv_type and tv_dengji each load one dictionary by name. The
                    // picked entry's code is stored in Status, HIHiddenDangerTypeID or
                    // HIHiddenDangerLevelID respectively.
                    getDict("dangerEnum");
                    break;
                case R.id.img_search:
                    // Opens the filter drawer, whose content is the scrollView panel.
                    drawer_layout.openDrawer(scrollView);
                    break;
                case R.id.tv_type:
                    getDict("HIHiddenDangerTypes");
                    break;
                case R.id.tv_dengji:
                    getDict("HIHiddenDangerLevels");
                    break;
                case R.id.tv_bumen:
                     // The type extra tells the picker which filter it serves. The same value
                     // comes back in the broadcast and selects the branch in ReceiveBroadCast.
                     startActivity(new Intent(YinHuanOrderActivity.this, BuMenlistActivity.class).putExtra("type","bumen"));
                    break;
                case R.id.tv_bumen1:
                    startActivity(new Intent(YinHuanOrderActivity.this, BuMenlistActivity.class).putExtra("type","bumen1"));
                    break;
                case R.id.tv_renyuan1:
                     startActivity(new Intent(YinHuanOrderActivity.this, RenYuanlistActivity.class).putExtra("type","renyuan1"));
                    break;
                case R.id.tv_renyuan2:
                    startActivity(new Intent(YinHuanOrderActivity.this, RenYuanlistActivity.class).putExtra("type","renyuan2"));
                    break;
                case R.id.tv_renyuan:
                     startActivity(new Intent(YinHuanOrderActivity.this, RenYuanlistActivity.class).putExtra("type","renyuan"));
                    break;

                case R.id.tv_time1:
                    // Each date picker writes the confirmed string to its label and to its date
                    // field. getQuestion sends that string unchanged; nothing here compares a
                    // start date with its end date.
                    DialogUitl.showDatePickerDialog(YinHuanOrderActivity.this, new DialogUitl.DataPickerCallback() {
                        @Override
                        public void onConfirmClick(String data) {
                            tv_time1.setText(data);
                            CreateDateStartDate=data;
                        }
                    });
                    break;
                case R.id.tv_time11:
                    DialogUitl.showDatePickerDialog(YinHuanOrderActivity.this, new DialogUitl.DataPickerCallback() {
                        @Override
                        public void onConfirmClick(String data) {
                            tv_time11.setText(data);
                            CreateDateEndDate=data;
                        }
                    });
                    break;
                case R.id.tv_time2:
                    DialogUitl.showDatePickerDialog(YinHuanOrderActivity.this, new DialogUitl.DataPickerCallback() {
                        @Override
                        public void onConfirmClick(String data) {
                            tv_time2.setText(data);
                            DeadLineStartDate=data;
                        }
                    });
                    break;
                case R.id.tv_time22:
                    DialogUitl.showDatePickerDialog(YinHuanOrderActivity.this, new DialogUitl.DataPickerCallback() {
                        @Override
                        public void onConfirmClick(String data) {
                            tv_time22.setText(data);
                            DeadLineEndDate=data;
                        }
                    });
                    break;
                case R.id.tv_time3:
                    DialogUitl.showDatePickerDialog(YinHuanOrderActivity.this, new DialogUitl.DataPickerCallback() {
                        @Override
                        public void onConfirmClick(String data) {
                            tv_time3.setText(data);
                            FindDateStartDate=data;
                        }
                    });
                    break;
                case R.id.tv_time33:
                    DialogUitl.showDatePickerDialog(YinHuanOrderActivity.this, new DialogUitl.DataPickerCallback() {
                        @Override
                        public void onConfirmClick(String data) {
                            tv_time33.setText(data);
                            FindDateEndDate=data;
                        }
                    });
                    break;
            }
        }
    };
    /**
     * Sends dictName to the dict endpoint and parses the response as a JSON array of
     * YinHuanTypeBean. It then shows a list dialog, and the picked entry updates one filter.
     * dictName is final so the dialog callback can use it to decide which filter the pick fills.
     */
    public void getDict(final String dictName){
        HashMap<String,String> map=new HashMap<String, String>();
        map.put("dictName",dictName);
        OkHttp.get(cApplication.getConfigUrl()+Config.dict).add(map).buildParm(new HttpCallBack<String>() {
            @Override
            public void success(String result) {
                List<YinHuanTypeBean> listResponse=JSON.parseArray(result,YinHuanTypeBean.class);
                // A null or empty response leaves listtype unchanged, so the dialog shows whatever
                // an earlier call loaded. The toast appears only when listtype holds no entries.
                if (listResponse!=null&&listResponse.size()>0){
                    listtype.clear();
                    listtype.addAll(listResponse);

                }
                if (listtype.size()>0){
                    DialogUitl.showStringListDialog1(YinHuanOrderActivity.this, listtype,  new DialogUitl.StringArrayDialogCallback() {
                        @Override
                        public void onItemClick(String str, int position) {
                            if (dictName.equals("HIHiddenDangerTypes")){
                                tv_type.setText(str);
                                // position indexes listtype, which this code has not changed since
                                // the dialog opened. The stored value is the entry's dictionary
                                // code, not the shown text.
                                HIHiddenDangerTypeID = listtype.get(position).getDictCode();
                            }else if (dictName.equals("HIHiddenDangerLevels")){
                                tv_dengji.setText(str);
                                HIHiddenDangerLevelID = listtype.get(position).getDictCode();
                            }else if (dictName.equals("dangerEnum")){
                                tv_status.setText(str);
                                Status = listtype.get(position).getDictCode();
                            }
                        }
                    });
                }else {
                    showTextToast("暂无数据");
                }
            }

            @Override
            public void error(String msg) {
                showTextToast(msg);
            }
        });
    }
    /**
     * Builds the query from page, the fixed pageSize of 20, the user id and every non-null filter,
     * plus dataStatus from types. For example, with only Status set, on tab 2 and page 0, the map
     * holds pageNum "0", pageSize "20", userId, Status and dataStatus "2".
     */
    public void getQuestion(){
        HashMap<String,String> map=new HashMap<String, String>();
        map.put("pageNum", page+"");
        map.put("pageSize", "20");
        map.put("userId",  cApplication.getCId());
        if (CreateUserID!=null){
            map.put("CreateUserID",  CreateUserID);
        }
        if (ResUserID!=null){
            map.put("ResUserID",  ResUserID);
        }
        if (CreateOrganizationID!=null){
            map.put("CreateOrganizationID",  CreateOrganizationID);
        }
        if (ResOrganizationID!=null){
            map.put("ResOrganizationID",  ResOrganizationID);
        }
        if (HIHiddenDangerLevelID!=null){
            map.put("HIHiddenDangerLevelID",  HIHiddenDangerLevelID);
        }
        if (HIHiddenDangerTypeID!=null){
            map.put("HIHiddenDangerTypeID",  HIHiddenDangerTypeID);
        }
        if (CreateDateStartDate!=null){
            map.put("CreateDateStartDate",  CreateDateStartDate);
        }
        if (CreateDateEndDate!=null){
            map.put("CreateDateEndDate",  CreateDateEndDate);
        }
        if (DeadLineStartDate!=null){
            map.put("DeadLineStartDate",  DeadLineStartDate);
        }
        if (DeadLineEndDate!=null){
            map.put("DeadLineEndDate",  DeadLineEndDate);
        }
        if (FindDateStartDate!=null){
            map.put("FindDateStartDate",  FindDateStartDate);
        }
        if (FindDateEndDate!=null){
            map.put("FindDateEndDate",  FindDateEndDate);
        }
        if (Status!=null){
            map.put("Status",  Status);
        }
        if (keyWords!=null){
            map.put("keyWords",  keyWords);
        }
        map.put("dataStatus", types);
        // Both the success and error callbacks decide whether the response replaces or extends
        // list based on the current value of page.
        OkHttp.get(cApplication.getConfigUrl()+Config.dangerlist).add(map).buildParm(new HttpCallBack<String>() {
            @Override
            public void success(String result) {
                // A null or empty result adds no rows. If the list was cleared for page 0, the
                // empty view is then shown.
                List<YinHuanBean> listResponse=JSON.parseArray(result,YinHuanBean.class);
                // Only page 0 replaces the list, even with no rows. Later pages are appended, for
                // example page 2 adds rows 41 to 60; past the last page the rows already shown stay
                // and page steps back, so the next swipe asks for that page again.
                if (page==0) {
                    list.clear();
                }
                if (listResponse!=null&&listResponse.size()>0){
                    list.addAll(listResponse);
                }else if (page>0){
                    page--;
                }
                // The empty view follows the size of the merged list, so a later page with no rows
                // keeps the earlier rows visible.
                if (list.size()>0){
                    view_nodata.setVisibility(View.GONE);
                }else {
                    view_nodata.setVisibility(View.VISIBLE);
                }
                yinHuanlistView_adapter.notifyDataSetChanged();
            }

            @Override
            public void error(String msg) {
                showTextToast(msg);
                // On failure page 0 empties the list, but a later page keeps its rows and steps
                // page back. The empty view is shown either way.
                if (page==0) {
                    list.clear();
                }else {
                    page--;
                }
                view_nodata.setVisibility(View.VISIBLE);
                yinHuanlistView_adapter.notifyDataSetChanged();
            }
        });
    }

    @Override
    public void onFooterRefresh(PullToRefreshView view) {
        // Moves to the next page before the request. getQuestion steps page back on failure or
        // on an empty page.
        page++;
        getQuestion();
        // The refresh animation stops 2000 ms after the request starts, whether or not the
        // response has arrived yet.
        Log.e("加载完成", "加载完成");
        handler.postDelayed(new Runnable() {
            @Override
            public void run() {
                pull_to_refresh.onFooterRefreshComplete();
            }
        }, 2000);
    }

    @Override
    public void onHeaderRefresh(PullToRefreshView view) {
        // Resetting page to 0 makes getQuestion clear the list, so the reload replaces the rows
        // instead of appending to them.
        page=0;
        getQuestion();
        Log.e("刷新完成", "刷新完成");
        // As with the footer, the header refresh indicator is dismissed on a fixed 2000 ms delay
        // rather than when the response arrives.
        handler.postDelayed(new Runnable() {
            @Override
            public void run() {
                pull_to_refresh.onHeaderRefreshComplete();
            }
        }, 2000);
    }
}
