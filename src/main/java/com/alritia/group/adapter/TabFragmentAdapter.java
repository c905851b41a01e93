/*
 * Pages over a fixed list of fragments for a ViewPager, with optional tab titles from a parallel
 * list; only the current page's fragment is moved to the resumed state.
 */
package com.alritia.group.adapter;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentPagerAdapter;

import com.alritia.group.util.EmptyUtils;

import java.util.List;

public class TabFragmentAdapter extends FragmentPagerAdapter {

    private List<Fragment> mFragmentList;
    private List<String> titleList;

    public TabFragmentAdapter(FragmentManager fm, List<Fragment> fragments) {
        super(fm, BEHAVIOR_RESUME_ONLY_CURRENT_FRAGMENT);
        mFragmentList = fragments;
    }

    public TabFragmentAdapter(FragmentManager fm, List<Fragment> fragments, List<String> titleLists) {
        super(fm, BEHAVIOR_RESUME_ONLY_CURRENT_FRAGMENT);
        mFragmentList = fragments;
        titleList = titleLists;
    }

    @Override
    public Fragment getItem(int position) {

        return mFragmentList.get(position);
    }

    @Override
    public long getItemId(int position) {
        // FragmentPagerAdapter uses this ID to name and find fragments it has already added, so a
        // new fragment placed at a position gets its own ID instead of reusing the old one's.
        return mFragmentList.get(position).hashCode(); //返回当前hashCode，作为唯一标识
    }

    @Override
    public int getCount() {

        return mFragmentList.size();
    }

    //ViewPager与TabLayout绑定后，重写此方法，TabLayout可以自动显示Tab的名称
    @Override
    public CharSequence getPageTitle(int position) {
        // With no title list, or an empty one, every tab gets an empty title.
        if (EmptyUtils.isNotEmpty(titleList)) {
            // Titles are looked up by the same index as fragments, so the title list must be at
            // least as long as the fragment list.
            return titleList.get(position);
        }
        return "";
    }
}
