/*
 * Shows the wallet earnings screen through a two-step request chain whose replies both arrive in
 * getCommonInfo: a pay_check status request, then, only if it succeeds, a wallet_index request.
 * The status string is kept in mStatus, and every navigation click reads it when tapped, opening
 * its screen for "1" and the verification dialog otherwise. The wallet reply fills the balance
 * texts through setMoney, which masks them until the eye toggle is flipped. It also fills four
 * two-column grids and re-attaches the header click targets on each successful load.
 * Pull-to-refresh, login and verification events all restart the chain through loadData.
 */
package com.alritia.group.view.fragment;

import android.annotation.SuppressLint;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.alritia.group.R;
import com.alritia.group.base.BaseFragment;
import com.alritia.group.contract.ICommonContract;
import com.alritia.group.contract.IOneClickListener;
import com.alritia.group.entity.CommonBean;
import com.alritia.group.entity.CommonListInfoBean;
import com.alritia.group.entity.MyProfitBean;
import com.alritia.group.event.LoginSuccessEvent;
import com.alritia.group.event.UserVerifyEvent;
import com.alritia.group.presenter.CommonPresenter;
import com.alritia.group.util.BigDecimalUtils;
import com.alritia.group.util.EmptyUtils;
import com.alritia.group.util.GsonUtils;
import com.alritia.group.util.NetworkUtils;
import com.alritia.group.util.OnClickMultiListener;
import com.alritia.group.util.StatusBarUtil;
import com.alritia.group.util.ToastUtils;
import com.alritia.group.view.UIHelper;
import com.alritia.group.view.profit.WalletAllActivity;
import com.alritia.group.view.profit.WalletAtmActivity;
import com.alritia.group.view.profit.WalletReportActivity;
import com.alritia.group.view.setting.UserVerifyActivity;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnRefreshLoadMoreListener;

import java.util.ArrayList;
import java.util.HashMap;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * 我的收益
 */
