/*
 * Runs one page of a merchant certification flow: it collects up to six shop photos, uploads each
 * one, and submits the returned image URLs. initView reads the Bundle arguments, then setData
 * prefills the photos from GlobalParams.mdNewData. Tapping a tile records a slot code in imageNum
 * and opens a camera-or-gallery sheet. The chosen image goes through saveImg(LocalMedia), which
 * compresses it when it is over 512 KB, then through saveImg(String, File), which uploads it.
 * getCommonInfo receives the "merchant_file" reply and uses the same imageNum to decide where the
 * URL goes, so imageNum must not change while an upload is pending. The Next button posts a
 * "reg_four" request, whose reply is also handled in getCommonInfo.
 */
package com.alritia.group.view.merchant.merchantnew;

import android.content.pm.ActivityInfo;
import android.graphics.Bitmap;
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

/**
 * 商家认证
 */

public class MerchantNewCertifiedFourFragment extends BaseFragment<CommonPresenter> implements ICommonContract.IPoetryView {

    @BindView(R.id.rb_back)
    QMUIRoundButton rbBack;
    @BindView(R.id.rb_next)
    QMUIRoundButton rbNext;
    @BindView(R.id.rl_shop_head)
    RelativeLayout rlShopHead;//店招
    @BindView(R.id.rl_shop_area)
    RelativeLayout rlShopArea;//门店
    @BindView(R.id.rl_shop_cash)
    RelativeLayout rlShopCash;//收银台
    @BindView(R.id.rl_shop_card)
    RelativeLayout rlShopCard;//餐饮卡
    @BindView(R.id.rl_shop_field)
    RelativeLayout rlShopField;//特种行业资质
    @BindView(R.id.rl_shop_contract)
    RelativeLayout rlShopContract;//营业执照
    @BindView(R.id.iv_shop_head)
    ImageView ivShopHead;//店招
    @BindView(R.id.iv_shop_area)
    ImageView ivShopArea;//门店
    @BindView(R.id.iv_shop_cash)
    ImageView ivShopCash;//收银台
    @BindView(R.id.iv_shop_card)
    ImageView ivShopCard;//餐饮卡
    @BindView(R.id.iv_shop_field)
    ImageView ivShopField;//特种行业资质
    @BindView(R.id.iv_shop_contract)
    ImageView ivShopContract;//营业执照

    /**
     * Merchant type from the arguments; it is sent as the "type" field on submit.
     */
    private String mType = "";
    /**
     * Record id sent both with each image upload and with the final submit; setId can replace it
     * after creation.
     */
    private String mId = "";
    /**
     * Text listing what must be changed; when it is non-empty, Next first shows a confirmation
     * dialog containing it in red before anything is sent.
     */
    private String mSpecial = "";

    /**
     * Slot code of the photo being picked: 6 head, 7 area, 8 cash, 9 card, 14 field, 15 contract.
     * It is set on the tile click, sent as image_num and read again when the reply arrives; the
     * initial 0 matches no branch.
     */
    private int imageNum = 0;
    /**
     * Uploaded or prefilled image URLs, where an empty string means not provided; the first three
     * are required before Next becomes clickable.
     */
    private String mShopHeadImg = "";
    private String mShopAreaImg = "";
    private String mShopCashImg = "";
    private String mShopCardImg = "";
    private String mShopFieldImg = "";
    private String mShopContractImg = "";


    /**
     * Stores the arguments in a Bundle so they survive fragment recreation; initView reads them
     * back with "" defaults.
     */
    public static MerchantNewCertifiedFourFragment newInstance(String type, String id, String special) {
        MerchantNewCertifiedFourFragment fragment = new MerchantNewCertifiedFourFragment();
        Bundle bundle = new Bundle();
        bundle.putString("type", type);
        bundle.putString("id", id);
        bundle.putString("special", special);//提示修改的信息
        fragment.setArguments(bundle);
        return fragment;
    }

    @Override
    public CommonPresenter initPresenter() {
        return CommonPresenter.getInstance();
    }

    @Override
    public int getLayoutId() {
        //设置xml布局
        return R.layout.fragment_merchant_new_certified_four;
    }

