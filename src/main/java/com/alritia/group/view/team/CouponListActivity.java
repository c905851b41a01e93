/*
 * Coupon center screen ("卡券中心") with two tabs, "未使用" (unused) and "已使用" (used). Each tab is a
 * CouponListFragment that receives type "1" or "2". initViews builds the fragment and title lists
 * in matching order, wraps them in a TabFragmentAdapter on the ViewPager and attaches the sliding
 * tab bar. A static weak reference lets other code get the current instance without keeping it
 * alive.
 */
package com.alritia.group.view.team;

import android.content.Context;
import android.content.Intent;
import android.view.View;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.viewpager.widget.ViewPager;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.alritia.group.R;
import com.alritia.group.adapter.TabFragmentAdapter;
import com.alritia.group.base.BaseActivity;
import com.alritia.group.widget.tablayout.SlidingTabLayout;

import java.lang.ref.WeakReference;
import java.util.ArrayList;
import java.util.List;

/**
 * 优惠券列表
 */
public class CouponListActivity extends BaseActivity {

    @BindView(R.id.tv_top_title)
    TextView mTvTopTitle;
    @BindView(R.id.tab_layout)
    SlidingTabLayout tabLayout;
    @BindView(R.id.view_pager)
    ViewPager viewPager;
    private List<Fragment> mFragmentList = new ArrayList<>();
    private TabFragmentAdapter fragmentAdapter;
    private List<String> titleList = new ArrayList<>();
    /**
     * Holding the activity weakly lets a finished activity be garbage-collected even though the
     * reference is static.
     */
    private static WeakReference<CouponListActivity> mActivityRef;
    /**
     * Returns null before initViews has run and after the activity has been collected.
     */
    public static CouponListActivity getInstance(){
        if (mActivityRef == null)
            return null;
        return mActivityRef.get();
    }

    public static void startActivity(Context context){
        Intent intent = new Intent(context , CouponListActivity.class);
        context.startActivity(intent);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_coupon_list;
    }

    @Override
    protected void initPresenter() {

    }

    @Override
    protected void initViews() {
        ButterKnife.bind(this);
        mActivityRef = new WeakReference<>(this);
        mTvTopTitle.setText("卡券中心");
        // Both lists are cleared first so that a repeated initViews cannot add tabs twice. Titles
        // and fragments must be added in pairs because the adapter matches them by index.
        mFragmentList.clear();
        titleList.clear();
        titleList.add("未使用");
        mFragmentList.add(CouponListFragment.newInstance("1"));
        titleList.add("已使用");
        mFragmentList.add(CouponListFragment.newInstance("2"));
        fragmentAdapter = new TabFragmentAdapter(getSupportFragmentManager(), mFragmentList, titleList);
        viewPager.setAdapter(fragmentAdapter);
        // The limit equals the page count (2), so both coupon lists stay loaded when the user
        // switches tabs.
        viewPager.setOffscreenPageLimit(mFragmentList.size());
        tabLayout.setViewPager(viewPager);
        tabLayout.setCurrentTab(0);
    }

    @OnClick({R.id.iv_back})
    public void onViewClicked(View view) {
        int id = view.getId();
        if (id == R.id.iv_back) {
            finish();
        }
    }
}
