/*
 * Hosts three tab pages of MachineBindListFragment over a ViewPager, one per machine type "1", "2"
 * and "3", all sharing the flag and style passed to startActivity. initViews reads the three
 * Intent extras into fields. initDatas builds the titles and fragments from them, wires the pager
 * to the tab strip and picks the starting tab from sntype. The back button finishes the activity,
 * and presenter callbacks are ignored.
 */
package com.alritia.group.view.goods;

import android.content.Context;
import android.content.Intent;
import android.text.TextUtils;
import android.view.View;

import androidx.fragment.app.Fragment;
import androidx.viewpager.widget.ViewPager;

import butterknife.BindView;
import butterknife.OnClick;

import com.alritia.group.R;
import com.alritia.group.adapter.TabFragmentAdapter;
import com.alritia.group.base.BaseMvpActivity;
import com.alritia.group.contract.ICommonContract;
import com.alritia.group.presenter.CommonPresenter;
import com.alritia.group.widget.tablayout.SlidingTabLayout;

import java.util.ArrayList;
import java.util.List;

public class MachineBindListActivity extends BaseMvpActivity<CommonPresenter> implements ICommonContract.IPoetryView {

    @BindView(R.id.tab_layout)
    SlidingTabLayout tabLayout;
    @BindView(R.id.view_pager)
    ViewPager viewPager;

    private TabFragmentAdapter fragmentAdapter;
    private List<Fragment> mFragmentList = new ArrayList<>();
    private List<String> titleList = new ArrayList<>();
    private boolean is_super_big_dick = false;
    private String snstyle;
    private String sntype = "";

    /**
     * The extra keys written here must match the ones read in initViews; sntype only picks the
     * opening tab and is not handed to the fragments.
     */
    public static void startActivity(Context mContext, boolean isSuperBigDick, String snstyle, String sntype) {
        Intent intent = new Intent(mContext, MachineBindListActivity.class);
        intent.putExtra("is_super_big_dick", isSuperBigDick);
        intent.putExtra("snstyle", snstyle);
        intent.putExtra("sntype", sntype);
        mContext.startActivity(intent);
    }

    @Override
    protected CommonPresenter createPresenter() {
        return CommonPresenter.getInstance();
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_machine_bind_list;
    }

    @Override
    protected void initViews() {
        // initDatas builds the pages from these fields, so they must be read before it runs;
        // missing string extras leave snstyle and sntype null.
        is_super_big_dick = this.getIntent().getBooleanExtra("is_super_big_dick", false);
        snstyle = this.getIntent().getStringExtra("snstyle");
        sntype = this.getIntent().getStringExtra("sntype");
    }

    @Override
    protected void initDatas() {
        super.initDatas();
        // Clearing both lists first keeps titles and fragments paired by index if initDatas runs
        // again.
        titleList.clear();
        mFragmentList.clear();

        titleList.add("未绑定");
        mFragmentList.add(MachineBindListFragment.newInstance(is_super_big_dick, snstyle, "1"));

        titleList.add("未激活");
        mFragmentList.add(MachineBindListFragment.newInstance(is_super_big_dick, snstyle, "2"));

        titleList.add("已激活");
        mFragmentList.add(MachineBindListFragment.newInstance(is_super_big_dick, snstyle, "3"));

        fragmentAdapter = new TabFragmentAdapter(getSupportFragmentManager(), mFragmentList, titleList);
        viewPager.setAdapter(fragmentAdapter);
        // A limit equal to the page count (3) keeps every tab's fragment alive while swiping
        // between them.
        viewPager.setOffscreenPageLimit(mFragmentList.size());
        tabLayout.setViewPager(viewPager);

        // Example: sntype "2" selects index 1; any other value, null included, leaves the pager on
        // its first page.
        if (TextUtils.equals("1", sntype)) {
            tabLayout.setCurrentTab(0);
        } else if (TextUtils.equals("2", sntype)) {
            tabLayout.setCurrentTab(1);
        } else if (TextUtils.equals("3", sntype)) {
            tabLayout.setCurrentTab(2);
        }
    }

    @OnClick({R.id.iv_back})
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.iv_back:
                this.finish();
                break;
        }
    }

    @Override
    public void getCommonInfo(String info, String tag) {
    }
}
