/*
 * Lists one type of machine serials, loaded page by page through the "sn_list" request, and lets
 * the user select rows of one color for transfer. Every request goes through NetworkUtils.postData
 * with a tag, and getCommonInfo branches on that tag: "sn_list" fills or extends the adapter and
 * total, "deal_done" answers a scanned code. The search key, pull-to-refresh, adapter load-more
 * and the EventBus success event each set the shared page and isLoadMore fields before calling
 * loadData. Confirm either opens MachineWarBindListActivity with the selected serials or shows
 * MachineBindDialog, whose success reloads the pages.
 */
package com.alritia.group.view.goods;

import android.app.Activity;
import android.content.Intent;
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

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.lxj.xpopup.XPopup;
import com.qmuiteam.qmui.widget.roundwidget.QMUIRoundButton;
import com.alritia.group.R;
import com.alritia.group.adapter.MachineBindListAdapter;
import com.alritia.group.base.BaseFragment;
import com.alritia.group.contract.ICommonContract;
import com.alritia.group.entity.MachineBindBean;
import com.alritia.group.event.BindSnSuccessEvent;
import com.alritia.group.presenter.CommonPresenter;
import com.alritia.group.util.AppUtils;
import com.alritia.group.util.CommonUtils;
import com.alritia.group.util.EmptyUtils;
import com.alritia.group.util.GsonUtils;
import com.alritia.group.util.NetworkUtils;
import com.alritia.group.util.ToastUtils;
import com.alritia.group.view.QrCodeScanActivity;
import com.alritia.group.view.UIHelper;
import com.alritia.group.widget.MachineBindDialog;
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

public class MachineBindListFragment extends BaseFragment<CommonPresenter> implements ICommonContract.IPoetryView {

    @BindView(R.id.et_search)
    EditText etSearch;
    @BindView(R.id.tv_total_num)
    TextView mTvTotalNum;
    @BindView(R.id.srl_refresh)
    SmartRefreshLayout mSrlRefresh;
    @BindView(R.id.rv_list)
    RecyclerView mRvList;
    @BindView(R.id.rb_confirm)
    QMUIRoundButton rbConfirm;

    private MachineBindListAdapter mMachineBindListAdapter;
    /**
     * Page number sent as "page"; it starts at 1, resets to 1 on every fresh load, and is raised
     * before a load-more request and lowered again if that request fails.
     */
    private int page = 1;
    /**
     * Chooses between appending the response (true) and replacing the list (false) in
     * getCommonInfo, so every caller of loadData sets it first.
     */
    private boolean isLoadMore;
    /**
     * True when the most recently selected row's color is "blue"; unchecking does not reset it,
     * and it is passed to MachineBindDialog.
     */
    private boolean isDuiHuan = false;
    private boolean is_super_big_dick = false;
    private String sntype = "1";//1未绑定；2未激活；3已激活；
    private String snstyle;
    private String mSearch = "";

    /**
     * Values go into the arguments Bundle rather than fields, so Android restores them when it
     * recreates the fragment; initView reads them back with the same keys.
     */
    public static MachineBindListFragment newInstance(boolean isSuperBigDick, String snstyle, String sntype) {
        MachineBindListFragment eval = new MachineBindListFragment();
        Bundle args = new Bundle();
        args.putBoolean("is_super_big_dick", isSuperBigDick);
        args.putString("snstyle", snstyle);
        args.putString("sntype", sntype);
        eval.setArguments(args);
        return eval;
    }

    @Override
    public CommonPresenter initPresenter() {
        return CommonPresenter.getInstance();
    }

    @Override
    public int getLayoutId() {
        return R.layout.fragment_machine_bind_list;
    }

