/*
 * Hosts a two-tab inspection screen: a ViewPager shows two instances of the same fragment, set to
 * types "1" and "2". A row of tab labels and icons switches pages and marks the active one.
 * initView builds the fragment list and a matching label list, initEvent wires the back button,
 * tab rows and page-change listener, and onPageSelected recolors the labels and swaps the icons
 * for the chosen index. A click on img_add offers two NFC screens from a dialog, and getDict
 * fetches inspection points from the server and lists them in a dialog that opens
 * NFC_WhiteActivity with the chosen point.
 */
package com.galbetor.anquanmanager.activity;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.viewpager.widget.ViewPager;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.alibaba.fastjson.JSON;
import com.galbetor.anquanmanager.BaseActivity;
import com.galbetor.anquanmanager.CApplication;
import com.galbetor.anquanmanager.R;
import com.galbetor.anquanmanager.adapter.MyPagerAdapter;
import com.galbetor.anquanmanager.bean.NfcWhitebean;
import com.galbetor.anquanmanager.dialog.DialogUitl;
import com.galbetor.anquanmanager.fragment.XunJianFragment;
import com.galbetor.anquanmanager.http.HttpCallBack;
import com.galbetor.anquanmanager.http.OkHttp;
import com.galbetor.anquanmanager.util.Config;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

/**
 * 移动巡检
 */
public class XunJianActivity extends BaseActivity implements View.OnClickListener, ViewPager.OnPageChangeListener {
    @BindView(R.id.ll_back)
    LinearLayout ll_back;
    @BindView(R.id.tv_title)
    TextView tv_title;
    @BindView(R.id.vpager_four)
    ViewPager vpager_four;
    @BindView(R.id.tv_one)
    TextView tv_one;
    @BindView(R.id.tv_two)
    TextView tv_two;
    @BindView(R.id.img_one)
    ImageView img_one;
    @BindView(R.id.img_two)
    ImageView img_two;
    @BindView(R.id.ll_two)
    LinearLayout ll_two;
    @BindView(R.id.ll_one)
    LinearLayout ll_one;
    @BindView(R.id.img_add)
    ImageView img_add;

    /**
     * Set in onCreate after binding; getDict reads the base URL from it.
     */
    CApplication cApplication;

    private int bmpWidth;
    private int offset = 0;
    private int currIndex = 0;
    private int one = 0;
    private int two = 0;

    // fragment页面
    private List<Fragment> fragments;

    /**
     * Both tabs use the same fragment class and differ only by the type passed to setType.
     */
    XunJianFragment xunJianFragment, zhuanXiangFragment;
    List<TextView> textViewList;

