/*
 * Loads pictures for PictureSelector through Glide, with one request chain for each kind of view.
 * Plain loads go straight into the image view. Folder covers are decoded as a bitmap cropped to
 * 180 by 180 pixels, grid cells are cropped to 200 by 200, and GIFs load as animated drawables.
 * Each call starts a new Glide request tied to the given context, and the engine holds no state
 * beyond its one shared instance.
 */
package com.alritia.group.util;

import android.content.Context;
import android.widget.ImageView;

import com.bumptech.glide.Glide;
import com.luck.picture.lib.engine.ImageEngine;
import com.luck.picture.lib.listener.OnImageCompleteCallback;
import com.luck.picture.lib.widget.longimage.SubsamplingScaleImageView;

/**
 * PictureSelector's image loading, through Glide.
 */
public class GlideEngine implements ImageEngine {

    /**
     * The one shared engine, made on the first createGlideEngine call and returned by every later
     * call.
     */
    private static GlideEngine instance;

    private GlideEngine() {
    }

    public static GlideEngine createGlideEngine() {
        if (instance == null) {
            instance = new GlideEngine();
        }
        return instance;
    }

    @Override
    public void loadImage(Context context, String url, ImageView imageView) {
        Glide.with(context).load(url).into(imageView);
    }

    /**
     * The preview of one picture; the long-picture view is not used, the picture goes into the
     * image view.
     */
    @Override
    public void loadImage(Context context, String url, ImageView imageView,
                          SubsamplingScaleImageView longImageView, OnImageCompleteCallback callback) {
        Glide.with(context).load(url).into(imageView);
    }

    @Override
    public void loadImage(Context context, String url, ImageView imageView, SubsamplingScaleImageView longImageView) {
        Glide.with(context).load(url).into(imageView);
    }

    @Override
    public void loadFolderImage(Context context, String url, ImageView imageView) {
        // asBitmap makes a GIF cover show as a still picture. override asks Glide for a 180 by 180
        // pixel result, and centerCrop fills that square by scaling the picture and cutting off
        // the overflow.
        Glide.with(context).asBitmap().load(url).override(180, 180).centerCrop().into(imageView);
    }

    @Override
    public void loadAsGifImage(Context context, String url, ImageView imageView) {
        Glide.with(context).asGif().load(url).into(imageView);
    }

    @Override
    public void loadGridImage(Context context, String url, ImageView imageView) {
        // Grid cells get a 200 by 200 pixel centre crop, so thumbnails decode at that size instead
        // of at full size.
        Glide.with(context).load(url).override(200, 200).centerCrop().into(imageView);
    }
}
