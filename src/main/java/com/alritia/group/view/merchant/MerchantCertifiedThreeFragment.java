/*
 * Collects the bank-account details for one step of a merchant certification pager and submits
 * them to the "Merchant" API under the tag "reg_three". The type argument decides which sections
 * show. The top section holds a manager account. The bottom section holds a settlement bank card
 * with photo, owner, number, region, bank and branch. A settle-type toggle can hide the bottom
 * section. Fields are prefilled from the shared GlobalParams.mdData detail, and region and bank
 * lists come from GlobalParams.mcData. A card photo is uploaded under "merchant_file", and the
 * returned URL is passed to OCR to fill the card number. setOkEnabled is re-run after every change
 * and enables the next button only when every field in each visible section is filled.
 */
package com.alritia.group.view.merchant;

import android.app.Dialog;
import android.content.pm.ActivityInfo;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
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
import android.widget.Button;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.bigkoo.pickerview.builder.OptionsPickerBuilder;
import com.bigkoo.pickerview.listener.OnOptionsSelectListener;
import com.bigkoo.pickerview.view.OptionsPickerView;
import com.bumptech.glide.Glide;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.luck.picture.lib.PictureSelector;
import com.luck.picture.lib.config.PictureConfig;
import com.luck.picture.lib.config.PictureMimeType;
import com.luck.picture.lib.entity.LocalMedia;
import com.luck.picture.lib.listener.OnResultCallbackListener;
import com.qmuiteam.qmui.widget.roundwidget.QMUIRoundButton;
import com.alritia.group.R;
import com.alritia.group.base.BaseFragment;
import com.alritia.group.contract.ICommonContract;
import com.alritia.group.contract.IOneClickListener;
import com.alritia.group.contract.ITwoClickListener;
import com.alritia.group.entity.AppRequest;
import com.alritia.group.entity.CityBean;
import com.alritia.group.entity.CommonBean;
import com.alritia.group.entity.CountyBean;
import com.alritia.group.entity.OCRBean;
import com.alritia.group.entity.ProvinceBean;
import com.alritia.group.entity.RepertoryMerchantCertifiedBean;
import com.alritia.group.presenter.CommonPresenter;
import com.alritia.group.util.ApiException;
import com.alritia.group.util.AppUtils;
import com.alritia.group.util.BitmapUtils;
import com.alritia.group.util.DateUtil;
import com.alritia.group.util.DialogUtil;
import com.alritia.group.util.EmptyUtils;
import com.alritia.group.util.FileUtils;
import com.alritia.group.util.GlideCacheEngine;
import com.alritia.group.util.GlideEngine;
import com.alritia.group.util.GlobalParams;
import com.alritia.group.util.GsonUtils;
import com.alritia.group.util.IDialog;
import com.alritia.group.util.NetworkUtils;
import com.alritia.group.util.OcrUtils;
import com.alritia.group.util.OnClickMultiListener;
import com.alritia.group.util.PromptManager;
import com.alritia.group.util.RequestCallback;
import com.alritia.group.util.RxProxyThread;
import com.alritia.group.util.SPUtils;
import com.alritia.group.util.ToastUtils;

import io.reactivex.ObservableEmitter;
import io.reactivex.ObservableOnSubscribe;

import java.io.File;
import java.net.URLEncoder;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import okhttp3.MediaType;
import okhttp3.MultipartBody;
import okhttp3.RequestBody;

/**
 * Server replies for both the submit and the photo upload come back through getCommonInfo, where
 * the eventTag tells them apart.
 */
public class MerchantCertifiedThreeFragment extends BaseFragment<CommonPresenter> implements ICommonContract.IPoetryView {
    @BindView(R.id.rb_next)
    QMUIRoundButton rbNext;
    @BindView(R.id.rb_back)
    QMUIRoundButton rbBack;
    @BindView(R.id.ll_settle_type_bottom_left)
    LinearLayout llSettleTypeBottomLeft;
    @BindView(R.id.ll_settle_type_bottom_right)
    LinearLayout llSettleTypeBottomRight;
    @BindView(R.id.iv_settle_type_bottom_left)
    ImageView ivSettleTypeBottomLeft;
    @BindView(R.id.iv_settle_type_bottom_right)
    ImageView ivSettleTypeBottomRight;
    @BindView(R.id.et_bank_id)
    EditText etBankId;
    @BindView(R.id.tv_bottom_info)
    TextView tvBottomInfo;
    @BindView(R.id.rl_bank_card_img)
    RelativeLayout rlBankCardImg;
    @BindView(R.id.ll_top)
    LinearLayout llTop;
    @BindView(R.id.ll_settle_type)
    LinearLayout llSettleType;
    @BindView(R.id.iv_bank_card_img)
    ImageView ivBankCardImg;
    @BindView(R.id.et_manager)
    EditText etManager;
    @BindView(R.id.et_manager_account)
    EditText etManagerAccount;
    @BindView(R.id.tv_manager_bank_pca)
    TextView tvManagerBankPca;
    @BindView(R.id.tv_manager_bank_type)
    TextView tvManagerBankType;
    @BindView(R.id.et_manager_bank_branch)
    EditText etManagerBankBranch;
    @BindView(R.id.et_owner)
    EditText etOwner;
    @BindView(R.id.tv_bank_pca)
    TextView tvBankPca;
    @BindView(R.id.tv_bank_type)
    TextView tvBankType;
    @BindView(R.id.et_bank_branch)
    EditText etBankBranch;
    @BindView(R.id.ll_bottom)
    LinearLayout llBottom;