    @Override
    protected void initView() {
        super.initView();

        // Assumes arguments were set, as newInstance does; otherwise getArguments() returns null
        // and this line throws.
        mType = getArguments().getString("type", "");
        mId = getArguments().getString("id", "");
        mSpecial = getArguments().getString("special", "");

        // setData must run after the arguments are read; it ends with setOkEnabled, so the Next
        // state reflects any prefilled images.
        setType();
        setData();

    }

    @Override
    protected void lazyLoad() {
        super.lazyLoad();

    }


    @Override
    public void getCommonInfo(String json, String type) {
        // The progress dialog is hidden for every reply tag before dispatching, including tags
        // that match neither branch.
        hideProgressDialog();
        if (type.equals("reg_four")) {//提交

            CommonBean bean = GsonUtils.jsonToBean(json, CommonBean.class);
            if (bean != null && bean.isSucceed()) {

                // The refresh event is posted with true before the success dialog opens; the
                // dialog's view button later posts it with false.
                EventBus.getDefault().post(new RefreshMerchantNewEvent(true));

                showDialog();

            } else if (bean != null && !TextUtils.isEmpty(bean.getMsg())) {

                ToastUtils.showCenterToast4Api(bean.getMsg());
            } else {

                // Reached when the JSON did not parse or carried no message; an empty text is
                // passed to the toast helper.
                ToastUtils.showCenterToast4Api("");
            }

        } else if (type.equals("merchant_file")) {//上传图片
            // Clears the flag saveImg set before the upload, whether or not this upload succeeded.
            SPUtils.getInstance().remove("takephoto");

            CommonBean bean = GsonUtils.jsonToBean(json, CommonBean.class);
            if (bean != null && bean.isSucceed()) {

                // The URL lands in the slot chosen by the last tile click. For example, tapping
                // rl_shop_cash sets imageNum to 8, so the returned URL fills mShopCashImg and
                // ivShopCash.
                if (imageNum == 6) {//店招
                    mShopHeadImg = bean.getImg_url();
                    Glide.with(mActivity).load(mShopHeadImg).into(ivShopHead);

                } else if (imageNum == 7) {//门店
                    mShopAreaImg = bean.getImg_url();
                    Glide.with(mActivity).load(mShopAreaImg).into(ivShopArea);

                } else if (imageNum == 8) {//收银台
                    mShopCashImg = bean.getImg_url();
                    Glide.with(mActivity).load(mShopCashImg).into(ivShopCash);

                } else if (imageNum == 9) {//餐饮卡
                    mShopCardImg = bean.getImg_url();
                    Glide.with(mActivity).load(mShopCardImg).into(ivShopCard);

                } else if (imageNum == 14) {//特种行业资质
                    mShopFieldImg = bean.getImg_url();
                    Glide.with(mActivity).load(mShopFieldImg).into(ivShopField);

                } else if (imageNum == 15) {//营业执照
                    mShopContractImg = bean.getImg_url();
                    Glide.with(mActivity).load(mShopContractImg).into(ivShopContract);

                }

                // Re-checks the required three after every successful upload, so the third
                // required photo enables Next.
                setOkEnabled();

            } else if (bean != null && !TextUtils.isEmpty(bean.getMsg())) {

                ToastUtils.showCenterToast4Api(bean.getMsg());
            } else {

                ToastUtils.showCenterToast4Api("");
            }

        }

    }

    private void setType() {

        if (TextUtils.equals("1", mType)) {//个商

        } else if (TextUtils.equals("2", mType)) {//企商

        } else if (TextUtils.equals("3", mType)) {//小个商

        }

    }

