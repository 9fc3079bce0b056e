package com.galbetor.anquanmanager.activity;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.AdapterView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;

import com.alibaba.fastjson.JSON;
import com.galbetor.anquanmanager.BaseActivity;
import com.galbetor.anquanmanager.CApplication;
import com.galbetor.anquanmanager.R;
import com.galbetor.anquanmanager.adapter.BuMenlistView_Adapter;
import com.galbetor.anquanmanager.bean.BuMenBean;
import com.galbetor.anquanmanager.http.HttpCallBack;
import com.galbetor.anquanmanager.http.OkHttp;
import com.galbetor.anquanmanager.util.Config;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

/**
 * Department or factory-area picker. Type "quyu" lists the factory areas; any other type lists the
 * departments under the "pid" extra (the top level without it), and a row's department link opens
 * a new copy of this screen for that row's children. The checked row is sent back as a
 * "bumenselect" broadcast with the caller's type, then every level of the picker closes.
 */
public class BuMenlistActivity extends BaseActivity {

    LinearLayout ll_back;
    TextView tv_title;
    TextView tv_submit;
    ListView list_view;
    TextView tv_select;
    BuMenlistView_Adapter adapter;
    CApplication cApplication;
    List<BuMenBean> buMenBeans = new ArrayList<>();
    String pid;
    String type;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        cApplication = (CApplication) getApplication();
        // Registered so that a submit on any level closes the whole chain with removeALLActivity1.
        cApplication.addActivity1(this);
        initView();
        initEvent();
        initDatas();
    }

    @Override
    protected int getLayoutResId() {
        return R.layout.activity_bumenlist;
    }

    @Override
    public void initView() {
        ll_back = (LinearLayout) findViewById(R.id.ll_back);
        tv_title = (TextView) findViewById(R.id.tv_title);
        tv_submit = (TextView) findViewById(R.id.tv_submit);
        list_view = (ListView) findViewById(R.id.list_view);
        tv_select = (TextView) findViewById(R.id.tv_select);

        Intent intent = getIntent();
        if (intent != null) {
            // type is passed to every deeper level and echoed in the result broadcast, so all
            // levels of one pick share it.
            type = intent.getStringExtra("type");
            pid = intent.getStringExtra("pid");
        }
        // Any type other than "quyu", including a missing one, is treated as a department pick.
        if ("quyu".equals(type)) {
            tv_title.setText("选择区域");
        } else {
            tv_title.setText("选择部门");
        }

        // The adapter holds this same list object, so rows are refilled in place with clear and
        // addAll rather than by assigning a new list.
        adapter = new BuMenlistView_Adapter(this, buMenBeans);
        adapter.setClickListener(new BuMenlistView_Adapter.setClick() {
            @Override
            public void onClick(int position) {
                // Only rows that are not the last level show the link, so this opens their
                // children.
                startActivity(new Intent(BuMenlistActivity.this, BuMenlistActivity.class)
                        .putExtra("pid", buMenBeans.get(position).getId())
                        .putExtra("type", type));
            }
        });
        list_view.setAdapter(adapter);
        list_view.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                // Single selection: the tapped row replaces any earlier choice.
                for (int i = 0; i < buMenBeans.size(); i++) {
                    buMenBeans.get(i).setChecked(false);
                }
                // position indexes buMenBeans directly because the list view is backed by that
                // same list.
                buMenBeans.get(position).setChecked(true);
                tv_select.setText("已选择：" + buMenBeans.get(position).getName());
                adapter.notifyDataSetChanged();
            }
        });
    }

    @Override
    public void initEvent() {
        ll_back.setOnClickListener(listener);
        tv_submit.setOnClickListener(listener);
    }

    @Override
    public void initDatas() {
        getList();
    }

    View.OnClickListener listener = new View.OnClickListener() {
        @Override
        public void onClick(View v) {
            int id = v.getId();
            if (id == R.id.ll_back) {
                finish();
            } else if (id == R.id.tv_submit) {
                // Only the first checked row is sent; with none checked, submit does nothing.
                for (int i = 0; i < buMenBeans.size(); i++) {
                    if (buMenBeans.get(i).isChecked()) {
                        Intent mIntent = new Intent();
                        mIntent.putExtra("name", buMenBeans.get(i).getName());
                        mIntent.putExtra("ID", buMenBeans.get(i).getId());
                        mIntent.putExtra("type", type);
                        mIntent.setAction("bumenselect");
                        // The broadcast carries name, ID and type; it is sent before the chain is
                        // closed.
                        sendBroadcast(mIntent);
                        // Closes every picker level registered through addActivity1; finish then
                        // closes this one as well.
                        cApplication.removeALLActivity1();
                        finish();
                        return;
                    }
                }
            }
        }
    };

    /**
     * 获取部门或区域列表
     */
    public void getList() {
        HashMap<String, String> map = new HashMap<>();
        // The current user id goes with every request, whichever list is asked for.
        map.put("userId", cApplication.getCId());
        String url;
        if ("quyu".equals(type)) {
            url = cApplication.getConfigUrl() + Config.FactoryArealist;
        } else {
            url = cApplication.getConfigUrl() + Config.Organizationlist;
            // Without a parent id the server answers with the top-level departments.
            if (pid != null) {
                map.put("parentId", pid);
            }
        }
        OkHttp.get(url).add(map).buildParm(new HttpCallBack<String>() {
            @Override
            public void success(String data) {
                // An empty or unparsable reply leaves the rows already shown, and any check mark,
                // as they were.
                List<BuMenBean> list = JSON.parseArray(data, BuMenBean.class);
                if (list != null && list.size() > 0) {
                    buMenBeans.clear();
                    buMenBeans.addAll(list);
                    adapter.notifyDataSetChanged();
                }
            }

            @Override
            public void error(String msg) {
                showTextToast(msg);
            }
        });
    }
}
