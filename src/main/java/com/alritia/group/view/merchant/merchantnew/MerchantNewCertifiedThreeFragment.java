/*
 * Runs the bank-details step of a multi-page merchant sign-up form: a bank card photo, account
 * holder, card number, bank name, bank city and bank branch. Choice lists come from
 * GlobalParams.mcNewData, and saved answers are prefilled from GlobalParams.mdNewData. The photo
 * is uploaded, then run through OcrUtils, which can fill in the card number. Branches are fetched
 * from the server for the chosen bank and city. Choices depend on one another in order: the city
 * needs a bank, the branch needs both, and changing the bank or city clears the branch. Server
 * replies all come back through getCommonInfo and are routed by flag.
 */
package com.alritia.group.view.merchant.merchantnew;

import android.app.Dialog;
import android.content.pm.ActivityInfo;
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
import com.alritia.group.entity.CommonListBean;
import com.alritia.group.entity.CommonListInfoBean;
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

import org.greenrobot.eventbus.EventBus;

/**
 * Description:商户进件(新)3 银行信息
 */
public class MerchantNewCertifiedThreeFragment extends BaseFragment<CommonPresenter> implements ICommonContract.IPoetryView {
    /**
     * Its visibility gates validation: setOkEnabled only checks the fields while this bar is
     * VISIBLE, and otherwise leaves Next enabled.
     */
    @BindView(R.id.ll_bottom)
    LinearLayout llBottom;
    @BindView(R.id.rl_bank_card_img)
    RelativeLayout rlBankCardImg;
    @BindView(R.id.iv_bank_card_img)
    ImageView ivBankCardImg;
    @BindView(R.id.et_owner)
    EditText etOwner;
    @BindView(R.id.et_bank_id)
    EditText etBankId;
    @BindView(R.id.tv_bank_type)
    TextView tvBankType;
    @BindView(R.id.tv_bank_branch)
    TextView tvBankBranch;
    @BindView(R.id.tv_bank_pca)
    TextView tvBankPca;
    @BindView(R.id.rb_back)
    QMUIRoundButton rbBack;
    @BindView(R.id.rb_next)
    QMUIRoundButton rbNext;

    private String mType = "";//上传类型
    private String mId = "";//id

    /**
     * Sent unchanged as image_num with every photo upload in saveImg(String, File).
     */
    private int imageNum = 5;//图片数量

    /**
     * Three parallel lists for the picker wheels, filled by initRegionData: options2Items.get(i)
     * holds the cities of province i, and options3Items.get(i).get(j) holds the counties of city j
     * in that province.
     */
    private ArrayList<ProvinceBean> options1Items = new ArrayList<>();
    private ArrayList<ArrayList<CityBean>> options2Items = new ArrayList<>();
    private ArrayList<ArrayList<ArrayList<CountyBean>>> options3Items = new ArrayList<>();
    /**
     * Stays null until initRegionData has region data, so tapping the city field does nothing when
     * GlobalParams.mcNewData has no pca2 list.
     */
    private OptionsPickerView opvBankCity = null;

    /**
     * Together with the two text fields, these strings make up the submission, and an empty string
     * means not chosen yet.
     */
    private String mBankCardImg = "";//银行卡照片
    private String mBankType = "";//银行类型
    private String mBankPca = "";//省市区
    private String mBankBranch = "";//银行分支
    private String mBankBranchNo = "";//银行分支联行号

    /**
     * Both decide where a get_branch reply goes: with a non-empty search and an open branch
     * dialog, the reply refreshes that dialog's list; otherwise a new dialog is shown.
     */
    private MyBranchAdapter mBranchAdapter = null;
    private String mBranchSearch = "";

