/*
 * Lets the user pick one entry from a paged, searchable drop-down list fetched from the configured
 * server, and broadcasts that pick. The type1 extra chooses between two titles and two entity
 * names. onCreate binds the views, initView reads deptId, type and type1, initEvent hooks up back,
 * search and submit, and initDatas sends the first request. page and keyWords are shared by the
 * click handler, the pull listeners and loadList. Its callback clears entityBeans on page 1 and
 * appends on later pages.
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
import com.galbetor.anquanmanager.util.Config;
import com.galbetor.anquanmanager.view.Mylistview;
import com.galbetor.anquanmanager.view.PullToRefreshView;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

public class SuoshuGOngyilistActivity extends BaseActivity implements PullToRefreshView.OnHeaderRefreshListener, PullToRefreshView.OnFooterRefreshListener {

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
    RenYuanlistView_Adapter1 adapter;
    List<EntityBean> entityBeans = new ArrayList<>();
    CApplication cApplication;
    /**
     * The 1-based page, read both when the request is built and when its response is handled.
     */
    int page = 1;
    PullToRefreshView pull_to_refresh;
    String keyWords;
    String type1;

    @Override
    protected int getLayoutResId() {
        return R.layout.activity_renyuanlist1;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // cApplication must be set before initDatas, because loadList reads the user id and the
        // base url from it.
        cApplication = (CApplication) getApplication();
        cApplication.addActivity1(this);
        ButterKnife.bind(this);
        initView();
        initEvent();
        initDatas();
    }

    @Override
    public void initView() {
        pull_to_refresh.setOnFooterRefreshListener(this);
        pull_to_refresh.setOnHeaderRefreshListener(this);
        Intent intent = getIntent();
        tv_title.setText("选择所属工艺");
        if (intent != null) {
            pid = intent.getStringExtra("deptId");
            type = intent.getStringExtra("type");
            // type1 picks both the title set here and the entityName that loadList sends; type is
            // only returned in the result broadcast.
            type1 = intent.getStringExtra("type1");
            if (type1.equals("1")) {
                tv_title.setText("选择所属气体");
            }
        }
        adapter = new RenYuanlistView_Adapter1(SuoshuGOngyilistActivity.this, entityBeans);
        list_view.setAdapter(adapter);
        list_view.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {

                // Unchecks every row before checking the tapped one. So tapping row 1 and then row
                // 3 leaves only row 3 checked and named in tv_select.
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
                    // Saved before the empty check. An empty search sends no request, but the
                    // following refreshes run without a keyword.
                    keyWords = et_search.getText().toString();
                    if (keyWords.isEmpty()) {
                        showTextToast("请输入搜索内容");
                        break;
                    }
                    initDatas();
                    break;
                case R.id.tv_submit:
                    // The first checked row is broadcast with name, value as ID, and type. If no
                    // row is checked, nothing is sent and the screen stays open.
                    for (int i = 0; i < entityBeans.size(); i++) {
                        if (entityBeans.get(i).isChecked()) {
                            Intent intent = new Intent();
                            intent.putExtra("name", entityBeans.get(i).getName());
                            intent.putExtra("ID", entityBeans.get(i).getValue());
                            intent.putExtra("type", type);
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
        // The keyword goes as its own parameter and only when it is non-empty, so an empty search
        // field gives the unfiltered list.
        map.put("userId", cApplication.getCId());
        if (keyWords != null && keyWords.length() > 0) {
            map.put("keyWords", keyWords);
        }
        map.put("pageIndex", page + "");
        map.put("pageSize", "10");
        // type1 "1" selects DCSToxic and any other value selects DCSTech; both are sent to the
        // same GetEntityDropDownList endpoint.
        if (type1.equals("1")) {
            map.put("entityName", "DCSToxic");
        } else {
            map.put("entityName", "DCSTech");
        }
        OkHttp.get(cApplication.getConfigUrl() + Config.GetEntityDropDownList).add(map).buildParm(new HttpCallBack<String>() {
            @Override
            public void success(String response) {
                List<EntityBean> pageBeans = JSON.parseArray(response, EntityBean.class);
                // Example: page 1 with 10 rows gives 10. A footer refresh then asks for page 2,
                // and 3 rows bring the list to 13. An empty or null page adds nothing.
                if (page == 1) {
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
                // A failed request clears everything shown, whichever page was asked for.
                entityBeans.clear();
                adapter.notifyDataSetChanged();
            }
        });
    }

    @Override
    public void onFooterRefresh(PullToRefreshView view) {
        page++;
        loadList();
        Log.e("加载完成", "加载完成");
        // The footer indicator closes after a fixed 2000 ms, whether the response has arrived or
        // not.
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
     * Bound to the main thread's looper when the activity is built, so the delayed runnables can
     * update pull_to_refresh.
     */
    Handler handler = new Handler();
}