    /**
     * Holds "1", "2" or "3", which setType maps to a section layout. Any other value leaves the
     * layout's own visibility untouched. It is also sent as "type" on submit.
     */
    private String mType = "";
    /**
     * Sent as "id" with both the step submit and each photo upload. It can be replaced later
     * through setId.
     */
    private String mId = "";
    /**
     * Sent unchanged as the string "5" in the "image_num" field of every photo upload request.
     */
    private int imageNum = 5;

    /**
     * Three parallel lists indexed as [province][city][county]. The pickers read them by the same
     * indices, so each level must have as many entries as the level above has children.
     */
    private ArrayList<ProvinceBean> options1Items = new ArrayList<>();
    private ArrayList<ArrayList<CityBean>> options2Items = new ArrayList<>();
    private ArrayList<ArrayList<ArrayList<CountyBean>>> options3Items = new ArrayList<>();
    /**
     * Both pickers stay null until initRegionData gets non-empty region data, and the click
     * handlers check for null before calling show().
     */
    private OptionsPickerView opvManagerBankCity = null;
    private OptionsPickerView opvBankCity = null;

    /**
     * Always sent as "settle_type". For type 3 it decides whether the bottom section is shown:
     * only this exact default value keeps it visible.
     */
    private String mSettleType = "法人";
    /**
     * Filled only by the region picker or by prefill, because the matching view is a TextView that
     * the TextWatcher does not observe.
     */
    private String mManagerBankPca = "";//	开户行省市
    private String mManagerBankType = "";//	开户银行
    /**
     * Holds either the URL returned by the upload reply or the prefilled URL. While it is empty
     * and the bottom section is visible, the next button stays disabled.
     */
    private String mBankCardImg = "";//	银行卡照片链接
    private String mBankPca = "";//	开户行省市
    private String mBankType = "";//	开户银行

    /**
     * Stores both values as fragment arguments so that initView can read them back, including
     * after the fragment is recreated.
     */
    public static MerchantCertifiedThreeFragment newInstance(String type, String id) {
        MerchantCertifiedThreeFragment fragment = new MerchantCertifiedThreeFragment();
        Bundle bundle = new Bundle();
        bundle.putString("type", type);
        bundle.putString("id", id);
        fragment.setArguments(bundle);
        return fragment;
    }


    @Override
    public int getLayoutId() {
        return R.layout.fragment_merchant_certified_three;
    }

    @Override
    public CommonPresenter initPresenter() {
        return CommonPresenter.getInstance();
    }

    @Override
    protected void initView() {
        super.initView();
        // Reading with defaults turns a missing key into "" rather than null, so the
        // TextUtils.equals checks in setType simply match no case.
        mType = getArguments().getString("type", "");
        mId = getArguments().getString("id", "");

        // A single watcher is shared by every EditText so that each keystroke re-evaluates the
        // next button.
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

        // Only the EditTexts are watched. The region and bank TextViews are set from code, and
        // those code paths call setOkEnabled themselves.
        etManager.addTextChangedListener(textWatcher);
        etManagerAccount.addTextChangedListener(textWatcher);
        etManagerBankBranch.addTextChangedListener(textWatcher);
        etOwner.addTextChangedListener(textWatcher);
        etBankId.addTextChangedListener(textWatcher);
        etBankBranch.addTextChangedListener(textWatcher);

        // setType must run before setData. For type 3, setData may hide the bottom section again
        // based on the saved settle type, and its final setOkEnabled reads the visibility that
        // results.
        setType();

        setData();
    }

    @Override
    protected void lazyLoad() {
        super.lazyLoad();

    }

    @Override
    public void onError(String eventTag) {

    }

