/*
 * Lists the current user's records from the Config.RiskpointList endpoint, and offers search,
 * detail, edit and delete. onCreateView builds the view once, and initView wires a type "1"
 * adapter and the click handlers around fenXianDianBeans. onResume and setContent both call
 * initDatas, which calls getQuestion to reload the list, and a successful remove reloads it again.
 * The adapter and both HTTP callbacks share the one fenXianDianBeans list. getQuestion refills
 * that list in place and then calls notifyDataSetChanged.
 */
package com.galbetor.anquanmanager.fragment;

import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;

import butterknife.ButterKnife;

import com.alibaba.fastjson.JSON;
import com.galbetor.anquanmanager.BaseFragment;
import com.galbetor.anquanmanager.CApplication;
import com.galbetor.anquanmanager.R;
import com.galbetor.anquanmanager.activity.FengXDAddActivity;
import com.galbetor.anquanmanager.activity.FengXDDetailActivity;
import com.galbetor.anquanmanager.adapter.TestRecordlistView_Adapter;
import com.galbetor.anquanmanager.bean.FenXianDianBean;
import com.galbetor.anquanmanager.http.HttpCallBack;
import com.galbetor.anquanmanager.http.OkHttp;
import com.galbetor.anquanmanager.util.Config;
import com.galbetor.anquanmanager.view.Mylistview;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * 描述：TestQYFragment
 */
public class TestQYFragment extends BaseFragment {
    Handler handler = new Handler();
    Mylistview my_listview;
    View view;
    TestRecordlistView_Adapter testRecordlistViewAdapter;
    CApplication cApplication;
    int page = 0;
    List<FenXianDianBean> fenXianDianBeans = new ArrayList<>();
    View view_nodata;
    /**
     * Search text for the next getQuestion. setContent sets it for a single call only.
     */
    String keyWords;


    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        if (view != null) {
            // Keeps the first inflated view, so the adapter and listeners are set up only once.
            // The view is detached from its old parent because a view can have only one parent.
            ViewGroup parent = (ViewGroup) view.getParent();
            if (parent != null) {
                parent.removeView(view);
            }
            return view;
        }
        // The layout must contain my_listview and view_nodata, because the binder requires both
        // ids.
        view = inflater.inflate(R.layout.fragment_tab4, container, false);
        cApplication = (CApplication) getActivity().getApplication();
        ButterKnife.bind(this, view);
        // 一些基本的初始化操作  初始化控件  初始去点击监听 初始化数据
        initView();
        initEvent();
        return view;
    }


    @Override
    public void initView() {

        testRecordlistViewAdapter = new TestRecordlistView_Adapter(getActivity(), fenXianDianBeans);
        // Type "1" is what sets this list apart from TestRecordFragment, which uses the same
        // adapter and layout with type "2".
        testRecordlistViewAdapter.setType("1");
        testRecordlistViewAdapter.setClickListener(new TestRecordlistView_Adapter.setClick() {
            @Override
            public void onClick(int position, boolean isEdit) {
                //编辑
                if (isEdit) {
                    // position indexes fenXianDianBeans, used with the list as it stands when
                    // the click happens.
                    startActivity(new Intent(getActivity(), FengXDAddActivity.class).putExtra("type", "editActivity").putExtra("ID", fenXianDianBeans.get(position).getID()));
                } else {
                    //删除
                    remove(fenXianDianBeans.get(position).getID());
                }
            }
        });
        my_listview.setAdapter(testRecordlistViewAdapter);
        my_listview.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView parent, View view, int position, long id) {
                // The detail screen receives the record id under the key "id", while the edit
                // screen above receives it under "ID".
                startActivity(new Intent(getActivity(), FengXDDetailActivity.class).putExtra("type", "editActivity").putExtra("id", fenXianDianBeans.get(position).getID()));
            }
        });
    }

    @Override
    public void onResume() {
        super.onResume();
        // The list reloads on every resume, so changes made in the add, edit or detail screens
        // appear when the user returns.
        initDatas();
    }

    @Override
    public void initEvent() {
    }

    @Override
    public void initDatas() {
        getQuestion();
    }

    /**
     * 当搜索监听框
     */
    public void setContent(String content) {
        keyWords = content;
        initDatas();
        // getQuestion reads keyWords synchronously while building its map, so clearing it here
        // still sends this search once. Later reloads, such as onResume, then fetch without a
        // filter.
        keyWords = "";
    }



    public void getQuestion() {
        // userId is always sent, and keyWords only when it is non-empty, so null and "" both fetch
        // the unfiltered list.
        Map<String, String> map = new HashMap();
        map.put("userId", cApplication.getCId());
        if (keyWords != null && keyWords.length() > 0) {
            map.put("keyWords", keyWords);
        }

        OkHttp.get(cApplication.getConfigUrl() + Config.RiskpointList)
                .add(map)
                .buildParm(new HttpCallBack<String>() {

                    //返回Json数据

                    @Override
                    public void success(String content) {
                        List<FenXianDianBean> temp = JSON.parseArray(content, FenXianDianBean.class);
                        // The list is cleared and refilled in place because the adapter was built
                        // on this same object. A null or empty parse result leaves the list empty
                        // and shows view_nodata.
                        fenXianDianBeans.clear();
                        if (temp != null && temp.size() > 0) {
                            fenXianDianBeans.addAll(temp);
                        }
                        if (fenXianDianBeans.size() <= 0) {
                            view_nodata.setVisibility(View.VISIBLE);
                        } else {
                            view_nodata.setVisibility(View.GONE);
                        }
                        // Must follow the change to the list so the ListView redraws from it.
                        testRecordlistViewAdapter.notifyDataSetChanged();

                    }

                    @Override
                    public void error(String msg) {
                        showTextToast(msg);
                        // On failure the old rows are dropped as well, so the screen shows the
                        // empty view and a toast instead of stale rows.
                        fenXianDianBeans.clear();
                        view_nodata.setVisibility(View.VISIBLE);
                        testRecordlistViewAdapter.notifyDataSetChanged();

                    }
                });
    }
    public void remove(String id) {
        Map<String, String> map = new HashMap();
        map.put("userId", cApplication.getCId());
        map.put("id", id);
        OkHttp.post(cApplication.getConfigUrl() + Config.Activitydl)
                .add(map)
                .buildParm(new HttpCallBack<String>() {

                    //返回Json数据
                    @Override
                    public void success(String content) {
                        showTextToast("删除成功");
                        // After a delete the whole list is fetched again, rather than the row
                        // being removed locally.
                        initDatas();
                    }

                    @Override
                    public void error(String msg) {
                        // On failure the list is left as it was, and only the message is shown.
                        showTextToast(msg);
                    }
                });
    }


}
