/*
 * Shows a checkable list of people fetched from the server, narrows it by keyword search, and
 * broadcasts the checked names and ids. onCreate registers the activity with the application,
 * binds the views, then runs initView, initEvent and initDatas in that order. initView must create
 * the adapter before loadList's callback calls notifyDataSetChanged on it. The list buMenBeans is
 * shared by the adapter, the item click handler, the submit handler and the network callback. It
 * is cleared and refilled in place so the adapter keeps pointing at the same list.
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

import butterknife.ButterKnife;

import com.alibaba.fastjson.JSON;
import com.galbetor.anquanmanager.BaseActivity;
import com.galbetor.anquanmanager.CApplication;
import com.galbetor.anquanmanager.R;
import com.galbetor.anquanmanager.adapter.RenYuanlistView2_Adapter;
import com.galbetor.anquanmanager.bean.BuMenBean;
import com.galbetor.anquanmanager.http.HttpCallBack;
import com.galbetor.anquanmanager.http.OkHttp;
import com.galbetor.anquanmanager.util.Config;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

/**
 * Lets the user pick people from a searchable list and broadcasts the selection.
 */
public class RenYuanlist2Activity extends BaseActivity {


    LinearLayout ll_back;
    TextView tv_title;
    TextView tv_submit;
    ListView list_view;
    TextView tv_select;
    TextView tv_search;
    EditText et_search;
    RenYuanlistView2_Adapter adapter;

    CApplication cApplication;

    List<BuMenBean> buMenBeans = new ArrayList();


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        cApplication = (CApplication) getApplication();
        // The activity is registered here so that removeALLActivity1 on submit can act on it
        // together with any other activities added the same way.
        cApplication.addActivity1(this);
        // Binding must precede initView and initEvent, because both use the bound view fields.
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
            // type is not used here except to be copied unchanged into the submit broadcast.
            type = intent.getStringExtra("type");
        }
        adapter = new RenYuanlistView2_Adapter(this, buMenBeans);
        list_view.setAdapter(adapter);

        list_view.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                // A click only flips this row's flag; the summary below is rebuilt from all rows.
                if (buMenBeans.get(position).isChecked()) {
                    buMenBeans.get(position).setChecked(false);
                } else {
                    buMenBeans.get(position).setChecked(true);
                }
                StringBuffer sb = new StringBuffer();
                // The summary follows list order, not click order. If rows A and B are checked, it
                // reads "A B " whichever was clicked first.
                for (int i = 0; i < buMenBeans.size(); i++) {
                    if (buMenBeans.get(i).isChecked()) {
                        sb.append(buMenBeans.get(i).getFullName() + " ");
                    }
                }
                tv_select.setText("已选择：" + sb.toString());
                // This redraws the rows so the changed check state shows.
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
                    // The text is stored in the field that loadList reads. An empty entry is
                    // stored too but sends no request, so the current rows stay.
                    keyWords = et_search.getText().toString();
                    if (keyWords.isEmpty()) {
                        showTextToast("请输入搜索内容");
                    } else {
                        initDatas();
                    }
                    break;
                case R.id.tv_submit:
                    StringBuffer sb = new StringBuffer();
                    StringBuffer sb2 = new StringBuffer();
                    Intent intent = new Intent();
                    // Names are joined with spaces and ids with commas, each with a trailing
                    // separator.
                    for (int i = 0; i < buMenBeans.size(); i++) {
                        if (buMenBeans.get(i).isChecked()) {
                            sb.append(buMenBeans.get(i).getFullName() + " ");
                            sb2.append(buMenBeans.get(i).getId() + ",");
                        }
                    }
                    // With nothing checked, submit does nothing and the screen stays open.
                    if (sb.length() > 0) {

                        intent.putExtra("name", sb.toString());
                        // The trailing comma is dropped: ids 3 and 7 give "3,7," and then "3,7".
                        // This cannot fail, because at least one checked row means sb2 is not
                        // empty.
                        intent.putExtra("ID", sb2.toString().substring(0, sb2.length() - 1));
                        intent.putExtra("type", type);
                        intent.setAction("bumenselect");
                        sendBroadcast(intent);
                        // Registered activities are removed before this one finishes.
                        cApplication.removeALLActivity1();
                        finish();
                    }
                    break;
            }
        }
    };

    String pid;
    String type;

    @Override
    public void initDatas() {
        loadList();
    }


    String keyWords;

    /**
     * The request always sends the user id and two filter flags set to "true". keyWords is added
     * only when it is not null and not empty, so the first load, from onCreate, asks for the
     * unfiltered list.
     */
    public void loadList() {
        HashMap hs = new HashMap();
        hs.put("userId", cApplication.getCId());
        hs.put("isAccessFilter", "true");
        hs.put("isAccessOrgFilter", "true");
        if (keyWords != null && keyWords.length() > 0) {
            hs.put("keyWords", keyWords);
        }

        OkHttp.get(cApplication.getConfigUrl() + Config.userInfolist)
                .add(hs)
                .buildParm(new HttpCallBack<String>() {
                    @Override
                    public void success(String result) {
                        // When parsing yields null, the current rows are kept.
                        List<BuMenBean> buMenBeans1 = JSON.parseArray(result, BuMenBean.class);
                        // The reply replaces the list, so a search with no matches shows no rows.
                        if (buMenBeans1 != null) {
                            buMenBeans.clear();
                            buMenBeans.addAll(buMenBeans1);
                            adapter.notifyDataSetChanged();
                        }
                    }

                    @Override
                    public void error(String error) {
                        // On failure the message is shown and the list is left as it was.
                        showTextToast(error);
                    }
                });
    }
}
