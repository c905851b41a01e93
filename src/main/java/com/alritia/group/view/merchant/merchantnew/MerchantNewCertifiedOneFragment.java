/*
 * First page of a multi-page merchant certification form, collecting contact name, phone, the
 * etTicket name, etRange text, business category, optional operating type, region, address and a
 * device SN. Fields are prefilled from GlobalParams.mdNewData, and the choice lists come from
 * GlobalParams.mcNewData. Every text change or selection re-runs setOkEnabled, which greys out or
 * enables the next button. Pressing next first checks the address length, then posts
 * "merchant_sn_check" if the device differs from the prefilled one, and otherwise posts "reg_one"
 * directly. Both replies come back through getCommonInfo and are routed by request tag, with a
 * successful check chaining into the registration request.
 */
package com.alritia.group.view.merchant.merchantnew;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.bigkoo.pickerview.builder.OptionsPickerBuilder;
import com.bigkoo.pickerview.listener.OnOptionsSelectListener;
import com.bigkoo.pickerview.view.OptionsPickerView;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.lxj.xpopup.XPopup;
import com.qmuiteam.qmui.widget.roundwidget.QMUIRoundButton;
import com.qmuiteam.qmui.widget.roundwidget.QMUIRoundLinearLayout;
import com.alritia.group.R;
import com.alritia.group.base.BaseFragment;
import com.alritia.group.contract.ICommonContract;
import com.alritia.group.contract.IOneClickListener;
import com.alritia.group.contract.ITwoClickListener;
import com.alritia.group.entity.BaseBean;
import com.alritia.group.entity.CityBean;
import com.alritia.group.entity.CommonBean;
import com.alritia.group.entity.CommonListInfoBean;
import com.alritia.group.entity.CountyBean;
import com.alritia.group.entity.PcaBean;
import com.alritia.group.entity.ProvinceBean;
import com.alritia.group.entity.RepertoryMerchantCertifiedBean;
import com.alritia.group.presenter.CommonPresenter;
import com.alritia.group.util.AppUtils;
import com.alritia.group.util.CommonUtils;
import com.alritia.group.util.EmptyUtils;
import com.alritia.group.util.GlobalParams;
import com.alritia.group.util.GsonUtils;
import com.alritia.group.util.NetworkUtils;
import com.alritia.group.util.PromptManager;
import com.alritia.group.util.TDevice;
import com.alritia.group.util.ToastUtils;
import com.alritia.group.view.QrCodeScanActivity;
import com.alritia.group.view.UIHelper;
import com.alritia.group.widget.CommonBottomListDialog;
import com.alritia.group.widget.CommonBottomThreeListDialog;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.greenrobot.eventbus.EventBus;

/**
 * Network replies arrive through the IPoetryView callbacks, so getCommonInfo must tell requests
 * apart by the tag passed to NetworkUtils.postData.
 */
public class MerchantNewCertifiedOneFragment extends BaseFragment<CommonPresenter> implements ICommonContract.IPoetryView {

    @Override
    public CommonPresenter initPresenter() {
        // Uses the presenter's shared instance from getInstance rather than creating a new
        // presenter per fragment.
        return CommonPresenter.getInstance();
    }

    @BindView(R.id.et_address)
    EditText etAddress;
    @BindView(R.id.et_name)
    EditText etName;
    @BindView(R.id.et_phone)
    EditText etPhone;
    @BindView(R.id.et_range)
    EditText etRange;
    @BindView(R.id.et_sn_code)
    EditText etSnCode;
    @BindView(R.id.et_ticket)
    EditText etTicket;
    @BindView(R.id.iv_sn_del)
    ImageView ivSnDel;
    @BindView(R.id.ll_add_sn)
    QMUIRoundLinearLayout llAddSn;
    @BindView(R.id.ll_xwjylx)
    LinearLayout llXwjylx;
    @BindView(R.id.rb_next)
    QMUIRoundButton rbNext;
    @BindView(R.id.rl_sn_info)
    RelativeLayout rlSnInfo;
    @BindView(R.id.tv_pca)
    TextView tvPca;
    @BindView(R.id.tv_profession)
    TextView tvProfession;
    @BindView(R.id.tv_sn_numbet)
    TextView tvSnNumbet;
    @BindView(R.id.tv_sn_scan)
    TextView tvSnScan;
    @BindView(R.id.tv_sn_title)
    TextView tvSnTitle;
    @BindView(R.id.tv_xwjylx)
    TextView tvXwjylx;

