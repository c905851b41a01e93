/*
 * Shows one status bucket of merchant records as a searchable list with pull-to-refresh. The
 * status passed to newInstance does several jobs: it picks the caption, is sent as the "status"
 * parameter of the "merchant_list" request, and decides which row controls appear and what a row
 * tap does. Replies arrive in getCommonInfo, which copies the full result into list and then
 * re-applies the stored search term through setSearchData, so the adapter shows list filtered by
 * mSearch. Deleting a row posts "merchant_drop" and reloads on success, and a
 * RefreshMerchantNewEvent on the event bus also reloads.
 */
package com.alritia.group.view.merchant.merchantnew;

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

public class MerchantNewListFragment extends BaseFragment<CommonPresenter> implements ICommonContract.IPoetryView {
    @BindView(R.id.et_search)
    ClearEditText etSearch;
    @BindView(R.id.tv_desc_number)
    TextView tvDescNumber;
    @BindView(R.id.tv_desc)
    TextView tvDesc;
    @BindView(R.id.srl_common_refresh)
    SmartRefreshLayout srlCommonRefresh;
    @BindView(R.id.rv_common_list)
    RecyclerView rvCommonList;

    /**
     * Row adapter; its data is either the list instance itself or a filtered copy built by
     * setSearchData.
     */
    private MyAdapter mAdapter;
    /**
     * Status code read from the arguments; "1" to "4" are handled below, and any other value
     * leaves the caption unchanged and makes row taps do nothing.
     */
    private String mStatus = "";
    /**
     * Full, unfiltered result of the last successful "merchant_list" reply; the source that every
     * search filters.
     */
    private List<CommonListInfoBean> list = new ArrayList<>();
    /**
     * Last search term, kept so that a reload re-applies the same filter.
     */
    private String mSearch = "";

    /**
     * Stores the status in the arguments bundle under "status", the key initView reads back, so
     * the value survives fragment recreation.
     */
    public static MerchantNewListFragment newInstance(String status) {
        MerchantNewListFragment fragment = new MerchantNewListFragment();
        Bundle bundle = new Bundle();
        bundle.putString("status", status);
        fragment.setArguments(bundle);
        return fragment;
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_merchant_new_list;
    }

    @Override
    public CommonPresenter initPresenter() {
        return CommonPresenter.getInstance();
    }

