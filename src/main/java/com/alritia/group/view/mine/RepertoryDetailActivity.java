/*
 * Shows one stock record. initDatas posts the order_id extra under tag "repertory_in_detail", and
 * getZmrInfoSuccess writes the returned fields into labelled TextViews. No views are bound in
 * advance; each one is found with findViewById when the response arrives.
 */
package com.alritia.group.view.mine;

import android.widget.TextView;

import com.alritia.group.R;
import com.alritia.group.base.BaseMvpActivity;
import com.alritia.group.contract.IRepertoryDetailActivityContract;
import com.alritia.group.entity.RepertoryDetailBean;
import com.alritia.group.presenter.RepertoryDetailActivityPresenter;
import com.alritia.group.util.NetworkUtils;
import com.alritia.group.util.ToastUtils;

import java.util.HashMap;
import java.util.Map;

/**
 * The detail of one stock record (extra order_id): product, kind, count, warehouses and time.
 */
public class RepertoryDetailActivity extends BaseMvpActivity<RepertoryDetailActivityPresenter> implements IRepertoryDetailActivityContract.IPoetryView {

    @Override
    protected int getLayoutId() {
        return R.layout.activity_repertory_detail;
    }

    @Override
    protected RepertoryDetailActivityPresenter createPresenter() {
        return RepertoryDetailActivityPresenter.getInstance();
    }

    @Override
    protected void initViews() {
        ((TextView) findViewById(R.id.tv_top_title)).setText("入库详情");
        // Back closes the screen without setting a result.
        findViewById(R.id.iv_back).setOnClickListener(v -> finish());
    }

    @Override
    protected void initDatas() {
        super.initDatas();
        Map<String, String> map = new HashMap<>();
        // If the extra is missing, the map carries a null value for order_id.
        map.put("order_id", getIntent().getStringExtra("order_id"));
        NetworkUtils.postData(map, getPresenter(), "repertory_in_detail");
    }

    @Override
    public void getZmrInfoSuccess(RepertoryDetailBean data, String tag) {
        if (tag.equals("repertory_in_detail")) {
            // Each value is shown after its label; for a num of 5 the count reads "数量：5台".
            if (data.getCode() == 0) {
                ((TextView) findViewById(R.id.tv_order_no)).setText("单号：" + data.getOrder_no());
                ((TextView) findViewById(R.id.tv_name)).setText(data.getName());
                ((TextView) findViewById(R.id.tv_category)).setText("类型：" + data.getCategory());
                ((TextView) findViewById(R.id.tv_num)).setText("数量：" + data.getNum() + "台");
                ((TextView) findViewById(R.id.tv_origin_repertory)).setText("调出仓库：" + data.getOrigin_repertory());
                ((TextView) findViewById(R.id.tv_repertory)).setText("调入仓库：" + data.getRepertory());
                ((TextView) findViewById(R.id.tv_time)).setText("时间：" + data.getYmd());
            } else {
                // Unlike the address screen, the message is passed to the toast even when it is
                // empty.
                ToastUtils.showCenterToast4Api(data.getMsg());
            }
        }
    }
}