    /**
     * mType picks the form variant in setType ("1", "2" or "3") and is sent as "type"; mId starts
     * empty and is replaced by the id returned from a successful "reg_one".
     */
    private String mType = "";
    private String mId = "";

    /**
     * These selections are not held in EditTexts, so setOkEnabled checks them directly:
     * mProfession is a leaf id from the mcc3 tree, mRange an id from the zfb2 list, and mPca the
     * comma-joined region text.
     */
    private String mProfession = "";
    private String mRange = "";
    private String mPca = "";
    /**
     * mOldSn and mOldStyle snapshot the prefilled device, while mNewStyle tracks the current one;
     * the next button compares them. For example, prefilled SN "A" with style "S" left untouched
     * skips the check, but deleting the device sets mNewStyle to "" so the comparison fails.
     */
    private String mOldSn = "";
    private String mOldStyle = "";
    private String mNewStyle = "";

    /**
     * Parallel lists for the three-column picker: options2Items.get(i) holds the cities of
     * province i, and options3Items.get(i).get(j) the counties of city j in province i, so the
     * indexes must line up.
     */
    private ArrayList<ProvinceBean> options1Items = new ArrayList<>();
    private ArrayList<ArrayList<CityBean>> options2Items = new ArrayList<>();
    private ArrayList<ArrayList<ArrayList<CountyBean>>> options3Items = new ArrayList<>();
    /**
     * Stays null unless initRegionData receives non-empty region data; until then tapping tv_pca
     * does nothing.
     */
    private OptionsPickerView opvCity = null;

