/*
 * Shows one category breakdown of trade amounts as a flat list. startActivity packs four extras,
 * and initViews reads them into fields and sets up the list and pull-to-refresh. initDatas and
 * each refresh call loadData, which posts those fields under the "trade_cate" tag. getCommonInfo
 * parses the reply, writes its title into the date line and hands its rows to MyAdapter, or shows
 * a toast when parsing fails or the reply is not a success.
 */
package com.alritia.group.view.trade;

import android.content.Context;
import android.content.Intent;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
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
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnRefreshLoadMoreListener;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Map;

public class TradeCateActivity extends BaseMvpActivity<CommonPresenter> implements ICommonContract.IPoetryView {
    @BindView(R.id.iv_back)
    ImageView ivBack;
    @BindView(R.id.tv_top_title)
    TextView tvTopTitle;
    @BindView(R.id.tv_date)
    TextView tvDate;
    @BindView(R.id.srl_common_refresh)
    SmartRefreshLayout srlCommonRefresh;
    @BindView(R.id.rv_common_list)
    RecyclerView rvCommonList;
    private MyAdapter mAdapter;
    private String mId = "";
    private String mType = "";
    private String mYmd = "";
    private String mStyle = "";

    /**
     * Every extra is a String stored under the same key that initViews reads back;
     * TradeDetailActivity calls this with the style of the child row that was tapped.
     */
    public static void startActivity(Context context, String id, String type, String ymd, String style) {
        Intent intent = new Intent(context, TradeCateActivity.class);
        intent.putExtra("id", id);
        intent.putExtra("type", type);
        intent.putExtra("ymd", ymd);
        intent.putExtra("style", style);
        context.startActivity(intent);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_trade_list;
    }

    @Override
    protected CommonPresenter createPresenter() {
        return CommonPresenter.getInstance();
    }

    @Override
    protected void initViews() {
        // getStringExtra returns null for a missing extra, and that null replaces the empty
        // default before loadData copies these fields into the request map.
        mId = getIntent().getStringExtra("id");
        mType = getIntent().getStringExtra("type");
        mYmd = getIntent().getStringExtra("ymd");
        mStyle = getIntent().getStringExtra("style");
        tvTopTitle.setText("交易额详情");
        // tvDate is made visible here because getCommonInfo writes the reply's title into it.
        tvDate.setVisibility(View.VISIBLE);

        srlCommonRefresh.setEnableRefresh(true);
        // Only pull-to-refresh is enabled; loadData sends no paging parameter, so onLoadMore has
        // nothing to do.
        srlCommonRefresh.setEnableLoadMore(false);
        srlCommonRefresh.setOnRefreshLoadMoreListener(new OnRefreshLoadMoreListener() {
            @Override
            public void onRefresh(RefreshLayout refreshLayout) {
                // The reload starts 500 ms after the pull, and finishRefresh runs as soon as
                // loadData returns, so the header closes without waiting for getCommonInfo.
                refreshLayout.getLayout().postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        loadData();
                        refreshLayout.finishRefresh();
                    }
                }, 500);
            }

            @Override
            public void onLoadMore(RefreshLayout refreshLayout) {
            }
        });
        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(this);
        rvCommonList.setLayoutManager(linearLayoutManager);
        mAdapter = new MyAdapter();
        rvCommonList.setAdapter(mAdapter);
        // The adapter shows this view whenever its data is empty, including after a successful
        // reply with no rows.
        View errorView = View.inflate(this, R.layout.common_layout_error, null);
        mAdapter.setEmptyView(errorView);

    }

    @Override
    protected void initDatas() {
        super.initDatas();
        // The progress dialog opened here is closed at the top of getCommonInfo.
        showProgressDialog();
        loadData();
    }

    private void loadData() {
        Map<String, Object> params = new HashMap<>();
        params.put("id", mId);
        params.put("type", mType);
        params.put("ymd", mYmd);
        params.put("style", mStyle);
        // getCommonInfo compares the reply's type against this same "trade_cate" tag to pick out
        // this request's answer.
        NetworkUtils.postData(params, getPresenter(), "trade_cate", "Api");
    }

    @Override
    public void getCommonInfo(String data, String type) {
        // The dialog is hidden before the tag check, so a reply with any tag closes it.
        hideProgressDialog();
        if (type.equals("trade_cate")) {
            CommonBean listBean = GsonUtils.jsonToBean(data, CommonBean.class);
            if (listBean != null && listBean.isSucceed()) {
                tvDate.setText(listBean.getTitle());
                if (EmptyUtils.isNotEmpty(listBean.getList())) {
                    mAdapter.setNewData(listBean.getList());
                } else {
                    // Passing an empty list instead of skipping the call clears rows from an
                    // earlier load, which lets the empty view appear.
                    mAdapter.setNewData(new ArrayList<>());
                }
            } else {
                if (listBean != null && !TextUtils.isEmpty(listBean.getMsg())) {
                    ToastUtils.showCenterToast4Api(listBean.getMsg());
                } else {
                    // When the bean is null or has no message, an empty string is passed instead
                    // of server text.
                    ToastUtils.showCenterToast4Api("");
                }
            }
        }
    }

    @OnClick(R.id.iv_back)
    public void onViewClicked(View view) {
        if (view.getId() == R.id.iv_back) {
            finish();
        }
    }

    public class MyAdapter extends BaseQuickAdapter<CommonListInfoBean, BaseViewHolder> {

        public MyAdapter() {
            super(R.layout.item_trade_detail);
        }

        @Override
        protected void convert(BaseViewHolder holder, CommonListInfoBean item) {
            // The amount is formatted by BigDecimalUtils and the unit text goes in its own view.
            // setGone with false hides the arrow, because rows on this screen open nothing.
            holder.setText(R.id.tv_title, item.getName())
                    .setText(R.id.tv_money, BigDecimalUtils.format(item.getMoney()))
                    .setText(R.id.tv_type, "元")
                    .setGone(R.id.iv_arrow, false);
        }
    }
}
