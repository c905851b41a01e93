/*
 * Shows a title bar over two swipeable tabs, each page an FCTagFragment made with a different
 * string argument: "1" for the first tab and "2" for the second. initViews fills the parallel
 * title and fragment lists, gives them to a TabFragmentAdapter on the ViewPager, and links the
 * SlidingTabLayout to that pager. The back icon finishes the activity.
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
import com.alritia.group.view.fragment.FCTagFragment;
import com.alritia.group.widget.tablayout.SlidingTabLayout;

import java.util.ArrayList;
import java.util.List;

public class FCTagActivity extends BaseActivity {

    @BindView(R.id.tv_top_title)
    TextView mTvTopTitle;
    @BindView(R.id.tab_layout)
    SlidingTabLayout tabLayout;
    @BindView(R.id.view_pager)
    ViewPager viewPager;
    private TabFragmentAdapter fragmentAdapter;
    /**
     * Kept in step with titleList, so the fragment at index i is the page under the title at index
     * i; both lists must be added to in the same order.
     */
    private List<Fragment> mFragmentList = new ArrayList<>();
    private List<String> titleList = new ArrayList<>();

    public static void startActivity(Context context) {
        Intent intent = new Intent(context, FCTagActivity.class);
        context.startActivity(intent);
    }

    @Override
    protected void initViews() {
        ButterKnife.bind(this);

        mTvTopTitle.setText("我的扶持标签");

        // Clearing first means a repeated initViews call rebuilds the two tabs instead of
        // appending a second pair.
        titleList.clear();
        mFragmentList.clear();

        titleList.add("进行中");
        mFragmentList.add(FCTagFragment.newInstance("1"));
        titleList.add("已过期");
        mFragmentList.add(FCTagFragment.newInstance("2"));
        fragmentAdapter = new TabFragmentAdapter(getSupportFragmentManager(), mFragmentList, titleList);
        viewPager.setAdapter(fragmentAdapter);
        // The limit equals the page count (2), so the pager keeps both fragments alive instead of
        // recreating one after the user swipes away from it.
        viewPager.setOffscreenPageLimit(mFragmentList.size());
        // The strip is linked only after the pager already has its adapter and pages, and tab 0 is
        // then selected explicitly.
        tabLayout.setViewPager(viewPager);
        tabLayout.setCurrentTab(0);
    }


    @Override
    protected void initPresenter() {

    }

    @Override
    protected int getLayoutId() {
        return R.layout.common_title_tab_viewpager;
    }

    @OnClick(R.id.iv_back)
    public void onViewClicked(View view) {
        if (view.getId() == R.id.iv_back) {
            finish();
        }
    }
}