    /**
     * Stores type and id in the arguments; initView reads them back with "" as the default, and
     * both are sent with the submission.
     */
    public static MerchantNewCertifiedThreeFragment newInstance(String type, String id) {
        MerchantNewCertifiedThreeFragment fragment = new MerchantNewCertifiedThreeFragment();
        Bundle args = new Bundle();
        args.putString("type", type);
        args.putString("id", id);
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public int getLayoutId() {
        return R.layout.fragment_merchant_new_certified_three;
    }

    @Override
    public CommonPresenter initPresenter() {
        return CommonPresenter.getInstance();
    }

    @Override
    protected void initView() {
        super.initView();
        mType = getArguments().getString("type", "");
        mId = getArguments().getString("id", "");
        // Re-checks the Next button on each edit of the holder and card-number fields, so typing
        // or clearing a field updates it at once.
        TextWatcher textWatcher = new TextWatcher() {
            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                setOkEnabled();
            }

            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void afterTextChanged(Editable s) {

            }
        };
        etOwner.addTextChangedListener(textWatcher);
        etBankId.addTextChangedListener(textWatcher);

        // setType must run before setData, because setOkEnabled at the end of setData validates
        // only while llBottom is visible.
        setType();
        setData();
    }

    @Override
    protected void lazyLoad() {
        super.lazyLoad();
    }

    @Override
    public void onError(String error) {

    }

