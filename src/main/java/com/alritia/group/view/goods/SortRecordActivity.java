/*
 * Lists devices page by page in one of two modes chosen by the "fromType" extra: "dialout" loads
 * transfer-out records via "sn_trade_log", and any other value loads all devices via "sn_manage",
 * with an optional product-type filter and a title link that reopens this screen in dialout mode.
 * loadData builds each request from the shared page, mSearch and style fields. Each fresh load
 * (first open, pull to refresh, search, scan, type choice, successful return) first sets page to 1
 * and isLoadMore to false, while the adapter's load-more adds one to page. Replies arrive in
 * getCommonInfo by request code, where isLoadMore decides between appending and replacing. The
 * type list is fetched through "sn_index" on first use and kept in styleList.
 */
package com.alritia.group.view.goods;

import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.KeyEvent;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.lxj.xpopup.XPopup;
import com.alritia.group.R;
import com.alritia.group.adapter.SortRecordListAdapter;
import com.alritia.group.base.BaseMvpActivity;
import com.alritia.group.contract.ICommonContract;
import com.alritia.group.entity.CommonBean;
import com.alritia.group.entity.CommonListInfoBean;
import com.alritia.group.presenter.CommonPresenter;
import com.alritia.group.util.ActivityTool;
import com.alritia.group.util.AppUtils;
import com.alritia.group.util.CommonUtils;
import com.alritia.group.util.EmptyUtils;
import com.alritia.group.util.GsonUtils;
import com.alritia.group.util.NetworkUtils;
import com.alritia.group.util.StatusBarUtil;
import com.alritia.group.util.ToastUtils;
import com.alritia.group.view.QrCodeScanActivity;
import com.alritia.group.view.UIHelper;
import com.alritia.group.widget.MachineTypeDialog;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnRefreshLoadMoreListener;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class SortRecordActivity extends BaseMvpActivity<CommonPresenter> implements ICommonContract.IPoetryView {
    @BindView(R.id.iv_back)
    ImageView mIvBack;
    @BindView(R.id.tv_title_right)
    TextView mTvTitleRight;
    @BindView(R.id.search_icon)
    ImageView mSearchIcon;
    @BindView(R.id.et_search)
    EditText etSearch;
    @BindView(R.id.rl_top_search)
    RelativeLayout mRlTopSearch;
    @BindView(R.id.iv_scan)
    ImageView mIvScan;
    @BindView(R.id.tv_top_title)
    TextView mTvTopTitle;
    @BindView(R.id.rl_top_parent)
    RelativeLayout mRlTopParent;
    @BindView(R.id.tv_select_type)
    TextView mTvSelectType;
    @BindView(R.id.rv_list)
    RecyclerView mRvList;
    @BindView(R.id.srl_refresh)
    SmartRefreshLayout mSrlRefresh;
    /**
     * Page numbers start at 1. page and isLoadMore are changed by several callbacks and read when
     * the reply arrives, so each caller sets both before calling loadData.
     */
    private SortRecordListAdapter mAdapter;
    private int page = 1;
    private boolean isLoadMore;
    /**
     * Never null after initViews; an empty string selects the all-devices mode.
     */
    private String fromType = "";
    /**
     * An empty value sends no "search" parameter; once set, it is reused by every later page
     * request.
     */
    private String mSearch = "";
    /**
     * Type choices for the filter dialog; empty until the first "sn_index" reply arrives with a
     * non-empty list.
     */
    private List<CommonListInfoBean> styleList = new ArrayList<>();
    /**
     * Empty means no "style" parameter is sent; it is only used in the all-devices mode.
     */
    private String style = "";

    @Override
    protected int getLayoutId() {
        return R.layout.activity_sort_record;
    }

    @Override
    protected CommonPresenter createPresenter() {
        return CommonPresenter.getInstance();
    }

    @Override
    protected void initViews() {
        // A missing extra is turned into "" so the later fromType.equals calls never run on null.
        if (null != getIntent()) {
            fromType = getIntent().getStringExtra("fromType");
        }
        if (null == fromType) {
            fromType = "";
        }
        StatusBarUtil.setStatusBarLightMode(this);
        // Only the all-devices mode shows the right-hand title link that opens the dialout
        // records.
        if (fromType.equals("dialout")) {
            mTvTopTitle.setText("拨出记录");
        } else {
            mTvTopTitle.setText("总机具");
            mTvTitleRight.setText("调拨记录");
            mTvTitleRight.setVisibility(View.VISIBLE);
        }
        mSrlRefresh.setEnableRefresh(true);
        // Load-more is turned off in the refresh layout because paging goes through the adapter's
        // load-more listener below.
        mSrlRefresh.setEnableLoadMore(false);
        mSrlRefresh.setOnRefreshLoadMoreListener(new OnRefreshLoadMoreListener() {
            @Override
            public void onRefresh(RefreshLayout refreshLayout) {
                // The reload runs after 500 ms. finishRefresh is called as soon as the request is
                // sent, not when the reply arrives.
                refreshLayout.getLayout().postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        page = 1;
                        isLoadMore = false;
                        loadData();
                        refreshLayout.finishRefresh();
                    }
                }, 500);
            }

            @Override
            public void onLoadMore(RefreshLayout refreshLayout) {
            }
        });
        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(this);
        mRvList.setLayoutManager(linearLayoutManager);
        mAdapter = new SortRecordListAdapter();
        mRvList.setAdapter(mAdapter);
        View emptyView = View.inflate(this, R.layout.common_layout_error, null);
        mAdapter.setEmptyView(emptyView);
        // Tied to mRvList. page goes up before loading, for example from 1 to 2, and getCommonInfo
        // moves it back if that page fails.
        mAdapter.setOnLoadMoreListener(new BaseQuickAdapter.RequestLoadMoreListener() {
            @Override
            public void onLoadMoreRequested() {
                isLoadMore = true;
                page++;
                loadData();
            }
        }, mRvList);
        // Only the rb_sn_return child reacts. It posts the item's sn under "sn_return" with the
        // extra "War" argument, and the reply branch in getCommonInfo reloads page 1.
        mAdapter.setOnItemChildClickListener(new BaseQuickAdapter.OnItemChildClickListener() {
            @Override
            public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
                CommonListInfoBean entity = mAdapter.getData().get(position);
                if (null != entity) {
                    if (view.getId() == R.id.rb_sn_return) {
                        Map<String, String> hashMap = new HashMap<>();
                        hashMap.put("sn", entity.getSn());
                        NetworkUtils.postData(hashMap, getPresenter(), "sn_return", "War");
                    }
                }
            }
        });
        etSearch.setOnEditorActionListener(new TextView.OnEditorActionListener() {
            @Override
            public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
                // Runs only when a KeyEvent comes with the action; a call with a null event is
                // ignored. Returning false leaves the action unconsumed.
                if (null != event) {
                    AppUtils.hideSoftKeyBroad(SortRecordActivity.this, etSearch);
                    // The trimmed text becomes the search filter that later page loads reuse.
                    mSearch = etSearch.getText().toString().trim();
                    showProgressDialog();
                    page = 1;
                    isLoadMore = false;
                    loadData();
                }
                return false;
            }
        });
    }

    /**
     * Starts the first load, restarting at page 1 with the progress dialog shown.
     */
    @Override
    protected void initDatas() {
        super.initDatas();
        showProgressDialog();
        page = 1;
        isLoadMore = false;
        loadData();
    }

    /**
     * Builds the request from the shared state. For example, page 3 with search "A1" in dialout
     * mode posts {page:"3", search:"A1"} to "sn_trade_log", and "style" is added only in the other
     * mode.
     */
    public void loadData() {
        Map<String, String> hashMap = new HashMap<>();
        hashMap.put("page", page + "");
        if (!TextUtils.isEmpty(mSearch)) {
            hashMap.put("search", mSearch);
        }
        if (fromType.equals("dialout")) {
            NetworkUtils.postData(hashMap, getPresenter(), "sn_trade_log");
        } else {
            if (EmptyUtils.isNotEmpty(style)) {
                hashMap.put("style", style);
            }
            NetworkUtils.postData(hashMap, getPresenter(), "sn_manage");
        }
    }

    /**
     * The progress dialog is hidden for every reply code before the branches run.
     */
    @Override
    public void getCommonInfo(String entity, String code) {
        hideProgressDialog();
        // For a successful reply, a non-empty list is appended and the load-more finishes when
        // isLoadMore is true, and otherwise it replaces the data. An empty list ends load-more
        // while paging, or clears the list on a fresh load.
        if (code.equals("sn_manage")) {
            CommonBean loginBean = GsonUtils.jsonToBean(entity, CommonBean.class);
            if (null != loginBean && loginBean.isSucceed()) {
                if (EmptyUtils.isNotEmpty(loginBean.getList())) {
                    if (isLoadMore) {
                        mAdapter.addData(loginBean.getList());
                        mAdapter.loadMoreComplete();
                    } else {
                        mAdapter.setNewData(loginBean.getList());
                    }
                } else {
                    if (isLoadMore) {
                        mAdapter.loadMoreEnd();
                    } else {
                        mAdapter.setNewData(new ArrayList<CommonListInfoBean>());
                    }
                }
            } else {
                if (null != loginBean && !TextUtils.isEmpty(loginBean.getMsg())) {
                    ToastUtils.showCenterToast4Api(loginBean.getMsg());
                } else {
                    ToastUtils.showCenterToast4Api("");
                }
                // Undoes the page increment from the load-more listener. For example, a failed
                // page 2 puts page back to 1, so the next attempt asks for page 2 again. A failed
                // fresh load leaves the current list as it is.
                if (isLoadMore) {
                    page--;
                    mAdapter.loadMoreFail();
                }
            }
        } else if (code.equals("sn_trade_log")) {
            CommonBean loginBean = GsonUtils.jsonToBean(entity, CommonBean.class);
            if (null != loginBean && loginBean.isSucceed()) {
                if (EmptyUtils.isNotEmpty(loginBean.getList())) {
                    if (isLoadMore) {
                        mAdapter.addData(loginBean.getList());
                        mAdapter.loadMoreComplete();
                    } else {
                        mAdapter.setNewData(loginBean.getList());
                    }
                } else {
                    if (isLoadMore) {
                        mAdapter.loadMoreEnd();
                    } else {
                        mAdapter.setNewData(new ArrayList<CommonListInfoBean>());
                    }
                }
            } else {
                if (null != loginBean && !TextUtils.isEmpty(loginBean.getMsg())) {
                    ToastUtils.showCenterToast4Api(loginBean.getMsg());
                } else {
                    ToastUtils.showCenterToast4Api("");
                }
                if (isLoadMore) {
                    page--;
                    mAdapter.loadMoreFail();
                }
            }
        } else if (code.equals("sn_index")) {
            CommonBean entityInfo = GsonUtils.jsonToBean(entity, CommonBean.class);
            if (null != entityInfo && entityInfo.isSucceed()) {
                if (EmptyUtils.isNotEmpty(entityInfo.getList())) {
                    CommonListInfoBean commonListInfoBean = new CommonListInfoBean();
                    commonListInfoBean.setTitle("全部产品");
                    entityInfo.getList().add(0, commonListInfoBean);
                    styleList.clear();
                    styleList.addAll(entityInfo.getList());
                    showMachineTypeDialog();
                }
            } else {
                if (null != entityInfo && !TextUtils.isEmpty(entityInfo.getMsg())) {
                    ToastUtils.showCenterToast4Api(entityInfo.getMsg());
                } else {
                    ToastUtils.showCenterToast4Api("");
                }
            }
        } else if (code.equals("sn_return")) {
            CommonBean loginBean = GsonUtils.jsonToBean(entity, CommonBean.class);
            if (null != loginBean && loginBean.isSucceed()) {
                UIHelper.showCommonSucceedDialog(this, "回拨成功", "确认", null);
                page = 1;
                isLoadMore = false;
                loadData();
            } else {
                if (null != loginBean && !TextUtils.isEmpty(loginBean.getMsg())) {
                    ToastUtils.showCenterToast4Api(loginBean.getMsg());
                } else {
                    ToastUtils.showCenterToast4Api("");
                }
            }
        }
    }

    /**
     * The current style is passed so the dialog knows the present choice. Picking an entry stores
     * its style, shows its title and reloads from page 1.
     */
    public void showMachineTypeDialog() {
        MachineTypeDialog notesDialog = new MachineTypeDialog(this, style, "全部产品", styleList, new MachineTypeDialog.OnPayDialogListener() {
            @Override
            public void checkOrderState(CommonListInfoBean bean) {
                style = bean.getStyle();
                mTvSelectType.setText(bean.getTitle());
                showProgressDialog();
                page = 1;
                isLoadMore = false;
                loadData();
            }
        });
        new XPopup.Builder(this)
                .asCustom(notesDialog)
                .show();
    }

    @OnClick({R.id.iv_back, R.id.ll_select_type, R.id.iv_scan, R.id.tv_title_right})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.iv_back:
                finish();
                break;
            case R.id.iv_scan:
                if (CommonUtils.verifyStoragePermissionsCameraAnStorage(this)) {
                    QrCodeScanActivity.startActivity(this, "", 101);
                }
                break;
            // Starts another instance of this activity in dialout mode.
            case R.id.tv_title_right:
                Bundle bundle = new Bundle();
                bundle.putString("fromType", "dialout");
                ActivityTool.skipActivity(this, SortRecordActivity.class, bundle);
                break;
            case R.id.ll_select_type:
                // The cached types are reused when present; otherwise they are fetched, and the
                // dialog opens from the "sn_index" reply.
                if (EmptyUtils.isNotEmpty(styleList)) {
                    showMachineTypeDialog();
                } else {
                    showProgressDialog();
                    NetworkUtils.postData(new HashMap<String, String>(), getPresenter(), "sn_index");
                }
                break;
        }
    }

    /**
     * A non-empty scan result request code 101 becomes both the search text and the filter, then
     * the list reloads from page 1. A cancelled scan or missing data is ignored.
     */
    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (resultCode == RESULT_OK) {
            if (null != data) {
                switch (requestCode) {
                    case 101:
                        String finalPic = data.getStringExtra("SCAN_RESULT");
                        if (!TextUtils.isEmpty(finalPic)) {
                            AppUtils.hideSoftKeyBroad(SortRecordActivity.this, etSearch);
                            etSearch.setText(finalPic);
                            mSearch = finalPic;
                            showProgressDialog();
                            page = 1;
                            isLoadMore = false;
                            loadData();
                        } else {
                            ToastUtils.showCenterToast4Api("未检测到扫描结果");
                        }
                        break;
                    default:
                        break;
                }
            }
        }
    }
}
