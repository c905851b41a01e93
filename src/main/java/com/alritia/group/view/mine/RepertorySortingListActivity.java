/*
 * Hosts a two-page tab screen: initViews binds views, fills parallel title and fragment lists,
 * hands them to TabFragmentAdapter and links the SlidingTabLayout to the ViewPager. A page-change
 * listener keeps the right title view visible only on the first page. onViewClicked routes back
 * and right-title clicks, and the right-title click opens RepertoryMonthDetailActivity.
 */
package com.alritia.group.view.mine;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.viewpager.widget.ViewPager;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.alritia.group.R;
import com.alritia.group.adapter.TabFragmentAdapter;
import com.alritia.group.base.BaseActivity;
import com.alritia.group.view.fragment.MyorderFragment;
import com.alritia.group.view.fragment.RepertorySortingFragment;
import com.alritia.group.widget.tablayout.SlidingTabLayout;

import java.util.ArrayList;
import java.util.List;

public class RepertorySortingListActivity extends BaseActivity {

    @BindView(R.id.iv_back)
    ImageView mIvBack;
    @BindView(R.id.tv_title_right)
    TextView mTvTitleRight;
    @BindView(R.id.tab_layout)
    SlidingTabLayout tabLayout;
    @BindView(R.id.view_pager)
    ViewPager viewPager;

    private TabFragmentAdapter fragmentAdapter;
    /**
     * Kept index-aligned with titleList: entry i is the fragment shown under titleList entry i, so
     * the two lists must always be filled in pairs.
     */
    private List<Fragment> mFragmentList = new ArrayList<>();
    private List<String> titleList = new ArrayList<>();


    @Override
    protected void initViews() {
        // Must run before any bound field is used below; until then mTvTitleRight, viewPager and
        // tabLayout are unset.
        ButterKnife.bind(this);
        mTvTitleRight.setVisibility(View.VISIBLE);

        viewPager.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

            }

            @Override
            public void onPageSelected(int position) {
                // Index 0 is the first fragment added below, so the right title action is offered
                // only while that page is selected.
                if (position == 0) {
                    mTvTitleRight.setVisibility(View.VISIBLE);
                } else {
                    mTvTitleRight.setVisibility(View.GONE);
                }
            }

            @Override
            public void onPageScrollStateChanged(int state) {

            }
        });

        // Clearing first means a repeat call of initViews rebuilds the two pages instead of
        // appending duplicates to both lists.
        mFragmentList.clear();
        titleList.clear();
        titleList.add("团队订单");
        mFragmentList.add(RepertorySortingFragment.newInstance());
        titleList.add("我的订单");
        mFragmentList.add(MyorderFragment.newInstance());

        fragmentAdapter = new TabFragmentAdapter(getSupportFragmentManager(), mFragmentList, titleList);
        viewPager.setAdapter(fragmentAdapter);
        // With two pages, a limit of 2 keeps both fragments alive while switching tabs, so neither
        // is torn down and rebuilt.
        viewPager.setOffscreenPageLimit(mFragmentList.size());
        tabLayout.setViewPager(viewPager);
        tabLayout.setCurrentTab(0);
    }

    @OnClick({R.id.iv_back, R.id.tv_title_right})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.iv_back:
                finish();
                break;
            case R.id.tv_title_right:
                RepertoryMonthDetailActivity.startActivity(this);
                break;
        }
    }


    @Override
    protected void initPresenter() {

    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_repertory_sorting_list;
    }
}
