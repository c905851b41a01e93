/*
 * Lists rows for flow-fee handling, lets the user filter them by sn (typed or scanned), pick up to
 * ten, and hand the picks on to a confirmation screen. Each load posts "fee_list", and
 * getCommonInfo tells replies apart by api name; a good list reply clears all checks and replaces
 * the rows. After every tap, nowList is rebuilt from the adapter's check flags. The confirm button
 * opens SnFeeDialog, keeps its code in hxCode and posts the joined sn values as "fee_check"; a
 * good reply starts SnFeeConfirmActivity with txt, hxCode, the agent name and nowList. An
 * ExploreEvent reloads the list.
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
import com.lxj.xpopup.XPopup;
import com.qmuiteam.qmui.widget.roundwidget.QMUIRoundButton;
import com.alritia.group.R;
import com.alritia.group.adapter.MachineBindListAdapter;
import com.alritia.group.base.BaseMvpActivity;
import com.alritia.group.contract.ICommonContract;
import com.alritia.group.entity.MachineBindBean;
import com.alritia.group.entity.SnFeeBean;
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
import com.alritia.group.widget.SnFeeDialog;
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

/**
 * @description 流量费管理列表
 */
public class SnFeeActivity extends BaseMvpActivity<CommonPresenter> implements ICommonContract.IPoetryView {
    @BindView(R.id.tv_top_title)
    TextView mTvTopTitle;
    @BindView(R.id.et_search)
    EditText etSearch;
    @BindView(R.id.view_line_bottom)
    View viewLineBottom;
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

    /**
     * Holds the rows; their check flags are the source of truth for picks, and nowList is rebuilt
     * from them.
     */
    private MachineBindListAdapter mMachineBindListAdapter;
    /**
     * mSearch is the sn filter sent with each load, where empty means no filter; txt holds the
     * rules text from the last good list reply; hxCode holds the code entered in the dialog and is
     * forwarded to the confirm screen.
     */
    private String mSearch = "", txt, hxCode;
    /**
     * Picked rows in list order, rebuilt after each tap and cleared on each good list reply; it
     * sets the confirm button colour and is what gets submitted.
     */
    private List<MachineBindBean.ListBean> nowList = new ArrayList<>();

    /**
     * Needs no extras, since the screen loads its own data in initDatas.
     */
    public static void startActivity(Context context) {
        Intent intent = new Intent(context, SnFeeActivity.class);
        context.startActivity(intent);
    }

    @Override
    protected CommonPresenter createPresenter() {
        return CommonPresenter.getInstance();
    }

    @Override
    public void onError(String error) {
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_sn_fee;
    }

    @Override
    protected void initViews() {
        ButterKnife.bind(this);
        // Undone in onDestroy; without this, ExploreEvent posts would not reach onEventMain.
        EventBus.getDefault().register(this);
        mTvTopTitle.setText("流量费管理列表");
        viewLineBottom.setVisibility(View.GONE);

        etSearch.setOnEditorActionListener(new TextView.OnEditorActionListener() {
            @Override
            public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
                // Acts only when a KeyEvent comes with the action: hides the keyboard, takes the
                // trimmed text as the filter and reloads. Returning false leaves the default
                // handling of the action in place.
                if (event != null) {
                    AppUtils.hideSoftKeyBroad(SnFeeActivity.this, etSearch);
                    mSearch = etSearch.getText().toString().trim();
                    showProgressDialog();
                    loadData();
                }
                return false;
            }
        });

