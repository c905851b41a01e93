/*
 * Shows the submission history of one merchant and lets the user start editing it again.
 * startActivity passes type, id and special as extras; initViews reads them, sets the title, and
 * wires pull-to-refresh and the adapter. initDatas then posts merchant_log with type and id.
 * getCommonInfo fills the rows from the reply, and the first row's button opens the certification
 * screen with that row's data plus special. A RefreshMerchantEvent closes the screen.
 */
package com.alritia.group.view.merchant;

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
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnRefreshLoadMoreListener;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Map;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class MerchantLogActivity extends BaseMvpActivity<CommonPresenter> implements ICommonContract.IPoetryView {

    @BindView(R.id.iv_back)
    ImageView ivBack;
    @BindView(R.id.tv_top_title)
    TextView tvTopTitle;
    @BindView(R.id.view_line_bottom)
    View viewLineBottom;
    @BindView(R.id.rv_common_list)
    RecyclerView rvCommonList;
    @BindView(R.id.srl_common_refresh)
    SmartRefreshLayout srlCommonRefresh;

    private MyAdapter mAdapter;

    /**
     * These defaults are replaced in initViews by the intent extras, which are null if the caller
     * left them out.
     */
    private String mType = "";
    private String mId = "0";
    private String mSpecial = "";

    /**
     * special does not go into the request; it only changes the first row's label and is passed on
     * to the certification screen.
     */
    public static void startActivity(Context context, String type, String id, String special) {
        Intent intent = new Intent(context, MerchantLogActivity.class);
        intent.putExtra("type", type);
        intent.putExtra("id", id);
        intent.putExtra("special", special);
        context.startActivity(intent);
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
    public void onError(String errorMsg) {

    }

    @Override
    protected void initViews() {
        // 绑定视图
        ButterKnife.bind(this);

        // Registered so onEventMain can close this screen.
        EventBus.getDefault().register(this);

        mType = getIntent().getStringExtra("type");
        mId = getIntent().getStringExtra("id");
        mSpecial = getIntent().getStringExtra("special");

        tvTopTitle.setText("历史记录");
        viewLineBottom.setVisibility(View.VISIBLE);

        srlCommonRefresh.setEnableRefresh(true);
        srlCommonRefresh.setEnableLoadMore(false);
        //下来刷新的结听
        srlCommonRefresh.setOnRefreshLoadMoreListener(new OnRefreshLoadMoreListener() {
            @Override
            public void onRefresh(final RefreshLayout refreshLayout) {
                // The reload runs after 500 ms, and finishRefresh is called as soon as the request
                // is posted, before the reply arrives.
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


        LinearLayoutManager manager = new LinearLayoutManager(this);
        rvCommonList.setLayoutManager(manager);
        mAdapter = new MyAdapter();
        rvCommonList.setAdapter(mAdapter);
        View view = View.inflate(this, R.layout.common_layout_error, null);
        mAdapter.setEmptyView(view);

        mAdapter.setOnItemChildClickListener(new BaseQuickAdapter.OnItemChildClickListener() {
            @Override
            public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
                // The switch is on the row position, so only row 0 reacts, and its data is read at
                // that same position.
                switch (position) {
                    case 0://去修改
                        final CommonListInfoBean bean = mAdapter.getData().get(position);
                        if (bean != null) {
                            // Unlike the list screen, this call also passes mSpecial on.
                            MerchantCertifiedActivity.startActivity(MerchantLogActivity.this, bean.getType(), bean.getId(), bean.getStep(), mSpecial);
                        }
                        break;
                }
            }
        });

    }

    @Override
    protected void initDatas() {
        super.initDatas();

        // The progress dialog is shown only for the first load; getCommonInfo hides it.
        showProgressDialog();
        loadData();
    }

    /**
     * Only type and id are sent; mSpecial stays local.
     */
    private void loadData() {
        Map map = new HashMap<>();
        map.put("type", mType);
        map.put("id", mId);
        NetworkUtils.postData(map, getPresenter(), "merchant_log", "Merchant");
    }

    @Override
    public void getCommonInfo(String result, String type) {
        hideProgressDialog();

        if (type.equals("merchant_log")) {//历史记录
            CommonListBean bean = GsonUtils.jsonToBean(result, CommonListBean.class);
            if (bean != null && bean.isSucceed()) {
                // A missing or empty list clears the rows so the empty view appears.
                if (EmptyUtils.isNotEmpty(bean.getList())) {
                    mAdapter.setNewData(bean.getList());
                } else {
                    mAdapter.setNewData(new ArrayList<CommonListInfoBean>());
                }
            } else if (bean != null && !TextUtils.isEmpty(bean.getMsg())) {
                ToastUtils.showCenterToast4Api(bean.getMsg());
            } else {
                ToastUtils.showCenterToast4Api("");
            }
        }

    }

    //EventBus 状态切换
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEventMain(RefreshMerchantEvent event) {
        //关闭页面
        finish();
    }

    @OnClick({R.id.iv_back})
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.iv_back:
                finish();
                break;
        }
    }

    /**
     * Binds history entries. Every row has a next button, but only row 0 is styled as the active
     * one.
     */
    public class MyAdapter extends BaseQuickAdapter<CommonListInfoBean, BaseViewHolder> {

        public MyAdapter() {
            super(R.layout.item_merchant_log);
        }

        @Override
        protected void convert(BaseViewHolder helper, CommonListInfoBean bean) {
            QMUIRoundButton rb_next = helper.getView(R.id.rb_next);
            // Row 0 gets the main colour, and its label depends on mSpecial: with mSpecial "x" it
            // reads the resubmit text, and with a null or empty mSpecial it reads the edit text.
            // All other rows are grey with the edit text.
            if (helper.getAdapterPosition() == 0) {
                AppUtils.setQMUIRoundButtonBg(MerchantLogActivity.this, rb_next, R.color.app_main);
                if (!TextUtils.isEmpty(mSpecial)) {
                    rb_next.setText("修改重新提交");
                } else {
                    rb_next.setText("去修改");
                }
            } else {
                AppUtils.setQMUIRoundButtonBg(MerchantLogActivity.this, rb_next, R.color.c_A4A4A4);
                rb_next.setText("去修改");
            }

            // Each label carries a fixed prefix for merchant name, submit time and failure reason.
            // rb_next is registered so its taps reach onItemChildClick.
            helper.setText(R.id.tv_title, "商户名称：" + bean.getName())
                    .setText(R.id.tv_time, "提交时间：" + bean.getYmd())
                    .setText(R.id.tv_reason, "审核失败原因：" + bean.getReason())

                    .addOnClickListener(R.id.rb_next);
        }
    }

}
