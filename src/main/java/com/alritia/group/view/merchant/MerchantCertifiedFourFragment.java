/*
 * Runs one step of a merchant certification flow in which the merchant supplies up to seven shop
 * photos. Each photo is uploaded as soon as it is picked, and the URL the server returns is stored
 * and previewed. Tapping a photo row records which slot is being filled in imageNum. That value
 * then travels through the picker dialog, saveImg and the upload request, and it is read again in
 * getCommonInfo to route the returned URL. setOkEnabled enables the submit button only while the
 * required URLs are present. Submitting posts every stored URL under the "reg_four" action, and
 * the reply arrives through the same getCommonInfo callback.
 */
package com.alritia.group.view.merchant;

import android.content.pm.ActivityInfo;
import android.graphics.BitmapFactory;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.bumptech.glide.Glide;
import com.luck.picture.lib.PictureSelector;
import com.luck.picture.lib.config.PictureConfig;
import com.luck.picture.lib.config.PictureMimeType;
import com.luck.picture.lib.entity.LocalMedia;
import com.luck.picture.lib.listener.OnResultCallbackListener;
import com.qmuiteam.qmui.widget.roundwidget.QMUIRoundButton;
import com.alritia.group.R;
import com.alritia.group.base.BaseFragment;
import com.alritia.group.contract.ICommonContract;
import com.alritia.group.contract.ITwoClickListener;
import com.alritia.group.entity.AppRequest;
import com.alritia.group.entity.CommonBean;
import com.alritia.group.entity.RepertoryMerchantCertifiedBean;
import com.alritia.group.presenter.CommonPresenter;
import com.alritia.group.util.ApiException;
import com.alritia.group.util.AppUtils;
import com.alritia.group.util.BitmapUtils;
import com.alritia.group.util.DateUtil;
import com.alritia.group.util.DialogUtil;
import com.alritia.group.util.FileUtils;
import com.alritia.group.util.GlideCacheEngine;
import com.alritia.group.util.GlideEngine;
import com.alritia.group.util.GlobalParams;
import com.alritia.group.util.GsonUtils;
import com.alritia.group.util.IDialog;
import com.alritia.group.util.NetworkUtils;
import com.alritia.group.util.OnClickMultiListener;
import com.alritia.group.util.PromptManager;
import com.alritia.group.util.RequestCallback;
import com.alritia.group.util.RxProxyThread;
import com.alritia.group.util.SPUtils;
import com.alritia.group.util.ToastUtils;
import com.alritia.group.view.UIHelper;

import io.reactivex.ObservableEmitter;
import io.reactivex.ObservableOnSubscribe;

import java.io.File;
import java.net.URLEncoder;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import okhttp3.MediaType;
import okhttp3.MultipartBody;
import okhttp3.RequestBody;

import org.greenrobot.eventbus.EventBus;

//商家认证-4
public class MerchantCertifiedFourFragment extends BaseFragment<CommonPresenter> implements ICommonContract.IPoetryView {
    /**
     * The visibility of this row is set by setType and read by setOkEnabled and both submit
     * branches, so it also decides whether the license photo is required and sent.
     */
    @BindView(R.id.rl_shop_license)
    RelativeLayout rlShopLicense;
    @BindView(R.id.rl_shop_head)
    RelativeLayout rlShopHead;
    @BindView(R.id.rl_shop_area)
    RelativeLayout rlShopArea;
    @BindView(R.id.rl_shop_cash)
    RelativeLayout rlShopCash;
    @BindView(R.id.rl_shop_card)
    RelativeLayout rlShopCard;
    @BindView(R.id.rl_shop_field)
    RelativeLayout rlShopField;
    @BindView(R.id.rl_shop_contract)
    RelativeLayout rlShopContract;
    /**
     * These previews are filled by Glide from a URL, either one prefilled by setData or one
     * returned by an upload reply.
     */
    @BindView(R.id.iv_shop_license)
    ImageView ivShopLicense;
    @BindView(R.id.iv_shop_head)
    ImageView ivShopHead;
    @BindView(R.id.iv_shop_area)
    ImageView ivShopArea;
    @BindView(R.id.iv_shop_cash)
    ImageView ivShopCash;
    @BindView(R.id.iv_shop_card)
    ImageView ivShopCard;
    @BindView(R.id.iv_shop_field)
    ImageView ivShopField;
    @BindView(R.id.iv_shop_contract)
    ImageView ivShopContract;
    @BindView(R.id.rb_back)
    QMUIRoundButton rbBack;
    /**
     * setOkEnabled switches its colour between c_A4A4A4 and app_main and toggles whether it is
     * clickable.
     */
    @BindView(R.id.rb_next)
    QMUIRoundButton rbNext;

