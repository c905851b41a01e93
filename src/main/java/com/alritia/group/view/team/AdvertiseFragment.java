/*
 * Shows one category of promotional items in a list, built from a JSON string passed in when the
 * fragment is created, with no network request. newInstance stores the JSON in the arguments, and
 * initView reads it back, parses it into a category and hands its item list to the adapter. Each
 * row loads an icon and a banner with Glide, copies its text on a long press, and passes the share
 * button's item to the running AdvertiseActivity. The presenter callbacks and lazyLoad are left
 * empty, so the list never changes after initView.
 */
package com.alritia.group.view.team;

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
import com.alritia.group.R;
import com.alritia.group.base.BaseFragment;
import com.alritia.group.contract.ICommonContract;
import com.alritia.group.entity.AdvertiseBean;
import com.alritia.group.presenter.CommonPresenter;
import com.alritia.group.util.ClipboardUtils;
import com.alritia.group.util.EmptyUtils;
import com.alritia.group.util.GsonUtils;
import com.alritia.group.util.ToastUtils;
import com.alritia.group.widget.CircleImageView;

import java.util.ArrayList;

/**
 * 推广活动
 */
public class AdvertiseFragment extends BaseFragment<CommonPresenter> implements ICommonContract.IPoetryView {

    @BindView(R.id.rv_common_list)
    RecyclerView rvCommonList;
    private MyAdapter mAdapter;

    @Override
    public CommonPresenter initPresenter() {
        return CommonPresenter.getInstance();
    }

    @Override
    public int getLayoutId() {
        return R.layout.fragment_advertise;
    }

    public static AdvertiseFragment newInstance(String json) {
        AdvertiseFragment fragment = new AdvertiseFragment();
        Bundle bundle = new Bundle();
        bundle.putString("json", json);
        fragment.setArguments(bundle);
        return fragment;
    }

    @Override
    protected void initView() {
        super.initView();

        LinearLayoutManager manager = new LinearLayoutManager(mContext);
        rvCommonList.setLayoutManager(manager);
        mAdapter = new MyAdapter();
        rvCommonList.setAdapter(mAdapter);
        View view = View.inflate(mContext, R.layout.common_layout_error, null);
        mAdapter.setEmptyView(view);
        // Fires only for child views registered with addOnClickListener in convert, which here is
        // the share button, and passes that row's item on.
        mAdapter.setOnItemChildClickListener((adapter1, view12, position) -> {
            AdvertiseBean.CategoryBean.ListBean bean = mAdapter.getData().get(position);
            // AdvertiseActivity.getInstance() may return null, so the item is forwarded only while
            // that activity is reachable; otherwise the tap does nothing.
            if (bean == null || AdvertiseActivity.getInstance() == null)
                return;
            AdvertiseActivity.getInstance().setData(bean);
        });

        // The "json" argument comes from newInstance. When it is empty, setNewData is never called
        // and the adapter keeps the data it was created with.
        String json = getArguments().getString("json", "");
        if (!TextUtils.isEmpty(json)){
            AdvertiseBean.CategoryBean typeBean = GsonUtils.jsonToBean(json, AdvertiseBean.CategoryBean.class);
            // A parse failure (null) and a category with no items both take the else branch, which
            // gives the adapter an empty list so that it shows the error layout set as its empty
            // view.
            if (typeBean != null && EmptyUtils.isNotEmpty(typeBean.getList())) {
                mAdapter.setNewData(typeBean.getList());
            }else{
                mAdapter.setNewData(new ArrayList<AdvertiseBean.CategoryBean.ListBean>());
            }
        }
    }

    @Override
    protected void lazyLoad() {
        super.lazyLoad();

    }

    @Override
    public void getCommonInfo(String json, String type) {

    }

    @Override
    public void onError(String error) {

    }

    public class MyAdapter extends BaseQuickAdapter<AdvertiseBean.CategoryBean.ListBean, BaseViewHolder> {

        public MyAdapter() {
            super(R.layout.item_advertise);
        }

        @Override
        protected void convert(BaseViewHolder helper, final AdvertiseBean.CategoryBean.ListBean item) {
            CircleImageView civAvatar = helper.getView(R.id.civ_avatar);
            Glide.with(mContext)
                    .load(item.getIcon())
                    .into(civAvatar);

            ImageView ivPic = helper.getView(R.id.iv_pic);
            Glide.with(mContext)
                    .load(item.getBanner())
                    .into(ivPic);
            TextView tvDesc = helper.getView(R.id.tv_desc);
            // Returning false leaves the long press unconsumed, so the text is copied and any
            // other long-click handling still runs.
            tvDesc.setOnLongClickListener(new View.OnLongClickListener() {
                @Override
                public boolean onLongClick(View v) {
                    ClipboardUtils.copyText(item.getContent());
                    ToastUtils.showToast("复制成功");
                    return false;
                }
            });

            // Registering tv_share is what lets the child click listener in initView receive share
            // taps.
            helper.setText(R.id.tv_title, item.getTitle())
                    .setText(R.id.tv_desc, item.getContent())

                    .addOnClickListener(R.id.tv_share);
        }
    }
}
