/*
 * Lists one flow's merchant applications on four tabbed pages and lets the user start a new
 * application. The boolean extra "new", set by startActivity, is read once in initViews. It picks
 * the title, the list fragment class for every page and the certification screen a new application
 * opens. Pages get status codes "1" to "4" in tab order, and the merchant type chosen in the
 * dialog becomes "1" to "3".
 */
package com.alritia.group.view.merchant;

import android.app.AlertDialog;
import android.content.Context;
import android.content.Intent;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.viewpager.widget.ViewPager;

import com.alritia.group.R;
import com.alritia.group.adapter.TabFragmentAdapter;
import com.alritia.group.base.BaseMvpActivity;
import com.alritia.group.contract.ICommonContract;
import com.alritia.group.presenter.CommonPresenter;
import com.alritia.group.view.merchant.merchantnew.MerchantNewCertifiedActivity;
import com.alritia.group.view.merchant.merchantnew.MerchantNewListFragment;
import com.alritia.group.widget.tablayout.SlidingTabLayout;

import java.util.ArrayList;
import java.util.List;

/**
 * The merchant applications of one flow by status (未提交, 审核中, 审核通过, 待修改): the old flow's
 * MerchantListFragment pages, or with newFlow the new flow's MerchantNewListFragment pages. "新增"
 * starts a new application of the chosen merchant type.
 */
public class MerchantApplyActivity extends BaseMvpActivity<CommonPresenter> implements ICommonContract.IPoetryView {
    private static final String[] TYPES = {"个体户", "小微", "企业"};

    private boolean mNewFlow;

    public static void startActivity(Context context, boolean newFlow) {
        Intent intent = new Intent(context, MerchantApplyActivity.class);
        // This key must match the one read in initViews. A missing extra reads as false, which
        // selects the old flow.
        intent.putExtra("new", newFlow);
        context.startActivity(intent);
    }

    @Override
    protected CommonPresenter createPresenter() {
        return CommonPresenter.getInstance();
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_merchant_apply;
    }

    @Override
    protected void initViews() {
        mNewFlow = getIntent().getBooleanExtra("new", false);
        ((TextView) findViewById(R.id.tv_top_title)).setText(mNewFlow ? "商户进件" : "商户入网");
        findViewById(R.id.iv_back).setOnClickListener(v -> finish());
        findViewById(R.id.tv_title_right).setOnClickListener(v -> new AlertDialog.Builder(this)
                .setTitle("选择商户类型")
                .setItems(TYPES, (dialog, which) -> {
                    // which is zero-based, so picking 小微 at index 1 gives type "2".
                    String type = String.valueOf(which + 1);
                    if (mNewFlow) {
                        // An empty id makes the certification screen keep no saved fields, because
                        // keepCate gets null. Step "1" opens its first page.
                        MerchantNewCertifiedActivity.startActivity(this, type, "", "1");
                    } else {
                        MerchantCertifiedActivity.startActivity(this, type, "", "1");
                    }
                })
                .show());

        List<Fragment> fragments = new ArrayList<>();
        List<String> titles = new ArrayList<>();
        String[] names = {"未提交", "审核中", "审核通过", "待修改"};
        for (int i = 0; i < names.length; i++) {
            // The status follows tab position: i = 2 gives "3" for 审核通过. titles and fragments are
            // filled at the same index so they stay paired.
            String status = String.valueOf(i + 1);
            titles.add(names[i]);
            fragments.add(mNewFlow ? MerchantNewListFragment.newInstance(status) : MerchantListFragment.newInstance(status));
        }
        ViewPager viewPager = findViewById(R.id.view_pager);
        viewPager.setAdapter(new TabFragmentAdapter(getSupportFragmentManager(), fragments, titles));
        // The limit equals the page count, four, so the pager keeps every page instead of
        // destroying the ones far from the current tab.
        viewPager.setOffscreenPageLimit(fragments.size());
        SlidingTabLayout tabLayout = findViewById(R.id.tab_layout);
        tabLayout.setViewPager(viewPager);
        tabLayout.setCurrentTab(0);
    }

    @Override
    public void getCommonInfo(String data, String tag) {
    }

    @Override
    public void onError(String msg) {
    }
}
