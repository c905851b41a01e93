/*
 * Lets the user change the bank card used for settlement: pick a bank from BankListActivity,
 * photograph the card, enter the card number and an SMS code, then submit. Every server reply
 * comes back through getZmrInfoSuccess, which branches on the request tag ("send_sms",
 * "modify_bank_id" or "user_file"). The photo flow runs requestCamera, then onActivityResult
 * uploads the resized image, then the "user_file" reply stores the returned URL in
 * bank_card_image, which the confirm step requires. A "takephoto" preference flag is set while a
 * captured photo is handled and removed on upload success, on save failure and in onDestroy.
 */
package com.alritia.group.view.setting;

import android.content.Intent;
import android.graphics.Bitmap;
import android.net.Uri;
import android.os.Build;
import android.os.CountDownTimer;
import android.provider.MediaStore;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.core.content.ContextCompat;
import androidx.core.content.FileProvider;

import butterknife.BindView;
import butterknife.OnClick;

import com.bumptech.glide.Glide;
import com.alritia.group.R;
import com.alritia.group.base.BaseMvpActivity;
import com.alritia.group.contract.IChangeDebitCardActivityUploadContract;
import com.alritia.group.entity.AppRequest;
import com.alritia.group.entity.RespBean;
import com.alritia.group.event.ChangeAvatarEvent;
import com.alritia.group.presenter.ChangeDebitCardActivityUploadPresenter;
import com.alritia.group.util.BitmapUtils;
import com.alritia.group.util.CommonUtils;
import com.alritia.group.util.EmptyUtils;
import com.alritia.group.util.FileUtils;
import com.alritia.group.util.NetworkUtils;
import com.alritia.group.util.SPUtils;
import com.alritia.group.util.ToastUtils;

import java.io.File;
import java.io.IOException;
import java.io.UnsupportedEncodingException;
import java.net.URLEncoder;
import java.util.HashMap;
import java.util.Map;

import okhttp3.MediaType;
import okhttp3.MultipartBody;
import okhttp3.RequestBody;

import org.greenrobot.eventbus.EventBus;

/**
 * description：修改银行卡
 */
public class ChangeDebitCardActivity extends BaseMvpActivity<ChangeDebitCardActivityUploadPresenter> implements IChangeDebitCardActivityUploadContract.IPoetryView {

    @BindView(R.id.iv_bank_card)
    ImageView mIvBankCard;
    @BindView(R.id.tv_user_name)
    TextView mTvUserName;
    @BindView(R.id.tv_user_phone)
    TextView mTvUserPhone;
    @BindView(R.id.tv_verification_code)
    TextView mTvVerificationCode;
    @BindView(R.id.et_verification_code)
    EditText mEtVerificationCode;
    @BindView(R.id.et_bank)
    TextView mEtBank;
    @BindView(R.id.et_bank_card_num)
    EditText mEtBankCardNum;
    @BindView(R.id.tv_confirm)
    TextView mTvConfirm;

    /**
     * Countdown for the resend button; it is kept in a field so onDestroy can cancel it.
     */
    private TimeCount time;
    /**
     * Request code for the bank picker; it differs from the camera code 404, so onActivityResult
     * can tell the two results apart.
     */
    private static final int REQUEST_CODE_BANK_LIST = 300;//银行列表
    /**
     * Photo slot number; the camera request code is this value times 101, and the upload reply is
     * matched against it through curTpye.
     */
    private static final int TYPE_BANK_CARD = 4;
    /**
     * Server URL of the uploaded card photo, set only by a successful "user_file" reply; it stays
     * empty until then, which blocks confirm.
     */
    private String bank_card_image;
    /**
     * Photo slot of the last upload sent, derived from the camera request code; it is 0 until a
     * photo is uploaded.
     */
    private int curTpye = 0;
    /**
     * Output location handed to the camera in requestCamera and read back in onActivityResult to
     * find and resize the photo.
     */
    private Uri imageUri;

    @Override
    protected ChangeDebitCardActivityUploadPresenter createPresenter() {
        return ChangeDebitCardActivityUploadPresenter.getInstance();
    }

    @Override
    protected void initViews() {
        // Name and phone come from stored preferences, with an empty string as the fallback when a
        // key is missing.
        String phone = SPUtils.getInstance().getString("key_phone", "");
        String true_name = SPUtils.getInstance().getString("key_true_name", "");
        mTvUserName.setText(true_name);
        // Masking assumes an 11-character number, so any other length leaves the phone field
        // unset.
        if (EmptyUtils.isNotEmpty(phone) && phone.length() == 11) {
            mTvUserPhone.setText(getPhone(phone));
        }
    }

