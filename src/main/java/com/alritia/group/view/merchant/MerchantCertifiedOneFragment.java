/*
 * Runs the first step of a merchant application, where the user enters contact details, picks a
 * profession, two payment categories, a province/city/county and a device SN, then sends it all to
 * the server. Option lists come from GlobalParams.mcData, and any earlier answers are filled in
 * from GlobalParams.mdData. Every input change goes through setOkEnabled, which turns the next
 * button on or off. On submit, the form is posted as "reg_one" directly if the SN and style are
 * unchanged; otherwise a "merchant_sn_check" request goes first and must succeed. Both replies
 * arrive in getCommonInfo, sorted by request tag, and a successful registration passes the
 * returned id to MerchantCertifiedActivity and moves it to item 1.
 */
package com.alritia.group.view.merchant;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.Gravity;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.bigkoo.pickerview.builder.OptionsPickerBuilder;
import com.bigkoo.pickerview.listener.OnOptionsSelectListener;
import com.bigkoo.pickerview.view.OptionsPickerView;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.qmuiteam.qmui.widget.roundwidget.QMUIRoundButton;
import com.qmuiteam.qmui.widget.roundwidget.QMUIRoundLinearLayout;
import com.alritia.group.R;
import com.alritia.group.base.BaseFragment;
import com.alritia.group.contract.ICommonContract;
import com.alritia.group.contract.IOneClickListener;
import com.alritia.group.entity.BaseBean;
import com.alritia.group.entity.CityBean;
import com.alritia.group.entity.CommonBean;
import com.alritia.group.entity.CommonListInfoBean;
import com.alritia.group.entity.CountyBean;
import com.alritia.group.entity.ProvinceBean;
import com.alritia.group.entity.RepertoryMerchantCertifiedBean;
import com.alritia.group.presenter.CommonPresenter;
import com.alritia.group.util.AppUtils;
import com.alritia.group.util.CommonUtils;
import com.alritia.group.util.EmptyUtils;
import com.alritia.group.util.GlobalParams;
import com.alritia.group.util.GsonUtils;
import com.alritia.group.util.NetworkUtils;
import com.alritia.group.util.OnClickMultiListener;
import com.alritia.group.util.PromptManager;
import com.alritia.group.util.ToastUtils;
import com.alritia.group.view.QrCodeScanActivity;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * 商户申请流程
 */
public class MerchantCertifiedOneFragment extends BaseFragment<CommonPresenter> implements ICommonContract.IPoetryView {
    @BindView(R.id.tv_zfb)
    TextView tvZfb;
    @BindView(R.id.tv_wx_cate)
    TextView tvWxCate;
    @BindView(R.id.rb_next)
    QMUIRoundButton rbNext;
    @BindView(R.id.tv_profession)
    TextView tvProfession;
    @BindView(R.id.et_name)
    EditText etName;
    @BindView(R.id.et_phone)
    EditText etPhone;
    @BindView(R.id.et_wx)
    EditText etWx;
    @BindView(R.id.et_ticket)
    EditText etTicket;
    @BindView(R.id.et_range)
    EditText etRange;
    @BindView(R.id.tv_pca)
    TextView tvPca;
    @BindView(R.id.et_address)
    EditText etAddress;
    @BindView(R.id.et_sn_code)
    EditText etSnCode;
    @BindView(R.id.tv_sn_scan)
    TextView tvSnScan;
    /**
     * Shown when no SN is chosen; it is always the opposite of rlSnInfo, so exactly one of the two
     * is visible.
     */
    @BindView(R.id.ll_add_sn)
    QMUIRoundLinearLayout llAddSn;
    @BindView(R.id.iv_sn_del)
    ImageView ivSnDel;
    @BindView(R.id.tv_sn_title)
    TextView tvSnTitle;
    @BindView(R.id.tv_sn_numbet)
    TextView tvSnNumbet;
    /**
     * Holds the chosen device style and SN field; it is shown after a style is picked or an SN is
     * prefilled, and hidden by the delete icon.
     */
    @BindView(R.id.rl_sn_info)
    RelativeLayout rlSnInfo;

    /**
     * Both come from the arguments; mId is replaced by the server's id after a successful
     * "reg_one", so a later resubmit sends that id.
     */
    private String mType = "";
    private String mId = "";

