/*
 * Opens a screen with two swipeable tab pages. Each page is a MerchantCashCheckFragment built with
 * its own type argument: "1" for the first title and "2" for the second. initViews pairs the
 * titles and fragments by index, hands both lists to a TabFragmentAdapter on the ViewPager and
 * links the SlidingTabLayout to it. The back icon closes the screen. The presenter callbacks here
 * do nothing, because each fragment does its own loading.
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
import com.alritia.group.base.BaseMvpActivity;
import com.alritia.group.contract.ICommonContract;
import com.alritia.group.presenter.CommonPresenter;
import com.alritia.group.widget.tablayout.SlidingTabLayout;

import java.util.ArrayList;
import java.util.List;

public class MerchantCashCheckActivity extends BaseMvpActivity<CommonPresenter> implements ICommonContract.IPoetryView {

    private List<Fragment> mFragmentList = new ArrayList<>();
    private List<String> titleList = new ArrayList<>();

    private TabFragmentAdapter fragmentAdapter;

    @BindView(R.id.iv_back)
    ImageView mIvBack;
    @BindView(R.id.tab_layout)
    SlidingTabLayout tabLayout;
    @BindView(R.id.view_pager)
    ViewPager viewPager;

    /**
     * Starts this screen with no extras, since the tab types are fixed in initViews.
     */
    public static void startActivity(Context context) {
        Intent intent = new Intent(context, MerchantCashCheckActivity.class);
        context.startActivity(intent);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_merchant_cash;
    }

    @Override
    protected CommonPresenter createPresenter() {
        return CommonPresenter.getInstance();
    }

    @Override
    protected void initViews() {
        // Fills mIvBack, tabLayout and viewPager through the generated binding, so it must run
        // before the lines below touch them.
        ButterKnife.bind(this);

        // Clearing first keeps title i matched to fragment i if the lists already held entries.
        mFragmentList.clear();
        titleList.clear();

        titleList.add("当月未达标");
        mFragmentList.add(MerchantCashCheckFragment.newInstance("1"));

        titleList.add("当月已达标");
        mFragmentList.add(MerchantCashCheckFragment.newInstance("2"));

        fragmentAdapter = new TabFragmentAdapter(getSupportFragmentManager(), mFragmentList, titleList);
        viewPager.setAdapter(fragmentAdapter);
        // The limit equals the page count, two here, so neither page is torn down when the user
        // swipes to the other.
        viewPager.setOffscreenPageLimit(mFragmentList.size());

        tabLayout.setViewPager(viewPager);
        tabLayout.setCurrentTab(0);
    }

    @Override
    protected void initDatas() {
        super.initDatas();
    }

    @Override
    public void onError(String msg) {

    }

    @Override
    public void getCommonInfo(String data, String type) {

    }

    @OnClick(R.id.iv_back)
    public void onViewClicked(View view) {
        // Only the back icon is routed here, so a single case is handled.
        switch (view.getId()) {
            case R.id.iv_back:
                finish();
                break;
        }
    }
}