    /**
     * Both tags hide the progress dialog first. A reply that is missing, unparsable or
     * unsuccessful falls through to a toast, and the bean's message is used only when it is not
     * empty.
     */
    @Override
    public void getCommonInfo(String msg, String eventTag) {
        hideProgressDialog();
        if (eventTag.equals("reg_three")) {
            CommonBean bean = GsonUtils.jsonToBean(msg, CommonBean.class);
            if (bean != null && bean.isSucceed()) {
                if (MerchantCertifiedActivity.getInstance() != null) {
                    // On success the activity moves to item 3. The back button uses item 1.
                    MerchantCertifiedActivity.getInstance().setCurrentItem(3);
                }
            } else if (bean != null && !TextUtils.isEmpty(bean.getMsg())) {
                ToastUtils.showCenterToast4Api(bean.getMsg());
            } else {
                // Reached when the reply could not be parsed into a CommonBean or carried no
                // message.
                ToastUtils.showCenterToast4Api("");
            }
        } else if (eventTag.equals("merchant_file")) {
            // The flag set by saveImg is cleared as soon as any upload reply arrives, whether or
            // not the upload succeeded.
            SPUtils.getInstance().remove("takephoto");
            CommonBean bean = GsonUtils.jsonToBean(msg, CommonBean.class);
            if (bean != null && bean.isSucceed()) {
                mBankCardImg = bean.getImg_url();
                // The preview is loaded from the server URL rather than the local file, so it
                // shows what was actually stored.
                Glide.with(mActivity).load(mBankCardImg).into(ivBankCardImg);
                setOkEnabled();

                // A second progress dialog covers the OCR call. Both callbacks close it, so a
                // failed recognition still dismisses it.
                showProgressDialog();
                OcrUtils.bankCardRecognition(bean.getImg_url(), new ITwoClickListener<String>() {
                    @Override
                    public void onOneClick(String s) {
                        hideProgressDialog();
                        if (!TextUtils.isEmpty(s)) {
                            OCRBean bean = GsonUtils.jsonToBean(s, OCRBean.class);
                            if (bean != null && bean.isSuccess()) {
                                // An empty result or the "FailInRecognition" marker leaves the
                                // typed number alone. Any other value overwrites what the user
                                // entered, and setText also fires the shared TextWatcher.
                                if (!TextUtils.isEmpty(bean.getCard_num()) && !TextUtils.equals("FailInRecognition", bean.getCard_num())) {
                                    etBankId.setText(bean.getCard_num());
                                }
                                setOkEnabled();
                            }
                        }
                    }

                    @Override
                    public void onTwoClick(String s) {
                        hideProgressDialog();
                    }
                });
            } else if (bean != null && !TextUtils.isEmpty(bean.getMsg())) {
                ToastUtils.showCenterToast4Api(bean.getMsg());
            } else {
                ToastUtils.showCenterToast4Api("");
            }
        }
    }

    /**
     * Types "1" and "2" produce the same layout: only the bank-card section is shown, without its
     * info text. Type "3" shows the manager section, the settle-type toggle and the bank-card
     * section.
     */
    private void setType() {
        if (TextUtils.equals("1", mType)) {
            llTop.setVisibility(View.GONE);
            llSettleType.setVisibility(View.GONE);
            llBottom.setVisibility(View.VISIBLE);
            tvBottomInfo.setVisibility(View.GONE);
        } else if (TextUtils.equals("2", mType)) {
            llTop.setVisibility(View.GONE);
            llSettleType.setVisibility(View.GONE);
            llBottom.setVisibility(View.VISIBLE);
            tvBottomInfo.setVisibility(View.GONE);
        } else if (TextUtils.equals("3", mType)) {
            llTop.setVisibility(View.VISIBLE);
            llSettleType.setVisibility(View.VISIBLE);
            llBottom.setVisibility(View.VISIBLE);
            tvBottomInfo.setVisibility(View.VISIBLE);
        }
    }