    @Override
    protected void initView() {
        super.initView();
        // Paired with the unregister in onDestroyView; registering twice without it would make
        // EventBus throw.
        EventBus.getDefault().register(this);

        is_super_big_dick = this.getArguments().getBoolean("is_super_big_dick", false);
        // Bundle.getString with a default also returns "" when a null was stored, so snstyle and
        // sntype are never null here even if the activity's extras were missing.
        snstyle = this.getArguments().getString("snstyle", "");
        sntype = this.getArguments().getString("sntype", "");

        // Only type "1" shows the confirm button; is_super_big_dick sets its label and also
        // decides in onViewClicked whether confirm opens the next screen or the transfer dialog.
        if (TextUtils.equals("1", sntype)) {
            rbConfirm.setVisibility(View.VISIBLE);
            if (is_super_big_dick) {
                rbConfirm.setText("下一步");
            } else {
                rbConfirm.setText("划拨");
            }
        } else {
            rbConfirm.setVisibility(View.GONE);
        }

        etSearch.setOnEditorActionListener(new TextView.OnEditorActionListener() {
            @Override
            public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
                // Acts only when the editor action comes with a KeyEvent; returning false leaves
                // the key to the default handling.
                if (event != null) {
                    AppUtils.hideSoftKeyBroad(mActivity, etSearch);
                    mSearch = etSearch.getText().toString().trim();
                    showProgressDialog();
                    page = 1;
                    isLoadMore = false;
                    loadData();
                }
                return false;
            }
        });

