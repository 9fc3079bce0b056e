/*
 * Shows a paged list of work records of one entity type, with a side drawer of search filters
 * whose fields the server defines. The launching intent fixes entityName and the starting opName.
 * initView builds both list adapters and the broadcast receiver, and initDatas then asks for the
 * first page and for the filter definitions. Each filter lives in listsearch as a key/value pair,
 * filled either in place (date, enum and entity dialogs) or by a picker screen that answers with a
 * broadcast naming the filter's position. getQuestion sends the page, opName, entityName and every
 * filter pair, then replaces or extends list depending on page.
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

import butterknife.ButterKnife;

import com.alibaba.fastjson.JSON;
import com.google.gson.Gson;
import com.galbetor.anquanmanager.BaseActivity;
import com.galbetor.anquanmanager.CApplication;
import com.galbetor.anquanmanager.R;
import com.galbetor.anquanmanager.adapter.ZuoYeListlistView_Adapter;
import com.galbetor.anquanmanager.adapter.ZuoYelistView_Adapter;
import com.galbetor.anquanmanager.bean.EntityBean;
import com.galbetor.anquanmanager.bean.ZuoYeListBean;
import com.galbetor.anquanmanager.bean.ZuoyeListListBean;
import com.galbetor.anquanmanager.dialog.DialogUitl;
import com.galbetor.anquanmanager.http.HttpCallBack;
import com.galbetor.anquanmanager.http.OkHttp;
import com.galbetor.anquanmanager.http.OkHttp1;
import com.galbetor.anquanmanager.util.Config;
import com.galbetor.anquanmanager.view.MyDrawerLayout;
import com.galbetor.anquanmanager.view.Mylistview;
import com.galbetor.anquanmanager.view.PullToRefreshView;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

public class ZuoYeListActivity extends BaseActivity implements PullToRefreshView.OnFooterRefreshListener, PullToRefreshView.OnHeaderRefreshListener {

    LinearLayout ll_back;
    TextView tv_title;
    PullToRefreshView pull_to_refresh;
    Mylistview my_listview;
    View view_nodata;
    TextView ll_record;
    TextView ll_yichang;
    TextView ll_neirong;
    TextView tv_record;
    TextView tv_yichang;
    TextView tv_neirong;
    TextView tv_submit;
    TextView tv_out;
    ImageView img_search;
    MyDrawerLayout drawer_layout;
    ScrollView scrollView;
    /**
     * Main-thread handler, used only to delay the refresh-complete calls.
     */
    Handler handler = new Handler();
    /**
     * One entry per record row. Each row is itself a list of action beans, and the row click
     * handler in initView searches that inner list by action name.
     */
    List<List<ZuoyeListListBean.DataBean>> list = new ArrayList<>();
    ZuoYeListlistView_Adapter zuoYeListlistView_adapter;

    /**
     * Options from the last enum or entity lookup. getTree clears and refills it on every
     * response, so a dialog's positions index into the latest fetch.
     */
    List<EntityBean> listtype = new ArrayList<>();
    /**
     * Filter fields in server order. An item's position is the id passed to picker screens and
     * read back by ReceiveBroadCast, so the order must not change between launch and reply, or the
     * wrong field gets filled.
     */
    List<ZuoYeListBean> listsearch = new ArrayList<>();  //搜索筛选条件展示
    ZuoYelistView_Adapter zuoYelistView_adapter;
    Mylistview my_listview1;
    LinearLayout ll_my;

    /**
     * 1-based page index. When it is 1 the next response replaces list; any larger value makes the
     * response append.
     */
    int page = 1;

    CApplication cApplication;
    ReceiveBroadCast receiveBroadCast;
    String type = "1";
    /**
     * The current list mode, sent as subName. initView overwrites it from the intent, and the
     * three tab buttons switch it.
     */
    String opName = "1";
    String entityName = "1";//搜索的实体名称

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        cApplication = (CApplication) getApplication();
        // ButterKnife.bind fills the view fields, so it must come before initView, which uses them
        // at once. initView must also come before initDatas, because the responses notify the
        // adapters it creates.
        ButterKnife.bind(this);
        initView();
        initEvent();
        initDatas();
    }

    @Override
    public void initView() {
        Intent intent = getIntent();
        if (intent != null) {
            opName = intent.getStringExtra("opName");
            // Putting the constant first keeps these checks false, instead of throwing, when the
            // extra is missing and opName is null.
            if ("mobile-view".equals(opName) || "bz-view".equals(opName) || "cj-view".equals(opName) || "gs-view".equals(opName)) {
                ll_my.setVisibility(View.GONE);
            }
            if ("bz-manage".equals(opName) || "cj-manage".equals(opName) || "gs-manage".equals(opName)) {
                ll_my.setVisibility(View.GONE);
            }
            entityName = intent.getStringExtra("entityName");//搜索的实体名称
            // An unknown or missing entityName leaves the title as the layout set it. For the
            // eight task types, a "mobile-view" opName adds the 本单位 prefix.
            if ("DTFireTask".equals(entityName)) {  //动火作业
                if ("mobile-view".equals(opName)) {
                    tv_title.setText("本单位动火作业列表");
                } else {
                    tv_title.setText("动火作业列表");
                }
            } else if ("DTHighTask".equals(entityName)) {  //高处作业
                if ("mobile-view".equals(opName)) {
                    tv_title.setText("本单位高处作业列表");
                } else {
                    tv_title.setText("高处作业列表");
                }
            } else if ("DTConfinedSpaceTask".equals(entityName)) {  //受限空间作业
                if ("mobile-view".equals(opName)) {
                    tv_title.setText("本单位受限空间作业列表");
                } else {
                    tv_title.setText("受限空间作业列表");
                }
            } else if ("DTEarthTask".equals(entityName)) {  //动土作业
                if ("mobile-view".equals(opName)) {
                    tv_title.setText("本单位动土作业列表");
                } else {
                    tv_title.setText("动土作业列表");
                }
            } else if ("DTHoistingTask".equals(entityName)) {  //吊装作业
                if ("mobile-view".equals(opName)) {
                    tv_title.setText("本单位吊装作业列表");
                } else {
                    tv_title.setText("吊装作业列表");
                }
            } else if ("DTBrokenCircuitTask".equals(entityName)) {  //断路作业
                if ("mobile-view".equals(opName)) {
                    tv_title.setText("本单位断路作业列表");
                } else {
                    tv_title.setText("断路作业列表");
                }
            } else if ("DTBlindPlatePluggingTask".equals(entityName)) {  //抽堵盲板
                if ("mobile-view".equals(opName)) {
                    tv_title.setText("本单位抽堵盲板列表");
                } else {
                    tv_title.setText("抽堵盲板作业列表");
                }
            } else if ("DTTemporaryElectricityTask".equals(entityName)) {  //临时用电
                if ("mobile-view".equals(opName)) {
                    tv_title.setText("本单位临时用电列表");
                } else {
                    tv_title.setText("临时用电作业列表");
                }
            } else if ("RiskAssessment".equals(entityName)) {  //风险研判
                tv_title.setText("风险研判列表");
            }
        }
        // The search icon is shown for every entity type, and it opens the filter drawer.
        img_search.setVisibility(View.VISIBLE);
        pull_to_refresh.setOnFooterRefreshListener(this);
        pull_to_refresh.setOnHeaderRefreshListener(this);

        zuoYeListlistView_adapter = new ZuoYeListlistView_Adapter(this, list);
        zuoYeListlistView_adapter.setType("1");
        zuoYeListlistView_adapter.setClickListener(new ZuoYeListlistView_Adapter.setClick() {
            @Override
            public void onClick(int position, String state, List<ZuoyeListListBean.DataBean> list) {
                if (state.equals("1")) {  //编辑
                    for (int i = 0; i < list.size(); i++) {
                        if ("编辑".equals(list.get(i).getName())) {
                            startActivity(new Intent(ZuoYeListActivity.this, ZuoYeAddList1Activity.class)
                                    .putExtra("url", list.get(i).getSubmitUrl()));
                        }
                    }
                } else if (state.equals("4")) {  //重新填报
                    for (int i = 0; i < list.size(); i++) {
                        if ("重新填报".equals(list.get(i).getName())) {
                            startActivity(new Intent(ZuoYeListActivity.this, ZuoYeAddList1Activity.class)
                                    .putExtra("url", list.get(i).getSubmitUrl()));
                        }
                    }
                } else if (state.equals("2")) {  //查看
                    for (int i = 0; i < list.size(); i++) {
                        if ("查看".equals(list.get(i).getName())) {
                            startActivity(new Intent(ZuoYeListActivity.this, ZuoYeListdetailActivity.class)
                                    .putExtra("url", list.get(i).getSubmitUrl()));
                        }
                    }
                } else if (state.equals("3")) {  //审批
                    for (int i = 0; i < list.size(); i++) {
                        if ("审批".equals(list.get(i).getName())) {
                            startActivity(new Intent(ZuoYeListActivity.this, ZuoYeListdetailActivity.class)
                                    .putExtra("url", list.get(i).getSubmitUrl()));
                        }
                    }
                }
            }
        });
        //设置适配器
        my_listview.setAdapter(zuoYeListlistView_adapter);
        my_listview.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {

            }
        });

        // Picker screens report their choice by broadcast with a "type" extra holding the filter
        // position as a string. This receiver is registered here and unregistered in onDestroy.
        receiveBroadCast = new ReceiveBroadCast();
        IntentFilter intentFilter = new IntentFilter();

        // Only the "bumenselect" action is delivered, and onReceive does not check the action
        // again.
        intentFilter.addAction("bumenselect");
        registerReceiver(receiveBroadCast, intentFilter);

        zuoYelistView_adapter = new ZuoYelistView_Adapter(this, listsearch);
        zuoYelistView_adapter.setClickListener(new ZuoYelistView_Adapter.setClick() {
            @Override
            public void onClick(int position, String string) {
                listsearch.get(position).setText("" + string);
                listsearch.get(position).setValue("" + string);
            }
        });
        //设置适配器
        my_listview1.setAdapter(zuoYelistView_adapter);
        my_listview1.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                // The field's type string decides how a value is picked. Enum and entity types
                // fetch options and show a dialog, dates use a date picker, and tree and person
                // types open a picker screen with the position as "type". Any other type does
                // nothing, and getFieldType().equals throws if a filter has no type.
                final ZuoYeListBean bean = listsearch.get(position);
                if (bean.getFieldType().equals("enum")) {
                    getTree(cApplication.getConfigUrl() + bean.getFieldTypeDescribe(), "enum", position);
                } else if (bean.getFieldType().equals("datetime") || bean.getFieldType().equals("datetimeperiod")) {
                    DialogUitl.showDatePickerDialog(ZuoYeListActivity.this, new DialogUitl.DataPickerCallback() {
                        @Override
                        public void onConfirmClick(String date) {
                            bean.setText(date);
                            bean.setValue(date);
                            zuoYelistView_adapter.notifyDataSetChanged();
                        }
                    });
                } else if (bean.getFieldType().equals("tree;multi")) {
                    String url = cApplication.getConfigUrl() + bean.getFieldTypeDescribe();
                    // Single and multi tree fields open the same screen with the same extras.
                    startActivity(new Intent(ZuoYeListActivity.this, TreelistActivity.class)
                            .putExtra("url", url).putExtra("type", position + ""));
                } else if (bean.getFieldType().equals("tree")) {
                    String url = cApplication.getConfigUrl() + bean.getFieldTypeDescribe();
                    startActivity(new Intent(ZuoYeListActivity.this, TreelistActivity.class)
                            .putExtra("url", url).putExtra("type", position + ""));
                } else if (bean.getFieldType().equals("autocompletex")) {//人员
                    startActivity(new Intent(ZuoYeListActivity.this, RenYuanlistActivity.class)
                            .putExtra("type", position + ""));
                } else if (bean.getFieldType().equals("autocompletex;multi")) {//多个人员
                    startActivity(new Intent(ZuoYeListActivity.this, RenYuanlist2Activity.class)
                            .putExtra("type", position + ""));
                } else if (bean.getFieldType().equals("entity;multi")) {  //多种类型
                    // entity;multi gets the dialog whose callback returns name and value directly.
                    // entity and enum use the position-based dialog.
                    getTree(cApplication.getConfigUrl() + bean.getFieldTypeDescribe(), "entity;multi", position);
                } else if (bean.getFieldType().equals("entity")) {
                    getTree(cApplication.getConfigUrl() + bean.getFieldTypeDescribe(), "entity", position);
                }

            }
        });
    }

    @Override
    public void initEvent() {
        ll_back.setOnClickListener(listener);
        ll_record.setOnClickListener(listener);
        ll_yichang.setOnClickListener(listener);
        ll_neirong.setOnClickListener(listener);
        tv_submit.setOnClickListener(listener);
        tv_out.setOnClickListener(listener);

        img_search.setOnClickListener(listener);
    }

    @Override
    public void initDatas() {
        // The first page is requested before the filter definitions, so it goes out with no filter
        // pairs. onResume, which follows onCreate, requests it again.
        getQuestion();
        getSearchQuestion();
    }

    @Override
    protected int getLayoutResId() {
        return R.layout.activity_zuoyelist;
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Resets to the first page, so returning from an edit, detail or picker screen reloads the
        // list from the top. The filters are kept and appended pages are dropped.
        page = 1;
        getQuestion();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Pairs with the registerReceiver in initView. Without it the receiver would outlive the
        // activity.
        unregisterReceiver(receiveBroadCast);
    }

    View.OnClickListener listener = new View.OnClickListener() {
        @Override
        public void onClick(View v) {
            switch (v.getId()) {
                case R.id.ll_back:
                    finish();
                    break;
                case R.id.img_search:
                    drawer_layout.openDrawer(scrollView);
                    break;
                // Each of the three tabs sets opName, highlights its own label and marker view,
                // then reloads from page 1. getSearchQuestion is not called again, so the filter
                // fields stay those loaded for the launch opName.
                case R.id.ll_record:
                    opName = "mobile-approve";
                    ll_record.setTextColor(getResources().getColor(R.color.mainco));
                    ll_yichang.setTextColor(getResources().getColor(R.color.b333));
                    ll_neirong.setTextColor(getResources().getColor(R.color.b333));
                    tv_record.setBackgroundColor(getResources().getColor(R.color.mainco));
                    tv_yichang.setBackgroundColor(getResources().getColor(R.color.white));
                    tv_neirong.setBackgroundColor(getResources().getColor(R.color.white));

                    page = 1;
                    getQuestion();
                    break;
                case R.id.ll_yichang:
                    opName = "mobile-Handle";
                    ll_record.setTextColor(getResources().getColor(R.color.b333));
                    ll_yichang.setTextColor(getResources().getColor(R.color.mainco));
                    ll_neirong.setTextColor(getResources().getColor(R.color.b333));
                    tv_record.setBackgroundColor(getResources().getColor(R.color.white));
                    tv_yichang.setBackgroundColor(getResources().getColor(R.color.mainco));
                    tv_neirong.setBackgroundColor(getResources().getColor(R.color.white));

                    page = 1;
                    getQuestion();
                    break;
                case R.id.ll_neirong:
                    opName = "mobile-apply";
                    ll_record.setTextColor(getResources().getColor(R.color.b333));
                    ll_yichang.setTextColor(getResources().getColor(R.color.b333));
                    ll_neirong.setTextColor(getResources().getColor(R.color.mainco));
                    tv_record.setBackgroundColor(getResources().getColor(R.color.white));
                    tv_yichang.setBackgroundColor(getResources().getColor(R.color.white));
                    tv_neirong.setBackgroundColor(getResources().getColor(R.color.mainco));
                    page = 1;
                    getQuestion();
                    break;
                // Applies the current filter values by reloading from page 1.
                case R.id.tv_submit:
                    page = 1;
                    getQuestion();
                    break;
                case R.id.tv_out:
                    // Sets every filter to empty strings instead of removing it, so getQuestion
                    // still sends each key, now with an empty value.
                    for (int i = 0; i < listsearch.size(); i++) {
                        listsearch.get(i).setValue("");
                        listsearch.get(i).setText("");
                    }
                    zuoYelistView_adapter.notifyDataSetChanged();
                    page = 1;
                    getQuestion();
                    break;
                case R.id.tv_bumen:
                    startActivity(new Intent(ZuoYeListActivity.this, BuMenlistActivity.class).putExtra("type", "bumen"));
                    break;
                case R.id.tv_bumen1:
                    startActivity(new Intent(ZuoYeListActivity.this, BuMenlistActivity.class).putExtra("type", "bumen1"));
                    break;
                case R.id.tv_renyuan:
                    startActivity(new Intent(ZuoYeListActivity.this, RenYuanlistActivity.class).putExtra("type", "renyuan"));
                    break;
                case R.id.tv_renyuan1:
                    startActivity(new Intent(ZuoYeListActivity.this, RenYuanlistActivity.class).putExtra("type", "renyuan1"));
                    break;
                case R.id.tv_renyuan2:
                    startActivity(new Intent(ZuoYeListActivity.this, RenYuanlistActivity.class).putExtra("type", "renyuan2"));
                    break;
            }
        }
    };

    class ReceiveBroadCast extends BroadcastReceiver {

        @Override
        public void onReceive(Context context, Intent intent) {
            if (intent != null) {
                String name = intent.getStringExtra("name");
                String idNumber = intent.getStringExtra("ID");
                String types = intent.getStringExtra("type");
                int type;
                try {
                    type = Integer.parseInt(types);
                } catch (NumberFormatException e) {
                    return;
                }
                if (type >= 0 && listsearch.size() > type) {
                    listsearch.get(type).setText(name);
                    listsearch.get(type).setValue(idNumber);
                    zuoYelistView_adapter.notifyDataSetChanged();
                }
            }
        }
    }

    //树形 和多类型
    public void getTree(String url, final String type, final int fieldPosition) {
        // Sends a GET with an empty parameter map. fieldPosition is captured so the dialog
        // callback writes back into the field that was tapped, and type only chooses which dialog
        // to show.
        HashMap<String, String> map = new HashMap<>();
        OkHttp.get(url).add(map).buildParm(new HttpCallBack<String>() {
            @Override
            public void success(String data) {
                List<EntityBean> data1 = JSON.parseArray(data, EntityBean.class);
                // An empty or null response leaves no options, so the "no data" toast shows.
                listtype.clear();
                if (data1 != null && data1.size() > 0) {
                    listtype.addAll(data1);
                }
                if (listtype.size() > 0) {
                    if (type.equals("entity;multi")) {
                        // This dialog's callback hands back name and value itself, so listtype is
                        // not read again.
                        DialogUitl.showStringListDialog33(ZuoYeListActivity.this, listtype, new DialogUitl.StringArrayDialogCallback1() {
                            @Override
                            public void onItemClick(String name, String value, int pos) {
                                listsearch.get(fieldPosition).setText(name);
                                listsearch.get(fieldPosition).setValue(value);
                                zuoYelistView_adapter.notifyDataSetChanged();
                            }
                        });
                    } else {
                        // Here only a position comes back, and it indexes listtype. Because
                        // listtype is shared, it must still hold this fetch when the user picks.
                        DialogUitl.showStringListDialog3(ZuoYeListActivity.this, listtype, new DialogUitl.StringArrayDialogCallback() {
                            @Override
                            public void onItemClick(String name, int position) {
                                listsearch.get(fieldPosition).setText(listtype.get(position).getName());
                                listsearch.get(fieldPosition).setValue(listtype.get(position).getValue());
                                zuoYelistView_adapter.notifyDataSetChanged();
                            }
                        });
                    }
                } else {
                    showTextToast("暂无数据");
                }
            }

            @Override
            public void error(String msg) {
                showTextToast(msg);
            }
        });

    }

    //搜索筛选条件
    public void getSearchQuestion() {
        // Asks for the filter definitions for this user, opName and entityName. A non-empty reply
        // replaces listsearch, and a null or empty reply keeps the current filters. An error
        // clears them all, so later list requests then send no filter pairs.
        HashMap<String, String> map = new HashMap<>();
        map.put("userId", cApplication.getCId());
        map.put("opName", opName);
        map.put("entityName", entityName);
        OkHttp.get(cApplication.getConfigUrl() + Config.GetSearchFormParameter).add(map).buildParm(new HttpCallBack<String>() {
            @Override
            public void success(String data) {
                List<ZuoYeListBean> data1 = JSON.parseArray(data, ZuoYeListBean.class);
                if (data1 != null && data1.size() > 0) {
                    listsearch.clear();
                    listsearch.clear();
                    listsearch.addAll(data1);
                }
                zuoYelistView_adapter.notifyDataSetChanged();
            }

            @Override
            public void error(String msg) {
                showTextToast(msg);
                listsearch.clear();
                zuoYelistView_adapter.notifyDataSetChanged();
            }
        });

    }

    public void getQuestion() {
        // pageSize is fixed at "20", so page 3 sends pageIndex "3" with pageSize "20". Each
        // filter's key and value are put after the fixed pairs, so a filter key equal to one of
        // those replaces it, and duplicate filter keys keep the last value.
        HashMap<String, String> map = new HashMap<>();
        map.put("pageIndex", "" + page);
        map.put("pageSize", "20");
        map.put("userId", cApplication.getCId());
        map.put("subName", opName);
        map.put("entityName", entityName);
        for (int i = 0; i < listsearch.size(); i++) {
            map.put(listsearch.get(i).getKey(), listsearch.get(i).getValue());
        }
        OkHttp1.get(cApplication.getConfigUrl() + Config.GetListData).add(map).add(cApplication.getCId()).buildParm(new HttpCallBack<String>() {
            @Override
            public void success(String data) {
                ZuoyeListListBean zuoyeListListBean = new Gson().fromJson(data, ZuoyeListListBean.class);
                if (zuoyeListListBean != null && zuoyeListListBean.getData() != null && zuoyeListListBean.getData().size() > 0) {
                    // page is read when the response arrives, not when the request was sent. Page
                    // 1 replaces list and later pages append. An empty page beyond the first
                    // leaves list as it was.
                    if (page == 1) {
                        list.clear();
                    }
                    list.addAll(zuoyeListListBean.getData());
                } else {
                    if (page == 1) {
                        list.clear();
                    }
                }
                // The empty view follows the whole of list, not just this response, so an empty
                // later page still keeps it hidden.
                if (list.size() > 0) {
                    view_nodata.setVisibility(View.GONE);
                } else {
                    view_nodata.setVisibility(View.VISIBLE);
                }
                zuoYeListlistView_adapter.notifyDataSetChanged();
            }

            @Override
            public void error(String msg) {
                showTextToast(msg);
                // A failed later page keeps the rows already shown but still makes the empty view
                // visible.
                if (page == 1) {
                    list.clear();
                }
                view_nodata.setVisibility(View.VISIBLE);
                zuoYeListlistView_adapter.notifyDataSetChanged();
            }
        });
    }

    @Override
    public void onFooterRefresh(PullToRefreshView view) {
        // Advances page before requesting so the response appends. page stays advanced whatever
        // the response, so the next pull asks for the page after it.
        page++;
        getQuestion();
        Log.e("加载完成", "加载完成");
        // The footer spinner is closed after a fixed 2000 ms, not when the response arrives.
        handler.postDelayed(new Runnable() {

            @Override
            public void run() {
                // 千万别忘了告诉控件刷新完毕了哦！
                pull_to_refresh.onFooterRefreshComplete();

            }
        }, 2000);
    }

    @Override
    public void onHeaderRefresh(PullToRefreshView view) {
        // Pulling down restarts at page 1, so the response replaces list. The header spinner is
        // likewise closed after a fixed 2000 ms.
        page = 1;
        getQuestion();
        Log.e("刷新完成", "刷新完成");
        handler.postDelayed(new Runnable() {

            @Override
            public void run() {
                // 千万别忘了告诉控件刷新完毕了哦！
                pull_to_refresh.onHeaderRefreshComplete();

            }
        }, 2000);
    }
}
