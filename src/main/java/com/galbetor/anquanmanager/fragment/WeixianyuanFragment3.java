/*
 * Shows a paged, filterable list of warning records in a pull-to-refresh list, filtered by
 * department, area, level, type, status, keyword, a "belongs to" item and a start and end date.
 * Filter picks are kept in nullable string fields. Some are set straight from dialogs, others
 * arrive later through a broadcast with action "bumenselect" sent by the picker activities, and
 * none of them reloads the list by itself. getQuestion turns the non-null filters and the page
 * number into request parameters, choosing the record kind from tabtype, and its callback replaces
 * or extends records and refreshes the adapter. setType must be called before the view is first
 * created, because initView and every request read tabtype.
 */
package com.galbetor.anquanmanager.fragment;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.os.Bundle;
import android.os.Handler;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.alibaba.fastjson.JSON;
import com.google.gson.Gson;
import com.galbetor.anquanmanager.BaseFragment;
import com.galbetor.anquanmanager.CApplication;
import com.galbetor.anquanmanager.R;
import com.galbetor.anquanmanager.activity.BuMenlistActivity;
import com.galbetor.anquanmanager.activity.SuoshuGOngyilistActivity;
import com.galbetor.anquanmanager.adapter.WeixianyuanRecordlistView_Adapter1;
import com.galbetor.anquanmanager.bean.TypeBean;
import com.galbetor.anquanmanager.bean.ZuoyeListListBean;
import com.galbetor.anquanmanager.dialog.DialogUitl;
import com.galbetor.anquanmanager.http.HttpCallBack;
import com.galbetor.anquanmanager.http.OkHttp;
import com.galbetor.anquanmanager.http.OkHttp1;
import com.galbetor.anquanmanager.util.Config;
import com.galbetor.anquanmanager.view.Mylistview;
import com.galbetor.anquanmanager.view.PullToRefreshView;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

/**
 * Implements both pull listeners so a pull-down reloads page 1 and a pull-up appends the next
 * page.
 */
public class WeixianyuanFragment3 extends BaseFragment implements PullToRefreshView.OnFooterRefreshListener, PullToRefreshView.OnHeaderRefreshListener {

    // Views are bound by WeixianyuanFragment3$$ViewBinder
    PullToRefreshView pull_to_refresh;
    Mylistview my_listview;
    View view_nodata;

    LinearLayout ll_open;
    ImageView img_open;
    LinearLayout ll_view;
    TextView tv_bumen;
    TextView tv_quyu;
    TextView tv_jibie;
    TextView tv_type;
    TextView tv_status;
    EditText et_keywords;
    TextView tv_submit;
    TextView tv_out;
    TextView tv_suoshu;
    TextView tv_time1;
    TextView tv_time;
    TextView tv_name;
    /**
     * The inflated root is kept across view re-creation so bindings, listeners, the receiver and
     * loaded rows survive; see onCreateView.
     */
    View view;
    WeixianyuanRecordlistView_Adapter1 adapter;
    CApplication cApplication;
    Handler handler = new Handler();

    /**
     * Each filter field is null while that filter is off; getQuestion sends only the non-null
     * ones, and tv_out resets them all to null.
     */
    String quyuID;
    String bumenId;
    String DCSTechTypeID;
    String DCSTechLevel;
    String Status;
    String keyWords;
    String CreateDateStartDate;
    String CreateDateEndDate;
    String DCSToxicID;
    String DCSTechID;
    /**
     * Set through setType; "1" selects the DCSToxicRecordWarnMongo entity, any other value
     * DCSTechRecordWarnMongo.
     */
    String tabtype;
    String DCSMoniteTypeID;


    /**
     * 1-based page index sent as pageIndex; on page 1 the rows are replaced, on higher pages they
     * are appended.
     */
    int page = 1;

