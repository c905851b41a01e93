/*
 * Shows a static explanation screen. Its text comes from the activity_merchant_explain layout,
 * since initDatas only defers to the base class and getCommonInfo ignores every presenter result.
 * initViews binds the views and sets the title. The back icon finishes the activity.
 * MerchantInfoActivity opens it from its tv_hdsm click.
 */
package com.alritia.group.view.activity;

import android.content.Context;
import android.content.Intent;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.alritia.group.R;
import com.alritia.group.base.BaseMvpActivity;
import com.alritia.group.contract.ICommonContract;
import com.alritia.group.presenter.CommonPresenter;

public class MerchantExplainActivity extends BaseMvpActivity<CommonPresenter> implements ICommonContract.IPoetryView {

    @BindView(R.id.tv_top_title)
    TextView tvTopTitle;

    public static void startActivity(Context context) {
        Intent intent = new Intent(context, MerchantExplainActivity.class);
        context.startActivity(intent);
    }

    @Override
    protected CommonPresenter createPresenter() {
        return CommonPresenter.getInstance();
    }

    @Override
    protected void initViews() {
        // Binding here fills tvTopTitle from the layout before the next line writes to it.
        ButterKnife.bind(this);
        tvTopTitle.setText("活动说明");
    }

    @Override
    protected void initDatas() {
        super.initDatas();
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_merchant_explain;
    }

    @Override
    public void getCommonInfo(String tag, String result) {

    }

    @OnClick(R.id.iv_back)
    public void onViewClicked(View view) {
        if (view.getId() == R.id.iv_back){
            finish();
        }
    }
}