    private void setData() {

        // Only non-empty server values overwrite the fields, so missing entries keep "". The
        // server keys special_trade and trade_license fill the field and contract slots.
        if (GlobalParams.mdNewData != null && GlobalParams.mdNewData.getDetail() != null) {
            RepertoryMerchantCertifiedBean.DetailBean detail = GlobalParams.mdNewData.getDetail();
            if (!TextUtils.isEmpty(detail.getShop_head())) {
                mShopHeadImg = detail.getShop_head();
                Glide.with(mActivity).load(mShopHeadImg).into(ivShopHead);
            }
            if (!TextUtils.isEmpty(detail.getShop_area())) {
                mShopAreaImg = detail.getShop_area();
                Glide.with(mActivity).load(mShopAreaImg).into(ivShopArea);
            }
            if (!TextUtils.isEmpty(detail.getShop_cash())) {
                mShopCashImg = detail.getShop_cash();
                Glide.with(mActivity).load(mShopCashImg).into(ivShopCash);
            }
            if (!TextUtils.isEmpty(detail.getShop_card())) {
                mShopCardImg = detail.getShop_card();
                Glide.with(mActivity).load(mShopCardImg).into(ivShopCard);
            }
            if (!TextUtils.isEmpty(detail.getSpecial_trade())) {
                mShopFieldImg = detail.getSpecial_trade();
                Glide.with(mActivity).load(mShopFieldImg).into(ivShopField);
            }
            if (!TextUtils.isEmpty(detail.getTrade_license())) {
                mShopContractImg = detail.getTrade_license();
                Glide.with(mActivity).load(mShopContractImg).into(ivShopContract);
            }
        }

        setOkEnabled();

    }

    /**
     * Only head, area and cash decide the state. For example, head and area set with cash empty
     * gives a grey, unclickable button; card, field and contract stay optional.
     */
    private void setOkEnabled() {
        if (!TextUtils.isEmpty(mShopHeadImg) && !TextUtils.isEmpty(mShopAreaImg) && !TextUtils.isEmpty(mShopCashImg)) {
            AppUtils.setQMUIRoundButtonBg(mContext, rbNext, R.color.app_main);
            rbNext.setClickable(true);
        } else {
            AppUtils.setQMUIRoundButtonBg(mContext, rbNext, R.color.c_A4A4A4);
            rbNext.setClickable(false);
        }
    }


    @Override
    public void onError(String error) {


    }

