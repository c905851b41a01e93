/*
 * Starts the server, launches the splash screen from its launcher intent, and saves a PNG of what
 * it shows on a 360x640dp xhdpi screen with native graphics. The decor view is drawn into a bitmap
 * of its own size. A showing dialog has its own window, so it is drawn over that bitmap at its
 * position on screen. The file path comes from the screenshot.file property, or target/shot.png if
 * that is unset.
 */
package com.alritia.group;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.os.Looper;
import android.view.View;

import com.alritia.group.view.SplashActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowDialog;

import java.io.File;
import java.io.FileOutputStream;
import java.io.OutputStream;

/**
 * The start (README): the backend replacement on the app's base_url, then the app from its launcher intent
 * (MyApplication, then SplashActivity), and a PNG of what it shows. Run with: mvn test -Dtest=StartApp
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(qualifiers = "w360dp-h640dp-xhdpi")
public class StartApp {

    @Test
    public void start() throws Exception {
        TestSupport.startServer();
        Intent launcher = new Intent(Intent.ACTION_MAIN).addCategory(Intent.CATEGORY_LAUNCHER);
        Activity splash = Robolectric.buildActivity(SplashActivity.class, launcher).setup().get();
        // Idles so the splash's posted work, such as the consent dialog, has run before drawing.
        shadowOf(Looper.getMainLooper()).idle();

        View decor = splash.getWindow().getDecorView();
        Bitmap shot = Bitmap.createBitmap(decor.getWidth(), decor.getHeight(), Bitmap.Config.ARGB_8888);
        Canvas canvas = new Canvas(shot);
        decor.draw(canvas);
        Dialog dialog = ShadowDialog.getLatestDialog();
        if (dialog != null && dialog.isShowing()) {
            View top = dialog.getWindow().getDecorView();
            int[] at = new int[2];
            top.getLocationOnScreen(at);
            // Shifts the canvas by the dialog window's offset, so it lands where it shows over the
            // activity.
            canvas.translate(at[0], at[1]);
            top.draw(canvas);
        }
        File out = new File(System.getProperty("screenshot.file", "target/shot.png"));
        try (OutputStream os = new FileOutputStream(out)) {
            // PNG is lossless, so the quality value of 100 has no effect on the output.
            shot.compress(Bitmap.CompressFormat.PNG, 100, os);
        }
        System.out.println("screen saved: " + out.getAbsolutePath());
    }
}
