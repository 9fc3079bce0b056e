/*
 * Shows a paged list of records fetched from the server, 20 per page, filtered by area,
 * department, gas type, status, keyword and an optional warning flag. onCreateView inflates and
 * binds the layout once, then initView, initEvent and initDatas set up the adapter, the broadcast
 * receiver, the click handlers and the first request. The click listener and the receiver store
 * filter choices in fields, and getQuestion reads them all each time it builds a request. A
 * submit, reset or pull then decides whether page restarts at 0 or moves on, and results land in
 * weixianYuanBeans, the list the adapter displays.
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
import com.galbetor.anquanmanager.BaseFragment;
import com.galbetor.anquanmanager.CApplication;
import com.galbetor.anquanmanager.R;
import com.galbetor.anquanmanager.activity.BuMenlistActivity;
import com.galbetor.anquanmanager.activity.WeiXianYuanDetailActivity;
import com.galbetor.anquanmanager.activity.WeixianyuanRecordActivity;
import com.galbetor.anquanmanager.adapter.WeixianyuanlistView_Adapter;
import com.galbetor.anquanmanager.bean.TypeBean;
import com.galbetor.anquanmanager.bean.WeixianYuanBean;
import com.galbetor.anquanmanager.dialog.DialogUitl;
import com.galbetor.anquanmanager.http.HttpCallBack;
import com.galbetor.anquanmanager.http.OkHttp;
import com.galbetor.anquanmanager.util.Config;
import com.galbetor.anquanmanager.view.Mylistview;
import com.galbetor.anquanmanager.view.PullToRefreshView;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

/**
 * 危险源列表
 */
public class WeixianyuanFragment1 extends BaseFragment implements PullToRefreshView.OnFooterRefreshListener, PullToRefreshView.OnHeaderRefreshListener {


    /**
     * The generated binder fills these fields from ids in fragment_weixianyuan and nulls them when
     * it unbinds, so they stay package-visible.
     */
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
    LinearLayout ll_jibie;

    /**
     * Kept across onCreateView calls, so the inflated layout and its bindings are reused instead
     * of rebuilt.
     */
    View view;
    Handler handler = new Handler();
    WeixianyuanlistView_Adapter adapter;
    CApplication cApplication;

    /**
     * Zero-based page sent as pageNum. Page 0 replaces the list, and any later page appends to it.
     */
    int page = 0;
    List<WeixianYuanBean> weixianYuanBeans = new ArrayList<>();
    /**
     * Area filter id set by the receiver; while it is null, FactoryAreaID is left out of the
     * request.
     */
    String quyuID;


    /**
     * True at start, so the first tap on ll_open collapses the filter panel.
     */
    boolean isOpen = true;
    List<TypeBean> list = new ArrayList<>();

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // On a later call the kept view may still be attached to its old container. It is removed
        // first because a view can have only one parent.
        if (view != null) {
            ViewGroup parent = (ViewGroup) view.getParent();
            if (parent != null) {
                parent.removeView(view);
            }
        } else {
            // Binding, setup and the first load happen only in this branch, so they run once per
            // fragment instance.
            view = inflater.inflate(R.layout.fragment_weixianyuan, container, false);
            cApplication = (CApplication) getActivity().getApplication();
            ButterKnife.bind(this, view);
            initView();
            initEvent();
            initDatas();
        }

