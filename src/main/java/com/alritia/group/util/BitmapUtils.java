package com.alritia.group.util;

import android.content.ContentResolver;
import android.content.Context;
import android.database.Cursor;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.net.Uri;
import android.provider.MediaStore;
import android.text.TextUtils;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;

/**
 * Decoding, compressing and saving pictures.
 */
public class BitmapUtils {

    private BitmapUtils() {
    }

    /**
     * Writes the picture at srcPath to destPath as a JPEG of at most maxSizeKb kilobytes, lowering
     * the quality step by step (and halving the size if even the lowest quality is too big).
     * False when the source cannot be decoded or the file cannot be written.
     */
    public static boolean compressBitmap(String srcPath, long maxSizeKb, String destPath) {
        Bitmap bitmap = BitmapFactory.decodeFile(srcPath);
        if (bitmap == null) {
            return false;
        }
        long maxBytes = maxSizeKb * 1024;
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        int quality = 100;
        bitmap.compress(Bitmap.CompressFormat.JPEG, quality, out);
        while (out.size() > maxBytes) {
            if (quality > 10) {
                quality -= 10;
            } else {
                int w = bitmap.getWidth() / 2;
                int h = bitmap.getHeight() / 2;
                if (w < 1 || h < 1) {
                    break;
                }
                bitmap = Bitmap.createScaledBitmap(bitmap, w, h, true);
            }
            out.reset();
            bitmap.compress(Bitmap.CompressFormat.JPEG, quality, out);
        }
        File dest = new File(destPath);
        File parent = dest.getParentFile();
        if (parent != null && !parent.exists()) {
            parent.mkdirs();
        }
        FileOutputStream fos = null;
        try {
            fos = new FileOutputStream(dest);
            out.writeTo(fos);
            fos.flush();
            return true;
        } catch (IOException e) {
            e.printStackTrace();
            return false;
        } finally {
            close(fos);
        }
    }

    /**
     * Decodes the picture at uri, sampled down so that it is not much larger than
     * maxWidth x maxHeight. Null when it cannot be read.
     */
    public static Bitmap parseUriToBitmap(Context context, Uri uri, int maxWidth, int maxHeight) {
        ContentResolver resolver = context.getContentResolver();
        InputStream in = null;
        try {
            BitmapFactory.Options options = new BitmapFactory.Options();
            options.inJustDecodeBounds = true;
            in = resolver.openInputStream(uri);
            BitmapFactory.decodeStream(in, null, options);
            close(in);
            int sample = 1;
            while (options.outWidth / (sample * 2) >= maxWidth && options.outHeight / (sample * 2) >= maxHeight) {
                sample *= 2;
            }
            options.inJustDecodeBounds = false;
            options.inSampleSize = sample;
            in = resolver.openInputStream(uri);
            return BitmapFactory.decodeStream(in, null, options);
        } catch (IOException e) {
            e.printStackTrace();
            return null;
        } finally {
            close(in);
        }
    }

    /**
     * Writes the bitmap over the file as a JPEG. False when it cannot be written, and the file may
     * then be missing or partial; a null bitmap leaves the file as it is.
     */
    public static boolean saveBitmapFile(Bitmap bitmap, File file) {
        if (bitmap == null) {
            return true;
        }
        FileOutputStream fos = null;
        try {
            fos = new FileOutputStream(file);
            if (!bitmap.compress(Bitmap.CompressFormat.JPEG, 100, fos)) {
                return false;
            }
            fos.flush();
            return true;
        } catch (IOException e) {
            e.printStackTrace();
            return false;
        } finally {
            close(fos);
        }
    }

    /**
     * The file path behind a file: or content: uri (null when the provider gives none). A uri of the
     * app's own FileProvider names a file in FileUtils.getSaveCachePath(), the folder it shares.
     */
    public static String getRealeFilePath(Context context, Uri uri) {
        if (uri == null) {
            return null;
        }
        String scheme = uri.getScheme();
        if (scheme == null || ContentResolver.SCHEME_FILE.equals(scheme)) {
            return uri.getPath();
        }
        String path = null;
        if (ContentResolver.SCHEME_CONTENT.equals(scheme)) {
            Cursor cursor = context.getContentResolver().query(uri,
                    new String[]{MediaStore.Images.ImageColumns.DATA}, null, null, null);
            if (cursor != null) {
                if (cursor.moveToFirst()) {
                    int index = cursor.getColumnIndex(MediaStore.Images.ImageColumns.DATA);
                    if (index > -1) {
                        path = cursor.getString(index);
                    }
                }
                cursor.close();
            }
            if (path == null && TextUtils.equals(context.getPackageName() + ".fileprovider", uri.getAuthority())) {
                path = new File(FileUtils.getSaveCachePath(), uri.getLastPathSegment()).getPath();
            }
        }
        return path;
    }

    private static void close(java.io.Closeable c) {
        if (c != null) {
            try {
                c.close();
            } catch (IOException ignored) {
            }
        }
    }
}