    private void setData() {
        // Without region data the pickers are never built, and tapping either province field does
        // nothing.
        if (GlobalParams.mcData != null) {
            if (EmptyUtils.isNotEmpty(GlobalParams.mcData.getPca())) {
                initRegionData(GlobalParams.mcData.getPca());
            }
        }

        if (GlobalParams.mdData != null) {
            if (GlobalParams.mdData.getDetail() != null) {
                RepertoryMerchantCertifiedBean.DetailBean bean = GlobalParams.mdData.getDetail();
                if (!TextUtils.isEmpty(bean.getSettle_type())) {
                    mSettleType = bean.getSettle_type();

                    // For types 1 and 2 the saved settle type is only kept for the submit. The
                    // toggle is hidden and the bottom section stays visible.
                    if (TextUtils.equals("3", mType)) {
                        // Any value other than this one, such as "非法人", hides the bank-card
                        // section and marks the right-hand option.
                        if (TextUtils.equals("法人", mSettleType)) {
                            llBottom.setVisibility(View.VISIBLE);
                            ivSettleTypeBottomLeft.setImageResource(R.mipmap.ic_merchant_certified_checked);
                            ivSettleTypeBottomRight.setImageResource(R.mipmap.ic_merchant_certified_checked_un);
                        } else {
                            llBottom.setVisibility(View.GONE);
                            ivSettleTypeBottomLeft.setImageResource(R.mipmap.ic_merchant_certified_checked_un);
                            ivSettleTypeBottomRight.setImageResource(R.mipmap.ic_merchant_certified_checked);
                        }
                    }
                }

                // Both the field and the preview are set, so a prefilled image counts as present
                // in setOkEnabled without a new upload.
                if (!TextUtils.isEmpty(bean.getBank_card_img())) {
                    mBankCardImg = bean.getBank_card_img();
                    Glide.with(mActivity).load(mBankCardImg).into(ivBankCardImg);
                }

                if (!TextUtils.isEmpty(bean.getManager())) {
                    etManager.setText(bean.getManager());
                }
                if (!TextUtils.isEmpty(bean.getManager_account())) {
                    etManagerAccount.setText(bean.getManager_account());
                }
                // The backing field and its TextView are both set, because setOkEnabled and the
                // submit read the field, not the text.
                if (!TextUtils.isEmpty(bean.getManager_bank_pca())) {
                    mManagerBankPca = bean.getManager_bank_pca();
                    tvManagerBankPca.setText(bean.getManager_bank_pca());
                }
                if (!TextUtils.isEmpty(bean.getManager_bank_type())) {
                    mManagerBankType = bean.getManager_bank_type();
                    tvManagerBankType.setText(bean.getManager_bank_type());
                }
                if (!TextUtils.isEmpty(bean.getManager_bank_branch())) {
                    etManagerBankBranch.setText(bean.getManager_bank_branch());
                }

                if (!TextUtils.isEmpty(bean.getOwner())) {
                    etOwner.setText(bean.getOwner());
                }

                // Each setText here fires the shared watcher, but the result only settles in the
                // setOkEnabled call after all fields are filled.
                if (!TextUtils.isEmpty(bean.getBank_id())) {
                    etBankId.setText(bean.getBank_id());
                }

                if (!TextUtils.isEmpty(bean.getBank_pca())) {
                    mBankPca = bean.getBank_pca();
                    tvBankPca.setText(bean.getBank_pca());
                }
                if (!TextUtils.isEmpty(bean.getBank_type())) {
                    mBankType = bean.getBank_type();
                    tvBankType.setText(bean.getBank_type());
                }

                if (!TextUtils.isEmpty(bean.getBank_branch())) {
                    etBankBranch.setText(bean.getBank_branch());
                }
            }
        }

        // Needed even when nothing was prefilled, because it sets the initial disabled or enabled
        // look of the next button for the current visibility.
        setOkEnabled();
    }

    /**
     * Rebuilds the three picker levels from the province tree. Each list is cleared first, so
     * calling it again replaces the data instead of appending to it.
     */
    private void initRegionData(List<ProvinceBean> provinceBeans) {
        options1Items.clear();
        options2Items.clear();
        options3Items.clear();
        if (EmptyUtils.isNotEmpty(provinceBeans)) {
            options1Items.addAll(provinceBeans);
            for (int i = 0; i < options1Items.size(); i++) {//遍历省份
                ArrayList<CityBean> cityList = new ArrayList<>();//该省的城市列表（第二级）
                ArrayList<ArrayList<CountyBean>> provinceAreaList = new ArrayList<>();//该省的所有地区列表（第三级）

                // Cities are copied one by one so that each one's counties can be collected into
                // the matching index of provinceAreaList.
                for (int c = 0; c < options1Items.get(i).getChild().size(); c++) {//遍历该省份的所有城市
                    CityBean cityName = options1Items.get(i).getChild().get(c);
                    cityList.add(cityName);//添加城市

                    ArrayList<CountyBean> city_AreaList = new ArrayList<>();//该城市的所有地区列表

                    //如果无地区数据，添加一个空的地区，防止三个选项长度不匹配造成崩溃
                    if (cityName.getChild() == null || cityName.getChild().size() == 0) {
                        // For example, for a province with two cities where the second has no
                        // counties, provinceAreaList becomes [[its counties], [one empty
                        // CountyBean]], so index [p][1][0] still exists.
                        city_AreaList.add(new CountyBean());
                    } else {
                        city_AreaList.addAll(cityName.getChild());
                    }
                    provinceAreaList.add(city_AreaList);//添加该省所有地区数据
                }
                /**
                 * 添加城市数据
                 */
                options2Items.add(cityList);
                /**
                 * 添加地区数据
                 */
                options3Items.add(provinceAreaList);
            }

            // The pickers are built only after all three lists are filled, and both share the same
            // list instances.
            initManagerBankPicker();
            initBankPicker();
        }
    }