        return view;
    }

    @Override
    public void initView() {
        ll_jibie.setVisibility(View.GONE);

        pull_to_refresh.setOnFooterRefreshListener(this);
        pull_to_refresh.setOnHeaderRefreshListener(this);

        // The adapter holds weixianYuanBeans itself, so the list is only cleared and refilled,
        // never replaced, or the adapter would keep showing the old one.
        adapter = new WeixianyuanlistView_Adapter(getActivity(), weixianYuanBeans);
        adapter.setType("2");
        adapter.setClickListener(new WeixianyuanlistView_Adapter.setClick() {
            @Override
            public void onClick(int pos, boolean isDetail) {
                // pos indexes weixianYuanBeans, which is the adapter's backing list.
                if (isDetail) {
                    // Both screens get type "1". The detail screen receives the row id as "id",
                    // and the record screen receives it as "DCSTechID".
                    startActivity(new Intent(getActivity(), WeiXianYuanDetailActivity.class).putExtra(
                            "type", "1").putExtra("id", weixianYuanBeans.get(pos).getID()));
                } else {
                    startActivity(new Intent(getActivity(), WeixianyuanRecordActivity.class).putExtra(
                            "type", "1").putExtra("DCSTechID", weixianYuanBeans.get(pos).getID()));
                }

            }
        });
        my_listview.setAdapter(adapter);

        // A new receiver is registered each time initView runs; onDestroy unregisters it.
        receiver = new ReceiveBroadCast();
        IntentFilter filter = new IntentFilter();
        filter.addAction("bumenselect");
        getActivity().registerReceiver(receiver, filter);
    }

    String tabtype;

    String bumenId;

    ReceiveBroadCast receiver;

    /**
     * Any non-null value, whatever it is, makes getQuestion send isWarning=true. A value set after
     * onCreateView only affects later requests.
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
    }


    @Override
    public void initDatas() {
        getQuestion();
    }

    /**
     * Filter values sent as GasType, Status and keyWords; null means the filter is unset and the
     * parameter is omitted.
     */
    String GasType;
    String Status;
    String keyWords;

    View.OnClickListener listener = new View.OnClickListener() {
        @Override
        public void onClick(View v) {
            switch (v.getId()) {
                case R.id.ll_open:
                    // Collapsing turns img_open to 0 degrees and hides ll_view, and expanding
                    // turns it to 90 and shows ll_view again.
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
                    startActivity(new Intent(getActivity(), BuMenlistActivity.class).putExtra("type", "bumen"));
                    break;

                case R.id.tv_quyu:
                    startActivity(new Intent(getActivity(), BuMenlistActivity.class).putExtra("type", "quyu"));
                    break;

                case R.id.tv_type:
                    DialogUitl.showStringArrayDialog1(getActivity(), new Integer[]{R.string.qiti1, R.string.qiti2, R.string.qiti3,
                                    R.string.qiti4, R.string.qiti5, R.string.qiti6, R.string.qiti7, R.string.qiti8, R.string.qiti9,
                                    R.string.qiti10, R.string.qiti11, R.string.qiti12, R.string.qiti13, R.string.qiti14,
                                    R.string.qiti15, R.string.qiti16, R.string.qiti17},
                            new DialogUitl.StringArrayDialogCallback() {
                                @Override
                                public void onItemClick(String str, int pos) {
                                    tv_type.setText(str);
                                    // Stored as a 1-based position, so picking the third entry
                                    // (pos 2) stores "3".
                                    GasType = "" + (pos + 1);
                                }
                            });
                    break;

                case R.id.tv_status:
                    DialogUitl.showStringArrayDialog(getActivity(),
                            new Integer[]{R.string.weixian5, R.string.weixian6},
                            new DialogUitl.StringArrayDialogCallback() {
                                @Override
                                public void onItemClick(String str, int pos) {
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
                    // Trimmed text; an all-space entry becomes "", and getQuestion then leaves
                    // keyWords out of the request.
                    keyWords = et_keywords.getText().toString().trim();
                    // A new search restarts at page 0, so the success handler clears the old rows
                    // instead of appending.
                    page = 0;
                    initDatas();
                    break;

                case R.id.tv_out:

                    // Clears every filter value and its label, then reloads page 0. The request
                    // then carries only userId, paging and, if tabtype is set, isWarning.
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

                    page = 0;
                    initDatas();

                    break;
            }
        }
    };

    /**
     * Builds the query from the user id, the page, the fixed size 20 and each filter that is set,
     * then sends it through OkHttp.get to the configured base URL plus Config.DCSToxiclist. The
     * callbacks read page when they run, not the value it had when the request was sent.
     */
    public void getQuestion() {
        HashMap<String, String> map = new HashMap<>();
        map.put("userId", cApplication.getCId());
        map.put("pageNum", page + "");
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

        if (tabtype != null) {
            map.put("isWarning", "true");
        }

        if (Status != null) {
            map.put("Status", Status);
        }

        if (keyWords != null && keyWords.length() > 0) {
            map.put("keyWords", keyWords);
        }

        OkHttp.get(cApplication.getConfigUrl() + Config.DCSToxiclist).add(map).buildParm(new HttpCallBack<String>() {

            @Override
            public void success(String json) {
                // The reply is parsed as a JSON array of WeixianYuanBean, and a null result is
                // treated like an empty page.
                List<WeixianYuanBean> list = JSON.parseArray(json, WeixianYuanBean.class);
                if (page == 0) {
                    weixianYuanBeans.clear();
                }
                if (list != null && list.size() > 0) {
                    weixianYuanBeans.addAll(list);
                }
                // The no-data view follows the whole list, so an empty later page keeps it hidden
                // while earlier rows remain.
                if (weixianYuanBeans.size() <= 0) {
                    view_nodata.setVisibility(View.VISIBLE);
                } else {
                    view_nodata.setVisibility(View.GONE);
                }
                adapter.notifyDataSetChanged();
            }

            @Override
            public void error(String error) {
                showTextToast(error);
                // A failed later page keeps the rows already shown but still shows the no-data
                // view over them; the page is asked for again on the next pull.
                if (page == 0) {
                    weixianYuanBeans.clear();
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
        // page is raised before the request and lowered on error, not on an empty page, so after
        // an empty page the next pull asks for the page after.
        page++;
        // The footer spinner closes after a fixed 2000 ms, whether or not the response has
        // arrived.
        getQuestion();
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
        // A pull from the top always restarts at page 0 and keeps the current filters.
        page = 0;
        getQuestion();
        Log.e("刷新完成", "刷新完成");

        handler.postDelayed(new Runnable() {
            @Override
            public void run() {
                pull_to_refresh.onHeaderRefreshComplete();
            }
        }, 2000);

    }

    /**
     * Non-static inner class, so it can write the fragment's filter fields and labels directly.
     */
    class ReceiveBroadCast extends BroadcastReceiver {

        @Override
        public void onReceive(Context context, Intent intent) {
            if (intent != null) {
                String name = intent.getStringExtra("name");
                String type = intent.getStringExtra("type");
                // Type "quyu" sets the area filter, and any other type, or none, sets the
                // department. Nothing reloads here, so the choice is used only by the next submit
                // or pull.
                if (type != null && type.equals("quyu")) {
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
    public void onDestroy() {
        super.onDestroy();
        // Registered once with the first view, which is kept, so released with the fragment.
        if (receiver != null) {
            getActivity().unregisterReceiver(receiver);
        }
    }
}
