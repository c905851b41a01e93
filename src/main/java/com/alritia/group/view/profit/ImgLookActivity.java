/*
 * Shows one image, downloaded from a URL, under a title, and both values come from the launching
 * intent. A back button closes the screen. startActivity packs the two extras. initViews binds the
 * views, applies the title and starts an asynchronous Glide bitmap load. A progress dialog stays
 * up until that load succeeds or fails. The presenter and the getCommonInfo callback take no part
 * in this flow.
 */
package com.alritia.group.view.profit;

import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.drawable.Drawable;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.target.SimpleTarget;
import com.bumptech.glide.request.transition.Transition;
import com.alritia.group.R;
import com.alritia.group.base.BaseMvpActivity;
import com.alritia.group.contract.ICommonContract;
import com.alritia.group.presenter.CommonPresenter;
import com.alritia.group.util.ToastUtils;

public class ImgLookActivity extends BaseMvpActivity<CommonPresenter> implements ICommonContract.IPoetryView {

    @BindView(R.id.tv_top_title)
    TextView tvTopTitle;
    @BindView(R.id.iv_img)
    ImageView ivImg;

    /**
     * The "title" and "url" extra keys written here must match the keys read back in initViews.
     */
    public static void startActivity(Context context, String title, String url) {

        Intent intent = new Intent(context, ImgLookActivity.class);

        intent.putExtra("title", title);
        intent.putExtra("url", url);
        context.startActivity(intent);

    }

    @Override
    protected CommonPresenter createPresenter() {
        return CommonPresenter.getInstance();
    }

    @Override
    protected void initViews() {

        // Attaches the annotated views to this activity before tvTopTitle and ivImg are used
        // below.
        ButterKnife.bind(this);

        String title = getIntent().getStringExtra("title");
        String url = getIntent().getStringExtra("url");

        // A null or empty title leaves whatever text the layout already supplies.
        if (!TextUtils.isEmpty(title))
            tvTopTitle.setText(title);

        // With no URL nothing is loaded and no progress dialog appears, so the image view keeps
        // its layout content.
        if (!TextUtils.isEmpty(url)) {

            showProgressDialog();

            // Loads a raw Bitmap into a custom target so that both outcomes can close the progress
            // dialog opened just above.
            Glide.with(this)
                    .asBitmap()
                    .load(url).into(new SimpleTarget<Bitmap>() {
                @Override
                public void onResourceReady(Bitmap resource, Transition<? super Bitmap> transition) {

                    hideProgressDialog();
                    ivImg.setImageBitmap(resource);

                }

                @Override
                public void onLoadFailed(Drawable errorDrawable) {
                    super.onLoadFailed(errorDrawable);

                    hideProgressDialog();
                    // On failure the dialog is closed and a centered toast is shown, and the image
                    // view is left unchanged.
                    ToastUtils.showCenterToast4Api("图片加载失败");

                }
            });

        }

    }

    @Override
    protected void initDatas() {
        super.initDatas();
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_img_look;
    }

    @OnClick({R.id.iv_back})
    public void onClick(View view) {

        if (view.getId() == R.id.iv_back)
            finish();

    }

    @Override
    public void getCommonInfo(String route, String msg) {

    }

}
