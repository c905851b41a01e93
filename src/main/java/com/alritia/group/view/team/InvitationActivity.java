/*
 * Invitation screen ("邀请注册") that shows the user's name, referral code, phone and QR code on a
 * card, and lets the user save the card to the album or share it to WeChat. initDatas shows a
 * progress dialog and requests "advertise". getCommonInfo hides the dialog and fills the card from
 * the parsed response. The share panel rlShare opens from rb_wx, closes from its background, the
 * close text, the back key or a started share, and offers friend or moments sharing. Saving and
 * sharing both draw rlImg into a bitmap, and both do so only when the storage permission check
 * passes.
 */
package com.alritia.group.view.team;

import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.bumptech.glide.Glide;
import com.alritia.group.R;
import com.alritia.group.base.BaseMvpActivity;
import com.alritia.group.contract.ICommonContract;
import com.alritia.group.entity.AdvertiseBean;
import com.alritia.group.presenter.CommonPresenter;
import com.alritia.group.util.AppUtils;
import com.alritia.group.util.CommonUtils;
import com.alritia.group.util.EmptyUtils;
import com.alritia.group.util.FileUtils;
import com.alritia.group.util.GsonUtils;
import com.alritia.group.util.NetworkUtils;
import com.alritia.group.util.OnClickMultiListener;
import com.alritia.group.util.ToastUtils;
import com.alritia.group.util.WXShareManager;

import java.io.File;
import java.util.HashMap;

/**
 * 邀请注册
 */
public class InvitationActivity extends BaseMvpActivity<CommonPresenter> implements ICommonContract.IPoetryView {


    @BindView(R.id.tv_top_title)
    TextView tvTopTitle;
    @BindView(R.id.tv_true_name)
    TextView tvTrueName;
    @BindView(R.id.tv_share_code)
    TextView tvShareCode;
    @BindView(R.id.tv_phone)
    TextView tvPhone;
    @BindView(R.id.iv_qr_code)
    ImageView ivQrCode;
    @BindView(R.id.rl_img)
    RelativeLayout rlImg;
    @BindView(R.id.rl_share)
    RelativeLayout rlShare;
    @BindView(R.id.ll_share_bottom)
    LinearLayout llShareBottom;
    @BindView(R.id.tv_close)
    TextView tvClose;
    @BindView(R.id.ll_wx)
    LinearLayout llWx;
    @BindView(R.id.ll_pyq)
    LinearLayout llPyq;

    public static void startActivity(Context context){
        Intent intent = new Intent(context , InvitationActivity.class);
        context.startActivity(intent);
    }

    @Override
    protected CommonPresenter createPresenter() {
        return CommonPresenter.getInstance();
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_invitation;
    }

    @Override
    protected void initViews() {
        ButterKnife.bind(this);
        tvTopTitle.setText("邀请注册");

        // Both views share one listener that only hides the share panel, so tapping outside the
        // options closes it.
        rlShare.setOnClickListener(mOnClickListener);
        tvClose.setOnClickListener(mOnClickListener);
        // The empty listener makes the bottom sheet clickable, so taps on it are consumed there
        // and do not close the panel through rlShare.
        llShareBottom.setOnClickListener(new OnClickMultiListener() {
            @Override
            public void onMultiClick(View v) {
            }
        });
        llWx.setOnClickListener(new OnClickMultiListener() {
            @Override
            public void onMultiClick(View v) {
                shareWX(0);
            }
        });
        llPyq.setOnClickListener(new OnClickMultiListener() {
            @Override
            public void onMultiClick(View v) {
                shareWX(1);
            }
        });
    }

    @Override
    protected void initDatas() {
        super.initDatas();
        showProgressDialog();
        // The request carries no parameters.
        NetworkUtils.postData(new HashMap<String, String>(), getPresenter(), "advertise", "Team");
    }

    @Override
    public void getCommonInfo(String json, String type) {
        // The dialog is hidden for every response type, before the type is checked.
        hideProgressDialog();
        if (type.equals("advertise")) {
            AdvertiseBean advertiseBean = GsonUtils.jsonToBean(json, AdvertiseBean.class);
            if (advertiseBean != null && advertiseBean.isSucceed()) {
                // The QR image is loaded only when a URL is present; otherwise the ImageView keeps
                // whatever it already shows.
                if (EmptyUtils.isNotEmpty(advertiseBean.getQrcode())){
                    Glide.with(this)
                            .load(advertiseBean.getQrcode())
                            .into(ivQrCode);
                }

                tvTrueName.setText(advertiseBean.getTrue_name());
                tvShareCode.setText("推荐码：" + advertiseBean.getShare_code());
                tvPhone.setText("电话：" + advertiseBean.getPhone());
            }else{
                if (advertiseBean != null && !TextUtils.isEmpty(advertiseBean.getMsg())){
                    ToastUtils.showCenterToast4Api(advertiseBean.getMsg());
                }else{
                    ToastUtils.showCenterToast4Api("");
                }
            }
        }
    }

    /**
     * rb_wx opens the share panel instead of sharing directly; rb_save saves the card at once.
     */
    @OnClick({R.id.iv_back, R.id.rb_wx, R.id.rb_save})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.iv_back:
                finish();
                break;
            case R.id.rb_wx:
                rlShare.setVisibility(View.VISIBLE);
                break;
            case R.id.rb_save:
                downImg();
                break;
        }
    }
    public void downImg() {
        // When the permission check returns false, nothing is saved and no toast is shown here.
        if(CommonUtils.verifyStoragePermissionsStorage(this)){//如果有保存到相册的权限
            Bitmap bmap = AppUtils.viewConversionBitmap(rlImg);
            FileUtils.saveBitmapToAlbumFile(bmap);
            ToastUtils.showCenterToast4Api("已保存到相册");
        }
    }
    /**
     * Shared by rlShare and tvClose; it only hides the share panel.
     */
    private View.OnClickListener mOnClickListener = new View.OnClickListener() {
        @Override
        public void onClick(View view) {
            rlShare.setVisibility(View.GONE);
        }
    };

    //分享时的标识
    private void shareWX(int wx_type){//0:朋友  1：朋友圈
        if(CommonUtils.verifyStoragePermissionsStorage(this)) {//如果有保存到相册的权限
            Bitmap bmap = AppUtils.viewConversionBitmap(rlImg);
            // Bitmap creation can fail; in that case the user sees a toast and the panel stays
            // open.
            if (bmap == null){
                Toast.makeText(this, "图片生成失败", Toast.LENGTH_SHORT).show();
                return;
            }
            // The panel is hidden before sharing, once a bitmap exists.
            rlShare.setVisibility(View.GONE);
            WXShareManager wxShareManager = WXShareManager.getInstance(this);
            File file = FileUtils.saveBitmapToFile(bmap);
            // fileUri stays empty when saving the file fails or getWxFileUri returns an empty
            // string, and then nothing is shared and no message is shown.
            String fileUri = "";
            if (file != null) {
                fileUri = FileUtils.getWxFileUri(this, file);
            }
            if (!TextUtils.isEmpty(fileUri)) {
                wxShareManager.shareLocalImage(wx_type, fileUri);
            }
        }
    }

    @Override
    public void onBackPressed() {
        // While the share panel is visible, Back closes the panel instead of leaving the screen.
        if(rlShare.getVisibility() == View.VISIBLE){
            rlShare.setVisibility(View.GONE);
        }else{
            super.onBackPressed();
        }
    }
}