    /**
     * The expected values are "1", "2" or "3", which setType uses to show or hide the license row;
     * the value is also sent as "type" on submit.
     */
    private String mType = "";
    /**
     * Sent as "id" with every photo upload and with the final submit; it can be replaced later
     * through setId.
     */
    private String mId = "";
    //特殊情况
    private String mSpecial = "";

    /**
     * Storing the values in the argument Bundle keeps them across fragment recreation; initView
     * reads them back with "" as the default.
     */
    public static MerchantCertifiedFourFragment newInstance(String type, String id, String special) {
        MerchantCertifiedFourFragment fragment = new MerchantCertifiedFourFragment();
        Bundle args = new Bundle();
        args.putString("type", type);
        args.putString("id", id);
        args.putString("special", special);
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public CommonPresenter initPresenter() {
        return CommonPresenter.getInstance();
    }

    @Override
    protected void initView() {
        super.initView();
        // getArguments() is dereferenced directly, so this fragment must be created through
        // newInstance or otherwise given arguments.
        mType = getArguments().getString("type", "");
        mId = getArguments().getString("id", "");
        mSpecial = getArguments().getString("special", "");
        // setType must run before setData, because setData ends with setOkEnabled, which reads the
        // license row's visibility.
        setType();
        setData();
    }

    @Override
    protected void lazyLoad() {
        super.lazyLoad();
    }

    private void setType() {
        // Any other value, including "", leaves the row at whatever visibility the layout gives
        // it.
        if (TextUtils.equals("1", mType)) {
            rlShopLicense.setVisibility(View.GONE);
        } else if (TextUtils.equals("2", mType)) {
            rlShopLicense.setVisibility(View.GONE);
        } else if (TextUtils.equals("3", mType)) {
            rlShopLicense.setVisibility(View.VISIBLE);
        }
    }

    private void setData() {
        // Prefill comes from the shared static GlobalParams.mdData; without it every URL stays ""
        // and the button starts disabled, since the head photo is always required.
        if (GlobalParams.mdData != null && GlobalParams.mdData.getDetail() != null) {
            RepertoryMerchantCertifiedBean.DetailBean detailBean = GlobalParams.mdData.getDetail();
            // Only non-empty server values overwrite a field, so a missing photo keeps "" and the
            // layout's default image.
            if (!TextUtils.isEmpty(detailBean.getShop_license())) {
                mShopLicenseImg = detailBean.getShop_license();
                Glide.with(mActivity).load(mShopLicenseImg).into(ivShopLicense);
            }
            if (!TextUtils.isEmpty(detailBean.getShop_head())) {
                mShopHeadImg = detailBean.getShop_head();
                Glide.with(mActivity).load(mShopHeadImg).into(ivShopHead);
            }
            if (!TextUtils.isEmpty(detailBean.getShop_area())) {
                mShopAreaImg = detailBean.getShop_area();
                Glide.with(mActivity).load(mShopAreaImg).into(ivShopArea);
            }
            if (!TextUtils.isEmpty(detailBean.getShop_cash())) {
                mShopCashImg = detailBean.getShop_cash();
                Glide.with(mActivity).load(mShopCashImg).into(ivShopCash);
            }
            if (!TextUtils.isEmpty(detailBean.getShop_card())) {
                mShopCardImg = detailBean.getShop_card();
                Glide.with(mActivity).load(mShopCardImg).into(ivShopCard);
            }
            if (!TextUtils.isEmpty(detailBean.getShop_field())) {
                mShopFieldImg = detailBean.getShop_field();
                Glide.with(mActivity).load(mShopFieldImg).into(ivShopField);
            }
            if (!TextUtils.isEmpty(detailBean.getShop_contract())) {
                mShopContractImg = detailBean.getShop_contract();
                Glide.with(mActivity).load(mShopContractImg).into(ivShopContract);
            }
        }
        setOkEnabled();
    }


    /**
     * Holds the slot last tapped and stays 0 until a row is tapped; the upload reply is routed by
     * the value it holds when the reply arrives, not when the upload began.
     */
    private int imageNum = 0;
    /**
     * Each field holds a server image URL or "" for not provided; "" drives both the button state
     * and which optional params are omitted.
     */
    private String mShopLicenseImg = "";
    private String mShopHeadImg = "";
    private String mShopAreaImg = "";
    private String mShopCashImg = "";
    private String mShopCardImg = "";
    private String mShopFieldImg = "";
    private String mShopContractImg = "";

    /**
     * The head, area and cash photos are always required and the license only when its row is
     * shown. For example, type "1" with head, area and cash set enables the button even with no
     * license, while type "3" with the same data keeps it disabled.
     */
    private void setOkEnabled() {
        if ((rlShopLicense.getVisibility() == View.VISIBLE && TextUtils.isEmpty(mShopLicenseImg))
                || TextUtils.isEmpty(mShopHeadImg)
                || TextUtils.isEmpty(mShopAreaImg)
                || TextUtils.isEmpty(mShopCashImg)) {
            AppUtils.setQMUIRoundButtonBg(mContext, rbNext, R.color.c_A4A4A4);
            // A non-clickable view ignores taps, so the rb_next case below cannot start a submit
            // while a required photo is missing.
            rbNext.setClickable(false);
        } else {
            AppUtils.setQMUIRoundButtonBg(mContext, rbNext, R.color.app_main);
            rbNext.setClickable(true);
        }
    }


    @OnClick({R.id.rl_shop_license, R.id.rl_shop_head, R.id.rl_shop_area, R.id.rl_shop_cash, R.id.rl_shop_card,
            R.id.rl_shop_field, R.id.rl_shop_contract, R.id.rb_back, R.id.rb_next})
    public void onClick(View view) {
        // Each photo row stores its slot number and opens the picker: license 12, head 6, area 7,
        // cash 8, card 9, field 10, contract 11. The number is sent as image_num and matched again
        // in getCommonInfo.
        switch (view.getId()) {
            case R.id.rl_shop_license:
                //营业执照
                imageNum = 12;
                showPicPop();
                break;
            case R.id.rl_shop_head:
                //门头照
                imageNum = 6;
                showPicPop();
                break;
            case R.id.rl_shop_area:
                //营业面积照
                imageNum = 7;
                showPicPop();
                break;
            case R.id.rl_shop_cash:
                //收银照
                imageNum = 8;
                showPicPop();
                break;
            case R.id.rl_shop_card:
                imageNum = 9;
                showPicPop();
                break;
            case R.id.rl_shop_field:
                //场地等照片
                imageNum = 10;
                showPicPop();
                break;
            case R.id.rb_back:
                //上一步
                if (MerchantCertifiedActivity.getInstance() != null) {
                    // This moves the host activity's pager to page 2 through its static instance;
                    // nothing happens if that instance is null.
                    MerchantCertifiedActivity.getInstance().setCurrentItem(2);
                }
                break;
            case R.id.rl_shop_contract:
                imageNum = 11;
                showPicPop();
                break;
            case R.id.rb_next:
                //提交
                if (!TextUtils.isEmpty(mSpecial)) {
                    // The note text is inserted into the HTML font tag exactly as given.
                    String desc = "<font color= '#E30C0C'>" + mSpecial + "</font>";
                    UIHelper.showCommonDialog(mActivity, "确认已修改", desc, "继续修改", "确认提交", true, new ITwoClickListener() {
                        @Override
                        public void onOneClick(Object object) {
                            PromptManager.closeCustomDialog();
                        }

                        @Override
                        public void onTwoClick(Object object) {
                            PromptManager.closeCustomDialog();
                            showProgressDialog();
                            Map<String, String> params = new HashMap<>();
                            params.put("type", mType);
                            params.put("id", mId);
                            // The license is sent only while its row is visible, so for types "1"
                            // and "2" a prefilled license URL is not sent.
                            if (rlShopLicense.getVisibility() == View.VISIBLE) {
                                params.put("shop_license", mShopLicenseImg);
                            }
                            // These three are put unconditionally; the button could only be tapped
                            // if setOkEnabled found all of them non-empty.
                            params.put("shop_head", mShopHeadImg);
                            params.put("shop_area", mShopAreaImg);
                            params.put("shop_cash", mShopCashImg);
                            // Optional photos are left out of the request when empty rather than
                            // being sent as blank values.
                            if (!TextUtils.isEmpty(mShopCardImg)) {
                                params.put("shop_card", mShopCardImg);
                            }
                            if (!TextUtils.isEmpty(mShopFieldImg)) {
                                params.put("shop_field", mShopFieldImg);
                            }
                            if (!TextUtils.isEmpty(mShopContractImg)) {
                                params.put("shop_contract", mShopContractImg);
                            }
                            // The reply comes back through getCommonInfo with the tag "reg_four".
                            NetworkUtils.postData(params, getPresenter(), "reg_four", "Merchant");
                        }
                    });
                } else {
                    showProgressDialog();
                    Map<String, String> params = new HashMap<>();
                    params.put("type", mType);
                    params.put("id", mId);
                    if (rlShopLicense.getVisibility() == View.VISIBLE) {
                        params.put("shop_license", mShopLicenseImg);
                    }
                    params.put("shop_head", mShopHeadImg);
                    params.put("shop_area", mShopAreaImg);
                    params.put("shop_cash", mShopCashImg);
                    if (!TextUtils.isEmpty(mShopCardImg)) {
                        params.put("shop_card", mShopCardImg);
                    }
                    if (!TextUtils.isEmpty(mShopFieldImg)) {
                        params.put("shop_field", mShopFieldImg);
                    }
                    if (!TextUtils.isEmpty(mShopContractImg)) {
                        params.put("shop_contract", mShopContractImg);
                    }
                    NetworkUtils.postData(params, getPresenter(), "reg_four", "Merchant");
                }
                break;
            default:
                break;
        }
    }

    /**
     * 提交成功弹窗
     */
    private void showDialog() {
        View view = LayoutInflater.from(mContext).inflate(R.layout.dialog_merchant_certified_submit, null);
        TextView tvBack = view.findViewById(R.id.tv_back);
        TextView tvLook = view.findViewById(R.id.tv_look);
        // "Look" posts RefreshMerchantEvent again and then closes the activity; "back" only closes
        // it. Both skip finish() when the activity is already gone or finishing.
        tvLook.setOnClickListener(new OnClickMultiListener() {
            @Override
            public void onMultiClick(View v) {
                PromptManager.closeCustomDialog();
                if (getActivity() != null && !getActivity().isFinishing()) {
                    EventBus.getDefault().post(new RefreshMerchantEvent());
                    getActivity().finish();
                }
            }
        });
        tvBack.setOnClickListener(new OnClickMultiListener() {
            @Override
            public void onMultiClick(View v) {
                PromptManager.closeCustomDialog();
                if (getActivity() != null && !getActivity().isFinishing()) {
                    getActivity().finish();
                }
            }
        });
        PromptManager.showCommonDialog(mActivity, view, false);
    }

    @Override
    public void getCommonInfo(String data, String tag) {
        // One callback handles both submit and upload replies, told apart by tag, and the progress
        // dialog is hidden for either.
        hideProgressDialog();
        if (tag.equals("reg_four")) {
            CommonBean commonBean = GsonUtils.jsonToBean(data, CommonBean.class);
            if (commonBean != null && commonBean.isSucceed()) {
                //注册成功
                EventBus.getDefault().post(new RefreshMerchantEvent());
                showDialog();
            } else if (commonBean != null && !TextUtils.isEmpty(commonBean.getMsg())) {
                ToastUtils.showCenterToast4Api(commonBean.getMsg());
            } else {
                // When there is no server message, an empty string is passed on to the toast
                // helper.
                ToastUtils.showCenterToast4Api("");
            }
        } else if (tag.equals("merchant_file")) {
            // The upload reply clears the "takephoto" flag whether or not it reports success.
            SPUtils.getInstance().remove("takephoto");
            CommonBean commonBean = GsonUtils.jsonToBean(data, CommonBean.class);
            if (commonBean != null && commonBean.isSucceed()) {
                // The URL goes to the field matching imageNum. With imageNum still 0, no branch
                // matches and the URL is dropped, but setOkEnabled still runs.
                if (imageNum == 12) {
                    mShopLicenseImg = commonBean.getImg_url();
                    Glide.with(mActivity).load(mShopLicenseImg).into(ivShopLicense);
                } else if (imageNum == 6) {
                    mShopHeadImg = commonBean.getImg_url();
                    Glide.with(mActivity).load(mShopHeadImg).into(ivShopHead);
                } else if (imageNum == 7) {
                    mShopAreaImg = commonBean.getImg_url();
                    Glide.with(mActivity).load(mShopAreaImg).into(ivShopArea);
                } else if (imageNum == 8) {
                    mShopCashImg = commonBean.getImg_url();
                    Glide.with(mActivity).load(mShopCashImg).into(ivShopCash);
                } else if (imageNum == 9) {
                    mShopCardImg = commonBean.getImg_url();
                    Glide.with(mActivity).load(mShopCardImg).into(ivShopCard);
                } else if (imageNum == 10) {
                    mShopFieldImg = commonBean.getImg_url();
                    Glide.with(mActivity).load(mShopFieldImg).into(ivShopField);
                } else if (imageNum == 11) {
                    mShopContractImg = commonBean.getImg_url();
                    Glide.with(mActivity).load(mShopContractImg).into(ivShopContract);
                }
                // The button state is recomputed after every successful upload, so filling the
                // last required photo enables submit right away.
                setOkEnabled();
            } else if (commonBean != null && !TextUtils.isEmpty(commonBean.getMsg())) {
                ToastUtils.showCenterToast4Api(commonBean.getMsg());
            } else {
                ToastUtils.showCenterToast4Api("");
            }
        }
    }

    @Override
    public void onError(String error) {
    }

    @Override
    public int getLayoutId() {
        return R.layout.fragment_merchant_certified_four;
    }

    /**
     * Opens a bottom dialog whose first button opens the camera, second opens the gallery, and
     * third only closes it; each button dismisses the dialog before acting.
     */
    private void showPicPop() {
        DialogUtil.creatBottomDialog(mActivity, new IDialog.OnBuildListener() {
            @Override
            public void onBuildChildView(IDialog iDialog, View view, int layoutRes) {
                Button btnStrOne = view.findViewById(R.id.btn_str_one);
                Button btnStrTwo = view.findViewById(R.id.btn_str_two);
                Button btnCancel = view.findViewById(R.id.btn_cancel_dialog);
                btnStrOne.setOnClickListener(v -> {
                    iDialog.dismiss();
                    openCamera();
                });
                btnStrTwo.setOnClickListener(v -> {
                    iDialog.dismiss();
                    openGallery();
                });
                btnCancel.setOnClickListener(v -> {
                    iDialog.dismiss();
                });
            }
        });
    }

    public void openCamera() {
        // Captures one photo with the camera; the slot in imageNum was already set by onClick
        // before this runs.
        PictureSelector.create(this)
                .openCamera(PictureMimeType.ofImage())
                .loadImageEngine(GlideEngine.createGlideEngine())
                .forResult(new OnResultCallbackListener<LocalMedia>() {
                    @Override
                    public void onResult(List<LocalMedia> result) {
                        // Only the first returned item is used; cancelling does nothing, so no
                        // upload starts and the flag is never set.
                        saveImg(result.get(0));
                    }

                    @Override
                    public void onCancel() {
                    }
                });
    }

    public void openGallery() {//图库
        // The gallery is limited to a single, non-GIF image, locked to portrait, with preview on
        // and no camera tile.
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
                        saveImg(result.get(0));
                    }

                    @Override
                    public void onCancel() {
                    }
                });
    }

    public void saveImg(LocalMedia bean) {
        // Set before any file work, and removed when a "merchant_file" reply arrives in
        // getCommonInfo(), or below when the picked image cannot be prepared.
        SPUtils.getInstance().put("takephoto", true);
        try {
            // The picked image is opened from its real path and re-saved to a new file, and that
            // file is what gets measured and uploaded.
            File file = FileUtils.saveBitmapToFile(FileUtils.openImage(bean.getRealPath()));
            BitmapFactory.Options options = new BitmapFactory.Options();
            // With inJustDecodeBounds set, decodeFile fills only the size fields of options and
            // allocates no pixels.
            options.inJustDecodeBounds = true;
            BitmapFactory.decodeFile(file.getAbsolutePath(), options);
            // Files over 512 KB are compressed in the background before upload
            if (file.length() > (512 * 1024)) {
                RxProxyThread.startProducer(new RequestCallback<File>() {
                                                @Override
                                                public void onSuccess(File outFile) {
                                                    // On success the compressed file is uploaded; on
                                                    // error the uncompressed file is uploaded instead,
                                                    // so an upload happens either way.
                                                    saveImg(bean.getMimeType(), outFile);
                                                }

                                                @Override
                                                public void onError(ApiException err) {
                                                    saveImg(bean.getMimeType(), file);
                                                }
                                            },
                        new ObservableOnSubscribe<File>() {
                            @Override
                            public void subscribe(ObservableEmitter<File> observableEmitter) throws Exception {
                                // The output goes to the cache directory under a name from
                                // DateUtil with the "IMG_" prefix and a ".jpg" suffix. If
                                // compressBitmap returns false, the original file is emitted
                                // instead.
                                String thumbUrl = FileUtils.getSaveCachePath() + File.separator + DateUtil.getCreateFileName("IMG_") + ".jpg";
                                if (BitmapUtils.compressBitmap(file.getPath(), 1024L, thumbUrl)) {
                                    observableEmitter.onNext(new File(thumbUrl));
                                } else {
                                    observableEmitter.onNext(file);
                                }
                            }
                        });
            } else {
                saveImg(bean.getMimeType(), file);
            }
        } catch (Exception e) {
            // Any failure while opening or saving the image clears the flag and shows a toast, and
            // no upload is started.
            e.printStackTrace();
            SPUtils.getInstance().remove("takephoto");
            ToastUtils.showCenterToast4Api("");
        }
    }

    public void saveImg(String mimeType, File file) {
        try {
            // The progress dialog opened here is closed by hideProgressDialog in getCommonInfo
            // when the reply arrives.
            showProgressDialog();
            // The part's content type is the picked media's MIME type, while the bytes come from
            // the prepared file, which may be the compressed copy.
            RequestBody imageBody1 = RequestBody.create(MediaType.parse(mimeType), file);
            MultipartBody.Builder builder = new MultipartBody.Builder();
            //设置类型为表单
            builder.setType(MultipartBody.FORM);
            // The file name is percent-encoded as UTF-8, so a name such as "a b.jpg" is sent as
            // "a+b.jpg".
            builder.addFormDataPart("image", URLEncoder.encode(file.getName(), "UTF-8"), imageBody1);

            Map<String, String> params = new HashMap<>();
            params.put("id", mId);
            // The slot number is sent as text, so imageNum 7 becomes "7".
            params.put("image_num", imageNum + "");

            // requestData builds the request fields for the "merchant_file" action, and they are
            // passed to getZmrUploadPic one by one.
            AppRequest req = NetworkUtils.requestData(params, "merchant_file", "Merchant");
            getPresenter().getZmrUploadPic(req.getApp_id(), req.getAction(), req.getM(), req.getSig(),
                    req.getParam(), req.getToken(), builder.build().part(0));
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * initView reads the "id" argument again, so a value set before initView runs is replaced;
     * values set afterwards are used by later uploads and the submit.
     */
    public void setId(String id) {
        mId = id;
    }
}
