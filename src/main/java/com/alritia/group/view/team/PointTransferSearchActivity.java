/*
 * Shows a list of members to pick as the receiver of a point transfer, hands the picked one back
 * through EventBus and then closes. Each load posts "point_trans_history" and adds a search field
 * only when a search term is set. The reply fills the adapter with the search list when a term is
 * set and with the history list otherwise. Refreshing reloads with the current term. The
 * keyboard's action key takes the term from the input and loads. Tapping a row posts a
 * RefreshPointSearchEvent, which PointTransferActivity receives.
 */
package com.alritia.group.view.team;

import android.content.Context;
import android.content.Intent;
import android.text.TextUtils;
import android.view.KeyEvent;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.bumptech.glide.Glide;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.alritia.group.R;
import com.alritia.group.base.BaseMvpActivity;
import com.alritia.group.contract.ICommonContract;
import com.alritia.group.entity.CommonBean;
import com.alritia.group.entity.CommonListInfoBean;
import com.alritia.group.presenter.CommonPresenter;
import com.alritia.group.util.AppUtils;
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

import org.greenrobot.eventbus.EventBus;

public class PointTransferSearchActivity extends BaseMvpActivity<CommonPresenter> implements ICommonContract.IPoetryView {
    @BindView(R.id.iv_back)
    ImageView mIvBack;
    @BindView(R.id.tv_top_title)
    TextView mTvTopTitle;
    @BindView(R.id.et_search)
    EditText etSearch;
    @BindView(R.id.srl_refresh)
    SmartRefreshLayout mSrlRefresh;
    @BindView(R.id.tv_title)
    TextView tvTitle;
    @BindView(R.id.rv_list)
    RecyclerView mRvList;
    private MyAdapter mAdapter;

    /**
     * Current search term; an empty value means the history list is shown. It is set only from the
     * keyboard action, so pull-to-refresh repeats the last search.
     */
    private String mSearch = "";

    public static void startActivity(Context context) {
        Intent intent = new Intent(context, PointTransferSearchActivity.class);
        context.startActivity(intent);
    }

    @Override
    protected CommonPresenter createPresenter() {
        return CommonPresenter.getInstance();
    }

