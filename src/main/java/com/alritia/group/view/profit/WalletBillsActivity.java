/*
 * Shows a wallet's income and expense records as two swipeable tabs, each a WalletBillsFragment
 * for the same channel. The channel comes in through the tag_channel extra. The tab layout follows
 * the ViewPager.
 */
package com.alritia.group.view.profit;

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

import java.util.ArrayList;
import java.util.List;

/**
 * 收支明细
 */
public class WalletBillsActivity extends BaseActivity {


    @BindView(R.id.tv_top_title)
    TextView mTvTopTitle;
    @BindView(R.id.tv_title_right)
    TextView mTvTitleRight;
    @BindView(R.id.tab_layout)
    SlidingTabLayout tabLayout;
    @BindView(R.id.view_pager)
    ViewPager viewPager;
    private List<Fragment> mFragmentList = new ArrayList<>();
    private TabFragmentAdapter fragmentAdapter;
    //标题集合
    private List<String> titleList = new ArrayList<>();
    private String channel;// tag_channel

    /**
     * A null channel is allowed. The fragment reads it back through Bundle.getString with a
     * default of "", so it simply sends no channel parameter.
     */
    public static void startActivity(Context context, String channel) {
        Intent intent = new Intent(context, WalletBillsActivity.class);
        intent.putExtra("tag_channel", channel);
        context.startActivity(intent);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_wallet_bills;
    }

    @Override
    protected void initViews() {
        // Must run before any bound field is touched, or the views below are still null.
        ButterKnife.bind(this);
        channel = getIntent().getStringExtra("tag_channel");
        mTvTopTitle.setText("收支明细");
        mTvTitleRight.setVisibility(View.VISIBLE);

        // Clearing first means a repeated initViews does not add a second pair of tabs.
        mFragmentList.clear();
        titleList.clear();
        // Titles and fragments are added in pairs, so tab index i labels fragment i. Type "1" is
        // income and "2" is expense.
        titleList.add("收益");
        mFragmentList.add(WalletBillsFragment.newInstance(channel, "1"));
        titleList.add("支出");
        mFragmentList.add(WalletBillsFragment.newInstance(channel, "2"));

        fragmentAdapter = new TabFragmentAdapter(getSupportFragmentManager(), mFragmentList, titleList);
        viewPager.setAdapter(fragmentAdapter);
        // With a limit equal to the page count, both fragments stay alive, and switching tabs does
        // not reload them.
        viewPager.setOffscreenPageLimit(mFragmentList.size());
        tabLayout.setViewPager(viewPager);
        tabLayout.setCurrentTab(0);
    }

    @Override
    protected void initPresenter() {

    }

    /**
     * Only the back icon is routed here. Any other id falls through the switch and does nothing.
     */
    @OnClick({R.id.iv_back})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.iv_back:
                finish();
                break;
        }
    }
}
