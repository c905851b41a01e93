/*
 * Shows one ranking list in a pull-to-refresh RecyclerView. newInstance stores type and cate in
 * the arguments, and initView copies them into fields. lazyLoad or a pull gesture then sends both
 * as the parameters of a "rank" request through the presenter. The reply arrives in getCommonInfo,
 * which parses it and keeps the user's own entry for the hosting RankActivity to show. It then
 * either fills the adapter or reveals the error view when the list is empty. RankActivity can also
 * call onRefresh to swap the type and reload without a progress dialog.
 */
package com.alritia.group.view.team;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;

import androidx.constraintlayout.widget.ConstraintLayout;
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
import com.alritia.group.entity.CommonListDataBean;
import com.alritia.group.entity.CommonListInfoBean;
import com.alritia.group.presenter.CommonPresenter;
import com.alritia.group.util.EmptyUtils;
import com.alritia.group.util.GsonUtils;
import com.alritia.group.util.NetworkUtils;
import com.alritia.group.util.ToastUtils;
import com.alritia.group.widget.CircleImageView;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnRefreshLoadMoreListener;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Map;

public class RankFragment extends BaseFragment<CommonPresenter> implements ICommonContract.IPoetryView {
    @BindView(R.id.srl_common_refresh)
    SmartRefreshLayout srlCommonRefresh;
    @BindView(R.id.rv_common_list)
    RecyclerView rvCommonList;
    @BindView(R.id.cl_error)
    ConstraintLayout clError;

    /**
     * Both stay empty until initView reads the arguments; requests sent earlier would carry empty
     * values.
     */
    private String mType = "";
    private String mCate = "";
    private MyAdapter mAdapter;
    /**
     * Holds the last non-null "me" entry; a later reply without one leaves the old entry in place,
     * and RankActivity reads it through getMeBean.
     */
    private CommonBean mBean = null;

    public static RankFragment newInstance(String type,String cate) {
        RankFragment fragment = new RankFragment();
        Bundle bundle = new Bundle();
        bundle.putString("type",type);
        bundle.putString("cate",cate);
        fragment.setArguments(bundle);
        return fragment;
    }

    @Override
    public CommonPresenter initPresenter() {
        return CommonPresenter.getInstance();
    }

    @Override
    public int getLayoutId() {
        return R.layout.fragment_rank;
    }

    @Override
    protected void initView() {
        super.initView();
        // getArguments is dereferenced directly, so the fragment must be created through
        // newInstance.
        mType = getArguments().getString("type", "");
        mCate = getArguments().getString("cate", "");
        srlCommonRefresh.setEnableRefresh(true);
        srlCommonRefresh.setEnableLoadMore(false);
        srlCommonRefresh.setOnRefreshLoadMoreListener(new OnRefreshLoadMoreListener() {
            @Override
            public void onLoadMore(RefreshLayout refreshLayout) {}
            @Override
            public void onRefresh(RefreshLayout refreshLayout) {
                // After a 500 ms delay the request is sent and the spinner is closed at once,
                // without waiting for the reply.
                refreshLayout.getLayout().postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        lazyLoad();
                        refreshLayout.finishRefresh();
                    }
                }, 500L);
            }
        });

        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(mContext);
        rvCommonList.setLayoutManager(linearLayoutManager);
        mAdapter = new MyAdapter();
        rvCommonList.setAdapter(mAdapter);
        mAdapter.setOnItemChildClickListener(new BaseQuickAdapter.OnItemChildClickListener() {
            @Override
            public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
            }
        });
    }

    @Override
    protected void lazyLoad() {
        super.lazyLoad();
        // The dialog opened here is closed in getCommonInfo; onRefresh skips this step but
        // getCommonInfo still calls hideProgressDialog.
        showProgressDialog();
        loadData();
    }

    private void loadData() {
        Map<String, String> params = new HashMap<>();
        params.put("type", mType);
        params.put("cate", mCate);
        // The "rank" tag is the only type that getCommonInfo handles.
        NetworkUtils.postData(params, getPresenter(), "rank", "Team");
    }

    @Override
    public void getCommonInfo(String result, String type) {
        hideProgressDialog();
        if (type.equals("rank")) {
            CommonListDataBean dataBean = GsonUtils.jsonToBean(result, CommonListDataBean.class);
            if (dataBean != null && dataBean.isSucceed()) {
                if (dataBean.getMe()!=null){
                    mBean = dataBean.getMe();
                }
                // The activity reads the bean of whichever page is currently selected, so a reply
                // for the hidden tab refreshes the header from the visible tab's data.
                if (RankActivity.getInstance()!=null&&mBean!=null){
                    RankActivity.getInstance().setMeData();
                }

                // A missing or empty list shows the error view and replaces the adapter data with
                // a new empty list, so stale rows do not remain.
                if (EmptyUtils.isNotEmpty(dataBean.getList())) {
                    clError.setVisibility(View.GONE);
                    mAdapter.setNewData(dataBean.getList());
                }else{
                    clError.setVisibility(View.VISIBLE);
                    mAdapter.setNewData(new ArrayList<>());
                }

            }else {
                // A failed or unparsable reply shows the server message when one exists, otherwise
                // an empty string is passed to the toast helper.
                if (dataBean != null && !TextUtils.isEmpty(dataBean.getMsg())) {
                    ToastUtils.showCenterToast4Api(dataBean.getMsg());
                } else {
                    ToastUtils.showCenterToast4Api("");
                }
            }

        }
    }

    @Override
    public void onError(String type) {

    }

    /**
     * Replaces only the type; cate keeps the value from the arguments, so the tab decides cate and
     * the toggle decides type.
     */
    public void onRefresh(String type) {
        mType = type;
        loadData();
    }

    public class MyAdapter extends BaseQuickAdapter<CommonListInfoBean, BaseViewHolder> {

        public MyAdapter() {
            super(R.layout.item_rank);
        }

        @Override
        protected void convert(BaseViewHolder helper, CommonListInfoBean item) {

            CircleImageView ivAvatar = (CircleImageView) helper.getView(R.id.iv_avatar);
            // The pending Glide request is cleared before the placeholder is set, so a recycled
            // row's earlier load cannot overwrite it.
            if (EmptyUtils.isNotEmpty(item.getAvatar())){
                Glide.with(mContext).load(item.getAvatar()).into(ivAvatar);
            }else {
                Glide.with(mContext).clear(ivAvatar);
                ivAvatar.setImageResource(R.mipmap.ic_avatar);
            }
            // Only the exact string "1" gets the yellow ring; "01" or a null rank gets the gray
            // one.
            if (TextUtils.equals("1",item.getRank())){
                ivAvatar.setBackgroundResource(R.drawable.r100_yellow_ffce6b);
            }else{
                ivAvatar.setBackgroundResource(R.drawable.r100_gray_d5d8e1);
            }
            helper.setText(R.id.tv_rank, item.getRank())
                    .setText(R.id.tv_title, item.getName())
                    .setText(R.id.tv_number, item.getNum())
                    .addOnClickListener(R.id.ll_all);
        }
    }

    /**
     * Returns null until a successful reply has included a "me" entry.
     */
    public CommonBean getMeBean(){
        return mBean;
    }

}