    @Override
    protected void initViews() {
        ButterKnife.bind(this);
        mTvTopTitle.setText("选择兑换星辰社");

        mSrlRefresh.setEnableRefresh(true);
        mSrlRefresh.setEnableLoadMore(false);
        mSrlRefresh.setOnRefreshLoadMoreListener(new OnRefreshLoadMoreListener() {
            @Override
            public void onLoadMore(RefreshLayout refreshLayout) {
            }

            @Override
            public void onRefresh(final RefreshLayout refreshLayout) {
                // Waits half a second, sends the request and ends the spinner straight away; the
                // list changes only when getCommonInfo gets the reply.
                refreshLayout.getLayout().postDelayed(new Runnable() {

                    @Override
                    public void run() {
                        loadData();
                        refreshLayout.finishRefresh();
                    }
                }, 500);
            }
        });
        //设置默认布局
        LinearLayoutManager manager = new LinearLayoutManager(PointTransferSearchActivity.this);
        mRvList.setLayoutManager(manager);
        mAdapter = new MyAdapter();
        mRvList.setAdapter(mAdapter);
        View view = View.inflate(this, R.layout.common_layout_error, null);
        // The adapter shows this view whenever its data is empty, including after a search with no
        // results.
        mAdapter.setEmptyView(view);
        //点击事件
        mAdapter.setOnItemChildClickListener(new BaseQuickAdapter.OnItemChildClickListener() {
            @Override
            public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
                // Position indexes the adapter's current data, which setNewData replaced with the
                // latest reply. The click only fires for the rl_all view registered in convert.
                CommonListInfoBean bean = mAdapter.getData().get(position);
                if (bean != null) {
                    EventBus.getDefault().post(new RefreshPointSearchEvent(bean));
                    finish();
                }
            }
        });
        //搜索
        etSearch.setOnEditorActionListener(new TextView.OnEditorActionListener() { //设置监听
            @Override
            public boolean onEditorAction(TextView textView, int actionId, KeyEvent event) {
                // Handled only when a key event is attached; a call with a null event falls
                // through without searching. Returning false leaves the editor's default action
                // handling in place.
                if(null != event){
                    //隐藏输入法
                    AppUtils.hideSoftKeyBroad(PointTransferSearchActivity.this,etSearch);
                    // A blank input clears the term, so the next reply shows the history list
                    // again.
                    mSearch = etSearch.getText().toString().trim();
                    showProgressDialog();
                    loadData();
                }

                return false;
            }
        });
    }

    @Override
    protected void initDatas() {
        super.initDatas();
        showProgressDialog();
        loadData();
    }

    /**
     * Hides the heading while a term is set, since the reply then fills the list with search
     * results instead of history.
     */
    public void loadData() {
        Map<String, String> map = new HashMap<>();
        if (!TextUtils.isEmpty(mSearch)) {
            map.put("search", mSearch);
            tvTitle.setVisibility(View.GONE);
        } else {
            tvTitle.setVisibility(View.VISIBLE);
        }
        NetworkUtils.postData(map, getPresenter(), "point_trans_history", "Team");
    }

    @Override
    public void getCommonInfo(String jsonStr, String apiName) {
        // Dismissed for every reply, so the dialog opened by initDatas or by a search always
        // closes.
        hideProgressDialog();
        if (apiName.equals("point_trans_history")) {
            CommonBean bean = GsonUtils.jsonToBean(jsonStr, CommonBean.class);
            if (bean != null && bean.isSucceed()) {
                // The list is chosen by the term when the reply arrives, not by the term when the
                // request was sent.
                if (!TextUtils.isEmpty(mSearch)) {
                    //搜索列表
                    if (EmptyUtils.isNotEmpty(bean.getSearch_list())) {
                        mAdapter.setNewData(bean.getSearch_list());
                    } else {
                        // Sets a new empty list instead of keeping the old rows, so stale results
                        // disappear and the empty view shows.
                        mAdapter.setNewData(new ArrayList<CommonListInfoBean>());
                    }
                } else {
                    //历史列表
                    if (EmptyUtils.isNotEmpty(bean.getHistory_list())) {
                        mAdapter.setNewData(bean.getHistory_list());
                    } else {
                        mAdapter.setNewData(new ArrayList<CommonListInfoBean>());
                    }
                }
            } else {
                if (bean != null && !TextUtils.isEmpty(bean.getMsg())) {
                    ToastUtils.showCenterToast4Api(bean.getMsg());
                } else {
                    ToastUtils.showCenterToast4Api("");
                }
            }
        }
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_point_search;
    }

    @OnClick(R.id.iv_back)
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.iv_back:
                finish();
                break;
        }
    }

    /**
     * Binds one member per row: avatar, name, phone and share code, with the whole row registered
     * for child clicks.
     */
    public class MyAdapter extends BaseQuickAdapter<CommonListInfoBean, BaseViewHolder> {

        public MyAdapter() {
            super(R.layout.item_point_search);
        }

        @Override
        protected void convert(BaseViewHolder baseViewHolder, CommonListInfoBean bean) {
            CircleImageView avatarImageView = baseViewHolder.getView(R.id.civ_avatar);
            if (EmptyUtils.isNotEmpty(bean.getAvatar())) {
                Glide.with(mContext).load(bean.getAvatar()).into(avatarImageView);
            } else {
                // Clearing first stops an earlier image load into this recycled view from
                // replacing the default avatar.
                Glide.with(mContext).clear(avatarImageView);
                avatarImageView.setImageResource(R.mipmap.ic_avatar);
            }
            baseViewHolder.setText(R.id.tv_name, bean.getName())
                    .setText(R.id.tv_phone, bean.getPhone())
                    .setText(R.id.tv_time, bean.getShare_code())
                    .addOnClickListener(R.id.rl_all);
        }
    }
}
