/*
 * Shows the result of one exam for the current user: the score against the total, a progress ring,
 * a pass or fail message and a grid of per-question records. onCreate binds the views, then
 * initView sets up the grid and reads examId from the launching intent. Only afterwards does
 * initDatas request the results, so the request carries that id. getExamResults fills the shared
 * beans list that the grid adapter displays. Tapping a grid item or the analysis button opens
 * DaTiJIexiActivity1 with the same examId.
 */
package com.galbetor.anquanmanager.activity;

import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.view.View;
import android.widget.AdapterView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.google.gson.Gson;
import com.galbetor.anquanmanager.BaseActivity;
import com.galbetor.anquanmanager.CApplication;
import com.galbetor.anquanmanager.R;
import com.galbetor.anquanmanager.adapter.DatiRecordGridView_Adapter1;
import com.galbetor.anquanmanager.bean.QiyeTestRecordBean;
import com.galbetor.anquanmanager.http.HttpCallBack;
import com.galbetor.anquanmanager.http.OkHttp;
import com.galbetor.anquanmanager.util.Config;
import com.galbetor.anquanmanager.view.Mygridview;
import com.galbetor.anquanmanager.view.SportProgressView;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class QiYeTestRecordActivity extends BaseActivity {
    LinearLayout ll_back;
    TextView tv_title;
    String examId;
    Mygridview my_listview;
    List<QiyeTestRecordBean.ExamResultBean> beans = new ArrayList<>();
    DatiRecordGridView_Adapter1 datiRecordGridView_adapter;
    LinearLayout ll_bg1;
    SportProgressView sportview;
    TextView tv_num;
    TextView tv_totleNum;
    RelativeLayout rl_layout;
    TextView tv_content;
    TextView tv_share;
    TextView tv_jiexi;
    CApplication cApplication;
    String json;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        cApplication = (CApplication) getApplication();
        ButterKnife.bind(this);
        initView();
        initEvent();
        initDatas();
    }

    @Override
    protected int getLayoutResId() {
        return R.layout.activity_datirecorddetail;
    }

    @Override
    public void initView() {
        // Drawable alpha runs from 0 to 255, so 70 leaves the background about 27% opaque.
        ll_bg1.getBackground().setAlpha(70);
        // The adapter holds the list getExamResults fills, so notifyDataSetChanged is enough to
        // show the new rows.
        datiRecordGridView_adapter = new DatiRecordGridView_Adapter1(this, beans);
        my_listview.setAdapter(datiRecordGridView_adapter);
        my_listview.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                // The tapped position is passed as a string, e.g. position 3 becomes "3",
                // alongside examId.
                startActivity(new Intent(QiYeTestRecordActivity.this, DaTiJIexiActivity1.class)
                        .putExtra("position", "" + position)
                        .putExtra("examId",examId)
                        );
            }
        });
        Intent intent = getIntent();
        if (intent != null) {
            // examId stays null when the extra is absent, and that null goes into the request map
            // unchanged.
            examId = intent.getStringExtra("examId");

        }
    }

    @Override
    public void initDatas() {
        getExamResults();
    }

    @Override
    public void initEvent() {
        ll_back.setOnClickListener(listener);
        tv_share.setOnClickListener(listener);
        tv_jiexi.setOnClickListener(listener);
    }
    View.OnClickListener listener = new View.OnClickListener() {
        @Override
        public void onClick(View v) {
            switch (v.getId()) {
                case R.id.ll_back:
                    finish();
                    break;
                case R.id.tv_jiexi:
                    // Opens the analysis with examId only, without the position extra the grid tap
                    // adds.
                    startActivity(new Intent(QiYeTestRecordActivity.this, DaTiJIexiActivity1.class)
                            .putExtra("examId",examId)

                    );
                    break;

            }
        }
    };

    //    考试结果记录
    public void getExamResults() {
        Map<String, String> map = new HashMap<>();
        map.put("userId", cApplication.getCId());
        map.put("examId", examId);
        // The request sends the application's user id and this exam's id as parameters to the
        // configured base URL plus the exam results path.
        OkHttp.get(cApplication.getConfigUrl() + Config.examResults).add1(map).buildParm(new HttpCallBack<String>() {
            @Override
            public void success(String result) {
                QiyeTestRecordBean bean = new Gson().fromJson(result, QiyeTestRecordBean.class);
                tv_num.setText(bean.getScore() + "");
                tv_totleNum.setText("/" + bean.getTotalScore());
                // Only isPass 0 counts as failed and gets the round1 background and a salmon ring;
                // any other value is shown as passed, keeping the layout's own background.
                if (bean.getIsPass() == 0) {
                    rl_layout.setBackground(getResources().getDrawable(R.drawable.round1));
                    sportview.setcolorEmpty(Color.parseColor("#F0AC91"));
                    tv_content.setText("未通过考试");
                } else {
                    sportview.setcolorEmpty(Color.parseColor("#56EBBB"));
                    tv_content.setText("已通过考试");
                }
                // Both maximum and progress are scaled by ten, which keeps the ratio: a score of 8
                // out of a total of 10 gives progress 80 of 100, a ring 80% full.
                sportview.setMaxProgress(bean.getTotalScore() * 10.0F);
                sportview.setProgress(bean.getScore() * 10);
                // Rows are appended, not replaced, so each call adds to what the list already
                // holds; initDatas calls it once.
                beans.addAll(bean.getExamResult());
                datiRecordGridView_adapter.notifyDataSetChanged();
            }

            @Override
            public void error(String message) {
                showTextToast(message);
            }
        });
    }
}
