/*
 * Shows a screen with a sliding tab strip over a ViewPager holding two MerchantShopDetailFragment
 * pages, built with category "1" and category "2". initViews binds the views, builds the title and
 * fragment lists in matching order, and hands them to a TabFragmentAdapter, and getLayoutId
 * supplies the layout. The back icon finishes the activity.
 */
package com.alritia.group.view.merchant;

import android.content.Context;
import android.content.Intent;
import android.view.View;
import android.widget.ImageView;

import androidx.fragment.app.Fragment;
import androidx.viewpager.widget.ViewPager;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.alritia.group.R;
import com.alritia.group.adapter.TabFragmentAdapter;
import com.alritia.group.base.BaseActivity;
import com.alritia.group.widget.tablayout.SlidingTabLayout;

import java.util.ArrayList;
import java.util.List;

public class MerchantShopCheckActivity extends BaseActivity {

    @BindView(R.id.iv_back)
    ImageView mIvBack;
    @BindView(R.id.tab_layout)
    SlidingTabLayout tabLayout;
    @BindView(R.id.view_pager)
    ViewPager viewPager;

    private TabFragmentAdapter fragmentAdapter;
    private List<Fragment> mFragmentList = new ArrayList<>();
    private List<String> titleList = new ArrayList<>();

    /**
     * No intent extras or flags are added, so the caller should pass an Activity context; starting
     * an activity from a non-Activity context normally requires the new-task flag.
     */
    public static void startActivity(Context context) {
        context.startActivity(new Intent(context, MerchantShopCheckActivity.class));
    }

    @Override
    protected void initPresenter() {

    }

    @Override
    protected void initViews() {
        // Binding must happen before tabLayout and viewPager are used below, or those fields are
        // still null.
        ButterKnife.bind(this);
        // Clearing first keeps both lists at exactly two entries if initViews runs again on the
        // same instance.
        mFragmentList.clear();
        titleList.clear();

        // Titles and fragments are added in pairs, so index i of titleList labels page i of
        // mFragmentList.
        titleList.add("活跃商户");
        mFragmentList.add(MerchantShopDetailFragment.newInstance("1"));
        titleList.add("沉默商户");
        mFragmentList.add(MerchantShopDetailFragment.newInstance("2"));

        fragmentAdapter = new TabFragmentAdapter(getSupportFragmentManager(), mFragmentList, titleList);
        viewPager.setAdapter(fragmentAdapter);
        // The limit equals the page count (2), so both pages stay alive and switching tabs does
        // not rebuild a page or repeat its first load.
        viewPager.setOffscreenPageLimit(mFragmentList.size());
        tabLayout.setViewPager(viewPager);
        tabLayout.setCurrentTab(0);
    }

    @OnClick(R.id.iv_back)
    public void onViewClicked(View view) {
        if (view.getId() == R.id.iv_back) {
            finish();
        }
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_merchant_shop;
    }
}
