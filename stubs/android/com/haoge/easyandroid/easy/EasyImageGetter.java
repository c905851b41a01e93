// Stand-in for EasyImageGetter of the EasyAndroid library, written from the app's calls: shows an
// HTML text in a TextView and loads its <img> pictures (through Glide), fitting each to the
// TextView's width; the text is shown at once and each picture appears when it has loaded.
package com.haoge.easyandroid.easy;

import android.graphics.Bitmap;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.Drawable;
import android.graphics.drawable.LevelListDrawable;
import android.text.Html;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.target.CustomTarget;
import com.bumptech.glide.request.transition.Transition;

public class EasyImageGetter {

    @SuppressWarnings("deprecation")
    public void loadHtml(String html, final TextView textView) {
        textView.setText(Html.fromHtml(html, new Html.ImageGetter() {
            @Override
            public Drawable getDrawable(String source) {
                final LevelListDrawable picture = new LevelListDrawable();
                picture.setBounds(0, 0, 0, 0);
                Glide.with(textView.getContext()).asBitmap().load(source).into(new CustomTarget<Bitmap>() {
                    @Override
                    public void onResourceReady(Bitmap resource, Transition<? super Bitmap> transition) {
                        int width = resource.getWidth();
                        int height = resource.getHeight();
                        int maxWidth = textView.getWidth() - textView.getPaddingLeft() - textView.getPaddingRight();
                        if (maxWidth > 0 && width > 0) {
                            height = height * maxWidth / width;
                            width = maxWidth;
                        }
                        picture.addLevel(1, 1, new BitmapDrawable(textView.getResources(), resource));
                        picture.setLevel(1);
                        picture.setBounds(0, 0, width, height);
                        // Lays the text out again now that the picture has a size.
                        textView.setText(textView.getText());
                    }

                    @Override
                    public void onLoadCleared(Drawable placeholder) {
                    }
                });
                return picture;
            }
        }, null));
    }
}
