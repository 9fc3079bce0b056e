/*
 * Shows a two-page ViewPager with two tab labels and an underline image that slides beneath the
 * chosen label. onCreate binds the views and then runs initView, initEvent and initDatas in that
 * order. initView picks the title from the "type" intent extra, measures the underline bitmap
 * against the screen width to get the cursor offsets, and gives both fragments that type.
 * Selecting a page recolours the labels, slides the underline and records the page in currIndex.
 * Tapping a label selects its page, and the back area finishes the activity.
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
import com.galbetor.anquanmanager.fragment.WeixianyuanFragment3;
import com.galbetor.anquanmanager.fragment.WeixianyuanFragment4;

import java.util.ArrayList;
import java.util.List;

public class WeiXianYuan1Activity extends BaseActivity implements View.OnClickListener, ViewPager.OnPageChangeListener {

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
     * Page order here is also the index order of textViewList, so page i and label i always match.
     */
    private List<Fragment> listViews;

    private int offset = 0;// 动画图片偏移量

    /**
     * Holds the previously selected page while onPageSelected chooses the animation, then the new
     * one.
     */
    private int currIndex = 0;// 当前页卡编号

    private int bmpWidth;// 动画图片宽度

    private int one =0;// 页卡1 -> 页卡2 偏移量

    private int two =0;// 页卡1 -> 页卡3 偏移量
    /**
     * Indexed by the page position in onPageSelected, so it must stay the same length as
     * listViews.
     */
    List<TextView> textViewList;
    WeixianyuanFragment3 weixianyuanFragment3;
    WeixianyuanFragment4 weixianyuanFragment4;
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
        // Must run before initView, which dereferences the bound views.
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
            tabtype = getIntent().getStringExtra("type");
            // Any value other than "1", including a missing extra (null), selects the second
            // title, so the default title above only stays if getIntent() returns null.
            if("1".equals(tabtype)){
                tv_title.setText("可燃有毒气体");
            }else{
                tv_title.setText("工艺指标");
            }
        }
        tv_one.setText("24小时报警");
        tv_two.setText("历史报警记录");

        // The bitmap is decoded only to read its pixel width.
        bmpWidth = BitmapFactory.decodeResource(getResources(), R.mipmap.line).getWidth();
        DisplayMetrics dm = new DisplayMetrics();
        this.getWindowManager().getDefaultDisplay().getMetrics(dm);
        // Centres the underline inside the left half of the screen: with a 1080-pixel screen and a
        // 100-pixel bitmap, (540 - 100) / 2 = 220.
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

         weixianyuanFragment3 = new WeixianyuanFragment3();
         weixianyuanFragment4 = new WeixianyuanFragment4();
        // Without the extra, setType is never called on either fragment.
        if(tabtype != null)
        {
            weixianyuanFragment3.setType(tabtype);
            weixianyuanFragment4.setType(tabtype);
        }

        listViews.add(weixianyuanFragment3);
        listViews.add(weixianyuanFragment4);
        textViewList=new ArrayList<>();
        textViewList.add(tv_one);
        textViewList.add(tv_two);
        vpager_four.setAdapter(new MyPagerAdapter(getSupportFragmentManager(), listViews));
    }

    @Override
    public void initEvent() {
        ll_back.setOnClickListener(this);
        vpager_four.addOnPageChangeListener(this);
        vpager_four.setCurrentItem(0);
        tv_one.setOnClickListener(this);
        tv_two.setOnClickListener(this);
    }

    @Override
    public void onPageSelected(int position) {
        // All labels are reset first so that only the selected one keeps the highlight colour.
        for(TextView textView:textViewList){
            textView.setTextColor(getResources().getColor(R.color.b333));
        }
        textViewList.get(position).setTextColor(getResources().getColor(R.color.mainco));
        // Only the moves from page 1 to 0 and from page 0 to 1 create an animation; the X values
        // are pixel deltas from the ImageView's laid-out position.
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
                    // With the numbers above, this slides the cursor from 220 to one = 2 * 220 +
                    // 100 = 540, half the screen width.
                    animation = new TranslateAnimation(offset, one, 0, 0);
                } else if (currIndex == 2) {
                    animation = new TranslateAnimation(two, one, 0, 0);
                }
                break;
        }
        // Updated only after the switch, because the animation choice depends on the previous
        // page.
        currIndex = position;
        if(currIndex == 0){
            type = "newActivity";
        }else{
            type = "newEquipment";
        }
        // The animation does not move the view itself, so fillAfter keeps the underline drawn at
        // its end position.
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
            // Changing the page this way reaches onPageSelected through the listener registered in
            // initEvent.
            vpager_four.setCurrentItem(0);

        } else if (i == R.id.tv_two) {
            vpager_four.setCurrentItem(1);

        }
    }

    @Override
    public void initDatas() {


    }


    /**
     * Required by OnPageChangeListener; the underline moves only when a page is selected, not
     * while dragging.
     */
    @Override
    public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {


    }

    @Override
    public void onPageScrollStateChanged(int state) {

    }

}
