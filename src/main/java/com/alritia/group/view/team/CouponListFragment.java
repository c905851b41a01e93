/*
 * Paged coupon list for one tab, chosen by a "type" argument that is sent to the server with each
 * request. A pull to refresh resets to page 1, and the adapter's load-more callback advances the
 * page. Both paths call lazyLoad, which posts a "coupon_list" request. The response comes back
 * through getCommonInfo, where the shared isLoadMore flag decides whether rows replace the list or
 * are appended, and a failed load-more moves page back one step. Each row shows the coupon image,
 * title, time and serial number, and the copy area puts the serial number on the clipboard.
 */
package com.alritia.group.view.team;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.bumptech.glide.Glide;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.alritia.group.R;
import com.alritia.group.base.BaseFragment;
import com.alritia.group.contract.ICommonContract;
import com.alritia.group.entity.CommonBean;
import com.alritia.group.entity.CommonListInfoBean;
import com.alritia.group.presenter.CommonPresenter;
import com.alritia.group.util.ClipboardUtils;
import com.alritia.group.util.EmptyUtils;
import com.alritia.group.util.GsonUtils;
import com.alritia.group.util.NetworkUtils;
import com.alritia.group.util.OnClickMultiListener;
import com.alritia.group.util.ToastUtils;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnRefreshLoadMoreListener;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Map;

public class CouponListFragment extends BaseFragment<CommonPresenter> implements ICommonContract.IPoetryView{

    @BindView(R.id.rv_common_list)
    RecyclerView rvCommonList;
    @BindView(R.id.srl_common_refresh)
    SmartRefreshLayout srlCommonRefresh;
    private MyAdapter mAdapter;
    /**
     * The 1-based page number sent as "page". Refresh resets it to 1, load-more increments it, and
     * a failed load-more decrements it.
     */
    private int page = 1;
    /**
     * Tells getCommonInfo whether the response extends the list (true) or replaces it (false). It
     * is set just before each request.
     */
    private boolean isLoadMore;
    private String mType = "1";

    @Override
    public CommonPresenter initPresenter() {
        return CommonPresenter.getInstance();
    }

    @Override
    public int getLayoutId() {
        return R.layout.common_recyclerview_refresh_nobg;
    }

    public static CouponListFragment newInstance(String type) {
        CouponListFragment fragment = new CouponListFragment();
        Bundle bundle = new Bundle();
        bundle.putString("type", type);
        fragment.setArguments(bundle);
        return fragment;
    }

