package com.alritia.group.view.merchant;

import android.content.Context;
import android.content.Intent;
import android.text.TextUtils;
import android.widget.TextView;

import androidx.fragment.app.Fragment;

import com.alritia.group.R;
import com.alritia.group.adapter.TabFragmentAdapter;
import com.alritia.group.base.BaseMvpActivity;
import com.alritia.group.contract.ICommonContract;
import com.alritia.group.entity.RepertoryMerchantCertifiedBean;
import com.alritia.group.presenter.CommonPresenter;
import com.alritia.group.util.GlobalParams;
import com.alritia.group.util.GsonUtils;
import com.alritia.group.util.NetworkUtils;
import com.alritia.group.util.ToastUtils;
import com.alritia.group.widget.NoScrollViewPager;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * Merchant certification, old flow (module "Merchant"): one application in four steps.
 * The categories (and, for a saved application, its saved fields) come first with
 * "Merchant/merchant_cate"; then the four steps are paged, starting at the application's step.
 * The step pages reach this screen through getInstance() to pass on the new id and to move on.
 * The new flow (merchantnew.MerchantNewCertifiedActivity) is this screen with its own module, title and steps.
 */
public class MerchantCertifiedActivity extends BaseMvpActivity<CommonPresenter> implements ICommonContract.IPoetryView {
    private static MerchantCertifiedActivity instance;

    private NoScrollViewPager viewPager;
    private String mType = "";
    private String mId = "";
    private String mStep = "";
    private String mSpecial = "";
    private final List<Fragment> mFragmentList = new ArrayList<>();

    public static MerchantCertifiedActivity getInstance() {
        return instance;
    }

    public static void startActivity(Context context, String type, String id, String step) {
        startActivity(context, type, id, step, "");
    }

    /**
     * step is the step to open at ("1" to "4"; others open step one); special is the reviewer's
     * note of what to change, confirmed before the last step is sent again.
     */
    public static void startActivity(Context context, String type, String id, String step, String special) {
        start(context, MerchantCertifiedActivity.class, type, id, step, special);
    }

    protected static void start(Context context, Class<? extends MerchantCertifiedActivity> screen, String type, String id, String step, String special) {
        Intent intent = new Intent(context, screen);
        intent.putExtra("type", type);
        intent.putExtra("id", id);
        intent.putExtra("step", step);
        intent.putExtra("special", special);
        context.startActivity(intent);
    }

    @Override
    protected CommonPresenter createPresenter() {
        return CommonPresenter.getInstance();
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_merchant_certified;
    }

    @Override
    protected void initViews() {
        keep(true);
        mType = nz(getIntent().getStringExtra("type"));
        mId = nz(getIntent().getStringExtra("id"));
        mStep = nz(getIntent().getStringExtra("step"));
        mSpecial = nz(getIntent().getStringExtra("special"));
        ((TextView) findViewById(R.id.tv_top_title)).setText(title());
        findViewById(R.id.iv_back).setOnClickListener(v -> finish());
        viewPager = findViewById(R.id.view_pager);
        viewPager.setNoScroll(true);
    }

    @Override
    protected void initDatas() {
        super.initDatas();
        keepCate(null, null);
        showProgressDialog();
        Map<String, String> map = new HashMap<>();
        map.put("type", mType);
        map.put("id", mId);
        NetworkUtils.postData(map, getPresenter(), "merchant_cate", module());
    }

    private static String nz(String s) {
        return s == null ? "" : s;
    }

    @Override
    public void getCommonInfo(String data, String tag) {
        hideProgressDialog();
        if (TextUtils.equals(tag, "merchant_cate")) {
            RepertoryMerchantCertifiedBean bean = GsonUtils.jsonToBean(data, RepertoryMerchantCertifiedBean.class);
            if (bean != null && bean.isSucceed()) {
                keepCate(bean, TextUtils.isEmpty(mId) ? null : bean);
                showSteps();
            } else if (bean != null && !TextUtils.isEmpty(bean.getMsg())) {
                ToastUtils.showCenterToast4Api(bean.getMsg());
            } else {
                ToastUtils.showCenterToast4Api("");
            }
        }
    }

    private void showSteps() {
        mFragmentList.clear();
        mFragmentList.addAll(steps(mType, mId, mSpecial));
        List<String> titles = new ArrayList<>();
        titles.add("商户信息");
        titles.add("法人信息");
        titles.add("结算信息");
        titles.add("店铺照片");
        viewPager.setAdapter(new TabFragmentAdapter(getSupportFragmentManager(), mFragmentList, titles));
        viewPager.setOffscreenPageLimit(mFragmentList.size());
        int step = 1;
        try {
            step = Integer.parseInt(mStep);
        } catch (NumberFormatException ignored) {
        }
        setCurrentItem(Math.max(0, Math.min(3, step - 1)));
    }

    /**
     * The id the first step got from the server; the later steps send it.
     */
    public void setId(String id) {
        mId = id;
        if (mFragmentList.size() == 4) {
            passId(mFragmentList, id);
        }
    }

    // ---- what the two flows do differently ----

    protected String module() {
        return "Merchant";
    }

    protected String title() {
        return "商户入网";
    }

    /** Keeps the categories (all) and a saved application's fields (saved, or null) for the step pages. */
    protected void keepCate(RepertoryMerchantCertifiedBean all, RepertoryMerchantCertifiedBean saved) {
        GlobalParams.mcData = all;
        GlobalParams.mdData = saved;
    }

    protected List<Fragment> steps(String type, String id, String special) {
        List<Fragment> steps = new ArrayList<>();
        steps.add(MerchantCertifiedOneFragment.newInstance(type, id));
        steps.add(MerchantCertifiedTwoFragment.newInstance(type, id, module()));
        steps.add(MerchantCertifiedThreeFragment.newInstance(type, id));
        steps.add(MerchantCertifiedFourFragment.newInstance(type, id, special));
        return steps;
    }

    protected void passId(List<Fragment> steps, String id) {
        ((MerchantCertifiedTwoFragment) steps.get(1)).setId(id);
        ((MerchantCertifiedThreeFragment) steps.get(2)).setId(id);
        ((MerchantCertifiedFourFragment) steps.get(3)).setId(id);
    }

    /** Makes this screen the one getInstance() answers (alive), or forgets it. */
    protected void keep(boolean alive) {
        if (alive) {
            instance = this;
        } else if (instance == this) {
            instance = null;
        }
    }

    public void setCurrentItem(int item) {
        viewPager.setCurrentItem(item, false);
    }

    @Override
    public void onError(String msg) {
    }

    @Override
    protected void onDestroy() {
        keep(false);
        super.onDestroy();
    }
}