public class MyProfitFragment extends BaseFragment<CommonPresenter>
        implements ICommonContract.IPoetryView {

    @BindView(R.id.rl_top)
    RelativeLayout rlTop;
    @BindView(R.id.srl_refresh)
    SmartRefreshLayout mSrlRefresh;//下拉状态
    @BindView(R.id.nsv_all)
    NestedScrollView nsvAll;
    @BindView(R.id.iv_eyes)
    ImageView ivEyes;//隐藏小眼睛
    @BindView(R.id.tv_deposit)
    TextView tvDeposit;//可提现余额
    @BindView(R.id.tv_all_money)
    TextView tvAllMoney;//总收益
    @BindView(R.id.rl_withdraw)
    RelativeLayout rlWithdraw;
    @BindView(R.id.tv_eyes)
    TextView tvEyes;
    @BindView(R.id.ll_wallet_report)
    LinearLayout llWalletReport;
    /**
     * Header row that opens WalletAllActivity with the main list array; it has no listener until a
     * wallet load succeeds.
     */
    @BindView(R.id.rl_lsfr)
    RelativeLayout rl_lsfr;

    /**
     * Receives the main list entries whose flag is "big", as split in setTabData.
     */
    @BindView(R.id.rv_list_one_big)
    RecyclerView rvListOneBig;
    /**
     * Receives every other main list entry, including one whose flag is null, since
     * TextUtils.equals("big", null) is false.
     */
    @BindView(R.id.rv_list_one_small)
    RecyclerView rvListOneSmall;

    /**
     * Header for the list3 grid; it is clickable only once list3 has come back with entries.
     */
    @BindView(R.id.rl_jjdb)
    RelativeLayout rl_jjdb;
    /**
     * Shows list3 through mListTwoSmallAdapter.
     */
    @BindView(R.id.rv_list_two_small)
    RecyclerView rvListTwoSmall;

    /**
     * Header for the list2 grid, wired the same way as rl_jjdb.
     */
    @BindView(R.id.rl_gl)
    RelativeLayout rl_gl;
    /**
     * Shows list2 through mListThreeSmallAdapter.
     */
    @BindView(R.id.rv_list_gl)
    RecyclerView rvListGl;

    //是否显示金额
    private boolean isEyes = false;
    /**
     * Raw balance strings from the last wallet reply; they start empty and are formatted only when
     * shown, so toggling the eye never refetches.
     */
    private String mMoney = "";
    private String mAllMoney = "";

    /**
     * All four grids use the same item adapter class, each instance holding its own list.
     */
    private ListSmallAdapter mListOneBigAdapter;
    private ListSmallAdapter mListOneSmallAdapter;
    private ListSmallAdapter mListTwoSmallAdapter;
    private ListSmallAdapter mListThreeSmallAdapter;
    /**
     * Status from pay_check; only "1" unlocks navigation, and any other value, including the
     * initial empty string, routes clicks to the verification dialog.
     */
    private String mStatus = "";
    /**
     * Last successful wallet reply; while it is null setTabData does nothing.
     */
    private MyProfitBean mData = null;

    @Override
    public CommonPresenter initPresenter() {
        return CommonPresenter.getInstance();
    }

    @Override
    public int getLayoutId() {
        return R.layout.fragment_my_profit;
    }

    @Override
    protected void initView() {
        super.initView();
        // Guarded because EventBus throws on a second registration of the same subscriber;
        // onDestroyView unregisters, so a recreated view registers again.
        if (!EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().register(this);
        }
        int statusBarHeight = StatusBarUtil.getStatusBarHeight(mContext);
        rlTop.setPadding(0, statusBarHeight, 0, 0);//解决沉浸式
        //刷新加载
        mSrlRefresh.setEnableRefresh(true); // 启用刷新
        mSrlRefresh.setEnableLoadMore(false);//关闭上拉加载
        mSrlRefresh.setOnRefreshLoadMoreListener(new OnRefreshLoadMoreListener() {
            @Override
            public void onRefresh(RefreshLayout refreshLayout) {
                // The reload runs 500 ms later; finishRefresh here only ends the pull animation,
                // and getCommonInfo calls it again when the reply lands.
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

        // Nested scrolling is off so the grids move with the outer NestedScrollView rather than
        // scrolling on their own.
        rvListOneBig.setNestedScrollingEnabled(false);
        // Each grid has two columns; for example five entries give three rows, the last holding
        // one cell.
        GridLayoutManager mListBigAdapterManager = new GridLayoutManager(mContext, 2);
        rvListOneBig.setLayoutManager(mListBigAdapterManager);
        mListOneBigAdapter = new ListSmallAdapter();
        rvListOneBig.setAdapter(mListOneBigAdapter);

        rvListOneSmall.setNestedScrollingEnabled(false);
        GridLayoutManager mListSmallAdapterManager = new GridLayoutManager(mContext, 2);
        rvListOneSmall.setLayoutManager(mListSmallAdapterManager);
        mListOneSmallAdapter = new ListSmallAdapter();
        rvListOneSmall.setAdapter(mListOneSmallAdapter);

        rvListTwoSmall.setNestedScrollingEnabled(false);
        GridLayoutManager rltwoSmall = new GridLayoutManager(mContext, 2);
        rvListTwoSmall.setLayoutManager(rltwoSmall);
        mListTwoSmallAdapter = new ListSmallAdapter();
        rvListTwoSmall.setAdapter(mListTwoSmallAdapter);

        rvListGl.setNestedScrollingEnabled(false);
        GridLayoutManager rvListGlManager = new GridLayoutManager(mContext, 2);
        rvListGl.setLayoutManager(rvListGlManager);
        mListThreeSmallAdapter = new ListSmallAdapter();
        rvListGl.setAdapter(mListThreeSmallAdapter);
    }

    @Override
    protected void initDatas() {
        super.initDatas();
        // On first creation mData is still null, so this call does nothing; the grids fill only
        // after the wallet reply.
        setTabData();
        showProgressDialog();
        loadData();
    }

    /**
     * Starts the chain with an empty parameter map; the reply comes back to getCommonInfo tagged
     * pay_check.
     */
    public void loadData() {
        NetworkUtils.postData(new HashMap(), getPresenter(), "pay_check");
    }

    /**
     * Binds an entry with the big item layout; its click and text handling match ListSmallAdapter.
     */
    public class ListBigAdapter extends BaseQuickAdapter<CommonListInfoBean, BaseViewHolder> {

        public ListBigAdapter() {
            super(R.layout.item_my_profit_big);
        }

        @Override
        protected void convert(BaseViewHolder helper, CommonListInfoBean item) {
            helper.getView(R.id.ll_item_all).setOnClickListener(new OnClickMultiListener() {
                @Override
                public void onMultiClick(View v) {
                    // mStatus is read when the item is tapped, not when it is bound, so a later
                    // status change applies without rebinding.
                    if (TextUtils.equals("1", mStatus)) {
                        // The tapped item's type and this adapter's whole list go to
                        // WalletAllActivity, so the next screen sees the same entries as this
                        // grid.
                        ArrayList<CommonListInfoBean> data = (ArrayList<CommonListInfoBean>) getData();
                        WalletAllActivity.startActivity(mContext, item.getType(), data);
                    } else {
                        // For any status but "1" the verification dialog appears, and confirming
                        // it opens UserVerifyActivity.
                        UIHelper.showUserVerifyDialog(getActivity(), new IOneClickListener() {
                            @Override
                            public void onClick(Object data) {
                                UserVerifyActivity.startActivity(mContext);
                            }
                        });
                    }
                }
            });
            helper.setText(R.id.tv_money, BigDecimalUtils.format(item.getAll_money()))
                    .setText(R.id.tv_title, item.getTitle());
        }
    }

    public class ListSmallAdapter extends BaseQuickAdapter<CommonListInfoBean, BaseViewHolder> {

        public ListSmallAdapter() {
            super(R.layout.item_my_profit);
        }

        @Override
        protected void convert(BaseViewHolder helper, CommonListInfoBean item) {
            helper.getView(R.id.ll_item_all).setOnClickListener(new OnClickMultiListener() {
                @Override
                public void onMultiClick(View v) {
                    // Status is checked at tap time, as in ListBigAdapter.
                    if (TextUtils.equals("1", mStatus)) {
                        // Passes the tapped type with this grid's full list.
                        ArrayList<CommonListInfoBean> data = (ArrayList<CommonListInfoBean>) getData();
                        WalletAllActivity.startActivity(mContext, item.getType(), data);
                    } else {
                        UIHelper.showUserVerifyDialog(getActivity(), new IOneClickListener() {
                            @Override
                            public void onClick(Object data) {
                                UserVerifyActivity.startActivity(mContext);
                            }
                        });
                    }
                }
            });
            // The stored amount string is formatted for display, with the entry title beside it.
            helper.setText(R.id.tv_money, BigDecimalUtils.format(item.getAll_money()))
                    .setText(R.id.tv_title, item.getTitle());
        }
    }


    /**
     * Handles every success reply by tag; progress and refresh are closed first for either tag, so
     * a failed step does not leave the spinner up.
     */
    @Override
    public void getCommonInfo(String respBean, String tag) {
        hideProgressDialog();
        mSrlRefresh.finishRefresh();
        if (tag.equals("pay_check")) {
            CommonBean bean = GsonUtils.jsonToBean(respBean, CommonBean.class);
            if (bean != null && bean.isSucceed()) {
                // Stored before the wallet request so click handlers gated on it see the new
                // status.
                mStatus = bean.getStatus();
                // Shown again because a second request follows; the next call here hides it when
                // wallet_index returns.
                showProgressDialog();
                NetworkUtils.postData(new HashMap(), getPresenter(), "wallet_index", "Wallet");
            } else if (bean != null && !TextUtils.isEmpty(bean.getMsg())) {
                ToastUtils.showCenterToast4Api(bean.getMsg());
            } else {
                // With no bean or no message, an empty string is passed to the toast helper.
                ToastUtils.showCenterToast4Api("");
            }
        } else if (tag.equals("wallet_index")) {
            MyProfitBean data = GsonUtils.jsonToBean(respBean, MyProfitBean.class);
            if (data != null && data.isSucceed()) {
                // Saved before setTabData below, which reads mData rather than the local data.
                mData = data;
                mMoney = data.getMoney();
                mAllMoney = data.getAll_money();
                // Redraws the balance texts with the new values in whatever mask state the eye
                // toggle is in.
                setMoney();

                //打开账户余额 去提现的操作
                rlWithdraw.setOnClickListener(new OnClickMultiListener() {
                    @Override
                    public void onMultiClick(View v) {
                        //跳转 ,进入提现余额操作页面
                        if (TextUtils.equals("1", mStatus)) {
                            // Hands over the raw wallet_index JSON of this reply, so the withdraw
                            // screen gets the data of the latest load.
                            WalletAtmActivity.startActivity(mContext, respBean);
                        } else {
                            UIHelper.showUserVerifyDialog(getActivity(), new IOneClickListener() {
                                @Override
                                public void onClick(Object data) {
                                    UserVerifyActivity.startActivity(mContext);
                                }
                            });
                        }
                    }
                });

                // One listener for the report button; it opens WalletReportActivity only when
                // mStatus is "1".
                OnClickMultiListener onClickMultiListener = new OnClickMultiListener() {
                    @Override
                    public void onMultiClick(View v) {
                        if (TextUtils.equals("1", mStatus)) {
                            WalletReportActivity.startActivity(mContext);
                        } else {
                            UIHelper.showUserVerifyDialog(getActivity(), new IOneClickListener() {
                                @Override
                                public void onClick(Object data) {
                                    UserVerifyActivity.startActivity(mContext);
                                }
                            });
                        }
                    }
                };

                //点击按钮 建立收益打开的点击事件
                llWalletReport.setOnClickListener(onClickMultiListener);
                //创建标题list
                setTabData();

                // Each successful load replaces this listener, so it opens the newest reply's list
                // and does nothing when that list is empty.
                rl_lsfr.setOnClickListener(new OnClickMultiListener() {
                    @Override
                    public void onMultiClick(View v) {
                        if (EmptyUtils.isNotEmpty(data.getList().getArray())) {
                            WalletAllActivity.startActivity(mContext, "", data.getList().getArray());
                        }
                    }
                });

                // If list3 is missing or empty, the grid keeps its previous rows and rl_jjdb keeps
                // any earlier listener.
                if (data.getList3() != null) {
                    if (EmptyUtils.isNotEmpty(data.getList3().getArray())) {
                        mListTwoSmallAdapter.setNewData(data.getList3().getArray());
                        rl_jjdb.setOnClickListener(new OnClickMultiListener() {
                            @Override
                            public void onMultiClick(View v) {
                                WalletAllActivity.startActivity(mContext, "", data.getList3().getArray());
                            }
                        });
                    }

                }

                // list2 fills the rvListGl grid and sets the rl_gl header listener, both only when
                // it has entries.
                if (EmptyUtils.isNotEmpty(data.getList2().getArray())) {
                    mListThreeSmallAdapter.setNewData(data.getList2().getArray());
                    rl_gl.setOnClickListener(new OnClickMultiListener() {
                        @Override
                        public void onMultiClick(View v) {
                            WalletAllActivity.startActivity(mContext, "", data.getList2().getArray());
                        }
                    });
                }


            } else if (data != null && !TextUtils.isEmpty(data.getMsg())) {
                ToastUtils.showCenterToast4Api(data.getMsg());
            } else {
                ToastUtils.showCenterToast4Api("");
            }
        }
    }

    //创建标题list
    public void setTabData() {
        // Splits the main list by flag: "big" entries go to the top grid and the rest to the small
        // grid; for example flags big, small, big give two big cells and one small. A null or
        // empty array leaves both grids as they were.
        if (mData != null) {
            MyProfitBean.ListBean localData = null;
            if (mData.getList() != null) {
                localData = mData.getList();
            }
            //显示标签
            if (localData != null) {
                if (EmptyUtils.isNotEmpty(localData.getArray())) {
                    ArrayList<CommonListInfoBean> listBig = new ArrayList<>();
                    ArrayList<CommonListInfoBean> listSmall = new ArrayList<>();

                    for (CommonListInfoBean bean : localData.getArray()) {
                        if (TextUtils.equals("big", bean.getFlag())) {
                            listBig.add(bean);
                        } else {
                            listSmall.add(bean);
                        }
                    }
                    //大的 添加的list
                    mListOneBigAdapter.setNewData(listBig);
                    //小的 添加的list
                    mListOneSmallAdapter.setNewData(listSmall);
                }

            }
        }

    }

    /**
     * Shows the balances only when isEyes is true, prefixing the total with ¥; otherwise both
     * texts read ****. isEyes starts false, so balances first appear masked.
     */
    @SuppressLint("SetTextI18n")
    public void setMoney() {
        if (isEyes) {
            ivEyes.setImageResource(R.mipmap.ic_eyes_open);
            tvDeposit.setText(BigDecimalUtils.format(mMoney));
            tvAllMoney.setText("¥" + BigDecimalUtils.format(mAllMoney));
        } else {
            ivEyes.setImageResource(R.mipmap.ic_eyes_close);
            tvDeposit.setText("****");
            tvAllMoney.setText("****");
        }
    }


    /**
     * The eye icon and its label share one handler, so a tap on either flips isEyes and redraws
     * both texts.
     */
    @OnClick({R.id.tv_eyes, R.id.iv_eyes})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.iv_eyes:
            case R.id.tv_eyes:
                isEyes = !isEyes;
                setMoney();
                break;
        }
    }

    /**
     * After a login the whole pay_check then wallet_index chain runs again.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEventMain(LoginSuccessEvent event) {
        loadData();
    }

    /**
     * After verification the status is fetched again, so a new value reaches mStatus and the gated
     * clicks open their screens.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEventMain(UserVerifyEvent event) {
        loadData();
    }


    /**
     * Nothing is done on error, so the screen keeps the data of its last successful load.
     */
    @Override
    public void onError(String respStr) {

    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Pairs with the registration in initView, so events stop reaching the fragment once its
        // view is gone.
        if (EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().unregister(this);
        }
    }
}