    @Override
    public void getZmrInfoSuccess(RespBean pNewsJsonBean, String type) {
        // Runs for every reply type, closing the dialog that was opened before each request.
        hideProgressDialog();
        if (type.equals("send_sms")) {
            if (pNewsJsonBean.getCode() == 0) {
                //倒计时
                time = new TimeCount(120000, 1000);
                time.start();
                ToastUtils.showCenterToast4Api(EmptyUtils.isNotEmpty(pNewsJsonBean.getMsg()) ? pNewsJsonBean.getMsg() : "发送成功");
            } else {
                if (EmptyUtils.isNotEmpty(pNewsJsonBean.getMsg())) {
                    ToastUtils.showCenterToast4Api(pNewsJsonBean.getMsg());
                }
            }
        } else if (type.equals("modify_bank_id")) {
            if (pNewsJsonBean.getCode() == 0) {
                ToastUtils.showCenterToast4Api("修改成功");
                // Posts an event on the default bus so that its subscribers can react to the card
                // change.
                EventBus.getDefault().post(new ChangeAvatarEvent(0));
                finish();
            } else {
                if (EmptyUtils.isNotEmpty(pNewsJsonBean.getMsg())) {
                    ToastUtils.showCenterToast4Api(pNewsJsonBean.getMsg());
                }
            }
        } else if (type.equals("user_file")) {//上传照片
            if (pNewsJsonBean.getCode() == 0) {
                // getPermissions is only called with TYPE_BANK_CARD here, so a successful upload
                // stores the URL in bank_card_image and shows the image loaded from it.
                if (curTpye == TYPE_BANK_CARD) {
                    bank_card_image = pNewsJsonBean.getImg_url();
                    Glide.with(this).load(pNewsJsonBean.getImg_url()).into(mIvBankCard);
                }
                SPUtils.getInstance().remove("takephoto");
            }
        }
    }

    //手机号中间四位打码
    public String getPhone(String str) {
        // Keeps the first three and the last four characters, e.g. "12345678901" becomes
        // "123****8901"; fewer than 7 characters would make substring throw, which initViews
        // avoids by requiring length 11.
        return str.substring(0, 3) + "****" + str.substring(7, str.length());
    }

