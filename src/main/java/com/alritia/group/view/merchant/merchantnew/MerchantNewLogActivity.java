/*
 * Shows the submission history for one merchant, loaded by type and id through the "merchant_log"
 * request, in a list with pull-to-refresh. Only the first row acts on a tap: its button is tinted
 * with the main colour and opens MerchantCertifiedActivity. Every other row has a grey button that
 * is ignored when tapped. getCommonInfo puts the server list straight into the adapter, and a
 * RefreshMerchantEvent closes the screen instead of reloading.
 */
package com.alritia.group.view.merchant.merchantnew;

import android.content.Context;
import android.content.Intent;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.qmuiteam.qmui.widget.roundwidget.QMUIRoundButton;
import com.alritia.group.R;
import com.alritia.group.base.BaseMvpActivity;
import com.alritia.group.contract.ICommonContract;
import com.alritia.group.entity.CommonListBean;
import com.alritia.group.entity.CommonListInfoBean;
import com.alritia.group.presenter.CommonPresenter;
import com.alritia.group.util.AppUtils;
import com.alritia.group.util.EmptyUtils;
import com.alritia.group.util.GsonUtils;
import com.alritia.group.util.NetworkUtils;
import com.alritia.group.util.ToastUtils;
import com.alritia.group.view.merchant.MerchantCertifiedActivity;
import com.alritia.group.view.merchant.RefreshMerchantEvent;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnRefreshLoadMoreListener;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Map;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

@Deprecated
public class MerchantNewLogActivity extends BaseMvpActivity<CommonPresenter> implements ICommonContract.IPoetryView {
    @BindView(R.id.iv_back)
    ImageView ivBack;
    @BindView(R.id.tv_top_title)
    TextView tvTopTitle;
    @BindView(R.id.view_line_bottom)
    View viewLineBottom;
    @BindView(R.id.srl_common_refresh)
    SmartRefreshLayout srlCommonRefresh;
    @BindView(R.id.rv_common_list)
    RecyclerView rvCommonList;

    private MyAdapter mAdapter;
    /**
     * mType and mId are sent as the request parameters, and mSpecial changes the first row's label
     * and is forwarded on tap. initViews replaces all three with intent extras.
     */
    private String mType = "";
    private String mId = "0";
    private String mSpecial = "";

    /**
     * Puts all three extras under the same keys initViews reads; an extra that is never put would
     * read back as null.
     */
    public static void startActivity(Context mContext, String type, String posId, String special) {
        Intent intent = new Intent(mContext, MerchantNewLogActivity.class);
        intent.putExtra("type", type);
        intent.putExtra("id", posId);
        intent.putExtra("special", special);
        mContext.startActivity(intent);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.common_title_recyclerview_refresh;
    }

    @Override
    protected CommonPresenter createPresenter() {
        return CommonPresenter.getInstance();
    }

