/*
 * Shows and edits the user's profile. initDatas registers for EventBus and requests "user_info",
 * and every presenter reply arrives in getZmrInfoSuccess, which routes by tag. The avatar change
 * runs as a chain: header click, permission check, bottom dialog, camera or gallery pick, then
 * saveImg compresses large images and uploads the file as "user_file". The reply's image URL is
 * then posted as "avatar", and that reply posts a ChangeAvatarEvent, which onEventMain turns into
 * a fresh "user_info" request. The "takephoto" preference marks that a picked image is being
 * processed.
 */
package com.alritia.group.view.mine;

import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.graphics.BitmapFactory;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.bumptech.glide.Glide;
import com.luck.picture.lib.PictureSelector;
import com.luck.picture.lib.config.PictureConfig;
import com.luck.picture.lib.config.PictureMimeType;
import com.luck.picture.lib.entity.LocalMedia;
import com.luck.picture.lib.listener.OnResultCallbackListener;
import com.alritia.group.R;
import com.alritia.group.base.BaseMvpActivity;
import com.alritia.group.contract.IActivityUploadContract;
import com.alritia.group.entity.AppRequest;
import com.alritia.group.entity.RespBean;
import com.alritia.group.event.ChangeAvatarEvent;
import com.alritia.group.presenter.ActivityUploadPresenter;
import com.alritia.group.util.ApiException;
import com.alritia.group.util.BitmapUtils;
import com.alritia.group.util.ClipboardUtils;
import com.alritia.group.util.CommonUtils;
import com.alritia.group.util.DateUtil;
import com.alritia.group.util.DialogUtil;
import com.alritia.group.util.EmptyUtils;
import com.alritia.group.util.FileUtils;
import com.alritia.group.util.GlideCacheEngine;
import com.alritia.group.util.GlideEngine;
import com.alritia.group.util.IDialog;
import com.alritia.group.util.NetworkUtils;
import com.alritia.group.util.RequestCallback;
import com.alritia.group.util.RxProxyThread;
import com.alritia.group.util.SPUtils;
import com.alritia.group.util.ToastUtils;
import com.alritia.group.view.UIHelper;
import com.alritia.group.widget.CircleImageView;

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
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class UserInfoActivity extends BaseMvpActivity<ActivityUploadPresenter>
        implements IActivityUploadContract.IPoetryView {
    @BindView(R.id.iv_black)
    ImageView mIvBlack;
    @BindView(R.id.iv_user_header_code)
    CircleImageView mIvUserHeaderCode;
    @BindView(R.id.tv_user_name)
    TextView mTvUserName;
    @BindView(R.id.tv_user_phone)
    TextView mTvUserPhone;
    @BindView(R.id.iv_user_my_code)
    ImageView mIvUserMyCode;
    @BindView(R.id.tv_user_auth_state)
    TextView mTvUserAuthState;
    @BindView(R.id.iv_user_call_phone)
    ImageView ivUserCallPhone;

    @BindView(R.id.tv_user_recommend_name)
    TextView mTvUserRecommendName;
    @BindView(R.id.tv_user_recommend_phone)
    TextView mTvUserRecommendPhone;
    @BindView(R.id.tv_user_recommend_code)
    TextView mTvUserRecommendCode;

    @Override
    protected ActivityUploadPresenter createPresenter() {
        return ActivityUploadPresenter.getInstance();
    }

    @Override
    protected void initViews() {

    }

    @Override
    protected void initDatas() {
        super.initDatas();
        // Registration must come before any ChangeAvatarEvent post, since onEventMain is how this
        // screen refreshes after the avatar request succeeds.
        EventBus.getDefault().register(this);

        getData();
    }

    private void getData() {
        // The dialog shown here is hidden at the top of getZmrInfoSuccess, which runs for every
        // reply whatever its tag.
        showProgressDialog();
        NetworkUtils.postData(new HashMap<>(), getPresenter(), "user_info");
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_user_info;
    }


    @Override
    public void getZmrInfoSuccess(RespBean response, String tag) {
        // Hidden before the tag check, so the dialog also closes for a failed or unmatched reply.
        hideProgressDialog();
        if (response.getCode() == 0 && tag.equals("user_info")) {
            Glide.with(this).load(response.getAvatar()).into(mIvUserHeaderCode);
            mTvUserName.setText(response.getTrue_name());
            mTvUserPhone.setText(response.getPhone());
            // The unverified label set here is the text onViewClicked compares against before
            // offering the certification dialog.
            mTvUserAuthState.setText(response.getVerify() ? "已认证" : "未认证");

            mTvUserRecommendCode.setText(response.getShare_code());
            mTvUserRecommendName.setText(response.getBoss_name());
            mTvUserRecommendPhone.setText(response.getBoss_phone());
            // After a successful reply, the call button shows only when a recommender phone is
            // present, so the dial action in onViewClicked gets a non-empty number.
            ivUserCallPhone.setVisibility(EmptyUtils.isNotEmpty(response.getBoss_phone()) ? View.VISIBLE : View.GONE);
        } else if (response.getCode() == 0 && tag.equals("user_file")) {
            // The image upload has finished, so the processing flag set in saveImg is dropped.
            SPUtils.getInstance().remove("takephoto");
            //修改头像
            Map<String, Object> map = new HashMap<>();
            // Second step of the avatar chain: the uploaded file's URL becomes the avatar value
            // sent under tag "avatar".
            map.put("avatar", response.getImg_url());
            NetworkUtils.postData(map, getPresenter(), "avatar");
        } else if (response.getCode() == 0 && tag.equals("avatar")) {
            // Posted on the default bus; this activity is itself subscribed, so the event comes
            // back to onEventMain and reloads the profile with the new avatar.
            EventBus.getDefault().post(new ChangeAvatarEvent(0));
        }
    }

    /**
     * Runs on the main thread, as getData shows a progress dialog.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEventMain(ChangeAvatarEvent event) {
        getData();
    }

    private void getPermissions() {
        //判断权限
        if (CommonUtils.verifyStoragePermissionsCameraAnStorage(this)) {
            showPicPop();
        }
    }

    private void showPicPop() {
        DialogUtil.creatBottomDialog(this, new IDialog.OnBuildListener() {
            @Override
            public void onBuildChildView(IDialog dialog, View view, int layoutRes) {
                // The first button opens the camera, the second the gallery, and the third only
                // closes; each one dismisses the dialog before acting.
                Button btn_str_one = view.findViewById(R.id.btn_str_one);
                Button btn_str_two = view.findViewById(R.id.btn_str_two);
                Button btn_cancel = view.findViewById(R.id.btn_cancel_dialog);
                //设置监听
                btn_str_one.setOnClickListener(view1 -> {
                    dialog.dismiss();
                    openCamera();
                });

                btn_str_two.setOnClickListener(view12 -> {
                    dialog.dismiss();
                    openGallery();
                });

                btn_cancel.setOnClickListener(view13 -> {
                    dialog.dismiss();
                });
            }
        });
    }

    /**
     * 打开相机
     */
    public void openCamera() {
        PictureSelector.create(this)
                .openCamera(PictureMimeType.ofImage())
                .loadImageEngine(GlideEngine.createGlideEngine())
                .forResult(new OnResultCallbackListener<LocalMedia>() {
                    @Override
                    public void onResult(List<LocalMedia> result) {
                        // Only the first entry of the result list is processed and uploaded.
                        saveImg(result.get(0));
                    }

                    @Override
                    public void onCancel() {
                        // 取消
                    }
                });
    }

    /**
     * 打开相册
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
                        // selectionMode is SINGLE, so reading index 0 takes the one chosen image.
                        saveImg(result.get(0));
                    }

                    @Override
                    public void onCancel() {
                        // 取消
                    }
                });
    }

    public void saveImg(LocalMedia media) {
        // Set before processing. It is removed after a successful "user_file" reply, when
        // processing fails, or in onDestroy.
        SPUtils.getInstance().put("takephoto", true);
        try {
            //先保存到临时文件夹做压缩
            File file = FileUtils.saveBitmapToFile(FileUtils.openImage(media.getRealPath()));

            BitmapFactory.Options opts = new BitmapFactory.Options();
            opts.inJustDecodeBounds = true;
            // Decodes only the image bounds into opts; no pixel data is loaded.
            BitmapFactory.decodeFile(file.getAbsolutePath(), opts);

            // Files over 1 MiB (1,048,576 bytes) are compressed first; for example, a
            // 1,500,000-byte photo takes the compression path, while an 800,000-byte one is
            // uploaded as it is.
            if (file.length() > 1024 * 1024) {
                // startProducer pairs the subscribe body below, which emits a file, with this
                // callback, which uploads that file.
                RxProxyThread.startProducer(new RequestCallback<File>() {
                    @Override
                    public void onSuccess(File file) {
                        saveImg(media.getMimeType(), file);
                    }

                    // In onSuccess the parameter named file shadows the outer one and is the
                    // emitted result; here file is the uncompressed local, so an error still
                    // uploads the original.
                    @Override
                    public void onError(ApiException e) {
                        saveImg(media.getMimeType(), file);
                    }
                }, new ObservableOnSubscribe<File>() {
                    @Override
                    public void subscribe(ObservableEmitter<File> emitter) throws Exception {
                        String tempFileName = FileUtils.getSaveCachePath() + File.separator
                                + DateUtil.getCreateFileName("IMG_") + ".jpg";

                        // compressBitmap gets the source path, 1024L and a new timestamped cache
                        // name; when it returns false the original file is emitted, so the upload
                        // still gets a file.
                        if (BitmapUtils.compressBitmap(file.getPath(), 1024L, tempFileName)) {
                            emitter.onNext(new File(tempFileName));
                        } else {
                            emitter.onNext(file);
                        }
                    }
                });
            } else {
                saveImg(media.getMimeType(), file);
            }
        } catch (Exception e) {
            e.printStackTrace();
            SPUtils.getInstance().remove("takephoto");
            ToastUtils.showToast("图片处理失败");
        }
    }

    public void saveImg(String mimeType, File file) {
        try {
            showProgressDialog();
            // The picked media's MIME type labels the file content in the request body.
            RequestBody requestBody = RequestBody.create(MediaType.parse(mimeType), file);
            MultipartBody.Builder builder = new MultipartBody.Builder();
            builder.setType(MultipartBody.FORM);
            // The file name is URL-encoded as UTF-8 before it goes into the part header.
            builder.addFormDataPart("image", URLEncoder.encode(file.getName(), "UTF-8"), requestBody);//添加上传的参数

            //上传图片需要特殊处理
            Map<String, Object> map = new HashMap<>();
            map.put("image_num", "5");
            // requestData builds the request fields for tag "user_file", and getZmrInfo2 sends
            // them along with the single image part; a reply with that tag is handled in
            // getZmrInfoSuccess.
            AppRequest appRequest = NetworkUtils.requestData(map, "user_file");
            getPresenter().getZmrInfo2(appRequest.getApp_id(), appRequest.getAction(), appRequest.getM(),
                    appRequest.getSig(), appRequest.getParam(), appRequest.getToken(), builder.build().part(0));
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        SPUtils.getInstance().remove("takephoto");
    }

    @OnClick({R.id.iv_black, R.id.rl_user_header, R.id.rl_user_my_code, R.id.rl_user_auth,
            R.id.iv_user_call_phone, R.id.iv_copy})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.iv_black:
                finish();
                break;
            case R.id.rl_user_header:
                getPermissions();
                break;
            case R.id.rl_user_my_code:
                // Opens the card screen, which fetches its own data under tag "user_card".
                Intent intent1 = new Intent(this, UserBaseInfoActivity.class);
                startActivity(intent1);
                break;
            case R.id.rl_user_auth:
                // Compares with the label getZmrInfoSuccess sets when getVerify() is false; a
                // verified label skips the dialog.
                if ("未认证".equals(mTvUserAuthState.getText().toString())) {
                    UIHelper.showCertificationDialog(this);
                }
                break;
            case R.id.iv_user_call_phone:
                // Dials the recommender number as shown on screen, not a value kept from the
                // reply.
                CommonUtils.skipSystemDial(this, mTvUserRecommendPhone.getText().toString());
                break;
            case R.id.iv_copy:
                // Copies the share code as it is currently displayed.
                ClipboardUtils.copyText(mTvUserRecommendCode.getText().toString());
                ToastUtils.showToast("复制成功");
                break;
        }
    }


}
