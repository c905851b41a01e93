/*
 * Shows a shareable card built from a JSON string passed in the "json" extra: owner name, share
 * code, a QR code encoded from the card's qrcode text, and a background image loaded by Glide.
 * After the background load succeeds, fails or is skipped, a delayed task renders the whole rl_img
 * container into the bitmap field. The save button and both share buttons work from that one
 * bitmap. The screen sends no requests, so getCommonInfo does nothing, and fade animations run on
 * open and close.
 */
package com.alritia.group.view.card;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.drawable.Drawable;
import android.os.Handler;
import android.os.Looper;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.target.SimpleTarget;
import com.bumptech.glide.request.transition.Transition;
import com.qmuiteam.qmui.util.QMUIStatusBarHelper;
import com.alritia.group.R;
import com.alritia.group.base.BaseMvpActivity;
import com.alritia.group.contract.ICommonContract;
import com.alritia.group.entity.CardIndexBean;
import com.alritia.group.presenter.CommonPresenter;
import com.alritia.group.util.AppUtils;
import com.alritia.group.util.CommonUtils;
import com.alritia.group.util.EmptyUtils;
import com.alritia.group.util.FileUtils;
import com.alritia.group.util.GsonUtils;
import com.alritia.group.util.OnClickMultiListener;
import com.alritia.group.util.ToastUtils;
import com.alritia.group.util.WXShareManager;
import com.alritia.group.zxing.encoding.EncodingHandler;

import java.io.File;

