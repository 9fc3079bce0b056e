/*
 * Supplies fragments from a caller-held list to a ViewPager. A null list counts as zero pages.
 */
package com.galbetor.anquanmanager.adapter;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentPagerAdapter;

import java.util.List;

public class MyPagerAdapter extends FragmentPagerAdapter {
    /**
     * Public and assigned by reference, so callers can change it and then call
     * notifyDataSetChanged.
     */
    public List<Fragment> mFragmentList;

    public MyPagerAdapter(FragmentManager fm, List<Fragment> list) {
        super(fm);
        mFragmentList = list;
    }

    /**
     * 获取pager的fragment对象
     *
     * @param position
     * @return
     */
    @Override
    public Fragment getItem(int position) {
        return mFragmentList == null ? null : mFragmentList.get(position);
    }

    @Override
    public int getCount() {
        return mFragmentList == null ? 0 : mFragmentList.size();
    }

    @Override
    public int getItemPosition(Object object) {
        // POSITION_NONE marks every current page as removed on notifyDataSetChanged. The pager
        // then sets up each page again from the list.
        return POSITION_NONE;
    }
}
