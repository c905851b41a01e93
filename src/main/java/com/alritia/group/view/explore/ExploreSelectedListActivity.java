/*
 * Shows the list of machines whose SN has already been switched and lets the user revert one of
 * them, with all requests going through the shared CommonPresenter. The launching Intent carries a
 * type and a Gson-encoded CommonListInfoBean, which initViews decodes before it wires up search,
 * pull-to-refresh and the list; initDatas then starts the first loadData. Each request posts an
 * action ("transed_list" or "trans_revert") to the "War" module when the type is "war_trans" and
 * to "Explore" otherwise. getCommonInfo dispatches each reply on that action. mSearch is the SN
 * filter shared by the search box, the QR scan result, refreshes and bind events.
 */
package com.alritia.group.view.explore;

import android.content.Context;
import android.content.Intent;
import android.text.TextUtils;
import android.view.KeyEvent;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.alritia.group.R;
import com.alritia.group.adapter.MachineBindListAdapter;
import com.alritia.group.base.BaseMvpActivity;
import com.alritia.group.contract.ICommonContract;
import com.alritia.group.contract.IOneClickListener;
import com.alritia.group.entity.CommonListInfoBean;
import com.alritia.group.entity.MachineBindBean;
import com.alritia.group.event.BindSnSuccessEvent;
import com.alritia.group.event.ExploreEvent;
import com.alritia.group.presenter.CommonPresenter;
import com.alritia.group.util.AppUtils;
import com.alritia.group.util.CommonUtils;
import com.alritia.group.util.EmptyUtils;
import com.alritia.group.util.GsonUtils;
import com.alritia.group.util.NetworkUtils;
import com.alritia.group.util.PromptManager;
import com.alritia.group.util.ToastUtils;
import com.alritia.group.view.QrCodeScanActivity;
import com.alritia.group.view.UIHelper;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnRefreshLoadMoreListener;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Map;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class ExploreSelectedListActivity extends BaseMvpActivity<CommonPresenter> implements ICommonContract.IPoetryView {

    @BindView(R.id.tv_top_title)
    TextView mTvTopTitle;
    @BindView(R.id.view_line_bottom)
    View viewLineBottom;
    @BindView(R.id.et_search)
    EditText etSearch;
    @BindView(R.id.tv_total_num)
    TextView mTvTotalNum;
    @BindView(R.id.tv_explain)
    TextView tvExplain;
    @BindView(R.id.srl_refresh)
    SmartRefreshLayout mSrlRefresh;
    @BindView(R.id.rv_list)
    RecyclerView mRvList;

    /**
     * mSearch is the SN filter sent with each list request, and an empty value means the "sn" key
     * is left out. mType is the launch type, and only "war_trans" routes requests to the "War"
     * module.
     */
    private String mSearch = "", mType = "";
    private MachineBindListAdapter mMachineBindListAdapter;
    /**
     * Stays null when the "json" extra is empty, and then no request carries a "type" key.
     */
    private CommonListInfoBean mData;

    /**
     * The bean is serialised to JSON so it can travel as a String extra, and initViews turns it
     * back into a bean with jsonToBean.
     */
    public static void startActivity(Context context, String type, CommonListInfoBean response) {
        Intent intent = new Intent(context, ExploreSelectedListActivity.class);
        intent.putExtra("type", type);
        intent.putExtra("json", GsonUtils.toJson(response));
        context.startActivity(intent);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_explore_selected;
    }

    @Override
    protected CommonPresenter createPresenter() {
        return CommonPresenter.getInstance();
    }

    @Override
    protected void initViews() {
        ButterKnife.bind(this);
        // This registration pairs with the unregister in onDestroy, so BindSnSuccessEvent posts
        // reach onEventMain only while this screen exists.
        EventBus.getDefault().register(this);
        mType = getIntent().getStringExtra("type");
        String json = getIntent().getStringExtra("json");
        if (!TextUtils.isEmpty(json)) {
            mData = GsonUtils.jsonToBean(json, CommonListInfoBean.class);
        }

        mTvTopTitle.setText("已切换列表");
        viewLineBottom.setVisibility(View.GONE);
        etSearch.setOnEditorActionListener(new TextView.OnEditorActionListener() {
            @Override
            public boolean onEditorAction(TextView v, int actionId, KeyEvent keyEvent) {
                // A search runs only when the callback carries a key event, such as a hardware
                // Enter key. Action callbacks with a null event do nothing, and returning false
                // leaves the editor's default handling in place.
                if (keyEvent != null) {
                    AppUtils.hideSoftKeyBroad(ExploreSelectedListActivity.this, etSearch);
                    // The trimmed text replaces mSearch, so clearing the box removes the filter on
                    // the next load.
                    mSearch = etSearch.getText().toString().trim();
                    showProgressDialog();
                    loadData();
                }
                return false;
            }
        });

        mSrlRefresh.setEnableRefresh(true);
        // Load-more stays off and onLoadMore is empty because loadData fetches the whole list in
        // one request.
        mSrlRefresh.setEnableLoadMore(false);
        mSrlRefresh.setOnRefreshLoadMoreListener(new OnRefreshLoadMoreListener() {
            @Override
            public void onLoadMore(RefreshLayout refreshLayout) {
            }

            @Override
            public void onRefresh(RefreshLayout refreshLayout) {
                // The reload starts 500 ms after the pull. finishRefresh runs as soon as loadData
                // returns, not when the reply reaches getCommonInfo.
                refreshLayout.getLayout().postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        loadData();
                        refreshLayout.finishRefresh();
                    }
                }, 500);
            }
        });

        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(this);
        mRvList.setLayoutManager(linearLayoutManager);
        mMachineBindListAdapter = new MachineBindListAdapter(false);
        mRvList.setAdapter(mMachineBindListAdapter);
        // The adapter shows this error layout whenever it holds no rows, for example after an
        // empty list reply.
        View errView = View.inflate(this, R.layout.common_layout_error, null);
        mMachineBindListAdapter.setEmptyView(errView);
        mMachineBindListAdapter.setOnItemChildClickListener(new BaseQuickAdapter.OnItemChildClickListener() {
            @Override
            public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
                switch (view.getId()) {
                    case R.id.tv_flag:
                        //回到原来的机组
                        MachineBindBean.ListBean listBean = mMachineBindListAdapter.getData().get(position);
                        // Only rows whose flag is "1" open the revert dialog, and taps on any
                        // other flag are ignored.
                        if (TextUtils.equals("1", listBean.getFlag())) {
                            UIHelper.showCommonTypeDialog(ExploreSelectedListActivity.this, R.mipmap.ic_merchant_check_yellow, "", "撤销SN:" + listBean.getSn(),
                                    "取消", "确认", true, new IOneClickListener() {
                                        @Override
                                        public void onClick(Object next) {
                                            PromptManager.closeCustomDialog();
                                            // The revert is sent only when the dialog passes back
                                            // "next". Any other value just closes the dialog.
                                            if (TextUtils.equals("next", (String) next)) {
                                                showProgressDialog();
                                                Map<String, String> map = new HashMap<>();
                                                map.put("sn", listBean.getSn());
                                                // "type" is added only when mData was decoded, the
                                                // same rule that loadData follows.
                                                if (mData != null) {
                                                    map.put("type", mData.getType());
                                                }
                                                if (TextUtils.equals(mType, "war_trans")) {
                                                    NetworkUtils.postData(map, getPresenter(), "trans_revert", "War");
                                                } else {
                                                    NetworkUtils.postData(map, getPresenter(), "trans_revert", "Explore");
                                                }
                                            }
                                        }
                                    });
                        }
                        break;
                    default:
                }
            }
        });
    }


    @Override
    protected void initDatas() {
        super.initDatas();

        loadData();
    }

    /**
     * Builds the request map with "sn" only when a search is set and "type" only when mData
     * exists. For example, an empty mSearch and a null mData send an empty map. The reply comes
     * back to getCommonInfo as "transed_list".
     */
    private void loadData() {
        showProgressDialog();
        Map<String, String> map = new HashMap<>();
        if (!TextUtils.isEmpty(mSearch)) {
            map.put("sn", mSearch);
        }
        if (mData != null) {
            map.put("type", mData.getType());
        }
        if (TextUtils.equals(mType, "war_trans")) {
            NetworkUtils.postData(map, getPresenter(), "transed_list", "War");
        } else {
            NetworkUtils.postData(map, getPresenter(), "transed_list", "Explore");
        }
    }

    /**
     * 回调
     */
    @Override
    public void getCommonInfo(String response, String action) {
        // The dialog is hidden first, so it closes on every reply whatever the action or the
        // outcome.
        hideProgressDialog();
        if (action.equals("transed_list")) {
            // A null parse result counts as a failed request.
            MachineBindBean data = GsonUtils.jsonToBean(response, MachineBindBean.class);
            if (data == null) {
                // A failed request comes back as an empty reply.
                ToastUtils.showCenterToast4Api("");
            } else if (data.getCode() == 0) {
                // The listener is set again on each successful load, so the explain dialog always
                // shows the txt from the latest reply.
                tvExplain.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        UIHelper.showCommonExplainDialog(ExploreSelectedListActivity.this, "切换说明", data.getTxt());
                    }
                });
                // The count shown equals the row count, so three rows give "3". A null or empty
                // list is replaced by a new empty list, which clears old rows and brings up the
                // empty view.
                if (EmptyUtils.isNotEmpty(data.getList())) {
                    mMachineBindListAdapter.setNewData(data.getList());
                    mTvTotalNum.setText("共有" + data.getList().size() + "台机具");
                } else {
                    mMachineBindListAdapter.setNewData(new ArrayList<MachineBindBean.ListBean>());
                    mTvTotalNum.setText("共有0台机具");
                }
            } else {
                // A non-zero code shows the server message only when it is non-empty; otherwise
                // the failure passes without a message.
                if (EmptyUtils.isNotEmpty(data.getMsg())) {
                    ToastUtils.showCenterToast4Api(data.getMsg());
                }
            }
        } else if (action.equals("trans_revert")) {
            MachineBindBean bindBean = GsonUtils.jsonToBean(response, MachineBindBean.class);
            if (bindBean == null) {
                // A failed request comes back as an empty reply.
                ToastUtils.showCenterToast4Api("");
            } else if (bindBean.getCode() == 0) {
                // After a successful revert, the list reloads with the current filter and an
                // ExploreEvent tells other subscribers that the switched set changed.
                UIHelper.showCommonSucceedDialog(ExploreSelectedListActivity.this, "撤销成功", "", "", true, null);
                loadData();//刷新SN列表
                EventBus.getDefault().post(new ExploreEvent());
            } else {
                if (EmptyUtils.isNotEmpty(bindBean.getMsg())) {
                    ToastUtils.showCenterToast4Api(bindBean.getMsg());
                }
            }
        }
    }

    @Override
    public void onError(String message) {

    }

    @OnClick({R.id.iv_back, R.id.iv_scan})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.iv_back:
                finish();
                break;
            case R.id.iv_scan:
                // The scanner opens only if the camera and storage check returns true. Request
                // code 101 must match the check in onActivityResult.
                boolean camera = CommonUtils.verifyStoragePermissionsCameraAnStorage(this);
                if (camera) {
                    QrCodeScanActivity.startActivity(this, "", 101);
                }
                break;
            default:
        }
    }

    /**
     * 绑定或切换机具成功
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEventMain(BindSnSuccessEvent event) {
        // A successful bind or switch elsewhere reloads the list and keeps the current mSearch
        // filter.
        loadData();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        if (EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().unregister(this);
        }
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only a RESULT_OK scan with data under request code 101 is handled. A non-empty result
        // replaces both the box text and mSearch and then reloads the filtered list; an empty
        // result only shows a toast.
        if (resultCode == RESULT_OK && data != null) {
            if (requestCode == 101) {
                String searchString = data.getStringExtra("SCAN_RESULT");
                if (!TextUtils.isEmpty(searchString)) {
                    AppUtils.hideSoftKeyBroad(ExploreSelectedListActivity.this, etSearch);
                    etSearch.setText(searchString);
                    mSearch = searchString;
                    showProgressDialog();
                    loadData();
                } else {
                    ToastUtils.showCenterToast4Api("未检测到扫描结果");
                }
            }
        }
    }
}
