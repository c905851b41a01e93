/*
 * Hosts two order tabs in a ViewPager under a sliding tab bar, with MyorderFragment first and
 * RepertorySortingFragment second. initViews binds the views, fills parallel title and fragment
 * lists, hands them to TabFragmentAdapter and links the tab bar to the pager. A page listener
 * shows the right-hand title only on the second tab, and clicking that title opens
 * RepertoryMonthDetailActivity.
 */
package com.alritia.group.view.mine;

import android.content.Context;
import android.content.Intent;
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

/**
 * @Description: 我的订单和团队订单
 */
public class MyorderActivity extends BaseActivity {

    @BindView(R.id.iv_back)
    ImageView mIvBack;
    @BindView(R.id.tv_title_right)
    TextView mTvTitleRight;
    @BindView(R.id.tab_layout)
    SlidingTabLayout tabLayout;
    @BindView(R.id.view_pager)
    ViewPager viewPager;

    /**
     * Kept in step with titleList: entry i is the fragment shown under title i.
     */
    private List<Fragment> mFragmentList = new ArrayList<>();
    private TabFragmentAdapter fragmentAdapter;
    private List<String> titleList = new ArrayList<>();

    /**
     * Launches this screen from any Context with no extras.
     */
    public static void startActivity(Context context) {
        Intent intent = new Intent(context, MyorderActivity.class);
        context.startActivity(intent);
    }

    @Override
    protected void initViews() {
        // The @BindView fields are filled here, so this call must come before any use of
        // viewPager, tabLayout or mTvTitleRight below.
        ButterKnife.bind(this);
        viewPager.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int i, float v, int i1) {
            }

            @Override
            public void onPageSelected(int i) {
                // Index 1 is the second tab added below, so the right-hand title is visible only
                // there.
                if (i == 1) {
                    mTvTitleRight.setVisibility(View.VISIBLE);
                } else {
                    mTvTitleRight.setVisibility(View.GONE);
                }
            }

            @Override
            public void onPageScrollStateChanged(int i) {
            }
        });
        // Clearing first keeps both lists at two entries if initViews runs again on this instance.
        mFragmentList.clear();
        titleList.clear();
        titleList.add("我的订单");
        mFragmentList.add(MyorderFragment.newInstance());
        titleList.add("团队订单");
        mFragmentList.add(RepertorySortingFragment.newInstance());
        fragmentAdapter = new TabFragmentAdapter(getSupportFragmentManager(), mFragmentList, titleList);
        viewPager.setAdapter(fragmentAdapter);
        // Setting the limit to the fragment count (2) keeps both fragments alive when switching
        // tabs.
        viewPager.setOffscreenPageLimit(mFragmentList.size());
        tabLayout.setViewPager(viewPager);
        tabLayout.setCurrentTab(0);
    }

    @Override
    protected void initPresenter() {

    }


    @Override
    protected int getLayoutId() {
        return R.layout.activity_myorder;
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
}
