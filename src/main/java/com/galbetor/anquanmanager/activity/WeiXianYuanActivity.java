/*
 * Shows two fragments in a ViewPager under a fixed title, with two tab labels and an underline
 * image that slides to the selected one. onCreate binds the views and then calls initView,
 * initEvent and initDatas in order. initView reads the "type" extra, positions the underline from
 * the screen and bitmap widths, and passes the type to both fragments. initEvent opens page 1 when
 * the type is "1", and page selection recolours the labels and animates the underline.
 */
package com.galbetor.anquanmanager.activity;

import android.graphics.BitmapFactory;
import android.graphics.Matrix;
import android.os.Bundle;
import android.util.DisplayMetrics;
import android.view.View;
import android.view.animation.Animation;
import android.view.animation.TranslateAnimation;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.viewpager.widget.ViewPager;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.galbetor.anquanmanager.BaseActivity;
import com.galbetor.anquanmanager.CApplication;
import com.galbetor.anquanmanager.R;
import com.galbetor.anquanmanager.adapter.MyPagerAdapter;
import com.galbetor.anquanmanager.fragment.WeixianyuanFragment;
import com.galbetor.anquanmanager.fragment.WeixianyuanFragment1;

import java.util.ArrayList;
import java.util.List;

public class WeiXianYuanActivity extends BaseActivity implements View.OnClickListener, ViewPager.OnPageChangeListener{

    @BindView(R.id.ll_back)
    LinearLayout ll_back;
    @BindView(R.id.tv_title)
    TextView tv_title;
    @BindView(R.id.vpager_four)
    ViewPager vpager_four;
    @BindView(R.id.img_cursor)
    ImageView img_cursor;
    @BindView(R.id.tv_one)
    TextView tv_one;
    @BindView(R.id.tv_two)
    TextView tv_two;

    /**
     * The list order sets the page order, and it matches the index order of textViewList.
     */
    private List<Fragment> listViews;

    private int offset = 0;// 动画图片偏移量

    /**
     * Read by onPageSelected as the page being left, then overwritten with the new page.
     */
    private int currIndex = 0;// 当前页卡编号

    private int bmpWidth;// 动画图片宽度

    private int one =0;// 页卡1 -> 页卡2 偏移量

    private int two =0;// 页卡1 -> 页卡3 偏移量
    /**
     * onPageSelected indexes this by page position, so it needs one label per page.
     */
    List<TextView> textViewList;
    WeixianyuanFragment weixianyuanFragment ;
    WeixianyuanFragment1 weixianyuanFragment1;
    String tabtype;
    String type="newActivity";
    CApplication cApplication;
    @Override
    protected int getLayoutResId() {
        return R.layout.activity_weixianyuan;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The binding has to happen before initView, which uses the bound views straight away.
        ButterKnife.bind(this);
        cApplication=(CApplication)getApplication();
        initView();
        initEvent();
        initDatas();
    }


    @Override
    public void initView() {
        tv_title.setText("重大危险源");
        if(getIntent() != null){
            // Unlike the title, the extra here only affects the fragments and the starting page.
            tabtype = getIntent().getStringExtra("type");
        }
        // Decoded just to learn the underline's width in pixels.
        bmpWidth = BitmapFactory.decodeResource(getResources(), R.mipmap.line).getWidth();
        DisplayMetrics dm = new DisplayMetrics();
        this.getWindowManager().getDefaultDisplay().getMetrics(dm);
        // Centres the underline under the left label: a 720-pixel screen and an 80-pixel bitmap
        // give (360 - 80) / 2 = 140, and then one = 2 * 140 + 80 = 360.
        offset = (dm.widthPixels / 2 - bmpWidth) / 2;
        // imgageview设置平移，使下划线平移到初始位置（平移一个offset）
        Matrix matrix = new Matrix();
        matrix.postTranslate(offset, 0);
        img_cursor.setImageMatrix(matrix);// 设置动画初始位置
        // 页卡1 -> 页卡2 偏移量
        one = offset * 2 + bmpWidth;
        // 页卡1 -> 页卡3 偏移量
        two = one * 2;
        // 将页卡添加到集合中
        listViews = new ArrayList<>();

         weixianyuanFragment = new WeixianyuanFragment();
         weixianyuanFragment1 = new WeixianyuanFragment1();
        // When the extra is missing, neither fragment has setType called.
        if(tabtype != null)
        {
            weixianyuanFragment.setType(tabtype);
            weixianyuanFragment1.setType(tabtype);
        }

        listViews.add(weixianyuanFragment);
        listViews.add(weixianyuanFragment1);
        textViewList=new ArrayList<>();
        textViewList.add(tv_one);
        textViewList.add(tv_two);
        vpager_four.setAdapter(new MyPagerAdapter(getSupportFragmentManager(), listViews));
    }

    @Override
    public void initEvent() {
        ll_back.setOnClickListener(this);
        // The listener is added before any page change, so the switch to page 1 below also runs
        // onPageSelected.
        vpager_four.addOnPageChangeListener(this);
        vpager_four.setCurrentItem(0);
        // Page 0 is selected first; a "1" extra then moves to page 1, which highlights the second
        // label and slides the cursor.
        if(tabtype != null && tabtype.equals("1")){
            vpager_four.setCurrentItem(1);
        }
        tv_one.setOnClickListener(this);
        tv_two.setOnClickListener(this);
    }

    @Override
    public void onPageSelected(int position) {
        // Every label is reset before one is highlighted, so a single label keeps the highlight
        // colour.
        for(TextView textView:textViewList){
            textView.setTextColor(getResources().getColor(R.color.b333));
        }
        textViewList.get(position).setTextColor(getResources().getColor(R.color.mainco));
        // A new animation is built only for the 1-to-0 and 0-to-1 moves; X values are pixel deltas
        // from the view's laid-out position.
        Animation animation = null;
        switch (position) {
            case 0:
                if (currIndex == 1) {
                    animation = new TranslateAnimation(one, 0, 0, 0);
                } else if (currIndex == 2) {
                    animation = new TranslateAnimation(two, 0, 0, 0);
                }
                break;
            case 1:
                if (currIndex == 0) {
                    // With the numbers above, the cursor slides from 140 to 360 pixels.
                    animation = new TranslateAnimation(offset, one, 0, 0);
                } else if (currIndex == 2) {
                    animation = new TranslateAnimation(two, one, 0, 0);
                }
                break;
        }
        // Must follow the switch, since the animation depends on the page being left.
        currIndex = position;
        if(currIndex == 0){
            type = "newActivity";
        }else{
            type = "newEquipment";
        }
        // Without fillAfter the underline would snap back to its laid-out spot when the animation
        // ends.
        animation.setFillAfter(true);// True:图片停在动画结束位置
        animation.setDuration(300); // 动画时间
        img_cursor.startAnimation(animation);
    }
    @Override
    public void onClick(View v) {
        int i = v.getId();
        if (i == R.id.ll_back) {
            finish();
        } else if (i == R.id.tv_one) {
            // The page change reaches onPageSelected through the listener, which updates the
            // labels and cursor.
            vpager_four.setCurrentItem(0);

        } else if (i == R.id.tv_two) {
            vpager_four.setCurrentItem(1);

        }
    }

    @Override
    public void initDatas() {


    }


    /**
     * OnPageChangeListener requires this; the cursor follows page selection only, not scrolling.
     */
    @Override
    public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {


    }

    @Override
    public void onPageScrollStateChanged(int state) {

    }

}
