/*
 * Shows one list of merchant cash-check entries for the type passed to newInstance, and lets the
 * user pick a product style and filter rows by text. lazyLoad sends a cash_style request.
 * getCommonInfo receives every response, keyed by its request name; it stores the styles, selects
 * the first and calls loadData. loadData sends cash_check with the type and the chosen style's
 * style and price. cash_check rows are copied to mAllList and drawn by setSearchData after
 * filtering by mSearch, so search, pull-to-refresh and picking a style in the popup all end in
 * that method.
 */
package com.alritia.group.view.merchant;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.KeyEvent;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.bumptech.glide.Glide;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.lxj.xpopup.XPopup;
import com.alritia.group.R;
import com.alritia.group.base.BaseFragment;
import com.alritia.group.contract.ICommonContract;
import com.alritia.group.entity.CommonBean;
import com.alritia.group.entity.CommonListBean;
import com.alritia.group.entity.CommonListInfoBean;
import com.alritia.group.presenter.CommonPresenter;
import com.alritia.group.util.AppUtils;
import com.alritia.group.util.EmptyUtils;
import com.alritia.group.util.GsonUtils;
import com.alritia.group.util.NetworkUtils;
import com.alritia.group.util.TDevice;
import com.alritia.group.util.ToastUtils;
import com.alritia.group.widget.CircleImageView;
import com.alritia.group.widget.MachineTypeTwoDialog;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnRefreshLoadMoreListener;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class MerchantCashCheckFragment extends BaseFragment<CommonPresenter> implements ICommonContract.IPoetryView {


    @BindView(R.id.et_search)
    EditText etSearch;
    @BindView(R.id.tv_type)
    TextView tvType;
    @BindView(R.id.srl_common_refresh)
    SmartRefreshLayout srlCommonRefresh;
    @BindView(R.id.rv_common_list)
    RecyclerView rvCommonList;

    private MyAdapter mAdapter;

    /**
     * Replaced in initView by the argument set in newInstance.
     */
    private String mType = "1";
    /**
     * Chooses between appending rows and replacing them. Every assignment in this class sets it to
     * false, so the replacing branches are the ones that run.
     */
    private boolean isLoadMore;

    /**
     * Styles from the last successful cash_style response, offered in the product popup.
     */
    private List<CommonListInfoBean> styleList = new ArrayList<>();
    /**
     * Style sent with cash_check. It stays null until cash_style returns a non-empty list, and
     * while it is null loadData sends only the type.
     */
    private CommonListInfoBean mStyleBean = null;
    /**
     * Last search text. It starts empty, so the first results are shown unfiltered.
     */
    private String mSearch = "";
    /**
     * Unfiltered rows of the latest successful cash_check response, so a new search can filter
     * again without a request.
     */
    private List<CommonListInfoBean> mAllList = new ArrayList<>();

    /**
     * Puts the type in the arguments, where initView reads it back.
     */
    public static MerchantCashCheckFragment newInstance(String type) {
        MerchantCashCheckFragment fragment = new MerchantCashCheckFragment();
        Bundle bundle = new Bundle();
        bundle.putString("type", type);
        fragment.setArguments(bundle);
        return fragment;
    }

    @Override
    public int getLayoutId() {
        return R.layout.fragment_merchant_cash;
    }

    @Override
    public CommonPresenter initPresenter() {
        return CommonPresenter.getInstance();
    }

    @Override
    public void onError(String msg) {

    }

    @Override
    protected void initView() {
        super.initView();
        // Falls back to an empty type if no argument was set; newInstance always sets one.
        mType = getArguments().getString("type", "");

        etSearch.setOnEditorActionListener(new TextView.OnEditorActionListener() {
            @Override
            public boolean onEditorAction(TextView textView, int i, KeyEvent keyEvent) {
                // Only acts when a KeyEvent comes with the action, such as a hardware Enter. The
                // soft keyboard's search action passes null first; it then comes again as Enter.
                if (keyEvent != null) {
                    AppUtils.hideSoftKeyBroad(getActivity(), etSearch);
                    isLoadMore = false;
                    // Filters the rows of the last cash_check response without a new request. The text is
                    // kept in mSearch, so later cash_check responses are filtered the same way.
                    setSearchData(new ArrayList<>(mAllList), etSearch.getText().toString().trim());
                }
                return false;
            }
        });

        srlCommonRefresh.setEnableRefresh(true);
        // Load more is switched off, so only pull-to-refresh drives this listener.
        srlCommonRefresh.setEnableLoadMore(false);
        srlCommonRefresh.setOnRefreshLoadMoreListener(new OnRefreshLoadMoreListener() {
            @Override
            public void onLoadMore(RefreshLayout refreshLayout) {

            }

            @Override
            public void onRefresh(final RefreshLayout refreshLayout) {
                // After a 500 ms delay the cash_check request is sent again. finishRefresh ends
                // the pull animation as soon as the request is issued, not when its response
                // reaches getCommonInfo.
                refreshLayout.getLayout().postDelayed(new Runnable() {
                    @Override
                    public void run() {

                        isLoadMore = false;
                        loadData();

                        refreshLayout.finishRefresh();
                    }
                }, 500);
            }
        });

        LinearLayoutManager manager = new LinearLayoutManager(getActivity());
        rvCommonList.setLayoutManager(manager);

        mAdapter = new MyAdapter();
        rvCommonList.setAdapter(mAdapter);

        View view = View.inflate(getActivity(), R.layout.common_layout_error, null);
        // The adapter shows this layout whenever it holds no rows, for example after an empty
        // cash_check result.
        mAdapter.setEmptyView(view);

        mAdapter.setOnItemChildClickListener(new BaseQuickAdapter.OnItemChildClickListener() {
            @Override
            public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {

            }
        });
    }

    @Override
    protected void initDatas() {
        super.initDatas();
    }

    @Override
    protected void lazyLoad() {
        super.lazyLoad();

        isLoadMore = false;
        showProgressDialog();
        // Styles come first: cash_check is sent only once this response yields at least one style.
        NetworkUtils.postData(new HashMap<String, String>(), getPresenter(), "cash_style", "Shop");
    }

    private void loadData() {
        // Example: type "2" with a style chosen sends type, style and price. Before any style is
        // known, only the type goes out.
        Map<String, String> map = new HashMap<>();
        map.put("type", mType);
        if (mStyleBean != null) {
            map.put("style", mStyleBean.getStyle());
            map.put("price", mStyleBean.getPrice());
        }

        NetworkUtils.postData(map, getPresenter(), "cash_check", "Shop");
    }

    @Override
    public void getCommonInfo(String data, String type) {
        // Both responses arrive here, so the dialog is hidden whichever request finished.
        hideProgressDialog();

        if (type.equals("cash_check")) {
            CommonBean bean = GsonUtils.jsonToBean(data, CommonBean.class);
            if (bean != null && bean.isSucceed()) {
                // A copy is kept, or an empty list when the response has none, so later searches
                // filter these rows. The display still uses the response list itself.
                mAllList = bean.getList() != null ? new ArrayList<>(bean.getList()) : new ArrayList<CommonListInfoBean>();
                if (EmptyUtils.isNotEmpty(bean.getList())) {
                    // Applies the current mSearch, so text searched earlier keeps filtering
                    // refreshed results.
                    setSearchData(bean.getList(), mSearch);
                } else {
                    if (isLoadMore) {
                        mAdapter.loadMoreEnd();
                    } else {
                        mAdapter.setNewData(new ArrayList<CommonListInfoBean>());
                    }
                }
            } else {
                // On failure, the server message is shown when there is one; otherwise the call
                // gets an empty string.
                if (bean != null && !TextUtils.isEmpty(bean.getMsg())) {
                    ToastUtils.showCenterToast4Api(bean.getMsg());
                } else {
                    ToastUtils.showCenterToast4Api("");
                }
            }
        } else if (type.equals("cash_style")) {
            CommonListBean bean = GsonUtils.jsonToBean(data, CommonListBean.class);
            if (bean != null && bean.isSucceed()) {
                // The old styles are dropped even if the new list is empty. In that case no
                // cash_check is sent and mStyleBean keeps its last value.
                styleList.clear();
                if (EmptyUtils.isNotEmpty(bean.getList())) {
                    styleList.addAll(bean.getList());

                    // The first style is preselected and flagged with setChoice(true), and its
                    // name is shown in tv_type.
                    styleList.get(0).setChoice(true);
                    mStyleBean = styleList.get(0);

                    tvType.setText(mStyleBean.getName());

                    // A new dialog is needed because the one for cash_style was hidden at the top
                    // of this method.
                    showProgressDialog();
                    loadData();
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

    @OnClick(R.id.rl_select)
    public void onClick(View v) {
        if (v.getId() == R.id.rl_select) {
            // The popup opens only after styles have loaded. mStyleBean is set each time styleList
            // is filled, so its name is available here.
            if (EmptyUtils.isNotEmpty(styleList)) {
                new XPopup.Builder(getActivity()).maxWidth(TDevice.dip2px(400))
                        .isDestroyOnDismiss(true)
                        .asCustom(new MachineTypeTwoDialog(getActivity(), mStyleBean.getName(), "选择产品", styleList,
                                new MachineTypeTwoDialog.OnPayDialogListener() {
                                    @Override
                                    public void checkOrderState(CommonListInfoBean bean) {
                                        // The picked style replaces the current one and the list
                                        // is reloaded for it. The current search text still
                                        // applies to the new rows.
                                        mStyleBean = bean;

                                        tvType.setText(mStyleBean.getName());

                                        showProgressDialog();
                                        loadData();
                                    }
                                }))
                        .show();
            }
        }
    }

    // Keeps entries whose merchant number, SN or user name contains the search text
    public void setSearchData(List<CommonListInfoBean> list, String search) {
        // Stored before the empty check, so even an empty list updates the search text used later.
        mSearch = search;
        if (EmptyUtils.isNotEmpty(list)) {
            if (!TextUtils.isEmpty(search)) {
                List<CommonListInfoBean> mSearchList = new ArrayList<>();
                for (int i = 0; i < list.size(); i++) {
                    CommonListInfoBean bean = list.get(i);
                    // Matching is a case-sensitive substring test on each of the three fields,
                    // skipping empty ones. For search "A12", a row with merchant number "A123"
                    // stays, and a row with "B45" and no matching SN or user name is dropped.
                    if ((!TextUtils.isEmpty(bean.getMerchant_no()) && bean.getMerchant_no().contains(search))
                            || (!TextUtils.isEmpty(bean.getSn()) && bean.getSn().contains(search))
                            || (!TextUtils.isEmpty(bean.getUsername()) && bean.getUsername().contains(search))) {
                        mSearchList.add(bean);
                    }
                }

                if (isLoadMore) {
                    mAdapter.addData(mSearchList);
                    mAdapter.loadMoreComplete();
                } else {
                    // Replaces all shown rows; an empty result brings up the empty view.
                    mAdapter.setNewData(mSearchList);
                }
            } else {
                if (isLoadMore) {
                    mAdapter.addData(list);
                    mAdapter.loadMoreComplete();
                } else {
                    mAdapter.setNewData(list);
                }
            }
        } else {
            // An empty input list ends paging when appending, and otherwise clears the rows.
            if (isLoadMore) {
                mAdapter.loadMoreEnd();
            } else {
                mAdapter.setNewData(new ArrayList<CommonListInfoBean>());
            }
        }
    }

    /**
     * Binds each entry to item_merchant_cash: avatar, user name, tag, SN and description.
     */
    public class MyAdapter extends BaseQuickAdapter<CommonListInfoBean, BaseViewHolder> {

        public MyAdapter() {
            super(R.layout.item_merchant_cash);
        }

        @Override
        protected void convert(BaseViewHolder helper, CommonListInfoBean item) {
            CircleImageView civAvatar = helper.getView(R.id.civ_avatar);
            if (EmptyUtils.isNotEmpty(item.getIcon())) {
                Glide.with(mContext).load(item.getIcon()).into(civAvatar);
            } else {
                // Clearing first cancels any Glide load still bound to this recycled view, so an
                // older avatar cannot replace the default image.
                Glide.with(mContext).clear(civAvatar);
                civAvatar.setImageResource(R.mipmap.ic_avatar);
            }

            helper.setText(R.id.tv_name, item.getUsername())
                    .setText(R.id.tv_type, item.getTag())
                    .setText(R.id.tv_sn, "SN:" + item.getSn())
                    .setText(R.id.tv_desc, item.getDesc());
        }
    }

}
