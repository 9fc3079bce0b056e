/*
 * Shows a paged list of online exams and opens the answer screen for an exam that is currently
 * running. onCreate binds the views, wires the list and the pull-to-refresh callbacks, then loads
 * page 0. getQuestion requests one page of 20 records for the current user and either replaces the
 * list (page 0) or appends to it (later pages). A pull down resets page to 0 and reloads, a pull
 * up moves page forward, and the shared page counter decides both which page is asked for and
 * whether the list is cleared.
 */
package com.galbetor.anquanmanager.activity;

import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.util.Log;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.google.gson.Gson;
import com.galbetor.anquanmanager.BaseActivity;
import com.galbetor.anquanmanager.CApplication;
import com.galbetor.anquanmanager.R;
import com.galbetor.anquanmanager.adapter.TestQYlistView_Adapter;
import com.galbetor.anquanmanager.bean.TestBean;
import com.galbetor.anquanmanager.http.HttpCallBack;
import com.galbetor.anquanmanager.http.OkHttp;
import com.galbetor.anquanmanager.util.Config;
import com.galbetor.anquanmanager.view.Mylistview;
import com.galbetor.anquanmanager.view.PullToRefreshView;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

/*
在线考试列表
 */
public class TestActivity extends BaseActivity implements PullToRefreshView.OnFooterRefreshListener, PullToRefreshView.OnHeaderRefreshListener {
    LinearLayout ll_back;
    TextView tv_title;
    PullToRefreshView pull_to_refresh;
    Mylistview my_listview;//视图列表
    View view_nodata;
    ImageView img_add;

    TestQYlistView_Adapter testQYlistViewAdapter;
    CApplication cApplication;
    Handler handler = new Handler();
    /**
     * Records for all loaded pages, kept in one list that is changed in place and then announced
     * to the adapter with notifyDataSetChanged.
     */
    List<TestBean.RecordsBean> recordsBeanList = new ArrayList<>();
    /**
     * Zero-based page number sent as pageNum; 0 means the first page, and only a response for page
     * 0 clears the list.
     */
    int page = 0;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        cApplication = (CApplication) getApplication();
        // Views must be bound before initView, and initView must run before initDatas, because the
        // request callback uses the adapter and view_nodata.
        ButterKnife.bind(this);
        initView();
        initEvent();
        initDatas();
    }

    @Override
    protected int getLayoutResId() {
        return R.layout.activity_list;
    }

    @Override
    public void initView() {
        img_add.setVisibility(View.GONE);
        tv_title.setText("在线考试");
        pull_to_refresh.setOnFooterRefreshListener(this);
        pull_to_refresh.setOnHeaderRefreshListener(this);
        testQYlistViewAdapter = new TestQYlistView_Adapter(this, recordsBeanList);
        my_listview.setAdapter(testQYlistViewAdapter);
        my_listview.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                // The record's status decides the action: "1" opens the answer screen with its
                // time limit and exam id, "2" only shows a not-started toast, and any other value
                // is treated as ended.
                if (recordsBeanList.get(position).getStatus().equals("1")) {
                    //考试中
                    startActivity(new Intent(TestActivity.this, DaTiActivity.class)
                    .putExtra("time", recordsBeanList.get(position).getLimitMin())
                    .putExtra("examId", recordsBeanList.get(position).getID())
                    );
                } else if (recordsBeanList.get(position).getStatus().equals("2")) {
                    //考试尚未开始
                    showTextToast("考试暂未开始");
                } else {
                    //考试已经结束
                    showTextToast("考试已结束");
                }
            }
        });
    }

    @Override
    public void initEvent() {
        ll_back.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
    }

    @Override
    public void initDatas() {
        getQuestion();
    }

    public void getQuestion() {
        HashMap<String, String> map = new HashMap<>();
        map.put("userId", cApplication.getCId());
        map.put("pageNum", "" + page);
        map.put("pageSize", "20");
        // The request goes to the configured base URL plus the exams path, with userId, pageNum
        // and a fixed pageSize of 20.
        OkHttp.get(cApplication.getConfigUrl() + Config.exams)
                .add(map)
                .buildParm(new HttpCallBack<String>() {
                    @Override
                    public void success(String response) {
                        TestBean testBean = new Gson().fromJson(response, TestBean.class);
                        if (null != testBean) {
                            if (null != testBean.getRecords()) {
                                // For example, a header refresh sets page to 0, so 20 old rows are
                                // cleared and the new 20 added; a following pull up with page 1
                                // appends, giving 40 rows.
                                if (page == 0) {
                                    recordsBeanList.clear();
                                }
                                recordsBeanList.addAll(testBean.getRecords());
                            }
                        }
                        // The empty view follows the list's size after the merge, so it shows when
                        // page 0 returns no records; a null body or null records leave the list as
                        // it was.
                        if (recordsBeanList.size() <= 0) {
                            view_nodata.setVisibility(View.VISIBLE);
                        } else {
                            view_nodata.setVisibility(View.GONE);
                        }
                        testQYlistViewAdapter.notifyDataSetChanged();

                    }

                    @Override
                    public void error(String message) {
                        // A failed later page is asked for again by the next pull up.
                        if (page > 0) {
                            page--;
                        }
                        // The server or network message is shown to the user as a toast.
                        showTextToast(message);
                    }
                });
    }

    @Override
    public void onFooterRefresh(PullToRefreshView view) {
        // The page is advanced before the request and rolled back on error (not on an empty page),
        // so the next pull up asks for the failed page again.
        page++;
        getQuestion();
        // This log runs right after the request is sent, not when its response arrives.
        Log.e("加载完成", "加载完成");
        // The footer spinner is closed after a fixed 2 seconds, whether or not the response has
        // arrived by then.
        handler.postDelayed(new Runnable() {

            @Override
            public void run() {
                pull_to_refresh.onFooterRefreshComplete();
            }
        }, 2000);

    }

    @Override
    public void onHeaderRefresh(PullToRefreshView view) {
        // Resetting to 0 makes the success callback clear the old rows before adding the first
        // page again.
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
}
