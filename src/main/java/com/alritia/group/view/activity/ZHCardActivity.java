/*
 * Shows two tabs, unused and used cards, each holding a ZHCardFragment created with a status
 * string ("1" or "2"). The tabs sit in a ViewPager linked to a sliding tab bar. initViews binds
 * the views, fills the title and fragment lists in matching order, attaches the adapter, and then
 * links the tab bar to the pager. The back icon closes the screen.
 */
package com.alritia.group.view.activity;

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
import com.alritia.group.view.fragment.ZHCardFragment;
import com.alritia.group.widget.tablayout.SlidingTabLayout;

import java.util.ArrayList;
import java.util.List;

public class ZHCardActivity extends BaseActivity {


    @BindView(R.id.tv_top_title)
    TextView mTvTopTitle;
    @BindView(R.id.tab_layout)
    SlidingTabLayout tabLayout;
    @BindView(R.id.view_pager)
    ViewPager viewPager;
    private TabFragmentAdapter fragmentAdapter;
    private List<Fragment> mFragmentList = new ArrayList<>();
    private List<String> titleList = new ArrayList<>();

    public static void startActivity(Context context) {
        Intent intent = new Intent(context, ZHCardActivity.class);
        context.startActivity(intent);
    }

    @Override
    protected void initPresenter() {

    }

    @Override
    protected void initViews() {
        ButterKnife.bind(this);

        mTvTopTitle.setText("我的甄汇卡");

        // Both lists are cleared first so a repeated initViews does not add duplicate tabs; titles
        // and fragments are paired by index.
        titleList.clear();
        mFragmentList.clear();
        titleList.add("未使用");
        mFragmentList.add(ZHCardFragment.newInstance("1"));
        titleList.add("已使用");
        mFragmentList.add(ZHCardFragment.newInstance("2"));
        fragmentAdapter = new TabFragmentAdapter(getSupportFragmentManager(), mFragmentList, titleList);
        viewPager.setAdapter(fragmentAdapter);
        // The limit equals the page count, 2, so both fragments stay alive when switching tabs.
        viewPager.setOffscreenPageLimit(mFragmentList.size());
        // The tab bar is linked only after the pager has its adapter, then selects the first
        // (unused) tab.
        tabLayout.setViewPager(viewPager);
        tabLayout.setCurrentTab(0);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.common_title_tab_viewpager;
    }

    @OnClick(R.id.iv_back)
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.iv_back:
                finish();
                break;
            default:
                break;
        }
    }
}
