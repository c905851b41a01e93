/*
 * Shows the merchants for one category, with server-side filters chosen in a bottom dialog and a
 * local text search. Every request goes through NetworkUtils.postData with a function name, and
 * each reply comes back to getCommonInfo, which branches on that name. shop_index fills the list,
 * sn_index and tags fill the filter options, and lock_merchant confirms a lock change. The search
 * text in mSearch is applied again to each new shop_index result, so a refresh keeps the filter.
 * The merchant_lock value from shop_index sets the lock icon, and on the first load it can show an
 * ID-number check.
 */
package com.alritia.group.view.team;

import android.app.Activity;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.bumptech.glide.Glide;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.lxj.xpopup.XPopup;
import com.qmuiteam.qmui.widget.roundwidget.QMUIRoundButton;
import com.alritia.group.R;
import com.alritia.group.base.BaseFragment;
import com.alritia.group.contract.ICommonContract;
import com.alritia.group.contract.IOneClickListener;
import com.alritia.group.contract.ITwoClickListener;
import com.alritia.group.entity.CommonBean;
import com.alritia.group.entity.CommonListBean;
import com.alritia.group.entity.CommonListInfoBean;
import com.alritia.group.presenter.CommonPresenter;
import com.alritia.group.util.AppUtils;
import com.alritia.group.util.EmptyUtils;
import com.alritia.group.util.GsonUtils;
import com.alritia.group.util.NetworkUtils;
import com.alritia.group.util.OnClickMultiListener;
import com.alritia.group.util.PromptManager;
import com.alritia.group.util.TDevice;
import com.alritia.group.util.ToastUtils;
import com.alritia.group.view.UIHelper;
import com.alritia.group.widget.CircleImageView;
import com.alritia.group.widget.ShopIndexBottomDialog;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnRefreshLoadMoreListener;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class ShopIndexFragment extends BaseFragment<CommonPresenter> implements ICommonContract.IPoetryView {

    private MyAdapter mAdapter;
    @BindView(R.id.et_search)
    EditText etSearch;
    @BindView(R.id.iv_merchant_lock)
    ImageView ivMerchantLock;
    @BindView(R.id.iv_order_type)
    ImageView iv_order_type;
    @BindView(R.id.tv_order_type)
    TextView tv_order_type;
    @BindView(R.id.ll_merchant_lock)
    LinearLayout llMerchantLock;
    @BindView(R.id.srl_common_refresh)
    SmartRefreshLayout srlCommonRefresh;
    @BindView(R.id.rv_common_list)
    RecyclerView rvCommonList;
    @BindView(R.id.tv_number)
    TextView tv_number;
    /**
     * Category read from the arguments and always sent as "cate" in loadData.
     */
    private String mCate = "";
    /**
     * Style options from sn_index. While this is empty, tapping the filter button fetches them
     * instead of opening the dialog.
     */
    private List<CommonListInfoBean> styleList = new ArrayList<>();
    private String mStyle = "";
    /**
     * tagsAllList holds every tag the server offers, and tagsNowList holds the tags last confirmed
     * in the dialog, so reopening the dialog keeps that selection.
     */
    private List<String> tagsAllList = new ArrayList<>();
    private List<String> tagsNowList = new ArrayList<>();
    /**
     * Selected tags joined with commas, for example ["a","b"] becomes "a,b". It is empty when no
     * tag is selected.
     */
    private String mTag = "";
    private String mOrderType = "";
    /**
     * False until setMerchant_lock first runs, so the ID check can appear only on that first call.
     */
    private boolean isFirst = false;
    /**
     * "1" means locked and any other value means unlocked. suffix is only replaced by a non-empty
     * value, so a lock_merchant reply, which passes "", keeps the stored suffix.
     */
    private String merchant_lock = "";
    private String suffix = "";
    /**
     * Lock choice in the lock dialog. It is reset from merchant_lock each time the dialog opens,
     * toggled by the on and off rows, and sent as flag "1" or "2".
     */
    private boolean isON = true;
    private String mSearch = "";
    /**
     * Last full shop_index list. Searches filter this list locally without a new request.
     */
    private List<CommonListInfoBean> mAllList = new ArrayList<>();

    @Override
    public CommonPresenter initPresenter() {
        // Replies to this presenter's requests arrive in getCommonInfo.
        return CommonPresenter.getInstance();
    }

    /**
     * initView reads "cate" from these arguments, so create the fragment through this factory.
     */
    public static ShopIndexFragment newInstance(String cate) {
        ShopIndexFragment shopIndexFragment = new ShopIndexFragment();
        Bundle bundle = new Bundle();
        bundle.putString("cate", cate);
        shopIndexFragment.setArguments(bundle);
        return shopIndexFragment;
    }

    @Override
    protected void initView() {
        super.initView();
        // getArguments must not be null here, which newInstance guarantees. A missing key falls
        // back to "".
        mCate = getArguments().getString("cate", "");
        etSearch.setOnEditorActionListener(new TextView.OnEditorActionListener() {

            @Override
            public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {

                // The search runs only when a KeyEvent is present, such as a hardware Enter key.
                // An IME action delivered with a null event does not search. Returning false lets
                // the default editor handling continue.
                if (event != null) {
                    //隐藏键盘
                    AppUtils.hideSoftKeyBroad(getActivity(), etSearch);
                    // The search only filters mAllList on the device and sends no request.
                    setSearchData(etSearch.getText().toString().trim());
                }
                return false;
            }
        });
        srlCommonRefresh.setEnableRefresh(true);
        // Load-more is disabled because shop_index returns the whole list in one response.
        srlCommonRefresh.setEnableLoadMore(false);
        srlCommonRefresh.setOnRefreshLoadMoreListener(new OnRefreshLoadMoreListener() {
            @Override
            public void onLoadMore(RefreshLayout refreshLayout) {
            }

            @Override
            public void onRefresh(RefreshLayout refreshLayout) {
                // After 500 ms the refresh indicator is closed and the list is requested again.
                // loadData shows its own progress dialog.
                refreshLayout.getLayout().postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        refreshLayout.finishRefresh();
                        loadData();
                    }
                }, 500);
            }
        });
        LinearLayoutManager manager = new LinearLayoutManager(mContext);
        rvCommonList.setLayoutManager(manager);
        mAdapter = new MyAdapter();
        rvCommonList.setAdapter(mAdapter);
        View errorView = View.inflate(mContext, R.layout.common_layout_error, null);
        // The adapter shows this view whenever its data is empty, for example after an empty
        // shop_index reply.
        mAdapter.setEmptyView(errorView);

        mAdapter.setOnItemChildClickListener(new BaseQuickAdapter.OnItemChildClickListener() {
            @Override
            public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
                // position indexes the adapter's current data, which is the filtered list while a
                // search is active. That is why the item is read from mAdapter and not from
                // mAllList.
                CommonListInfoBean commonListInfoBean = mAdapter.getData().get(position);
                if (commonListInfoBean != null) {
                    switch (view.getId()) {
                        case R.id.iv_moverdue:
                            //商户材料补充提醒
                            UIHelper.showIdCardExpiredDialog(mActivity, "商户材料补充", commonListInfoBean.getMoverdue());
                            break;
                        case R.id.iv_id_card_expired:
                            //身份证过期
                            UIHelper.showIdCardExpiredDialog(mActivity, "身份证认证过期", commonListInfoBean.getOverdue());
                            break;
                        case R.id.ll_all:
                            //商户详情
                            ShopDetailActivity.startActivity(mContext, commonListInfoBean.getId());
                            break;
                    }
                }
            }
        });

    }


    @Override
    protected void lazyLoad() {
        super.lazyLoad();
        // These three requests are sent together and can reply in any order. Each reply is handled
        // separately by its function name.
        loadData();
        //获取筛选方式
        NetworkUtils.postData(new HashMap<String, Object>(), getPresenter(), "sn_index");
        //获取keyword
        NetworkUtils.postData(new HashMap<String, Object>(), getPresenter(), "tags", "Team");
    }

    private void loadData() {
        showProgressDialog();
        Map<String, Object> mapData = new HashMap<>();
        mapData.put("cate", mCate);
        // Each filter is added only when it is set. For example, with only a tag chosen the
        // request is {cate, tag}.
        if (!TextUtils.isEmpty(mOrderType)) {
            mapData.put("order_type", mOrderType);
        }
        if (!TextUtils.isEmpty(mStyle)) {
            mapData.put("style", mStyle);
        }
        if (!TextUtils.isEmpty(mTag)) {
            mapData.put("tag", mTag);
        }

        NetworkUtils.postData(mapData, getPresenter(), "shop_index", "Team");
    }

    @Override
    public void getCommonInfo(String result, String fun) {
        // Runs for every reply, including replies to requests that did not show a progress dialog.
        hideProgressDialog();
        if (fun.equals("shop_index")) {
            CommonBean commonBean = GsonUtils.jsonToBean(result, CommonBean.class);
            if (commonBean != null && commonBean.isSucceed()) {
                //设置商户是否锁定
                setMerchant_lock(commonBean.getMerchant_lock(), commonBean.getSuffix());
                // A non-empty list is stored and the current search is applied to it again. An
                // empty list must clear the adapter here, because setSearchData with an empty list
                // leaves the old rows on screen.
                if (EmptyUtils.isNotEmpty(commonBean.getList())) {
                    mAllList = commonBean.getList();
                    setSearchData(mAllList, mSearch);
                } else {
                    mAllList = new ArrayList<>();
                    mAdapter.setNewData(new ArrayList<>());
                    // Shows a count of 0 because no rows are loaded.
                    tv_number.setText("0");
                }
            } else if (commonBean != null && !TextUtils.isEmpty(commonBean.getMsg())) {
                ToastUtils.showCenterToast4Api(commonBean.getMsg());
            } else {
                ToastUtils.showCenterToast4Api("");
            }
        } else if (TextUtils.equals(fun, "tags")) {
            CommonListBean commonListBean = GsonUtils.jsonToBean(result, CommonListBean.class);
            if (commonListBean != null && commonListBean.isSucceed()) {
                // A successful reply with no tags keeps the previous tag list.
                if (EmptyUtils.isNotEmpty(commonListBean.getTags())) {
                    tagsAllList.clear();
                    tagsAllList.addAll(commonListBean.getTags());
                }
            } else if (commonListBean != null && !TextUtils.isEmpty(commonListBean.getMsg())) {
                ToastUtils.showCenterToast4Api(commonListBean.getMsg());
            } else {
                ToastUtils.showCenterToast4Api("");
            }
        } else if (fun.equals("sn_index")) {
            CommonBean commonBean = GsonUtils.jsonToBean(result, CommonBean.class);
            if (commonBean != null && commonBean.isSucceed()) {
                // As with tags, an empty successful reply keeps the earlier style options.
                if (EmptyUtils.isNotEmpty(commonBean.getList())) {
                    styleList.clear();
                    styleList.addAll(commonBean.getList());
                }
            } else if (commonBean != null && !TextUtils.isEmpty(commonBean.getMsg())) {
                ToastUtils.showCenterToast4Api(commonBean.getMsg());
            } else {
                ToastUtils.showCenterToast4Api("");
            }
        } else if (fun.equals("lock_merchant")) {
            CommonBean commonBean = GsonUtils.jsonToBean(result, CommonBean.class);
            if (commonBean != null && commonBean.isSucceed()) {
                //设置商户是否锁定
                setMerchant_lock(isON ? "1" : "2", "");
            } else if (commonBean != null && !TextUtils.isEmpty(commonBean.getMsg())) {
                ToastUtils.showCenterToast4Api(commonBean.getMsg());
            } else {
                ToastUtils.showCenterToast4Api("");
            }
        }
    }

    @Override
    public void onError(String msg) {

    }

    @Override
    public int getLayoutId() {
        return R.layout.fragment_shop_index;
    }

    @OnClick({R.id.rl_order_type})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.rl_order_type:
                // Missing style options are fetched first, then missing tags. A tap that starts a
                // fetch does not open the dialog. A later tap, after the replies arrive, does.
                if (!EmptyUtils.isNotEmpty(styleList)) {
                    showProgressDialog();
                    //获取筛选方式
                    NetworkUtils.postData(new HashMap<String, Object>(), getPresenter(), "sn_index");
                } else if (!EmptyUtils.isNotEmpty(tagsAllList)) {
                    showProgressDialog();
                    //获取标签
                    NetworkUtils.postData(new HashMap<String, Object>(), getPresenter(), "tags", "Team");
                } else {
                    // The current order type, style and tagsNowList are passed in, so the dialog
                    // opens with the previous choices already selected.
                    ShopIndexBottomDialog indexBottomDialog = new ShopIndexBottomDialog(mContext, mOrderType, mStyle, styleList, tagsAllList, tagsNowList, new ShopIndexBottomDialog.OnListener() {
                        @Override
                        public void confirm(CommonListInfoBean selectedOrderTpye, CommonListInfoBean selectedStype, List<String> tags) {
                            // A null selection clears that filter, so confirming with nothing
                            // chosen removes every filter.
                            if (selectedOrderTpye != null) {
                                mOrderType = selectedOrderTpye.getType();
                            } else {
                                mOrderType = "";
                            }
                            if (selectedStype != null) {
                                mStyle = selectedStype.getStyle();
                            } else {
                                mStyle = "";
                            }
                            tagsNowList.clear();
                            if (EmptyUtils.isNotEmpty(tags)) {
                                tagsNowList.addAll(tags);
                                mTag = TextUtils.join(",", tagsNowList);
                            } else {
                                mTag = "";
                            }
                            // The filter label and icon use the app color while at least one
                            // filter is active, and black when none is.
                            if (!TextUtils.isEmpty(mOrderType) || !TextUtils.isEmpty(mStyle) || !TextUtils.isEmpty(mTag)) {
                                tv_order_type.setTextColor(getResources().getColor(R.color.app_main));
                                iv_order_type.setImageResource(R.mipmap.ic_shaixuan_blue);
                            } else {
                                tv_order_type.setTextColor(getResources().getColor(R.color.app_black));
                                iv_order_type.setImageResource(R.mipmap.ic_shaixuan_black);
                            }
                            showProgressDialog();
                            loadData();
                        }
                    });
                    // The maximum height is 700 dp converted to pixels. Because the dialog is
                    // destroyed on dismiss, each tap builds a new one.
                    new XPopup.Builder(mContext)
                            .maxHeight(TDevice.dip2px(700))
                            .isDestroyOnDismiss(true)
                            .asCustom(indexBottomDialog)
                            .show();
                }
                break;
        }
    }

    public void setSearchData(String search) {
        onSearch(search);
    }

    /**
     * Called with the server values from shop_index, and with the chosen flag after a successful
     * lock_merchant reply.
     */
    public void setMerchant_lock(String merchant_lock, String suffix) {
        this.merchant_lock = merchant_lock;
        if (!TextUtils.isEmpty(suffix)) {
            this.suffix = suffix;
        }
        //设置商户是否锁定
        if (TextUtils.equals("1", merchant_lock)) {
            //开启
            ivMerchantLock.setImageResource(R.mipmap.ic_merchant_lock_on);//锁住
            // Accepts 6 characters limited to digits, x and X. Cancel closes the activity. Confirm
            // closes the prompt only on an exact, case-sensitive match, so "x" does not match a
            // stored "X".
            if (!isFirst) {
                //进入界面默认展示弹窗
                UIHelper.showCommonEditTextDialog(getActivity(), "验证身份证", "请输入身份证后六位", 6, "0123456789xX", "请输入身份证后六位", "取消", "确定", false, new ITwoClickListener<String>() {
                    @Override
                    public void onOneClick(String data) {
                        PromptManager.closeCustomDialog();
                        getActivity().finish();
                    }

                    @Override
                    public void onTwoClick(String data) {
                        // suffix here is this method's parameter, which hides the field. The input
                        // is compared with the value passed in on this call.
                        if (TextUtils.equals(data, suffix)) {
                            PromptManager.closeCustomDialog();
                        } else {
                            ToastUtils.showCenterToast4Api("身份证号后六位输入有误");
                        }
                    }
                });
            }
        } else {
            //关闭
            ivMerchantLock.setImageResource(R.mipmap.ic_merchant_lock_off);//解锁
        }
        // Set after both branches. If the first load is unlocked, a later switch to locked shows
        // no prompt.
        isFirst = true;
        // The row is shown and its listener is replaced on every call.
        llMerchantLock.setVisibility(View.VISIBLE);
        llMerchantLock.setOnClickListener(new OnClickMultiListener() {
            @Override
            public void onMultiClick(View v) {
                //点击商户锁按钮

                showMerchantLockDialog(getActivity(), new IOneClickListener() {
                    @Override
                    public void onClick(Object data) {
                        showProgressDialog();
                        Map<String, Object> mapData = new HashMap<>();
                        // "1" requests a lock and "2" requests an unlock, matching the meaning of
                        // merchant_lock.
                        mapData.put("flag", isON ? "1" : "2");
                        NetworkUtils.postData(mapData, getPresenter(), "lock_merchant");
                    }
                });
            }
        });
    }

    /**
     * Builds the lock dialog, preselects the current state, and reports through clickListener only
     * when the user confirms a different state. Returns the inflated view.
     */
    public View showMerchantLockDialog(final Activity context, IOneClickListener clickListener) {
        View view = LayoutInflater.from(context).inflate(R.layout.dialog_merchant_lock, null);
        ImageView ivClose = view.findViewById(R.id.iv_close);
        LinearLayout llOn = view.findViewById(R.id.ll_on);
        ImageView iv_on = view.findViewById(R.id.iv_on);
        LinearLayout llOff = view.findViewById(R.id.ll_off);
        ImageView iv_off = view.findViewById(R.id.iv_off);
        QMUIRoundButton qmuiRoundButton = view.findViewById(R.id.rb_confirm);
        // Any value other than "1" preselects the off option.
        if (TextUtils.equals("1", merchant_lock)) {
            isON = true;
            iv_on.setImageResource(R.mipmap.ic_confirm);
            iv_off.setImageResource(R.mipmap.ic_confirm_nor);
        } else {
            isON = false;
            iv_on.setImageResource(R.mipmap.ic_confirm_nor);
            iv_off.setImageResource(R.mipmap.ic_confirm);
        }

        llOn.setOnClickListener(new OnClickMultiListener() {
            @Override
            public void onMultiClick(View v) {
                isON = true;
                iv_on.setImageResource(R.mipmap.ic_confirm);
                iv_off.setImageResource(R.mipmap.ic_confirm_nor);
            }
        });
        llOff.setOnClickListener(new OnClickMultiListener() {
            @Override
            public void onMultiClick(View v) {
                isON = false;
                iv_on.setImageResource(R.mipmap.ic_confirm_nor);
                iv_off.setImageResource(R.mipmap.ic_confirm);
            }
        });
        ivClose.setOnClickListener(new OnClickMultiListener() {
            @Override
            public void onMultiClick(View v) {
                PromptManager.closeCustomDialog();
            }
        });
        qmuiRoundButton.setOnClickListener(new OnClickMultiListener() {
            @Override
            public void onMultiClick(View v) {
                PromptManager.closeCustomDialog();
                // The dialog always closes. A request is sent only when the choice differs from
                // the current state. For example, merchant_lock "1" with off chosen calls the
                // listener, which sends flag "2". If merchant_lock is neither "1" nor "2", either
                // choice is sent.
                if ((TextUtils.equals("1", merchant_lock) && isON) || (TextUtils.equals("2", merchant_lock) && !isON)) {

                } else {
                    if (clickListener != null) {
                        clickListener.onClick("");
                    }
                }
            }
        });
        PromptManager.showCommonDialog(context, view, true);
        return view;
    }


    /**
     * Stores the text so that later shop_index replies apply it again, then filters the current
     * list.
     */
    public void onSearch(String mEditSearch) {
        this.mSearch = mEditSearch;
        setSearchData(mAllList, mSearch);
    }

    /**
     * Does nothing for an empty or null list. Otherwise each row is kept if merchant_no, sn or
     * username contains the search text as a case-sensitive substring. For example, "123" matches
     * the sn "A1234". tv_number shows how many rows are displayed.
     */
    public void setSearchData(List<CommonListInfoBean> orderList, String mSearch) {
        if (EmptyUtils.isNotEmpty(orderList)) {
            if (!TextUtils.isEmpty(mSearch)) {
                List<CommonListInfoBean> searchList = new ArrayList<>();
                for (int i = 0; i < orderList.size(); i++) {
                    CommonListInfoBean commonListInfoBean = orderList.get(i);
                    if ((!TextUtils.isEmpty(commonListInfoBean.getMerchant_no()) && commonListInfoBean.getMerchant_no().contains(mSearch)) ||
                            (!TextUtils.isEmpty(commonListInfoBean.getSn()) && commonListInfoBean.getSn().contains(mSearch)) ||
                            (!TextUtils.isEmpty(commonListInfoBean.getUsername()) && commonListInfoBean.getUsername().contains(mSearch))
                    ) {
                        searchList.add(commonListInfoBean);
                    }
                }
                mAdapter.setNewData(searchList);
                tv_number.setText("" + searchList.size());
            } else {
                // Hands the list itself to the adapter, so when called from getCommonInfo the
                // adapter holds mAllList.
                mAdapter.setNewData(orderList);
                tv_number.setText("" + orderList.size());
            }
        }
    }

    /**
     * Binds each merchant row. The clicks registered at the end are delivered to the
     * onItemChildClick listener set in initView.
     */
    public class MyAdapter extends BaseQuickAdapter<CommonListInfoBean, BaseViewHolder> {

        public MyAdapter() {
            super(R.layout.item_service_index);
        }

        @Override
        protected void convert(BaseViewHolder helper, CommonListInfoBean data) {
            CircleImageView iv_avatar = helper.getView(R.id.civ_avatar);
            if (EmptyUtils.isNotEmpty(data.getIcon())) {
                Glide.with(mContext).load(data.getIcon()).into(iv_avatar);
            } else {
                // Clearing Glide first stops a recycled row from receiving an image still loading
                // for its previous item.
                Glide.with(mContext).clear(iv_avatar);
                iv_avatar.setImageResource(R.mipmap.ic_avatar);
            }
            ImageView iv_compare = helper.getView(R.id.iv_compare);
            // Only values above zero show red with an up arrow. Zero and negative values show
            // green with a down arrow, for example -5 becomes "-5%".
            if (data.getCompare() > 0) {
                helper.setTextColor(R.id.tv_compare, AppUtils.getColor(R.color.c_E86060))
                        .setText(R.id.tv_compare, data.getCompare() + "%");
                iv_compare.setImageResource(R.mipmap.ic_red_up);
            } else {
                helper.setTextColor(R.id.tv_compare, AppUtils.getColor(R.color.c_31D9AB))
                        .setText(R.id.tv_compare, data.getCompare() + "%");
                iv_compare.setImageResource(R.mipmap.ic_green_down);
            }
            // For this holder, setGone(id, true) shows the view and false hides it. So tv_me is
            // always hidden, the repeat icon shows when repeat is "1", and each expiry badge shows
            // when its text is non-empty.
            helper.setText(R.id.tv_name, data.getMerchant_name())
                    .setGone(R.id.tv_me, false)
                    .setText(R.id.tv_time, "注册时间 : " + data.getReg())
                    .setText(R.id.tv_money, data.getMoney())
                    .setGone(R.id.iv_repetition, TextUtils.equals("1", data.getRepeat()))
                    .setGone(R.id.iv_id_card_expired, !TextUtils.isEmpty(data.getOverdue()))
                    .setGone(R.id.iv_moverdue, !TextUtils.isEmpty(data.getMoverdue()))
                    .addOnClickListener(R.id.ll_all)
                    .addOnClickListener(R.id.iv_id_card_expired)
                    .addOnClickListener(R.id.iv_moverdue);
        }
    }
}
