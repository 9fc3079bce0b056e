/*
 * Lists records from the server's GetListData endpoint in pages of 20. The gas tab (tabtype "1")
 * asks for entity DCSToxicRecord, and any other value asks for DCSTechRecord. Dialogs set the
 * gas-type, status and date filters; department, region and owner picks come back from other
 * activities as "bumenselect" broadcasts that ReceiveBroadCast turns into filter IDs. getQuestion
 * sends only the filters that are set. On success it replaces the list for page 1 or appends for
 * later pages; pulling down resets page to 1 and pulling up advances it. The inflated view is
 * cached, so binding, receiver registration and the first load run once, and setType must be
 * called before the view is created.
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

import butterknife.BindView;
import butterknife.ButterKnife;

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
import com.galbetor.anquanmanager.http.OkHttp1;
import com.galbetor.anquanmanager.util.Config;
import com.galbetor.anquanmanager.view.Mylistview;
import com.galbetor.anquanmanager.view.PullToRefreshView;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class WeixianyuanFragment4 extends BaseFragment implements PullToRefreshView.OnFooterRefreshListener,
        PullToRefreshView.OnHeaderRefreshListener {
    CApplication cApplication;
    @BindView(R.id.pull_to_refresh)
    PullToRefreshView pull_to_refresh;//上下刷新的控件
    @BindView(R.id.my_listview)
    Mylistview my_listview;
    @BindView(R.id.view_nodata)
    View view_nodata;//无数据时显示的控件
    @BindView(R.id.ll_open)
    LinearLayout ll_open;
    @BindView(R.id.img_open)
    ImageView img_open;
    @BindView(R.id.ll_view)
    LinearLayout ll_view;
    @BindView(R.id.tv_bumen)
    TextView tv_bumen;
    @BindView(R.id.tv_quyu)
    TextView tv_quyu;
    @BindView(R.id.tv_jibie)
    TextView tv_jibie;
    @BindView(R.id.tv_type)
    TextView tv_type;
    @BindView(R.id.tv_status)
    TextView tv_status;
    @BindView(R.id.et_keywords)
    EditText et_keywords;
    @BindView(R.id.tv_submit)
    TextView tv_submit;
    @BindView(R.id.tv_out)
    TextView tv_out;
    @BindView(R.id.ll_jibie)
    LinearLayout ll_jibie;
    @BindView(R.id.tv_suoshu)
    TextView tv_suoshu;
    @BindView(R.id.tv_time1)
    TextView tv_time1;
    @BindView(R.id.tv_time)
    TextView tv_time;
    @BindView(R.id.tv_name)
    TextView tv_name;


    /**
     * Filter values sent by getQuestion; a null field is left out of the request, and tv_out
     * resets them all to null.
     */
    String bumenId;
    String quyuID;
    String GasType;
    String Status;
    String keyWords;
    /**
     * Set only through setType; "1" selects the gas tab and any other value the process tab.
     * initView and getQuestion call equals on it, so it must not be null.
     */
    String tabtype;
    String CreateDateStartDate;
    String CreateDateEndDate;
    String DCSTechID;
    String DCSToxicID;

    WeixianyuanRecordlistView_Adapter1 adapter;
    Handler handler = new Handler();
    /**
     * 1-based index sent as pageIndex. Header refresh and the search and reset buttons set it back
     * to 1, and footer refresh increments it.
     */
    int page = 1;
    /**
     * The same list instance is handed to the adapter, so clear and addAll here show up after
     * notifyDataSetChanged.
     */
    List<List<ZuoyeListListBean.DataBean>> records = new ArrayList<>();
    /**
     * Root view kept across onCreateView calls so the list, its filters and the loaded rows
     * survive the view being re-attached.
     */
    View view;
    /**
     * Starts true to match the expanded filter panel; the ll_open click flips it.
     */
    boolean isOpen = true;

    List<TypeBean> list = new ArrayList<>();
    ReceiveBroadCast br;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // A cached view may still be attached to its earlier container, and Android does not allow
        // a view to be added to a second parent, so it is detached before being returned.
        if (view != null) {
            ViewGroup parent = (ViewGroup) view.getParent();
            if (parent != null) {
                parent.removeView(view);
            }

        } else {
            view = inflater.inflate(R.layout.fragment_weixianyuan1, container, false);

            cApplication = (CApplication)getActivity().getApplication();
            // Binding must come before initView, initEvent and initDatas, because all three use
            // the bound view fields.
            ButterKnife.bind(this, view);
            initView();
            initEvent();
            initDatas();
        }

        return view;
    }

    @Override
    public void initView() {
        // The level row is hidden for this list, so its filter cannot be set here.
        ll_jibie.setVisibility(View.GONE);

        pull_to_refresh.setOnFooterRefreshListener(this);
        // 设置下拉刷新监听
        pull_to_refresh.setOnHeaderRefreshListener(this);
        adapter = new WeixianyuanRecordlistView_Adapter1(getActivity(), records);
        // tabtype is also passed to the adapter, so both the column label and the rows follow the
        // same tab.
        adapter.setType(tabtype);
        if (tabtype.equals("1")) {
            tv_name.setText("所属气体");
        } else {
            tv_name.setText("所属工艺");
        }

        my_listview.setAdapter(adapter);

        // Receives the picks made in BuMenlistActivity and SuoshuGOngyilistActivity; it is
        // registered once with the first view and released in onDestroy.
        br = new ReceiveBroadCast();
        IntentFilter filter = new IntentFilter();
        filter.addAction("bumenselect");

        getActivity().registerReceiver(br, filter);
    }

    /**
     * Must be called before the fragment's view is created, since initView reads the value to pick
     * the label and the adapter type.
     */
    public void setType(String type) {
        this.tabtype = type;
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

    View.OnClickListener listener = new View.OnClickListener() {
        @Override
        public void onClick(View v) {
            switch (v.getId()) {
                case R.id.ll_open:
                    // Collapsing hides ll_view and sets the arrow to 0 degrees; expanding shows it
                    // and turns the arrow to 90.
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
                    // The picker is opened with type "bumen" or "quyu", and the picked name and ID
                    // come back through ReceiveBroadCast with that same type.
                    startActivity(new Intent(getActivity(), BuMenlistActivity.class).putExtra("type", "bumen"));
                    break;
                case R.id.tv_quyu:
                    startActivity(new Intent(getActivity(), BuMenlistActivity.class).putExtra("type", "quyu"));
                    break;
                case R.id.tv_jibie:
                    break;
                case R.id.tv_type:
                    // The dialog lists 17 gas names in this order, so the chosen position maps
                    // directly to the gas-type code.
                    DialogUitl.showStringArrayDialog1(getActivity(), new Integer[]{R.string.qiti1, R.string.qiti2,
                            R.string.qiti3, R.string.qiti4, R.string.qiti5, R.string.qiti6, R.string.qiti7, R.string.qiti8,
                            R.string.qiti9, R.string.qiti10, R.string.qiti11, R.string.qiti12, R.string.qiti13,
                            R.string.qiti14, R.string.qiti15, R.string.qiti16, R.string.qiti17}, new DialogUitl
                            .StringArrayDialogCallback() {
                        @Override
                        public void onItemClick(String str, int pos) {
                            tv_type.setText(str);
                            // The expression is evaluated left to right, so the int sum comes
                            // first: pos 0 gives "1" and the last item, pos 16, gives "17".
                            GasType = pos + 1 + "";
                        }

                    });
                    break;
                case R.id.tv_status:
                    DialogUitl.showStringArrayDialog(getActivity(), new Integer[]{R.string.weixian5, R.string.weixian6}, new
                            DialogUitl
                                    .StringArrayDialogCallback() {
                                @Override
                                public void onItemClick(String str, int pos) {
                                    // The first option gives status "1" and the second gives "2";
                                    // getQuestion also sends "2" when nothing is picked.
                                    if (pos == 0) {
                                        Status = "1";
                                    } else {
                                        Status = "2";
                                    }

                                    tv_status.setText(str);

                                }

                            });
                    break;
                case R.id.tv_submit:
                    // The keyword box is read only when search is pressed, so text typed without
                    // pressing it is not sent; an empty trimmed value is left out of the request.
                    keyWords = et_keywords.getText().toString().trim();
                    // Resetting to page 1 makes the success callback clear the list instead of
                    // appending to it.
                    page = 1;
                    initDatas();
                    break;
                case R.id.tv_suoshu:
                    // "quyu111" makes the receiver fill the owner fields from the pick. type1 passes
                    // the gas or process tab on to the list.
                    startActivity(new Intent(getActivity(), SuoshuGOngyilistActivity.class).putExtra("type", "quyu111")
                            .putExtra("type1", tabtype));
                    break;
                case R.id.tv_out:
                    // Clears every filter label and field, including the dates and both owner IDs,
                    // then reloads page 1. tabtype is left unchanged.
                    quyuID = null;
                    tv_quyu.setText("");
                    bumenId = null;
                    tv_bumen.setText("");
                    tv_type.setText("");
                    GasType = null;
                    Status = null;
                    tv_status.setText("");

                    keyWords = null;
                    et_keywords.setText("");
                    tv_time.setText("");
                    tv_time1.setText("");
                    tv_suoshu.setText("");
                    DCSTechID = null;
                    DCSToxicID = null;
                    CreateDateStartDate = null;
                    CreateDateEndDate = null;

                    page = 1;
                    initDatas();
                    break;
                case R.id.tv_time:
                    // The picked date string is stored as given and sent as CreateDateStartDate;
                    // tv_time1 sets the end date in the same way.
                    DialogUitl.showDatePickerDialog(getActivity(), new DialogUitl.DataPickerCallback() {
                        @Override
                        public void onConfirmClick(String str) {
                            tv_time.setText(str);
                            CreateDateStartDate = str;
                        }
                    });
                    break;
                case R.id.tv_time1:
                    DialogUitl.showDatePickerDialog(getActivity(), new DialogUitl.DataPickerCallback() {
                        @Override
                        public void onConfirmClick(String str) {
                            tv_time1.setText(str);
                            CreateDateEndDate = str;
                        }
                    });
                    break;
            }
        }
    };


    /**
     * 按筛选条件分页获取气体或工艺记录列表
     */
    public void getQuestion() {
        Map<String, String> map = new HashMap<String, String>();

        // Every request carries the user id from the application together with the current page
        // and a fixed page size of 20.
        map.put("userId", cApplication.getCId());
        map.put("pageIndex", page + "");
        map.put("pageSize", "20");

        if (quyuID != null) {
            map.put("FactoryAreaID", quyuID);
        }

        if (bumenId != null) {
            map.put("OrganizationID", bumenId);
        }
        if (GasType != null) {
            map.put("GasType", GasType);
        }
        if (Status != null) {
            map.put("Status", Status);
        }
        if (keyWords != null && keyWords.length() > 0) {
            map.put("keyWords", keyWords);
        }
        if (CreateDateStartDate != null) {
            map.put("CreateDateStartDate", CreateDateStartDate);
        }
        if (CreateDateEndDate != null) {
            map.put("CreateDateEndDate", CreateDateEndDate);
        }

        String entityName;
        // Only the owner ID that matches the tab is sent: DCSToxicID for gas and DCSTechID for
        // process, even though a pick sets both.
        if (tabtype.equals("1")) {
            if (DCSToxicID != null) {
                map.put("DCSToxicID", DCSToxicID);
            }
            entityName = "DCSToxicRecord";//气体
        } else {
            if (DCSTechID != null) {
                map.put("DCSTechID", DCSTechID);
            }
            entityName = "DCSTechRecord";//工艺
        }


        // With no status picked in the status dialog, Status is sent as "2".
        if (Status == null) {
            map.put("Status", "2");
        }
        map.put("entityName", entityName + "");
        OkHttp1.get(cApplication.getConfigUrl() + Config.GetListData)
                .add(map).buildParm(new HttpCallBack<String>() {
            @Override
            public void success(String responseInfo) {
                ZuoyeListListBean zuoyeListListBean = new Gson().fromJson(responseInfo,
                        ZuoyeListListBean.class);


                // page is read when the response arrives, not when the request was sent; a page-1
                // response therefore replaces the list, and a later page is appended.
                if (page == 1) {
                    records.clear();
                }

                // A null body or an empty data list leaves records as it is. After page 1 has been
                // cleared, this leaves the list empty and shows the no-data view.
                if (zuoyeListListBean != null && zuoyeListListBean.getData().size() > 0) {
                    records.addAll(zuoyeListListBean.getData());
                }

                // The no-data view depends on the whole accumulated list, so an empty later page
                // still shows the rows already loaded.
                if (records.size() <= 0) {
                    view_nodata.setVisibility(View.VISIBLE);
                } else {
                    view_nodata.setVisibility(View.GONE);

                }

                adapter.notifyDataSetChanged();
            }

            @Override
            public void error(String s) {
                showTextToast(s);

                // A failed later page keeps the rows already loaded, yet the no-data view is still
                // shown over them; the page is asked for again on the next pull.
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
        // Advances before requesting. The index is moved back if the request fails.
        page++;
        getQuestion();

        Log.e("加载完成", "加载完成");
        // 加载完后调用该方法
        handler.postDelayed(new Runnable() {
            @Override
            public void run() {
                pull_to_refresh.onFooterRefreshComplete();
            }
        }, 2000);
    }

    @Override
    public void onHeaderRefresh(PullToRefreshView view) {
        // Starting from page 1 makes the response replace the list, which drops any pages added by
        // earlier footer pulls.
        page = 1;

        getQuestion();

        Log.e("刷新完成", "刷新完成");
        // 加载完成后调该用方法
        handler.postDelayed(new Runnable() {
            @Override
            public void run() {
                pull_to_refresh.onHeaderRefreshComplete();
            }
        }, 2000);
    }


    /**
     * 自定义广播接收器对象
     */
    class ReceiveBroadCast extends BroadcastReceiver {
        /**
         * Only stores the picked label and ID; the list is not reloaded until search is pressed.
         */
        @Override
        public void onReceive(Context context, Intent intent) {
            if (intent != null) {
                String name = intent.getStringExtra("name");
                String type = intent.getStringExtra("type");
                // Owner picks write one ID to the process and gas filters alike; "quyu" is a region
                // pick and "bumen" a department pick; the other tab's picks are left to that tab.
                if (type != null && type.equals("quyu111")) {

                    tv_suoshu.setText(name);
                    DCSTechID = intent.getStringExtra("ID");
                    // Both owner fields get the same ID, so the pick stays valid whichever tab
                    // getQuestion builds the request for.
                    DCSToxicID = intent.getStringExtra("ID");
                } else if (type != null && type.equals("quyu")) {
                    tv_quyu.setText(name);
                    quyuID = intent.getStringExtra("ID");
                } else if (type != null && type.equals("bumen")) {
                    tv_bumen.setText(name);
                    bumenId = intent.getStringExtra("ID");
                }
            }

        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Registered once with the first view, which is kept, so released with the fragment.
        if (br != null) {
            getActivity().unregisterReceiver(br);
        }
    }
}
