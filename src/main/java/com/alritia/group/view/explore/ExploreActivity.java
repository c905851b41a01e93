/*
 * Shows a three-column grid of terminal options and opens a selection list for the one tapped. The
 * type extra decides which module the "trans_type" request goes to: "War" when it equals
 * "war_trans", otherwise "Explore". getCommonInfo refills mList, the same list object the adapter
 * holds, and then notifies the adapter. A failed reply leaves the old rows in place and shows a
 * toast. A tap on a cell's ll_item_all view passes the type and that row to
 * ExploreSelectListActivity.
 */
package com.alritia.group.view.explore;

import android.content.Context;
import android.content.Intent;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.alritia.group.R;
import com.alritia.group.base.BaseMvpActivity;
import com.alritia.group.contract.ICommonContract;
import com.alritia.group.entity.CommonListBean;
import com.alritia.group.entity.CommonListInfoBean;
import com.alritia.group.presenter.CommonPresenter;
import com.alritia.group.util.EmptyUtils;
import com.alritia.group.util.GsonUtils;
import com.alritia.group.util.NetworkUtils;
import com.alritia.group.util.ToastUtils;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class ExploreActivity extends BaseMvpActivity<CommonPresenter> implements ICommonContract.IPoetryView  {


    @BindView(R.id.iv_back)
    ImageView mIvBack;
    @BindView(R.id.tv_top_title)
    TextView mTvTopTitle;
    @BindView(R.id.rv_list)
    RecyclerView rvList;

    private MyAdapter mAdapter;
    /**
     * Shared with the adapter through setNewData, so it is changed in place with clear and addAll
     * and then notified. Assigning a new list would leave the grid showing the old one.
     */
    private List<CommonListInfoBean> mList = new ArrayList<>();
    /**
     * Compared with "war_trans" in loadData and forwarded to the selection screen. It becomes null
     * if the extra is absent, which TextUtils.equals treats as not matching.
     */
    private String mType = "";

    public static void startActivity(Context context, String type) {
        Intent intent = new Intent(context, ExploreActivity.class);
        intent.putExtra("type", type);
        context.startActivity(intent);
    }

    @Override
    protected CommonPresenter createPresenter() {
        return CommonPresenter.getInstance();
    }

    @Override
    protected void initViews() {
        ButterKnife.bind(this);
        mType = getIntent().getStringExtra("type");
        mTvTopTitle.setText("终端切换");
        GridLayoutManager layoutManager = new GridLayoutManager(this, 3);
        rvList.setLayoutManager(layoutManager);
        mAdapter = new MyAdapter();
        rvList.setAdapter(mAdapter);
        // Passes the field itself, so later in-place edits show up after notifyDataSetChanged.
        mAdapter.setNewData(mList);

        //点击事件
        mAdapter.setOnItemChildClickListener(new BaseQuickAdapter.OnItemChildClickListener() {
            @Override
            public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
                // getData is backed by mList here, so position indexes the rows from the latest
                // successful reply.
                CommonListInfoBean infoBean = mAdapter.getData().get(position);
                if (infoBean != null) {
                    ExploreSelectListActivity.startActivity(ExploreActivity.this, mType, infoBean);
                }
            }
        });
    }

    @Override
    protected void initDatas() {
        super.initDatas();
        loadData();
    }

    private void loadData() {
        showProgressDialog();
        Map<String, String> params_all_info = new HashMap<>();
        // For example, type "war_trans" posts to "War", while null, "" or any other value posts to
        // "Explore". The params map is empty in both cases.
        if (TextUtils.equals(mType, "war_trans")) {
            NetworkUtils.postData(params_all_info, getPresenter(), "trans_type", "War");
        } else {
            NetworkUtils.postData(params_all_info, getPresenter(), "trans_type", "Explore");
        }
    }

    @OnClick({R.id.iv_back})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.iv_back:
                finish();
                break;
            default:
                break;
        }
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_explore;
    }

    @Override
    public void onError(String error) {

    }

    @Override
    public void getCommonInfo(String info, String flag) {
        hideProgressDialog();
        if (flag.equals("trans_type")) {
            CommonListBean bean = GsonUtils.jsonToBean(info, CommonListBean.class);
            if (bean != null && bean.isSucceed()) {
                // Clearing before addAll means a successful reply with an empty or missing list
                // empties the grid instead of keeping stale rows.
                mList.clear();
                if (EmptyUtils.isNotEmpty(bean.getList())) {
                    mList.addAll(bean.getList());
                }
                mAdapter.notifyDataSetChanged();
            } else {
                if (bean != null && !TextUtils.isEmpty(bean.getMsg())) {
                    ToastUtils.showCenterToast4Api(bean.getMsg());
                } else {
                    ToastUtils.showCenterToast4Api("");
                }
            }
        }
    }

    public class MyAdapter extends BaseQuickAdapter<CommonListInfoBean, BaseViewHolder> {
        public MyAdapter() {
            super(R.layout.item_explore);
        }

        @Override
        protected void convert(BaseViewHolder helper, CommonListInfoBean item) {
            helper.setText(R.id.tv_rate, item.getRate())
                    .setText(R.id.tv_tag, item.getTag())
                    .addOnClickListener(R.id.ll_item_all)
            ;
        }
    }
}
