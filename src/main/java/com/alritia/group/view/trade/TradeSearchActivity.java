/*
 * Trade record search screen with two tabs, "按日查询" and "按月查询". Each tab is a TradeSearchFragment
 * created with "1" or "2" respectively. Pressing the editor action sends the trimmed search text
 * to the fragment on the current page through loadLeftData. mFragmentList, titleList and the
 * pager's page indices share one order, so getCurrentItem picks the right fragment.
 */
package com.alritia.group.view.trade;

import android.content.Context;
import android.content.Intent;
import android.view.KeyEvent;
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
import com.alritia.group.util.AppUtils;
import com.alritia.group.util.EmptyUtils;
import com.alritia.group.widget.ClearEditText;
import com.alritia.group.widget.tablayout.SlidingTabLayout;

import java.util.ArrayList;
import java.util.List;

/**
 * 描述: 交易记录搜索结果界面
 **/
public class TradeSearchActivity extends BaseActivity {
    @BindView(R.id.et_search)
    ClearEditText etSearch;
    @BindView(R.id.tab_layout)
    SlidingTabLayout tabLayout;
    @BindView(R.id.view_pager)
    ViewPager viewPager;
    private TabFragmentAdapter fragmentAdapter;
    private List<Fragment> mFragmentList = new ArrayList<>();
    private List<String> titleList = new ArrayList<>();

    @Override
    protected void initPresenter() {

    }

    public static void startActivity(Context context) {
        Intent intent = new Intent(context, TradeSearchActivity.class);
        context.startActivity(intent);
    }


    @Override
    protected void initViews() {
        // Binds views here; the later calls on etSearch, viewPager and tabLayout need these fields
        // set.
        ButterKnife.bind(this);
        etSearch.setOnEditorActionListener(new TextView.OnEditorActionListener() {
            @Override
            public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
                // The search runs only when a key event comes with the action.
                if (event != null) {
                    if (v != null) {
                        AppUtils.hideKeyBroad(TradeSearchActivity.this);
                        if (viewPager != null && EmptyUtils.isNotEmpty(mFragmentList)) {
                            // The cast holds because only TradeSearchFragment instances are added
                            // to mFragmentList. Trimming turns "  123 " into "123".
                            TradeSearchFragment orderQueryFragment = (TradeSearchFragment) mFragmentList.get(viewPager.getCurrentItem());
                            orderQueryFragment.loadLeftData(etSearch.getText().toString().trim());
                        }
                    }

                }
                return false;
            }
        });


        // Clearing first keeps each list at exactly two entries if initViews runs again.
        mFragmentList.clear();
        titleList.clear();
        titleList.add("按日查询");
        mFragmentList.add(TradeSearchFragment.newInstance("1"));

        titleList.add("按月查询");
        mFragmentList.add(TradeSearchFragment.newInstance("2"));

        fragmentAdapter = new TabFragmentAdapter(getSupportFragmentManager(), mFragmentList, titleList);
        viewPager.setAdapter(fragmentAdapter);
        // The limit equals the page count, two, so both fragments stay alive while the user
        // switches tabs.
        viewPager.setOffscreenPageLimit(mFragmentList.size());
        tabLayout.setViewPager(viewPager);
        tabLayout.setCurrentTab(0);
    }


    @OnClick(R.id.iv_back)
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.iv_back:
                finish();
                break;
        }
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_trade_search;
    }
}