    /**
     * Builds the dialog picker whose selection fills the manager account's bank region.
     */
    private void initManagerBankPicker() {
        //条件选择器初始化
        opvManagerBankCity = new OptionsPickerBuilder(getActivity(), new OnOptionsSelectListener() {
            @Override
            public void onOptionsSelect(int options1, int options2, int options3, View v) {
                //返回的分别是三个级别的选中位置
                String tx = options1Items.get(options1).getPickerViewText() + ","
                        + options2Items.get(options1).get(options2).getPickerViewText() + ","
                        + options3Items.get(options1).get(options2).get(options3).getPickerViewText();
                mManagerBankPca = tx;
                tvManagerBankPca.setText(mManagerBankPca);
                setOkEnabled();
            }
        }).setSubmitColor(getResources().getColor(R.color.app_main))
                .setCancelColor(getResources().getColor(R.color.color_9c9c9c))
                .setSubCalSize(14)//确定和取消文字大小
                .setDividerColor(getResources().getColor(R.color.color_d9d9d9))
                .setTextColorCenter(getResources().getColor(R.color.app_black))
                .setTitleText("银行所在省市")
                .setContentTextSize(18)
                .setTitleBgColor(getResources().getColor(R.color.app_white))
                .setBgColor(getResources().getColor(R.color.app_gray_bg))
                .setLineSpacingMultiplier(2.5f)
                .isRestoreItem(true)//切换时是否还原，设置默认选中第一项。
                .isDialog(true)
                .build();

        // In dialog mode the picker's container is widened to the full screen width and its window
        // is centred, instead of the default layout.
        Dialog mDialog = opvManagerBankCity.getDialog();
        if (mDialog != null) {

            FrameLayout.LayoutParams params = new FrameLayout.LayoutParams(GlobalParams.getScreenWidth(),
                    ViewGroup.LayoutParams.WRAP_CONTENT, Gravity.CENTER);

            opvManagerBankCity.getDialogContainerLayout().setLayoutParams(params);

            Window dialogWindow = mDialog.getWindow();
            if (dialogWindow != null) {
                dialogWindow.setGravity(Gravity.CENTER);
            }
        }
        opvManagerBankCity.setPicker(options1Items, options2Items, options3Items);//三级选择器
    }

    /**
     * Same construction as initManagerBankPicker, except that a selection writes mBankPca and
     * tvBankPca for the bank-card section.
     */
    private void initBankPicker() {
        //条件选择器初始化
        opvBankCity = new OptionsPickerBuilder(getActivity(), new OnOptionsSelectListener() {
            @Override
            public void onOptionsSelect(int options1, int options2, int options3, View v) {
                //返回的分别是三个级别的选中位置
                String tx = options1Items.get(options1).getPickerViewText() + ","
                        + options2Items.get(options1).get(options2).getPickerViewText() + ","
                        + options3Items.get(options1).get(options2).get(options3).getPickerViewText();
                mBankPca = tx;
                tvBankPca.setText(mBankPca);
                setOkEnabled();
            }
        }).setSubmitColor(getResources().getColor(R.color.app_main))
                .setCancelColor(getResources().getColor(R.color.color_9c9c9c))
                .setSubCalSize(14)//确定和取消文字大小
                .setDividerColor(getResources().getColor(R.color.color_d9d9d9))
                .setTextColorCenter(getResources().getColor(R.color.app_black))
                .setTitleText("银行所在省市")
                .setContentTextSize(18)
                .setTitleBgColor(getResources().getColor(R.color.app_white))
                .setBgColor(getResources().getColor(R.color.app_gray_bg))
                .setLineSpacingMultiplier(2.5f)
                .isRestoreItem(true)//切换时是否还原，设置默认选中第一项。
                .isDialog(true)
                .build();

        Dialog mDialog = opvBankCity.getDialog();
        if (mDialog != null) {

            FrameLayout.LayoutParams params = new FrameLayout.LayoutParams(GlobalParams.getScreenWidth(),
                    ViewGroup.LayoutParams.WRAP_CONTENT, Gravity.CENTER);

            opvBankCity.getDialogContainerLayout().setLayoutParams(params);

            Window dialogWindow = mDialog.getWindow();
            if (dialogWindow != null) {
                dialogWindow.setGravity(Gravity.CENTER);
            }
        }
        opvBankCity.setPicker(options1Items, options2Items, options3Items);//三级选择器
    }

    /**
     * Each required value counts only while its section is visible. For example, type 1 needs the
     * six bottom values, while type 3 with the right-hand settle type needs only the five top
     * values. Text fields are trimmed, so input made only of spaces counts as empty.
     */
    private void setOkEnabled() {
        if ((llTop.getVisibility() == View.VISIBLE && TextUtils.isEmpty(etManager.getText().toString().trim())) ||
                (llTop.getVisibility() == View.VISIBLE && TextUtils.isEmpty(etManagerAccount.getText().toString().trim())) ||
                (llTop.getVisibility() == View.VISIBLE && TextUtils.isEmpty(mManagerBankPca)) ||
                (llTop.getVisibility() == View.VISIBLE && TextUtils.isEmpty(mManagerBankType)) ||
                (llTop.getVisibility() == View.VISIBLE && TextUtils.isEmpty(etManagerBankBranch.getText().toString().trim())) ||
                (llBottom.getVisibility() == View.VISIBLE && TextUtils.isEmpty(mBankCardImg)) ||
                (llBottom.getVisibility() == View.VISIBLE && TextUtils.isEmpty(etOwner.getText().toString().trim())) ||
                (llBottom.getVisibility() == View.VISIBLE && TextUtils.isEmpty(etBankId.getText().toString().trim())) ||
                (llBottom.getVisibility() == View.VISIBLE && TextUtils.isEmpty(mBankPca)) ||
                (llBottom.getVisibility() == View.VISIBLE && TextUtils.isEmpty(mBankType)) ||
                (llBottom.getVisibility() == View.VISIBLE && TextUtils.isEmpty(etBankBranch.getText().toString().trim()))) {
            AppUtils.setQMUIRoundButtonBg(mContext, rbNext, R.color.c_999999);
            // Turning clickability off stops taps from reaching onClick, so the submit case can
            // assume the rule above held.
            rbNext.setClickable(false);
        } else {
            AppUtils.setQMUIRoundButtonBg(mContext, rbNext, R.color.app_main);
            rbNext.setClickable(true);
        }
    }

