/*
 * Shows one tab of a paged order list and lets the user pay for, verify or inspect an order. Each
 * load sends the page and type through NetworkUtils. The presenter answers in getZmrInfoSuccess,
 * which appends or replaces adapter data depending on whether the request came from load-more.
 * Pull-to-refresh, the adapter's load-more and a PaySuccessEvent each set the shared page and
 * isLoadMore fields before calling loadData. The pay dialog can start a payment check, and a paid
 * reply in getGoodsDetails posts PaySuccessEvent, so every registered tab reloads from page one.
 */
package com.alritia.group.view.fragment;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.bumptech.glide.Glide;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.lxj.xpopup.XPopup;
import com.alritia.group.R;
import com.alritia.group.base.BaseFragment;
import com.alritia.group.contract.IMyorderListFragmentContract;
import com.alritia.group.entity.AppRequest;
import com.alritia.group.entity.GoodsDetailsBean;
import com.alritia.group.entity.MyOrderListBean;
import com.alritia.group.event.PaySuccessEvent;
import com.alritia.group.presenter.MyorderListFragmentPresenter;
import com.alritia.group.util.AppUtils;
import com.alritia.group.util.ArithUtils;
import com.alritia.group.util.BigDecimalUtils;
import com.alritia.group.util.EmptyUtils;
import com.alritia.group.util.NetworkUtils;
import com.alritia.group.util.SPUtils;
import com.alritia.group.util.ToastUtils;
import com.alritia.group.view.order.OrderDetailActivity;
import com.alritia.group.widget.PayBottomDialog;
import com.alritia.group.widget.QRCodeDialog;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnRefreshLoadMoreListener;

import java.math.BigDecimal;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.Map;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * One tab of the order list. get_type chooses the backend action and which item fields fill the
 * row. type is sent as the list filter, and when it is 4 the row button shows a QR code instead of
 * a payment dialog, except for orders awaiting payment.
 */
public class MyorderListChildFragment extends BaseFragment<MyorderListFragmentPresenter> implements IMyorderListFragmentContract.IMessageActivityView {


    @BindView(R.id.srl_common_refresh)
    SmartRefreshLayout srlCommonRefresh;
    @BindView(R.id.rv_common_list)
    RecyclerView rvCommonList;

    /**
     * Holds the rows. The click handlers read its data list by position, so a click acts on
     * whatever row is at that index when the click runs.
     */
    private MyOrderListAdapter mAdapter;
    /**
     * True only while the current request came from load-more. getZmrInfoSuccess reads it to
     * append rather than replace, and refresh and PaySuccessEvent set it back to false.
     */
    private boolean isLoadMore;

    /**
     * One-based page sent with each request. Load-more increments it before requesting, and a
     * failed load-more steps it back.
     */
    private int page = 1;

    /**
     * Value of the get_type argument. "2" selects the goods_orders action in Shop and the
     * item_title/title row labels; anything else selects agent_orders in Api.
     */
    private String mGetType = "";

    /**
     * List filter sent as "type". A value of 4 also switches the row button to the verify label
     * and the QR code dialog.
     */
    private int mType = 0;

