/*
 * Shows the machine entries of one group, each with three counts that open a filtered list when
 * tapped. newInstance serialises a CommonListInfoBean to JSON in the arguments. initView parses it
 * back, keeps it in mData and fills the adapter from its nested list without any network call.
 * When a BindSnSuccessEvent arrives on the main thread, loadData posts an "sn_index" request.
 * getCommonInfo then replaces the rows with the list of the group whose id matches
 * mData.getGroup(). The EventBus registration made in initView is released in onDestroyView.
 */
package com.alritia.group.view.fragment;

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
import com.alritia.group.event.BindSnSuccessEvent;
import com.alritia.group.presenter.CommonPresenter;
import com.alritia.group.util.EmptyUtils;
import com.alritia.group.util.GsonUtils;
import com.alritia.group.util.NetworkUtils;
import com.alritia.group.util.ToastUtils;
import com.alritia.group.view.goods.MachineBindListActivity;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Map;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class MachinesManageFragment extends BaseFragment<CommonPresenter> implements ICommonContract.IPoetryView {
    @BindView(R.id.rv_common_list)
    RecyclerView rvCommonList;
    private MyAdapter mAdapter;
    /**
     * This is the group passed in at creation. getCommonInfo uses its group id to pick the
     * matching entry from a reply, and skips the update while it is null.
     */
    private CommonListInfoBean mData = null;

    public static MachinesManageFragment newInstance(CommonListInfoBean mData) {
        MachinesManageFragment fragment = new MachinesManageFragment();
        Bundle bundle = new Bundle();
        // The bean travels as a JSON string so it fits in the Bundle, and initView reverses this
        // with jsonToBean.
        String json = GsonUtils.toJson(mData);
        bundle.putString("json", json);
        fragment.setArguments(bundle);
        return fragment;
    }

    @Override
    public int getLayoutId() {
        return R.layout.common_recyclerview;
    }

    @Override
    public CommonPresenter initPresenter() {
        return CommonPresenter.getInstance();
    }

    @Override
    protected void initView() {
        super.initView();
        // Registered here and unregistered in onDestroyView, so events only reach the fragment
        // while its view exists.
        EventBus.getDefault().register(this);
        rvCommonList.setBackgroundResource(R.color.transparent);
        LinearLayoutManager mLayoutManager = new LinearLayoutManager(mContext);
        rvCommonList.setLayoutManager(mLayoutManager);
        mAdapter = new MyAdapter();
        rvCommonList.setAdapter(mAdapter);
        //空布局
        View errorView = View.inflate(mContext, R.layout.common_layout_error, null);
        mAdapter.setEmptyView(errorView);
        mAdapter.setOnItemChildClickListener(new BaseQuickAdapter.OnItemChildClickListener() {
            @Override
            public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
                CommonListInfoBean mInfo = mAdapter.getData().get(position);
                if (mInfo != null) {
                    // Each count cell maps to "1", "2" or "3" for the activity; type stays empty
                    // for any other id.
                    String type = "";
                    switch (view.getId()) {
                        case R.id.ll_no_bind_num:
                            type = "1";
                            break;
                        case R.id.ll_no_activation_num:
                            type = "2";
                            break;
                        case R.id.ll_activation_num:
                            type = "3";
                            break;
                    }
                    // The boolean passed is whether the title contains a fixed marker text, so
                    // getTitle must be non-null here.
                    MachineBindListActivity.startActivity(getActivity(), mInfo.getTitle().contains("战神版"), mInfo.getStyle(), type);
                }
            }
        });

        // A missing or empty json leaves mData null, so later replies never update the rows.
        String json = getArguments().getString("json", "");
        if (!TextUtils.isEmpty(json)) {
            CommonListInfoBean infoBean = GsonUtils.jsonToBean(json, CommonListInfoBean.class);
            if (infoBean != null) {
                mData = infoBean;
                if (EmptyUtils.isNotEmpty(infoBean.getList())) {
                    mAdapter.setNewData(infoBean.getList());
                } else {
                    // An empty list makes the adapter show the error view set above.
                    mAdapter.setNewData(new ArrayList<>());
                }
            }
        }
    }

    @Override
    protected void lazyLoad() {
        // This only calls the base class, because the initial rows come from the arguments rather
        // than from a request.
        super.lazyLoad();
    }

    private void loadData() {
        Map<String, String> paramsMaps = new HashMap<>();
        // No parameters are sent. getCommonInfo searches the list of groups in the reply for the
        // one matching mData.
        NetworkUtils.postData(paramsMaps, getPresenter(), "sn_index");
    }

    @Override
    public void getCommonInfo(String result, String tag) {
        hideProgressDialog();
        if (tag.equals("sn_index")) {
            CommonBean objectBean = GsonUtils.jsonToBean(result, CommonBean.class);
            if (objectBean != null && objectBean.isSucceed()) {
                // Nothing changes when the reply has no groups or when mData is null.
                if (EmptyUtils.isNotEmpty(objectBean.getLists()) && mData != null) {
                    for (int i = 0; i < objectBean.getLists().size(); i++) {
                        // Example: with mData group "A" and reply groups [B, A], B is skipped, A's
                        // nested list is shown, and break stops at that first match. If no group
                        // matches, the current rows stay as they are.
                        if (TextUtils.equals(mData.getGroup(), objectBean.getLists().get(i).getGroup())) {
                            if (EmptyUtils.isNotEmpty(objectBean.getLists().get(i).getList())) {
                                mAdapter.setNewData(objectBean.getLists().get(i).getList());
                            } else {
                                mAdapter.setNewData(new ArrayList<>());
                            }
                            break;
                        }
                    }
                }
            } else if (objectBean != null && !TextUtils.isEmpty(objectBean.getMsg())) {
                ToastUtils.showCenterToast4Api(objectBean.getMsg());
            } else {
                ToastUtils.showCenterToast4Api("");
            }
        }
    }

    /**
     * Refetches the group data whenever a BindSnSuccessEvent is posted, with delivery on the main
     * thread.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEventMain(BindSnSuccessEvent clockEvent) {
        loadData();
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // This only unregisters while the registration made in initView is still active.
        if (EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().unregister(this);
        }
    }

    public class MyAdapter extends BaseQuickAdapter<CommonListInfoBean, BaseViewHolder> {

        public MyAdapter() {
            super(R.layout.item_machine_manage);
        }

        @Override
        protected void convert(final BaseViewHolder helper, final CommonListInfoBean item) {
            // Glide loads the icon asynchronously into iv_img using the adapter's context.
            ImageView ivImg = helper.getView(R.id.iv_img);
            Glide.with(mContext).load(item.getIcon()).into(ivImg);
            // The three count cells registered here are the views whose ids the listener in
            // initView maps to types "1" to "3".
            helper.setText(R.id.tv_name, item.getTitle())
                    .setText(R.id.tv_no_bind_num, String.valueOf(item.getCount1()))
                    .setText(R.id.tv_no_activation_num, String.valueOf(item.getCount2()))
                    .setText(R.id.tv_activation_num, String.valueOf(item.getCount3()))
                    .addOnClickListener(R.id.ll_no_bind_num)
                    .addOnClickListener(R.id.ll_no_activation_num)
                    .addOnClickListener(R.id.ll_activation_num);
        }
    }

    @Override
    public void onError(String error) {

    }
}
