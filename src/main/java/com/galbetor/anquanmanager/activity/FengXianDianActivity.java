/*
 * Hosts a two-page ViewPager with tab labels and a sliding cursor image underneath them. initView
 * measures the cursor and the screen to work out the cursor positions, and builds the two
 * fragments in the same order as the two tab labels. onPageSelected recolours the tabs, animates
 * the cursor, and records the current page and a matching type string. Clicks switch pages, open
 * the add screen with that type, or send the search text to the fragment of the current page.
 */
package com.galbetor.anquanmanager.activity;

import android.content.Intent;
import android.graphics.BitmapFactory;
import android.graphics.Matrix;
import android.os.Bundle;
import android.util.DisplayMetrics;
import android.view.View;
import android.view.animation.Animation;
import android.view.animation.TranslateAnimation;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.viewpager.widget.ViewPager;

import butterknife.ButterKnife;

import com.galbetor.anquanmanager.BaseActivity;
import com.galbetor.anquanmanager.CApplication;
import com.galbetor.anquanmanager.R;
import com.galbetor.anquanmanager.adapter.MyPagerAdapter;
import com.galbetor.anquanmanager.fragment.TestQYFragment;
import com.galbetor.anquanmanager.fragment.TestRecordFragment;

import java.util.ArrayList;
import java.util.List;

public class FengXianDianActivity extends BaseActivity implements View.OnClickListener, ViewPager.OnPageChangeListener {

    LinearLayout ll_back;

    ViewPager vpager_four;

    ImageView img_cursor;
List<TextView>textViewList;
    TextView tv_one;
    TextView tv_two;
    ImageView img_add;

    EditText et_content;
    TextView tv_search;

    /**
     * Width of the cursor image, read from its bitmap; it sets both the centring margin and the
     * tab-to-tab step.
     */
    private int bmpWidth;// 滑动图片宽度

    private List<Fragment> listViews; // Tab页面列表
    private int offset = 0;// 动画图片偏移量
    /**
     * Holds the previous page while onPageSelected runs, and the search click uses it to pick the
     * target fragment.
     */
    private int currIndex = 0;// 当前页卡编号
    private int one = 0;// 单个水平动画位移
    private int two = 0;
    TestRecordFragment testRecordFragment;
    TestQYFragment testQYFragment;
    /**
     * Starts at the first page's value so the add screen gets a type even before any page change.
     */
    String type="newActivity";
CApplication cApplication;
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        ButterKnife.bind(this);
        cApplication=(CApplication)getApplication();
        initView();
        initEvent();
        initDatas();
    }

    @Override
    protected int getLayoutResId() {
        return R.layout.activity_test;
    }

    @Override
    public void initView() {
        bmpWidth = BitmapFactory.decodeResource(getResources(), R.mipmap.line)
                .getWidth();
        DisplayMetrics dm;
        dm = new DisplayMetrics();
        getWindowManager().getDefaultDisplay().getMetrics(dm);
        int screenW = dm.widthPixels;
        // The cursor is centred in half the screen width; for example, a 1080-pixel screen and a
        // 200-pixel image give offset = (540 - 200) / 2 = 170.
        offset = ((screenW / 2) - bmpWidth) / 2;
        Matrix matrix = new Matrix();
        matrix.postTranslate(offset, 0);
        img_cursor.setImageMatrix(matrix);// 设置动画初始位置
        // With those numbers one = 170 * 2 + 200 = 540, which is half the screen and so the
        // distance between the two tab centres; two = 1080 would be a third tab's step.
        one = offset * 2 + bmpWidth;// 单个水平动画位移
        two = one * 2;
        listViews = new ArrayList<Fragment>();

        testQYFragment = new TestQYFragment();
        testRecordFragment = new TestRecordFragment();


        // Page order here must match the tab order in textViewList, since onPageSelected indexes
        // the tabs by page number.
        listViews.add(testQYFragment);
        listViews.add(testRecordFragment);
        textViewList = new ArrayList<>();
        textViewList.add(tv_one);
        textViewList.add(tv_two);
        // The fragment list is handed to MyPagerAdapter over the support fragment manager, which
        // hosts the pages.
        vpager_four.setAdapter(new MyPagerAdapter(getSupportFragmentManager(), listViews));
    }

    @Override
    public void initEvent() {
        ll_back.setOnClickListener(this);
        // The listener is registered before setCurrentItem, so any page-selected callback from
        // that call reaches onPageSelected.
        vpager_four.addOnPageChangeListener(this);
        vpager_four.setCurrentItem(0);
        tv_one.setOnClickListener(this);
        tv_two.setOnClickListener(this);
        img_add.setOnClickListener(this);
        tv_search.setOnClickListener(this);
    }

    @Override
    public void initDatas() {
    }



    @Override
    public void onPageScrollStateChanged(int state) {

    }

    @Override
    public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

    }

    @Override
    public void onPageSelected(int index) {
        Animation animation = null;
        // Every tab is reset to the plain colour first so that exactly the selected one ends up
        // highlighted.
        for (TextView textView:textViewList
             ) {
            textView.setTextColor(getResources().getColor(R.color.b333));
        }
textViewList.get(index).setTextColor(getResources().getColor(R.color.mainco));
        // The start point comes from the page being left, which is why currIndex is only
        // overwritten after this switch.
        switch (index) {
            case 0:
                if (currIndex == 1) {
                    animation = new TranslateAnimation(one, 0, 0, 0);
                } else if (currIndex == 2) {
                    animation = new TranslateAnimation(two, 0, 0, 0);
                }
                break;
            case 1:
                if (currIndex == 0) {
                    animation = new TranslateAnimation(offset, one, 0, 0);
                } else if (currIndex == 2) {
                    animation = new TranslateAnimation(two, one, 0, 0);
                }
                break;

        }
        currIndex = index;

        // Page 0 maps to "newActivity" and any other page to "newEquipment"; the add button passes
        // this value on.
        if(index==0){
            type="newActivity";
        }else {
            type="newEquipment";
        }
        // This requires one of the branches above to have built an animation, which holds for a
        // move between pages 0 and 1. Fill-after keeps the cursor at its end point, because the
        // animation alone does not move the view.
        animation.setFillAfter(true);// True:图片停在动画结束位置
        animation.setDuration(300);
        img_cursor.startAnimation(animation);

    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.ll_back:
                finish();
                break;
            case R.id.tv_one:
                // Tapping a tab only changes the page; highlighting and cursor movement follow
                // from the onPageSelected callback.
                vpager_four.setCurrentItem(0);
                break;
            case R.id.tv_two:
                vpager_four.setCurrentItem(1);
                break;
            case R.id.img_add:
                // The add screen is told which page it was opened from through the "type" extra.
                startActivity(new Intent(FengXianDianActivity.this, FengXDAddActivity.class).putExtra("type",type));
                break;
            case R.id.tv_search:
                // The keyword goes to the fragment of the page last recorded by onPageSelected,
                // and the input box is cleared either way.
                String keyword=et_content.getText().toString();
                if (currIndex==0){
                    testQYFragment.setContent(keyword);
                    et_content.setText("");
                }else {
                    testRecordFragment.setContent(keyword);
                    et_content.setText("");
                }
                break;
        }
    }


}