        // Pull-down refresh is on but the layout's own load-more is off; paging comes from the
        // adapter's load-more listener instead, so onLoadMore stays empty.
        mSrlRefresh.setEnableRefresh(true);
        mSrlRefresh.setEnableLoadMore(false);
        mSrlRefresh.setOnRefreshLoadMoreListener(new OnRefreshLoadMoreListener() {
            @Override
            public void onRefresh(RefreshLayout refreshLayout) {
                // After a 500 ms delay the list restarts from page 1; finishRefresh is called
                // right after the request is sent, not when its response arrives.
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

        LinearLayoutManager manager = new LinearLayoutManager(mActivity);
        mRvList.setLayoutManager(manager);
        //列表布局
        mMachineBindListAdapter = new MachineBindListAdapter(TextUtils.equals("1", sntype));
        // The adapter above gets true only for type "1", the tab that shows the confirm button.
        mRvList.setAdapter(mMachineBindListAdapter);

        View emptyView = View.inflate(mActivity, R.layout.common_layout_error, null);
        mMachineBindListAdapter.setEmptyView(emptyView);

        mMachineBindListAdapter.setOnItemChildClickListener(new BaseQuickAdapter.OnItemChildClickListener() {
            @Override
            public void onItemChildClick(BaseQuickAdapter adapter, View view, int i) {
                if (view.getId() == R.id.rl_item_all) {
                    // Clicking a checked row unchecks it; clicking an unchecked row checks it only
                    // if its color matches the rows already checked.
                    boolean isChecked = mMachineBindListAdapter.getData().get(i).isCheck();
                    if (isChecked) {
                        mMachineBindListAdapter.getData().get(i).setCheck(false);
                    } else {
                        // color ends as the color of the last checked row, or "" when none is
                        // checked. Example: a "blue" row is checked and a row of another color is
                        // clicked, so the toast shows and nothing changes; with nothing checked
                        // any row can be picked.
                        String color = "";
                        for (int j = 0; j < mMachineBindListAdapter.getData().size(); j++) {
                            if (mMachineBindListAdapter.getData().get(j).isCheck()) {
                                color = mMachineBindListAdapter.getData().get(j).getColor();
                            }
                        }
                        if (color.equals("") || mMachineBindListAdapter.getData().get(i).getColor().equals(color)) {
                            isDuiHuan = TextUtils.equals("blue", mMachineBindListAdapter.getData().get(i).getColor());
                            mMachineBindListAdapter.getData().get(i).setCheck(true);
                        } else {
                            ToastUtils.showCenterToast4Api("不同类型不可同时划拨");
                        }
                    }
                    // The whole list is redrawn so the check marks match the data, then the button
                    // color is recomputed.
                    mMachineBindListAdapter.notifyDataSetChanged();
                    setOkEnabled();
                }
            }
        });

        mMachineBindListAdapter.setOnLoadMoreListener(new BaseQuickAdapter.RequestLoadMoreListener() {
            @Override
            public void onLoadMoreRequested() {
                isLoadMore = true;
                page = page + 1;
                loadData();
            }
        }, mRvList);

        setOkEnabled();
    }

    /**
     * Colors the confirm button by whether at least one row is checked; the loop stops at the
     * first checked row since only presence matters. It does not disable the button, so
     * onViewClicked still handles an empty selection.
     */
    private void setOkEnabled() {
        List<MachineBindBean.ListBean> mSelectList = new ArrayList<>();
        for (int i = 0; i < mMachineBindListAdapter.getData().size(); i++) {
            if (mMachineBindListAdapter.getData().get(i).isCheck()) {
                mSelectList.add(mMachineBindListAdapter.getData().get(i));
                break;
            }
        }
        if (EmptyUtils.isNotEmpty(mSelectList)) {
            AppUtils.setQMUIRoundButtonBg(mActivity, rbConfirm, R.color.app_main);
        } else {
            AppUtils.setQMUIRoundButtonBg(mActivity, rbConfirm, R.color.c_979797);
        }
    }

    @Override
    public void onError(String info) {

    }

    @Override
    protected void lazyLoad() {
        super.lazyLoad();

        loadData();
    }

    /**
     * Builds the request from the shared state; style and type always go, search only when
     * non-empty. Example: page 2 of type "3" with search "A1" sends page=2, style, type=3 and
     * search=A1 under tag "sn_list".
     */
    private void loadData() {
        Map<String, String> parameters = new HashMap<>();
        parameters.put("page", "" + page);
        parameters.put("style", snstyle);
        parameters.put("type", sntype);
        if (!TextUtils.isEmpty(mSearch)) {
            parameters.put("search", mSearch);
        }
        NetworkUtils.postData(parameters, getPresenter(), "sn_list");
    }

    @Override
    public void getCommonInfo(String info, String tag) {
        // The progress dialog opened by a search is hidden for every response tag.
        hideProgressDialog();
        if (tag.equals("sn_list")) {
            MachineBindBean result = GsonUtils.jsonToBean(info, MachineBindBean.class);
            if (result != null && result.getCode() == 0) {
                if (EmptyUtils.isNotEmpty(result.getList())) {
                    // A non-empty page is appended on load-more and replaces the list otherwise;
                    // the total always comes from all_num.
                    if (isLoadMore) {
                        mMachineBindListAdapter.addData(result.getList());
                        mMachineBindListAdapter.loadMoreComplete();
                    } else {
                        mMachineBindListAdapter.setNewData(result.getList());
                    }
                    mTvTotalNum.setText("总计：" + result.getAll_num() + "台");

                } else {
                    // An empty load-more page means no more pages: loadMoreEnd ends paging and
                    // page keeps the empty page's number. An empty fresh load clears the list and
                    // shows a total of 0.
                    if (isLoadMore) {
                        mMachineBindListAdapter.loadMoreEnd();
                        mTvTotalNum.setText("总计：" + result.getAll_num() + "台");
                    } else {
                        mMachineBindListAdapter.setNewData(new ArrayList<>());
                        mTvTotalNum.setText("总计：0台");
                    }
                }
            } else {
                // A non-zero code, or a failed request that gives no bean, leaves the list as it
                // was, and a failed load-more steps the page back so it can be retried. A toast
                // appears only when msg is non-empty.
                if (result != null && EmptyUtils.isNotEmpty(result.getMsg())) {
                    ToastUtils.showCenterToast4Api(result.getMsg());
                }
                if (isLoadMore) {
                    page = page - 1;
                    mMachineBindListAdapter.loadMoreFail();
                }
            }
        } else if (tag.equals("deal_done")) {
            // The scan's result is shown, and a success reloads the list from page 1.
            MachineBindBean result = GsonUtils.jsonToBean(info, MachineBindBean.class);
            ToastUtils.showCenterToast4Api(result != null ? result.getMsg() : "");
            if (result != null && result.getCode() == 0) {
                page = 1;
                isLoadMore = false;
                loadData();
            }
        }
    }

    @OnClick({R.id.rb_confirm, R.id.tv_explain, R.id.iv_scan})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.rb_confirm:
                // Collects every checked row and joins their serials, each followed by a comma,
                // e.g. "A,B,".
                List<MachineBindBean.ListBean> mSelectList = new ArrayList<>();
                StringBuilder snBuilder = new StringBuilder();
                for (int i = 0; i < mMachineBindListAdapter.getData().size(); i++) {
                    MachineBindBean.ListBean itemBean = mMachineBindListAdapter.getData().get(i);
                    if (itemBean.isCheck()) {
                        mSelectList.add(itemBean);

                        snBuilder.append(itemBean.getSn());
                        snBuilder.append(",");
                    }
                }
                if (mSelectList.size() <= 0) {
                    ToastUtils.showCenterToast4Api("请选择机具");

                } else {
                    if (is_super_big_dick) {
                        // Drops the last comma, so "A,B," becomes "A,B"; the selection is
                        // non-empty here, so the builder always ends with a comma.
                        String sn = snBuilder.substring(0, snBuilder.length() - 1);
                        MachineWarBindListActivity.startActivity(getActivity(), sn);
                    } else {
                        // On success the dialog's callback posts BindSnSuccessEvent, which reloads
                        // every registered list page, this one included.
                        new XPopup.Builder(mActivity)
                                .asCustom(new MachineBindDialog(mActivity, mSelectList, isDuiHuan, new MachineBindDialog.OnPayDialogListener() {
                                    @Override
                                    public void checkOrderState() {
                                        EventBus.getDefault().post(new BindSnSuccessEvent());
                                    }
                                }))
                                .show();
                    }
                }
                break;
            case R.id.tv_explain:
                UIHelper.showMachineBindDialog(mActivity);
                break;
            case R.id.iv_scan:
                // The scanner opens only when the camera and storage permission check passes; its
                // result comes back to onActivityResult under request code 101.
                if (CommonUtils.verifyStoragePermissionsCameraAnStorage(mActivity)) {
                    Intent serverIntent = new Intent(mContext, QrCodeScanActivity.class);
                    Bundle bundle_home_scan = new Bundle();
                    bundle_home_scan.putString("title", "扫描机具SN号");
                    serverIntent.putExtras(bundle_home_scan);
                    startActivityForResult(serverIntent, 101);
                }
                break;
        }
    }

    //在主线程执行
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEventMain(BindSnSuccessEvent event) {
        // Posted after a successful transfer in the dialog; each registered page, such as the
        // three tabs the pager keeps alive, reloads from page 1.
        page = 1;
        isLoadMore = false;
        loadData();
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Guarded so a view that was never registered is left alone; unregistering here lets a
        // recreated view register again.
        if (EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().unregister(this);
        }
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only a successful result with data is handled; a cancelled scan does nothing.
        if (resultCode == Activity.RESULT_OK && null != data) {
            switch (requestCode) {
                case 101:
                    String content = data.getStringExtra("SCAN_RESULT");
                    if (!TextUtils.isEmpty(content)) {

                        Map<String, String> parameters = new HashMap<>();
                        parameters.put("code", content);
                        // The scanned text is sent as "code" under tag "deal_done"; getCommonInfo
                        // shows the reply and reloads on success.
                        NetworkUtils.postData(parameters, getPresenter(), "deal_done", "Api");
                    } else {
                        ToastUtils.showCenterToast4Api("未检测到扫描结果");
                    }
                    break;
            }
        }
    }
}
