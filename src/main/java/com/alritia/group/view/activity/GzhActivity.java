/*
 * Shows a fixed picture that Glide decodes from a bundled mipmap into a Bitmap during initDatas,
 * and lets the user share or save it. The share icon opens a share dialog whose three callbacks
 * lead to shareWX(0), shareWX(1) or downImg. Both actions depend on the bitmap field filled by the
 * Glide callback. Until that load succeeds they only show an error toast. getCommonInfo ignores
 * every presenter result.
 */
package com.alritia.group.view.activity;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.drawable.Drawable;
import android.text.TextUtils;
import android.view.View;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.OnClick;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.target.SimpleTarget;
import com.bumptech.glide.request.transition.Transition;
import com.alritia.group.R;
import com.alritia.group.base.BaseMvpActivity;
import com.alritia.group.contract.ICommonContract;
import com.alritia.group.contract.IShareListener;
import com.alritia.group.presenter.CommonPresenter;
import com.alritia.group.util.CommonUtils;
import com.alritia.group.util.FileUtils;
import com.alritia.group.util.ToastUtils;
import com.alritia.group.util.WXShareManager;
import com.alritia.group.view.UIHelper;

import java.io.File;

public class GzhActivity extends BaseMvpActivity<CommonPresenter> implements ICommonContract.IPoetryView {
    @BindView(R.id.tv_top_title)
    TextView tvTopTitle;
    /**
     * Stays null until Glide delivers the image, so downImg and shareWX check it first; a tap
     * before loading finishes gets a toast rather than a crash.
     */
    private Bitmap bitmap = null;

    public static void startActivity(Activity activity) {
        Intent intent = new Intent(activity, GzhActivity.class);
        activity.startActivity(intent);
    }

    @Override
    protected CommonPresenter createPresenter() {
        return CommonPresenter.getInstance();
    }

    @Override
    protected void initViews() {
        tvTopTitle.setText("公众号");
    }

    @Override
    protected void initDatas() {
        super.initDatas();
        // A SimpleTarget takes the decoded Bitmap in a callback instead of drawing it into a view,
        // so the image is only held in memory for sharing or saving.
        Glide.with(this)
                .asBitmap()
                .load(R.mipmap.bg_gzh)
                .into(new SimpleTarget<Bitmap>() {
                    @Override
                    public void onResourceReady(Bitmap resource, Transition<? super Bitmap> transition) {
                        bitmap = resource;
                    }

                    @Override
                    public void onLoadFailed(Drawable errorDrawable) {
                        super.onLoadFailed(errorDrawable);
                        // After a failure the bitmap field stays null, so both share and save
                        // later stop at their null check.
                        ToastUtils.showCenterToast4Api("图片加载失败");
                    }
                });
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_gzh;
    }

    @OnClick({R.id.iv_back, R.id.iv_share})
    public void onClick(View view) {
        int id = view.getId();
        if (id == R.id.iv_back) {
            finish();
        } else if (id == R.id.iv_share) {
            UIHelper.showShareDialog(this, new IShareListener() {
                @Override
                public void onWX(Object o) {
                    shareWX(0);
                }

                @Override
                public void onPYQ(Object o) {
                    shareWX(1);
                }

                @Override
                public void onDOWN(Object o) {
                    downImg();
                }
            });
        }
    }

    public void downImg() {
        if (bitmap == null) {
            Toast.makeText(GzhActivity.this, "图片生成失败", Toast.LENGTH_SHORT).show();
            return;
        }
        // Saving happens only when the storage check returns true; otherwise this method neither
        // saves nor shows a toast.
        if (CommonUtils.verifyStoragePermissionsStorage(GzhActivity.this)) {
            FileUtils.saveBitmapToAlbumFile(bitmap); // 保存到相册
            ToastUtils.showCenterToast4Api("已保存到相册");
        }
    }

    private void shareWX(int type) {
        if (bitmap == null) {
            Toast.makeText(GzhActivity.this, "图片生成失败", Toast.LENGTH_SHORT).show();
            return;
        }
        if (CommonUtils.verifyStoragePermissionsStorage(GzhActivity.this)) {
            // Stays empty if the bitmap could not be written to a file, and an empty uri skips the
            // share call with no message to the user.
            String dwzUrl = "";
            WXShareManager shareManager = WXShareManager.getInstance(GzhActivity.this);
            File file = FileUtils.saveBitmapToFile(bitmap);
            if (file != null) {
                dwzUrl = FileUtils.getWxFileUri(GzhActivity.this, file);
            }
            if (!TextUtils.isEmpty(dwzUrl)) {
                // type is passed on unchanged: 0 from the onWX callback, 1 from onPYQ.
                shareManager.shareLocalImage(type, dwzUrl);
            }
        }
    }

    @Override
    public void getCommonInfo(String tag, String result) {

    }
}