    /**
     * Handles three flags: reg_three (submission result), get_branch (branch list) and
     * merchant_file (photo upload). Any other flag only hides the progress dialog.
     */
    @Override
    public void getCommonInfo(String response, String flag) {
        // Called first so the spinner from showProgressDialog is dismissed whatever the flag or
        // outcome.
        hideProgressDialog();
        if (flag.equals("reg_three")) {
            CommonBean bean = GsonUtils.jsonToBean(response, CommonBean.class);
            if (bean != null && bean.isSucceed()) {
                //刷新数据
                EventBus.getDefault().post(new RefreshMerchantNewEvent(false));
                // After a successful save, the pager moves to page index 3. Nothing moves if the
                // activity instance is null.
                if (MerchantNewCertifiedActivity.getInstance() != null) {
                    MerchantNewCertifiedActivity.getInstance().setCurrentItem(3);
                }
            } else if (bean != null && !TextUtils.isEmpty(bean.getMsg())) {
                ToastUtils.showCenterToast4Api(bean.getMsg());
            } else {
                ToastUtils.showCenterToast4Api("");
            }
        } else if (flag.equals("get_branch")) {
            // For failures, the server message is shown when present; otherwise
            // showCenterToast4Api gets an empty string.
            CommonListBean bean = GsonUtils.jsonToBean(response, CommonListBean.class);
            if (bean != null && bean.isSucceed()) {
                // A reply to a search typed in an open branch dialog replaces that dialog's rows.
                // A first request, whose search was reset to "" in onClick, opens the dialog
                // instead.
                if (!TextUtils.isEmpty(mBranchSearch) && mBranchAdapter != null) {
                    mBranchAdapter.setNewData(bean.getList());
                } else {
                    showBranchDialog("开户行支行", bean.getList(), new IOneClickListener<CommonListInfoBean>() {
                        @Override
                        public void onClick(CommonListInfoBean bean) {
                            // Name and number are stored together, since the submission and
                            // setOkEnabled both need the pair.
                            mBankBranch = bean.getBranch();
                            mBankBranchNo = bean.getBranch_no();
                            tvBankBranch.setText(mBankBranch);
                            setOkEnabled();
                        }
                    });
                }
            } else if (bean != null && !TextUtils.isEmpty(bean.getMsg())) {
                ToastUtils.showCenterToast4Api(bean.getMsg());
            } else {
                ToastUtils.showCenterToast4Api("");
            }
        } else if (flag.equals("merchant_file")) {
            // Clears the flag that saveImg set, whether or not the upload succeeded.
            SPUtils.getInstance().remove("takephoto");
            CommonBean bean = GsonUtils.jsonToBean(response, CommonBean.class);
            if (bean != null && bean.isSucceed()) {
                // The URL is stored and shown before OCR starts, so Next can become enabled even
                // if recognition later fails.
                mBankCardImg = bean.getImg_url();
                Glide.with(mActivity).load(mBankCardImg).into(ivBankCardImg);
                setOkEnabled();

                showProgressDialog();
                // A second spinner covers recognition, and both callbacks hide it.
                OcrUtils.bankCardRecognition(bean.getImg_url(), new ITwoClickListener<String>() {
                    @Override
                    public void onOneClick(String response) {
                        hideProgressDialog();
                        if (!TextUtils.isEmpty(response)) {
                            OCRBean bean = GsonUtils.jsonToBean(response, OCRBean.class);
                            if (bean != null && bean.isSuccess()) {
                                // The card number is copied only when it is non-empty and not the
                                // "FailInRecognition" marker; otherwise the user's typed number is
                                // kept.
                                if (!TextUtils.isEmpty(bean.getCard_num()) && !TextUtils.equals("FailInRecognition", bean.getCard_num())) {
                                    etBankId.setText(bean.getCard_num());
                                }
                                setOkEnabled();
                            }
                        }
                    }

                    @Override
                    public void onTwoClick(String error) {
                        // On a recognition error the form is left as it was, and the user enters
                        // the number by hand.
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
     * Always shows the bottom bar, which turns on validation in setOkEnabled.
     */
    private void setType() {
        llBottom.setVisibility(View.VISIBLE);
    }

    /**
     * Builds the city picker when region data exists, then copies each non-empty saved value into
     * both its field and its view, and finally sets the Next button state.
     */
    private void setData() {
        if (GlobalParams.mcNewData != null && EmptyUtils.isNotEmpty(GlobalParams.mcNewData.getPca2())) {
            initRegionData(GlobalParams.mcNewData.getPca2());
        }

        if (GlobalParams.mdNewData != null && GlobalParams.mdNewData.getDetail() != null) {
            RepertoryMerchantCertifiedBean.DetailBean bean = GlobalParams.mdNewData.getDetail();
            if (!TextUtils.isEmpty(bean.getBank_card_img())) {
                mBankCardImg = bean.getBank_card_img();
                Glide.with(mActivity).load(mBankCardImg).into(ivBankCardImg);
            }
            if (!TextUtils.isEmpty(bean.getOwner())) {
                etOwner.setText(bean.getOwner());
            }
            if (!TextUtils.isEmpty(bean.getBank_id())) {
                etBankId.setText(bean.getBank_id());
            }
            if (!TextUtils.isEmpty(bean.getBank_type())) {
                mBankType = bean.getBank_type();
                tvBankType.setText(bean.getBank_type());
            }
            if (!TextUtils.isEmpty(bean.getBank_pca())) {
                mBankPca = bean.getBank_pca();
                tvBankPca.setText(bean.getBank_pca());
            }
            // The branch is restored only when both name and number are present, because a name
            // without its number would leave Next disabled anyway.
            if (!TextUtils.isEmpty(bean.getBank_branch()) && !TextUtils.isEmpty(bean.getBank_branch_no())) {
                mBankBranch = bean.getBank_branch();
                mBankBranchNo = bean.getBank_branch_no();
                tvBankBranch.setText(mBankBranch);
            }
        }
        // Evaluated here because setText on the two EditTexts has already fired the watcher, while
        // the other restored values have not.
        setOkEnabled();
    }

    /**
     * Rebuilds the three picker lists from scratch on each call. An empty or null list leaves them
     * empty and skips creating the picker.
     */
    private void initRegionData(List<ProvinceBean> bankRegion) {
        options1Items.clear();
        options2Items.clear();
        options3Items.clear();
        if (EmptyUtils.isNotEmpty(bankRegion)) {
            options1Items.addAll(bankRegion);
            for (int i = 0; i < options1Items.size(); i++) {
                ArrayList<CityBean> CityList = new ArrayList<>();
                ArrayList<ArrayList<CountyBean>> Province_AreaList = new ArrayList<>();

                for (int j = 0; j < options1Items.get(i).getChild().size(); j++) {
                    CityBean cityBean = options1Items.get(i).getChild().get(j);
                    CityList.add(cityBean);

                    ArrayList<CountyBean> City_AreaList = new ArrayList<>();
                    // A city with no counties gets one empty CountyBean, so the third wheel always
                    // has an item at index 0. For example, cities [A(3 counties), B(none)] give
                    // [[a1,a2,a3],[empty]].
                    if (cityBean.getChild() == null || cityBean.getChild().size() == 0) {
                        City_AreaList.add(new CountyBean());
                    } else {
                        City_AreaList.addAll(cityBean.getChild());
                    }
                    Province_AreaList.add(City_AreaList);
                }
                options2Items.add(CityList);
                options3Items.add(Province_AreaList);
            }

            initBankPicker();
        }
    }

    /**
     * Creates the centered dialog-style province/city/county picker. The selected indexes map back
     * into the three parallel lists.
     */
    private void initBankPicker() {
        opvBankCity = new OptionsPickerBuilder(getActivity(), new OnOptionsSelectListener() {
            @Override
            public void onOptionsSelect(int options1, int options2, int options3, View v) {
                String province = options1Items.get(options1).getPickerViewText();
                String city = options2Items.get(options1).get(options2).getPickerViewText();
                String area = options3Items.get(options1).get(options2).get(options3).getPickerViewText();
                // Joined with commas, for example "P,C,D", and this exact string is sent as pca
                // when branches are requested.
                String pca = province + "," + city + "," + area;
                // A different city makes the old branch invalid, so it is cleared. Picking the
                // same city again keeps it.
                if (!TextUtils.equals(mBankPca, pca)) {
                    clearBranch();
                }
                mBankPca = pca;
                tvBankPca.setText(mBankPca);
                setOkEnabled();
            }
        }).setSubmitColor(getResources().getColor(R.color.app_main))
                .setCancelColor(getResources().getColor(R.color.color_9c9c9c))
                .setSubCalSize(14)
                .setDividerColor(getResources().getColor(R.color.color_d9d9d9))
                .setTextColorCenter(getResources().getColor(R.color.app_black))
                .setTitleText("开户行城市").setContentTextSize(18)
                .setTitleBgColor(getResources().getColor(R.color.app_white))
                .setBgColor(getResources().getColor(R.color.app_gray_bg))
                .setLineSpacingMultiplier(2.5f)
                .isRestoreItem(true)
                .isDialog(true)
                .build();
        // Stretches the picker container to the full screen width and centers the dialog window.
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
        // Has to run after build(), because the lists must be filled before the picker can show
        // them.
        opvBankCity.setPicker(options1Items, options2Items, options3Items);
    }

    /**
     * Clears both branch values and the label. The caller then runs setOkEnabled, which disables
     * Next.
     */
    private void clearBranch() {
        mBankBranch = "";
        mBankBranchNo = "";
        tvBankBranch.setText("");
    }

    /**
     * Next is greyed out and made unclickable while any of the seven values is blank (trimmed for
     * the two text fields). Clickability is used instead of enabled state, and the color is the
     * only visual cue.
     */
    private void setOkEnabled() {
        if ((llBottom.getVisibility() == View.VISIBLE && TextUtils.isEmpty(mBankCardImg))
                || (llBottom.getVisibility() == View.VISIBLE && TextUtils.isEmpty(etOwner.getText().toString().trim()))
                || (llBottom.getVisibility() == View.VISIBLE && TextUtils.isEmpty(etBankId.getText().toString().trim()))
                || (llBottom.getVisibility() == View.VISIBLE && TextUtils.isEmpty(mBankType))
                || (llBottom.getVisibility() == View.VISIBLE && TextUtils.isEmpty(mBankPca))
                || (llBottom.getVisibility() == View.VISIBLE && TextUtils.isEmpty(mBankBranch))
                || (llBottom.getVisibility() == View.VISIBLE && TextUtils.isEmpty(mBankBranchNo))) {
            AppUtils.setQMUIRoundButtonBg(mContext, rbNext, R.color.c_999999);
            rbNext.setClickable(false);
        } else {
            AppUtils.setQMUIRoundButtonBg(mContext, rbNext, R.color.app_main);
            rbNext.setClickable(true);
        }
    }

    /**
     * Back goes to pager index 1; Next submits; the remaining cases open choosers, with checks on
     * the order of choices.
     */
    @OnClick({R.id.rb_next, R.id.rb_back, R.id.rl_bank_card_img, R.id.tv_bank_type, R.id.tv_bank_pca, R.id.tv_bank_branch})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.rb_back:
                if (MerchantNewCertifiedActivity.getInstance() != null) {
                    MerchantNewCertifiedActivity.getInstance().setCurrentItem(1);
                }
                break;
            case R.id.rb_next:
                showProgressDialog();
                Map<String, String> map1 = new HashMap<>();
                map1.put("type", mType);
                map1.put("id", mId);
                // settle_type is always this fixed value, whatever the user entered.
                map1.put("settle_type", "法人");
                map1.put("bank_card_img", mBankCardImg);
                map1.put("owner", etOwner.getText().toString().trim());
                map1.put("bank_id", etBankId.getText().toString().trim());
                map1.put("bank_type", mBankType);
                map1.put("bank_pca", mBankPca);
                map1.put("bank_branch", mBankBranch);
                map1.put("bank_branch_no", mBankBranchNo);
                // The reply returns to getCommonInfo with the flag reg_three.
                NetworkUtils.postData(map1, getPresenter(), "reg_three", "Merchant2");
                break;
            case R.id.rl_bank_card_img:
                showPicPop();
                break;
            case R.id.tv_bank_branch:
                // A branch lookup needs both a bank and a city, since both are sent as query keys.
                if (TextUtils.isEmpty(mBankType)) {
                    ToastUtils.showCenterToast4Api("请先选择开户银行");
                } else if (TextUtils.isEmpty(mBankPca)) {
                    ToastUtils.showCenterToast4Api("请先选择开户行城市");
                } else {
                    // Resetting these makes the reply open a new branch dialog rather than update
                    // an old adapter.
                    mBranchAdapter = null;
                    mBranchSearch = "";
                    showProgressDialog();
                    Map<String, String> map = new HashMap<>();
                    map.put("bank_name", mBankType);
                    map.put("pca", mBankPca);
                    NetworkUtils.postData(map, getPresenter(), "get_branch", "Merchant2");
                }
                break;
            case R.id.tv_bank_pca:
                // A city needs a bank chosen first. Without region data the picker is null and the
                // tap is ignored.
                if (TextUtils.isEmpty(mBankType)) {
                    ToastUtils.showCenterToast4Api("请先选择开户银行");
                } else if (opvBankCity != null) {
                    opvBankCity.show();
                }
                break;
            case R.id.tv_bank_type:
                // The if has no braces and covers only showDialog; the break runs either way. With
                // no bank list, nothing happens.
                if (GlobalParams.mcNewData != null && EmptyUtils.isNotEmpty(GlobalParams.mcNewData.getBank2()))
                    showDialog("开户银行", GlobalParams.mcNewData.getBank2(), new IOneClickListener<String>() {
                        @Override
                        public void onClick(String name) {
                            // Picking the same bank again keeps the current branch; a different
                            // bank clears it.
                            if (!TextUtils.equals(mBankType, name)) {
                                clearBranch();
                            }
                            mBankType = name;
                            tvBankType.setText(mBankType);
                            setOkEnabled();
                        }
                    });
                break;
        }
    }

    /**
     * Shows a searchable single-choice list of strings. Filtering is done locally on the given
     * list, and the listener gets the picked value.
     */
    private void showDialog(String title, List<String> list, final IOneClickListener<String> listener) {
        View dialogView = LayoutInflater.from(mContext).inflate(R.layout.dialog_merchant_new_certified_profession, null);
        TextView tvTitle = dialogView.findViewById(R.id.tv_title);
        ImageView ivClose = dialogView.findViewById(R.id.iv_close);
        final EditText etSearch = dialogView.findViewById(R.id.et_search);
        RecyclerView recyclerView = dialogView.findViewById(R.id.rv_list);
        tvTitle.setText(title);
        recyclerView.setLayoutManager(new LinearLayoutManager(mContext));
        final MyAdapter mAdapter = new MyAdapter();
        recyclerView.setAdapter(mAdapter);
        mAdapter.setNewData(list);
        mAdapter.setOnItemChildClickListener(new BaseQuickAdapter.OnItemChildClickListener() {
            @Override
            public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
                // The dialog closes before the item is read; this is safe because the adapter
                // stays referenced by mAdapter.
                PromptManager.closeCustomDialog();

                // Reads from the adapter's current data, which may be the filtered list, so the
                // position matches what was tapped.
                String bean = mAdapter.getData().get(position);
                if (!TextUtils.isEmpty(bean)) {
                    listener.onClick(bean);
                }
            }
        });
        etSearch.setOnEditorActionListener(new TextView.OnEditorActionListener() {
            @Override
            public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
                // Runs only when the action comes with a KeyEvent; an editor action with a null
                // event leaves the list unchanged.
                if (event != null) {
                    AppUtils.hideSoftKeyBroad(mContext, etSearch);
                    String search = etSearch.getText().toString().trim();

                    if (!TextUtils.isEmpty(search)) {
                        List<String> temp = new ArrayList<>();
                        // Filters by substring, for example search "Ag" keeps "Agri Bank" and
                        // drops "City Bank". A blank search restores the full list.
                        for (int i = 0; i < list.size(); i++) {
                            String bean = list.get(i);
                            if (bean.contains(search)) {
                                temp.add(bean);
                            }
                        }
                        mAdapter.setNewData(temp);
                    } else {
                        mAdapter.setNewData(list);
                    }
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
        PromptManager.showCommonDialog(mActivity, dialogView, true);
    }

    /**
     * Like showDialog, but the search goes to the server. The adapter is stored in mBranchAdapter
     * so that getCommonInfo can put search results into it.
     */
    private void showBranchDialog(String title, List<CommonListInfoBean> list, final IOneClickListener<CommonListInfoBean> listener) {
        View dialogView = LayoutInflater.from(mContext).inflate(R.layout.dialog_merchant_new_certified_profession, null);
        TextView tvTitle = dialogView.findViewById(R.id.tv_title);
        ImageView ivClose = dialogView.findViewById(R.id.iv_close);
        final EditText etSearch = dialogView.findViewById(R.id.et_search);
        RecyclerView recyclerView = dialogView.findViewById(R.id.rv_list);
        tvTitle.setText(title);
        recyclerView.setLayoutManager(new LinearLayoutManager(mContext));
        mBranchAdapter = new MyBranchAdapter();
        recyclerView.setAdapter(mBranchAdapter);
        mBranchAdapter.setNewData(list);
        mBranchAdapter.setOnItemChildClickListener(new BaseQuickAdapter.OnItemChildClickListener() {
            @Override
            public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
                PromptManager.closeCustomDialog();

                CommonListInfoBean bean = mBranchAdapter.getData().get(position);
                if (bean != null) {
                    listener.onClick(bean);
                }
            }
        });
        etSearch.setOnEditorActionListener(new TextView.OnEditorActionListener() {
            @Override
            public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
                if (event != null) {
                    AppUtils.hideSoftKeyBroad(mContext, etSearch);
                    // Setting mBranchSearch before the request makes a non-empty search's reply
                    // update this dialog. A blank search is sent without the search key, and its
                    // reply opens a new dialog.
                    mBranchSearch = etSearch.getText().toString().trim();
                    showProgressDialog();
                    Map<String, String> map = new HashMap<>();
                    map.put("bank_name", mBankType);
                    map.put("pca", mBankPca);
                    if (!TextUtils.isEmpty(mBranchSearch)) {
                        map.put("search", mBranchSearch);
                    }
                    NetworkUtils.postData(map, getPresenter(), "get_branch", "Merchant2");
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
        PromptManager.showCommonDialog(mActivity, dialogView, true);
    }

    /**
     * Binds each string row and registers a child click on rl_all, which fires the dialog's
     * OnItemChildClickListener.
     */
    public class MyAdapter extends BaseQuickAdapter<String, BaseViewHolder> {

        public MyAdapter() {
            super(R.layout.item_merchant_text);
        }

        @Override
        protected void convert(BaseViewHolder helper, String bean) {
            helper.setText(R.id.tv_title, bean).addOnClickListener(R.id.rl_all);
        }
    }

    /**
     * Same row layout as MyAdapter, showing only the branch name. The branch number stays in the
     * bean for the click handler.
     */
    public class MyBranchAdapter extends BaseQuickAdapter<CommonListInfoBean, BaseViewHolder> {

        public MyBranchAdapter() {
            super(R.layout.item_merchant_text);
        }

        @Override
        protected void convert(BaseViewHolder helper, CommonListInfoBean bean) {
            helper.setText(R.id.tv_title, bean.getBranch()).addOnClickListener(R.id.rl_all);
        }
    }

    /**
     * Bottom sheet with camera, gallery and cancel buttons. Each button dismisses the sheet first.
     */
    private void showPicPop() {
        DialogUtil.creatBottomDialog(
                //上下文
                mActivity,
                //视图观察者(dialog,view,layoutId)，用于设置布局内部控件
                (dialog, window, layoutId) -> {
                    //获取"对话框子布局"控件
                    Button btnstrone = (Button) window.findViewById(R.id.btn_str_one);
                    Button btnstrtwo = (Button) window.findViewById(R.id.btn_str_two);
                    Button btncanceldialog = (Button) window.findViewById(R.id.btn_cancel_dialog);
                    btnstrone.setOnClickListener(view -> {
                        dialog.dismiss();
                        openCamera();
                    });
                    btnstrtwo.setOnClickListener(view -> {
                        dialog.dismiss();
                        openGallery();
                    });
                    btncanceldialog.setOnClickListener(view -> {
                        dialog.dismiss();
                    });
                });
    }

    /**
     * Takes one photo, and the first result goes to saveImg. Cancelling does nothing.
     */
    public void openCamera() {
        PictureSelector.create(this)
                .openCamera(PictureMimeType.ofImage())
                .loadImageEngine(GlideEngine.createGlideEngine())
                .forResult(new OnResultCallbackListener<LocalMedia>() {
                    @Override
                    public void onResult(List<LocalMedia> result) {
                        // onResult Callback
                        saveImg(result.get(0));
                    }

                    @Override
                    public void onCancel() {
                        // onCancel Callback
                    }
                });
    }

    /**
     * Picks a single image with the camera button hidden and GIFs excluded. The first result goes
     * to saveImg, the same as the camera path.
     */
    public void openGallery() {
        PictureSelector.create(this)
                .openGallery(PictureMimeType.ofImage())
                .loadImageEngine(GlideEngine.createGlideEngine())
                .loadCacheResourcesCallback(GlideCacheEngine.createCacheEngine())
                .setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT)
                .theme(R.style.picture_default_style)  //主题
                .selectionMode(1) //单选
                .previewImage(true)                 // 是否可预览图片
                .isCamera(false)                    // 是否显示拍照按钮
                .isGif(false)                       //是否可以选择gif格式
                .forResult(new OnResultCallbackListener<LocalMedia>() {
                    @Override
                    public void onResult(List<LocalMedia> result) {
                        // onResult Callback
                        saveImg(result.get(0));
                    }

                    @Override
                    public void onCancel() {
                        // onCancel Callback
                    }
                });
    }

    /**
     * Copies the picked image to a file, then uploads it directly or after compression. On any
     * exception here no upload starts, the flag is removed and an error toast is shown.
     */
    public void saveImg(final LocalMedia bean) {
        // Stays set until a merchant_file response arrives in getCommonInfo, or below when the
        // image cannot be prepared.
        SPUtils.getInstance().put("takephoto", true);

        // If copying or reading the image throws, the catch removes takephoto and shows a generic
        // toast.
        try {
            // The upload always uses this saved copy, not the picked file's path.
            File f = FileUtils.saveBitmapToFile(FileUtils.openImage(bean.getRealPath()));
            BitmapFactory.Options options = new BitmapFactory.Options();
            options.inJustDecodeBounds = true;
            BitmapFactory.decodeFile(f.getAbsolutePath(), options);
            // 1024 * 512 = 524288 bytes. A 700 KB file (716800 bytes) is compressed first, and a
            // 300 KB file is uploaded as is.
            int picSize = 1024 * 512;//图片大小512K
            if (f.length() > picSize) {
                //压缩
                RxProxyThread.startProducer(new RequestCallback<File>() {
                    @Override
                    public void onSuccess(File file) {
                        saveImg(bean.getMimeType(), file);
                    }

                    @Override
                    public void onError(ApiException error) {
                        //压缩失败，上传原文件
                        saveImg(bean.getMimeType(), f);
                    }
                }, new ObservableOnSubscribe<File>() {
                    @Override
                    public void subscribe(ObservableEmitter<File> emitter) throws Exception {
                        // Each compressed copy gets a new file name from DateUtil in the cache
                        // directory, so earlier copies are not overwritten.
                        String path = FileUtils.getSaveCachePath() + File.separator + DateUtil.getCreateFileName("IMG_") + ".jpg";
                        boolean isSuccess = BitmapUtils.compressBitmap(f.getPath(), 1024, path);
                        //压缩
                        if (isSuccess) {
                            //压缩成功，上传压缩后文件
                            emitter.onNext(new File(path));
                        } else {
                            //压缩失败，上传原文件
                            emitter.onNext(f);
                        }
                    }
                });
            } else {
                // Small images skip compression and upload the saved copy directly.
                saveImg(bean.getMimeType(), f);
            }
        } catch (Exception e) {
            e.printStackTrace();
            SPUtils.getInstance().remove("takephoto");
            ToastUtils.showCenterToast4Api("");
        }
    }

    /**
     * Builds a multipart form with one image part whose content type is the picked image's MIME
     * type, then sends it with the signed merchant_file request. The reply is routed to
     * getCommonInfo under that flag.
     */
    public void saveImg(String type, File f) {
        try {
            showProgressDialog();
            RequestBody requestBody = RequestBody.create(MediaType.parse(type), f);
            MultipartBody.Builder builder = new MultipartBody.Builder();
            builder.setType(MultipartBody.FORM);
            // The file name is URL-encoded as UTF-8 before it goes into the part header.
            builder.addFormDataPart("image", URLEncoder.encode(f.getName(), "UTF-8"), requestBody);
            Map<String, String> map = new HashMap<>();
            map.put("id", mId);
            map.put("image_num", (imageNum + ""));
            // Produces the signed request fields (app id, action, sig, param, token) that the
            // upload call takes separately.
            AppRequest mAppRequest = NetworkUtils.requestData(map, "merchant_file", "Merchant2");
            // Only part(0), the image part, is passed; the id and image_num values travel in the
            // signed request parameters.
            getPresenter().getZmrUploadPic(mAppRequest.getApp_id(), mAppRequest.getAction(), mAppRequest.getM(),
                    mAppRequest.getSig(), mAppRequest.getParam(), mAppRequest.getToken(), builder.build().part(0));

        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Replaces the id used by later submissions and photo uploads, overriding the one from the
     * arguments.
     */
    public void setId(String id) {
        mId = id;
    }
}
