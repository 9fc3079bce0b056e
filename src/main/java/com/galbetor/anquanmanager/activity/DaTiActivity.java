/*
 * Question data flows from one server reply into lists, which this screen shares with every
 * DaTiFragment1 page. The pages record choices there, and subMit later reads them back, so no
 * answers pass through the pager itself. listViews and nums are filled in the same loop as lists,
 * so page i, grid cell i and question i match. The countdown starts only after questions arrive.
 * The submitted flag keeps the confirm dialog and the timer's end from posting twice.
 */
package com.galbetor.anquanmanager.activity;

import android.app.Dialog;
import android.content.Intent;
import android.os.Bundle;
import android.os.CountDownTimer;
import android.view.View;
import android.widget.AdapterView;
import android.widget.GridView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.viewpager.widget.ViewPager;

import com.google.gson.Gson;
import com.galbetor.anquanmanager.BaseActivity;
import com.galbetor.anquanmanager.CApplication;
import com.galbetor.anquanmanager.R;
import com.galbetor.anquanmanager.adapter.DatiGridView_Adapter;
import com.galbetor.anquanmanager.adapter.MyPagerAdapter;
import com.galbetor.anquanmanager.bean.QiYeTestBean;
import com.galbetor.anquanmanager.dialog.DialogUitl;
import com.galbetor.anquanmanager.fragment.DaTiFragment1;
import com.galbetor.anquanmanager.http.HttpCallBack;
import com.galbetor.anquanmanager.http.OkHttp;
import com.galbetor.anquanmanager.util.Config;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * Takes one exam: loads its questions, shows one DaTiFragment1 page per question, counts the time
 * limit down in the title bar and hands the checked options in when the user submits or the time
 * is up, then opens the result screen.
 */
public class DaTiActivity extends BaseActivity {
    LinearLayout ll_back;
    TextView tv_title;
    TextView tv_submit;
    TextView tv_num1;
    GridView gridview;
    ViewPager vpager_four;

    CApplication cApplication;
    /**
     * Read from the "examId" extra. It is sent with both the question request and the submission,
     * and passed on to the result screen.
     */
    String examId;
    /**
     * Time limit in minutes; 0 or less means no countdown.
     */
    int time;
    CountDownTimer timer;
    /**
     * Set at the start of subMit and cleared only when the post fails, so a call while a post is
     * pending or after success returns at once.
     */
    boolean submitted = false;
    /**
     * Tracks whether the answer sheet grid is shown; it starts false, so the first tap on the
     * counter shows the grid.
     */
    boolean isVis = false;

    /**
     * Pages handed to MyPagerAdapter, filled in getQuestion with one per question, in question
     * order.
     */
    private List<Fragment> listViews = new ArrayList<Fragment>();
    MyPagerAdapter adapter;
    /**
     * Shared with every page: the pages write the user's choices into these beans.
     */
    List<QiYeTestBean.QuestionsBean> lists = new ArrayList<>();
    /**
     * Text labels for the answer sheet grid, one per question ("0", "1", ...), so grid position n
     * is the same index as page n.
     */
    List<String> nums = new ArrayList<>();
    DatiGridView_Adapter datiGridView_adapter;

    @Override
    protected int getLayoutResId() {
        return R.layout.activity_dati;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // The pages are built from the server's reply and share this screen's list, so the saved
        // pages are not restored; a recreated screen loads them again.
        super.onCreate(null);
        cApplication = (CApplication) getApplication();
        ll_back = findViewById(R.id.ll_back);
        tv_title = findViewById(R.id.tv_title);
        tv_submit = findViewById(R.id.tv_submit);
        tv_num1 = findViewById(R.id.tv_num1);
        gridview = findViewById(R.id.gridview);
        vpager_four = findViewById(R.id.vpager_four);
        initView();
        initEvent();
        initDatas();
    }

