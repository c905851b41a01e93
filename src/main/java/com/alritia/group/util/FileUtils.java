package com.alritia.group.util;

import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.net.Uri;
import android.provider.MediaStore;

import androidx.core.content.FileProvider;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;

/**
 * Picture files: the app's picture cache folder, saving bitmaps there or to the album, and
 * reading them back.
 */
public class FileUtils {

    private FileUtils() {
    }

    /**
     * The folder for the app's temporary pictures (external cache if there is one, else the
     * internal cache), created if missing.
     */
    public static String getSaveCachePath() {
        Context context = AppUtils.getAppContext();
        File dir = context.getExternalCacheDir();
        if (dir == null) {
            dir = context.getCacheDir();
        }
        File images = new File(dir, "images");
        if (!images.exists()) {
            images.mkdirs();
        }
        return images.getAbsolutePath();
    }

    /**
     * Decodes the picture file at path; null when it is not a readable picture.
     */
    public static Bitmap openImage(String path) {
        return BitmapFactory.decodeFile(path);
    }

    /**
     * Writes the bitmap as a new JPEG in the cache folder and returns the file; null when there is
     * no bitmap or the file cannot be written.
     */
    public static File saveBitmapToFile(Bitmap bitmap) {
        if (bitmap == null) {
            return null;
        }
        File file = new File(getSaveCachePath(), DateUtil.getCreateFileName("IMG_") + ".jpg");
        FileOutputStream fos = null;
        try {
            fos = new FileOutputStream(file);
            bitmap.compress(Bitmap.CompressFormat.JPEG, 100, fos);
            fos.flush();
            return file;
        } catch (IOException e) {
            e.printStackTrace();
            return null;
        } finally {
            if (fos != null) {
                try {
                    fos.close();
                } catch (IOException ignored) {
                }
            }
        }
    }

    /**
     * Adds the bitmap to the system picture album.
     */
    public static void saveBitmapToAlbumFile(Bitmap bitmap) {
        if (bitmap == null) {
            return;
        }
        Context context = AppUtils.getAppContext();
        MediaStore.Images.Media.insertImage(context.getContentResolver(), bitmap,
                DateUtil.getCreateFileName("IMG_"), "");
    }

    /**
     * The address under which the file is handed to the sharing service: a content address of the
     * app's file provider that WeChat is given read access to, as it cannot read the app's files.
     */
    public static String getWxFileUri(Context context, File file) {
        if (file == null || !file.exists()) {
            return "";
        }
        Uri uri = FileProvider.getUriForFile(context, "com.alritia.group.fileprovider", file);
        context.grantUriPermission("com.tencent.mm", uri, Intent.FLAG_GRANT_READ_URI_PERMISSION);
        return uri.toString();
    }
}