    /**
     * Bound by ButterKnife to all eight views; the tile cases differ only in the slot code they
     * record.
     */
    @OnClick({R.id.rb_back, R.id.rb_next, R.id.rl_shop_head, R.id.rl_shop_area, R.id.rl_shop_cash, R.id.rl_shop_card, R.id.rl_shop_field, R.id.rl_shop_contract})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.rb_back://上一步
                // The host activity is reached through a static accessor that may return null once
                // it is gone; index 2 is the page before this one.
                if (MerchantNewCertifiedActivity.getInstance() != null) {
                    MerchantNewCertifiedActivity.getInstance().setCurrentItem(2);
                }
                break;
            case R.id.rb_next://下一步
                // Both branches build the same request; with mSpecial set, it is sent only from
                // the second dialog button, and the first button just closes the dialog.
                if (!TextUtils.isEmpty(mSpecial)) {
                    String str = "<font color= '#E30C0C'>" + mSpecial + "</font>";

                    UIHelper.showCommonDialog(mActivity, "确认已修改", str, "继续修改", "确认提交", true, new ITwoClickListener() {
                        @Override
                        public void onOneClick(Object object) {
                            PromptManager.closeCustomDialog();
                        }

                        @Override
                        public void onTwoClick(Object object) {

                            PromptManager.closeCustomDialog();

                            showProgressDialog();

                            Map<String, String> map = new HashMap<>();
                            map.put("type", mType);
                            map.put("id", mId);

                            // The three required images are always put, while optional ones are
                            // added only when non-empty, so an absent key means not provided.
                            map.put("shop_head", mShopHeadImg);
                            map.put("shop_area", mShopAreaImg);
                            map.put("shop_cash", mShopCashImg);

                            if (!TextUtils.isEmpty(mShopCardImg)) {
                                map.put("shop_card", mShopCardImg);
                            }
                            if (!TextUtils.isEmpty(mShopFieldImg)) {
                                map.put("special_trade", mShopFieldImg);
                            }
                            if (!TextUtils.isEmpty(mShopContractImg)) {
                                map.put("trade_license", mShopContractImg);
                            }

                            // Tagged "reg_four", so the reply is handled by the submit branch of
                            // getCommonInfo.
                            NetworkUtils.postData(map, getPresenter(), "reg_four", "Merchant2");

                        }
                    });

                } else {

                    showProgressDialog();

                    Map<String, String> map = new HashMap<>();
                    map.put("type", mType);
                    map.put("id", mId);

                    map.put("shop_head", mShopHeadImg);
                    map.put("shop_area", mShopAreaImg);
                    map.put("shop_cash", mShopCashImg);

                    if (!TextUtils.isEmpty(mShopCardImg)) {
                        map.put("shop_card", mShopCardImg);
                    }
                    if (!TextUtils.isEmpty(mShopFieldImg)) {
                        map.put("special_trade", mShopFieldImg);
                    }
                    if (!TextUtils.isEmpty(mShopContractImg)) {
                        map.put("trade_license", mShopContractImg);
                    }

                    NetworkUtils.postData(map, getPresenter(), "reg_four", "Merchant2");

                }
                break;
            case R.id.rl_shop_head://店招
                // Each tile records its slot code before the picker opens; the upload and its
                // reply both depend on this value.
                imageNum = 6;
                showPicPop();
                break;
            case R.id.rl_shop_area://门店
                imageNum = 7;
                showPicPop();
                break;
            case R.id.rl_shop_cash://收银台
                imageNum = 8;
                showPicPop();
                break;
            case R.id.rl_shop_card://餐饮卡
                imageNum = 9;
                showPicPop();
                break;
            case R.id.rl_shop_field://特种行业资质
                imageNum = 14;
                showPicPop();
                break;
            case R.id.rl_shop_contract://营业执照
                imageNum = 15;
                showPicPop();
                break;

        }
    }


    //提交成功提示
    private void showDialog() {

        // Builds the success dialog from its own layout. Both buttons close it and finish the host
        // activity if it is still alive; only the view button first posts
        // RefreshMerchantNewEvent(false).
        View hintView = LayoutInflater.from(mContext).inflate(R.layout.dialog_merchant_certified_submit, null);

        TextView tvBack = hintView.findViewById(R.id.tv_back);
        TextView tvLook = hintView.findViewById(R.id.tv_look);

        tvLook.setOnClickListener(new OnClickMultiListener() {
            @Override
            public void onMultiClick(View view) {
                PromptManager.closeCustomDialog();
                if (getActivity() != null && !getActivity().isFinishing()) {
                    EventBus.getDefault().post(new RefreshMerchantNewEvent(false));
                    getActivity().finish();
                }

            }
        });

        tvBack.setOnClickListener(new OnClickMultiListener() {
            @Override
            public void onMultiClick(View view) {
                PromptManager.closeCustomDialog();
                if (getActivity() != null && !getActivity().isFinishing()) {
                    getActivity().finish();
                }
            }
        });

        PromptManager.showCommonDialog(mActivity, hintView, false);

    }

    private void showPicPop() {

        // Bottom sheet with camera, gallery and cancel buttons; each button dismisses the sheet
        // before acting.
        DialogUtil.creatBottomDialog(mActivity, new IDialog.OnBuildListener() {

            @Override
            public void onBuildChildView(IDialog dialog, View view, int layoutRes) {

                Button btnStrOne = (Button) view.findViewById(R.id.btn_str_one);
                Button btnStrTwo = (Button) view.findViewById(R.id.btn_str_two);
                Button btnCancel = (Button) view.findViewById(R.id.btn_cancel_dialog);

                //拍照
                btnStrOne.setOnClickListener(v -> {
                    dialog.dismiss();
                    openCamera();//开启拍照
                });

                //从相册中选择
                btnStrTwo.setOnClickListener(v -> {
                    dialog.dismiss();
                    openGallery();//开启图库
                });

                //取消
                btnCancel.setOnClickListener(v -> {
                    dialog.dismiss();
                });
            }
        });
    }


    /**
     * 拍照
     */
    public void openCamera() {
        // Passes the first result to saveImg; a cancel does nothing, so imageNum keeps the tapped
        // slot but no upload starts.
        PictureSelector.create(this)
                .openCamera(PictureMimeType.ofImage())
                .loadImageEngine(GlideEngine.createGlideEngine())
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


    /**
     * 开启相册
     */
    public void openGallery() {
        // Single-choice gallery in portrait, with no camera tile and no GIFs; as with the camera,
        // only result.get(0) is used.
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


    /**
     * 保存并上传，超过512KB时先压缩
     *
     * @param bean
     */

    public void saveImg(LocalMedia bean) {

        // Set before the upload and removed when the upload response arrives, or below when the
        // image cannot be prepared.
        SPUtils.getInstance().put("takephoto", true);

        // Opens the image at its real path and re-saves it as a file; that saved file is what gets
        // measured, compressed and uploaded.
        try {
            Bitmap bitmap = FileUtils.openImage(bean.getRealPath());
            File file = FileUtils.saveBitmapToFile(bitmap);

            BitmapFactory.Options options = new BitmapFactory.Options();
            options.inJustDecodeBounds = true;
            BitmapFactory.decodeFile(file.getAbsolutePath(), options);

            // The threshold is 1024 * 512 = 524,288 bytes. For example, a 600 KB file is
            // compressed on a background producer before upload, while a 300 KB file is uploaded
            // at once.
            if (file.length() > (1024 * 512)) {
                // Both callbacks upload. onSuccess uses the emitted file, while onError uses the
                // outer uncompressed saved file, so a failed compression still uploads something.
                RxProxyThread.startProducer(new RequestCallback<File>() {
                    @Override
                    public void onSuccess(File file) {
                        saveImg(bean.getMimeType(), file);
                    }

                    @Override
                    public void onError(ApiException error) {
                        saveImg(bean.getMimeType(), file);
                    }
                }, new ObservableOnSubscribe<File>() {
                    @Override
                    public void subscribe(ObservableEmitter<File> emitter) throws Exception {
                        // The compressed copy gets a new cache-path name with an IMG_ prefix,
                        // leaving the saved source file untouched.
                        String newFileName = FileUtils.getSaveCachePath() + File.separator + DateUtil.getCreateFileName("IMG_") + ".jpg";
                        boolean compressed = BitmapUtils.compressBitmap(file.getPath(), 1024, newFileName);
                        // When compressBitmap reports failure, the original saved file is emitted,
                        // so the upload still goes ahead.
                        if (compressed) {
                            File newFile = new File(newFileName);
                            emitter.onNext(newFile);

                        } else {
                            emitter.onNext(file);
                        }
                    }
                });
            } else {
                saveImg(bean.getMimeType(), file);
            }
        } catch (Exception e) {
            // Any failure while reading or saving the image ends here, with no upload; the flag
            // is removed and an error toast is shown.
            e.printStackTrace();
            SPUtils.getInstance().remove("takephoto");
            ToastUtils.showCenterToast4Api("");
        }

    }

    public void saveImg(String type, File file) {
        try {
            // The progress dialog opened here is hidden by getCommonInfo when the reply arrives.
            showProgressDialog();
            RequestBody requestBody = RequestBody.create(MediaType.parse(type), file);
            MultipartBody.Builder builder = new MultipartBody.Builder();
            builder.setType(MultipartBody.FORM);
            // The multipart part is named "image", and its file name is URL-encoded as UTF-8; its
            // MIME type comes from the picked media.
            builder.addFormDataPart("image", URLEncoder.encode(file.getName(), "UTF-8"), requestBody);

            Map<String, String> requestMap = new HashMap<>();
            requestMap.put("id", mId);
            // imageNum is read at send time; for example, the cashier tile sends "8".
            requestMap.put("image_num", imageNum + "");
            // The action "merchant_file" matches the upload branch of getCommonInfo. The returned
            // AppRequest supplies the app id, action, m, sig, param and token passed to the
            // presenter.
            AppRequest appRequest = NetworkUtils.requestData(requestMap, "merchant_file", "Merchant2");
            // Only the first part of the built multipart body is passed, which is the single image
            // part added above.
            getPresenter().getZmrUploadPic(appRequest.getApp_id(), appRequest.getAction(),
                    appRequest.getM(), appRequest.getSig(), appRequest.getParam(), appRequest.getToken(),
                    builder.build().part(0));

        } catch (Exception e) {
            e.printStackTrace();
        }
    }


    public void setId(String id) {
        // Later uploads and submits use this id, but the Bundle is not updated, so a fresh
        // initView would restore the argument value.
        mId = id;
    }
}