public class CardShareActivity extends BaseMvpActivity<CommonPresenter>
        implements ICommonContract.IPoetryView {

    @BindView(R.id.rl_img)
    RelativeLayout rlImg;
    @BindView(R.id.iv_bg)
    ImageView ivBg;
    @BindView(R.id.tv_true_name)
    TextView tvTrueName;
    @BindView(R.id.tv_share_code)
    TextView tvShareCode;
    @BindView(R.id.iv_qr_code)
    ImageView ivQrCode;
    @BindView(R.id.iv_test)
    ImageView iv_test;
    @BindView(R.id.ll_down)
    LinearLayout llDown;
    @BindView(R.id.ll_wx)
    LinearLayout llWx;
    @BindView(R.id.ll_pyq)
    LinearLayout llPyq;
    @BindView(R.id.tv_close)
    TextView tvClose;

    /**
     * The caller supplies the card as JSON, which initDatas parses, so it must match
     * CardIndexBean.CardIndexListInfoBean. The fade-in replaces the default opening transition.
     */
    public static void startActivity(Activity activity, String json) {
        Intent intent = new Intent(activity, CardShareActivity.class);
        intent.putExtra("json", json);
        activity.startActivity(intent);
        activity.overridePendingTransition(R.anim.alpha_in, R.anim.alpha_out);
    }

    @Override
    public void finish() {
        super.finish();
        // Called after super.finish so the fade-out replaces the default exit animation; the
        // screen beneath gets no enter animation.
        overridePendingTransition(0, R.anim.alpha_out);
    }

    @Override
    protected CommonPresenter createPresenter() {
        return CommonPresenter.getInstance();
    }

    @Override
    protected void initViews() {
        ButterKnife.bind(this);
        // Makes the status bar translucent so the card layout can draw under it.
        QMUIStatusBarHelper.translucent(this);
    }

    @Override
    protected void initDatas() {
        super.initDatas();
        String json = getIntent().getStringExtra("json");
        // With no extra, or JSON that does not parse, nothing is filled in and no button listeners
        // are attached, so the save and share buttons do nothing.
        if (!TextUtils.isEmpty(json)) {
            CardIndexBean.CardIndexListInfoBean cardInfo = GsonUtils.jsonToBean(json, CardIndexBean.CardIndexListInfoBean.class);
            if (cardInfo != null) {
                if (EmptyUtils.isNotEmpty(cardInfo.getQrcode())) {
                    // This local named bitmap hides the field only inside this if block. The QR
                    // image is encoded at 200 by 200 pixels and is skipped when qrcode is empty,
                    // leaving ivQrCode as the layout defines it.
                    Bitmap bitmap = EncodingHandler.createQRImage(cardInfo.getQrcode(), 200, 200, null);
                    ivQrCode.setImageBitmap(bitmap);
                }
                tvTrueName.setText(cardInfo.getTrue_name());
                tvShareCode.setText("推荐码：" + cardInfo.getShare_code());
                if (EmptyUtils.isNotEmpty(cardInfo.getShare_img())) {
                    // asBitmap with a SimpleTarget hands the decoded Bitmap to the callbacks below
                    // instead of a view, so ivBg is set by hand before the snapshot.
                    Glide.with(this).asBitmap().load(cardInfo.getShare_img()).into(new SimpleTarget<Bitmap>() {
                        @Override
                        public void onResourceReady(@NonNull Bitmap resource, @Nullable Transition<? super Bitmap> transition) {
                            ivBg.setImageBitmap(resource);
                            Handler handler = new Handler(Looper.getMainLooper());
                            // Each of the three paths posts the same capture to the main looper
                            // after 300 ms, giving the layout a chance to draw the image just set
                            // before rlImg is copied. Until the capture runs, bitmap is null and
                            // the buttons show the failure toast.
                            handler.postDelayed(new Runnable() {
                                @Override
                                public void run() {
                                    bitmap = AppUtils.viewConversionBitmap(rlImg);
                                }
                            }, 300);
                        }

                        @Override
                        public void onLoadFailed(@Nullable Drawable errorDrawable) {
                            super.onLoadFailed(errorDrawable);
                            // The card is still captured on failure, just without the background
                            // image.
                            ToastUtils.showCenterToast4Api("图片加载失败");
                            new Handler(Looper.getMainLooper()).postDelayed(new Runnable() {
                                @Override
                                public void run() {
                                    bitmap = AppUtils.viewConversionBitmap(rlImg);
                                }
                            }, 300);
                        }
                    });
                } else {
                    ToastUtils.showCenterToast4Api("图片地址丢失");
                    Handler handler = new Handler(Looper.getMainLooper());
                    handler.postDelayed(new Runnable() {
                        @Override
                        public void run() {
                            bitmap = AppUtils.viewConversionBitmap(rlImg);
                        }
                    }, 300);
                }
                // Each of the three buttons reads the bitmap field at click time, not a copy taken
                // when the listener is set.
                llDown.setOnClickListener(new OnClickMultiListener() {
                    @Override
                    public void onMultiClick(View v) {
                        downImg();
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
        }
    }

    /**
     * This screen sends no request, so there is no reply to handle.
     */
    @Override
    public void getCommonInfo(String json, String tag) {
    }

    @OnClick(R.id.tv_close)
    public void onClick(View view) {
        if (view.getId() == R.id.tv_close) {
            finish();
        }
    }

    /**
     * Written only by the delayed capture tasks and read by downImg and shareWX. All of these run
     * on the main thread.
     */
    private Bitmap bitmap = null;//分享的图片

    public void downImg() {
        if (bitmap == null) {
            Toast.makeText(CardShareActivity.this, "图片生成失败", Toast.LENGTH_SHORT).show();
            return;
        }
        // Saves only when the storage permission check returns true; otherwise the tap has no
        // further effect here.
        if (CommonUtils.verifyStoragePermissionsStorage(this)) {
            iv_test.setImageBitmap(bitmap);
            FileUtils.saveBitmapToAlbumFile(bitmap);
            ToastUtils.showCenterToast4Api("已保存到相册");
        }
    }

    /**
     * type is passed unchanged to shareLocalImage; ll_wx passes 0 and ll_pyq passes 1.
     */
    private void shareWX(int type) {
        if (bitmap == null) {
            Toast.makeText(CardShareActivity.this, "图片生成失败", Toast.LENGTH_SHORT).show();
            return;
        }
        if (CommonUtils.verifyStoragePermissionsStorage(this)) {
            WXShareManager wxShareManager = WXShareManager.getInstance(this);
            // The bitmap is written to a file first because the share takes a file URI. If saving
            // fails or no URI comes back, l_uri stays empty and no share starts, with no message
            // shown.
            File file = FileUtils.saveBitmapToFile(bitmap);
            String l_uri = "";
            if (file != null) {
                l_uri = FileUtils.getWxFileUri(this, file);
            }
            if (!TextUtils.isEmpty(l_uri)) {
                wxShareManager.shareLocalImage(type, l_uri);
            }
        }
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_card_share;
    }
}