    /**
     * The three category fields hold the chosen item ids, not the display text, which lives only
     * in the matching TextViews; an empty string means nothing is chosen and keeps the next button
     * disabled.
     */
    private String mProfession = "";
    private String mZfbCate = "";
    private String mWxCate = "";
    /**
     * Either the "province,city,county" string built by the picker or the prefilled pca string
     * taken as it is.
     */
    private String mPca = "";

    //省级
    private ArrayList<ProvinceBean> options1Items = new ArrayList<>();
    //地级市
    private ArrayList<ArrayList<CityBean>> options2Items = new ArrayList<>();
    //县级
    private ArrayList<ArrayList<ArrayList<CountyBean>>> options3Items = new ArrayList<>();
    /**
     * Stays null unless initRegionData receives a non-empty province list; while it is null,
     * tapping the region field does nothing.
     */
    private OptionsPickerView opvCity = null;//城市选择器

    /**
     * mOldSn and mOldStyle capture the prefilled SN, while mNewStyle tracks the style currently
     * chosen; submit compares them to decide whether the SN check can be skipped.
     */
    private String mOldSn = "";
    private String mOldStyle = "";
    private String mNewStyle = "";

    /**
     * Stores type and id as arguments so initView can read them back after the fragment is
     * created.
     */
    public static MerchantCertifiedOneFragment newInstance(String type, String id) {
        MerchantCertifiedOneFragment fragment = new MerchantCertifiedOneFragment();
        Bundle bundle = new Bundle();
        bundle.putString("type", type);
        bundle.putString("id", id);
        fragment.setArguments(bundle);
        return fragment;
    }

    @Override
    public int getLayoutId() {
        return R.layout.fragment_merchant_certified_one;
    }

    @Override
    public CommonPresenter initPresenter() {
        return CommonPresenter.getInstance();
    }

    @Override
    protected void initView() {
        super.initView();
        // A missing key falls back to an empty string, so both ids are never null when sent.
        mType = getArguments().getString("type", "");
        mId = getArguments().getString("id", "");

        // One shared watcher on all seven edit fields, so any keystroke re-checks whether the next
        // button may be enabled.
        TextWatcher textWatcher = new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                setOkEnabled();
            }

