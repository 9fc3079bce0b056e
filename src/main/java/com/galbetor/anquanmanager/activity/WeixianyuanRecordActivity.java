/*
 * Shows a pageable list of records for one item whose id comes from the launching intent, and
 * opens a detail screen for a tapped row. onCreate binds the views, then initView reads the extras
 * and attaches the adapter over the shared list, initEvent wires the back button and initDatas
 * fetches page 0. getQuestion sends the current page with a page size of 20 and merges the reply
 * into list. A header pull resets page to 0 and a footer pull raises it, and both then call
 * getQuestion, so the pull handlers and the request callbacks share page and list.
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

import butterknife.BindView;
import butterknife.ButterKnife;

import com.alibaba.fastjson.JSON;
import com.galbetor.anquanmanager.BaseActivity;
import com.galbetor.anquanmanager.CApplication;
import com.galbetor.anquanmanager.R;
import com.galbetor.anquanmanager.adapter.WeixianyuanRecordlistView_Adapter;
import com.galbetor.anquanmanager.bean.WeixianYuanBean;
import com.galbetor.anquanmanager.http.HttpCallBack;
import com.galbetor.anquanmanager.http.OkHttp;
import com.galbetor.anquanmanager.util.Config;
import com.galbetor.anquanmanager.view.Mylistview;
import com.galbetor.anquanmanager.view.PullToRefreshView;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

public class WeixianyuanRecordActivity extends BaseActivity implements PullToRefreshView.OnFooterRefreshListener, PullToRefreshView.OnHeaderRefreshListener {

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
    @BindView(R.id.img_add)
    ImageView img_add;


    /**
     * Used only to post the delayed end of the refresh animations.
     */
    Handler handler = new Handler();
    WeixianyuanRecordlistView_Adapter adapter;
    /**
     * Backs the adapter; it is filled in place so the adapter built in initView keeps showing it.
     */
    List<WeixianYuanBean> list = new ArrayList<>();
    /**
     * Zero-based page sent as pageNum; page 0 replaces the list and higher pages append to it.
     */
    int page = 0;
    String DCSTechID;
    CApplication cApplication;
    String type;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // cApplication is set before initDatas, because getQuestion reads the user id and base URL
        // from it.
        cApplication = (CApplication) getApplication();
        // Binding must come before initView, which uses the bound views.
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
        tv_title.setText("报警记录");
        img_add.setVisibility(View.GONE);
        Intent intent = getIntent();
        if (intent != null) {
            DCSTechID = intent.getStringExtra("DCSTechID");
            type = intent.getStringExtra("type");
        }
        pull_to_refresh.setOnFooterRefreshListener(this);
        pull_to_refresh.setOnHeaderRefreshListener(this);
        adapter = new WeixianyuanRecordlistView_Adapter(WeixianyuanRecordActivity.this, list);
        my_listview.setAdapter(adapter);
        my_listview.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                // The row position indexes list directly, and the intent's type is passed on
                // unchanged.
                startActivity(new Intent(WeixianyuanRecordActivity.this, WeixianRecordDetailActivity.class).putExtra("id", list.get(position).getID()).putExtra("type",type));
            }
        });
    }
    @Override
    public void initDatas() {
        getQuestion();
    }
    @Override
    public void initEvent() {
        ll_back.setOnClickListener(listener);
    }

    /**
     * 返回键响应
     */
    View.OnClickListener listener = new View.OnClickListener() {
        @Override
        public void onClick(View v) {
            int i = v.getId();
            if (i == R.id.ll_back) {
                finish();
            }
        }
    };
    public void getQuestion() {
        HashMap map = new HashMap<>();
        map.put("userId", cApplication.getCId());
        map.put("pageNum", page+"");
        map.put("pageSize", "20");
        String url = cApplication.getConfigUrl() + Config.DCSTechRecordlist;
        // type "1" selects the toxic record endpoint and sends the id as DCSToxicID; any other
        // value, including null, uses DCSTechRecordlist with DCSTechID. The null check comes first
        // so a missing extra does not throw.
        if (type!=null&&type.equals("1")){
            url = cApplication.getConfigUrl() + Config.DCSToxicRecordlist;
            map.put("DCSToxicID", DCSTechID);
        }else{
            url = cApplication.getConfigUrl() + Config.DCSTechRecordlist;
            map.put("DCSTechID", DCSTechID);
        }

        OkHttp.get(url).add(map).buildParm(new HttpCallBack<String>() {

            @Override
            public void success(String data) {
                // The reply body is parsed with fastjson as a JSON array of beans; a null or empty
                // result leaves list unchanged.
                List<WeixianYuanBean> temp = JSON.parseArray(data,WeixianYuanBean.class);
                if (temp != null && temp.size() > 0) {
                    // On page 0 the old rows are cleared only when new rows arrived, so a refresh
                    // that returns nothing keeps the previous list on screen.
                    if (page == 0) {
                        list.clear();
                    }
                    list.addAll(temp);
                } else if (page > 0) {
                    // An empty later page is asked for again on the next footer pull.
                    page--;
                }
                // The empty view follows the whole list, not the last page: page 2 returning
                // nothing after 40 loaded rows keeps it hidden.
                if (list.size() <= 0) {
                    view_nodata.setVisibility(View.VISIBLE);
                } else {
                    view_nodata.setVisibility(View.GONE);
                }

                adapter.notifyDataSetChanged();
            }

            @Override
            public void error(String msg) {
                // On failure the list and the empty view are left as they were.
                showTextToast(msg);
                // A failed later page is asked for again on the next footer pull.
                if (page > 0) {
                    page--;
                }
            }
        });
    }

    @Override
    public void onFooterRefresh(PullToRefreshView view) {
        // page is raised before the request; an empty or failed page steps it back for the next
        // footer pull.
        page++;
        getQuestion();

        // This log runs right after the request is sent, not when the reply arrives.
        Log.e("加载完成", "加载完成");
        // delay 2 秒之后
        handler.postDelayed(new Runnable() {

            @Override
            public void run() {
                // The footer spinner closes after a fixed 2000 ms, whether or not the response has
                // come back.
                pull_to_refresh.onFooterRefreshComplete();
            }
        }, 2000);

    }

    @Override
    public void onHeaderRefresh(PullToRefreshView view) {
        // Resetting to 0 makes the success path clear list before adding the new first page.
        page = 0;
        getQuestion();
        Log.e("刷新完成", "刷新完成");
        // delay 2 秒之后
        handler.postDelayed(new Runnable() {

            @Override
            public void run() {
                pull_to_refresh.onHeaderRefreshComplete();
            }
        }, 2000);
    }
}
