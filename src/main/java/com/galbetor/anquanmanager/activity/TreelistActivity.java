/*
 * Lets the user pick a department by walking a tree of levels, one activity per level. Each level
 * loads its list from the base URL with the parent's deptId appended. Tapping an item's drill-in
 * control opens a new level for that item, and tapping the row marks it as the only selected one.
 * Submit broadcasts the selected department with the action "bumenselect" and closes every level
 * registered with the application.
 */
package com.galbetor.anquanmanager.activity;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.AdapterView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.alibaba.fastjson.JSON;
import com.galbetor.anquanmanager.BaseActivity;
import com.galbetor.anquanmanager.CApplication;
import com.galbetor.anquanmanager.R;
import com.galbetor.anquanmanager.adapter.TreelistView_Adapter;
import com.galbetor.anquanmanager.bean.BuMenBean;
import com.galbetor.anquanmanager.http.HttpCallBack;
import com.galbetor.anquanmanager.http.OkHttp1;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

/*
部门选择
 */
public class TreelistActivity extends BaseActivity{
    LinearLayout ll_back;
    TextView tv_title;
    TextView tv_submit;
    ListView list_view;
    TextView tv_select;
    TreelistView_Adapter adapter;
    CApplication cApplication;
    List<BuMenBean> buMenBeans = new ArrayList<>();
    /**
     * Base URL passed in by the caller; deeper levels receive it unchanged.
     */
    String url;
    /**
     * URL actually requested for this level: url plus deptId when deptId is given.
     */
    String newurl;
    String pid;
    /**
     * Caller's tag, passed to every deeper level and sent back in the broadcast so the receiver
     * can tell which selection this was.
     */
    String type;
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        cApplication = (CApplication) getApplication();
        // Registers this level so that removeALLActivity1 on submit can close the whole chain of
        // levels, not just the top one.
        cApplication.addActivity1(this);
        ButterKnife.bind(this);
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
        Intent intent = getIntent();
        if (intent != null){
            url = intent.getStringExtra("url");
            pid = intent.getStringExtra("deptId");
            // The top level usually has no deptId and requests url as is; for example, url
            // ".../dept/" with deptId "12" requests ".../dept/12".
            if (pid != null){
                newurl = url + pid;
            }else {
                newurl = url;
            }
            type = intent.getStringExtra("type");
            tv_title.setText("请选择");
        }
        adapter = new TreelistView_Adapter(this,buMenBeans);
        adapter.setClickListener(new TreelistView_Adapter.setClick() {
            @Override
            public void onClick(int position) {
                // The child gets the base url, not newurl, so each level appends only its own
                // parent id.
                startActivity(new Intent(TreelistActivity.this, TreelistActivity.class).putExtra("url",url)
                .putExtra("deptId",buMenBeans.get(position).getId())
                .putExtra("type",type));
            }
        });
        list_view.setAdapter(adapter);
        list_view.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                // Clearing every flag before setting one keeps at most one department selected at
                // a time.
                for (int i = 0;i<buMenBeans.size();i++){
                    buMenBeans.get(i).setChecked(false);
                }
                buMenBeans.get(position).setChecked(true);
                tv_select.setText("已选择："+buMenBeans.get(position).getText());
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
        loadList();
    }
    View.OnClickListener listener = new View.OnClickListener() {
        @Override
        public void onClick(View v) {
            int id = v.getId();
            if (id == R.id.ll_back){
                finish();
            }else if (id == R.id.tv_submit){
                // The first checked department is sent; if none is checked, submit does nothing.
                for (int i = 0;i<buMenBeans.size();i++){
                    if (buMenBeans.get(i).isChecked()){
                        //部门选择广播
                        Intent mIntent = new Intent();
                        mIntent.putExtra("name",buMenBeans.get(i).getText());
                        mIntent.putExtra("ID",buMenBeans.get(i).getId());
                        mIntent.putExtra("type",type);
                        mIntent.setAction("bumenselect");
                        sendBroadcast(mIntent);
                        // Closes all registered levels so the user returns directly to the screen
                        // that opened the picker.
                        cApplication.removeALLActivity1();
                        finish();
                        return;
                    }
                }
            }
        }
    };
    /*
    获取部门列表
     */
    public void loadList() {
        HashMap<String, String> map = new HashMap<>();
        // The current user id is added to the request alongside the empty parameter map.
        OkHttp1.get(newurl)
                .add(map)
                .add(cApplication.getCId())
                .buildParm(new HttpCallBack<String>() {
                    @Override
                    public void success(String data) {
                        List<BuMenBean> buMenBeanList = JSON.parseArray(data,BuMenBean.class);
                        // A null or empty response keeps the current list, so a leaf department
                        // with no children still shows the earlier rows (empty on a new level).
                        if (null != buMenBeanList && buMenBeanList.size()>0){
                            buMenBeans.clear();
                            buMenBeans.addAll(buMenBeanList);
                            adapter.notifyDataSetChanged();
                        }
                    }

                    @Override
                    public void error(String message) {
                        // Request failures are only shown as a toast; the list is left unchanged.
                        showTextToast(message);
                    }
                });
    }
}
