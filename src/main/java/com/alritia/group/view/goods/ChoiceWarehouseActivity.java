/*
 * Loads warehouses with a parameterless "repertory_choice" request and lists them. The reply
 * arrives in getGoodsDetails, where a code of 0 fills the adapter. A tap returns the chosen
 * warehouse to the caller. The back icon closes the screen with no result.
 */
package com.alritia.group.view.goods;

import android.content.Intent;
import android.text.TextUtils;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.alritia.group.R;
import com.alritia.group.adapter.WarehouseAdapter;
import com.alritia.group.base.BaseMvpActivity;
import com.alritia.group.contract.IChoiceWarehouseActivityContract;
import com.alritia.group.entity.GoodsDetailsBean;
import com.alritia.group.presenter.ChoiceWarehouseActivityPresenter;
import com.alritia.group.util.EmptyUtils;
import com.alritia.group.util.NetworkUtils;
import com.alritia.group.util.ToastUtils;

import java.util.HashMap;
import java.util.Map;

/**
 * 选择仓库. The tapped warehouse goes back to the caller as the Serializable extra
 * "repertoryData" with RESULT_OK.
 */
public class ChoiceWarehouseActivity extends BaseMvpActivity<ChoiceWarehouseActivityPresenter> implements IChoiceWarehouseActivityContract.IPoetryView {

    @BindView(R.id.tv_top_title)
    TextView mTvTopTitle;
    @BindView(R.id.rv_warehouse)
    RecyclerView mRvWarehouse;

    /**
     * Created in initViews, and both the tap handler and getGoodsDetails read it.
     */
    private WarehouseAdapter mAdapter;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_choice_warehouse;
    }

    @Override
    protected ChoiceWarehouseActivityPresenter createPresenter() {
        return ChoiceWarehouseActivityPresenter.getInstance();
    }

    @Override
    protected void initViews() {
        mTvTopTitle.setText("选择仓库");
        mRvWarehouse.setLayoutManager(new LinearLayoutManager(this));
        mAdapter = new WarehouseAdapter(this);
        mRvWarehouse.setAdapter(mAdapter);
        // The position indexes the adapter's current data. After setResult the activity finishes
        // at once.
        mAdapter.setOnItemClickListener((adapter, view, position) -> {
            Intent intent = new Intent();
            intent.putExtra("repertoryData", mAdapter.getData().get(position));
            setResult(RESULT_OK, intent);
            finish();
        });
    }

    @Override
    protected void initDatas() {
        super.initDatas();
        showProgressDialog();
        Map<String, String> map = new HashMap<>();
        // The map stays empty, so the request sends no parameters and only the tag identifies it.
        NetworkUtils.postData(map, getPresenter(), "repertory_choice");
    }

    @Override
    public void getGoodsDetails(GoodsDetailsBean data, String tag) {
        hideProgressDialog();
        if (tag.equals("repertory_choice")) {
            // A code of 0 counts as success.
            if (data.getCode() == 0) {
                // A null or empty warehouse list leaves the adapter as it was, which is empty on
                // first load.
                if (EmptyUtils.isNotEmpty(data.getRepertory())) {
                    mAdapter.setNewData(data.getRepertory());
                }
            } else {
                // A failure with no message shows no toast.
                if (!TextUtils.isEmpty(data.getMsg())) {
                    ToastUtils.showCenterToast4Api(data.getMsg());
                }
            }
        }
    }

    /**
     * No result is set before finish, so the caller receives RESULT_CANCELED.
     */
    @OnClick(R.id.iv_back)
    public void onViewClicked() {
        finish();
    }
}