    @OnClick({R.id.iv_back, R.id.iv_bank_card, R.id.tv_verification_code, R.id.tv_confirm, R.id.et_bank})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.et_bank://银行列表
                // The picked bank name comes back in onActivityResult under
                // REQUEST_CODE_BANK_LIST.
                Intent intent = new Intent(this, BankListActivity.class);
                startActivityForResult(intent, REQUEST_CODE_BANK_LIST);
                break;
            case R.id.iv_back:
                finish();
                break;
            case R.id.iv_bank_card://银行卡照片
                getPermissions(TYPE_BANK_CARD);
                break;
            case R.id.tv_verification_code://发送验证码
                showProgressDialog();
                // The code is sent to the stored phone number, not to anything typed on this
                // screen.
                String phone = SPUtils.getInstance().getString("key_phone", "");
                Map<String, String> hashMap = new HashMap<>();
                hashMap.put("phone", phone);
                NetworkUtils.postData(hashMap, getPresenter(), "send_sms");
                break;
            case R.id.tv_confirm://确认
                // Only the uploaded photo and the card number are checked here; the bank name and
                // SMS code are sent as they stand.
                if (EmptyUtils.isEmpty(bank_card_image)) {
                    ToastUtils.showCenterToast4Api("请完整上传照片");
                    return;
                }
                if (EmptyUtils.isEmpty(mEtBankCardNum.getText().toString())) {
                    ToastUtils.showCenterToast4Api("请输入您的结算银行卡");
                    return;
                }
                showProgressDialog();
                Map<String, String> hashMap1 = new HashMap<>();
                hashMap1.put("bank_id", mEtBankCardNum.getText().toString());
                hashMap1.put("bank_card", bank_card_image);
                hashMap1.put("bank_name", mEtBank.getText().toString());
                hashMap1.put("code", mEtVerificationCode.getText().toString());
                NetworkUtils.postData(hashMap1, getPresenter(), "modify_bank_id");
                break;
            default:
                break;
        }
    }

    /**
     * 获取权限
     **/
    private void getPermissions(int type) {
        //拍照前检测相机和存储权限
        if (CommonUtils.verifyStoragePermissionsCameraAnStorage(this)) {
            // When the check returns false, this call does not launch the camera.
            requestCamera(type);
        }
    }

    /**
     * 调用相机拍照
     **/
    private void requestCamera(int type) {
        // One fixed cache file is reused for every capture; deleting and recreating it gives the
        // camera an empty file to write into.
        File tempFile = new File(FileUtils.getSaveCachePath() + File.separator + "output_image.jpg");
        try {
            if (!tempFile.getParentFile().exists()) {
                tempFile.getParentFile().mkdirs();
            }
            if (tempFile.exists()) {
                tempFile.delete();
            }
            tempFile.createNewFile();
            //兼容7.0
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
                imageUri = FileProvider.getUriForFile(ChangeDebitCardActivity.this, "com.alritia.group.fileprovider", tempFile);//通过FileProvider创建一个content类型的Uri，进行封装
            } else {
                imageUri = Uri.fromFile(tempFile);
            }
            final Intent openCameraIntent = new Intent(MediaStore.ACTION_IMAGE_CAPTURE);
            openCameraIntent.putExtra(MediaStore.EXTRA_OUTPUT, imageUri);
            // The request code is type × 101, so the bank card slot (4) uses 404, which is the
            // code onActivityResult checks for.
            startActivityForResult(openCameraIntent, type * 101);
        } catch (IOException e) {
            e.printStackTrace();
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Cancelled or failed results are ignored, which leaves the previous photo and bank name
        // untouched.
        if (resultCode == RESULT_OK) {
            if (requestCode == 404) {//相机
                SPUtils.getInstance().put("takephoto", true);
                // Resolves the Uri back to a real path, so the upload reads the same file the
                // camera wrote.
                File file = new File(BitmapUtils.getRealeFilePath(ChangeDebitCardActivity.this, imageUri));
                // The file-backed body reads the file when the request is sent, so the resized
                // bitmap saved below is what gets uploaded.
                RequestBody requestBody = RequestBody.create(MediaType.parse("image/jpeg"), file);
                //创建请求体
                MultipartBody.Builder builder = new MultipartBody.Builder();
                builder.setType(MultipartBody.FORM);
                try {
                    // The file name is URL-encoded before it goes into the form part header.
                    builder.addFormDataPart("image", URLEncoder.encode(file.getName(), "UTF-8"), requestBody);
                    // Decodes a scaled copy, with 400 and 800 as the size arguments, and
                    // overwrites the original file with it.
                    Bitmap bitmapra = BitmapUtils.parseUriToBitmap(ChangeDebitCardActivity.this, imageUri, 400, 800);
                    if (!BitmapUtils.saveBitmapFile(bitmapra, file)) {
                        // The photo could not be written back, so nothing is sent.
                        SPUtils.getInstance().remove("takephoto");
                        ToastUtils.showToast("图片处理失败");
                        return;
                    }
                    showProgressDialog();
                    Map<String, String> hashMap = new HashMap<>();
                    // 404 / 101 gives 4 by integer division; this is sent as image_num and kept in
                    // curTpye so the reply can be matched to the slot.
                    hashMap.put("image_num", String.valueOf(requestCode / 101));
                    this.curTpye = requestCode / 101;
                    AppRequest request = NetworkUtils.requestData(hashMap, "user_file");
                    // Only one part was added to the builder, so part(0) is the image; the other
                    // request fields come from NetworkUtils.requestData for the "user_file"
                    // action.
                    getPresenter().getZmrInfo2(request.getApp_id(), request.getAction(), request.getM(), request.getSig(), request.getParam(), request.getToken(), builder.build().part(0));
                } catch (UnsupportedEncodingException e) {
                    e.printStackTrace();
                }
            } else if (requestCode == REQUEST_CODE_BANK_LIST && data != null) {
                String bankname = data.getStringExtra("bankname");
                mEtBank.setText(bankname);
            }
        }
    }

//计时器
    class TimeCount extends CountDownTimer {

        public TimeCount(long millisInFuture, long countDownInterval) {
            super(millisInFuture, countDownInterval);
        }

        @Override
        public void onFinish() {// 计时完毕时触发
            // The view field is null once the bindings are cleared, so a tick that arrives after
            // that is ignored.
            if (mTvVerificationCode != null) {
                mTvVerificationCode.setText("重新发送");
                mTvVerificationCode.setTextColor(ContextCompat.getColor(ChangeDebitCardActivity.this, R.color.app_main));
                mTvVerificationCode.setClickable(true);
            }
        }

        @Override
        public void onTick(long millisUntilFinished) {// 计时过程显示
            if (mTvVerificationCode != null) {
                // The button is locked on every tick so it cannot resend during the countdown;
                // e.g. 45000 ms left shows "(45s)".
                mTvVerificationCode.setClickable(false);
                mTvVerificationCode.setTextColor(ContextCompat.getColor(ChangeDebitCardActivity.this, R.color.color_99));
                mTvVerificationCode.setText("(" + millisUntilFinished / 1000 + "s)");
            }
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Cancelling stops the ticks once the screen is gone, and the flag is cleared so no photo
        // state outlives this screen.
        if (time != null) {
            time.cancel();
        }
        SPUtils.getInstance().remove("takephoto");
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_change_debit_card;
    }
}