    @Override
    protected void initViews() {
        // Binds the view fields before any of them is used below.
        ButterKnife.bind(this);
        // Registration is what lets onEventMain receive RefreshMerchantEvent.
        EventBus.getDefault().register(this);

        mType = getIntent().getStringExtra("type");
        mId = getIntent().getStringExtra("id");
        mSpecial = getIntent().getStringExtra("special");

        tvTopTitle.setText("历史记录");

        viewLineBottom.setVisibility(View.VISIBLE);

        // Only pull-to-refresh is enabled; the history is not paged, so onLoadMore is empty.
        srlCommonRefresh.setEnableRefresh(true);
        srlCommonRefresh.setEnableLoadMore(false);
        srlCommonRefresh.setOnRefreshLoadMoreListener(new OnRefreshLoadMoreListener() {
            @Override
            public void onLoadMore(RefreshLayout layout) {

            }

            @Override
            public void onRefresh(RefreshLayout refreshLayout) {
                // Waits 500 ms, sends the request, then finishes the indicator straight away
                // instead of waiting for the reply.
                refreshLayout.getLayout().postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        loadData();
                        refreshLayout.finishRefresh();
                    }
                }, 500);
            }
        });

        LinearLayoutManager layoutManager = new LinearLayoutManager(this);
        rvCommonList.setLayoutManager(layoutManager);
        mAdapter = new MyAdapter();
        rvCommonList.setAdapter(mAdapter);

        // The adapter shows this view whenever its data is empty.
        View viewError = View.inflate(this, R.layout.common_layout_error, null);
        mAdapter.setEmptyView(viewError);

        mAdapter.setOnItemChildClickListener(new BaseQuickAdapter.OnItemChildClickListener() {
            @Override
            public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
                // Only rb_next raises child clicks, and only position 0 acts. The screen's
                // mSpecial is forwarded rather than any value from the row.
                if (position == 0) {
                    CommonListInfoBean bean = mAdapter.getData().get(position);
                    if (bean != null) {
                        MerchantCertifiedActivity.startActivity(MerchantNewLogActivity.this, bean.getType(), bean.getId(), bean.getStep(), mSpecial);
                    }
                }
            }
        });
    }

    @Override
    protected void initDatas() {
        super.initDatas();

        // Shows the progress dialog only for the first load; getCommonInfo hides it.
        showProgressDialog();
        loadData();
    }

    /**
     * Loads the history for the type and id taken from the intent.
     */
    private void loadData() {
        Map<String, String> params = new HashMap<>();
        params.put("type", mType);
        params.put("id", mId);
        NetworkUtils.postData(params, getPresenter(), "merchant_log", "Merchant2");
    }


    public class MyAdapter extends BaseQuickAdapter<CommonListInfoBean, BaseViewHolder> {

        public MyAdapter() {
            super(R.layout.item_merchant_log);
        }

        @Override
        protected void convert(BaseViewHolder helper, CommonListInfoBean bean) {
            QMUIRoundButton rbNext = helper.getView(R.id.rb_next);
            // Position 0 is the first data row because no header is added. Its label is the longer
            // resubmit text when mSpecial is non-empty and the plain label otherwise.
            if (helper.getAdapterPosition() == 0) {
                AppUtils.setQMUIRoundButtonBg(MerchantNewLogActivity.this, rbNext, R.color.app_main);
                if (!TextUtils.isEmpty(mSpecial)) {
                    rbNext.setText("修改重新提交");
                } else {
                    rbNext.setText("修改");
                }
            } else {
                AppUtils.setQMUIRoundButtonBg(MerchantNewLogActivity.this, rbNext, R.color.c_A4A4A4);
                rbNext.setText("修改");
            }
            // The reason text is always set, even when getReason() is empty.
            helper.setText(R.id.tv_title, "商户名称：" + bean.getName())
                    .setText(R.id.tv_time, "提交时间：" + bean.getYmd())
                    .setText(R.id.tv_reason, "审核失败原因：" + bean.getReason())
                    .addOnClickListener(R.id.rb_next);
        }
    }

    @Override
    public void onError(String error) {
    }

    @Override
    public void getCommonInfo(String json, String requestName) {
        // Hides the dialog for every reply before routing on the request name.
        hideProgressDialog();

        if (requestName.equals("merchant_log")) {
            CommonListBean commonListBean = GsonUtils.jsonToBean(json, CommonListBean.class);
            if (commonListBean != null && commonListBean.isSucceed()) {
                if (EmptyUtils.isNotEmpty(commonListBean.getList())) {
                    // The server list goes straight to the adapter; there is no local copy and no
                    // filter.
                    mAdapter.setNewData(commonListBean.getList());
                } else {
                    mAdapter.setNewData(new ArrayList<CommonListInfoBean>());
                }
            } else {
                if (commonListBean != null && !TextUtils.isEmpty(commonListBean.getMsg())) {
                    ToastUtils.showCenterToast4Api(commonListBean.getMsg());
                } else {
                    // An empty message is passed when the reply cannot be parsed or has no
                    // message.
                    ToastUtils.showCenterToast4Api("");
                }
            }
        }
    }

    @OnClick({R.id.iv_back})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.iv_back:
                finish();
                break;
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEventMain(RefreshMerchantEvent event) {
        // Closes the screen rather than reloading, so the caller sees the event's outcome.
        finish();
    }

}
