/*
 * Shows a paged list of dated trade amounts for one shop and, on a tap, fetches that date's
 * breakdown and shows it in a bottom sheet. The shop id and a category code arrive as arguments
 * from newInstance. The category goes into the list request and also decides which detail request
 * a tap sends. lazyLoad and the load-more listener both lead to loadData, and every reply, list or
 * detail, comes back through getCommonInfo, which tells them apart by request name. The page
 * counter and isLoadMore flag are shared between the listener and that handler, and mDate carries
 * the tapped date over to the dialog.
 */
package com.alritia.group.view.team;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.lxj.xpopup.XPopup;
import com.alritia.group.R;
import com.alritia.group.base.BaseFragment;
import com.alritia.group.contract.ICommonContract;
import com.alritia.group.entity.CommonBean;
import com.alritia.group.entity.CommonListInfoBean;
import com.alritia.group.presenter.CommonPresenter;
import com.alritia.group.util.EmptyUtils;
import com.alritia.group.util.GsonUtils;
import com.alritia.group.util.NetworkUtils;
import com.alritia.group.util.ToastUtils;
import com.alritia.group.widget.ShopTradeDetailBottomDialog;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Map;

public class ShopDetailFragment extends BaseFragment<CommonPresenter>
        implements ICommonContract.IPoetryView {

    @BindView(R.id.rv_common_list)
    RecyclerView rvCommonList;

    /**
     * One-based page number sent with each list request; the load-more listener raises it before
     * requesting, and a failed load-more lowers it again.
     */
    private int page = 1;//当前默认加载第一页
    /**
     * Once set by the load-more listener, list replies append to the adapter instead of replacing
     * its data.
     */
    private boolean isLoadMore;
    private MyAdapter mAdapter;

    private String mCate = "";
    private String mId = "";
    /**
     * Date of the most recently tapped row, kept so the dialog opened after the network reply can
     * use it as its title.
     */
    private String mDate = "";

    public ShopDetailFragment() {
    }

    /**
     * Puts both values in the argument bundle for initView to read back; create the fragment
     * through here, because initView calls getArguments without a null check.
     */
    public static ShopDetailFragment newInstance(String cate, String id) {
        ShopDetailFragment fragment = new ShopDetailFragment();
        Bundle args = new Bundle();
        args.putString("cate", cate);
        args.putString("id", id);
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public CommonPresenter initPresenter() {
        return CommonPresenter.getInstance();
    }

    @Override
    protected void initView() {
        super.initView();
        mCate = getArguments().getString("cate", "");
        mId = getArguments().getString("id", "");
        rvCommonList.setBackgroundResource(R.color.app_gray_bg);
        LinearLayoutManager manager = new LinearLayoutManager(mContext);
        rvCommonList.setLayoutManager(manager);
        mAdapter = new MyAdapter();
        rvCommonList.setAdapter(mAdapter);
        // Scrolling to the end raises page first, so from page 1 the next request asks for page 2;
        // lazyLoad then shows the progress dialog and calls loadData.
        mAdapter.setOnLoadMoreListener(new BaseQuickAdapter.RequestLoadMoreListener() {
            @Override
            public void onLoadMoreRequested() {
                isLoadMore = true;
                page++;
                lazyLoad();
            }
        }, rvCommonList);

        // Turns load-more off when the first page does not fill the list, so a short list does not
        // keep asking for further pages.
        mAdapter.disableLoadMoreIfNotFullPage();
        View view = View.inflate(mContext, R.layout.common_layout_error, null);
        //添加空布局
        mAdapter.setEmptyView(view);
        // Fires for the ll_all child registered in convert. The tapped row's date is saved in
        // mDate before the request because the reply carries only the detail data. Category "1"
        // sends shop_trade_detail; any other value, including the empty default, sends
        // shop_trade_month_detail.
        mAdapter.setOnItemChildClickListener(new BaseQuickAdapter.OnItemChildClickListener() {
            @Override
            public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
                CommonListInfoBean bean = mAdapter.getData().get(position);
                if (bean != null) {
                    showProgressDialog();
                    mDate = bean.getYmd();
                    Map<String, String> params = new HashMap<>();
                    params.put("ymd", bean.getYmd());
                    params.put("id", mId);
                    if (TextUtils.equals("1", mCate)) {
                        NetworkUtils.postData(params, getPresenter(), "shop_trade_detail", "Team");
                    } else {
                        NetworkUtils.postData(params, getPresenter(), "shop_trade_month_detail", "Team");
                    }
                }
            }
        });
    }

    @Override
    protected void lazyLoad() {
        super.lazyLoad();
        showProgressDialog();
        loadData();
    }

    /**
     * Sends the current page, category and shop id under the name shop_trade_list, which
     * getCommonInfo uses to route the reply.
     */
    private void loadData() {
        Map<String, String> params = new HashMap<>();
        params.put("page", String.valueOf(page));
        params.put("type", mCate);
        params.put("id", mId);
        NetworkUtils.postData(params, getPresenter(), "shop_trade_list", "Team");
    }

    @Override
    public void getCommonInfo(String response, String requestName) {
        // Called before any branch, so the spinner from either the list or the detail request is
        // dismissed whatever the reply is.
        hideProgressDialog();
        if (requestName.equals("shop_trade_list")) {
            CommonBean bean = GsonUtils.jsonToBean(response, CommonBean.class);
            if (bean != null && bean.isSucceed()) {
                // A non-empty list is appended on a later page, closing the load-more footer, or
                // replaces the data on a first load. An empty list ends paging, or clears the list
                // so the empty view set in initView shows.
                if (EmptyUtils.isNotEmpty(bean.getList())) {
                    if (isLoadMore) {
                        mAdapter.addData(bean.getList());
                        mAdapter.loadMoreComplete();
                    } else {
                        mAdapter.setNewData(bean.getList());
                    }
                } else {
                    if (isLoadMore) {
                        mAdapter.loadMoreEnd();
                    } else {
                        mAdapter.setNewData(new ArrayList<>());
                    }
                }
            } else {
                // Rolling page back makes a retry ask for the same page: a failed request for page
                // 3 leaves page at 2, and the next scroll raises it to 3 again.
                if (isLoadMore) {
                    page--;
                    mAdapter.loadMoreFail();
                }
                if (bean != null && !TextUtils.isEmpty(bean.getMsg())){
                    ToastUtils.showCenterToast4Api(bean.getMsg());
                } else {
                    ToastUtils.showCenterToast4Api("");
                }
            }
        } else if (TextUtils.equals(requestName, "shop_trade_detail") || TextUtils.equals(requestName, "shop_trade_month_detail")) {
            // A successful detail reply opens the bottom sheet; a failed one only shows a toast,
            // with the server message if there is one.
            CommonBean bean = GsonUtils.jsonToBean(response, CommonBean.class);
            if (bean != null && bean.isSucceed()) {
                showDialog(bean);
            } else {
                if (bean != null && !TextUtils.isEmpty(bean.getMsg())){
                    ToastUtils.showCenterToast4Api(bean.getMsg());
                } else {
                    ToastUtils.showCenterToast4Api("");
                }
            }
        }
    }

    /**
     * Overwrites the bean's title with the tapped date, then hands the bean and the category to
     * the bottom-sheet dialog shown through XPopup.
     */
    public void showDialog(CommonBean bean) {
        bean.setTitle(mDate);
        ShopTradeDetailBottomDialog dialog = new ShopTradeDetailBottomDialog(mContext, mCate, bean);
        new XPopup.Builder(mContext).asCustom(dialog).show();
    }

    @Override
    public void onError(String message) {

    }

    @Override
    public int getLayoutId() {
        return R.layout.common_recyclerview;
    }

    /**
     * Each row shows the date and amount and registers ll_all as a clickable child, which sends
     * taps to the item-child listener set in initView.
     */
    public class MyAdapter extends BaseQuickAdapter<CommonListInfoBean, BaseViewHolder> {
        public MyAdapter() {
            super(R.layout.item_shop_detail);
        }

        @Override
        protected void convert(BaseViewHolder helper, CommonListInfoBean item) {

            helper.setText(R.id.tv_time, item.getYmd())
                    .setText(R.id.tv_money, item.getMoney())
                    .addOnClickListener(R.id.ll_all);

        }
    }
}