    /**
     * Arguments are read back in initView under the same "type" and "id" keys, with "" as the
     * default.
     */
    public static MerchantNewCertifiedOneFragment newInstance(String type, String id) {
        MerchantNewCertifiedOneFragment fragment = new MerchantNewCertifiedOneFragment();
        Bundle args = new Bundle();
        args.putString("type", type);
        args.putString("id", id);
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public int getLayoutId() {
        return R.layout.fragment_merchant_new_certified_one;
    }

    @Override
    protected void initView() {
        super.initView();
        // Requires the fragment to be built through newInstance, since getArguments would
        // otherwise be null here.
        mType = getArguments().getString("type", "");
        mId = getArguments().getString("id", "");

        // A single watcher is shared by all six inputs, so any keystroke in any of them
        // re-evaluates the next button.
        TextWatcher watcher = new TextWatcher() {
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
        etName.addTextChangedListener(watcher);
        etPhone.addTextChangedListener(watcher);
        etTicket.addTextChangedListener(watcher);
        etRange.addTextChangedListener(watcher);
        etAddress.addTextChangedListener(watcher);
        etSnCode.addTextChangedListener(watcher);

        // Runs before setData, so a phone number in the prefilled detail overwrites this global
        // value.
        if (!TextUtils.isEmpty(GlobalParams.mMerchantNewOpenPhone)) {
            etPhone.setText(GlobalParams.mMerchantNewOpenPhone);
        }

        // setType must run before setData, because the setOkEnabled call at the end of setData
        // reads the llXwjylx visibility that setType decides.
        setType();
        setData();
    }

    @Override
    protected void lazyLoad() {
        super.lazyLoad();
    }

    /**
     * Builds the "reg_one" request from trimmed field text. The etRange text goes under the key
     * "wx", while the selected mRange id goes under "range".
     */
    private void loadData() {
        showProgressDialog();
        Map<String, Object> map = new HashMap<>();
        map.put("type", mType);
        map.put("id", mId);
        map.put("connector", etName.getText().toString().trim());
        map.put("phone", etPhone.getText().toString().trim());
        map.put("ticket", etTicket.getText().toString().trim());
        map.put("wx", etRange.getText().toString().trim());
        map.put("profession", mProfession);
        map.put("range", mRange);
        map.put("pca", mPca);
        map.put("address", etAddress.getText().toString().trim());
        map.put("sn", etSnCode.getText().toString().trim());
        NetworkUtils.postData(map, getPresenter(), "reg_one"
                , "Merchant2");
    }

    @Override
    public void onError(String msg) {

    }

    @Override
    public void getCommonInfo(String msg, String requestTag) {
        hideProgressDialog();
        // hideProgressDialog has already run for either tag; an unknown tag only hides the dialog.
        if (requestTag.equals("reg_one")) {
            CommonBean bean = GsonUtils.jsonToBean(msg, CommonBean.class);
            if (bean != null && bean.isSucceed()) {
                // Notifies listeners with false before storing the new id, then hands the id to
                // the host activity and moves its pager to the second page.
                EventBus.getDefault().post(new RefreshMerchantNewEvent(false));
                // Replacing mId means a later resubmit from this page sends the server-issued id
                // instead of the original argument.
                mId = bean.getId();
                if (MerchantNewCertifiedActivity.getInstance() != null) {
                    MerchantNewCertifiedActivity.getInstance().setId(mId);
                    MerchantNewCertifiedActivity.getInstance().setCurrentItem(1);
                }
            } else {
                if (bean != null && !TextUtils.isEmpty(bean.getMsg())) {
                    ToastUtils.showCenterToast4Api(bean.getMsg());
                } else {
                    // Falls back to an empty message when the reply could not be parsed or carried
                    // no message.
                    ToastUtils.showCenterToast4Api("");
                }
            }
        } else if (requestTag.equals("merchant_sn_check")) {
            BaseBean bean = GsonUtils.jsonToBean(msg, BaseBean.class);
            if (bean != null && bean.isSucceed()) {
                // A passing SN check chains straight into registration, so "reg_one" is only
                // posted for a changed device after the server accepts it.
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
     * Only type "2" shows llXwjylx, which also makes mRange required in setOkEnabled. Any value
     * other than "1" to "3" leaves the visibility from the layout and the hint untouched.
     */
    private void setType() {
        if (TextUtils.equals("1", mType)) {
            llXwjylx.setVisibility(View.GONE);
            etTicket.setHint("请输入营业执照名称");
        } else if (TextUtils.equals("2", mType)) {
            llXwjylx.setVisibility(View.VISIBLE);
            etTicket.setHint("请输入法人名称");
        } else if (TextUtils.equals("3", mType)) {
            llXwjylx.setVisibility(View.GONE);
            etTicket.setHint("请输入营业执照名称");
        }
    }

    private void setData() {
        // The region picker is built only when pca2 has entries; otherwise opvCity stays null.
        if (GlobalParams.mcNewData != null && EmptyUtils.isNotEmpty(GlobalParams.mcNewData.getPca2())) {
            initRegionData(GlobalParams.mcNewData.getPca2());
        }
        if (GlobalParams.mdNewData != null) {
            if (GlobalParams.mdNewData.getDetail() != null) {
                RepertoryMerchantCertifiedBean.DetailBean detail = GlobalParams.mdNewData.getDetail();
                if (!TextUtils.isEmpty(detail.getConnector())) {
                    etName.setText(detail.getConnector());
                }
                if (!TextUtils.isEmpty(detail.getPhone())) {
                    etPhone.setText(detail.getPhone());
                }
                if (!TextUtils.isEmpty(detail.getTicket())) {
                    etTicket.setText(detail.getTicket());
                }
                if (!TextUtils.isEmpty(detail.getWx())) {
                    etRange.setText(detail.getWx());
                }
                if (!TextUtils.isEmpty(detail.getProfession())) {
                    setProfession(detail.getProfession());
                }
                // A stored range id takes effect only if it matches an entry in zfb2, and that
                // entry's value becomes the display text. An unmatched id leaves mRange empty and
                // the field unselected.
                if (!TextUtils.isEmpty(detail.getRange())) {
                    if (GlobalParams.mcNewData != null && EmptyUtils.isNotEmpty(GlobalParams.mcNewData.getZfb2())) {
                        for (int i = 0; i < GlobalParams.mcNewData.getZfb2().size(); i++) {
                            CommonListInfoBean pcaBean = GlobalParams.mcNewData.getZfb2().get(i);
                            if (TextUtils.equals(pcaBean.getId(), detail.getRange())) {
                                mRange = pcaBean.getId();
                                tvXwjylx.setText(pcaBean.getValue());
                                break;
                            }
                        }
                    }
                }
                if (!TextUtils.isEmpty(detail.getPca())) {
                    // The stored region string is used as-is for both the request value and the
                    // display; it is not matched against the picker lists.
                    mPca = detail.getPca();
                    tvPca.setText(mPca);
                }
                if (!TextUtils.isEmpty(detail.getAddress())) {
                    etAddress.setText(detail.getAddress());
                }
            }
            // Only the first SN entry is used. Setting both mOldStyle and mNewStyle to its style
            // means an untouched device passes the equality test on next and skips the server
            // check.
            if (EmptyUtils.isNotEmpty(GlobalParams.mdNewData.getSn())) {
                CommonListInfoBean sn = GlobalParams.mdNewData.getSn().get(0);
                llAddSn.setVisibility(View.GONE);
                rlSnInfo.setVisibility(View.VISIBLE);

                mOldSn = sn.getSn();
                mOldStyle = sn.getStyle();
                mNewStyle = sn.getStyle();
                tvSnTitle.setText(sn.getName());
                etSnCode.setText(sn.getSn());
            }
        }
        // One final evaluation after all ids and texts are in place. This covers prefills where no
        // setText fired the watcher, and ids such as mPca or mRange that were set after the last
        // text change.
        setOkEnabled();
    }

    /**
     * Walks the three-level mcc3 tree looking for a leaf whose id equals the argument, and shows
     * the path as "first,second,leaf". The child lists at levels one and two are read without null
     * checks. If no leaf matches, mProfession and the label keep their previous values.
     */
    private void setProfession(String id) {
        if (GlobalParams.mcNewData != null && EmptyUtils.isNotEmpty(GlobalParams.mcNewData.getMcc3())) {
            for (int i = 0; i < GlobalParams.mcNewData.getMcc3().size(); i++) {
                PcaBean pcaBeanOne = GlobalParams.mcNewData.getMcc3().get(i);
                for (int j = 0; j < pcaBeanOne.getChild().size(); j++) {
                    PcaBean pcaBeanTwo = pcaBeanOne.getChild().get(j);
                    for (int k = 0; k < pcaBeanTwo.getChild().size(); k++) {
                        PcaBean pcaBean = pcaBeanTwo.getChild().get(k);
                        if (TextUtils.equals(pcaBean.getId(), id)) {
                            mProfession = pcaBean.getId();
                            tvProfession.setText(pcaBeanOne.getName() + "," + pcaBeanTwo.getName() + "," + pcaBean.getName());
                            break;
                        }
                    }
                }
            }
        }
    }

    /**
     * The next button is enabled only when every required value is non-empty after trimming.
     * mRange counts as required only while llXwjylx is visible, that is for type "2". A disabled
     * button is both greyed and made unclickable.
     */
    private void setOkEnabled() {
        if (TextUtils.isEmpty(etName.getText().toString().trim())
                || TextUtils.isEmpty(etPhone.getText().toString().trim())
                || TextUtils.isEmpty(etTicket.getText().toString().trim())
                || TextUtils.isEmpty(etRange.getText().toString().trim())
                || TextUtils.isEmpty(mProfession)
                || (llXwjylx.getVisibility() == View.VISIBLE && TextUtils.isEmpty(mRange))
                || TextUtils.isEmpty(mPca)
                || TextUtils.isEmpty(etAddress.getText().toString().trim())
                || TextUtils.isEmpty(etSnCode.getText().toString().trim())
        ) {
            AppUtils.setQMUIRoundButtonBg(mContext, rbNext, R.color.c_999999);
            rbNext.setClickable(false);
        } else {
            AppUtils.setQMUIRoundButtonBg(mContext, rbNext, R.color.app_main);
            rbNext.setClickable(true);
        }
    }

    @OnClick({R.id.rb_next, R.id.tv_pca, R.id.tv_profession, R.id.ll_xwjylx, R.id.ll_add_sn,
            R.id.iv_ticket_explain, R.id.iv_sn_del, R.id.tv_sn_scan})
    public void onClick(View v) {
        switch (v.getId()) {
            // Shows the tip text only when the tip data is present; both dialog buttons simply
            // close the dialog.
            case R.id.iv_ticket_explain:
                if (GlobalParams.mcNewData != null && GlobalParams.mcNewData.getTip() != null
                        && GlobalParams.mcNewData.getTip().getGt() != null) {
                    UIHelper.showCommonRightBlueTwoDialog(getActivity(), "商户名称须知",
                            GlobalParams.mcNewData.getTip().getGt().getSecond(), "", "我知道了", true,
                            new ITwoClickListener() {
                                @Override
                                public void onOneClick(Object obj) {
                                    PromptManager.closeCustomDialog();
                                }

                                @Override
                                public void onTwoClick(Object obj) {
                                    PromptManager.closeCustomDialog();
                                }
                            });
                }
                break;
            case R.id.iv_sn_del:
                // Removing the device clears mNewStyle and the SN text. The empty SN disables
                // next, and a later device choice will differ from mOldStyle unless the old style
                // was also empty.
                llAddSn.setVisibility(View.VISIBLE);
                rlSnInfo.setVisibility(View.GONE);
                mNewStyle = "";
                tvSnTitle.setText("");
                etSnCode.setText("");
                setOkEnabled();
                break;
            case R.id.tv_sn_scan:
                // The scanner opens only when the permission helper returns true; request code 101
                // is the one onActivityResult checks.
                if (CommonUtils.verifyStoragePermissionsCameraAnStorage(mActivity)) {
                    Intent intent = new Intent(mContext, QrCodeScanActivity.class);
                    Bundle bundle = new Bundle();
                    bundle.putString("title", "扫描机具SN号");
                    intent.putExtras(bundle);
                    startActivityForResult(intent, 101);
                }
                break;
            case R.id.ll_add_sn:
                if (GlobalParams.mcNewData != null && EmptyUtils.isNotEmpty(GlobalParams.mcNewData.getStyles())) {
                    if (GlobalParams.mcNewData != null && EmptyUtils.isNotEmpty(GlobalParams.mcNewData.getStyles())) {
                        CommonBottomListDialog customDialog = new CommonBottomListDialog(getActivity(), "1",
                                "选择机具", "选择分类", GlobalParams.mcNewData.getStyles()
                                , new IOneClickListener<CommonListInfoBean>() {
                            @Override
                            public void onClick(CommonListInfoBean obj) {
                                // Choosing a style shows the SN row and clears the SN text, so the
                                // user must type or scan a code for the newly chosen device type.
                                llAddSn.setVisibility(View.GONE);
                                rlSnInfo.setVisibility(View.VISIBLE);
                                mNewStyle = obj.getStyle();
                                tvSnTitle.setText(obj.getName());
                                etSnCode.setText("");
                                setOkEnabled();
                            }
                        });
                        new XPopup.Builder(getActivity())
                                .maxHeight(TDevice.dip2px(300))
                                .isDestroyOnDismiss(true)
                                .asCustom(customDialog)
                                .show();
                    }
                }
                break;
            case R.id.ll_xwjylx:
                if (GlobalParams.mcNewData != null && EmptyUtils.isNotEmpty(GlobalParams.mcNewData.getZfb2())) {
                    CommonBottomListDialog customDialog = new CommonBottomListDialog(getActivity(), "2",
                            "经营类型", "", GlobalParams.mcNewData.getZfb2()
                            , new IOneClickListener<CommonListInfoBean>() {
                        @Override
                        public void onClick(CommonListInfoBean obj) {
                            // Stores the id for the request but displays the entry's value,
                            // matching how setData restores it.
                            mRange = obj.getId();
                            tvXwjylx.setText(obj.getValue());
                            setOkEnabled();
                        }
                    });
                    new XPopup.Builder(getActivity())
                            .maxHeight(TDevice.dip2px(400))
                            .isDestroyOnDismiss(true)
                            .asCustom(customDialog)
                            .show();
                }
                break;
            case R.id.rb_next:
                // The trimmed address must be at least six characters: "abcde" is rejected with a
                // toast, while "abcdef" passes.
                if (etAddress.getText().toString().trim().length() < 6) {
                    ToastUtils.showCenterToast4Api("请填写详细有效的店铺地址，具体到门牌号");
                } else {
                    String snCode = etSnCode.getText().toString().trim();
                    // An unchanged device skips the SN check
                    if (TextUtils.equals(mOldSn, snCode) && TextUtils.equals(mOldStyle, mNewStyle)) {
                        loadData();
                    } else {
                        // The progress dialog is hidden again in getCommonInfo when the check
                        // reply arrives.
                        showProgressDialog();
                        Map<String, Object> map = new HashMap<>();
                        map.put("sn", snCode);
                        map.put("style", mNewStyle);
                        NetworkUtils.postData(map, getPresenter(), "merchant_sn_check", "Merchant2");
                    }
                }
                break;
            case R.id.tv_pca:
                // Does nothing when no region data was loaded.
                if (opvCity != null) {
                    opvCity.show();
                }
                break;
            case R.id.tv_profession:
                if (GlobalParams.mcNewData != null && EmptyUtils.isNotEmpty(GlobalParams.mcNewData.getMcc3())) {
                    CommonBottomThreeListDialog customDialog = new CommonBottomThreeListDialog(getActivity(), "1",
                            "经营类目", "", GlobalParams.mcNewData.getMcc3()
                            , new CommonBottomThreeListDialog.ICommonBottomThreeClickListener() {
                        @Override
                        public void onClick(String str) {
                            // The dialog returns the chosen leaf id, which setProfession resolves
                            // back to a display path.
                            setProfession(str);
                            setOkEnabled();
                        }
                    });
                    // Passes the current selection so the dialog can open on it.
                    customDialog.setNowBean(mProfession);
                    new XPopup.Builder(getActivity())
                            .isDestroyOnDismiss(true)
                            .asCustom(customDialog)
                            .show();
                }
                break;
            default:
                break;
        }
    }

    /**
     * Flattens the province tree into the three picker lists. A city with no counties gets one
     * empty CountyBean, so third-column index 0 is always valid. For example, a province with two
     * cities, one of which has no counties, yields options3Items.get(i) of [[empty], [its
     * counties]].
     */
    private void initRegionData(List<ProvinceBean> pcaListBeans) {
        options1Items.clear();
        options2Items.clear();
        options3Items.clear();
        if (EmptyUtils.isNotEmpty(pcaListBeans)) {
            options1Items.addAll(pcaListBeans);
            for (int i = 0; i < options1Items.size(); i++) {
                ArrayList<CityBean> options2Datas = new ArrayList<>();
                // This local list shadows the field of the same name, so it is added to the field
                // explicitly through this.
                ArrayList<ArrayList<CountyBean>> options3Items = new ArrayList<>();
                for (int i1 = 0; i1 < options1Items.get(i).getChild().size(); i1++) {
                    CityBean chengshiBean = options1Items.get(i).getChild().get(i1);
                    options2Datas.add(chengshiBean);
                    ArrayList<CountyBean> options3List = new ArrayList<>();
                    if (chengshiBean.getChild() == null || chengshiBean.getChild().size() == 0) {
                        CountyBean shengBean = new CountyBean();
                        options3List.add(shengBean);
                    } else {
                        options3List.addAll(chengshiBean.getChild());
                    }
                    options3Items.add(options3List);
                }
                // The city list and county lists are appended once per province, keeping index i
                // aligned across all three lists.
                options2Items.add(options2Datas);
                this.options3Items.add(options3Items);
            }
            initShopPicker();
        }
    }

    private void initShopPicker() {
        opvCity = new OptionsPickerBuilder(getActivity(), new OnOptionsSelectListener() {
            @Override
            public void onOptionsSelect(int options1, int options2, int options3, View v) {
                // The selected indexes are read back into the same three lists passed to
                // setPicker, then joined with commas, such as "P,C,D", to form mPca.
                String tx1 = options1Items.get(options1).getPickerViewText();
                String tx2 = options2Items.get(options1).get(options2).getPickerViewText();
                String tx3 = options3Items.get(options1).get(options2).get(options3).getPickerViewText();
                mPca = tx1 + "," + tx2 + "," + tx3;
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
        // Repositions the picker dialog as a full-width bottom sheet; the adjustment is skipped if
        // the builder produced no dialog.
        Dialog mDialog = opvCity.getDialog();
        if (null != mDialog) {
            FrameLayout.LayoutParams params = new FrameLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
                    ViewGroup.LayoutParams.WRAP_CONTENT, Gravity.BOTTOM);
            params.leftMargin = 0;
            params.rightMargin = 0;
            opvCity.getDialogContainerLayout().setLayoutParams(params);
            Window dialogWindow = mDialog.getWindow();
            if (dialogWindow != null) {
                dialogWindow.setWindowAnimations(R.style.bottom_dialog);//修改动画样式
                dialogWindow.setGravity(Gravity.BOTTOM);//改成Bottom,底部显示
            }
        }
        // Lists are attached after building, so a reopened picker restores the previous position
        // because isRestoreItem is set.
        opvCity.setPicker(options1Items, options2Items, options3Items);
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only a successful result with data from request 101 is handled; an empty scan leaves the
        // SN field unchanged and shows a toast.
        if (resultCode == Activity.RESULT_OK && data != null) {
            if (requestCode == 101) {
                String sn = data.getStringExtra("SCAN_RESULT");
                if (!TextUtils.isEmpty(sn)) {
                    etSnCode.setText(sn);
                    setOkEnabled();
                } else {
                    ToastUtils.showCenterToast4Api("未检测到扫描结果");
                }
            }
        }
    }

    /**
     * Row adapter that shows each item's name and makes the rl_all row clickable.
     */
    public class MySnAdapter extends BaseQuickAdapter<CommonListInfoBean, BaseViewHolder> {
        public MySnAdapter() {
            super(R.layout.item_merchant_text);
        }

        @Override
        protected void convert(BaseViewHolder helper, CommonListInfoBean item) {
            helper.setText(R.id.tv_title, item.getName())
                    .addOnClickListener(R.id.rl_all);
        }
    }

    /**
     * Same row layout as MySnAdapter, but shows the item's value instead of its name.
     */
    public class MyAdapter extends BaseQuickAdapter<CommonListInfoBean, BaseViewHolder> {
        public MyAdapter() {
            super(R.layout.item_merchant_text);
        }

        @Override
        protected void convert(BaseViewHolder helper, CommonListInfoBean item) {
            helper.setText(R.id.tv_title, item.getValue())
                    .addOnClickListener(R.id.rl_all);
        }
    }
}
