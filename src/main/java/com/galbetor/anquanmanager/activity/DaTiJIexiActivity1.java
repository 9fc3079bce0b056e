/*
 * Fetches a user's results for one exam and shows each result as a swipeable page, with a grid of
 * numbers for jumping between pages. initView reads the exam id and an optional starting page from
 * the intent, then wires an empty pager and grid to the shared fragments and nums lists. initDatas
 * then requests the results. On success, lists is filled, one DaTiFragment2 and one grid label are
 * added per result, and the pager moves to the requested page. The page-change listener keeps
 * position and the "n/total" counter in step as the user swipes or taps the grid.
 */
package com.galbetor.anquanmanager.activity;

import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.view.View;
import android.widget.AdapterView;
import android.widget.GridView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.viewpager.widget.ViewPager;

import butterknife.ButterKnife;

import com.google.gson.Gson;
import com.galbetor.anquanmanager.BaseActivity;
import com.galbetor.anquanmanager.CApplication;
import com.galbetor.anquanmanager.R;
import com.galbetor.anquanmanager.adapter.DatiGridView_Adapter;
import com.galbetor.anquanmanager.adapter.MyPagerAdapter;
import com.galbetor.anquanmanager.bean.QiyeTestRecordBean;
import com.galbetor.anquanmanager.fragment.DaTiFragment2;
import com.galbetor.anquanmanager.http.HttpCallBack;
import com.galbetor.anquanmanager.http.OkHttp;
import com.galbetor.anquanmanager.util.Config;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

/**
 * The view fields are assigned by the binder during ButterKnife.bind in onCreate, so they are null
 * before that call.
 */
public class DaTiJIexiActivity1 extends BaseActivity {
    LinearLayout ll_back;
    ViewPager vpager_four;

    CApplication cApplication;
    TextView tv_num;
    TextView tv_num1;

    GridView gridview;
    LinearLayout ll_time;
    TextView tv_collection;
    /**
     * The pager adapter holds this same list, so fragments added here appear once
     * adapter.notifyDataSetChanged runs.
     */
    private List<Fragment> fragments = new ArrayList<Fragment>();
    int count = 10;
    /**
     * Zero-based index of the shown page, set first from the intent and then by onPageSelected;
     * the listeners' own position parameters shadow it.
     */
    int position = 0;

    int page = 1;
    MyPagerAdapter adapter;
    List<QiyeTestRecordBean.ExamResultBean> lists = new ArrayList<>();

    /**
     * Grid labels, one per result, each holding its zero-based index as text; the grid adapter
     * reads this list.
     */
    List<String> nums = new ArrayList<>();
    DatiGridView_Adapter datiGridView_adapter;

    boolean isVis = false;

    String examId;//试卷ID
    String questionId;

    @Override
    protected int getLayoutResId() {
        return R.layout.activity_datijiexi1;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // The pages are built from the server's reply and share this screen's list, so the saved
        // pages are not restored; a recreated screen loads them again.
        super.onCreate(null);
        cApplication = (CApplication) getApplication();
        ButterKnife.bind(this);
        // initView must come before initDatas, because the request callback notifies the two
        // adapters that initView creates.
        initView();
        initEvent();
        initDatas();
    }

