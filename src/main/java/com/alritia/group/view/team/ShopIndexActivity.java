/*
 * Hosts three merchant-list tabs in a ViewPager linked to a sliding tab strip; each tab is a
 * ShopIndexFragment built with its own code. During initViews the activity stores itself in a
 * static weak reference, so other code can reach the live instance through getInstance without
 * keeping it from being collected.
 */
package com.alritia.group.view.team;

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
import com.alritia.group.util.AppUtils;
import com.alritia.group.widget.tablayout.SlidingTabLayout;

import java.lang.ref.WeakReference;
import java.util.ArrayList;
import java.util.List;

/**
 * Description: 商户查询
 */
public class ShopIndexActivity extends BaseMvpActivity<CommonPresenter>
        implements ICommonContract.IPoetryView {

    @BindView(R.id.iv_back)
    ImageView mIvBack;
    @BindView(R.id.tab_layout)
    SlidingTabLayout tabLayout;
    @BindView(R.id.view_pager)
    ViewPager viewPager;


    // 碎片
    private List<Fragment> mFragmentList = new ArrayList<>();
    private List<String> titleList = new ArrayList<>();
    private TabFragmentAdapter fragmentAdapter;
    /**
     * Weak, so the static field does not keep a finished activity in memory; getInstance returns
     * null before initViews runs or after the activity is collected.
     */
    private static WeakReference<ShopIndexActivity> mActivityRef;

    public static ShopIndexActivity getInstance() {
        WeakReference<ShopIndexActivity> mActivityRef = ShopIndexActivity.mActivityRef;
        return mActivityRef == null ? null : mActivityRef.get();
    }

    public static void startActivity(Context context) {
        Intent intent = new Intent(context, ShopIndexActivity.class);
        context.startActivity(intent);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_shop_index;
    }

    @Override
    protected CommonPresenter createPresenter() {
        return CommonPresenter.getInstance();
    }

    @Override
    protected void initViews() {
        ButterKnife.bind(this);
        mActivityRef = new WeakReference<ShopIndexActivity>(this);

        // Clearing first means a repeated initViews rebuilds the same three tabs instead of adding
        // three more.
        mFragmentList.clear();
        titleList.clear();
        titleList.add("全部商户");
        // Titles and fragments are added in pairs so the two lists stay index-aligned: "全部商户" gets
        // code "1", "已激活" gets "2" and "待激活" gets "3".
        mFragmentList.add(ShopIndexFragment.newInstance("1"));
        titleList.add("已激活");
        mFragmentList.add(ShopIndexFragment.newInstance("2"));
        titleList.add("待激活");
        mFragmentList.add(ShopIndexFragment.newInstance("3"));

        fragmentAdapter = new TabFragmentAdapter(getSupportFragmentManager(), mFragmentList, titleList);
        viewPager.setAdapter(fragmentAdapter);
        //保持tab状态
        viewPager.setOffscreenPageLimit(mFragmentList.size());
        //viewpager与tab联动
        tabLayout.setViewPager(viewPager);
        // Opens on the first tab, the all-merchants list.
        tabLayout.setCurrentTab(0);
    }

    @Override
    protected void initDatas() {
        super.initDatas();
    }

    @OnClick(R.id.iv_back)
    public void onClick(View v) {
        // Only iv_back is wired to this handler, so the default branch does nothing.
        switch (v.getId()) {
            case R.id.iv_back:
                AppUtils.hideKeyBroad(this);
                finish();
                break;
            default:
                break;
        }
    }


    @Override
    public void getCommonInfo(String response, String requestName) {

    }
}