        //初始化 RefreshLayout
        mSrlRefresh.setEnableRefresh(true);//是否启用下拉刷新功能
        // Load-more is off, so each load replaces the whole list rather than adding a page.
        mSrlRefresh.setEnableLoadMore(false);//是否启用上拉加载功能
        mSrlRefresh.setOnRefreshLoadMoreListener(new com.scwang.smartrefresh.layout.listener.OnRefreshLoadMoreListener() {
            @Override
            public void onRefresh(final RefreshLayout refreshLayout) {
                // Waits 500 ms before reloading, then ends the refresh animation right after
                // sending the request, not when the reply arrives.
                refreshLayout.getLayout().postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        loadData();
                        refreshLayout.finishRefresh();
                    }
                }, 500);
            }

            @Override
            public void onLoadMore(final RefreshLayout refreshLayout) {

            }
        });

        LinearLayoutManager mLayoutManager = new LinearLayoutManager(this);
        mRvList.setLayoutManager(mLayoutManager);
        mMachineBindListAdapter = new MachineBindListAdapter(true);
        mRvList.setAdapter(mMachineBindListAdapter);
        // Shown by the adapter whenever it has no rows, including after an empty list reply.
        View inflate = View.inflate(this, R.layout.common_layout_error, null);
        mMachineBindListAdapter.setEmptyView(inflate);

        mMachineBindListAdapter.setOnItemChildClickListener(new BaseQuickAdapter.OnItemChildClickListener() {
            @Override
            public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
                // Only taps on the whole-row view toggle a pick.
                if (view.getId() == R.id.rl_item_all) {
                    if (mMachineBindListAdapter.getData().get(position).isCheck()) {
                        mMachineBindListAdapter.getData().get(position).setCheck(false);
                    } else {
                        // Counts current picks before adding one: with 9 picked the tap makes 10,
                        // with 10 picked it is refused with a toast. Unchecking is allowed at any
                        // count.
                        int num = 0;
                        for (int i = 0; i < mMachineBindListAdapter.getData().size(); i++) {
                            if (mMachineBindListAdapter.getData().get(i).isCheck()) {
                                num = num + 1;
                            }
                        }
                        if (num < 10) {
                            mMachineBindListAdapter.getData().get(position).setCheck(true);
                        } else {
                            ToastUtils.showCenterToast4Api("最多选择10个");
                        }
                    }
                    // Redraws the rows, then rebuilds nowList from the check flags so it keeps
                    // list order and matches what is shown.
                    mMachineBindListAdapter.notifyDataSetChanged();
                    nowList.clear();
                    for (int i = 0; i < mMachineBindListAdapter.getData().size(); i++) {
                        if (mMachineBindListAdapter.getData().get(i).isCheck()) {
                            nowList.add(mMachineBindListAdapter.getData().get(i));
                        }
                    }
                    setOkEnabled();
                }
            }
        });

        // nowList is empty at this point, so the button starts grey.
        setOkEnabled();
    }

    @Override
    protected void initDatas() {
        super.initDatas();
        // First load, with an empty filter.
        loadData();
    }

    /**
     * sn is added only when a filter is set, so an empty search lists everything. The reply comes
     * back through getCommonInfo under "fee_list".
     */
    private void loadData() {
        showProgressDialog();
        Map<String, String> map = new HashMap<>();
        if (!TextUtils.isEmpty(mSearch)) {
            map.put("sn", mSearch);
        }
        NetworkUtils.postData(map, getPresenter(), "fee_list", "Explore");
    }

    @Override
    public void getCommonInfo(String result, String apiName) {
        // Any reply closes the progress dialog first, whichever api it answers.
        hideProgressDialog();
        if (apiName.equals("fee_list")) {
            SnFeeBean bean = GsonUtils.jsonToBean(result, SnFeeBean.class);
            if (bean == null) {
                // A failed request comes back as an empty reply.
                ToastUtils.showCenterToast4Api("");
            } else if (bean.getCode() == 0) {
                // Clears the picks on the rows still shown and empties nowList before the new rows
                // replace them, so no stale picks carry over into the new list or the button
                // colour.
                for (int i = 0; i < mMachineBindListAdapter.getData().size(); i++) {
                    mMachineBindListAdapter.getData().get(i).setCheck(false);
                }
                mMachineBindListAdapter.notifyDataSetChanged();
                nowList.clear();
                setOkEnabled();

                // Shows the server's total, e.g. all_num 25 gives "总计：25台", not the number of rows
                // received.
                mTvTotalNum.setText("总计：" + bean.getAll_num() + "台");
                if (EmptyUtils.isNotEmpty(bean.getList())) {
                    mMachineBindListAdapter.setNewData(bean.getList());
                } else {
                    // A null or empty list becomes an empty one, so old rows go away and the empty
                    // view appears.
                    mMachineBindListAdapter.setNewData(new ArrayList<>());
                }

                // The click listener reads txt when tapped, so it shows the rules from the latest
                // good reply; txt is also passed on to the confirm screen.
                txt = bean.getTxt();
                tvExplain.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        UIHelper.showCommonExplainDialog(SnFeeActivity.this, "流量费规则", txt);
                    }
                });
            } else if (EmptyUtils.isNotEmpty(bean.getMsg())) {
                ToastUtils.showCenterToast4Api(bean.getMsg());
            }
        } else if (apiName.equals("fee_check")) {
            SnFeeBean bean = GsonUtils.jsonToBean(result, SnFeeBean.class);
            if (bean == null) {
                // A failed request comes back as an empty reply.
                ToastUtils.showCenterToast4Api("");
            } else if (bean.getCode() == 0) {
                // Passes nowList as it stands now, together with the code kept from the dialog and
                // the agent name from this reply.
                SnFeeConfirmActivity.startActivity(SnFeeActivity.this, txt, hxCode, bean.getAgent_name(), nowList);
            } else if (EmptyUtils.isNotEmpty(bean.getMsg())) {
                ToastUtils.showCenterToast4Api(bean.getMsg());
            }
        }
    }

    /**
     * Uses the main colour when at least one row is picked and grey otherwise; onViewClicked still
     * checks nowList itself before acting.
     */
    private void setOkEnabled() {
        if (EmptyUtils.isNotEmpty(nowList)) {
            AppUtils.setQMUIRoundButtonBg(SnFeeActivity.this, rbConfirm, R.color.app_main);
        } else {
            AppUtils.setQMUIRoundButtonBg(SnFeeActivity.this, rbConfirm, R.color.c_979797);
        }
    }

    @OnClick({R.id.iv_back, R.id.iv_scan, R.id.rb_confirm})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.iv_back:
                finish();
                break;
            case R.id.iv_scan:
                // Opens the scanner only when the permission check passes; request code 101 is
                // matched in onActivityResult.
                if (CommonUtils.verifyStoragePermissionsCameraAnStorage(SnFeeActivity.this)) {
                    QrCodeScanActivity.startActivity(this, "", 101);//扫码
                }
                break;
            case R.id.rb_confirm:
                // With nothing picked, the dialog is not opened.
                if (!EmptyUtils.isNotEmpty(nowList)) {
                    ToastUtils.showCenterToast4Api("请先选择");
                    return;
                }

                new XPopup.Builder(SnFeeActivity.this)
                        .asCustom(new SnFeeDialog(SnFeeActivity.this, nowList, new SnFeeDialog.OnPayDialogListener() {
                            @Override
                            public void checkOrderState(String code) {
                                // Kept so that a good fee_check reply can pass the code on.
                                hxCode = code;

                                showProgressDialog();
                                // Joins the picked sn values with commas in list order, e.g. picks
                                // "A1" and "B2" give "A1,B2".
                                StringBuffer id = new StringBuffer();
                                for (int i = 0; i < nowList.size(); i++) {
                                    if (i != 0) {
                                        id.append(",");
                                    }
                                    id.append(nowList.get(i).getSn());
                                }
                                Map<String, String> map = new HashMap<>();
                                map.put("sn", id.toString());
                                map.put("hx_code", code);
                                NetworkUtils.postData(map, getPresenter(), "fee_check", "Explore");
                            }
                        }))
                        .show();
                break;
        }
    }

    /**
     * SnFeeConfirmActivity posts this after a good fee_done reply, so the list is reloaded. The
     * MAIN thread mode lets loadData touch views.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEventMain(ExploreEvent event) {
        loadData();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Guards unregister so it runs only while this activity is registered.
        if (EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().unregister(this);
        }
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Cancelled or empty results are ignored.
        if (resultCode != RESULT_OK) {
            return;
        }
        if (data == null) {
            return;
        }
        switch (requestCode) {
            case 101://扫码
                // A non-empty scan result becomes both the search text and the filter and triggers
                // a reload, the same as a typed search.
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
        }
    }
}
