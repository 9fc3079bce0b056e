/*
 * Shows one already answered exam question for review: its text, its type, the right answer, the
 * user's answer, the analysis and the options in a list. The constructor supplies an index and the
 * results list. onCreateView inflates the layout once, binds the views with ButterKnife, and then
 * calls initView, initEvent and initDatas in that order. All the screen work happens in initView.
 * Later calls to onCreateView hand back the same view after detaching it from its old parent.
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
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.galbetor.anquanmanager.BaseFragment;
import com.galbetor.anquanmanager.CApplication;
import com.galbetor.anquanmanager.R;
import com.galbetor.anquanmanager.adapter.DaTijiexiListView_Adapter;
import com.galbetor.anquanmanager.bean.QiyeTestRecordBean;
import com.galbetor.anquanmanager.view.Mylistview;

import java.util.ArrayList;
import java.util.List;

//需要fragment 传递数据的就要写构造函数
public class DaTiFragment2 extends BaseFragment {


    //题目
    TextView tv_content;
    //类型
    TextView tv_type;
    //解析
    TextView tv_jiexi;
    TextView tv_daan;
    //正确哒
    RelativeLayout rl_daan;
    TextView tv_check;
    //我的答案
    Mylistview my_listview;
    LinearLayout ll_my;
    //错题
    TextView tv_mydaan;

    View view;
    DaTijiexiListView_Adapter datiListView_adapter;
    CApplication cApplication;
    String questionId;


    /**
     * Index into results of the question to show. Only the constructor sets it.
     */
    int tag = 0;
    List<QiyeTestRecordBean.ExamResultBean> results = new ArrayList<>();
    /**
     * Options of the shown question. initView refills this list and hands it to the list adapter.
     */
    List<QiyeTestRecordBean.ExamResultBean.OptionsBean> options = new ArrayList<>();


    /**
     * Shows one answered question, results.get(index), in review form; index must lie within
     * results or initView throws when the view is first built.
     */
    public DaTiFragment2(int index, List<QiyeTestRecordBean.ExamResultBean> results) {
        //1. 添加自定义的构造方法，并添加响应的逻辑
        this.tag = index;
        // Keeps the caller's list itself, not a copy.
        this.results = results;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        // 已创建过视图时复用，先从旧的父布局中移除
        if (view != null) {
            // A view can have only one parent, so it must leave the old container before the
            // framework attaches it again.
            ViewGroup parent = (ViewGroup) view.getParent();
            if (parent != null) {
                parent.removeView(view);
            }
            return view;
        }

        view = inflater.inflate(R.layout.fragment_dati2, container, false);
        cApplication = (CApplication) getActivity().getApplication();
        // The view fields stay null until this bind, so initView must run after it.
        ButterKnife.bind(this, view);
        // 一些基本的初始化操作  初始化控件  初始去点击监听 初始化数据 初始化焦点（列表适配器)
        initView();
        initEvent();
        initDatas();
        return view;
    }

    @Override
    public void initView() {
        // In review mode the right answer and the user's answer are both always shown, and
        // tv_check is hidden.
        rl_daan.setVisibility(View.VISIBLE);
        ll_my.setVisibility(View.VISIBLE);
        // 当正确
        tv_check.setVisibility(View.GONE);
        // Cleared first so that options from an earlier run are not listed twice.
        options.clear();
        if (results.get(tag).getOptions() != null && results.get(tag).getOptions().size() > 0) {
            options.addAll(results.get(tag).getOptions());
        } else {
            options.addAll(results.get(tag).getOptions());
        }
        // Each option is stamped with its question's type, so an option alone carries what kind of
        // question it belongs to.
        for (int i = 0; i < options.size(); i++) {
            options.get(i).setQuestionType(results.get(tag).getQuestionType());
        }
        // Type codes are "1" single choice, "3" true/false and "2" multiple choice. Any other
        // code, or null, leaves tv_type as the layout set it.
        if (results.get(tag).getQuestionType() != null) {
            if (results.get(tag).getQuestionType().equals("1")) {
                tv_type.setText("单选题");
            } else if (results.get(tag).getQuestionType().equals("3")) {
                tv_type.setText("判断题");
            } else if (results.get(tag).getQuestionType().equals("2")) {
                tv_type.setText("多选题");
            }
        }
        tv_daan.setText(results.get(tag).getRightAnswerTag());
        tv_content.setText(results.get(tag).getQuestionDesc());
        if (results.get(tag).getQuestionAnalysis() != null) {
            // Seven leading spaces indent the analysis. When it is null, tv_jiexi keeps its layout
            // text.
            tv_jiexi.setText("       " + results.get(tag).getQuestionAnalysis());
        }
        // The user's answer is shown only when it is non-empty. Otherwise tv_mydaan keeps its
        // layout text.
        if (results.get(tag).getUserAnswerTag() != null && results.get(tag).getUserAnswerTag().length() > 0) {
            tv_mydaan.setText(results.get(tag).getUserAnswerTag());
        }
        datiListView_adapter = new DaTijiexiListView_Adapter(getActivity(), options);
        my_listview.setAdapter(datiListView_adapter);

        // 用透明的占位文字做首行缩进
        String str = "缩进缩进";
        // This step must come after tv_content receives the question text, because it reads that
        // text back. Example: for a question "ABC", the text becomes the four placeholder
        // characters followed by "ABC", with span 0 to 4 transparent. The placeholders take up
        // room but cannot be seen.
        SpannableStringBuilder builder = new SpannableStringBuilder(str + tv_content.getText());
        builder.setSpan(new ForegroundColorSpan(Color.TRANSPARENT), 0, str.length(), Spannable.SPAN_INCLUSIVE_EXCLUSIVE);
        tv_content.setText(builder);

    }

    /**
     * Left empty along with initDatas, since every view is filled in initView from data the
     * constructor supplied.
     */
    @Override
    public void initEvent() {


    }

    @Override
    public void initDatas() {


    }


}