    @Override
    protected void initView() {
        super.initView();
        // Defaults to "1" when no argument is present; CouponListActivity passes "1" or "2".
        mType = getArguments().getString("type", "1");

        srlCommonRefresh.setEnableRefresh(true);
        // Paging at the bottom of the list comes from the adapter's load-more listener, so the
        // refresh layout handles only pull-down.
        srlCommonRefresh.setEnableLoadMore(false);
        srlCommonRefresh.setOnRefreshLoadMoreListener(new OnRefreshLoadMoreListener() {
            @Override
            public void onLoadMore(RefreshLayout refreshLayout) {
            }

            @Override
            public void onRefresh(RefreshLayout refreshLayout) {
                // After a 500 ms delay the state is reset and the request is posted. finishRefresh
                // runs right after the request is sent, so the spinner stops before the response
                // arrives.
                refreshLayout.getLayout().postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        page = 1;
                        isLoadMore = false;
                        lazyLoad();
                        refreshLayout.finishRefresh();
                    }
                }, 500);
            }
        });
        LinearLayoutManager manager = new LinearLayoutManager(mContext);
        rvCommonList.setLayoutManager(manager);
        mAdapter = new MyAdapter();
        rvCommonList.setAdapter(mAdapter);
        mAdapter.setOnLoadMoreListener(new BaseQuickAdapter.RequestLoadMoreListener() {
            @Override
            public void onLoadMoreRequested() {
                // The page is advanced before the request is sent. For example, on page 1,
                // scrolling down sends page=2, and if that request fails getCommonInfo sets page
                // back to 1.
                isLoadMore = true;
                page++;
                lazyLoad();
            }
        }, rvCommonList);
        // Stops load-more from firing when the first page does not fill the screen.
        mAdapter.disableLoadMoreIfNotFullPage();
        View view = View.inflate(mContext, R.layout.common_layout_error, null);
        mAdapter.setEmptyView(view);

        mAdapter.setOnItemChildClickListener(new BaseQuickAdapter.OnItemChildClickListener() {
            @Override
            public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
            }
        });
    }

    @Override
    protected void lazyLoad() {
        super.lazyLoad();
        loadData();
    }

    private void loadData() {
        Map<String, String> params = new HashMap<>();
        params.put("page",String.valueOf(page));
        params.put("type",mType);
        // The type key "coupon_list" is what getCommonInfo matches to recognise this response.
        NetworkUtils.postData(params, getPresenter(), "coupon_list", "Team");
    }

    @Override
    public void getCommonInfo(String json, String type) {
        // Responses of any other type are ignored.
        if (type.equals("coupon_list")) {
            CommonBean commonBean = GsonUtils.jsonToBean(json, CommonBean.class);
            if (commonBean != null && commonBean.isSucceed()) {
                if (EmptyUtils.isNotEmpty(commonBean.getList())) {
                    if (isLoadMore) {
                        mAdapter.addData(commonBean.getList());
                        mAdapter.loadMoreComplete();
                    } else {
                        mAdapter.setNewData(commonBean.getList());
                    }
                } else {
                    if (isLoadMore) {
                        // An empty page during load-more marks the end of the list. During a
                        // refresh, setNewData with an empty list shows the empty view instead.
                        mAdapter.loadMoreEnd();
                    } else {
                        mAdapter.setNewData(new ArrayList<CommonListInfoBean>());
                    }
                }
            }else{
                if (commonBean != null && !TextUtils.isEmpty(commonBean.getMsg())){
                    ToastUtils.showCenterToast4Api(commonBean.getMsg());
                }else{
                    // The toast is called with an empty string when there is no server message.
                    ToastUtils.showCenterToast4Api("");
                }
                // A failed refresh leaves the current rows in place; only load-more undoes its
                // page step and reports failure.
                if (isLoadMore) {
                    page--;
                    mAdapter.loadMoreFail();
                }
            }
        }
    }

    @Override
    public void onError(String error) {

    }

    public class MyAdapter extends BaseQuickAdapter<CommonListInfoBean, BaseViewHolder> {

        public MyAdapter() {
            super(R.layout.item_coupon_list);
        }

        @Override
        protected void convert(BaseViewHolder helper, final CommonListInfoBean item) {
            ImageView ivImg = helper.getView(R.id.iv_img);
            // When there is no icon, the view's pending Glide load and image are cleared, so a
            // recycled row does not keep the previous coupon's picture.
            if (EmptyUtils.isNotEmpty(item.getIcon())){
                Glide.with(mContext)
                        .load(item.getIcon())
                        .into(ivImg);
            } else {
                Glide.with(mContext).clear(ivImg);
                ivImg.setImageDrawable(null);
            }

            helper.getView(R.id.ll_copy).setOnClickListener(new OnClickMultiListener() {
                @Override
                public void onMultiClick(View v) {
                    ClipboardUtils.copyText(item.getSn());
                    ToastUtils.showToast("复制成功");
                }
            });

            // rl_all is registered as a child click view, but the fragment's child click listener
            // is empty.
            helper.setText(R.id.tv_title, item.getTitle())
                    .setText(R.id.tv_time, "获得时间: " + item.getYmd())
                    .setText(R.id.tv_sn, "SN: " + item.getSn())

                    .addOnClickListener(R.id.rl_all);
        }
    }
}