    String type = "newActivity";

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        ButterKnife.bind(this);
        cApplication = (CApplication) getApplication();
        initView();
        initEvent();
        initDatas();
    }

    @Override
    protected int getLayoutResId() {
        return R.layout.activity_xunjian;
    }

    @Override
    public void initView() {
        tv_title.setText("移动巡检");
        // fragments and textViewList share an order: index 0 is the first tab, index 1 the second.
        // onPageSelected relies on that order.
        fragments = new ArrayList<Fragment>();
        xunJianFragment = new XunJianFragment();
        xunJianFragment.setType("1");
        zhuanXiangFragment = new XunJianFragment();
        zhuanXiangFragment.setType("2");
        fragments.add(xunJianFragment);
        fragments.add(zhuanXiangFragment);
        textViewList = new ArrayList<>();
        textViewList.add(tv_one);
        textViewList.add(tv_two);
        // The adapter receives the fragment list with the support fragment manager, so page index
        // i shows fragments.get(i).
        vpager_four.setAdapter(new MyPagerAdapter(getSupportFragmentManager(), fragments));
        img_add.setVisibility(View.GONE);
    }

    @Override
    public void initDatas() {

    }

    @Override
    public void initEvent() {
        ll_back.setOnClickListener(this);
        // The listener is registered before setCurrentItem(0), so any page change caused by that
        // call reaches onPageSelected.
        vpager_four.addOnPageChangeListener(this);
        vpager_four.setCurrentItem(0);
        ll_one.setOnClickListener(this);
        ll_two.setOnClickListener(this);
        img_add.setOnClickListener(this);
    }

    @Override
    public void onPageScrolled(int i, float v, int i1) {
    }

    @Override
    public void onPageSelected(int i) {
        // Every label is first reset to the normal color, then only the selected one gets mainco,
        // so exactly one label is highlighted.
        for (TextView textView : textViewList) {
            textView.setTextColor(getResources().getColor(R.color.xunjian));
        }
        // Any index other than 0 is treated as the second tab; with two fragments that index is 1.
        if (i == 0) {
            // setType is called again with the same value given in initView.
            xunJianFragment.setType("1");
            img_one.setImageResource(R.mipmap.icon_tab01_selected);
            img_two.setImageResource(R.mipmap.icon_tab02);
        } else {
            zhuanXiangFragment.setType("2");
            img_one.setImageResource(R.mipmap.icon_tab01);
            img_two.setImageResource(R.mipmap.icon_tab02_selected);
        }
        // textViewList.get(i) relies on the labels being in page order; a page index without a
        // matching label would throw here.
        textViewList.get(i).setTextColor(getResources().getColor(R.color.mainco));
    }

    @Override
    public void onPageScrollStateChanged(int i) {
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            // 返回键
            case R.id.ll_back:
                finish();
                break;
            // Tapping a tab row moves the pager, which then calls onPageSelected to update the
            // labels and icons.
            case R.id.ll_one:
                vpager_four.setCurrentItem(0);
                break;
            case R.id.ll_two:
                vpager_four.setCurrentItem(1);
                break;
            case R.id.img_add:

                // The dialog entries are string resources: pos 0 opens NFC_CheckActivity and pos 1
                // opens NFC_WhiteActivity.
                DialogUitl.showStringArrayDialog(this,  new Integer[]{R.string.nfccheck, R.string.nfcwhite}, new DialogUitl.StringArrayDialogCallback() {
                    @Override
                    public void onItemClick(String str, int pos) {
                        if (pos==0){
                            startActivity(new Intent(XunJianActivity.this,NFC_CheckActivity.class));
                        }else if(pos==1){
                            startActivity(new Intent(XunJianActivity.this,NFC_WhiteActivity.class));
                        }
                    }
                });
                break;

        }
    }
    /**
     * Holds the points from the last non-empty reply; the dialog callback indexes it by pos.
     */
    List<NfcWhitebean> list = new ArrayList<>();
    public void getDict() {
        // The request is sent with an empty parameter map.
        HashMap map = new HashMap<>();
        OkHttp.get(cApplication.getConfigUrl() + Config.GetUnRegisteredInspectionPoints).add(map).buildParm(new HttpCallBack<String>() {
            @Override
            public void success(String data) {
                List<NfcWhitebean> temp = JSON.parseArray(data, NfcWhitebean.class);
                // A null or empty reply does not clear list, so points from an earlier call can
                // still be offered.
                if (temp != null && temp.size() > 0) {
                    list.clear();
                    list.addAll(temp);
                }
                if (list.size() > 0) {
                    DialogUitl.showStringListDialogNfc(XunJianActivity.this, list, new DialogUitl.StringArrayDialogCallback() {
                        @Override
                        public void onItemClick(String str, int pos) {
                            // The chosen point's name and ID are passed as the white and id
                            // extras.
                            startActivity(new android.content.Intent(XunJianActivity.this, NFC_WhiteActivity.class).putExtra("white", list.get(pos).getName()).putExtra("id", list.get(pos).getID()));
                        }
                    });
                } else {
                    showTextToast("暂无数据");
                }
            }

            @Override
            public void error(String msg) {
                // On failure the message is shown and no dialog opens.
                showTextToast(msg);
            }
        });
    }
}
