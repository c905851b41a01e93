/*
 * Hosts two TradeIndexFragment pages in a ViewPager with a SlidingTabLayout above it, and closes
 * when the back button is tapped. initViews builds matching title and fragment lists, hands both
 * to TabFragmentAdapter and links the tabs to the pager. This screen sends no request, so
 * getCommonInfo has nothing to handle.
 */
package com.alritia.group.view.trade;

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
import com.alritia.group.base.BaseMvpActivity;
import com.alritia.group.contract.ICommonContract;
import com.alritia.group.presenter.CommonPresenter;
import com.alritia.group.widget.tablayout.SlidingTabLayout;

import java.util.ArrayList;
import java.util.List;

public class TradeIndexActivity extends BaseMvpActivity<CommonPresenter> implements ICommonContract.IPoetryView{
    @BindView(R.id.iv_back)
    ImageView mIvBack;
    @BindView(R.id.tab_layout)
    SlidingTabLayout tabLayout;
    @BindView(R.id.view_pager)
    ViewPager viewPager;
    private TabFragmentAdapter fragmentAdapter;
    private List<Fragment> mFragmentList = new ArrayList<>();
    private List<String> titleList = new ArrayList<>();

    public static void startActivity(Context context) {
        Intent intent = new Intent(context, TradeIndexActivity.class);
        context.startActivity(intent);
    }


    @Override
    protected int getLayoutId() {
        return R.layout.activity_trade_index;
    }

    @Override
    protected CommonPresenter createPresenter() {
        return CommonPresenter.getInstance();
    }

    @Override
    protected void initViews() {
        // Binds the @BindView fields here so tabLayout and viewPager are set before they are used
        // below.
        ButterKnife.bind(this);
        // Clearing first keeps one title per fragment if initViews runs again.
        mFragmentList.clear();
        titleList.clear();
        // Each title is added just before its fragment, so the same index in both lists describes
        // one tab.
        titleList.add("我的业绩");
        mFragmentList.add(TradeIndexFragment.newInstance("1"));
        titleList.add("团队业绩");
        mFragmentList.add(TradeIndexFragment.newInstance("2"));
        fragmentAdapter = new TabFragmentAdapter(getSupportFragmentManager(), mFragmentList, titleList);
        viewPager.setAdapter(fragmentAdapter);
        // A limit equal to the page count, here 2, keeps both fragments alive when switching tabs.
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
    public void getCommonInfo(String data, String type) {

    }
}
