/*
 * Lists entities fetched from a URL supplied by the caller, lets the user pick several, and
 * broadcasts the picks. onCreate binds the widgets, reads the "url" and "type" extras, wires the
 * adapter and handlers, then loads the list. A search appends the typed keywords to that URL and
 * reloads. The reply is copied into entityBeans in place, which the adapter reads. Each tap
 * toggles one entry and rebuilds the summary line. Submit joins all checked names and values and
 * sends them under the action "bumenselect".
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
import com.galbetor.anquanmanager.adapter.RenYuanlistView21_Adapter;
import com.galbetor.anquanmanager.bean.EntityBean;
import com.galbetor.anquanmanager.http.HttpCallBack;
import com.galbetor.anquanmanager.http.OkHttp;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

public class RenYuanlistZuoye2Activity extends BaseActivity {

    CApplication cApplication;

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

    RenYuanlistView21_Adapter adapter;

    /**
     * The adapter shares this list object, so it must be cleared and refilled, never replaced.
     */
    List<EntityBean> entityBeans = new ArrayList<>();

    /**
     * Keywords are appended to this value with no separator, so the URL the caller passes must end
     * exactly where the search term belongs.
     */
    String url;
    String type;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        cApplication = (CApplication) this.getApplication();
        cApplication.addActivity1(this);
        ButterKnife.bind(this);
        initView();
        initEvent();
        initDatas();
    }

    @Override
    protected int getLayoutResId() {
        // Same layout as RenYuanlistActivity, so both screens bind the same seven ids.
        return R.layout.activity_renyuanlist;
    }

    @Override
    public void initView() {

        Intent intent = getIntent();
        tv_title.setText("选择人员");

        if (intent != null) {
            url = intent.getStringExtra("url");
            type = intent.getStringExtra("type");
        }

        adapter = new RenYuanlistView21_Adapter(this, entityBeans);

        list_view.setAdapter(adapter);

        list_view.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {



                // Multi choice: a tap flips only the tapped entry and leaves the others unchanged.
                if(entityBeans.get(position).isChecked()){
                    entityBeans.get(position).setChecked(false);
                }else{
                    entityBeans.get(position).setChecked(true);
                }


                // The summary is rebuilt from all entries on every tap, in list order. For
                // example, checking A then C shows "A C " with a trailing space.
                StringBuffer sb1 = new StringBuffer();

                for (int i = 0; i < entityBeans.size(); i++) {
                    if (entityBeans.get(i).isChecked()) {
                        sb1.append(entityBeans.get(i).getName() + " ");
                    }

                }

                tv_select.setText("已选择：" + sb1.toString());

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

        // map stays empty; all query data, including the keywords, travels in the URL itself.
        HashMap<String, Object> map = new HashMap();

        String requestUrl = url;

        // For example, url U with keyWords abc requests Uabc. With no keywords, the bare url is
        // fetched.
        if (keyWords != null && keyWords.length() > 0) {
            requestUrl = url+keyWords;
        }

        OkHttp.get(requestUrl).add(map).buildParm(new HttpCallBack<String>() {
            @Override
            public void success(String data) {

                // The reply body is parsed as a JSON array of EntityBean.
                List<EntityBean> bean = JSON.parseArray(data, EntityBean.class);

                // The reply replaces the list, so a search with no matches shows no rows.
                if (bean != null) {

                    entityBeans.clear();

                    entityBeans.addAll(bean);

                    adapter.notifyDataSetChanged();

                }

            }

            @Override
            public void error(String msg) {
                // A failed request leaves the current rows in place and shows only a toast.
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

                    // An empty field leaves keyWords empty and skips the reload.
                    keyWords = et_search.getText().toString();

                    if (keyWords.isEmpty()) {
                        showTextToast("请输入搜索内容");
                        return;
                    }

                    initDatas();

                    break;

                case R.id.tv_submit:


                    // sb collects display names, each followed by a space, and sb1 collects
                    // values, each followed by a comma.
                    StringBuffer sb = new StringBuffer();
                    StringBuffer sb1 = new StringBuffer();

                    Intent intent = new Intent();

                    for (int i = 0; i < entityBeans.size(); i++) {

                        if (entityBeans.get(i).isChecked()) {

                            sb.append(entityBeans.get(i).getName()+" ");
                            sb1.append(entityBeans.get(i).getValue()+",");

                        }

                    }

                    // Nothing is sent and the screen stays open when no entry is checked. sb and
                    // sb1 grow together, so sb1 is non-empty here, and substring drops its
                    // trailing comma: values 7 and 9 build "7,9," and send "7,9".
                    if(sb.length()>0) {
                        intent.putExtra("name", sb.toString());
                        intent.putExtra("ID", sb1.toString().substring(0, sb1.length() - 1));
                        intent.putExtra("type", type);
                        intent.setAction("bumenselect");
                        sendBroadcast(intent);

                        // Runs on the same application object that onCreate registered this
                        // activity with, and only after the broadcast has been sent.
                        cApplication.removeALLActivity1();
                        finish();
                    }

                    break;
            }

        }

    };

}