    // 结算对象法人bottom_left非法人bottom_right
    @OnClick({R.id.ll_settle_type_bottom_left, R.id.ll_settle_type_bottom_right,
            R.id.rb_back, R.id.rb_next,
            R.id.rl_bank_card_img,
            R.id.tv_manager_bank_pca, R.id.tv_manager_bank_type,
            R.id.tv_bank_pca, R.id.tv_bank_type})
    public void onClick(View view) {
        // Handles the settle-type toggle, navigation, submit, the photo picker, and the region and
        // bank choosers for both sections.
        switch (view.getId()) {
            case R.id.ll_settle_type_bottom_left:
                mSettleType = "法人";
                // Changing the bottom section's visibility changes both the button rule and which
                // keys the submit sends, so setOkEnabled is re-run straight after.
                llBottom.setVisibility(View.VISIBLE);
                ivSettleTypeBottomLeft.setImageResource(R.mipmap.ic_merchant_certified_checked);
                ivSettleTypeBottomRight.setImageResource(R.mipmap.ic_merchant_certified_checked_un);
                setOkEnabled();
                break;
            case R.id.ll_settle_type_bottom_right:
                mSettleType = "非法人";
                llBottom.setVisibility(View.GONE);
                ivSettleTypeBottomLeft.setImageResource(R.mipmap.ic_merchant_certified_checked_un);
                ivSettleTypeBottomRight.setImageResource(R.mipmap.ic_merchant_certified_checked);
                setOkEnabled();
                break;
            case R.id.rb_back:
                if (MerchantCertifiedActivity.getInstance() != null) {
                    MerchantCertifiedActivity.getInstance().setCurrentItem(1);
                }
                break;
            case R.id.rb_next:
                // The dialog is closed in getCommonInfo when the "reg_three" reply arrives.
                showProgressDialog();

                // Only visible sections contribute keys. For example, type 3 with the right-hand
                // settle type sends type, id, settle_type and the five manager keys, eight entries
                // in all.
                Map<String, String> map = new HashMap<>();
                map.put("type", mType);
                map.put("id", mId);
                map.put("settle_type", mSettleType);

                if (llTop.getVisibility() == View.VISIBLE) {
                    map.put("manager", etManager.getText().toString().trim());
                    map.put("manager_account", etManagerAccount.getText().toString().trim());
                    map.put("manager_bank_pca", mManagerBankPca);
                    map.put("manager_bank_type", mManagerBankType);
                    map.put("manager_bank_branch", etManagerBankBranch.getText().toString().trim());
                }
                if (llBottom.getVisibility() == View.VISIBLE) {
                    map.put("bank_card_img", mBankCardImg);
                    map.put("owner", etOwner.getText().toString().trim());
                    map.put("bank_id", etBankId.getText().toString().trim());
                    map.put("bank_pca", mBankPca);
                    map.put("bank_type", mBankType);
                    map.put("bank_branch", etBankBranch.getText().toString().trim());
                }

                // The reply is delivered to getCommonInfo under the "reg_three" tag.
                NetworkUtils.postData(map, getPresenter(), "reg_three", "Merchant");
                break;
            case R.id.rl_bank_card_img:
                showPicPop();
                break;
            case R.id.tv_manager_bank_pca:
                if (opvManagerBankCity != null) {
                    opvManagerBankCity.show();
                }
                break;
            case R.id.tv_manager_bank_type:
                // The bank list comes from the shared mcData. When it is absent or empty the tap
                // is ignored and the bank stays unset.
                if (GlobalParams.mcData != null && EmptyUtils.isNotEmpty(GlobalParams.mcData.getBank())) {
                    showDialog("开户银行", GlobalParams.mcData.getBank(), new IOneClickListener<String>() {
                        @Override
                        public void onClick(String dictOptionBean) {
                            mManagerBankType = dictOptionBean;
                            tvManagerBankType.setText(mManagerBankType);
                            setOkEnabled();
                        }
                    });
                }
                break;
            case R.id.tv_bank_pca:
                if (opvBankCity != null) {
                    opvBankCity.show();
                }
                break;
            case R.id.tv_bank_type:
                if (GlobalParams.mcData != null && EmptyUtils.isNotEmpty(GlobalParams.mcData.getBank())) {
                    // Shares showDialog with the manager bank chooser. Only the callback differs,
                    // and it writes the bank-card section's fields.
                    showDialog("开户银行", GlobalParams.mcData.getBank(), new IOneClickListener<String>() {
                        @Override
                        public void onClick(String dictOptionBean) {
                            mBankType = dictOptionBean;
                            tvBankType.setText(mBankType);
                            setOkEnabled();
                        }
                    });
                }
                break;
        }
    }