    @Override
    protected void initView() {
        super.initView();
        // Registering here is what lets onEventMain receive refresh events posted elsewhere.
        EventBus.getDefault().register(this);

        // Defaults to "" when the key is absent; an empty status matches none of the branches
        // below.
        mStatus = getArguments().getString("status", "");

        // Each of the four status codes selects its own caption, which is shown beside the count
        // in tvDescNumber.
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
                // The search runs only when the action comes with a KeyEvent. Returning false
                // leaves the editor's default action handling in place.
                if (event != null) {
                    AppUtils.hideSoftKeyBroad(mActivity, etSearch);
                    // The text is trimmed, so input made only of spaces becomes "" and shows the
                    // whole list.
                    setSearchData(etSearch.getText().toString().trim());
                }
                return false;
            }
        });

        // Only pull-to-refresh is enabled; the list is not paged, which is why onLoadMore is
        // empty.
        srlCommonRefresh.setEnableRefresh(true);
        srlCommonRefresh.setEnableLoadMore(false);
        srlCommonRefresh.setOnRefreshLoadMoreListener(new OnRefreshLoadMoreListener() {
            @Override
            public void onLoadMore(RefreshLayout layout) {

            }

            @Override
            public void onRefresh(RefreshLayout refreshLayout) {
                // Waits 500 ms and then sends the request. The refresh indicator is finished right
                // after the request is sent, not when the reply comes back.
                refreshLayout.getLayout().postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        loadData();
                        refreshLayout.finishRefresh();
                    }
                }, 500);
            }
        });

        LinearLayoutManager layoutManager = new LinearLayoutManager(mActivity);
        rvCommonList.setLayoutManager(layoutManager);
        mAdapter = new MyAdapter();
        rvCommonList.setAdapter(mAdapter);

        // The adapter shows this view whenever its data is empty, including after a search that
        // matches nothing.
        View viewError = View.inflate(mActivity, R.layout.common_layout_error, null);
        mAdapter.setEmptyView(viewError);

        // Only rl_all and tv_del raise child clicks, because those are the ids convert registers
        // with addOnClickListener.
        mAdapter.setOnItemChildClickListener(new BaseQuickAdapter.OnItemChildClickListener() {
            @Override
            public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
                // The position indexes the adapter's current data, which may be the filtered copy,
                // not list.
                CommonListInfoBean bean = mAdapter.getData().get(position);
                if (bean != null) {
                    switch (view.getId()) {
                        case R.id.rl_all:
                            // Only status "1" and status "4" rows open the certification screen,
                            // and status "4" also forwards the row's special value; row taps under
                            // other statuses do nothing.
                            if (TextUtils.equals("1", mStatus)) {
                                MerchantNewCertifiedActivity.startActivity(mActivity, bean.getType(), bean.getId(), bean.getStep());
                            } else if (TextUtils.equals("4", mStatus)) {
                                MerchantNewCertifiedActivity.startActivity(mActivity, bean.getType(), bean.getId(), bean.getStep(), bean.getSpecial());
                            }
                            break;
                        case R.id.tv_del:
                            // Confirmation dialog: the first button sends the delete and the
                            // second only closes the dialog.
                            UIHelper.showCommonRightBlueDialog(mActivity, "确定删除该商户", "", "确认", "取消", true, new ITwoClickListener() {
                                @Override
                                public void onOneClick(Object o) {
                                    PromptManager.closeCustomDialog();
                                    showProgressDialog();

                                    Map<String, String> params = new HashMap<>();
                                    // The tapped row's id is the only parameter; the reply comes
                                    // back to getCommonInfo under "merchant_drop".
                                    params.put("id", bean.getId());
                                    NetworkUtils.postData(params, getPresenter(), "merchant_drop", "Merchant2");
                                }

                                @Override
                                public void onTwoClick(Object o) {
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

        // Only the first load shows the progress dialog; refreshes and events call loadData
        // without it. getCommonInfo hides it.
        showProgressDialog();
        loadData();
    }

    /**
     * Sends only the status, never the search term, because filtering is done locally on list.
     */
    private void loadData() {
        Map<String, String> params = new HashMap<>();
        params.put("status", mStatus);
        NetworkUtils.postData(params, getPresenter(), "merchant_list", "Merchant2");
    }

    /**
     * Declared as an inner class so that convert can read mStatus and mActivity.
     */
    public class MyAdapter extends BaseQuickAdapter<CommonListInfoBean, BaseViewHolder> {

        public MyAdapter() {
            super(R.layout.item_merchant_new_list);
        }

        @Override
        protected void convert(BaseViewHolder helper, CommonListInfoBean bean) {
            QMUIRoundButton rbType = helper.getView(R.id.rb_type);
            // Type codes "1", "2" and "3" each choose a label, a text colour and a matching
            // background colour.
            if (TextUtils.equals("1", bean.getType())) {
                rbType.setText("个体户");
                rbType.setTextColor(getResources().getColor(R.color.c_24CDAA));
                AppUtils.setQMUIRoundButtonBg(mActivity, rbType, R.color.c_10_24CDAA);
            } else if (TextUtils.equals("2", bean.getType())) {
                rbType.setText("小微");
                rbType.setTextColor(getResources().getColor(R.color.c_FFA600));
                AppUtils.setQMUIRoundButtonBg(mActivity, rbType, R.color.c_10_FFA600);
            } else if (TextUtils.equals("3", bean.getType())) {
                rbType.setText("企业");
                rbType.setTextColor(getResources().getColor(R.color.c_4282FF));
                AppUtils.setQMUIRoundButtonBg(mActivity, rbType, R.color.c_10_4282FF);
            }
            // setGone(id, true) shows a view. The arrow and the delete button appear only for
            // status "1". The failure reason and its divider appear only for status "4" with a
            // non-empty reason. tv_arrow appears only for status "4".
            helper.setText(R.id.tv_title, bean.getName())
                    .setGone(R.id.iv_arrow, TextUtils.equals("1", mStatus))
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

    @Override
    public void onError(String error) {
    }

    @Override
    public void getCommonInfo(String json, String requestName) {
        // Hides the progress dialog for every reply, whichever request it belongs to.
        hideProgressDialog();

        // The request name routes the reply and must match the name given to postData.
        if (requestName.equals("merchant_list")) {
            CommonListBean commonListBean = GsonUtils.jsonToBean(json, CommonListBean.class);
            if (commonListBean != null && commonListBean.isSucceed()) {
                if (EmptyUtils.isNotEmpty(commonListBean.getList())) {
                    // The count is the full server total, not the number left after filtering.
                    tvDescNumber.setText("" + commonListBean.getList().size());
                    // list is replaced, then the stored term is re-applied. For example, with
                    // mSearch "A" a reload shows only the new names that contain "A".
                    list.clear();
                    list.addAll(commonListBean.getList());
                    setSearchData(mSearch);
                } else {
                    // setSearchData is not used here because it does nothing when list is empty.
                    // Instead, a fresh empty list is given to the adapter so that the empty view
                    // appears.
                    tvDescNumber.setText("0");
                    list.clear();
                    mAdapter.setNewData(new ArrayList<CommonListInfoBean>());
                }
            } else {
                if (commonListBean != null && !TextUtils.isEmpty(commonListBean.getMsg())) {
                    ToastUtils.showCenterToast4Api(commonListBean.getMsg());
                } else {
                    // When the reply cannot be parsed or carries no message, an empty message is
                    // passed instead.
                    ToastUtils.showCenterToast4Api("");
                }
            }
        } else if (requestName.equals("merchant_drop")) {
            CommonBean bean = GsonUtils.jsonToBean(json, CommonBean.class);
            if (bean != null && bean.isSucceed()) {
                // After a successful delete, the list reloads, and the filter still applies
                // through mSearch.
                UIHelper.showCommonSucceedDialog(mActivity, "删除成功", "确认", null);
                loadData();
            } else {
                if (bean != null && !TextUtils.isEmpty(bean.getMsg())) {
                    ToastUtils.showCenterToast4Api(bean.getMsg());
                } else {
                    ToastUtils.showCenterToast4Api("");
                }
            }
        }
    }

    /**
     * Stores the term first, so that even when list is empty it takes effect on the next load. A
     * non-empty term keeps the names that contain it, with case-sensitive matching: names "ABC"
     * and "XBZ" with "B" keep both, and with "AB" keep only "ABC". An empty term hands list itself
     * to the adapter, so a later list.clear()/addAll() changes the adapter's backing data. An
     * empty list leaves the adapter untouched.
     */
    public void setSearchData(String search) {
        mSearch = search;
        if (EmptyUtils.isNotEmpty(list)) {
            if (!TextUtils.isEmpty(search)) {
                List<CommonListInfoBean> newList = new ArrayList<>();
                for (int i = 0; i < list.size(); i++) {
                    CommonListInfoBean bean = list.get(i);
                    if (bean.getName().contains(search)) {
                        newList.add(bean);
                    }
                }

                mAdapter.setNewData(newList);
            } else {
                mAdapter.setNewData(list);
            }
        }
    }

    //刷新编辑商户列表
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEventMain(RefreshMerchantNewEvent event) {
        // Reloads with the current status; getCommonInfo then re-applies mSearch.
        loadData();
    }
}
