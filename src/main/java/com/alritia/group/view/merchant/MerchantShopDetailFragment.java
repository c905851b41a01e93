/*
 * Shows one tab's merchant list for the category passed in its arguments. lazyLoad,
 * pull-to-refresh, the month picker and the product-style dialog each call loadData, which posts a
 * "shop_check" request with the category, the chosen style and the chosen month. getCommonInfo
 * handles the reply: it keeps the whole list in mAllList and shows it through setSearchData,
 * filtered by the last search key. The style options are fetched with "sn_index" on the first tap
 * and then cached. Searching filters the cached list locally and sends no request.
 */
package com.alritia.group.view.merchant;

import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.KeyEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.bigkoo.pickerview.builder.TimePickerBuilder;
import com.bigkoo.pickerview.listener.OnTimeSelectChangeListener;
import com.bigkoo.pickerview.listener.OnTimeSelectListener;
import com.bigkoo.pickerview.view.TimePickerView;
import com.bumptech.glide.Glide;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.lxj.xpopup.XPopup;
import com.alritia.group.R;
import com.alritia.group.base.BaseFragment;
import com.alritia.group.contract.ICommonContract;
import com.alritia.group.entity.CommonBean;
import com.alritia.group.entity.CommonListInfoBean;
import com.alritia.group.presenter.CommonPresenter;
import com.alritia.group.util.AppUtils;
import com.alritia.group.util.BigDecimalUtils;
import com.alritia.group.util.CommonUtils;
import com.alritia.group.util.EmptyUtils;
import com.alritia.group.util.GsonUtils;
import com.alritia.group.util.NetworkUtils;
import com.alritia.group.util.ToastUtils;
import com.alritia.group.widget.CircleImageView;
import com.alritia.group.widget.MachineTypeDialog;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnRefreshLoadMoreListener;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;

public class MerchantShopDetailFragment extends BaseFragment<CommonPresenter> implements ICommonContract.IPoetryView {

    @BindView(R.id.et_search)
    EditText etSearch;
    @BindView(R.id.tv_style)
    TextView tvStyle;
    @BindView(R.id.tv_date)
    TextView tvDate;
    @BindView(R.id.srl_common_refresh)
    SmartRefreshLayout srlCommonRefresh;
    @BindView(R.id.rv_common_list)
    RecyclerView rvCommonList;

    /**
     * Options for the product dialog, with a title-only entry at the front. Empty means they have
     * not been fetched yet, and the next tap will request them.
     */
    private List<CommonListInfoBean> styleList = new ArrayList<>();
    private MyAdapter mAdapter;
    /**
     * An empty value means no style filter, and loadData leaves the key out of the request.
     */
    private String mStyle = "";
    /**
     * The month sent as "ymd": four-digit year then two-digit month, from simpleDateFormat.
     */
    private String mYmd = "";
    private String mCate = "";
    /**
     * The last applied search key. It is applied again to every new response, so a filter survives
     * reloads.
     */
    private String mSearch = "";
    /**
     * The unfiltered list from the last successful "shop_check" reply. A new reply replaces it
     * rather than editing it.
     */
    private List<CommonListInfoBean> mAllList = new ArrayList<>();
    private TimePickerView tpvTime = null;
    /**
     * Locale.US keeps the request value in ASCII digits on any device. The display format below
     * uses the device locale and an unpadded month.
     */
    private SimpleDateFormat simpleDateFormat = new SimpleDateFormat("yyyyMM", Locale.US);
    private SimpleDateFormat simpleDateShowFormat = new SimpleDateFormat("yyyy年M月", Locale.getDefault());

    /**
     * The category goes into the arguments Bundle, which Android restores when it recreates the
     * fragment, so initView can read it back.
     */
    public static MerchantShopDetailFragment newInstance(String cate) {
        MerchantShopDetailFragment fragment = new MerchantShopDetailFragment();
        Bundle bundle = new Bundle();
        bundle.putString("cate", cate);
        fragment.setArguments(bundle);
        return fragment;
    }

    @Override
    public int getLayoutId() {
        return R.layout.fragment_merchant_shop_detail;
    }

    @Override
    public CommonPresenter initPresenter() {
        return CommonPresenter.getInstance();
    }

