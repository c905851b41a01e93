/*
 * Shows the list of newly activated terminals for one agent and one period, requested from
 * "trade_sn". The agent id, type, ymd and cate come from the start Intent. initViews reads those
 * extras and sets up the views, initDatas shows a progress dialog and sends the first request, and
 * pull-to-refresh resends the same request. Each successful response replaces the whole list, and
 * there is no paging.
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

public class TradeSnActivity extends BaseMvpActivity<CommonPresenter> implements ICommonContract.IPoetryView {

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
    private String mCate = "";

    /**
     * All four values travel as string extras. TradeSearchFragment passes cate "1" from the
     * check_num column and cate "2" from the check_num2 column.
     */
    public static void startActivity(Context context, String id, String type, String ymd, String cate) {
        Intent intent = new Intent(context, TradeSnActivity.class);
        intent.putExtra("id", id);
        intent.putExtra("type", type);
        intent.putExtra("ymd", ymd);
        intent.putExtra("cate", cate);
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
        mId = getIntent().getStringExtra("id");
        mType = getIntent().getStringExtra("type");
        mYmd = getIntent().getStringExtra("ymd");
        mCate = getIntent().getStringExtra("cate");

        // Only cate "1" gets the personal-edition title; every other value gets the merchant
        // title.
        if (TextUtils.equals("1", mCate)){
            tvTopTitle.setText("新增激活终端（个人版）");
        }else {
            tvTopTitle.setText("新增激活终端（商家版）");
        }
        // The date field in this layout is not used by this screen.
        tvDate.setVisibility(View.GONE);

        srlCommonRefresh.setEnableRefresh(true);
        srlCommonRefresh.setEnableLoadMore(false);
        //刷新加载更多监听
        srlCommonRefresh.setOnRefreshLoadMoreListener(new OnRefreshLoadMoreListener() {
            @Override
            public void onRefresh(final RefreshLayout refreshlayout) {
                // Refresh reloads after 500 ms without a progress dialog, and finishRefresh runs
                // right after the request is posted.
                refreshlayout.getLayout().postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        loadData();
                        refreshlayout.finishRefresh();
                    }
                }, 500);
            }

            @Override
            public void onLoadMore(RefreshLayout refreshlayout) {
            }
        });

        LinearLayoutManager divisionManager = new LinearLayoutManager(this);
        rvCommonList.setLayoutManager(divisionManager);
        mAdapter = new MyAdapter();
        rvCommonList.setAdapter(mAdapter);

        View errorView = View.inflate(this, R.layout.common_layout_error, null);
        mAdapter.setEmptyView(errorView);
    }

    @Override
    protected void initDatas() {
        super.initDatas();
        showProgressDialog();
        loadData();
    }

    /**
     * The same four Intent values are sent on every request, so refresh always returns the same
     * query. No dialog is shown here; initDatas shows it before the first call.
     */
    private void loadData() {
        Map<String,String> map = new HashMap<>();
        map.put("id", mId);
        map.put("type", mType);
        map.put("ymd", mYmd);
        map.put("cate", mCate);
        NetworkUtils.postData(map,getPresenter(),"trade_sn","Api");
    }

    @Override
    public void getCommonInfo(String result, String api) {
        hideProgressDialog();
        if (api.equals("trade_sn")){
            CommonBean commonBean = GsonUtils.jsonToBean(result, CommonBean.class);
            if (commonBean != null && commonBean.isSucceed()){
                if (EmptyUtils.isNotEmpty(commonBean.getList())){
                    mAdapter.setNewData(commonBean.getList());
                }else {
                    // A missing or empty list clears the rows, so the error empty view set in
                    // initViews appears.
                    mAdapter.setNewData(new ArrayList<CommonListInfoBean>());
                }
            }else if (commonBean != null && !TextUtils.isEmpty(commonBean.getMsg())) {
                ToastUtils.showCenterToast4Api(commonBean.getMsg());
            }else {
                ToastUtils.showCenterToast4Api("");
            }
        }
    }

    /**
     * The back button just finishes this screen.
     */
    @OnClick({R.id.iv_back})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.iv_back:
                finish();
                break;
        }
    }

    /**
     * Reuses item_trade_detail: the name goes in the title, the count goes in the money field, the
     * type text is blanked and the arrow is hidden. No click listener is set on these rows.
     */
    public class MyAdapter extends BaseQuickAdapter<CommonListInfoBean, BaseViewHolder> {
        public MyAdapter() {
            super(R.layout.item_trade_detail);
        }

        @Override
        protected void convert(BaseViewHolder helper, CommonListInfoBean item) {
            helper.setText(R.id.tv_title, item.getName())
                    .setText(R.id.tv_money, item.getNum())
                    .setText(R.id.tv_type, "")
                    .setGone(R.id.iv_arrow, false);
        }
    }
}
