/*
 * Shows the monthly totals from the "repertory_month" request. The presenter hands back raw JSON,
 * which getCommonInfo parses into CommonBean itself before filling MonthAdapter. Back is wired
 * through ButterKnife's onViewClicked.
 */
package com.alritia.group.view.mine;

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
import com.alritia.group.util.EmptyUtils;
import com.alritia.group.util.GsonUtils;
import com.alritia.group.util.NetworkUtils;
import com.alritia.group.util.ToastUtils;

import java.util.HashMap;
import java.util.Map;

/**
 * 月度明细: the team orders handled, one row per month.
 */
public class RepertoryMonthDetailActivity extends BaseMvpActivity<CommonPresenter> implements ICommonContract.IPoetryView {

    @BindView(R.id.tv_top_title)
    TextView tvTopTitle;
    @BindView(R.id.rv_common_list)
    RecyclerView rvCommonList;

    private MonthAdapter mAdapter;

    /**
     * Starts the screen with no extras; nothing in this class reads the intent.
     */
    public static void startActivity(Context context) {
        Intent intent = new Intent(context, RepertoryMonthDetailActivity.class);
        context.startActivity(intent);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_repertory_month_detail;
    }

    @Override
    protected CommonPresenter createPresenter() {
        return CommonPresenter.getInstance();
    }

    @Override
    protected void initViews() {
        tvTopTitle.setText("月度明细");
        rvCommonList.setLayoutManager(new LinearLayoutManager(this));
        mAdapter = new MonthAdapter();
        rvCommonList.setAdapter(mAdapter);
    }

    @Override
    protected void initDatas() {
        super.initDatas();
        // Hidden again in getCommonInfo; the request has no parameters.
        showProgressDialog();
        Map<String, String> map = new HashMap<>();
        NetworkUtils.postData(map, getPresenter(), "repertory_month");
    }

    @Override
    public void getCommonInfo(String data, String tag) {
        hideProgressDialog();
        if (tag.equals("repertory_month")) {
            // A null bean, as when the JSON cannot be parsed, falls through to the error branch
            // below.
            CommonBean bean = GsonUtils.jsonToBean(data, CommonBean.class);
            if (bean != null && bean.isSucceed()) {
                // An empty list leaves the earlier rows in place.
                if (EmptyUtils.isNotEmpty(bean.getList())) {
                    mAdapter.setNewData(bean.getList());
                }
            } else {
                // Uses the server message when there is one; otherwise an empty string is passed
                // to the toast helper.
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
     * Each row shows the ymd value and the count with 台 appended, so a num of 12 reads "12台".
     */
    public class MonthAdapter extends BaseQuickAdapter<CommonListInfoBean, BaseViewHolder> {

        public MonthAdapter() {
            super(R.layout.item_repertory_month);
        }

        @Override
        protected void convert(BaseViewHolder helper, CommonListInfoBean item) {
            helper.setText(R.id.tv_time, item.getYmd())
                    .setText(R.id.tv_num, item.getNum() + "台");
        }
    }
}
