/*
 * Shows a pull-to-refresh list of YanPanBean records fetched from the server twenty at a time.
 * onCreate binds the views, then initView wires the adapter and refresh listeners, initEvent the
 * click handlers, and initDatas requests page 0. Pull-down resets page to 0 so the response
 * replaces the list, and pull-up raises page so the response is appended. The list and page fields
 * are shared between the refresh handlers, the request callback and the adapter, which reads list
 * directly.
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

import com.alibaba.fastjson.JSON;
import com.galbetor.anquanmanager.BaseActivity;
import com.galbetor.anquanmanager.CApplication;
import com.galbetor.anquanmanager.R;
import com.galbetor.anquanmanager.adapter.FengXianYPlistView_Adapter;
import com.galbetor.anquanmanager.bean.YanPanBean;
import com.galbetor.anquanmanager.http.HttpCallBack;
import com.galbetor.anquanmanager.http.OkHttp;
import com.galbetor.anquanmanager.util.Config;
import com.galbetor.anquanmanager.view.Mylistview;
import com.galbetor.anquanmanager.view.PullToRefreshView;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class FengXianYPActivity extends BaseActivity implements PullToRefreshView.OnFooterRefreshListener, PullToRefreshView.OnHeaderRefreshListener {
    LinearLayout ll_back;
    TextView tv_title;
    ImageView img_add;
    PullToRefreshView pull_to_refresh;
    Mylistview my_listview;
    View view_nodata;
    CApplication cApplication;
    /**
     * The same list object is handed to the adapter, so it is changed in place and the adapter
     * notified rather than being replaced.
     */
    List<YanPanBean> list = new ArrayList<>();
    FengXianYPlistView_Adapter fengXianYPlistView_adapter;
    /**
     * 当前页码，从0开始
     */
    int page = 0;

    @Override
    public void initView() {
        tv_title.setText("风险研判");
        pull_to_refresh.setOnFooterRefreshListener(this);
        pull_to_refresh.setOnHeaderRefreshListener(this);
        fengXianYPlistView_adapter = new FengXianYPlistView_Adapter(this, list);
        my_listview.setAdapter(fengXianYPlistView_adapter);
        my_listview.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                // position indexes list directly because the adapter was built on that same list;
                // the detail screen gets type "1" and the record's ID.
                startActivity(new Intent(FengXianYPActivity.this, FengXYPDetailActivity.class).putExtra("type", "1").putExtra("id", list.get(position).getID()));
            }
        });
    }

    @Override
    public void initEvent() {
        ll_back.setOnClickListener(listener);
        img_add.setOnClickListener(listener);
    }

    @Override
    public void initDatas() {
        getQuestion();
    }

    /**
     * Sends userId, pageNum and a fixed pageSize of 20; after two pull-ups from a fresh start page
     * is 2, so pageNum is sent as "2".
     */
    public void getQuestion() {
        Map<String, String> params = new HashMap<>();
        params.put("userId", cApplication.getCId());
        params.put("pageNum", page + "");
        params.put("pageSize", "20");
        OkHttp.get(cApplication.getConfigUrl() + Config.RJudementlist).add(params).buildParm(new HttpCallBack<String>() {
            @Override
            public void success(String result) {
                List<YanPanBean> listtemp = JSON.parseArray(result, YanPanBean.class);
                if (listtemp != null && listtemp.size() > 0) {
                    // Only page 0 clears the list, so a pull-down returning 20 records shows 20,
                    // and a following pull-up returning 5 makes it 25.
                    if (page == 0)
                        list.clear();
                    list.addAll(listtemp);
                } else if (page > 0) {
                    // An empty later page is asked for again on the next pull-up.
                    page--;
                }
                // Checked after every successful response, so the no-data view shows when page 0
                // comes back empty and hides again once records arrive.
                if (list.size() <= 0) {
                    view_nodata.setVisibility(View.VISIBLE);
                } else {
                    view_nodata.setVisibility(View.GONE);
                }
                fengXianYPlistView_adapter.notifyDataSetChanged();
            }

            @Override
            public void error(String errorMsg) {
                // The list is left as it was, so records already shown stay visible after a failed
                // request.
                showTextToast(errorMsg);
                // A failed later page is asked for again on the next pull-up.
                if (page > 0) {
                    page--;
                }
            }
        });
    }

    View.OnClickListener listener = new View.OnClickListener() {
        @Override
        public void onClick(View v) {
            switch (v.getId()) {
                case R.id.ll_back:
                    finish();
                    break;
                case R.id.img_add:
                    startActivity(new Intent(FengXianYPActivity.this, FengXYPAddActivity.class).putExtra("type", "2"));
                    break;
            }
        }
    };


    /**
     * Created with the activity, so the delayed completion calls below run on the thread that
     * built it.
     */
    Handler handler = new Handler();

    /**
     * 上拉加载
     *
     * @param view
     */
    @Override
    public void onFooterRefresh(PullToRefreshView view) {
        // page is raised before the request; a failed or empty load steps it back, so the next
        // pull-up asks for the same page again.
        page++;
        getQuestion();
        Log.e("加载完成", "加载完成");
        // The footer indicator is stopped after a fixed 2000 ms, whether or not the request has
        // answered by then.
        handler.postDelayed(new Runnable() {
            @Override
            public void run() {
                pull_to_refresh.onFooterRefreshComplete();
            }
        }, 2000);
    }

    /**
     * 下拉刷新
     *
     * @param view
     */


    @Override
    public void onHeaderRefresh(PullToRefreshView view) {
        // Resetting to 0 makes the success callback clear the list before adding the first page
        // again.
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


    @Override
    protected int getLayoutResId() {
        return R.layout.activity_list;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // cApplication must be set before initDatas, because getQuestion reads the user id and
        // base URL from it.
        cApplication = (CApplication) getApplication();
        // Views are bound before initView and initEvent, which call methods on them.
        ButterKnife.bind(this);
        initView();
        initEvent();
        initDatas();
    }
}