    List<List<ZuoyeListListBean.DataBean>> records = new ArrayList<>();
    /**
     * True while the filter panel ll_view is expanded; the ll_open click flips it.
     */
    boolean isOpen = true;
    /**
     * Options last fetched by getType; an empty or null fetch result keeps the previous options.
     */
    List<TypeBean> list=new ArrayList<>();
    ReceiveBroadCast mBroadcast;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // On a repeat call the cached root is detached from its old parent, because a view that
        // has a parent cannot be added to another, and returned as is. Binding, listeners, the
        // receiver and the first load are not repeated, so filters, page and rows carry over.
        if (view != null) {
            ViewGroup parent = (ViewGroup) view.getParent();
            if (parent != null) {
                parent.removeView(view);
            }
            return view;
        }
        view = inflater.inflate(R.layout.fragment_weixianyuan1, container, false);
        // Must be set before initDatas, since every request reads the user ID and base URL from
        // it.
        cApplication= (CApplication) getActivity().getApplication();
        // Binding has to come before initView and initEvent, which use the bound fields straight
        // away.
        ButterKnife.bind(this, view);
        initView();
        initEvent();
        initDatas();
        return view;
    }

    @Override
    public void initView() {
        pull_to_refresh.setOnFooterRefreshListener(this);
        pull_to_refresh.setOnHeaderRefreshListener(this);
        adapter = new WeixianyuanRecordlistView_Adapter1(getActivity(), records);
        adapter.setType(tabtype);
        // tabtype is read here without a null check, so setType must already have been called.
        if(tabtype.equals("1")){
            tv_name.setText("所属气体");
        }else{
            tv_name.setText("所属工艺");
        }
        my_listview.setAdapter(adapter);
        // The receiver is registered on every first inflation and unregistered in onDestroy.
        mBroadcast = new ReceiveBroadCast();
        // The picker activities answer with this action; ReceiveBroadCast reads their type, name
        // and ID extras.
        IntentFilter myintentFilter = new IntentFilter();
        myintentFilter.addAction("bumenselect");
        getActivity().registerReceiver(mBroadcast, myintentFilter);

    }
    /**
     * A call after the view exists no longer changes the adapter type or the label, but
     * getQuestion reads tabtype on each request, so the record kind sent still follows it.
     */
    public void setType(String type){
        this.tabtype=type;
    }

    @Override
    public void initEvent() {
        ll_open.setOnClickListener(listener);
        tv_bumen.setOnClickListener(listener);
        tv_quyu.setOnClickListener(listener);
        tv_jibie.setOnClickListener(listener);
        tv_type.setOnClickListener(listener);
        tv_status.setOnClickListener(listener);
        tv_submit.setOnClickListener(listener);
        tv_out.setOnClickListener(listener);
        tv_suoshu.setOnClickListener(listener);
        tv_time.setOnClickListener(listener);
        tv_time1.setOnClickListener(listener);
    }

    @Override
    public void initDatas() {
        getQuestion();
    }
    /**
     * Fetches the type options on each tap and shows them in a dialog; a pick stores the label in
     * tv_type and the option's ID in DCSTechTypeID without reloading the list.
     */
    public void getType(){
        HashMap map = new HashMap<>();
        map.put("userId", cApplication.getCId());
        OkHttp.get(cApplication.getConfigUrl() + Config.DCSMoniteTypeList)
                .add(map).buildParm(new HttpCallBack<String>() {
            @Override
            public void success(String data) {
                List<TypeBean> list1= JSON.parseArray(data,TypeBean.class);

                // A null or empty response leaves the previous options in place; the toast appears
                // only when none have ever been loaded.
                if (list1!=null&&list1.size()>0){
                    list.clear();
                    list.addAll(list1);
                }
                if (list.size()<=0){
                    showTextToast("暂无数据");
                    return;
                }
                DialogUitl.showStringListDialog(getActivity(), list, new DialogUitl.StringArrayDialogCallback() {
                    @Override
                    public void onItemClick(String itemName, int position) {
                        tv_type.setText(itemName);
                        // position indexes list, the same list just handed to the dialog.
                        DCSTechTypeID=list.get(position).getID();
                    }
                });

            }
            @Override
            public void error(String msg) {
                showTextToast(msg);
            }
        });
    }

    /**
     * Builds the request for the current page and filters. Example: page 2 on the "1" tab with
     * only Status "1" set sends userId, pageIndex "2", pageSize "20", Status "1" and entityName
     * DCSToxicRecordWarnMongo.
     */
    public void getQuestion() {
        HashMap map = new HashMap<>();
        map.put("userId", cApplication.getCId());
        map.put("pageIndex", "" + page);
        map.put("pageSize", "20");
        if (quyuID!=null) {
            map.put("FactoryAreaID",quyuID);
        }
        if (bumenId!=null) {
            map.put("OrganizationID",bumenId);
        }
        if (DCSTechTypeID!=null) {
            map.put("DCSTechTypeID",DCSTechTypeID);
        }
        if (DCSTechLevel!=null) {
            map.put("DCSTechLevel",DCSTechLevel);
        }
        if (Status!=null) {
            map.put("Status",Status);
        }
        // keyWords is also skipped when empty, which happens when submit is tapped with a blank or
        // all-space keyword box.
        if (keyWords!=null&&keyWords.length()>0) {
            map.put("keyWords", keyWords);
        }
        if (CreateDateStartDate!=null) {
            map.put("CreateDateStartDate", CreateDateStartDate);
        }
        if (CreateDateEndDate!=null) {
            map.put("CreateDateEndDate", CreateDateEndDate);
        }
        String entityName="";
        // Only the ID that matches the record kind is sent, even though the picker broadcast fills
        // both DCSToxicID and DCSTechID.
        if(tabtype.equals("1")){
            entityName="DCSToxicRecordWarnMongo";

            if (DCSToxicID!=null) {
                map.put("DCSToxicID", DCSToxicID);
            }

        }else{
            entityName="DCSTechRecordWarnMongo";
            if (DCSTechID!=null) {
                map.put("DCSTechID", DCSTechID);
            }
        }
        map.put("entityName", entityName);
        OkHttp1.get(cApplication.getConfigUrl() + Config.GetListData)
                .add(map).buildParm(new HttpCallBack<String>() {
            @Override
            public void success(String data) {
                ZuoyeListListBean zuoyeListListBeans = new Gson().fromJson(data, ZuoyeListListBean.class);
                // page is read when the response arrives; a page-1 response replaces the rows, a
                // later page is appended after them.
                if (page == 1) {
                    records.clear();
                }
                // A null parse result adds nothing, so on page 1 the list ends up empty and the
                // empty-state view appears.
                if(zuoyeListListBeans!=null){
                    records.addAll(zuoyeListListBeans.getData());
                }
                if (records.size() <= 0) {
                    view_nodata.setVisibility(View.VISIBLE);
                } else {
                    view_nodata.setVisibility(View.GONE);
                }
                adapter.notifyDataSetChanged();
            }

            @Override
            public void error(String msg) {
                showTextToast(msg);
                // On failure a first-page request empties the list, but a later page keeps the
                // rows already loaded and is asked for again on the next pull; the empty-state
                // view is shown either way.
                if (page == 1) {
                    records.clear();
                } else {
                    page--;
                }
                view_nodata.setVisibility(View.VISIBLE);
                adapter.notifyDataSetChanged();
            }
        });
    }

    @Override
    public void onFooterRefresh(PullToRefreshView view) {
        // page is advanced before the request; a failed request steps it back, so the next pull
        // asks for the same page again.
        page++;
        getQuestion();
        Log.e("加载完成", "加载完成");
        // The footer spinner is closed after a fixed 2000 ms, not when the response arrives, so it
        // can close before or after the list updates.
        handler.postDelayed(new Runnable() {

            @Override
            public void run() {

                pull_to_refresh.onFooterRefreshComplete();
            }
        }, 2000);
    }

    @Override
    public void onHeaderRefresh(PullToRefreshView view) {
        // Resetting to 1 makes the success callback clear the old rows before adding the new ones.
        page = 1;
        getQuestion();
        Log.e("刷新完成", "刷新完成");
        handler.postDelayed(new Runnable() {

            @Override
            public void run() {

                pull_to_refresh.onHeaderRefreshComplete();
            }
        }, 2000);
    }
    View.OnClickListener listener = new View.OnClickListener() {
        @Override
        public void onClick(View view) {
            switch (view.getId()) {
                case R.id.ll_open:
                    // isOpen starts true, so the first tap collapses the panel and turns the arrow
                    // to 0 degrees; the next tap restores 90 degrees and shows it.
                    if (isOpen) {
                        isOpen = false;
                        img_open.setRotation(0);
                        ll_view.setVisibility(View.GONE);

                    } else {
                        isOpen = true;
                        img_open.setRotation(90);
                        ll_view.setVisibility(View.VISIBLE);
                    }
                    break;
                case R.id.tv_bumen:
                    // The chosen department returns through ReceiveBroadCast with type "bumen";
                    // the same activity serves areas with type "quyu".
                    startActivity(new Intent(getActivity(), BuMenlistActivity.class).putExtra("type","bumen"));
                    break;
                case R.id.tv_quyu:
                    startActivity(new Intent(getActivity(), BuMenlistActivity.class).putExtra("type","quyu"));
                    break;
                case R.id.tv_jibie:


                    DialogUitl.showStringArrayDialog(getActivity(), new Integer[]{R.string.weixian1, R.string.weixian2, R.string.weixian3}, new DialogUitl.StringArrayDialogCallback() {
                        @Override
                        public void onItemClick(String itemName, int position) {
                            tv_jibie.setText(itemName);
                            // Positions 0, 1 and 2 map to levels "1", "2" and "3"; the else branch
                            // takes position 2 and any higher index.
                            if(position==0){
                                DCSTechLevel="1";
                            }else if(position==1){
                                DCSTechLevel="2";
                            }else{
                                DCSTechLevel="3";
                            }
                        }
                    });
                    break;
                case R.id.tv_type:
                    getType();
                    break;
                case R.id.tv_status:

                    DialogUitl.showStringArrayDialog(getActivity(), new Integer[]{R.string.weixian5, R.string.weixian6}, new DialogUitl.StringArrayDialogCallback() {
                        @Override
                        public void onItemClick(String itemName, int position) {
                            // Position 0 maps to "1" and any other position to "2".
                            if(position==0){
                                Status="1";
                            }else{
                                Status="2";
                            }

                            tv_status.setText(itemName);
                        }
                    });

                    break;
                case R.id.tv_submit:
                    // Filter picks take effect only here or on tv_out; the keyword is trimmed and
                    // the list restarts at page 1.
                    keyWords=et_keywords.getText().toString().trim();
                    page = 1;
                    initDatas();
                    break;
                case R.id.tv_out:
                    // Clears every filter field and its label, then reloads page 1 with no
                    // filters; the panel's expanded state is left as it is.
                    quyuID =null;
                    tv_quyu.setText("");

                    bumenId=null;
                    tv_bumen.setText("");

                    DCSTechTypeID=null;
                    tv_type.setText("");

                    DCSTechLevel=null;
                    tv_jibie.setText("");

                    Status=null;
                    tv_status.setText("");

                    keyWords=null;
                    et_keywords.setText("");

                    tv_time.setText("");
                    tv_time1.setText("");

                    tv_suoshu.setText("");
                    DCSToxicID=null;
                    DCSTechID=null;

                    CreateDateStartDate=null;
                    CreateDateEndDate=null;

                    page = 1;
                    initDatas();

                    break;
                case R.id.tv_suoshu:
                    // Passes tabtype as type1; the pick comes back through ReceiveBroadCast with
                    // type "quyu222".
                    startActivity(new Intent(getActivity(), SuoshuGOngyilistActivity.class).putExtra("type","quyu222").putExtra("type1",tabtype));
                    break;
                case R.id.tv_time:

                    // The picked string is stored unchanged and sent as CreateDateStartDate;
                    // tv_time1 does the same for CreateDateEndDate.
                    DialogUitl.showDatePickerDialog(getActivity(), new DialogUitl.DataPickerCallback() {
                        @Override
                        public void onConfirmClick(String date) {
                            tv_time.setText(date);
                            CreateDateStartDate=date;
                        }
                    });
                    break;
                case R.id.tv_time1:
                    DialogUitl.showDatePickerDialog(getActivity(), new DialogUitl.DataPickerCallback() {
                        @Override
                        public void onConfirmClick(String date) {
                            tv_time1.setText(date);
                            CreateDateEndDate=date;
                        }
                    });
                    break;
            }
        }
    };

    /**
     * Handles picker results for action "bumenselect"; it only stores IDs and labels, so the list
     * reloads only when submit or tv_out is tapped.
     */
    class ReceiveBroadCast extends BroadcastReceiver {
        @Override
        public void onReceive(Context context, Intent intent) {
            if (intent != null) {
                // Broadcasts with type "quyu222" come from the "belongs to" picker and fill the
                // toxic and tech IDs with the same ID; "quyu" is an area pick and "bumen" a
                // department pick; the other tab's picks are left to that tab.
                String name = intent.getStringExtra("name");
                String type = intent.getStringExtra("type");
                if (type!=null&&type.equals("quyu222")) {
                    tv_suoshu.setText(name);

                    DCSToxicID=intent.getStringExtra("ID");
                    DCSTechID=intent.getStringExtra("ID");
                }else if (type!=null&&type.equals("quyu")) {
                    tv_quyu.setText(name);
                    quyuID =intent.getStringExtra("ID");
                }else if (type!=null&&type.equals("bumen")){
                    tv_bumen.setText(name);
                    bumenId=intent.getStringExtra("ID");
                }



            }

        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Registered once with the first view, which is kept, so released with the fragment.
        if (mBroadcast != null) {
            getActivity().unregisterReceiver(mBroadcast);
        }
    }
}
