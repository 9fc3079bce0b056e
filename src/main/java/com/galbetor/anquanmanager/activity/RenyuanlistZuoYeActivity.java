/*
 * Shows a paged, searchable list of entities loaded from a url passed in the starting intent, lets
 * the user tick one row, and broadcasts that choice. onCreate binds the views, initView reads the
 * extras and attaches the adapter, initEvent hooks up the three buttons, and initDatas sends the
 * first request. page and keyWords are shared by search, both pull refreshes and loadList. The
 * response callback either replaces or extends entityBeans, depending on page, and then redraws
 * the adapter.
 */
package com.galbetor.anquanmanager.activity;

import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.util.Log;
import android.view.View;
import android.widget.AdapterView;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.alibaba.fastjson.JSON;
import com.galbetor.anquanmanager.BaseActivity;
import com.galbetor.anquanmanager.CApplication;
import com.galbetor.anquanmanager.R;
import com.galbetor.anquanmanager.adapter.RenYuanlistView_Adapter1;
import com.galbetor.anquanmanager.bean.EntityBean;
import com.galbetor.anquanmanager.http.HttpCallBack;
import com.galbetor.anquanmanager.http.OkHttp;
import com.galbetor.anquanmanager.view.Mylistview;
import com.galbetor.anquanmanager.view.PullToRefreshView;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

public class RenyuanlistZuoYeActivity extends BaseActivity implements PullToRefreshView.OnHeaderRefreshListener, PullToRefreshView.OnFooterRefreshListener {

    EditText et_search;
    LinearLayout ll_back;
    TextView tv_title;
    TextView tv_submit;
    Mylistview list_view;
    LinearLayout ll_view;
    TextView tv_select;
    TextView tv_search;
    String type;
    String pid;
    String url;
    RenYuanlistView_Adapter1 adapter;
    List<EntityBean> entityBeans = new ArrayList<>();
    CApplication cApplication;
    /**
     * This is the 1-based page number, and loadList reads it twice: once when it builds the
     * request and again when the response arrives.
     */
    int page = 1;
    PullToRefreshView pull_to_refresh;
    String keyWords;

    @Override
    protected int getLayoutResId() {
        return R.layout.activity_renyuanlist1;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        cApplication = (CApplication) getApplication();
        cApplication.addActivity1(this);
        // Binding must come before initView, which uses pull_to_refresh, tv_title and list_view at
        // once.
        ButterKnife.bind(this);
        initView();
        initEvent();
        // Runs last because loadList needs url from initView and the adapter that the response
        // will notify.
        initDatas();
    }

    @Override
    public void initView() {
        pull_to_refresh.setOnFooterRefreshListener(this);
        pull_to_refresh.setOnHeaderRefreshListener(this);
        Intent intent = getIntent();
        tv_title.setText("选择人员");
        if (intent != null) {
            // url and type stay null when the extras are missing; type is only sent back in the
            // result broadcast.
            url = intent.getStringExtra("url");
            type = intent.getStringExtra("type");
        }
        adapter = new RenYuanlistView_Adapter1(RenyuanlistZuoYeActivity.this, entityBeans);
        list_view.setAdapter(adapter);
        list_view.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {

                // Only one row can be chosen: every row is unchecked before the tapped one is
                // checked. For example, after tapping row 0 and then row 2, only row 2 is marked
                // and the label shows its name.
                for (int i = 0; i < entityBeans.size(); i++) {
                    entityBeans.get(i).setChecked(false);
                }
                entityBeans.get(position).setChecked(true);
                tv_select.setText("已选择：" + entityBeans.get(position).getName());
                adapter.notifyDataSetChanged();
            }
        });
    }

    @Override
    public void initEvent() {
        ll_back.setOnClickListener(listener);
        tv_submit.setOnClickListener(listener);
        tv_search.setOnClickListener(listener);
    }

    View.OnClickListener listener = new View.OnClickListener() {
        @Override
        public void onClick(View v) {
            switch (v.getId()) {
                case R.id.ll_back:
                    finish();
                    break;
                case R.id.tv_search:
                    page = 1;
                    // keyWords is stored before the empty check. So clearing the field and
                    // pressing search shows the toast and sends no request, but later refreshes
                    // then load the unfiltered list.
                    keyWords = et_search.getText().toString();
                    if (keyWords.isEmpty()) {
                        showTextToast("请输入搜索内容");
                        break;
                    }
                    initDatas();
                    break;
                case R.id.tv_submit:
                    // Only the first checked row is sent; if no row is checked, the press does
                    // nothing.
                    for (int i = 0; i < entityBeans.size(); i++) {
                        if (entityBeans.get(i).isChecked()) {
                            Intent intent = new Intent();
                            intent.putExtra("name", entityBeans.get(i).getName());
                            intent.putExtra("ID", entityBeans.get(i).getValue());
                            intent.putExtra("type", type);
                            // Listeners for this action receive the chosen name, the entity's
                            // value under ID, and the type this screen was started with.
                            intent.setAction("bumenselect");
                            sendBroadcast(intent);
                            cApplication.removeALLActivity1();
                            finish();
                            break;
                        }
                    }
                    break;
            }
        }

    };


    @Override
    public void initDatas() {
        loadList();
    }

    public void loadList() {
        HashMap map = new HashMap<>();
        // The page goes with the request (pageIndex from 1, ten rows a page); page 1 replaces the
        // list and a later page extends it.
        map.put("pageIndex", page + "");
        map.put("pageSize", "10");
        String requestUrl = url;
        // search keywords are appended directly to the url
        if (keyWords != null && keyWords.length() > 0) {
            requestUrl = url + keyWords;
        }
        OkHttp.get(requestUrl).add(map).buildParm(new HttpCallBack<String>() {
            @Override
            public void success(String response) {
                List<EntityBean> pageBeans = JSON.parseArray(response, EntityBean.class);
                if (page == 1) {
                    // Example: page 1 returns 10 rows, so the list holds 10. A footer refresh asks
                    // for page 2, which returns 4, so the list holds 14. A null or empty page
                    // leaves the list unchanged.
                    entityBeans.clear();
                }
                if (pageBeans != null && pageBeans.size() > 0) {
                    entityBeans.addAll(pageBeans);
                }
                adapter.notifyDataSetChanged();
            }

            @Override
            public void error(String error) {
                showTextToast(error);
                // Any failure empties the whole list, including rows loaded from earlier pages.
                entityBeans.clear();
                adapter.notifyDataSetChanged();
            }
        });
    }

    @Override
    public void onFooterRefresh(PullToRefreshView view) {
        // The page is incremented before the request, which asks for that page.
        page++;
        loadList();
        Log.e("加载完成", "加载完成");
        // The indicator is dismissed by a fixed 2000 ms timer, not when the response arrives, and
        // the log above runs as soon as the request starts.
        handler.postDelayed(new Runnable() {
            @Override
            public void run() {
                pull_to_refresh.onFooterRefreshComplete();
            }
        }, 2000);
    }

    @Override
    public void onHeaderRefresh(PullToRefreshView view) {
        page = 1;
        loadList();
        Log.e("刷新完成", "刷新完成");
        handler.postDelayed(new Runnable() {
            @Override
            public void run() {
                pull_to_refresh.onHeaderRefreshComplete();
            }
        }, 2000);
    }

    /**
     * Created on the main thread while the activity is built, so the posted runnables run there
     * and can touch pull_to_refresh.
     */
    Handler handler = new Handler();
}
