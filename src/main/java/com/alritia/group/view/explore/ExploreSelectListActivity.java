/*
 * Lists the machine serial numbers that can be switched for one card product, lets the user pick
 * exactly one and posts a switch request for it. The launcher passes a type string and a
 * JSON-encoded CommonListInfoBean; initViews decodes them, and loadData uses them to choose the
 * "War" or "Explore" endpoint and the type parameter. Replies come back through getCommonInfo
 * keyed by request name: "trans_list" rebuilds the adapter and clears the selection, while
 * "trans_done" shows a success dialog and reloads. A typed search, a scanned code, pull-to-refresh
 * and ExploreEvent posts all lead to loadData.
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
import com.qmuiteam.qmui.widget.roundwidget.QMUIRoundButton;
import com.alritia.group.R;
import com.alritia.group.adapter.MachineBindListAdapter;
import com.alritia.group.base.BaseMvpActivity;
import com.alritia.group.contract.ICommonContract;
import com.alritia.group.entity.CommonListInfoBean;
import com.alritia.group.entity.ExploreBean;
import com.alritia.group.entity.MachineBindBean;
import com.alritia.group.event.ExploreEvent;
import com.alritia.group.presenter.CommonPresenter;
import com.alritia.group.util.AppUtils;
import com.alritia.group.util.CommonUtils;
import com.alritia.group.util.EmptyUtils;
import com.alritia.group.util.GsonUtils;
import com.alritia.group.util.NetworkUtils;
import com.alritia.group.util.ToastUtils;
import com.alritia.group.view.QrCodeScanActivity;
import com.alritia.group.view.UIHelper;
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

public class ExploreSelectListActivity extends BaseMvpActivity<CommonPresenter> implements ICommonContract.IPoetryView {


    @BindView(R.id.tv_top_title)
    TextView mTvTopTitle;
    @BindView(R.id.tv_title_right)
    TextView mTvTitleRight;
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
    @BindView(R.id.rb_confirm)
    QMUIRoundButton rbConfirm;


    private MachineBindListAdapter mMachineBindListAdapter;
    /**
     * Serial-number filter sent as "sn"; an empty value sends no filter. It is set from the search
     * box or from a scan result.
     */
    private String mSearch = "";
    /**
     * Launch type; "war_trans" selects the War endpoint and fixed title, and any other value
     * selects Explore.
     */
    private String mType = "";
    /**
     * Product info decoded from the launch JSON; it stays null when no JSON was passed, and its
     * type goes out with every request.
     */
    private CommonListInfoBean mData;

    /**
     * The single checked row, or null when nothing is chosen; it drives the confirm button colour
     * and is reset on every successful list reply.
     */
    private MachineBindBean.ListBean nowBean = null;

    /**
     * The bean travels as a JSON string under "json" and is decoded again in initViews.
     */
    public static void startActivity(Context context,String type, CommonListInfoBean data) {
        Intent intent = new Intent(context, ExploreSelectListActivity.class);
        intent.putExtra("type", type);
        intent.putExtra("json", GsonUtils.toJson(data));
        context.startActivity(intent);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_explore_list;
    }

    @Override
    protected CommonPresenter createPresenter() {
        return CommonPresenter.getInstance();
    }

    @Override
    protected void initViews() {
        ButterKnife.bind(this);

        // Registered here and unregistered in onDestroy, so ExploreEvent posts can trigger reloads
        // while the screen exists.
        EventBus.getDefault().register(this);

        mType = getIntent().getStringExtra("type");
        String json = getIntent().getStringExtra("json");
        // Without JSON, mData stays null and the title keeps whatever the layout sets.
        if (!TextUtils.isEmpty(json)) {
            mData = GsonUtils.jsonToBean(json, CommonListInfoBean.class);
            if (TextUtils.equals(mType, "war_trans")) {
                mTvTopTitle.setText("战神版电签");
            } else {
                mTvTopTitle.setText("探索版PLUS" + "   " + mData.getRate());
            }
        }
        mTvTitleRight.setVisibility(View.VISIBLE);
        mTvTitleRight.setText("切换列表");
        viewLineBottom.setVisibility(View.GONE);

        etSearch.setOnEditorActionListener(new TextView.OnEditorActionListener() {
            @Override
            public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
                // Only actions that carry a KeyEvent, such as a hardware Enter, run the search;
                // editor actions delivered with a null event do nothing. Returning false leaves
                // the default handling in place.
                if (event != null) {
                    AppUtils.hideSoftKeyBroad(ExploreSelectListActivity.this, etSearch);
                    mSearch = etSearch.getText().toString().trim();
                    ExploreSelectListActivity.this.showProgressDialog();
                    loadData();
                }
                return false;
            }
        });

        mSrlRefresh.setEnableRefresh(true);
        // loadData sends no paging parameter and each reply replaces the whole list, so load more
        // stays off and onLoadMore is empty.
        mSrlRefresh.setEnableLoadMore(false);

        mSrlRefresh.setOnRefreshLoadMoreListener(new OnRefreshLoadMoreListener() {
            @Override
            public void onRefresh(final RefreshLayout refreshLayout) {
                // Reloads after 500 ms; finishRefresh runs as soon as the request is posted, not
                // when the reply arrives.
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


        //recyclerView
        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(this);
        mRvList.setLayoutManager(linearLayoutManager);

        mMachineBindListAdapter = new MachineBindListAdapter(true);
        mRvList.setAdapter(mMachineBindListAdapter);

        // The adapter shows this view whenever its data list is empty.
        View emptyView = View.inflate(this, R.layout.common_layout_error, null);
        mMachineBindListAdapter.setEmptyView(emptyView);

        mMachineBindListAdapter.setOnItemChildClickListener(new BaseQuickAdapter.OnItemChildClickListener() {
            @Override
            public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
                switch (view.getId()) {
                    case R.id.rl_item_all:
                        // Single selection: every row is unchecked before the tapped one is
                        // checked, then the whole list is redrawn. Tapping position 2 after
                        // position 0 leaves only row 2 checked, and nowBean then points at row 2.
                        for (int i = 0; i < mMachineBindListAdapter.getData().size(); i++) {
                            mMachineBindListAdapter.getData().get(i).setCheck(false);
                        }
                        mMachineBindListAdapter.getData().get(position).setCheck(true);
                        mMachineBindListAdapter.notifyDataSetChanged();
                        nowBean = mMachineBindListAdapter.getData().get(position);
                        setOkEnabled();
                        break;
                }
            }
        });
        // nowBean is still null here, so the button starts grey.
        setOkEnabled();
    }

    /**
     * Changes only the colour; clicks still reach onViewClicked, which refuses a null selection
     * with a toast.
     */
    private void setOkEnabled() {
        if (nowBean != null) {
            AppUtils.setQMUIRoundButtonBg(this, rbConfirm, R.color.app_main);
        } else {
            AppUtils.setQMUIRoundButtonBg(this, rbConfirm, R.color.c_979797);
        }
    }

    @Override
    protected void initDatas() {
        super.initDatas();
        loadData();
    }

    private void loadData() {
        // getCommonInfo hides this dialog when a reply arrives.
        showProgressDialog();
        Map<String, Object> paramsMap = new HashMap<>();
        if (!TextUtils.isEmpty(mSearch)) {
            paramsMap.put("sn", mSearch);
        }
        if (mData != null) {
            paramsMap.put("type", mData.getType());
        }
        // Same request name for both products; only the endpoint group differs.
        if (TextUtils.equals(mType, "war_trans")) {
            NetworkUtils.postData(paramsMap, getPresenter(), "trans_list", "War");
        } else {
            NetworkUtils.postData(paramsMap, getPresenter(), "trans_list", "Explore");
        }
    }

    @Override
    public void onError(String errorMsg) {

    }

    @Override
    public void getCommonInfo(String data, String requestType) {
        hideProgressDialog();

        // Replies are routed by the request name passed to postData.
        if (requestType.equals("trans_list")) {
            ExploreBean dataInfoBean = GsonUtils.jsonToBean(data, ExploreBean.class);
            if (dataInfoBean == null) {
                // A failed request comes back as an empty reply.
                ToastUtils.showCenterToast4Api("");
            } else if (dataInfoBean.getCode() == 0) {
                // The rows are rebuilt as new objects, so the old checked row would no longer be
                // in the list; clearing here keeps the button state in step.
                nowBean = null;
                setOkEnabled();
                // The listener captures this reply, so the explain dialog shows the text from the
                // latest successful list.
                tvExplain.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        UIHelper.showCommonExplainDialog(ExploreSelectListActivity.this, "切换说明", dataInfoBean.getTxt());
                    }
                });

                if (EmptyUtils.isNotEmpty(dataInfoBean.getList())) {
                    // This local list shadows the mData field, which keeps the launch bean. Each
                    // serial string is wrapped in a new ListBean for the adapter.
                    List<MachineBindBean.ListBean> mData = new ArrayList<>();
                    for (int i = 0; i < dataInfoBean.getList().size(); i++) {
                        MachineBindBean.ListBean machineBindInfoBean = new MachineBindBean.ListBean();
                        machineBindInfoBean.setSn(dataInfoBean.getList().get(i));
                        mData.add(machineBindInfoBean);
                    }
                    mMachineBindListAdapter.setNewData(mData);
                    // Three serials in the reply give three rows and a count of 3 in the total
                    // label.
                    mTvTotalNum.setText("共有" + mData.size() + "台机具");
                } else {
                    mMachineBindListAdapter.setNewData(new ArrayList<>());
                    mTvTotalNum.setText("共有0台机具");
                }
            } else {
                if (EmptyUtils.isNotEmpty(dataInfoBean.getMsg())) {
                    ToastUtils.showCenterToast4Api(dataInfoBean.getMsg());
                }
            }
        } else if (requestType.equals("trans_done")) {
            ExploreBean dataInfoBean = GsonUtils.jsonToBean(data, ExploreBean.class);
            if (dataInfoBean == null) {
                // A failed request comes back as an empty reply.
                ToastUtils.showCenterToast4Api("");
            } else if (dataInfoBean.getCode() == 0) {
                // Reloading fetches the list again and, through the list reply, clears the
                // selection.
                UIHelper.showCommonSucceedDialog(this, "切换成功\n5分钟后可绑定商户", "", "", true, null);
                loadData();
            } else {
                if (EmptyUtils.isNotEmpty(dataInfoBean.getMsg())) {
                    ToastUtils.showCenterToast4Api(dataInfoBean.getMsg());
                }
            }
        }
    }

    @OnClick({R.id.iv_back, R.id.iv_scan, R.id.tv_title_right, R.id.rb_confirm})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.iv_back:
                finish();
                break;
            case R.id.iv_scan:
                //是否有统一权限
                if (CommonUtils.verifyStoragePermissionsCameraAnStorage(this)) {
                    QrCodeScanActivity.startActivity(this, "", 101);
                }
                break;
            case R.id.tv_title_right:
                // Opens the companion list with the same type and product bean.
                ExploreSelectedListActivity.startActivity(this, mType, mData);
                break;
            case R.id.rb_confirm:
                if (nowBean == null) {
                    ToastUtils.showCenterToast4Api("请选择机具");
                    return;
                }

                showProgressDialog();
                Map<String, Object> paramsMap = new HashMap<>();
                paramsMap.put("sn", nowBean.getSn());
                // The chosen serial and the product type are what the switch request sends.
                paramsMap.put("type", mData.getType());
                if (TextUtils.equals(mType, "war_trans")) {
                    NetworkUtils.postData(paramsMap, getPresenter(), "trans_done", "War");
                } else {
                    NetworkUtils.postData(paramsMap, getPresenter(), "trans_done", "Explore");
                }
                break;
            default:
                break;
        }
    }

    /**
     * Delivered on the main thread, so loadData can touch views directly.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEventMain(ExploreEvent event) {
        loadData();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Guarded so a second teardown does not unregister an object that is no longer registered.
        if (EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().unregister(this);
        }
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only an OK result with data for request code 101 is handled; the scanned text fills the
        // search box and becomes the filter, like a typed search.
        if (resultCode == RESULT_OK) {
            if (data != null) {
                switch (requestCode) {
                    case 101:
                        String result = data.getStringExtra("SCAN_RESULT");
                        if (!TextUtils.isEmpty(result)) {
                            AppUtils.hideSoftKeyBroad(this, etSearch);
                            etSearch.setText(result);
                            mSearch = result;
                            showProgressDialog();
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