    // 弹出列表
    private void showDialog(String title, List<String> list, IOneClickListener<String> iOneClickListener) {
        View v = LayoutInflater.from(mContext).inflate(R.layout.dialog_merchant_certified_profession, null);
        TextView tv_title = v.findViewById(R.id.tv_title);
        ImageView iv_close = v.findViewById(R.id.iv_close);
        EditText et_search = v.findViewById(R.id.et_search);
        RecyclerView rv_list = v.findViewById(R.id.rv_list);
        tv_title.setText(title);

        rv_list.setLayoutManager(new LinearLayoutManager(mContext));
        MyAdapter mAdapter = new MyAdapter();
        rv_list.setAdapter(mAdapter);

        // The adapter starts with the caller's full list. Filtering hands the adapter a new list,
        // so the original list is never changed and can be restored.
        mAdapter.setNewData(list);
        mAdapter.setOnItemChildClickListener(new BaseQuickAdapter.OnItemChildClickListener() {
            @Override
            public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
                PromptManager.closeCustomDialog();
                // The row is read from the adapter's current data, not from list, because after
                // filtering the position refers to the filtered entries.
                String bean = mAdapter.getData().get(position);
                if (bean != null) {
                    iOneClickListener.onClick(bean);
                }
            }
        });

        et_search.setOnEditorActionListener(new TextView.OnEditorActionListener() {
            @Override
            public boolean onEditorAction(TextView textView, int i, KeyEvent keyEvent) {
                // Filtering runs only when the editor action comes with a KeyEvent. When keyEvent
                // is null, nothing changes.
                if (keyEvent != null) {
                    AppUtils.hideSoftKeyBroad(mContext, et_search);
                    String keyword = et_search.getText().toString().trim();
                    if (!TextUtils.isEmpty(keyword)) {
                        List<String> nList = new ArrayList<>();
                        for (int j = 0; j < list.size(); j++) {
                            String item = list.get(j);
                            // Keeps items that contain the keyword as a case-sensitive substring,
                            // so "Bank" keeps "City Bank" but not "city bank". An empty keyword
                            // restores the full list.
                            if (item.contains(keyword)) {
                                nList.add(item);
                            }
                        }
                        mAdapter.setNewData(nList);
                    } else {
                        mAdapter.setNewData(list);
                    }
                }
                // Returning false leaves the action unconsumed, so the default editor handling
                // still runs.
                return false;
            }
        });

        iv_close.setOnClickListener(new OnClickMultiListener() {
            @Override
            public void onMultiClick(View v) {
                PromptManager.closeCustomDialog();
            }
        });

