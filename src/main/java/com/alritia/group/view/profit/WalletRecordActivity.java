/*
 * Shows one wallet channel's withdrawal list. startActivity passes the channel as an extra,
 * initViews reads it and attaches an empty adapter, and initDatas posts the "wallet_record"
 * request with that channel. The reply arrives in getCommonInfo, which fills the adapter from the
 * parsed list or shows the server's message. initDatas needs initViews to have run first, since it
 * reads mChannel.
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
 * 提现记录: the withdrawals of one wallet channel (none given: the default wallet).
 */
public class WalletRecordActivity extends BaseMvpActivity<CommonPresenter> implements ICommonContract.IPoetryView {

    @BindView(R.id.tv_top_title)
    TextView tvTopTitle;
    @BindView(R.id.rv_common_list)
    RecyclerView rvCommonList;

    private String mChannel;
    private RecordAdapter mAdapter;

    /**
     * A null or empty channel leads to a request with no channel parameter.
     */
    public static void startActivity(Context context, String channel) {
        Intent intent = new Intent(context, WalletRecordActivity.class);
        intent.putExtra("tag_channel", channel);
        context.startActivity(intent);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_wallet_record;
    }

    @Override
    protected CommonPresenter createPresenter() {
        return CommonPresenter.getInstance();
    }

    @Override
    protected void initViews() {
        tvTopTitle.setText("提现记录");
        // Stored here because initDatas builds the request from it.
        mChannel = getIntent().getStringExtra("tag_channel");
        rvCommonList.setLayoutManager(new LinearLayoutManager(this));
        mAdapter = new RecordAdapter();
        rvCommonList.setAdapter(mAdapter);
    }

    @Override
    protected void initDatas() {
        super.initDatas();
        showProgressDialog();
        Map<String, String> map = new HashMap<>();
        // The key is left out rather than sent empty when no channel was given.
        if (!TextUtils.isEmpty(mChannel)) {
            map.put("channel", mChannel);
        }
        // The tag comes back with the reply, and getCommonInfo ignores replies carrying any other
        // tag.
        NetworkUtils.postData(map, getPresenter(), "wallet_record", "Wallet");
    }

    @Override
    public void getCommonInfo(String data, String tag) {
        // Hidden before the tag check, so every reply, whatever its tag or outcome, ends the
        // loading dialog.
        hideProgressDialog();
        if (tag.equals("wallet_record")) {
            CommonBean bean = GsonUtils.jsonToBean(data, CommonBean.class);
            if (bean != null && bean.isSucceed()) {
                // An empty or missing list leaves the adapter's current rows as they were instead
                // of clearing them.
                if (EmptyUtils.isNotEmpty(bean.getList())) {
                    mAdapter.setNewData(bean.getList());
                }
            } else {
                // A failed or unparseable reply toasts the server's message when there is one.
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

    public class RecordAdapter extends BaseQuickAdapter<CommonListInfoBean, BaseViewHolder> {

        public RecordAdapter() {
            super(R.layout.item_wallet_record);
        }

        @Override
        protected void convert(BaseViewHolder helper, CommonListInfoBean item) {
            // Only the amount is reformatted, through BigDecimalUtils.format; title and date are
            // shown as the server sent them.
            helper.setText(R.id.tv_title, item.getTitle())
                    .setText(R.id.tv_time, item.getYmd())
                    .setText(R.id.tv_money, BigDecimalUtils.format(item.getMoney()));
        }
    }
}
