/*
 * Fragment that renders one question from a list shared with its host and records which options
 * are chosen. onCreateView inflates the layout once, binds views, then runs initView and
 * initEvent, and caches the root so later calls reuse it. For question types "1" and "3", exactly
 * one option stays checked; type "2" toggles options and keeps the question checked while any
 * option is. Single-choice taps and the tv_check button both call
 * DaTiActivity.setCurrentItem(tag), so the host activity must be a DaTiActivity.
 */
package com.galbetor.anquanmanager.fragment;

import android.graphics.Color;
import android.os.Bundle;
import android.text.Spannable;
import android.text.SpannableStringBuilder;
import android.text.style.ForegroundColorSpan;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.galbetor.anquanmanager.BaseFragment;
import com.galbetor.anquanmanager.CApplication;
import com.galbetor.anquanmanager.R;
import com.galbetor.anquanmanager.activity.DaTiActivity;
import com.galbetor.anquanmanager.adapter.TestListView_Adapter1;
import com.galbetor.anquanmanager.bean.QiYeTestBean;
import com.galbetor.anquanmanager.view.Mylistview;

import java.util.ArrayList;
import java.util.List;

/**
 * Page showing the question at index tag in the shared questions list; answer state is written into
 * those beans.
 */
public class DaTiFragment1 extends BaseFragment {
    View view;
    @BindView(R.id.my_listview)
    Mylistview my_listview;
    @BindView(R.id.tv_content)
    TextView tv_content;
    @BindView(R.id.tv_type)
    TextView tv_type;
    @BindView(R.id.tv_jiexi)
    TextView tv_jiexi;
    @BindView(R.id.tv_daan)
    TextView tv_daan;
    /**
     * Index into questions; initView and the click handler call questions.get(tag), which throws
     * IndexOutOfBoundsException if tag is out of range.
     */
    int tag = 0;
    String questionId;
    @BindView(R.id.rl_daan)
    RelativeLayout rl_daan;
    TestListView_Adapter1 datiListView_adapter;
    @BindView(R.id.tv_check)
    TextView tv_check;
    CApplication cApplication;
    @BindView(R.id.ll_my)
    LinearLayout ll_my;
    @BindView(R.id.tv_mydaan)
    TextView tv_mydaan;
    List<QiYeTestBean.QuestionsBean> questions = new ArrayList<>();

    public DaTiFragment1(int index, List<QiYeTestBean.QuestionsBean> questions) {
        tag = index;
        this.questions = questions;
    }


    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // Reuses the cached root. It is first detached from its old parent, because a View that
        // already has a parent cannot be added again. The init methods are not rerun, so the
        // adapter and listeners stay as first set up.
        if (view != null) {
            ViewGroup parent = (ViewGroup) view.getParent();
            if (parent != null) {
                parent.removeView(view);
            }
            return view;
        }
        view = inflater.inflate(R.layout.fragment_dati, container, false);
        cApplication = ((CApplication) getActivity().getApplication());
        ButterKnife.bind(this, view);
        initView();
        initEvent();
        initDatas();
        return view;
    }

    @Override
    public void initView() {
        // Runs before the adapter is built, so each option bean already carries its question's
        // type when the adapter receives the list.
        for (int i = 0; i < questions.get(tag).getOptions().size(); i++) {
            questions.get(tag).getOptions().get(i)
                    .setQuestionType(questions.get(tag).getQuestionType());
        }
        // With a null type name, neither the label nor tv_check is touched, so both keep the
        // layout's defaults. getQuestionType must be non-null here and in the click handler, or
        // equals throws.
        if (questions.get(tag).getQuestionTypeName() != null) {
            tv_type.setText(questions.get(tag).getQuestionTypeName());
            if (questions.get(tag).getQuestionType().equals("2")) {
                tv_check.setVisibility(View.VISIBLE);
            }
        }
        tv_content.setText(questions.get(tag).getQuestionDesc());
        datiListView_adapter = new TestListView_Adapter1(getActivity(), questions.get(tag).getOptions());
        my_listview.setAdapter(datiListView_adapter);
        my_listview.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                QiYeTestBean.QuestionsBean question = questions.get(tag);

                // Single choice: clear every option, then check the tapped one. For example, with
                // B checked, tapping C leaves only C checked. The question is then marked checked
                // and the host is told via setCurrentItem(tag).
                if (question.getQuestionType().equals("1")) {
                    for (int i = 0; i < questions.get(tag).getOptions().size(); i++) {
                        questions.get(tag).getOptions().get(i).setCheck(false);
                    }
                    question.getOptions().get(position).setCheck(true);
                    question.setCheck(true);
                    ((DaTiActivity) getActivity()).setCurrentItem(tag);
                } else if (question.getQuestionType().equals("3")) {
                    for (int i = 0; i < questions.get(tag).getOptions().size(); i++) {
                        questions.get(tag).getOptions().get(i).setCheck(false);
                    }
                    question.getOptions().get(position).setCheck(true);
                    question.setCheck(true);
                    ((DaTiActivity) getActivity()).setCurrentItem(tag);
                } else if (question.getQuestionType().equals("2")) {
                    if (question.getOptions().get(position).isCheck()) {
                        question.getOptions().get(position).setCheck(false);
                    } else {
                        question.getOptions().get(position).setCheck(true);
                    }
                    // Recount after the toggle: if A is the only checked option, tapping A
                    // unchecks it, checkNumber stays 0 and the question is marked unchecked.
                    int checkNumber = 0;
                    for (int i = 0; i < question.getOptions().size(); i++) {
                        if (question.getOptions().get(i).isCheck()) {
                            checkNumber++;
                        }
                        // Set on every pass, so the last pass decides: the flag is true exactly
                        // when some option is checked. With no options, the question's flag is
                        // left as it was.
                        if (checkNumber > 0) {
                            question.setCheck(true);
                        } else {
                            question.setCheck(false);
                        }
                    }
                }
                // Runs for every type, including one that matches no branch, so the list always
                // redraws from the beans.
                datiListView_adapter.notifyDataSetChanged();
            }
        });
        // Four transparent characters are prepended to act as a first-line indent. The span end of
        // 4 must match the prefix length; otherwise visible characters turn transparent or part of
        // the prefix shows.
        SpannableStringBuilder spannable = new SpannableStringBuilder("缩进缩进" + tv_content.getText());
        spannable.setSpan(new ForegroundColorSpan(Color.TRANSPARENT), 0, 4, Spannable.SPAN_INCLUSIVE_EXCLUSIVE);
        tv_content.setText(spannable);
    }

    @Override
    public void initEvent() {
        tv_check.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                ((DaTiActivity) getActivity()).setCurrentItem(tag);
            }
        });
    }

    @Override
    public void initDatas() {

    }

}