            @Override
            public void afterTextChanged(Editable s) {

            }
        };
        etName.addTextChangedListener(textWatcher);
        etPhone.addTextChangedListener(textWatcher);
        etWx.addTextChangedListener(textWatcher);
        etTicket.addTextChangedListener(textWatcher);
        etRange.addTextChangedListener(textWatcher);
        etAddress.addTextChangedListener(textWatcher);
        etSnCode.addTextChangedListener(textWatcher);

        // The stored phone is applied before setData, so a non-empty phone in the saved detail
        // overwrites it.
        if (!TextUtils.isEmpty(GlobalParams.mMerchantOpenPhone)) {
            etPhone.setText(GlobalParams.mMerchantOpenPhone);
        }

        // setData must run after the watcher is attached; its setText calls then re-evaluate the
        // button, and it ends with one more explicit check.
        setType();
        setData();
    }


    @Override
    protected void lazyLoad() {
        super.lazyLoad();
    }

    /**
     * Trims the text fields, sends picker choices as their stored ids, and posts under the tag
     * "reg_one"; the reply is handled in getCommonInfo. It is reached either directly from the
     * next button or after a successful SN check.
     */
    private void loadData() {
        showProgressDialog();
        Map<String, String> params = new HashMap<>();
        params.put("type", mType);
        params.put("id", mId);
        params.put("connector", etName.getText().toString().trim());
        params.put("phone", etPhone.getText().toString().trim());
        params.put("wx", etWx.getText().toString().trim());
        params.put("ticket", etTicket.getText().toString().trim());
        params.put("profession", mProfession);
        params.put("zfb_cate", mZfbCate);
        params.put("wx_cate", mWxCate);
        params.put("range", etRange.getText().toString().trim());
        params.put("pca", mPca);
        params.put("address", etAddress.getText().toString().trim());
        params.put("sn", etSnCode.getText().toString().trim());
        NetworkUtils.postData(params, getPresenter(), "reg_one", "Merchant");
    }

    @Override
    public void onError(String message) {
    }

    /**
     * Dispatches on requestTag and hides the progress dialog first for either reply; other tags
     * are ignored apart from that hide.
     */
    @Override
    public void getCommonInfo(String json, String requestTag) {
        hideProgressDialog();
        if (requestTag.equals("reg_one")) {
            CommonBean mBean = GsonUtils.jsonToBean(json, CommonBean.class);
            if (mBean != null && mBean.isSucceed()) {
                // Keeping the returned id means a second submit from this page sends it in the
                // "id" field instead of the original argument.
                mId = mBean.getId();
                // The host activity is reached through its static instance; if it is gone, the id
                // is kept here but the page does not advance.
                if (MerchantCertifiedActivity.getInstance() != null) {
                    MerchantCertifiedActivity.getInstance().setId(mId);
                    MerchantCertifiedActivity.getInstance().setCurrentItem(1);
                }
            } else if (mBean != null && !TextUtils.isEmpty(mBean.getMsg())) {
                ToastUtils.showCenterToast4Api(mBean.getMsg());
            } else {
                ToastUtils.showCenterToast4Api("");
            }
        } else if (requestTag.equals("merchant_sn_check")) {
            BaseBean mBean = GsonUtils.jsonToBean(json, BaseBean.class);
            if (mBean != null && mBean.isSucceed()) {
                // The SN check passed, so registration follows; loadData shows the progress dialog
                // again for this second request.
                loadData();
            } else if (mBean != null && !TextUtils.isEmpty(mBean.getMsg())) {
                ToastUtils.showCenterToast4Api(mBean.getMsg());
            } else {
                ToastUtils.showCenterToast4Api("");
            }
        }
    }

    private void setData() {
        // The region picker is built only when the configuration carries a province list.
        if (GlobalParams.mcData != null && EmptyUtils.isNotEmpty(GlobalParams.mcData.getPca())) {
            initRegionData(GlobalParams.mcData.getPca());
        }

        if (GlobalParams.mdData != null) {
            if (GlobalParams.mdData.getDetail() != null) {
                // Each saved field is copied only when non-empty, so an empty saved value never
                // clears text already in the field, such as the phone set in initView.
                RepertoryMerchantCertifiedBean.DetailBean mDetailBean = GlobalParams.mdData.getDetail();
                if (!TextUtils.isEmpty(mDetailBean.getConnector())) {
                    etName.setText(mDetailBean.getConnector());
                }

                if (!TextUtils.isEmpty(mDetailBean.getPhone())) {
                    etPhone.setText(mDetailBean.getPhone());
                }

                if (!TextUtils.isEmpty(mDetailBean.getWx())) {
                    etWx.setText(mDetailBean.getWx());
                }

                if (!TextUtils.isEmpty(mDetailBean.getTicket())) {
                    etTicket.setText(mDetailBean.getTicket());
                }

                // The saved profession id is matched against the mcc list; only a match sets
                // mProfession and its label, so an id missing from the list leaves the field unset
                // and the button disabled.
                if (!TextUtils.isEmpty(mDetailBean.getProfession()) && GlobalParams.mcData != null && EmptyUtils.isNotEmpty(GlobalParams.mcData.getMcc())) {
                    for (int i = 0; i < GlobalParams.mcData.getMcc().size(); i++) {
                        CommonListInfoBean mCommonListInfoBean = GlobalParams.mcData.getMcc().get(i);
                        if (TextUtils.equals(mCommonListInfoBean.getId(), mDetailBean.getProfession())) {
                            mProfession = mCommonListInfoBean.getId();
                            tvProfession.setText(mCommonListInfoBean.getValue());
                            break;
                        }
                    }
                }

                // Same id matching as profession, against the zfb list.
                if (!TextUtils.isEmpty(mDetailBean.getZfb_cate())  && GlobalParams.mcData != null && EmptyUtils.isNotEmpty(GlobalParams.mcData.getZfb())) {
                    for (int i = 0; i < GlobalParams.mcData.getZfb().size(); i++) {
                        CommonListInfoBean mCommonListInfoBean = GlobalParams.mcData.getZfb().get(i);
                        if (TextUtils.equals(mCommonListInfoBean.getId(), mDetailBean.getZfb_cate())) {
                            mZfbCate = mCommonListInfoBean.getId();
                            tvZfb.setText(mCommonListInfoBean.getValue());
                            break;
                        }
                    }
                }

                // Same id matching, against the wx list.
                if (!TextUtils.isEmpty(mDetailBean.getWx_cate())  && GlobalParams.mcData != null && EmptyUtils.isNotEmpty(GlobalParams.mcData.getWx())) {
                    for (int i = 0; i < GlobalParams.mcData.getWx().size(); i++) {
                        CommonListInfoBean mCommonListInfoBean = GlobalParams.mcData.getWx().get(i);
                        if (TextUtils.equals(mCommonListInfoBean.getId(), mDetailBean.getWx_cate())) {
                            mWxCate = mCommonListInfoBean.getId();
                            tvWxCate.setText(mCommonListInfoBean.getValue());
                            break;
                        }
                    }
                }

                if (!TextUtils.isEmpty(mDetailBean.getRange())) {
                    etRange.setText(mDetailBean.getRange());
                }

                // The saved region string is used as it is; no picker wheel position is derived
                // from it.
                if (!TextUtils.isEmpty(mDetailBean.getPca())) {
                    mPca = mDetailBean.getPca();
                    tvPca.setText(mDetailBean.getPca());
                }

                if (!TextUtils.isEmpty(mDetailBean.getAddress())) {
                    etAddress.setText(mDetailBean.getAddress());
                }
            }

            // Only the first SN entry is used; old and new style are set equal so an untouched
            // submit skips the SN check.
            if (EmptyUtils.isNotEmpty(GlobalParams.mdData.getSn())) {
                CommonListInfoBean mSnBean = GlobalParams.mdData.getSn().get(0);
                llAddSn.setVisibility(View.GONE);
                rlSnInfo.setVisibility(View.VISIBLE);

                mOldSn = mSnBean.getSn();
                mOldStyle = mSnBean.getStyle();
                mNewStyle = mSnBean.getStyle();
                tvSnTitle.setText(mSnBean.getName());
                etSnCode.setText(mSnBean.getSn());
            }
        }

        // Needed because the category ids are set directly rather than through a watched field, so
        // the watcher never fired for them.
        setOkEnabled();
    }

    /**
     * All eleven values must be non-blank after trimming, so whitespace-only input counts as
     * empty; the button's colour and clickability change together.
     */
    private void setOkEnabled() {
        if (!TextUtils.isEmpty(etName.getText().toString().trim())
                && !TextUtils.isEmpty(etPhone.getText().toString().trim())
                && !TextUtils.isEmpty(etWx.getText().toString().trim())
                && !TextUtils.isEmpty(etTicket.getText().toString().trim())
                && !TextUtils.isEmpty(mProfession)
                && !TextUtils.isEmpty(mZfbCate)
                && !TextUtils.isEmpty(mWxCate)
                && !TextUtils.isEmpty(etRange.getText().toString().trim())
                && !TextUtils.isEmpty(mPca)
                && !TextUtils.isEmpty(etAddress.getText().toString().trim())
                && !TextUtils.isEmpty(etSnCode.getText().toString().trim())) {
            AppUtils.setQMUIRoundButtonBg(mContext, rbNext, R.color.app_main);
            rbNext.setClickable(true);
        } else {
            AppUtils.setQMUIRoundButtonBg(mContext, rbNext, R.color.c_999999);
            rbNext.setClickable(false);
        }
    }

    @OnClick({R.id.iv_sn_del, R.id.tv_profession, R.id.tv_zfb, R.id.tv_wx_cate, R.id.tv_pca, R.id.tv_sn_scan, R.id.rb_next, R.id.ll_add_sn})
    public void onClick(View view) {
        switch (view.getId()) {
            // Adding an SN needs a non-empty styles list; without one the tap does nothing.
            case R.id.ll_add_sn:
                //添加SN号
                if (GlobalParams.mcData != null && EmptyUtils.isNotEmpty(GlobalParams.mcData.getStyles())) {
                    showSnDialog(GlobalParams.mcData.getStyles());
                }
                break;
            case R.id.iv_sn_del:
                // Clears only the current style and SN; mOldSn and mOldStyle keep their prefilled
                // values, so submit runs the SN check unless both are restored exactly.
                llAddSn.setVisibility(View.VISIBLE);
                rlSnInfo.setVisibility(View.GONE);
                mNewStyle = "";
                tvSnTitle.setText("");
                etSnCode.setText("");
                setOkEnabled();
                break;
            case R.id.rb_next:
                // The length rule applies only here, since enabling the button needs just a
                // non-empty address; for example, "No. 5" is 5 characters and is rejected, while
                // "Room 12" passes.
                String mAddress = etAddress.getText().toString().trim();
                if (mAddress.length() < 6) {
                    ToastUtils.showCenterToast4Api("请填写详细有效的店铺地址，具体到门牌号");
                    return;
                }

                String mSn = etSnCode.getText().toString().trim();
                //SN未改变或改变
                if (TextUtils.equals(mOldSn, mSn) && TextUtils.equals(mOldStyle, mNewStyle)) {
                    loadData();
                } else {
                    showProgressDialog();
                    Map<String, String> params = new HashMap<>();
                    params.put("sn", mSn);
                    params.put("style", mNewStyle);
                    NetworkUtils.postData(params, getPresenter(), "merchant_sn_check", "Merchant");
                }
                break;
            case R.id.tv_profession:
                // Each picker callback stores the id, shows the label and re-checks the button,
                // because these fields have no text watcher.
                if (GlobalParams.mcData != null && EmptyUtils.isNotEmpty(GlobalParams.mcData.getMcc())) {
                    showDialog("行业类别", GlobalParams.mcData.getMcc(), new IOneClickListener<CommonListInfoBean>() {
                        @Override
                        public void onClick(CommonListInfoBean bean) {
                            mProfession = bean.getId();
                            tvProfession.setText(bean.getValue());
                            setOkEnabled();
                        }
                    });
                }
                break;
            case R.id.tv_zfb:
                if (GlobalParams.mcData != null && EmptyUtils.isNotEmpty(GlobalParams.mcData.getZfb())) {
                    showDialog("支付宝经营类目", GlobalParams.mcData.getZfb(), new IOneClickListener<CommonListInfoBean>() {
                        @Override
                        public void onClick(CommonListInfoBean bean) {
                            mZfbCate = bean.getId();
                            tvZfb.setText(bean.getValue());
                            setOkEnabled();
                        }
                    });
                }
                break;
            case R.id.tv_wx_cate:
                if (GlobalParams.mcData != null && EmptyUtils.isNotEmpty(GlobalParams.mcData.getWx())) {
                    showDialog("微信经营类目", GlobalParams.mcData.getWx(), new IOneClickListener<CommonListInfoBean>() {
                        @Override
                        public void onClick(CommonListInfoBean bean) {
                            mWxCate = bean.getId();
                            tvWxCate.setText(bean.getValue());
                            setOkEnabled();
                        }
                    });
                }
                break;
            case R.id.tv_pca:
                // Tapping does nothing until region data has built the picker.
                if (opvCity != null) {
                    opvCity.show();
                }
                break;
            case R.id.tv_sn_scan:
                //扫码
                if (CommonUtils.verifyStoragePermissionsCameraAnStorage(mActivity)) {
                    Intent intent = new Intent(mContext, QrCodeScanActivity.class);
                    Bundle mBundle = new Bundle();
                    mBundle.putString("title", "扫描机具SN号");
                    intent.putExtras(mBundle);
                    startActivityForResult(intent, 101);
                }
                break;
        }
    }

    /**
     * 初始化省市区数据
     */
    private void initRegionData(List<ProvinceBean> provinces) {
        // All three lists are cleared first so that a rebuild does not add the provinces a second
        // time.
        options1Items.clear();
        options2Items.clear();
        options3Items.clear();
        // With an empty or null list, the lists stay empty and no picker is built.
        if (EmptyUtils.isNotEmpty(provinces)) {
            options1Items.addAll(provinces);
            // Builds three parallel lists: options2Items.get(i) holds the cities of province i,
            // and options3Items.get(i).get(j) holds the counties of city j in that province.
            for (int i = 0; i < options1Items.size(); i++) {//遍历省份
                ArrayList<CityBean> cityList = new ArrayList<>();//该省的城市列表（第二级）
                ArrayList<ArrayList<CountyBean>> areaList = new ArrayList<>();//该城市的所有地区列表
                for (int j = 0; j < options1Items.get(i).getChild().size(); j++) {//遍历该省份的所有城市
                    CityBean city = options1Items.get(i).getChild().get(j);
                    cityList.add(city);
                    //该城市的所有地区列表
                    ArrayList<CountyBean> area = new ArrayList<>();
                    // A city without counties gets one blank CountyBean, so the third wheel always
                    // has an index 0 for the select callback to read.
                    if (city.getChild() == null || city.getChild().size() == 0) {
                        area.add(new CountyBean());
                    } else {
                        area.addAll(city.getChild());
                    }
                    areaList.add(area);
                }
                options2Items.add(cityList);
                options3Items.add(areaList);
            }
            initShopPicker();
        }
    }

    /**
     * 初始化店铺省市区选择器
     */
    private void initShopPicker() {
        // Maps the three selected indexes back through the parallel lists and joins the names with
        // commas, for example indexes (2,0,1) give "province 2,its city 0,that city's county 1".
        opvCity = new OptionsPickerBuilder(getActivity(), new OnOptionsSelectListener() {
            @Override
            public void onOptionsSelect(int options1, int option2, int options3, View v) {
                //返回的分别是三个级别的选中位置
                String provinceName = options1Items.get(options1).getPickerViewText();
                String cityName = options2Items.get(options1).get(option2).getPickerViewText();
                String countyName = options3Items.get(options1).get(option2).get(options3).getPickerViewText();

                mPca = provinceName + "," + cityName + "," + countyName;
                tvPca.setText(mPca);
                setOkEnabled();
            }
        }).isDialog(true)
                .setSubmitColor(getResources().getColor(R.color.app_main))
                .setCancelColor(getResources().getColor(R.color.color_9c9c9c))
                .setSubCalSize(14)
                .setDividerColor(getResources().getColor(R.color.color_d9d9d9))
                .setTextColorCenter(getResources().getColor(R.color.app_black))
                .setTitleText("机器所在省市")
                .setContentTextSize(18)
                .setTitleBgColor(getResources().getColor(R.color.app_white))
                .setBgColor(getResources().getColor(R.color.app_gray_bg))
                .setLineSpacingMultiplier(2.5f)
                .isRestoreItem(true)
                .build();

        // In dialog mode the content container is stretched to full width at the bottom, and the
        // window is given a bottom gravity and animation.
        Dialog mDialog = opvCity.getDialog();
        if (mDialog != null) {

            FrameLayout.LayoutParams params = new FrameLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
                    ViewGroup.LayoutParams.WRAP_CONTENT,
                    Gravity.BOTTOM);

            params.leftMargin = 0;
            params.rightMargin = 0;
            opvCity.getDialogContainerLayout().setLayoutParams(params);

            Window dialogWindow = mDialog.getWindow();
            if (dialogWindow != null) {
                dialogWindow.setWindowAnimations(R.style.bottom_dialog);
                dialogWindow.setGravity(Gravity.BOTTOM);
            }
        }
        // The data is attached last, after styling and the dialog layout are set.
        opvCity.setPicker(options1Items, options2Items, options3Items);
    }

    /**
     * Shows a searchable single-choice list; choosing an item closes the dialog and passes the
     * item to the callback. The position is read from the adapter's current data, so after a
     * search it indexes the filtered list, not the full one.
     */
    private void showDialog(String title, List<CommonListInfoBean> list, IOneClickListener<CommonListInfoBean> iOneClickListener) {
        View tipsView = LayoutInflater.from(mContext).inflate(R.layout.dialog_merchant_certified_profession, null);
        TextView tvTitle = tipsView.findViewById(R.id.tv_title);
        ImageView ivClose = tipsView.findViewById(R.id.iv_close);
        EditText etSearch = tipsView.findViewById(R.id.et_search);
        RecyclerView rvList = tipsView.findViewById(R.id.rv_list);

        tvTitle.setText(title);

        rvList.setLayoutManager(new LinearLayoutManager(mContext));
        final MyAdapter mAdapter = new MyAdapter();
        rvList.setAdapter(mAdapter);
        mAdapter.setNewData(list);
        mAdapter.setOnItemChildClickListener(new BaseQuickAdapter.OnItemChildClickListener() {
            @Override
            public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
                PromptManager.closeCustomDialog();
                final CommonListInfoBean mCommonListInfoBean = mAdapter.getData().get(position);
                if (mCommonListInfoBean != null) {
                    iOneClickListener.onClick(mCommonListInfoBean);
                }
            }
        });

        etSearch.setOnEditorActionListener(new TextView.OnEditorActionListener() {
            @Override
            public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
                // Filtering runs only when the editor action comes with a KeyEvent; an action with
                // a null event is passed on unhandled.
                if (event == null) {
                    return false;
                }
                AppUtils.hideSoftKeyBroad(mContext, etSearch);
                String mContent = etSearch.getText().toString().trim();
                if (!TextUtils.isEmpty(mContent)) {
                    //数据搜索过滤
                    List<CommonListInfoBean> newDatas = new ArrayList<>();
                    // Case-sensitive substring match on each item's value; the source list is
                    // never changed, so an empty query can bring back every item.
                    for (int i = 0; i < list.size(); i++) {
                        CommonListInfoBean mBean = list.get(i);
                        if (mBean.getValue().contains(mContent)) {
                            newDatas.add(mBean);
                        }
                    }
                    mAdapter.setNewData(newDatas);
                } else {
                    //全部数据
                    mAdapter.setNewData(list);
                }
                return false;
            }
        });

        ivClose.setOnClickListener(new OnClickMultiListener() {
            @Override
            public void onMultiClick(View v) {
                PromptManager.closeCustomDialog();
            }
        });

        PromptManager.showCommonDialog(mActivity, tipsView, true);
    }

    /**
     * Lets the user pick a device style; the pick records the new style and name and clears the
     * SN, so a new code must be typed or scanned before the button is enabled again.
     */
    private void showSnDialog(List<CommonListInfoBean> list) {
        View tipsView = LayoutInflater.from(mContext).inflate(R.layout.dialog_merchant_certified_sn, null);
        ImageView ivClose = tipsView.findViewById(R.id.iv_close);
        RecyclerView rvList = tipsView.findViewById(R.id.rv_list);

        rvList.setLayoutManager(new LinearLayoutManager(mContext));

        final MySnAdapter mAdapter = new MySnAdapter();
        rvList.setAdapter(mAdapter);
        mAdapter.setNewData(list);
        mAdapter.setOnItemChildClickListener(new BaseQuickAdapter.OnItemChildClickListener() {
            @Override
            public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
                PromptManager.closeCustomDialog();
                final CommonListInfoBean mCommonListInfoBean = mAdapter.getData().get(position);
                if (mCommonListInfoBean != null) {
                    llAddSn.setVisibility(View.GONE);
                    rlSnInfo.setVisibility(View.VISIBLE);

                    mNewStyle = mCommonListInfoBean.getStyle();
                    tvSnTitle.setText(mCommonListInfoBean.getName());
                    etSnCode.setText("");
                    setOkEnabled();
                }
            }
        });

        ivClose.setOnClickListener(new OnClickMultiListener() {
            @Override
            public void onMultiClick(View v) {
                PromptManager.closeCustomDialog();
            }
        });

        PromptManager.showCommonDialog(mActivity, tipsView, true);
    }

    /**
     * Shows each item's value and registers the rl_all child click that the item child listener in
     * showDialog depends on.
     */
    public class MyAdapter extends BaseQuickAdapter<CommonListInfoBean, BaseViewHolder> {

        public MyAdapter() {
            super(R.layout.item_merchant_text);
        }

        @Override
        protected void convert(BaseViewHolder helper, CommonListInfoBean bean) {
            helper.setText(R.id.tv_title, bean.getValue())
                    .addOnClickListener(R.id.rl_all);
        }
    }

    /**
     * Same layout as MyAdapter, but labels rows with the style name instead of the value.
     */
    public class MySnAdapter extends BaseQuickAdapter<CommonListInfoBean, BaseViewHolder> {

        public MySnAdapter() {
            super(R.layout.item_merchant_text);
        }

        @Override
        protected void convert(BaseViewHolder helper, CommonListInfoBean bean) {
            helper.setText(R.id.tv_title, bean.getName())
                    .addOnClickListener(R.id.rl_all);
        }
    }

    /**
     * Only a successful result with data for request 101 is handled; the scanned text fills the SN
     * field but leaves mNewStyle unchanged, and an empty result gives a toast.
     */
    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (resultCode == Activity.RESULT_OK && data != null) {
            if (requestCode == 101) {
                String mContent = data.getStringExtra("SCAN_RESULT");
                if (!TextUtils.isEmpty(mContent)) {
                    etSnCode.setText(mContent);
                    setOkEnabled();
                } else {
                    ToastUtils.showCenterToast4Api("未检测到扫描结果");
                }
            }
        }
    }

    private void setType() {
    }
}
