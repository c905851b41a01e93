/*
 * Checks the poster and invitation screens: the account data they show, the toast after saving,
 * and what the share buttons hand to the messaging app. grantStorageAndInstallWeChat grants
 * storage permissions and registers a com.tencent.mm package, so the share paths find that app
 * installed. shared then inspects the next activity intent the application started.
 */
package com.alritia.group;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.content.ClipboardManager;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageInfo;
import android.view.View;
import android.widget.ImageView;

import androidx.recyclerview.widget.RecyclerView;

import com.alritia.group.view.MainActivity;
import com.alritia.group.view.team.AdvertiseActivity;
import com.alritia.group.view.team.InvitationActivity;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;


/** Jobs 44 and 45: posters with the account's name, share code and QR, saved and shared; the invitation card. */
@RunWith(RobolectricTestRunner.class)
public class PosterTest {

    @Before
    public void grantStorageAndInstallWeChat() {
        // Granting storage up front keeps saving from stopping at a runtime permission request.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.WRITE_EXTERNAL_STORAGE);
        // A PackageInfo with only the package name set is enough for the shadow package manager to
        // report the app as installed.
        PackageInfo wechat = new PackageInfo();
        wechat.packageName = "com.tencent.mm";
        shadowOf(RuntimeEnvironment.getApplication().getPackageManager()).installPackage(wechat);
    }

    /** WeChat got the poster picture for a chat (scene 0) or moments (scene 1). */
    private static boolean shared(int scene) {
        // getNextStartedActivity removes the intent it returns, so each call to shared checks
        // exactly one share.
        Intent sent = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        // A share counts only if the intent targets that package, carries the wanted scene, and
        // names an image file the app can read; with no intent the result is false.
        return sent != null && "com.tencent.mm".equals(sent.getComponent().getPackageName())
                && sent.getIntExtra("_wxapi_sendmessagetowx_req_scene", -1) == scene
                && TestSupport.weChatCanRead(sent.getStringExtra("_wximageobject_imagePath"));
    }

    @Test
    public void posterCarriesTheAccountAndIsSharedAndSaved() throws Exception {
        MainActivity main = TeamSteps.home();
        TestSupport.openMenu(main, "推广素材");
        AdvertiseActivity ads = TeamSteps.next(main, AdvertiseActivity.class);
        // The tabs load asynchronously, and the pager has no adapter until they arrive, so page 0
        // cannot be read earlier.
        TestSupport.waitFor("poster tabs", () -> ((androidx.viewpager.widget.ViewPager) ads.findViewById(R.id.view_pager)).getAdapter() != null);
        RecyclerView posters = TeamSteps.rows(TeamSteps.page(ads, 0), R.id.rv_common_list, 2);
        TeamSteps.clickIn(posters, 0, R.id.tv_share);

        View poster = ads.findViewById(R.id.rl_share);
        assertEquals(View.VISIBLE, poster.getVisibility());
        assertEquals("张明", TeamSteps.text(poster, R.id.tv_true_name));
        // The poster writes the share code with an ASCII colon and a space, while the QR dialog
        // below uses a full-width colon, so the two expected strings differ.
        assertEquals("推荐码: 100001", TeamSteps.text(poster, R.id.tv_share_code));

        TestSupport.click(ads, R.id.ll_wx);
        assertTrue(shared(0));
        ClipboardManager clip = (ClipboardManager) ads.getSystemService(Context.CLIPBOARD_SERVICE);
        // Sharing also copies the poster's caption to the clipboard.
        assertEquals("电签POS限时0元入手，扫码注册即可申领。", clip.getPrimaryClip().getItemAt(0).getText().toString());

        // The share overlay is opened again before saving, because saving is expected to hide it.
        TeamSteps.clickIn(posters, 0, R.id.tv_share);
        // Resetting first makes the asserted toast the one from this save.
        ShadowToast.reset();
        TestSupport.click(ads, R.id.ll_down);
        assertEquals("已保存到相册", ShadowToast.getTextOfLatestToast());
        assertEquals(View.GONE, poster.getVisibility());

        TestSupport.click(ads, R.id.rl_bottom_qr_code);
        View qr = ShadowDialog.getLatestDialog().getWindow().getDecorView();
        assertEquals("推荐码：100001", TeamSteps.text(qr, R.id.tv_share_code));
        assertNotNull(((ImageView) qr.findViewById(R.id.iv_qr_code)).getDrawable());
    }

    @Test
    public void invitationCardShowsTheAccountAndIsSavedAndShared() throws Exception {
        MainActivity main = TeamSteps.home();
        TestSupport.openMenu(main, "邀请注册");
        InvitationActivity card = TeamSteps.next(main, InvitationActivity.class);
        View root = card.getWindow().getDecorView();
        TeamSteps.waitText(root, R.id.tv_share_code, "推荐码：100001");
        assertEquals("电话：13800000001", TeamSteps.text(root, R.id.tv_phone));

        ShadowToast.reset();
        TestSupport.click(card, R.id.rb_save);
        assertEquals("已保存到相册", ShadowToast.getTextOfLatestToast());

        TestSupport.click(card, R.id.rb_wx);
        // The rb_wx button only reveals the share panel; ll_pyq inside it sends scene 1.
        assertEquals(View.VISIBLE, card.findViewById(R.id.rl_share).getVisibility());
        TestSupport.click(card, R.id.ll_pyq);
        assertTrue(shared(1));
    }
}
