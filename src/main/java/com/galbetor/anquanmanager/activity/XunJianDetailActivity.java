/*
 * Shows one record's header fields above a paged list of its rows. initDatas sends two requests
 * using the id taken from the launching intent: getQuestion1 fills the header text views from a
 * single object, and getQuestion loads a page of rows into list, which feeds the adapter. The
 * shared page counter drives paging. Pulling the footer raises it and fetches the next page,
 * pulling the header resets it to 0, and getQuestion's callbacks use it to decide whether to
 * replace or append rows. Tapping a row opens XunJianContentDetailActivity for that row's ID.
 */
package com.galbetor.anquanmanager.activity;

import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.util.Log;
import android.view.View;
import android.widget.AdapterView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.alibaba.fastjson.JSON;
import com.google.gson.Gson;
import com.galbetor.anquanmanager.BaseActivity;
import com.galbetor.anquanmanager.CApplication;
import com.galbetor.anquanmanager.R;
import com.galbetor.anquanmanager.adapter.XunJianDetailistView_Adapter;
import com.galbetor.anquanmanager.bean.XunJianBean;
import com.galbetor.anquanmanager.http.HttpCallBack;
import com.galbetor.anquanmanager.http.OkHttp;
import com.galbetor.anquanmanager.util.Config;
import com.galbetor.anquanmanager.view.Mylistview;
import com.galbetor.anquanmanager.view.PullToRefreshView;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class XunJianDetailActivity extends BaseActivity implements PullToRefreshView.OnFooterRefreshListener,
        PullToRefreshView.OnHeaderRefreshListener {
    LinearLayout ll_back;
    TextView tv_title;
    PullToRefreshView pull_to_refresh;
    Mylistview my_listview;
    View view_nodata;

    LinearLayout ll_view;

    TextView tv_weihao;
    TextView tv_name;
    TextView tv_type;
    TextView tv_renname;
    TextView tv_bumen;
    TextView tv_time;
    CApplication cApplication;
    /**
     * Created while the activity is being built on the main thread, so the delayed Runnables
     * posted in the refresh handlers run on that thread.
     */
    Handler handler = new Handler();
    XunJianDetailistView_Adapter xunJianDetailistView_adapter;
    /**
     * This list is passed to the adapter in initView. getQuestion only clears it and appends to
     * it, and each change is followed by notifyDataSetChanged.
     */
    List<XunJianBean> list = new ArrayList<>();
    /**
     * Zero-based page index, sent as current by getQuestion1 and as pageNum by getQuestion. For
     * example, after two successful footer pulls it is 2, and the next request asks for pageNum=2
     * with pageSize=20.
     */
    int page = 0;
    String id;

    @Override
    protected int getLayoutResId() {
        return R.layout.activity_xunjiandetail;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        cApplication = (CApplication) getApplication();
        ButterKnife.bind(this);
        initView();
        initEvent();
        initDatas();
    }


    @Override
    public void initView() {
        tv_title.setText("移动巡检");
        Intent in = getIntent();
        if (in != null) {
            id = in.getStringExtra("id");
        }
        // Both listeners are this activity, so the two refresh handlers below receive the pull
        // gestures.
        pull_to_refresh.setOnFooterRefreshListener(this);
        pull_to_refresh.setOnHeaderRefreshListener(this);
        xunJianDetailistView_adapter =
                new XunJianDetailistView_Adapter(this, list);
        my_listview.setAdapter(xunJianDetailistView_adapter);
        my_listview.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                // position indexes list directly, so rows must appear in list order. The row's ID
                // is passed as the id extra that XunJianContentDetailActivity reads in its
                // initView.
                startActivity(new Intent(XunJianDetailActivity.this, XunJianContentDetailActivity.class)
                        .putExtra("id", list.get(position).getID()));
            }
        });
    }

    @Override
    public void initEvent() {
        ll_back.setOnClickListener(listener);
    }



    @Override
    public void initDatas() {
        // The two requests are sent back to back without waiting for each other. Their replies may
        // arrive in either order, since each one writes different views.
        getQuestion1();
        getQuestion();
    }

    View.OnClickListener listener = new View.OnClickListener() {
        @Override
        public void onClick(View v) {
            int i = v.getId();
            if (i == R.id.ll_back) {
                finish();

            }
        }
    };

    /**
     * Sends page as current with size 20, plus the application's authorization. Only the single
     * object in the reply is used, to fill the header views, and each absent field leaves its view
     * as it was.
     */
    public void getQuestion1() {
        Map<String, String> map = new HashMap<>();
        map.put("current", page + "");
        map.put("size", "20");
        map.put("id", id);
        OkHttp.get(cApplication.getConfigUrl() + Config.XjXj)
                .add(map)
                .add(cApplication.getAuthorization())
                .buildParm(new HttpCallBack<String>() {
                    @Override
                    public void success(String response) {
                        XunJianBean xunJianBean = new Gson().fromJson(response, XunJianBean.class);
                        if (xunJianBean != null) {
                            if (xunJianBean.getSbwh() != null) {
                                tv_weihao.setText(xunJianBean.getSbwh());
                            }
                            if (xunJianBean.getSbmc() != null) {
                                tv_name.setText(xunJianBean.getSbmc());
                            }
                            if (xunJianBean.getTypename() != null) {
                                tv_type.setText(xunJianBean.getTypename());
                            }

                            if (xunJianBean.getAuthorname() != null) {
                                tv_renname.setText(xunJianBean.getAuthorname());
                            }
                            if (xunJianBean.getSbbm() != null) {
                                tv_bumen.setText(xunJianBean.getSbbm());
                            }
                            if (xunJianBean.getCreateDate() != null) {
                                tv_time.setText(xunJianBean.getCreateDate());
                            }
                        }
                    }

                    @Override
                    public void error(String exceptionMessage) {
                        showTextToast(exceptionMessage);
                    }
                });
    }

    /**
     * Fetches 20 rows for the current page, filtered by id and the user's id, and fastjson parses
     * the body as an array.
     */
    public void getQuestion() {
        Map<String, String> map = new HashMap<>();
        map.put("pageNum", page + "");
        map.put("pageSize", "20");
        map.put("HsezzssxjID", id);
        map.put("userId", cApplication.getCId());
        OkHttp.get(cApplication.getConfigUrl() + Config.Xjsublist)
                .add(map)
                .buildParm(new HttpCallBack<String>() {
                    @Override
                    public void success(String response) {
                        // Example: page 0 returning 20 rows clears list and then adds them; page 1
                        // returning 20 more appends them, for 40 in all. A null or empty result
                        // adds nothing and, even on page 0, does not clear list, so earlier rows
                        // stay.
                        List<XunJianBean> xunJianBeans = JSON.parseArray(response, XunJianBean.class);
                        if (xunJianBeans != null) {
                            if (xunJianBeans.size() > 0) {
                                if (page == 0) {
                                    list.clear();
                                }
                                list.addAll(xunJianBeans);
                            }
                        }
                        // Visibility depends on the whole list, not on this reply. An empty later
                        // page therefore keeps the existing rows shown and the no-data view
                        // hidden.
                        if (list.size() <= 0) {
                            view_nodata.setVisibility(View.VISIBLE);
                        } else {
                            view_nodata.setVisibility(View.GONE);
                        }
                        xunJianDetailistView_adapter.notifyDataSetChanged();
                    }

                    @Override
                    public void error(String exceptionMessage) {
                        showTextToast(exceptionMessage);
                        // On a failed later page the loaded rows are kept, but the no-data view is
                        // still shown over them; the page is asked for again on the next pull.
                        if (page == 0) {
                            // A failed first page empties the list, so the no-data view below
                            // appears over an empty list.
                            list.clear();
                        } else {
                            page--;
                        }
                        view_nodata.setVisibility(View.VISIBLE);
                        xunJianDetailistView_adapter.notifyDataSetChanged();
                    }
                });
    }

    @Override
    public void onFooterRefresh(PullToRefreshView view) {
        // The page index is raised before the request is known to succeed; a failed page steps
        // it back, while an empty page is skipped on the next pull.
        page++;
        getQuestion();
        Log.e("加载完成", "加载完成");
        // The completion is posted 2000 ms later whether or not the reply has arrived, so the
        // footer indicator hides on a timer rather than on the response.
        handler.postDelayed(new Runnable() {
            @Override
            public void run() {
                pull_to_refresh.onFooterRefreshComplete();
            }
        }, 2000);
    }

    @Override
    public void onHeaderRefresh(PullToRefreshView view) {
        // Resetting to 0 makes the success callback replace rows instead of appending.
        // getQuestion1 is not sent again, so the header views keep their earlier values.
        page = 0;
        getQuestion();
        Log.e("刷新完成", "刷新完成");
        // Uses the same fixed delay as the footer: the header indicator closes two seconds after
        // the pull.
        handler.postDelayed(new Runnable() {
            @Override
            public void run() {
                pull_to_refresh.onHeaderRefreshComplete();
            }
        }, 2000);

    }
}