    @Override
    public void initView() {
        Intent intent = getIntent();
        if (null != intent) {
            examId = intent.getStringExtra("examId");
            if(intent.getStringExtra("position")!=null){
                // The page index arrives as a string extra; for example, "3" opens the fourth page
                // once the results have loaded.
                position = Integer.parseInt(intent.getStringExtra("position"));
            }
        }
        ll_time.setVisibility(View.GONE);
        tv_collection.setVisibility(View.GONE);
        adapter = new MyPagerAdapter(getSupportFragmentManager(), fragments);
        vpager_four.setAdapter(adapter);
        // The pager is empty at this point, so this only sets the starting index; the page from
        // the "position" extra is applied in getExamResults.
        vpager_four.setCurrentItem(0);//初始化显示第一个页面

        datiGridView_adapter = new DatiGridView_Adapter(this, nums);
        gridview.setAdapter(datiGridView_adapter);
        gridview.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                // Grid entries follow nums, one per page in the same order, so the tapped index is
                // used as the page index; this position is the parameter, not the field.
                vpager_four.setCurrentItem(position);
            }
        });
    }

    @Override
    public void initEvent() {
        ll_back.setOnClickListener(listener);
        vpager_four.addOnPageChangeListener(pageChangeListener);
        tv_collection.setOnClickListener(listener);
        tv_num1.setOnClickListener(listener);
    }

    @Override
    public void initDatas() {
        getExamResults();
    }

    View.OnClickListener listener = new View.OnClickListener() {
        @Override
        public void onClick(View view) {
            switch (view.getId()) {
                case R.id.tv_num1:
                    if (!isVis) {
                        isVis = true;
                        gridview.setVisibility(View.VISIBLE);
                    } else {
                        isVis = false;
                        gridview.setVisibility(View.GONE);
                    }
                    break;
                case R.id.ll_back:
                    finish();
                    break;
            }
        }
    };

    /**
     * 获取考试结果
     */
    public void getExamResults() {
        HashMap params = new HashMap<>();
        // The user id held by the application and the exam id from the intent are sent as the
        // request parameters.
        params.put("userId", cApplication.getCId());
        params.put("examId", examId);
        OkHttp.get(cApplication.getConfigUrl() + Config.examResults)
                .add1(params)
                .buildParm(new HttpCallBack<String>() {
                    @Override
                    public void success(String response) {
                        QiyeTestRecordBean bean = new Gson().fromJson(response,QiyeTestRecordBean.class);
                        // An empty result list leaves the screen unchanged, with no pages and no
                        // counter text.
                        if (bean!=null&&bean.getExamResult().size()>0) {
                            // lists is cleared, but nums and fragments are only appended to, so a
                            // second successful load would leave the grid and pager holding more
                            // entries than lists.
                            lists.clear();
                            lists.addAll(bean.getExamResult());
                            // The counter starts at "1/N", for example "1/12" for 12 results; if
                            // the pager then moves to a later page, onPageSelected rewrites it.
                            tv_num1.setText(1+"/" + lists.size());
                            for (int i = 0; i < lists.size(); i++) {
                                nums.add(i+"");
                                // Each fragment receives its index and the whole shared list
                                // rather than a single result.
                                fragments.add(new DaTiFragment2(i,lists));
                            }
                            datiGridView_adapter.notifyDataSetChanged();
                            adapter.notifyDataSetChanged();
                            // The requested page is applied only if it exists; for example,
                            // position 5 with 3 results stays on page 0.
                            if(lists.size()>position){
                                vpager_four.setCurrentItem(position);
                            }
                        }
                    }
                    @Override
                    public void error(String msg) {
                        showTextToast(msg);
                    }
                });
    }

    private ViewPager.OnPageChangeListener pageChangeListener = new ViewPager.OnPageChangeListener() {
        @Override
        public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
        }

        @Override
        public void onPageSelected(int position) {
            System.out.println("================" + position);
            // Qualified because the parameter shadows the field. The stored index is zero-based,
            // so the counter shows position + 1; page 0 of 12 reads "1/12".
            DaTiJIexiActivity1.this.position = position;
            tv_num1.setText((DaTiJIexiActivity1.this.position + 1) + "/" + lists.size());
        }

        @Override
        public void onPageScrollStateChanged(int state) {
        }
    };

    /**
     * On a message whose what is 1, this moves the pager to index page + 1; page stays 1 in this
     * class, so that is index 2.
     */
    private Handler mHandler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            if (msg.what == 1) {
                vpager_four.setCurrentItem(page + 1);
            }
        }

    };
}
