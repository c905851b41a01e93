/*
 * Lists the sn strings returned by a single network request, one per row. initViews sets up an
 * empty vertical adapter. initDatas shows a progress dialog and posts an empty parameter map under
 * the tag "sn_list". The reply arrives in getCommonInfo, which hides the dialog, parses it as an
 * ExploreBean and either fills the list or shows a toast. The back icon finishes the screen.
 */
package com.alritia.group.view.activity;

import android.content.Context;
import android.content.Intent;
import android.text.TextUtils;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.alritia.group.R;
import com.alritia.group.base.BaseMvpActivity;
import com.alritia.group.contract.ICommonContract;
import com.alritia.group.entity.ExploreBean;
import com.alritia.group.presenter.CommonPresenter;
import com.alritia.group.util.EmptyUtils;
import com.alritia.group.util.GsonUtils;
import com.alritia.group.util.NetworkUtils;
import com.alritia.group.util.ToastUtils;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Map;

public class MerchantSnActivity extends BaseMvpActivity<CommonPresenter> implements ICommonContract.IPoetryView {

    @BindView(R.id.tv_top_title)
    TextView tvTopTitle;
    @BindView(R.id.rv_list)
    RecyclerView rvList;
    private MyAdapter mAdapter;

    public static void startActivity(Context context) {
        Intent intent = new Intent(context, MerchantSnActivity.class);
        context.startActivity(intent);
    }

    @Override
    protected CommonPresenter createPresenter() {
        return CommonPresenter.getInstance();
    }

    @Override
    protected void initViews() {
        ButterKnife.bind(this);
        tvTopTitle.setText("终端信息");
        LinearLayoutManager layoutManager = new LinearLayoutManager(this);
        rvList.setLayoutManager(layoutManager);
        mAdapter = new MyAdapter();
        rvList.setAdapter(mAdapter);
    }

    @Override
    protected void initDatas() {
        super.initDatas();
        // Shown before the request starts. getCommonInfo hides it before checking the tag, so a
        // reply with any tag dismisses it.
        showProgressDialog();
        loadData();
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_merchant_sn;
    }

    private void loadData() {
        Map<String, Object> map = new HashMap<>();
        // No parameters are sent. "sn_list" is the tag that getCommonInfo matches the reply
        // against.
        NetworkUtils.postData(map, getPresenter(), "sn_list", "App");
    }

    @Override
    public void getCommonInfo(String result, String tag) {
        hideProgressDialog();
        if (TextUtils.equals(tag, "sn_list")) {
            ExploreBean exploreBean = GsonUtils.jsonToBean(result, ExploreBean.class);
            if (exploreBean == null) {
                // A failed request comes back as an empty reply.
                ToastUtils.showCenterToast4Api("");
            } else if (exploreBean.getCode() == 0) {
                // Reached only when code is 0; any other code shows the reply's msg instead.
                if (EmptyUtils.isNotEmpty(exploreBean.getList())) {
                    mAdapter.setNewData(exploreBean.getList());
                } else {
                    // A successful but empty reply still replaces the data with an empty list, so
                    // items from an earlier load do not linger.
                    mAdapter.setNewData(new ArrayList<>());
                }
            } else {
                ToastUtils.showCenterToast4Api(exploreBean.getMsg());
            }
        }
    }

    /**
     * Holds plain strings, one per row of item_merchant_sn.
     */
    public class MyAdapter extends BaseQuickAdapter<String, BaseViewHolder> {


        public MyAdapter() {
            super(R.layout.item_merchant_sn);
        }

        @Override
        protected void convert(BaseViewHolder helper, String item) {
            // Each row shows the raw sn string with no formatting.
            helper.setText(R.id.tv_sn, item);
        }
    }

    @OnClick(R.id.iv_back)
    public void onViewClicked(View view) {
        if (view.getId() == R.id.iv_back) {
            finish();
        }
    }
}
