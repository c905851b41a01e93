/*
 * Opens the official-account QR screen from the Mine tab and checks what the share sheet's entries
 * do: save into the device's pictures store, send to WeChat, or report that WeChat is missing.
 * open grants the storage permissions after the screen is built. share clears toasts, opens the
 * sheet and taps one entry. Each test calls share from a polling loop and retries until a toast
 * shows that the picture was ready.
 */
package com.alritia.group;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Dialog;
import android.content.Intent;
import android.content.pm.PackageInfo;
import android.os.Looper;
import android.provider.MediaStore;

import com.alritia.group.view.MainActivity;
import com.alritia.group.view.activity.GzhActivity;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowContentResolver;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

/** Job 25: the official-account QR from Mine, saved to the pictures store and shared to WeChat. */
@RunWith(RobolectricTestRunner.class)
public class GzhActivityTest {

    @Before
    public void setUp() throws Exception {
        TestSupport.startServer();
    }

    private static GzhActivity open() throws Exception {
        MainActivity main = MineTabTest.main("13800000001");
        MineTabTest.openMine(main).findViewById(R.id.rl_mine_gzh).performClick();
        Intent next = shadowOf(main).getNextStartedActivity();
        assertEquals(GzhActivity.class.getName(), next.getComponent().getClassName());
        GzhActivity gzh = Robolectric.buildActivity(GzhActivity.class, next).setup().get();
        // The storage permissions are granted to the application so that saving the picture is not
        // refused.
        shadowOf(gzh.getApplication()).grantPermissions(Manifest.permission.READ_EXTERNAL_STORAGE,
                Manifest.permission.WRITE_EXTERNAL_STORAGE);
        return gzh;
    }

    /** Opens the share sheet and picks one of its entries. */
    private static void share(GzhActivity gzh, int entry) {
        // Clearing toasts first means the toast checked after this call comes from this tap and
        // not an earlier one.
        ShadowToast.reset();
        gzh.findViewById(R.id.iv_share).performClick(); // tapped again until Glide has the picture
        shadowOf(Looper.getMainLooper()).idle();
        // The first showing dialog that contains the wanted entry is taken as the share sheet.
        for (Dialog d : ShadowDialog.getShownDialogs()) {
            if (d.isShowing() && d.findViewById(entry) != null) {
                d.findViewById(entry).performClick();
                break;
            }
        }
        shadowOf(Looper.getMainLooper()).idle();
    }

    @Test
    public void qrIsSavedToThePicturesAndSharedToAWeChatChat() throws Exception {
        GzhActivity gzh = open();
        TestSupport.waitFor("picture saved", () -> {
            share(gzh, R.id.ll_down);
            return "已保存到相册".equals(ShadowToast.getTextOfLatestToast());
        });
        boolean inserted = false;
        // Any insert under the external images collection counts as the picture being saved.
        for (ShadowContentResolver.InsertStatement s : shadowOf(gzh.getContentResolver()).getInsertStatements()) {
            inserted |= s.getUri().toString().startsWith(MediaStore.Images.Media.EXTERNAL_CONTENT_URI.toString());
        }
        assertTrue(inserted);

        PackageInfo wechat = new PackageInfo();
        wechat.packageName = "com.tencent.mm";
        // Installing a package with WeChat's package name lets the share go out instead of showing
        // the not-installed toast.
        shadowOf(gzh.getPackageManager()).installPackage(wechat);
        share(gzh, R.id.ll_wx);
        Intent sent = shadowOf(gzh.getApplication()).getNextStartedActivity();
        assertEquals("com.tencent.mm", sent.getComponent().getPackageName());
        // The chat entry is expected to send scene 0; -1 comes back only when the extra is
        // missing.
        assertEquals(0, sent.getIntExtra("_wxapi_sendmessagetowx_req_scene", -1));
        // The image path handed to WeChat must pass TestSupport's check that WeChat could read it.
        assertTrue(TestSupport.weChatCanRead(sent.getStringExtra("_wximageobject_imagePath")));
    }

    @Test
    public void sharingWithoutWeChatSaysSoAndSendsNothing() throws Exception {
        GzhActivity gzh = open();
        TestSupport.waitFor("picture loaded", () -> {
            share(gzh, R.id.ll_pyq);
            return "您还未安装微信客户端".equals(ShadowToast.getTextOfLatestToast());
        });
        // Nothing may be started when WeChat is not installed.
        assertNull(shadowOf(gzh.getApplication()).getNextStartedActivity());
    }
}
