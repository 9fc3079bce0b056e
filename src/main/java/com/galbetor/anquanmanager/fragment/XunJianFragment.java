/*
 * Shows a paged list of XunJianBean rows fetched from the server, with three tabs and a
 * collapsible filter panel that shape each request. onCreateView inflates and binds the layout
 * once and returns that same view on every later call. onResume, tab taps, reset and submit all
 * set page to 0 and call getQuestion, while pull gestures move page. getQuestion builds the query
 * from the shared filter fields and picks the endpoint from types. Its callback fills the list
 * instance the adapter shares, and the requests counter makes it drop replies to superseded
 * first-page requests.
 */
package com.galbetor.anquanmanager.fragment;

import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.alibaba.fastjson.JSON;
import com.galbetor.anquanmanager.BaseFragment;
import com.galbetor.anquanmanager.CApplication;
import com.galbetor.anquanmanager.R;
import com.galbetor.anquanmanager.activity.XunJianContentDetailActivity;
import com.galbetor.anquanmanager.activity.XunJianDetailActivity;
import com.galbetor.anquanmanager.adapter.XunJianlistView_Adapter;
import com.galbetor.anquanmanager.bean.XunJianBean;
import com.galbetor.anquanmanager.dialog.DialogUitl;
import com.galbetor.anquanmanager.http.HttpCallBack;
import com.galbetor.anquanmanager.http.OkHttp;
import com.galbetor.anquanmanager.util.Config;
import com.galbetor.anquanmanager.view.Mylistview;
import com.galbetor.anquanmanager.view.PullToRefreshView;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class XunJianFragment extends BaseFragment implements PullToRefreshView.OnFooterRefreshListener, PullToRefreshView.OnHeaderRefreshListener {
    /**
     * These fields are filled by XunJianFragment$$ViewBinder during ButterKnife.bind. ll_record,
     * ll_yichang and ll_neirong are the tab labels, and the selected tab is also marked by
     * recolouring tv_record, tv_yichang or tv_neirong.
     */
    PullToRefreshView pull_to_refresh;
    Mylistview my_listview;
    View view_nodata;
    LinearLayout ll_open;
    ImageView img_open;
    LinearLayout ll_view;
    TextView ll_record;
    TextView ll_yichang;
    TextView ll_neirong;
    TextView tv_record;
    TextView tv_yichang;
    TextView tv_neirong;
    LinearLayout ll_content;
    LinearLayout ll_starttime;
    TextView tv_starttime;
    LinearLayout ll_stopTime;
    TextView tv_stopTime;
    EditText et_keywords;
    TextView tv_submit;
    TextView tv_out;
    TextView tv_status;

    /**
     * The root view is cached across onCreateView calls, so the bound fields and the listeners
     * stay attached to it.
     */
    View view;

    Handler handler = new Handler();

    XunJianlistView_Adapter xunJianlistView_adapter;
    /**
     * The adapter holds this same instance, and getQuestion changes it in place. Assigning a new
     * list here would leave the adapter showing the old one.
     */
    List<XunJianBean> list = new ArrayList<>();

    /**
     * Zero-based page number, sent as pageNum with a fixed pageSize of 20. A reply to page 0
     * replaces the list; a reply to any later page is appended.
     */
    int page = 0;

    CApplication cApplication;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // A view can have only one parent, so the cached view is detached from its old container
        // before it is returned again. Binding and listener setup run only on the first inflate,
        // so listeners are never added twice.
        if (view != null) {
            ViewGroup parent = (ViewGroup) view.getParent();
            if (parent != null) {
                parent.removeView(view);
            }
        } else {
            view = inflater.inflate(R.layout.fragment_xuanjian, container, false);
            // getQuestion reads the base URL and the user id from this object. onResume comes
            // after onCreateView, so it is already set when the first request is made.
            cApplication = (CApplication) getActivity().getApplication();
            // Binding must come before initView and initEvent, because both use the bound fields.
            ButterKnife.bind(this, view);
            initView();
            initEvent();
        }
        return view;
    }


    @Override
    public void initView() {
        pull_to_refresh.setOnFooterRefreshListener(this);
        pull_to_refresh.setOnHeaderRefreshListener(this);
        xunJianlistView_adapter = new XunJianlistView_Adapter(getActivity(), list);
        my_listview.setAdapter(xunJianlistView_adapter);

        my_listview.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> adapterView, View view, int i, long l) {
                // Tab "1" opens XunJianDetailActivity, and any other non-null value opens
                // XunJianContentDetailActivity. Either way, the id of the row at the clicked
                // position is passed.
                if (types != null) {
                    if (types.equals("1")) {
                        startActivity(new Intent(getActivity(), XunJianDetailActivity.class).putExtra("id", list.get(i).getID()));
                    } else {
                        startActivity(new Intent(getActivity(), XunJianContentDetailActivity.class).putExtra("id", list.get(i).getID()));
                    }
                }
            }
        });
    }


    @Override
    public void initEvent() {
        // All of these views share one listener, which tells them apart by view id.
        ll_open.setOnClickListener(listener);
        ll_record.setOnClickListener(listener);
        ll_yichang.setOnClickListener(listener);
        ll_neirong.setOnClickListener(listener);
        ll_starttime.setOnClickListener(listener);
        ll_stopTime.setOnClickListener(listener);
        tv_submit.setOnClickListener(listener);
        tv_out.setOnClickListener(listener);
        tv_status.setOnClickListener(listener);

    }

    /**
     * Starts true, matching an arrow rotated to 90. Each tap on ll_open flips it and shows or
     * hides ll_view.
     */
    boolean isOpen = true;

    /**
     * Sent as the "type" parameter on every request. setType changes only later requests and does
     * not reload.
     */
    String type = "1";

    public void setType(String type) {
        this.type = type;
    }

    @Override
    public void initDatas() {
        getQuestion();
    }

    @Override
    public void onResume() {
        super.onResume();
        // Every resume restarts from the first page, so returning from a detail screen reloads and
        // replaces the list.
        page = 0;
        initDatas();
    }

    /**
     * Counts the first-page requests (a new tab, filter or refresh); a reply to a request made
     * before the latest of them is dropped.
     */
    int requests;

    /**
     * Sends one GET for the current page. Every filter that is not null is added. The reply is
     * handled asynchronously in the callback below.
     */
    public void getQuestion() {
        Map<String, String> map = new HashMap<>();
        map.put("pageNum", page + "");
        map.put("pageSize", "20");
        map.put("userId", cApplication.getCId());
        // Filters that are null are left out. keyWords set by submit is a trimmed string, never
        // null, so it is sent even when the text box is empty.
        if (xjsjStartDate != null)
            map.put("xjsjStartDate", xjsjStartDate);
        if (xjsjEndDate != null)
            map.put("xjsjEndDate", xjsjEndDate);
        if (clzt != null)
            map.put("clzt", clzt);
        map.put("type", type);
        if (keyWords != null)
            map.put("keyWords", keyWords);
        String url = cApplication.getConfigUrl() + Config.Xjlist;
        // When types is "2", the request goes to Xjsublist with jczt=2. When it is "3", the
        // request goes to Xjsublist without jczt. Any other value uses Xjlist.
        if (types != null) {
            if (types.equals("3")) {
                url = cApplication.getConfigUrl() + Config.Xjsublist;
            } else if (types.equals("2")) {
                map.put("jczt", "2");
                url = cApplication.getConfigUrl() + Config.Xjsublist;
            } else {
                url = cApplication.getConfigUrl() + Config.Xjlist;
            }
        }

        // Footer pulls and tab taps can change page before the reply arrives. The callback
        // therefore decides between clearing and appending, and whether to roll back, from the
        // value at send time.
        final int pageAsked = page;
        // Only first-page requests start a new generation. For example, if requests is 3, tapping
        // a tab stamps its request 4, and a later footer load is stamped 4 as well. A late reply
        // stamped 3 is then ignored.
        final int request = page == 0 ? ++requests : requests;
        OkHttp.get(url).add(map).buildParm(new HttpCallBack<String>() {
            @Override
            public void success(String data) {
                // A stale reply would clear or add to rows that a newer first-page request owns,
                // so it is dropped here.
                if (request != requests) {
                    return;
                }
                // The reply body is parsed as a JSON array of XunJianBean. A null result is
                // handled by the check below.
                List<XunJianBean> xunJianBeans = JSON.parseArray(data, XunJianBean.class);
                // Only page 0 replaces the list, even with no rows; later pages are appended to it,
                // and past the end the rows already shown stay and page keeps its incremented value.
                if (pageAsked == 0) {
                    list.clear();
                }
                if (xunJianBeans != null && xunJianBeans.size() > 0) {
                    list.addAll(xunJianBeans);
                }
                // The no-data view follows the total row count, not this reply's count. An empty
                // later page therefore leaves it hidden.
                if (list.size() <= 0) {
                    view_nodata.setVisibility(View.VISIBLE);
                } else {
                    view_nodata.setVisibility(View.GONE);
                }
                xunJianlistView_adapter.notifyDataSetChanged();
            }

            @Override
            public void error(String msg) {
                if (request != requests) {
                    return;
                }
                showTextToast(msg);
                // On failure only a first-page request clears the list, yet the no-data view is
                // shown either way, even over rows kept from earlier pages; a failed later page is
                // asked for again on the next pull.
                if (pageAsked == 0) {
                    list.clear();
                } else {
                    page--;
                }
                view_nodata.setVisibility(View.VISIBLE);
                xunJianlistView_adapter.notifyDataSetChanged();
            }
        });


    }

    @Override
    public void onFooterRefresh(PullToRefreshView view) {
        // Page advances before the request and is rolled back on error.
        page++;
        getQuestion();
        Log.e("加载完成", "加载完成");
        // The footer indicator is dismissed after a fixed 2000 ms, whether or not the reply has
        // arrived.
        handler.postDelayed(new Runnable() {
            @Override
            public void run() {
                pull_to_refresh.onFooterRefreshComplete();
            }
        }, 2000);

    }

    @Override
    public void onHeaderRefresh(PullToRefreshView view) {
        // Resetting page makes this a first-page request. It gets a new requests value, so any
        // footer load still in flight will be ignored.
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
     * Selected tab: ll_record sets "1", ll_yichang sets "2", and ll_neirong sets "3". It chooses
     * the endpoint in getQuestion and the detail screen on item click.
     */
    String types = "1";
    /**
     * These filters are null when unset. The date pickers, submit and the status dialog set them,
     * and reset clears all four. A tab tap clears only clzt.
     */
    String xjsjStartDate;
    String xjsjEndDate;
    String keyWords;
    String clzt;

    View.OnClickListener listener = new View.OnClickListener() {
        @Override
        public void onClick(View view) {
            switch (view.getId()) {
                case R.id.ll_open:// 打开
                    // The arrow rotation and the panel visibility are kept in step with isOpen.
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
                case R.id.tv_out:// 重置
                    // Reset keeps the current tab and reloads from the first page with no filters.
                    xjsjStartDate = null;
                    tv_starttime.setText("");
                    xjsjEndDate = null;
                    tv_stopTime.setText("");
                    keyWords = null;
                    et_keywords.setText("");
                    clzt = null;
                    tv_status.setText("");
                    page = 0;
                    initDatas();
                    break;
                case R.id.ll_record:// 巡检记录
                    // Each tab tap recolours all three labels and bars, so exactly one is marked,
                    // then reloads page 0.
                    types = "1";
                    clzt = null;
                    tv_status.setText("");
                    ll_record.setTextColor(getResources().getColor(R.color.mainco));
                    ll_yichang.setTextColor(getResources().getColor(R.color.b333));
                    ll_neirong.setTextColor(getResources().getColor(R.color.b333));
                    tv_record.setBackgroundColor(getResources().getColor(R.color.mainco));
                    tv_yichang.setBackgroundColor(getResources().getColor(R.color.white));
                    tv_neirong.setBackgroundColor(getResources().getColor(R.color.white));
                    // The ll_content panel is hidden on tab 1 and shown on tabs 2 and 3.
                    ll_content.setVisibility(View.GONE);
                    page = 0;
                    initDatas();
                    break;

                case R.id.ll_yichang:// 异常记录
                    types = "2";
                    clzt = null;
                    tv_status.setText("");
                    ll_record.setTextColor(getResources().getColor(R.color.b333));
                    ll_yichang.setTextColor(getResources().getColor(R.color.mainco));
                    ll_neirong.setTextColor(getResources().getColor(R.color.b333));
                    tv_record.setBackgroundColor(getResources().getColor(R.color.white));
                    tv_yichang.setBackgroundColor(getResources().getColor(R.color.mainco));
                    tv_neirong.setBackgroundColor(getResources().getColor(R.color.white));
                    ll_content.setVisibility(View.VISIBLE);
                    page = 0;
                    initDatas();
                    break;

                case R.id.ll_neirong:// 内容
                    types = "3";
                    clzt = null;
                    tv_status.setText("");
                    ll_record.setTextColor(getResources().getColor(R.color.b333));
                    ll_yichang.setTextColor(getResources().getColor(R.color.b333));
                    ll_neirong.setTextColor(getResources().getColor(R.color.mainco));
                    tv_record.setBackgroundColor(getResources().getColor(R.color.white));
                    tv_yichang.setBackgroundColor(getResources().getColor(R.color.white));
                    tv_neirong.setBackgroundColor(getResources().getColor(R.color.mainco));
                    ll_content.setVisibility(View.VISIBLE);
                    page = 0;
                    initDatas();
                    break;

                case R.id.ll_starttime:// 开始时间
                    // A picked date is only stored. Nothing reloads until submit, reset, a tab tap
                    // or a refresh.
                    DialogUitl.showDatePickerDialog(getActivity(), new DialogUitl.DataPickerCallback() {
                        @Override
                        public void onConfirmClick(String data) {
                            tv_starttime.setText(data);
                            xjsjStartDate = data;
                        }
                    });
                    break;

                case R.id.ll_stopTime:// 结束时间
                    DialogUitl.showDatePickerDialog(getActivity(), new DialogUitl.DataPickerCallback() {
                        @Override
                        public void onConfirmClick(String data) {
                            tv_stopTime.setText(data);
                            xjsjEndDate = data;
                        }
                    });
                    break;

                case R.id.tv_submit:// 提交
                    // Submit reloads with the typed keywords together with whatever dates and
                    // status are already stored.
                    keyWords = et_keywords.getText().toString().trim();
                    page = 0;
                    initDatas();
                    break;

                case R.id.tv_status:// 状态
                    DialogUitl.showStringArrayDialog(getActivity(), new Integer[]{
                                    R.string.xunjian1,
                                    R.string.xunjian2,
                                    R.string.xunjian3},
                            new DialogUitl.StringArrayDialogCallback() {
                                @Override
                                public void onItemClick(String data, int position) {
                                    // clzt is the zero-based index of the chosen entry, so the
                                    // third entry gives "2". Like the dates, it takes effect on
                                    // the next reload.
                                    clzt = position + "";
                                    tv_status.setText(data);
                                }
                            });
                    break;
            }
        }
    };
}