    @Override
    public void initView() {
        Intent intent = getIntent();
        if (intent != null) {
            examId = intent.getStringExtra("examId");
            time = intent.getIntExtra("time", 0);
        }
        tv_title.setText("在线考试");
        // Both adapters are bound to the still-empty lists here, and getQuestion later fills those
        // same list objects and notifies. The lists must therefore be changed in place and never
        // reassigned.
        adapter = new MyPagerAdapter(getSupportFragmentManager(), listViews);
        vpager_four.setAdapter(adapter);
        datiGridView_adapter = new DatiGridView_Adapter(this, nums);
        gridview.setAdapter(datiGridView_adapter);
        gridview.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                // Grid position and page index are the same number because nums and listViews are
                // built in one loop.
                vpager_four.setCurrentItem(position);
            }
        });
    }

    @Override
    public void initEvent() {
        ll_back.setOnClickListener(listener);
        tv_submit.setOnClickListener(listener);
        tv_num1.setOnClickListener(listener);
        vpager_four.addOnPageChangeListener(pageChangeListener);
    }

    @Override
    public void initDatas() {
        getQuestion();
    }

    View.OnClickListener listener = new View.OnClickListener() {
        @Override
        public void onClick(View view) {
            switch (view.getId()) {
                case R.id.ll_back:
                    finish();
                    break;
                case R.id.tv_num1:
                    // Opens and closes the answer sheet.
                    isVis = !isVis;
                    gridview.setVisibility(isVis ? View.VISIBLE : View.GONE);
                    break;
                case R.id.tv_submit:
                    // Only the dialog's confirm button calls subMit, so a tap on submit alone
                    // hands nothing in.
                    DialogUitl.showSimpleDialog(DaTiActivity.this, "确定交卷吗？", new DialogUitl.SimpleCallback() {
                        @Override
                        public void onConfirmClick(Dialog dialog, String content) {
                            subMit();
                        }
                    });
                    break;
            }
        }
    };

    /**
     * Called by a page once its question is answered (index tag): moves on to the next question.
     */
    public void setCurrentItem(int tag) {
        // Stops at the last page: with 5 questions, tag 3 moves to index 4, while tag 4 leaves the
        // pager where it is.
        if (tag + 1 < lists.size()) {
            vpager_four.setCurrentItem(tag + 1);
        }
    }

    /**
     * 获取试题
     */
    public void getQuestion() {
        Map<String, String> map = new HashMap<>();
        map.put("userId", cApplication.getCId());
        map.put("examId", examId);
        OkHttp.get(cApplication.getConfigUrl() + Config.examQuestions).add(map)
                .buildParm(new HttpCallBack<String>() {
                    @Override
                    public void success(String data) {
                        QiYeTestBean bean = new Gson().fromJson(data, QiYeTestBean.class);
                        // A null reply, or one with a null or empty question list, changes
                        // nothing, so the pager stays empty and the timer never starts.
                        if (bean != null && bean.getQuestions() != null && bean.getQuestions().size() > 0) {
                            lists.clear();
                            lists.addAll(bean.getQuestions());
                            nums.clear();
                            listViews.clear();
                            for (int i = 0; i < lists.size(); i++) {
                                nums.add(i + "");
                                // Each page is given its index together with the shared lists
                                // object, the same list that subMit walks.
                                listViews.add(new DaTiFragment1(i, lists));
                            }
                            // The counter starts at the first question, and onPageSelected keeps
                            // it current afterwards.
                            tv_num1.setText(1 + "/" + lists.size());
                            datiGridView_adapter.notifyDataSetChanged();
                            adapter.notifyDataSetChanged();
                            // Started only here, after questions exist, so a failed load never
                            // times an empty paper.
                            startTimer();
                        }
                    }

                    @Override
                    public void error(String error) {
                        showTextToast(error);
                    }
                });
    }

    /**
     * Counts the limit down in the title bar and hands the paper in when it reaches zero.
     */
    private void startTimer() {
        // Nothing starts when there is no limit or a timer already exists; the second check keeps
        // a repeated load from stacking timers.
        if (time <= 0 || timer != null) {
            return;
        }
        // The long literal makes the product long: a 30-minute limit gives 30 × 60 × 1000 =
        // 1,800,000 ms, ticking once a second.
        timer = new CountDownTimer(time * 60 * 1000L, 1000) {
            @Override
            public void onTick(long millisUntilFinished) {
                long s = millisUntilFinished / 1000;
                // Shows minutes and seconds left, replacing the 在线考试 title for the rest of the
                // exam. For example, 125,400 ms remaining gives s = 125, shown as 02:05.
                tv_title.setText(String.format("剩余时间 %02d:%02d", s / 60, s % 60));
            }

            @Override
            public void onFinish() {
                tv_title.setText("剩余时间 00:00");
                showTextToast("考试时间到，自动交卷");
                // This goes through the same submitted guard as a manual submit, so it does
                // nothing if the paper was already handed in.
                subMit();
            }
        }.start();
    }

    /**
     * 交卷: posts one entry per question with the IDs of its checked options (empty when
     * unanswered), then shows the result.
     */
    public void subMit() {
        if (submitted) {
            return;
        }
        submitted = true;
        // Cancelled so the countdown ends with the hand-in; a failed post does not restart it.
        if (timer != null) {
            timer.cancel();
        }
        List<Map<String, Object>> answers = new ArrayList<>();
        for (QiYeTestBean.QuestionsBean question : lists) {
            List<String> optionIds = new ArrayList<>();
            // A question whose options are null is sent like an unanswered one, with an empty ID
            // list.
            if (question.getOptions() != null) {
                for (QiYeTestBean.QuestionsBean.OptionsBean option : question.getOptions()) {
                    if (option.isCheck()) {
                        optionIds.add(option.getID());
                    }
                }
            }
            Map<String, Object> answer = new HashMap<>();
            answer.put("QuestionID", question.getID());
            answer.put("OptionIDs", optionIds);
            answers.add(answer);
        }
        Map<String, Object> map = new HashMap<>();
        map.put("userId", cApplication.getCId());
        map.put("examId", examId);
        map.put("answers", answers);
        // The whole map, nested answers included, goes to the helper's JSON builder, shaped as
        // {userId, examId, answers: [{QuestionID, OptionIDs: [...]}, ...]}.
        OkHttp.post(cApplication.getConfigUrl() + Config.examSubmit).add1(map)
                .buildByJson(new HttpCallBack<String>() {
                    @Override
                    public void success(String data) {
                        // The screen moves to the result record for the same exam and closes
                        // itself only on success.
                        startActivity(new Intent(DaTiActivity.this, QiYeTestRecordActivity.class)
                                .putExtra("examId", examId));
                        finish();
                    }

                    @Override
                    public void error(String error) {
                        // Lets the user try again with the same answers.
                        submitted = false;
                        showTextToast(error);
                    }
                });
    }

    private ViewPager.OnPageChangeListener pageChangeListener = new ViewPager.OnPageChangeListener() {
        @Override
        public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
        }

        @Override
        public void onPageSelected(int position) {
            // Turns the zero-based page into a 1-based counter: page 2 of 10 questions shows 3/10.
            tv_num1.setText((position + 1) + "/" + lists.size());
        }

        @Override
        public void onPageScrollStateChanged(int state) {
        }
    };

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Stops a running countdown so onFinish cannot submit after the screen is gone.
        if (timer != null) {
            timer.cancel();
        }
    }
}
