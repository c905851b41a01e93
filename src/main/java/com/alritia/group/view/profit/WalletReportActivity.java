/*
 * Shows the wallet report list. initViews sets the title and attaches an empty adapter, initDatas
 * posts the "wallet_report" request with no parameters, and getCommonInfo fills the adapter from
 * the reply or toasts the server's message.
 */
package com.alritia.group.view.profit;

import android.content.Context;
import android.content.Intent;
import android.text.TextUtils;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.alritia.group.R;
import com.alritia.group.base.BaseMvpActivity;
import com.alritia.group.contract.ICommonContract;
import com.alritia.group.entity.CommonBean;
import com.alritia.group.entity.CommonListInfoBean;
import com.alritia.group.presenter.CommonPresenter;
import com.alritia.group.util.BigDecimalUtils;
import com.alritia.group.util.EmptyUtils;
import com.alritia.group.util.GsonUtils;
import com.alritia.group.util.NetworkUtils;
import com.alritia.group.util.ToastUtils;

import java.util.HashMap;
import java.util.Map;

/**
 * 钱包报表: the wallet's earnings, one row per period.
 */
public class WalletReportActivity extends BaseMvpActivity<CommonPresenter> implements ICommonContract.IPoetryView {

    @BindView(R.id.tv_top_title)
    TextView tvTopTitle;
    @BindView(R.id.rv_report)
    RecyclerView rvReport;

    private ReportAdapter mAdapter;

    /**
     * Takes no arguments: the request sends an empty map, so nothing from the caller selects which
     * report is shown.
     */
    public static void startActivity(Context context) {
        Intent intent = new Intent(context, WalletReportActivity.class);
        context.startActivity(intent);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_wallet_report;
    }

    @Override
    protected CommonPresenter createPresenter() {
        return CommonPresenter.getInstance();
    }

    @Override
    protected void initViews() {
        tvTopTitle.setText("钱包报表");
        rvReport.setLayoutManager(new LinearLayoutManager(this));
        mAdapter = new ReportAdapter();
        // The adapter must exist before initDatas starts the request, because getCommonInfo writes
        // into it.
        rvReport.setAdapter(mAdapter);
    }

    @Override
    protected void initDatas() {
        super.initDatas();
        showProgressDialog();
        Map<String, String> map = new HashMap<>();
        // Only a reply carrying the same "wallet_report" tag is handled in getCommonInfo.
        NetworkUtils.postData(map, getPresenter(), "wallet_report", "Wallet");
    }

    @Override
    public void getCommonInfo(String data, String tag) {
        // Runs before the tag check, so any reply closes the loading dialog.
        hideProgressDialog();
        if (tag.equals("wallet_report")) {
            CommonBean bean = GsonUtils.jsonToBean(data, CommonBean.class);
            if (bean != null && bean.isSucceed()) {
                // An empty or missing list keeps whatever rows the adapter already shows; it does
                // not clear them.
                if (EmptyUtils.isNotEmpty(bean.getList())) {
                    mAdapter.setNewData(bean.getList());
                }
            } else {
                // On failure or an unparseable reply, the server's message is toasted when
                // present.
                if (bean != null && !TextUtils.isEmpty(bean.getMsg())) {
                    ToastUtils.showCenterToast4Api(bean.getMsg());
                } else {
                    ToastUtils.showCenterToast4Api("");
                }
            }
        }
    }

    @OnClick(R.id.iv_back)
    public void onViewClicked(View view) {
        finish();
    }

    /**
     * Each row binds one CommonListInfoBean to item_wallet_report.
     */
    public class ReportAdapter extends BaseQuickAdapter<CommonListInfoBean, BaseViewHolder> {

        public ReportAdapter() {
            super(R.layout.item_wallet_report);
        }

        @Override
        protected void convert(BaseViewHolder helper, CommonListInfoBean item) {
            // Report rows have no title: only the period from getYmd and the amount formatted
            // through BigDecimalUtils.format.
            helper.setText(R.id.tv_time, item.getYmd())
                    .setText(R.id.tv_money, BigDecimalUtils.format(item.getMoney()));
        }
    }
}
