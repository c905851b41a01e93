/*
 * Lists stock categories. initViews sets the title and a right-hand link, attaches a
 * RepertoryAdapter to the RecyclerView and sends item clicks to MyRepertoryActivity. initDatas
 * posts an empty request tagged "repertory_in_index". getZmrInfoSuccess replaces the adapter's
 * list on code 0 and otherwise shows the server message. The right-hand link opens
 * RepertoryListActivity and the back icon closes the screen.
 */
package com.alritia.group.view.mine;

import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.alritia.group.R;
import com.alritia.group.adapter.RepertoryAdapter;
import com.alritia.group.base.BaseMvpActivity;
import com.alritia.group.contract.IMyInventoryActivityContract;
import com.alritia.group.entity.RepertoryInfoBean;
import com.alritia.group.presenter.MyInventoryActivityPresenter;
import com.alritia.group.util.ActivityTool;
import com.alritia.group.util.AppUtils;
import com.alritia.group.util.NetworkUtils;
import com.alritia.group.util.ToastUtils;

import java.util.HashMap;

public class MyInventoryActivity extends BaseMvpActivity<MyInventoryActivityPresenter> implements IMyInventoryActivityContract.IPoetryView {


    @BindView(R.id.tv_top_title)
    TextView mTvTopTitle;
    @BindView(R.id.tv_title_right)
    TextView mTvTitleRight;
    @BindView(R.id.rv_repertory_list)
    RecyclerView mRvRepertoryList;
    /**
     * Created in initViews and used both by the item-click listener and by getZmrInfoSuccess.
     */
    private RepertoryAdapter mRepertoryAdapter;

    @Override
    protected MyInventoryActivityPresenter createPresenter() {
        return MyInventoryActivityPresenter.getInstance();
    }

    @Override
    protected void initViews() {
        mTvTopTitle.setText("货仓管理");
        mTvTitleRight.setVisibility(View.VISIBLE);
        mTvTitleRight.setTextColor(AppUtils.getColor(R.color.app_black));
        mTvTitleRight.setText("入库记录");
        LinearLayoutManager layoutManager = new LinearLayoutManager(this);
        mRvRepertoryList.setLayoutManager(layoutManager);
        mRepertoryAdapter = new RepertoryAdapter();
        mRvRepertoryList.setAdapter(mRepertoryAdapter);
        mRepertoryAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                // The position indexes the adapter's current data, so it refers to the list last
                // set by getZmrInfoSuccess.
                int style = mRepertoryAdapter.getData().get(position).getStyle();
                Bundle bundle = new Bundle();
                // The int style is sent as a string (for example 3 becomes "3") because
                // MyRepertoryActivity reads it with getStringExtra under the same "style" key.
                bundle.putString("style", style + "");
                ActivityTool.skipActivity(MyInventoryActivity.this, MyRepertoryActivity.class, bundle);


            }
        });
    }

    @Override
    protected void initDatas() {
        super.initDatas();
        NetworkUtils.postData(new HashMap<>(), getPresenter(), "repertory_in_index");
    }

    @Override
    public void getZmrInfoSuccess(RepertoryInfoBean info, String tag) {
        if (tag.equals("repertory_in_index")) {
            if (info.getCode() == 0) {
                // setNewData replaces rather than appends, so the screen shows only the latest
                // response's list.
                mRepertoryAdapter.setNewData(info.getList());
            } else {
                // A nonzero code leaves the previous list in place and only shows the message.
                ToastUtils.showCenterToast4Api(info.getMsg());
            }
        }
    }


    @Override
    protected int getLayoutId() {
        return R.layout.activity_my_inventory;
    }

    /**
     * Both ids must exist in the layout; tv_title_right is the link made visible in initViews.
     */
    @OnClick({R.id.iv_back, R.id.tv_title_right})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.iv_back:
                finish();
                break;
            //入库记录
            case R.id.tv_title_right:
                ActivityTool.skipActivity(MyInventoryActivity.this, RepertoryListActivity.class);
                break;
        }
    }
}
