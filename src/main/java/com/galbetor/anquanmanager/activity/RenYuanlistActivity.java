/*
 * Shows a searchable list of people fetched from the server, lets the user pick one, and announces
 * the pick with a broadcast. onCreate binds the widgets, reads the intent extras, wires the
 * adapter and click handlers, then loads the list. A search stores the typed keywords and reloads.
 * The reply is copied into buMenBeans, which the adapter shares, so notifyDataSetChanged redraws
 * from that list. Submit sends the first checked entry's name and id, with the caller's type,
 * under the action "bumenselect", then finishes.
 */
package com.galbetor.anquanmanager.activity;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.AdapterView;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.alibaba.fastjson.JSON;
import com.galbetor.anquanmanager.BaseActivity;
import com.galbetor.anquanmanager.CApplication;
import com.galbetor.anquanmanager.R;
import com.galbetor.anquanmanager.adapter.RenYuanlistView_Adapter;
import com.galbetor.anquanmanager.bean.BuMenBean;
import com.galbetor.anquanmanager.http.HttpCallBack;
import com.galbetor.anquanmanager.http.OkHttp;
import com.galbetor.anquanmanager.util.Config;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

public class RenYuanlistActivity extends BaseActivity {

    CApplication cApplication;

    /**
     * Holds the last search text. When it is null or empty, loadList sends no keyWords parameter.
     */
    String keyWords;
    @BindView(R.id.et_search)
    EditText et_search;
    @BindView(R.id.tv_search)
    TextView tv_search;
    @BindView(R.id.ll_back)
    LinearLayout ll_back;
    @BindView(R.id.tv_title)
    TextView tv_title;

    @BindView(R.id.tv_submit)
    TextView tv_submit;
    @BindView(R.id.list_view)
    ListView list_view;

    @BindView(R.id.tv_select)
    TextView tv_select;

    RenYuanlistView_Adapter adapter;

    /**
     * The adapter holds this same list object, so it must be changed in place (clear and addAll),
     * not reassigned, or the rows would stop updating.
     */
    List<BuMenBean> buMenBeans = new ArrayList<>();

    String pid;
    /**
     * Copied from the "type" extra and echoed back unchanged in the submit broadcast.
     */
    String type;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        cApplication = (CApplication) this.getApplication();
        cApplication.addActivity1(this);
        // Binding must run before initView, because initView uses tv_title and list_view.
        ButterKnife.bind(this);
        initView();
        initEvent();
        initDatas();
    }

    @Override
    protected int getLayoutResId() {
        return R.layout.activity_renyuanlist;
    }

    @Override
    public void initView() {

        Intent intent = getIntent();
        tv_title.setText("选择人员");

        if (intent != null) {
            pid = intent.getStringExtra("deptId");
            type = intent.getStringExtra("type");

        }

        adapter = new RenYuanlistView_Adapter(this, buMenBeans);

        list_view.setAdapter(adapter);

        list_view.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {

                // Single choice: every entry is unchecked before the tapped one is checked. For
                // example, tapping row 2 after row 0 leaves only row 2 checked, and the summary
                // shows row 2's full name.
                for (int i = 0; i < buMenBeans.size(); i++) {
                    buMenBeans.get(i).setChecked(false);
                }
                buMenBeans.get(position).setChecked(true);

                tv_select.setText("已选择：" + buMenBeans.get(position).getFullName());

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

    @Override
    public void initDatas() {

        loadList();

    }

    /**
     * 获取人员信息
     */
    public void loadList() {

        HashMap<String, Object> map = new HashMap();

        // userId and both filter flags go on every request, while keyWords is added only when it
        // is non-empty.
        map.put("userId", cApplication.getCId());
        map.put("isAccessFilter", "true");
        map.put("isAccessOrgFilter", "true");

        if (keyWords != null && keyWords.length() > 0) {
            map.put("keyWords", keyWords);
        }


        // The URL is the configured base plus Config.userInfolist, and the reply body is parsed as
        // a JSON array of BuMenBean.
        OkHttp.get(cApplication.getConfigUrl() + Config.userInfolist).add(map).buildParm(new HttpCallBack<String>() {
            @Override
            public void success(String data) {

                List<BuMenBean> bean = JSON.parseArray(data, BuMenBean.class);

                // The reply replaces the list, so a search with no matches shows no rows.
                if (bean != null) {

                    buMenBeans.clear();

                    buMenBeans.addAll(bean);

                    adapter.notifyDataSetChanged();

                }

            }

            @Override
            public void error(String msg) {
                // On failure the current rows stay as they were and only a toast is shown.
                showTextToast(msg);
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

                case R.id.tv_search:

                    // keyWords is overwritten before the emptiness check, so an empty field leaves
                    // it empty and skips the reload.
                    keyWords = et_search.getText().toString();

                    if (keyWords.isEmpty()) {
                        showTextToast("请输入搜索内容");
                        return;
                    }

                    initDatas();

                    break;

                case R.id.tv_submit:

                    // Only the first checked entry is sent, and the return skips the trailing
                    // break. If nothing is checked, the loop ends and the screen stays open.
                    for (int i = 0; i < buMenBeans.size(); i++) {

                        if (buMenBeans.get(i).isChecked()) {

                            Intent intent = new Intent();

                            intent.putExtra("name", buMenBeans.get(i).getFullName());
                            intent.putExtra("ID", buMenBeans.get(i).getId());
                            intent.putExtra("type", type);
                            intent.setAction("bumenselect");
                            sendBroadcast(intent);

                            // Called on the same application object that onCreate registered this
                            // activity with through addActivity1.
                            cApplication.removeALLActivity1();
                            finish();

                            return;
                        }

                    }

                    break;
            }

        }

    };

}