    /**
     * Packs both values into the arguments Bundle, which initView reads back into mGetType and
     * mType.
     */
    public static MyorderListChildFragment newInstance(String get_type, int type) {
        MyorderListChildFragment fragment = new MyorderListChildFragment();
        Bundle args = new Bundle();
        args.putString("get_type", get_type);
        args.putInt("type", type);
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public MyorderListFragmentPresenter initPresenter() {
        return MyorderListFragmentPresenter.getInstance();
    }

    @Override
    protected void lazyLoad() {
        super.lazyLoad();
        // The progress dialog opened here is closed in getZmrInfoSuccess when the list reply
        // arrives.
        showProgressDialog();
        loadData();
    }

    @Override
    protected void initView() {
        super.initView();
        initEventBus();
        // The arguments must be read before any loadData call, since both values go into every
        // request.
        mGetType = getArguments().getString("get_type", "");
        mType = getArguments().getInt("type");
        srlCommonRefresh.setBackgroundResource(R.color.app_gray_bg);
        srlCommonRefresh.setEnableRefresh(true);//是否启用下拉刷新功能
        // Paging is driven by the adapter's load-more listener below, not by the refresh layout.
        srlCommonRefresh.setEnableLoadMore(false);//是否启用上拉加载功能
        srlCommonRefresh.setOnRefreshLoadMoreListener(new OnRefreshLoadMoreListener() {
            @Override
            public void onLoadMore(RefreshLayout layout) {

            }

            @Override
            public void onRefresh(final RefreshLayout refreshLayout) {
                // After a 500 ms delay this resets to page one and reloads. finishRefresh is
                // called right after the request is issued, not when its reply arrives.
                refreshLayout.getLayout().postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        page = 1;
                        isLoadMore = false;
                        loadData();
                        refreshLayout.finishRefresh();
                    }
                }, 500);

            }
        });
        LinearLayoutManager manager = new LinearLayoutManager(mContext);
        rvCommonList.setLayoutManager(manager);
        mAdapter = new MyOrderListAdapter();
        rvCommonList.setAdapter(mAdapter);
        mAdapter.setOnLoadMoreListener(new BaseQuickAdapter.RequestLoadMoreListener() {
            @Override
            public void onLoadMoreRequested() {
                isLoadMore = true;
                // The page advances before the request. If the load fails, getZmrInfoSuccess
                // subtracts one again.
                page = page + 1;
                loadData();
            }
        }, rvCommonList);

        // Keeps load-more from firing when the first page does not fill the list.
        mAdapter.disableLoadMoreIfNotFullPage();
        View view = View.inflate(mContext, R.layout.common_layout_error, null);
        // Shown whenever the adapter's data is empty, including after a successful reply with no
        // rows.
        mAdapter.setEmptyView(view);
        mAdapter.setOnItemChildClickListener(new BaseQuickAdapter.OnItemChildClickListener() {
            @Override
            public void onItemChildClick(BaseQuickAdapter adapter, View view, final int position) {
                int id = view.getId();
                switch (id) {
                    case R.id.tv_order_state:
                        // Only completed orders open the detail screen. Taps on the state label of
                        // any other row do nothing.
                        if (TextUtils.equals("已完成", mAdapter.getData().get(position).getStatus())) {
                            OrderDetailActivity.startActivity(mContext, mGetType, mAdapter.getData().get(position).getId());
                        }
                        break;
                    case R.id.tv_go_pay:
                        // In the type 4 tab the button shows the order's confirm code as a QR code
                        // instead of opening payment, unless the order is awaiting payment.
                        if (mType == 4 && !TextUtils.equals("等待付款", mAdapter.getData().get(position).getStatus())) {
                            new XPopup.Builder(mContext).asCustom(new QRCodeDialog(mContext, mGetType, mAdapter.getData().get(position).getConfirm_code())).show();
                        } else {
                            new XPopup.Builder(mContext)
                                    .asCustom(new PayBottomDialog(mContext, mAdapter.getData().get(position)
                                            , new PayBottomDialog.OnPayDialogListener() {
                                        @Override
                                        public void checkOrderState() {
                                            // Reads the row at position when the dialog asks for a
                                            // check, not when the dialog was opened.
                                            gocheckOrderState(mAdapter.getData().get(position).getId());
                                        }
                                    }))
                                    .show();
                        }
                        break;
                }
            }
        });
    }

    /**
     * Sends the current page and mType. The action name chosen here must match one of the names
     * getZmrInfoSuccess checks, or the reply is ignored.
     */
    private void loadData() {
        Map<String, String> map = new HashMap<>();
        map.put("page", String.valueOf(page));
        map.put("type", String.valueOf(mType));
        if (TextUtils.equals("2", mGetType)) {
            NetworkUtils.postData(map, getPresenter(), "goods_orders", "Shop");
        } else {
            NetworkUtils.postData(map, getPresenter(), "agent_orders", "Api");
        }

    }

    /**
     * Asks the backend for an order's payment state, sending the phone saved under key_phone, or
     * an empty string if none is saved. The reply comes back through getGoodsDetails with action
     * buy_check.
     */
    private void gocheckOrderState(String orderId) {
        String phone = SPUtils.getInstance().getString("key_phone", "");
        Map<String, String> map = new HashMap<>();
        map.put("order_id", orderId);
        map.put("phone", phone);
        AppRequest mAppRequest = NetworkUtils.getPostData(map, "buy_check");
        getPresenter().getCheckorder(mAppRequest.getApp_id(), mAppRequest.getAction(), mAppRequest.getM(), mAppRequest.getSig(), mAppRequest.getParam(), mAppRequest.getToken());
    }

    /**
     * Binds each order row. Its button states follow the same status and mType rules the click
     * handler uses for that row.
     */
    public class MyOrderListAdapter extends BaseQuickAdapter<MyOrderListBean.ListBean, BaseViewHolder> {

        public MyOrderListAdapter() {
            super(R.layout.item_order_list);
        }

        @Override
        protected void convert(BaseViewHolder helper, MyOrderListBean.ListBean item) {
            Glide.with(mContext).load(item.getIcon()).into((ImageView) helper.getView(R.id.iv_order_goods_img));
            // Unit price is divided by 100 to two decimal places, rounding down, so "1999" gives
            // 19.99. This parse runs for every row, whatever the pay type, so unit_price must
            // always be a decimal number string.
            BigDecimal bd2 = (new BigDecimal(item.getUnit_price())).divide(new BigDecimal(100), 2, BigDecimal.ROUND_DOWN);
            TextView textView = helper.getView(R.id.tv_order_state);
            TextView textView1 = helper.getView(R.id.tv_go_pay);
            // Awaiting payment is checked first, so in the type 4 tab an unpaid order still shows
            // the pay label, as the click handler expects.
            if (TextUtils.equals("等待付款", item.getStatus())) {
                textView.setBackgroundResource(R.drawable.r8_10_yellow_lb_rt);
                helper.setTextColor(R.id.tv_order_state, AppUtils.getColor(R.color.c_FFA600));
                textView1.setVisibility(View.VISIBLE);
                textView1.setText("立即付款");
            } else if (mType == 4) {
                textView.setBackgroundResource(R.drawable.r8_10_8b33ff_lb_rt);
                helper.setTextColor(R.id.tv_order_state, AppUtils.getColor(R.color.c_8B33FF));
                textView1.setVisibility(View.VISIBLE);
                textView1.setText("立即核销");
            } else {
                textView.setBackgroundResource(R.drawable.r8_10_blue_lb_rt);
                helper.setTextColor(R.id.tv_order_state, AppUtils.getColor(R.color.app_main));
                textView1.setVisibility(View.GONE);
            }

            // Row total is the product from ArithUtils.mul of unit price and count, divided by 100
            // to two places and rounded down. A product of 5997 (1999 × 3) becomes 59.97.
            BigDecimal bd1 = ArithUtils.mul(new BigDecimal(item.getUnit_price()), new BigDecimal(item.getNum()))
                    .divide(new BigDecimal(100), 2, BigDecimal.ROUND_DOWN);
            String priceStr;

            // zfb, cash and any unmatched pay type render the same money amounts. coupon shows the
            // raw unit price, and point shows values passed through BigDecimalUtils with a 分
            // suffix.
            if (TextUtils.equals("zfb", item.getPay_type())) {
                helper.setText(R.id.tv_order_price_text, "实际金额：")
                        .setText(R.id.tv_order_price, "¥" + bd1.toString());
                priceStr = "¥" + bd2;
            } else if (TextUtils.equals("cash", item.getPay_type())) {
                helper.setText(R.id.tv_order_price_text, "实际金额：")
                        .setText(R.id.tv_order_price, "¥" + bd1.toString());
                priceStr = "¥" + bd2;
            } else if (TextUtils.equals("coupon", item.getPay_type())) {
                helper.setText(R.id.tv_order_price_text, "使用卡券：")
                        .setText(R.id.tv_order_price, item.getUnit_price());
                priceStr = item.getUnit_price();
            } else if (TextUtils.equals("point", item.getPay_type())) {
                helper.setText(R.id.tv_order_price_text, "实际积分：")
                        .setText(R.id.tv_order_price, BigDecimalUtils.multiply(BigDecimalUtils.fen2yuan(item.getUnit_price())
                                , item.getNum() + "") + "分");
                priceStr = BigDecimalUtils.fen2yuan(item.getUnit_price()) + "分";
            } else {
                helper.setText(R.id.tv_order_price_text, "实际金额：")
                        .setText(R.id.tv_order_price, "¥" + bd1.toString());
                priceStr = "¥" + bd2;
            }
            helper.setText(R.id.tv_order_time, item.getYmd())
                    .setText(R.id.tv_order_state, item.getStatus())
                    .setText(R.id.tv_order_goods_name, TextUtils.equals("2", mGetType) ? item.getItem_title() : item.getTitle())
                    .setText(R.id.tv_order_repertory, TextUtils.equals("2", mGetType) ? item.getTitle() : item.getRepertory())
                    .setText(R.id.tv_order_goods_price, priceStr)
                    .setText(R.id.tv_order_goods_num, "共" + item.getNum() + "件")
                    .addOnClickListener(R.id.tv_go_pay, R.id.tv_order_state);

        }
    }

    @Override
    public void getZmrInfoSuccess(MyOrderListBean data, String action) {
        hideProgressDialog();
        if (action.equals("goods_orders") || action.equals("agent_orders")) {
            if (data.getCode() == 0) {
                if (EmptyUtils.isNotEmpty(data.getList())) {
                    // Load-more appends and marks that load finished, while a fresh load replaces
                    // the whole list.
                    if (isLoadMore) {
                        mAdapter.addData(data.getList());
                        mAdapter.loadMoreComplete();
                    } else {
                        mAdapter.setNewData(data.getList());
                    }

                } else {
                    if (isLoadMore) {
                        // An empty load-more page ends paging. An empty first page clears the list
                        // so the empty view shows.
                        mAdapter.loadMoreEnd();
                    } else {
                        mAdapter.setNewData(new ArrayList<MyOrderListBean.ListBean>());
                    }
                }
            } else {
                // On a non-zero code, which a failed request also gives, the list stays as it is
                // and a failed load-more steps the page back so it can be retried. A message is
                // toasted only when one is present.
                if (isLoadMore) {
                    page = page - 1;
                    mAdapter.loadMoreFail();
                }
                if (EmptyUtils.isNotEmpty(data.getMsg())) {
                    ToastUtils.showCenterToast4Api(data.getMsg());
                }
            }
        }
    }

    @Override
    public void getGoodsDetails(GoodsDetailsBean bean, String action) {
        if (action.equals("buy_check")) {
            if (bean.getCode() == 0) {
                if ("已支付".equals(bean.getStatus())) {
                    EventBus.getDefault().post(new PaySuccessEvent(1));
                } else {
                    ToastUtils.showCenterToast4Api(bean.getStatus());
                }
            } else {
                ToastUtils.showCenterToast4Api(bean.getMsg());
            }
        }
    }

    private void initEventBus() {
        EventBus.getDefault().register(this);
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEventMain(PaySuccessEvent event) {
        page = 1;
        isLoadMore = false;
        loadData();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Pairs with the registration in initView so the bus stops delivering events to this
        // fragment once it is destroyed.
        EventBus.getDefault().unregister(this);
    }


    @Override
    public void onError(String msg) {

    }

    @Override
    public int getLayoutId() {
        return R.layout.common_recyclerview_refresh;
    }
}
