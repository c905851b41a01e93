/*
 * Builds a two-tab screen: initViews binds the views, stores this instance in a static weak
 * reference for getInstance, then pairs two InvoiceFragment pages with index-matched titles and
 * gives both lists to TabFragmentAdapter behind the ViewPager, which the SlidingTabLayout follows
 * from the first tab. The back button finishes the screen.
 */
package com.alritia.group.view.invoice;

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

public class InvoiceActivity extends BaseActivity {

    @BindView(R.id.tv_top_title)
    TextView mTvTopTitle;
    @BindView(R.id.tab_layout)
    SlidingTabLayout tabLayout;
    @BindView(R.id.view_pager)
    ViewPager viewPager;
    private TabFragmentAdapter fragmentAdapter;
    private List<Fragment> mFragmentList = new ArrayList<>();
    private List<String> titleList = new ArrayList<>();

    /**
     * Weak, so the static holder does not keep a closed screen alive; getInstance returns null
     * before the first initViews or after collection.
     */
    private static WeakReference<InvoiceActivity> mActivityRef;

    public static InvoiceActivity getInstance() {
        return mActivityRef == null ? null : mActivityRef.get();
    }

    public static void startActivity(Context context) {
        Intent intent = new Intent(context, InvoiceActivity.class);
        context.startActivity(intent);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_invoice;
    }

    @Override
    protected void initPresenter() {

    }

    @Override
    protected void initViews() {
        // Must run first, or mTvTopTitle, tabLayout and viewPager are still null below.
        ButterKnife.bind(this);
        mActivityRef = new WeakReference<>(this);
        mTvTopTitle.setText("开票发放");

        // Clearing keeps the two lists at exactly two index-matched pairs if initViews runs again
        // on this instance.
        mFragmentList.clear();
        titleList.clear();
        titleList.add("盛付通");
        mFragmentList.add(InvoiceFragment.newInstance("1"));
        titleList.add("杉易宝");
        mFragmentList.add(InvoiceFragment.newInstance("2"));

        fragmentAdapter = new TabFragmentAdapter(getSupportFragmentManager(), mFragmentList, titleList);
        viewPager.setAdapter(fragmentAdapter);
        // The limit equals the page count (2), so neither page is destroyed while the other is
        // shown.
        viewPager.setOffscreenPageLimit(mFragmentList.size());
        tabLayout.setViewPager(viewPager);
        tabLayout.setCurrentTab(0);
    }

    @OnClick({R.id.iv_back})
    public void onViewClicked(View view) {
        if (view.getId() == R.id.iv_back) {
            finish();
        }
    }
}
