/*
 * initViews registers with EventBus and builds the list adapter, and initDatas calls loadData,
 * which posts "refund_list"; getCommonInfo replaces the rows with the reply. A RefundEvent reruns
 * loadData on the main thread, and onDestroy unregisters, so the registration lasts as long as the
 * screen.
 */
package com.alritia.group.view.refund;

import android.content.Context;
import android.content.Intent;
import android.text.TextUtils;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.alritia.group.R;
import com.alritia.group.base.BaseMvpActivity;
import com.alritia.group.contract.ICommonContract;
import com.alritia.group.entity.CommonBean;
import com.alritia.group.entity.CommonListInfoBean;
import com.alritia.group.event.RefundEvent;
import com.alritia.group.presenter.CommonPresenter;
import com.alritia.group.util.EmptyUtils;
import com.alritia.group.util.GsonUtils;
import com.alritia.group.util.NetworkUtils;
import com.alritia.group.util.ToastUtils;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

import java.util.ArrayList;
import java.util.HashMap;

/**
 * The user's after-sales requests ("Refund/refund_list"); a row opens its detail. Reloads on
 * RefundEvent, which a submitted request posts.
 */
public class RefundListActivity extends BaseMvpActivity<CommonPresenter> implements ICommonContract.IPoetryView {

    /**
     * Built inline in initViews; the click listener reads its data to find the tapped request.
     */
    private BaseQuickAdapter<CommonListInfoBean, BaseViewHolder> mAdapter;

    public static void startActivity(Context context) {
        context.startActivity(new Intent(context, RefundListActivity.class));
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_refund_list;
    }

    @Override
    protected CommonPresenter createPresenter() {
        return CommonPresenter.getInstance();
    }

    @Override
    protected void initViews() {
        // Registered in initViews and released in onDestroy; the two must stay paired or the bus
        // keeps a reference to a finished activity.
        EventBus.getDefault().register(this);
        ((TextView) findViewById(R.id.tv_top_title)).setText("售后单");
        findViewById(R.id.iv_back).setOnClickListener(v -> finish());
        RecyclerView list = findViewById(R.id.rv_common_list);
        list.setLayoutManager(new LinearLayoutManager(this));
        mAdapter = new BaseQuickAdapter<CommonListInfoBean, BaseViewHolder>(R.layout.item_refund_list) {
            @Override
            protected void convert(BaseViewHolder helper, CommonListInfoBean item) {
                // The "SN：" prefix is added here; title and date are shown as received.
                helper.setText(R.id.tv_sn, "SN：" + item.getSn())
                        .setText(R.id.tv_title, item.getTitle())
                        .setText(R.id.tv_time, item.getYmd());
            }
        };
        // Shown by the adapter whenever its data is empty, which getCommonInfo arranges when the
        // list comes back empty.
        mAdapter.setEmptyView(View.inflate(this, R.layout.common_layout_error, null));
        // position indexes the adapter's current data; passing null data makes the detail screen
        // load the request by its id.
        mAdapter.setOnItemClickListener((adapter, view, position) ->
                RefundDetailActivity.startActivity(this, mAdapter.getData().get(position).getId(), null));
        list.setAdapter(mAdapter);
    }

    @Override
    protected void initDatas() {
        super.initDatas();
        loadData();
    }

    /**
     * Shared by the first load and by RefundEvent; every call posts the same empty request.
     */
    private void loadData() {
        showProgressDialog();
        NetworkUtils.postData(new HashMap<>(), getPresenter(), "refund_list", "Refund");
    }

    @Override
    public void getCommonInfo(String data, String tag) {
        // Hidden before the tag check, so any reply ends the loading state.
        hideProgressDialog();
        if (tag.equals("refund_list")) {
            CommonBean bean = GsonUtils.jsonToBean(data, CommonBean.class);
            if (bean != null && bean.isSucceed()) {
                // An empty or missing list is replaced by an empty one, clearing old rows and
                // bringing up the empty view.
                mAdapter.setNewData(EmptyUtils.isNotEmpty(bean.getList()) ? bean.getList() : new ArrayList<>());
            } else if (bean != null && !TextUtils.isEmpty(bean.getMsg())) {
                // A failed reply leaves the current rows in place.
                ToastUtils.showCenterToast4Api(bean.getMsg());
            }
        }
    }

    /**
     * MAIN thread mode delivers the event on the UI thread, where loadData can show its dialog.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEventMain(RefundEvent event) {
        loadData();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        EventBus.getDefault().unregister(this);
    }
}
