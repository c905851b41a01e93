/*
 * Shows one category's goods in a two-column grid, using only data passed in when the fragment is
 * created, with no network request of its own. newInstance stores the "type" and the goods list
 * (as JSON) in the argument bundle. initView reads both back, sets up the refresh layout and
 * adapter, and fills the grid when the list has goods. Item taps open one of two detail screens
 * chosen by "type", so both arguments must be set through newInstance before the fragment is
 * shown.
 */
package com.alritia.group.view.fragment;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.alritia.group.R;
import com.alritia.group.adapter.GoodsAdapter;
import com.alritia.group.base.BaseFragment;
import com.alritia.group.contract.ICommonContract;
import com.alritia.group.entity.EquipmentBean;
import com.alritia.group.presenter.CommonPresenter;
import com.alritia.group.util.EmptyUtils;
import com.alritia.group.util.GsonUtils;
import com.alritia.group.view.goods.GoodsDetailsActivity;
import com.alritia.group.view.goods.GoodsDetailsTwoActivity;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnRefreshLoadMoreListener;

@Deprecated
public class EquipmentProcurementChildFragment extends BaseFragment<CommonPresenter> implements ICommonContract.IPoetryView
{

    @BindView(R.id.srl_refresh)
    SmartRefreshLayout mSrlRefresh;
    @BindView(R.id.rv_goods_list)
    RecyclerView mRvGoodsList;
    private GoodsAdapter mGoodsAdapter;
    /**
     * Chooses the detail screen on tap: "2" opens GoodsDetailsTwoActivity with the whole item, and
     * any other value, including the empty default, opens GoodsDetailsActivity by id and style.
     */
    private String mType;//1、Api   2、Shop
    /**
     * Parsed from the "data" argument; stays null when that argument is empty.
     */
    private EquipmentBean.GoodsListBean mData;

    /**
     * The list is stored as a JSON string so it can travel in the Bundle and be parsed back in
     * initView.
     */
    public static EquipmentProcurementChildFragment newInstance(String type, EquipmentBean.GoodsListBean data) {
        EquipmentProcurementChildFragment fragment = new EquipmentProcurementChildFragment();
        Bundle bundle = new Bundle();
        bundle.putString("type", type);
        bundle.putString("data", GsonUtils.toJson(data));
        fragment.setArguments(bundle);
        return fragment;
    }

    @Override
    public CommonPresenter initPresenter() {
        return CommonPresenter.getInstance();
    }

    @Override
    protected void initView() {
        // Requires the arguments set by newInstance; the empty-string defaults only cover keys
        // that are absent.
        mType = getArguments().getString("type", "");
        String mData1 = getArguments().getString("data", "");
        if (!TextUtils.isEmpty(mData1))
            mData = GsonUtils.jsonToBean(mData1, EquipmentBean.GoodsListBean.class);
        // With refresh and load-more both off, pull gestures never reach the listener below unless
        // these flags are turned back on.
        mSrlRefresh.setEnableRefresh(false);
        mSrlRefresh.setEnableLoadMore(false);
        mSrlRefresh.setOnRefreshLoadMoreListener(new OnRefreshLoadMoreListener() {
            @Override
            public void onLoadMore(RefreshLayout refreshLayout) {

            }

            @Override
            public void onRefresh(RefreshLayout refreshLayout) {
                // Waits 500 ms, then calls lazyLoad and closes the refresh header.
                refreshLayout.getLayout().postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        lazyLoad();
                        refreshLayout.finishRefresh();
                    }
                }, 500);

            }
        });
        //商品
        GridLayoutManager mGoodsManager = new GridLayoutManager(mContext, 2);
        mRvGoodsList.setLayoutManager(mGoodsManager);
        mGoodsAdapter = new GoodsAdapter(mContext);
        mRvGoodsList.setAdapter(mGoodsAdapter);
        //空布局
        View inflate = View.inflate(mActivity, R.layout.common_layout_error, null);
        // The adapter shows this view whenever its list is empty, which is what the user sees when
        // no goods were passed in.
        mGoodsAdapter.setEmptyView(inflate);
        mGoodsAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                //商品详情
                if (TextUtils.equals("2", mType)) {
                    GoodsDetailsTwoActivity.startActivity(mContext, mGoodsAdapter.getData().get(position));
                } else {
                    EquipmentBean.GoodsBean bean = mGoodsAdapter.getData().get(position);
                    GoodsDetailsActivity.startActivity(mContext, bean.getId(), bean.getStyle());
                }
            }
        });
        // When the argument was missing or held no goods, the adapter stays empty and the empty
        // view remains.
        if (mData != null && EmptyUtils.isNotEmpty(mData.getGoods())) {
            mGoodsAdapter.setNewData(mData.getGoods());
        }
    }

    @Override
    protected void lazyLoad() {
        super.lazyLoad();
    }


    @Override
    public int getLayoutId() {
        return R.layout.fragment_equipment_procurement_child;
    }

    @Override
    public void getCommonInfo(String json, String requestType) {

    }

    @Override
    public void onError(String msg) {

    }
}
