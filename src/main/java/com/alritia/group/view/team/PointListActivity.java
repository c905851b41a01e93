/*
 * Loads the points balance and the goods list with one "point_goods" request posted with "Team",
 * shows the goods through GoodsAdapter, and hosts PointTradeListFragment for the history. The
 * activity registers on the default EventBus in initViews and unregisters in onDestroy. While it
 * is registered, a RefreshPointBuyEvent reloads both the balance and the fragment's list. A tap on
 * a goods row opens the buy screen with that row's bean, and the transfer link opens the transfer
 * screen.
 */
package com.alritia.group.view.team;

import android.content.Context;
import android.content.Intent;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.alritia.group.R;
import com.alritia.group.base.BaseMvpActivity;
import com.alritia.group.contract.ICommonContract;
import com.alritia.group.entity.CommonBean;
import com.alritia.group.entity.CommonListInfoBean;
import com.alritia.group.presenter.CommonPresenter;
import com.alritia.group.util.EmptyUtils;
import com.alritia.group.util.GsonUtils;
import com.alritia.group.util.NetworkUtils;
import com.alritia.group.util.ToastUtils;
import com.bumptech.glide.Glide;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Map;

/**
 * 积分中心: the user's points balance, the machines points buy (each opens PointBuyMachineActivity), the way to
 * PointTransferActivity, and the points history (PointTradeListFragment).
 */
public class PointListActivity extends BaseMvpActivity<CommonPresenter> implements ICommonContract.IPoetryView {

    @BindView(R.id.tv_top_title)
    TextView tvTopTitle;
    @BindView(R.id.tv_points)
    TextView tvPoints;
    @BindView(R.id.rv_goods)
    RecyclerView rvGoods;

    /**
     * Held so the event handler can call refresh on the same fragment instance that was put into
     * fl_container.
     */
    private GoodsAdapter mAdapter;
    private PointTradeListFragment mTradeListFragment;

    public static void startActivity(Context context) {
        Intent intent = new Intent(context, PointListActivity.class);
        context.startActivity(intent);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_point_list;
    }

    @Override
    protected CommonPresenter createPresenter() {
        return CommonPresenter.getInstance();
    }

    @Override
    protected void initViews() {
        tvTopTitle.setText("积分中心");
        // This pairs with the unregister in onDestroy; EventBus throws on a second registration of
        // the same subscriber, so initViews must run once per instance.
        EventBus.getDefault().register(this);
        rvGoods.setLayoutManager(new LinearLayoutManager(this));
        mAdapter = new GoodsAdapter();
        rvGoods.setAdapter(mAdapter);
        // Child clicks fire only for views named in convert's addOnClickListener, here ll_all;
        // position indexes the adapter's current data.
        mAdapter.setOnItemChildClickListener(new BaseQuickAdapter.OnItemChildClickListener() {
            @Override
            public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
                PointBuyMachineActivity.startActivity(PointListActivity.this, mAdapter.getData().get(position));
            }
        });
        mTradeListFragment = PointTradeListFragment.newInstance();
        getSupportFragmentManager().beginTransaction().replace(R.id.fl_container, mTradeListFragment).commit();
    }

    @Override
    protected void initDatas() {
        super.initDatas();
        // Only the first load shows the dialog; reloads from the event run without it, and
        // getCommonInfo hides it in both cases.
        showProgressDialog();
        loadData();
    }

    private void loadData() {
        Map<String, String> map = new HashMap<>();
        NetworkUtils.postData(map, getPresenter(), "point_goods", "Team");
    }

    @Override
    public void getCommonInfo(String data, String tag) {
        // Hiding before the tag check means any response ends the wait, but only "point_goods" is
        // parsed.
        hideProgressDialog();
        if (tag.equals("point_goods")) {
            CommonBean bean = GsonUtils.jsonToBean(data, CommonBean.class);
            if (bean != null && bean.isSucceed()) {
                tvPoints.setText(bean.getPoints());
                // A missing or empty list replaces the rows with an empty list, so stale goods
                // never remain after a successful reload.
                mAdapter.setNewData(EmptyUtils.isNotEmpty(bean.getList()) ? bean.getList() : new ArrayList<CommonListInfoBean>());
            } else {
                if (bean != null && !TextUtils.isEmpty(bean.getMsg())) {
                    ToastUtils.showCenterToast4Api(bean.getMsg());
                } else {
                    ToastUtils.showCenterToast4Api("");
                }
            }
        }
    }

    /** A transfer or an exchange changed the balance: reload it and the history. */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEventMain(RefreshPointBuyEvent event) {
        // Delivered on the main thread; both reloads are network requests whose answers update the
        // views later.
        loadData();
        mTradeListFragment.refresh();
    }

    @Override
    protected void onDestroy() {
        EventBus.getDefault().unregister(this);
        super.onDestroy();
    }

    @OnClick({R.id.iv_back, R.id.tv_transfer})
    public void onViewClicked(View view) {
        // Any bound view other than tv_transfer finishes the screen, which covers iv_back.
        if (view.getId() == R.id.tv_transfer) {
            PointTransferActivity.startActivity(this);
        } else {
            finish();
        }
    }

    public class GoodsAdapter extends BaseQuickAdapter<CommonListInfoBean, BaseViewHolder> {

        public GoodsAdapter() {
            super(R.layout.item_point_goods);
        }

        @Override
        protected void convert(BaseViewHolder helper, CommonListInfoBean item) {
            ImageView ivImage = helper.getView(R.id.iv_image);
            // Clearing the image view when there is no URL stops a recycled row from showing the
            // previous item's picture.
            if (EmptyUtils.isNotEmpty(item.getImage())) {
                Glide.with(mContext).load(item.getImage()).into(ivImage);
            } else {
                Glide.with(mContext).clear(ivImage);
            }
            helper.setText(R.id.tv_title, item.getTitle())
                    .setText(R.id.tv_price, item.getPrice())
                    .addOnClickListener(R.id.ll_all);
        }
    }
}
