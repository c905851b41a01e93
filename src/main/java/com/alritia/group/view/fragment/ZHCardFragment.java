/*
 * Shows a coupon list for one type, taken from the arguments and sent as "type" in a "coupon_list"
 * request. getCommonInfo parses the JSON reply into a CommonBean and fills MyAdapter, which
 * renders each CommonListInfoBean row. Pull-to-refresh and lazyLoad both end in loadData, and the
 * request carries no page number, so each load fetches the list for the type as a whole.
 */
package com.alritia.group.view.fragment;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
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
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnRefreshLoadMoreListener;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Map;

/**
 * 卡券列表
 */

@SuppressWarnings("ALL")
public class ZHCardFragment extends BaseFragment<CommonPresenter> implements ICommonContract.IPoetryView {
    @BindView(R.id.srl_common_refresh)
    SmartRefreshLayout srlCommonRefresh;
    @BindView(R.id.rv_common_list)
    RecyclerView rvCommonList;
    private MyAdapter mAdapter;
    private int page = 1;
    private boolean isLoadMore;
    /**
     * Starts as "" and is read from the arguments with "" as fallback; it is sent as "type", and
     * the value "1" makes tv_ljsy visible in each row.
     */
    private String mType = "";

    /**
     * Stores the type under "mType"; initView reads it back with the same key.
     */
    public static ZHCardFragment newInstance(String type) {
        ZHCardFragment fragment = new ZHCardFragment();
        Bundle bundle = new Bundle();
        bundle.putString("mType", type);
        fragment.setArguments(bundle);
        return fragment;
    }

    @Override
    public CommonPresenter initPresenter() {
        return CommonPresenter.getInstance();
    }

    @Override
    protected void initView() {
        super.initView();
        mType = getArguments().getString("mType", "");
        srlCommonRefresh.setEnableRefresh(true);
        // Pull-up loading is off, so the layout's onLoadMore below has nothing to do.
        srlCommonRefresh.setEnableLoadMore(false);
        srlCommonRefresh.setOnRefreshLoadMoreListener(new OnRefreshLoadMoreListener() {
            @Override
            public void onRefresh(final RefreshLayout refreshLayout) {
                // After a 500 ms delay this reloads through lazyLoad; finishRefresh runs once the
                // request is sent, not when the reply arrives.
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

            @Override
            public void onLoadMore(RefreshLayout refreshlayout) {

            }
        });
        LinearLayoutManager manager = new LinearLayoutManager(mContext);
        // 给RecyclerView设置布局
        rvCommonList.setLayoutManager(manager);
        // 设置适配器
        mAdapter = new MyAdapter();
        rvCommonList.setAdapter(mAdapter);
        View view = View.inflate(mContext, R.layout.common_layout_error, null);
        mAdapter.setEmptyView(view);
        mAdapter.setOnItemChildClickListener((adapter, view1, position) -> {
            CommonListInfoBean item = mAdapter.getData().get(position);
            if (item != null) {
                if (TextUtils.equals("1", mType)) {

                } else {

                }
            }
        });
    }

    @Override
    protected void lazyLoad() {
        super.lazyLoad();
        // The dialog shown here is hidden at the start of getCommonInfo.
        showProgressDialog();
        loadData();
    }

    private void loadData() {
        Map<String, String> map = new HashMap<>();
        map.put("type", mType);
        // "coupon_list" is the tag getCommonInfo checks; "Coupon" is passed through to
        // NetworkUtils.postData as a further argument.
        NetworkUtils.postData(map, getPresenter(), "coupon_list", "Coupon");
    }

    @Override
    public int getLayoutId() {
        return R.layout.common_recyclerview_refresh;
    }

    @Override
    public void onError(String message) {

    }

    //---------------------------网络请求回调区域-----------------------
    @Override
    public void getCommonInfo(String data, String tag) {
        // A null bean or one that is not successful shows its message, or an empty string when
        // there is none. A success with rows replaces the list, or appends it when isLoadMore is
        // true. A success without rows clears the list so the empty view shows.
        hideProgressDialog();
        if (tag.equals("coupon_list")) {
            CommonBean bean = GsonUtils.jsonToBean(data, CommonBean.class);
            if (bean != null && bean.isSucceed()) {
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
                if (bean != null && !TextUtils.isEmpty(bean.getMsg())) {
                    ToastUtils.showCenterToast4Api(bean.getMsg());
                } else {
                    ToastUtils.showCenterToast4Api("");
                }
            }
        }
    }

    //--------------------------自定义适配器-------------------------
    public class MyAdapter extends BaseQuickAdapter<CommonListInfoBean, BaseViewHolder> {
        /**
         * Each row is inflated from item_zhk.
         */
        public MyAdapter() {
            super(R.layout.item_zhk);
        }

        /**
         * As an inner class the adapter reads the enclosing fragment's current mType each time a
         * row is bound.
         */
        @Override
        protected void convert(BaseViewHolder helper, CommonListInfoBean item) {
            // tv_ljsy shows only when mType is "1" (setGone's flag means visible). Registering
            // rl_item_all routes its taps to the item child click listener.
            helper.setGone(R.id.tv_ljsy, TextUtils.equals("1", mType))
                    .setText(R.id.tv_title, item.getName())
                    .setText(R.id.tv_time, item.getYmd())
                    .setText(R.id.tv_money, item.getMoney())
                    .setText(R.id.tv_money_desc, item.getLimit())
                    .addOnClickListener(R.id.rl_item_all);
        }
    }

}