        PromptManager.showCommonDialog(mActivity, v, true);
    }

    //打开相机或者相册
    private void showPicPop() {
        DialogUtil.creatBottomDialog(mActivity, new IDialog.OnBuildListener() {
            @Override
            public void onBuildChildView(IDialog dialog, View view, int layoutRes) {
                Button btn_str_one = view.findViewById(R.id.btn_str_one);
                Button btn_str_two = view.findViewById(R.id.btn_str_two);
                Button btn_cancel_dialog = view.findViewById(R.id.btn_cancel_dialog);
                btn_str_one.setOnClickListener(v -> {
                    dialog.dismiss();
                    openCamera();
                });

                btn_str_two.setOnClickListener(v -> {
                    dialog.dismiss();
                    openGallery();
                });

                btn_cancel_dialog.setOnClickListener(v -> dialog.dismiss());
            }
        });
    }

    /**
     * Takes one photo and passes the first result to saveImg.
     */
    public void openCamera() {
        PictureSelector.create(this)
                .openCamera(PictureMimeType.ofImage())
                .loadImageEngine(GlideEngine.createGlideEngine())
                .forResult(new OnResultCallbackListener<LocalMedia>() {
                    @Override
                    public void onResult(List<LocalMedia> result) {
                        LocalMedia bean = result.get(0);
                        saveImg(bean);
                    }

                    @Override
                    public void onCancel() {
                    }
                });
    }

    /**
     * Limits the gallery to a single still image in portrait, with no GIFs and no camera tile.
     * Only the first result is used.
     */
    public void openGallery() {
        PictureSelector.create(this)
                .openGallery(PictureMimeType.ofImage())
                .loadImageEngine(GlideEngine.createGlideEngine())
                .loadCacheResourcesCallback(GlideCacheEngine.createCacheEngine())
                .setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT)
                .theme(R.style.picture_default_style)
                .selectionMode(PictureConfig.SINGLE)
                .previewImage(true)
                .isCamera(false)
                .isGif(false)
                .forResult(new OnResultCallbackListener<LocalMedia>() {
                    @Override
                    public void onResult(List<LocalMedia> result) {
                        LocalMedia bean = result.get(0);
                        saveImg(bean);
                    }

                    @Override
                    public void onCancel() {
                    }
                });
    }

    /**
     * Copies the picked image to a local file and uploads it. Files over 512 * 1024 = 524288 bytes
     * are first compressed off the main thread. On any exception here nothing is uploaded, the
     * flag is removed and an error toast is shown.
     */
    public void saveImg(LocalMedia bean) {
        // Flag cleared in getCommonInfo once the "merchant_file" reply arrives, or below when the
        // image cannot be prepared.
        SPUtils.getInstance().put("takephoto", true);
        try {
            // The image is read from the real file path and re-saved by FileUtils, so the upload
            // works from an app-owned copy.
            Bitmap mBitmap = FileUtils.openImage(bean.getRealPath());
            final File mImageFile = FileUtils.saveBitmapToFile(mBitmap);

            BitmapFactory.Options options = new BitmapFactory.Options();
            options.inJustDecodeBounds = true;
            BitmapFactory.decodeFile(mImageFile.getAbsolutePath(), options);
            // 大于512KB时先压缩再上传
            if (mImageFile.length() > 512 * 1024) {
                // Both paths end in an upload. A compression failure inside the producer emits the
                // re-saved file, and an error callback also uploads that uncompressed file.
                RxProxyThread.startProducer(new RequestCallback<File>() {
                    @Override
                    public void onSuccess(File result) {
                        saveImg(bean.getMimeType(), result);
                    }

                    @Override
                    public void onError(ApiException ex) {
                        saveImg(bean.getMimeType(), mImageFile);
                    }
                }, new ObservableOnSubscribe<File>() {
                    @Override
                    public void subscribe(ObservableEmitter<File> emitter) throws Exception {
                        // The compressed copy goes to the cache directory under a generated "IMG_"
                        // name ending in ".jpg".
                        String target = FileUtils.getSaveCachePath() + File.separator + DateUtil.getCreateFileName("IMG_")
                                + ".jpg";
                        // When compressBitmap returns false the uncompressed file is emitted
                        // instead, so the upload still proceeds.
                        if (BitmapUtils.compressBitmap(mImageFile.getPath(), 1024L, target)) {
                            emitter.onNext(new File(target));
                        } else {
                            emitter.onNext(mImageFile);// 原图返回
                        }
                    }
                });
            } else {
                // For example, a 307200-byte (300 KB) file is not over 524288 bytes, so it is
                // uploaded directly on the calling thread.
                saveImg(bean.getMimeType(), mImageFile);
            }
        } catch (Exception e) {
            e.printStackTrace();
            SPUtils.getInstance().remove("takephoto");
            ToastUtils.showCenterToast4Api("");
        }
    }

    /**
     * Builds a one-part multipart form whose "image" field carries the file, with a signed request
     * for "merchant_file" carrying id and image_num. The reply is handled in getCommonInfo.
     */
    public void saveImg(String mimeType, File mImageFile) {
        try {
            showProgressDialog();

            RequestBody fileBody = RequestBody.create(MediaType.parse(mimeType), mImageFile);
            MultipartBody.Builder builder = new MultipartBody.Builder();
            builder.setType(MultipartBody.FORM);
            // The file name is URL-encoded, so for example "IMG 1.jpg" is sent as "IMG+1.jpg".
            builder.addFormDataPart("image", URLEncoder.encode(mImageFile.getName(), "UTF-8"), fileBody);

            Map<String, String> map = new HashMap<>();
            map.put("id", mId);
            map.put("image_num", imageNum + "");
            AppRequest request = NetworkUtils.requestData(map, "merchant_file", "Merchant");
            // part(0) is the only part added to the builder, the "image" field built above.
            getPresenter().getZmrUploadPic(request.getApp_id(), request.getAction(), request.getM(),
                    request.getSig(), request.getParam(), request.getToken(), builder.build().part(0));
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Rows use item_merchant_text. The rl_all child is registered for clicks so that the dialog's
     * OnItemChildClickListener receives row taps.
     */
    public class MyAdapter extends BaseQuickAdapter<String, BaseViewHolder> {

        public MyAdapter() {
            super(R.layout.item_merchant_text);
        }

        @Override
        protected void convert(BaseViewHolder helper, String item) {
            helper.setText(R.id.tv_title, item)
                    .addOnClickListener(R.id.rl_all);
        }
    }

    /**
     * initView reads the "id" argument into mId again. A value set here before initView runs is
     * therefore replaced, while one set afterwards is used by later submits and uploads.
     */
    public void setId(String id) {
        this.mId = id;
    }
}
