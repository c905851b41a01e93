/*
 * Shows one status group of merchants in a pull-to-refresh list, with a local name filter and
 * per-row open and delete actions. initView reads the status from the arguments, picks the count
 * label, and wires the search box, refresh layout and adapter; initDatas then posts a
 * merchant_list request with that status. Replies return through getCommonInfo, keyed by request
 * type. A list reply refills the cached list and re-applies the last query through setSearchData,
 * while a successful merchant_drop reply reloads the list. The unfiltered reply is kept in list
 * and the last query in mSearch, so a reload keeps the filter; a RefreshMerchantEvent also
 * triggers a reload.
 */
package com.alritia.group.view.merchant;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.KeyEvent;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.qmuiteam.qmui.widget.roundwidget.QMUIRoundButton;
import com.alritia.group.R;
import com.alritia.group.base.BaseFragment;
import com.alritia.group.contract.ICommonContract;
import com.alritia.group.contract.ITwoClickListener;
import com.alritia.group.entity.CommonBean;
import com.alritia.group.entity.CommonListBean;
import com.alritia.group.entity.CommonListInfoBean;
import com.alritia.group.presenter.CommonPresenter;
import com.alritia.group.util.AppUtils;
import com.alritia.group.util.EmptyUtils;
import com.alritia.group.util.GsonUtils;
import com.alritia.group.util.NetworkUtils;
import com.alritia.group.util.PromptManager;
import com.alritia.group.util.ToastUtils;
import com.alritia.group.view.UIHelper;
import com.alritia.group.widget.ClearEditText;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnRefreshLoadMoreListener;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class MerchantListFragment extends BaseFragment<CommonPresenter> implements ICommonContract.IPoetryView {

    @BindView(R.id.et_search)
    ClearEditText etSearch;
    @BindView(R.id.tv_desc_number)
    TextView tvDescNumber;
    @BindView(R.id.tv_desc)
    TextView tvDesc;
    @BindView(R.id.rv_common_list)
    RecyclerView rvCommonList;
    @BindView(R.id.srl_common_refresh)
    SmartRefreshLayout srlCommonRefresh;

    private MyAdapter mAdapter;

    /**
     * Status code from the arguments: the labels below show "1" as not submitted, "2" under
     * review, "3" approved and "4" awaiting changes. It is sent as the list filter and also
     * decides which row controls and tap actions apply.
     */
    private String mStatus = "";
    /**
     * Unfiltered copy of the last non-empty list reply. setSearchData always filters from this
     * list, not from the adapter's data, so clearing the query brings back every row.
     */
    private List<CommonListInfoBean> list = new ArrayList<>();
    /**
     * Last query, kept so the next list reply re-applies it; empty means no filter.
     */
    private String mSearch = "";

    /**
     * The status is stored in the arguments bundle so it survives fragment recreation; initView
     * reads it back with an empty default.
     */
    public static MerchantListFragment newInstance(String mStatus) {
        MerchantListFragment fragment = new MerchantListFragment();
        Bundle args = new Bundle();
        args.putString("status", mStatus);
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_merchant_list;
    }

    @Override
    public CommonPresenter initPresenter() {
        return CommonPresenter.getInstance();
    }

    @Override
    protected void initView() {
        super.initView();

        // Registered so onEventMain receives RefreshMerchantEvent posts.
        EventBus.getDefault().register(this);

        //商户状态
        mStatus = getArguments().getString("status", "");
        // Only the suffix label is set here; tvDescNumber receives the count when a reply arrives.
        // Any other status leaves the label as it is in the layout.
        if (TextUtils.equals("1", mStatus)) {
            tvDesc.setText("个未提交商户");
        } else if (TextUtils.equals("2", mStatus)) {
            tvDesc.setText("个审核中商户");
        } else if (TextUtils.equals("3", mStatus)) {
            tvDesc.setText("个审核通过商户");
        } else if (TextUtils.equals("4", mStatus)) {
            tvDesc.setText("个待修改商户");
        }

        etSearch.setOnEditorActionListener(new TextView.OnEditorActionListener() {
            @Override
            public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
                // Under the Android contract, event is non-null only when an Enter key triggered
                // the action, so the search runs only in that case; returning false reports the
                // action as unhandled.
                if (event != null) {
                    AppUtils.hideSoftKeyBroad(mContext, etSearch);

                    //搜索内容
                    setSearchData(etSearch.getText().toString().trim());
                }
                return false;
            }
        });

        // Only pull-down refresh is enabled; onLoadMore stays empty because loadData sends no
        // paging parameters.
        srlCommonRefresh.setEnableRefresh(true);
        srlCommonRefresh.setEnableLoadMore(false);
        //下来刷新的结听
        srlCommonRefresh.setOnRefreshLoadMoreListener(new OnRefreshLoadMoreListener() {
            @Override
            public void onRefresh(final RefreshLayout refreshLayout) {
                // The reload is posted after 500 ms, and finishRefresh runs right after the
                // request is sent, so the refresh header closes before the reply arrives;
                // getCommonInfo updates the rows later.
                refreshLayout.getLayout().postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        loadData();
                        refreshLayout.finishRefresh();
                    }
                }, 500);
            }

            @Override
            public void onLoadMore(RefreshLayout refreshLayout) {

            }
        });

        LinearLayoutManager manager = new LinearLayoutManager(mContext);
        rvCommonList.setLayoutManager(manager);
        mAdapter = new MyAdapter();
        rvCommonList.setAdapter(mAdapter);
        // The adapter shows this view whenever its data is empty, for example after an empty reply
        // or a search that matches nothing.
        View view = View.inflate(mContext, R.layout.common_layout_error, null);
        mAdapter.setEmptyView(view);

        mAdapter.setOnItemChildClickListener(new BaseQuickAdapter.OnItemChildClickListener() {
            @Override
            public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
                // position indexes the adapter's current data, which after a search is the
                // filtered list, not list.
                final CommonListInfoBean bean = mAdapter.getData().get(position);
                if (bean != null) {
                    switch (view.getId()) {
                        case R.id.rl_all://所有item
                            // Row taps do something only for status "1", which opens the
                            // certification flow at the saved step, and status "4", which opens
                            // the history screen; convert shows the arrow for the same two
                            // statuses.
                            if (TextUtils.equals("1", mStatus)) {//未提交
                                MerchantCertifiedActivity.startActivity(mContext, bean.getType(), bean.getId(), bean.getStep());
                            } else if (TextUtils.equals("4", mStatus)) {//待修改
                                MerchantLogActivity.startActivity(mContext, bean.getType(), bean.getId(), bean.getSpecial());
                            }
                            break;

                        case R.id.tv_del://删除
                            // Both buttons close the dialog first; confirming sends merchant_drop
                            // with the row's id.
                            UIHelper.showCommonRightBlueDialog(mActivity, "确定删除该商户", "", "确认", "取消", true, new ITwoClickListener() {
                                @Override
                                public void onOneClick(Object object) {
                                    PromptManager.closeCustomDialog();

                                    showProgressDialog();
                                    Map map = new HashMap<>();
                                    map.put("id", bean.getId());
                                    NetworkUtils.postData(map, getPresenter(), "merchant_drop", "Merchant");
                                }

                                @Override
                                public void onTwoClick(Object object) {
                                    PromptManager.closeCustomDialog();
                                }
                            });
                            break;

                    }
                }
            }
        });

    }

    @Override
    protected void initDatas() {
        super.initDatas();

        // The progress dialog is shown only for this first load, since pull refreshes have their
        // own header; getCommonInfo hides it for every reply.
        showProgressDialog();
        loadData();
    }

    @Override
    protected void lazyLoad() {
        super.lazyLoad();
    }

    /**
     * The reply returns to getCommonInfo with the same "merchant_list" type string, which is how
     * it is told apart from a delete reply.
     */
    private void loadData() {
        Map map = new HashMap<>();
        map.put("status", mStatus);
        NetworkUtils.postData(map, getPresenter(), "merchant_list", "Merchant");
    }

    @Override
    public void getCommonInfo(String result, String type) {
        hideProgressDialog();

        if (type.equals("merchant_list")) {//商户列表
            CommonListBean bean = GsonUtils.jsonToBean(result, CommonListBean.class);
            if (bean != null && bean.isSucceed()) {
                if (EmptyUtils.isNotEmpty(bean.getList())) {
                    // The count is the full reply size, not the filtered size: with 12 merchants
                    // and 3 matching the query, it still reads 12.
                    tvDescNumber.setText(bean.getList().size() + "");
                    // The cache is replaced, not appended to; setSearchData then puts either every
                    // row or only the matches for mSearch into the adapter.
                    list.clear();
                    list.addAll(bean.getList());

                    //搜索内容
                    setSearchData(mSearch);
                } else {
                    // An empty reply needs its own branch because setSearchData does nothing when
                    // list is empty, so the old rows would otherwise stay on screen.
                    tvDescNumber.setText("0");
                    list.clear();
                    mAdapter.setNewData(new ArrayList<CommonListInfoBean>());
                }
            } else if (bean != null && !TextUtils.isEmpty(bean.getMsg())) {
                ToastUtils.showCenterToast4Api(bean.getMsg());
            } else {
                // Falls back to an empty message when the reply could not be parsed or has no msg.
                ToastUtils.showCenterToast4Api("");
            }

        } else if (type.equals("merchant_drop")) {//删除
            CommonBean bean = GsonUtils.jsonToBean(result, CommonBean.class);
            if (bean != null && bean.isSucceed()) {
                // After a successful delete the list is reloaded, so the removed row disappears
                // and the count drops.
                UIHelper.showCommonSucceedDialog(mActivity, "提交成功", "确认", null);
                //刷新页面
                loadData();
            } else if (bean != null && !TextUtils.isEmpty(bean.getMsg())) {
                ToastUtils.showCenterToast4Api(bean.getMsg());
            } else {
                ToastUtils.showCenterToast4Api("");
            }
        }

    }

    @Override
    public void onError(String errorMsg) {

    }

    //搜索内容
    public void setSearchData(String search) {
        // The query is saved before the empty check, so a query entered before any data arrives is
        // applied by the next list reply.
        mSearch = search;

        // With an empty cache the adapter is left untouched.
        if (EmptyUtils.isNotEmpty(list)) {
            if (!TextUtils.isEmpty(search)) {
                List<CommonListInfoBean> searchList = new ArrayList<>();
                for (int i = 0; i < list.size(); i++) {
                    CommonListInfoBean bean = list.get(i);
                    // Case-sensitive substring match on the name: the query "ab" keeps "Cabin" but
                    // drops "ABC".
                    if (bean.getName().contains(search)) {
                        searchList.add(bean);
                    }
                }

                mAdapter.setNewData(searchList);
            } else {
                // With no query, every cached row is shown.
                mAdapter.setNewData(list);
            }
        }
    }

    //EventBus 状态切换
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEventMain(RefreshMerchantEvent event) {
        //刷新页面
        loadData();
    }

    /**
     * Binds merchant rows. convert styles the type badge and shows or hides row controls based on
     * the fragment's mStatus.
     */
    public class MyAdapter extends BaseQuickAdapter<CommonListInfoBean, BaseViewHolder> {

        public MyAdapter() {
            super(R.layout.item_merchant_list);
        }

        @Override
        protected void convert(BaseViewHolder helper, CommonListInfoBean bean) {
            QMUIRoundButton rb_type = helper.getView(R.id.rb_type);
            // Types "1", "2" and "3" get the individual-business, micro and enterprise badges,
            // each with its own text colour and tinted background.
            if (TextUtils.equals("1", bean.getType())) {
                rb_type.setText("个体户");
                rb_type.setTextColor(getResources().getColor(R.color.c_24CDAA));
                AppUtils.setQMUIRoundButtonBg(mActivity, rb_type, R.color.c_10_24CDAA);
            } else if (TextUtils.equals("2", bean.getType())) {
                rb_type.setText("小微");
                rb_type.setTextColor(getResources().getColor(R.color.c_FFA600));
                AppUtils.setQMUIRoundButtonBg(mActivity, rb_type, R.color.c_10_FFA600);
            } else if (TextUtils.equals("3", bean.getType())) {
                rb_type.setText("企业");
                rb_type.setTextColor(getResources().getColor(R.color.c_4282FF));
                AppUtils.setQMUIRoundButtonBg(mActivity, rb_type, R.color.c_10_4282FF);
            }

            // The arrow shows for statuses "1" and "4", where row taps act. The failure reason and
            // its divider show only for "4" with a non-empty reason, the edit label only for "4",
            // and delete only for "1". rl_all and tv_del are registered so their taps reach
            // onItemChildClick.
            helper.setText(R.id.tv_title, bean.getName())
                    .setGone(R.id.iv_arrow, TextUtils.equals("1", mStatus) || TextUtils.equals("4", mStatus))
                    .setGone(R.id.tv_reason, TextUtils.equals("4", mStatus) && !TextUtils.isEmpty(bean.getReason()))
                    .setText(R.id.tv_reason, "审核失败原因:" + bean.getReason())
                    .setGone(R.id.view_reason, TextUtils.equals("4", mStatus) && !TextUtils.isEmpty(bean.getReason()))
                    .setText(R.id.tv_time, bean.getYmd())
                    .setGone(R.id.tv_arrow, TextUtils.equals("4", mStatus))
                    .setText(R.id.tv_arrow, "修改")
                    .setGone(R.id.tv_del, TextUtils.equals("1", mStatus))
                    .addOnClickListener(R.id.rl_all, R.id.tv_del);
        }
    }

}