    @Override
    protected void initView() {
        super.initView();
        // getArguments is non-null only for instances made through newInstance; any other instance
        // fails here.
        mCate = getArguments().getString("cate");
        etSearch.setOnEditorActionListener(new TextView.OnEditorActionListener() {
            @Override
            public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
                // The filter runs only when a KeyEvent comes with the action; actions delivered
                // with a null event do nothing. Returning false lets the default editor handling
                // continue.
                if (event != null) {
                    AppUtils.hideSoftKeyBroad(getActivity(), etSearch);
                    // Filters the full list from the last response.
                    setSearchData(mAllList, etSearch.getText().toString().trim());
                }
                return false;
            }
        });

        Calendar calendar = Calendar.getInstance();
        // The first load uses the current month. tvDate is not updated here, so it shows whatever
        // the layout holds until a month is picked.
        mYmd = simpleDateFormat.format(calendar.getTime());
        srlCommonRefresh.setEnableRefresh(true);
        // Load-more is off because the whole list arrives in one response.
        srlCommonRefresh.setEnableLoadMore(false);
        srlCommonRefresh.setOnRefreshLoadMoreListener(new OnRefreshLoadMoreListener() {
            @Override
            public void onLoadMore(RefreshLayout layout) {

            }

            @Override
            public void onRefresh(final RefreshLayout refreshLayout) {
                // After a 500 ms delay the request is sent and the spinner is stopped straight
                // away, without waiting for the reply; the progress dialog from loadData covers
                // the wait.
                refreshLayout.getLayout().postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        loadData();
                        refreshLayout.finishRefresh();
                    }
                }, 500);
            }
        });

        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(mContext);
        rvCommonList.setLayoutManager(linearLayoutManager);
        mAdapter = new MyAdapter();
        rvCommonList.setAdapter(mAdapter);
        View view = View.inflate(mContext, R.layout.common_layout_error, null);
        // The adapter shows this view whenever its data is empty.
        mAdapter.setEmptyView(view);
        mAdapter.setOnItemChildClickListener(new BaseQuickAdapter.OnItemChildClickListener() {
            @Override
            public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
                // position indexes the adapter's current data, which may be the filtered list
                // rather than mAllList. Only iv_phone is registered for child clicks in convert.
                CommonListInfoBean commonListInfoBean = mAdapter.getData().get(position);
                if (commonListInfoBean != null && !TextUtils.isEmpty(commonListInfoBean.getPhone())) {
                    CommonUtils.skipSystemDial(mContext, commonListInfoBean.getPhone());
                }
            }
        });
        initTimePicker();
    }

    @Override
    protected void lazyLoad() {
        super.lazyLoad();
        // This is the first fetch; after it, only refresh, month, style or the search box change
        // what is shown.
        loadData();
    }

    /**
     * The category is always sent, and style and ymd only when non-empty. For example, cate "1"
     * with mStyle "" sends only cate and ymd. The reply comes back through getCommonInfo with type
     * "shop_check".
     */
    private void loadData() {
        showProgressDialog();
        Map<String, Object> params = new HashMap<>();
        params.put("cate", mCate);
        if (!TextUtils.isEmpty(mStyle)) {
            params.put("style", mStyle);
        }
        if (!TextUtils.isEmpty(mYmd)) {
            params.put("ymd", mYmd);
        }
        NetworkUtils.postData(params, getPresenter(), "shop_check", "Shop");
    }

    @Override
    public void onError(String msg) {

    }

    @Override
    public void getCommonInfo(String data, String type) {
        // The dialog is hidden before the type check, so either reply type closes it.
        hideProgressDialog();
        if (type.equals("shop_check")) {
            CommonBean commonBean = GsonUtils.jsonToBean(data, CommonBean.class);
            if (commonBean != null && commonBean.isSucceed()) {
                // The empty case is handled here because setSearchData leaves the adapter
                // untouched when the list is empty; without this branch, rows from an earlier
                // month or style would stay on screen.
                if (EmptyUtils.isNotEmpty(commonBean.getList())) {
                    mAllList = commonBean.getList();
                    // The saved key is applied again, so the visible rows still match the search
                    // text after a reload.
                    setSearchData(mAllList, mSearch);
                } else {
                    mAllList = new ArrayList<>();
                    mAdapter.setNewData(new ArrayList<CommonListInfoBean>());
                }
            } else {
                if (commonBean != null && !TextUtils.isEmpty(commonBean.getMsg())) {
                    ToastUtils.showCenterToast4Api(commonBean.getMsg());
                } else {
                    // Failure with no message still shows a toast, passing an empty string.
                    ToastUtils.showCenterToast4Api("");
                }
            }
        } else if (type.equals("sn_index")) {
            CommonBean commonBean = GsonUtils.jsonToBean(data, CommonBean.class);
            if (commonBean != null && commonBean.isSucceed()) {
                if (EmptyUtils.isNotEmpty(commonBean.getList())) {
                    // An entry with only a title set is put first, so the dialog offers it as its
                    // first option.
                    CommonListInfoBean commonListInfoBean = new CommonListInfoBean();
                    commonListInfoBean.setTitle("全部产品");
                    commonBean.getList().add(0, commonListInfoBean);
                    // The cached options are replaced as a whole. An empty list opens no dialog
                    // and leaves the cache empty, so the next tap fetches again.
                    styleList.clear();
                    styleList.addAll(commonBean.getList());
                    showMachineTypeDialog();
                }
            } else {
                if (commonBean != null && !TextUtils.isEmpty(commonBean.getMsg())) {
                    ToastUtils.showCenterToast4Api(commonBean.getMsg());
                } else {
                    ToastUtils.showCenterToast4Api("");
                }
            }
        }
    }

    public void showMachineTypeDialog() {
        // The current mStyle is passed in, presumably so the dialog can mark it. A choice stores
        // the entry's style and shows its title, then reloads; the search key is kept.
        MachineTypeDialog machineTypeDialog = new MachineTypeDialog(mContext, mStyle, "全部产品", styleList, new MachineTypeDialog.OnPayDialogListener() {
            @Override
            public void checkOrderState(CommonListInfoBean commonListInfoBean) {
                mStyle = commonListInfoBean.getStyle();
                tvStyle.setText(commonListInfoBean.getTitle());
                showProgressDialog();
                loadData();
            }
        });
        new XPopup.Builder(mContext)
                .asCustom(machineTypeDialog)
                .show();
    }

    /**
     * The key is recorded even when dataList is empty, and then the adapter is left unchanged. A
     * row matches if its merchant number, SN or username contains the key, with case-sensitive
     * matching. For example, key "12" matches SN "A1234". An empty key passes dataList itself to
     * the adapter, not a copy.
     */
    public void setSearchData(List<CommonListInfoBean> dataList, String key) {
        mSearch = key;

        if (EmptyUtils.isNotEmpty(dataList)) {
            if (!TextUtils.isEmpty(key)) {
                List<CommonListInfoBean> newOrderList = new ArrayList<>();
                for (int i = 0; i < dataList.size(); i++) {
                    CommonListInfoBean commonListInfoBean = dataList.get(i);
                    if ((!TextUtils.isEmpty(commonListInfoBean.getMerchant_no()) && commonListInfoBean.getMerchant_no().contains(key))
                            || (!TextUtils.isEmpty(commonListInfoBean.getSn()) && commonListInfoBean.getSn().contains(key))
                            || (!TextUtils.isEmpty(commonListInfoBean.getUsername()) && commonListInfoBean.getUsername().contains(key))) {
                        newOrderList.add(commonListInfoBean);
                    }
                }
                mAdapter.setNewData(newOrderList);
            } else {
                mAdapter.setNewData(dataList);
            }
        }
    }

    private void initTimePicker() {
        Calendar calendar = Calendar.getInstance();
        Calendar startDate = Calendar.getInstance();
        // Calendar months are zero-based, so month index 0 is the first month. The range runs from
        // this start to the present moment.
        startDate.set(2000, 0, 1);
        Calendar endDate = Calendar.getInstance();
        tpvTime = new TimePickerBuilder(mContext, new OnTimeSelectListener() {
            @Override
            public void onTimeSelect(Date date, View v) {
                // A chosen month updates the request value and the label, then reloads at once.
                mYmd = simpleDateFormat.format(date);
                tvDate.setText(simpleDateShowFormat.format(date));
                loadData();
            }
        })
                .setTimeSelectChangeListener(new OnTimeSelectChangeListener() {
                    @Override
                    public void onTimeSelectChanged(Date date) {

                    }
                })
                .setType(new boolean[]{true, true, false, false, false, false})
                .isDialog(true) //是否显示为对话框样式
                .setTitleText("选择日期")
                .setSubmitColor(getResources().getColor(R.color.app_main))
                .setCancelColor(getResources().getColor(R.color.color_9c9c9c))
                .setSubCalSize(15)
                .setDividerColor(getResources().getColor(R.color.color_d9d9d9))
                .setTextColorCenter(getResources().getColor(R.color.app_black))
                .setContentTextSize(18)
                .setTitleBgColor(getResources().getColor(R.color.app_white))
                .setBgColor(getResources().getColor(R.color.app_gray_bg))
                .setDate(calendar)
                .setRangDate(startDate, endDate)
                .build();
        // A dialog exists only because isDialog(true) was set. Its content is stretched to full
        // width and anchored to the bottom of the window.
        Dialog mDialog = tpvTime.getDialog();
        if (mDialog != null) {

            FrameLayout.LayoutParams params = new FrameLayout.LayoutParams(
                    ViewGroup.LayoutParams.MATCH_PARENT,
                    ViewGroup.LayoutParams.WRAP_CONTENT,
                    Gravity.BOTTOM);

            params.leftMargin = 0;
            params.rightMargin = 0;
            tpvTime.getDialogContainerLayout().setLayoutParams(params);

            Window dialogWindow = mDialog.getWindow();
            if (dialogWindow != null) {
                dialogWindow.setWindowAnimations(R.style.bottom_dialog);//修改动画样式
                dialogWindow.setGravity(Gravity.BOTTOM);//改成Bottom,底部显示
            }
        }
    }

    @OnClick({R.id.rl_style, R.id.rl_date})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.rl_style:
                // With cached options the dialog opens at once. Otherwise the options are
                // requested, and getCommonInfo opens the dialog when the "sn_index" reply
                // succeeds.
                if (EmptyUtils.isNotEmpty(styleList)) {
                    showMachineTypeDialog();
                } else {
                    showProgressDialog();
                    NetworkUtils.postData(new HashMap<String, Object>(), getPresenter(), "sn_index");
                }
                break;
            case R.id.rl_date:
                // tpvTime is built in initView, so it is null only if this click comes before
                // that.
                if (tpvTime != null) {
                    tpvTime.show();
                }
                break;
        }
    }

    public class MyAdapter extends BaseQuickAdapter<CommonListInfoBean, BaseViewHolder> {

        public MyAdapter() {
            super(R.layout.item_merchant_shop_detail);
        }

        @Override
        protected void convert(BaseViewHolder helper, CommonListInfoBean listBean) {
            CircleImageView imageView = helper.getView(R.id.civ_avatar);
            if (EmptyUtils.isNotEmpty(listBean.getIcon())) {
                Glide.with(mContext).load(listBean.getIcon()).into(imageView);
            } else {
                // Clearing first cancels any load still pending for a recycled row, so the
                // placeholder is not overwritten by another row's image.
                Glide.with(mContext).clear(imageView);
                imageView.setImageResource(R.mipmap.ic_avatar);
            }

            ImageView ivCompare = helper.getView(R.id.iv_compare);

            // Only positive values are red with an up arrow. Zero and negatives are green with a
            // down arrow, so 5 shows "5%" in red and 0 shows "0%" in green.
            if (listBean.getCompare() > 0) {
                helper.setTextColor(R.id.tv_compare, AppUtils.getColor(R.color.c_E86060))
                        .setText(R.id.tv_compare, listBean.getCompare() + "%");
                ivCompare.setImageResource(R.mipmap.ic_red_up);
            } else {
                helper.setTextColor(R.id.tv_compare, AppUtils.getColor(R.color.c_31D9AB))
                        .setText(R.id.tv_compare, listBean.getCompare() + "%");
                ivCompare.setImageResource(R.mipmap.ic_green_down);
            }

            helper.setText(R.id.tv_name, listBean.getUsername())
                    .setText(R.id.tv_sn, "SN：" + listBean.getSn())
                    .setText(R.id.tv_money, BigDecimalUtils.formatYtoF2(listBean.getMoney()))
                    .setGone(R.id.iv_phone, !TextUtils.isEmpty(listBean.getPhone()))
                    .addOnClickListener(R.id.iv_phone);
        }
    }
}
