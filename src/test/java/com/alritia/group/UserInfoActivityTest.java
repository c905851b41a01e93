/*
 * Checks the profile and card screens reached from the Mine tab against accounts in the stub
 * backend. The avatar tests stand in for the picture picker: they open the sheet, tap its second
 * button, hand a copied picture straight to PictureSelectionConfig.listener, then clear the
 * listener. A change is checked at the backend (stored address, served file), on the Mine header
 * through the model of its Glide request, and in SPUtils. The card test downloads the QR image
 * Glide was asked to load and decodes it with ZXing.
 */
package com.alritia.group;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotEquals;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.app.Dialog;
import android.content.ClipboardManager;
import android.content.Context;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.alritia.group.util.SPUtils;
import com.alritia.group.view.MainActivity;
import com.alritia.group.view.mine.UserBaseInfoActivity;
import com.alritia.group.view.mine.UserInfoActivity;
import com.google.zxing.BinaryBitmap;
import com.google.zxing.RGBLuminanceSource;
import com.google.zxing.common.HybridBinarizer;
import com.google.zxing.qrcode.QRCodeReader;
import com.luck.picture.lib.config.PictureSelectionConfig;
import com.luck.picture.lib.entity.LocalMedia;
import com.qmuiteam.qmui.widget.dialog.QMUITipDialog;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

import java.awt.image.BufferedImage;
import java.io.File;
import java.lang.reflect.Field;
import java.net.URL;
import java.nio.file.Files;
import java.nio.file.Paths;
import java.util.Collections;

import javax.imageio.ImageIO;

import stubserver.StubServer;

/** Jobs 18 and 19: the profile (avatar change, referral code, referrer call) and my card with its QR code. */
@RunWith(RobolectricTestRunner.class)
public class UserInfoActivityTest {

    /**
     * Resets the stub data before each test, so avatars and codes start from the same values.
     */
    @Before
    public void setUp() throws Exception {
        TestSupport.startServer();
    }

    /** The address of the picture Glide was last asked to load into the view. */
    static String glideModel(ImageView view) throws Exception {
        // Glide stores its request on the view as a tag under its custom target id, and the
        // request keeps the model in a private field named "model", read here by reflection; with
        // no load yet the tag is null and this throws, which model() turns into null.
        Object request = view.getTag(com.bumptech.glide.R.id.glide_custom_view_target_tag);
        Field model = request.getClass().getDeclaredField("model");
        model.setAccessible(true);
        // String.valueOf means a request whose model is null yields the text "null", not an
        // exception.
        return String.valueOf(model.get(request));
    }

    @Test
    public void profileShowsTheAccountAndANewAvatarReachesMine() throws Exception {
        // Account 13800000002, whose referrer is account 13800000001 as the later assertions show.
        MainActivity main = MineTabTest.main("13800000002");
        View mine = MineTabTest.openMine(main);
        mine.findViewById(R.id.civ_user_header).performClick();
        Intent next = shadowOf(main).getNextStartedActivity();
        assertEquals(UserInfoActivity.class.getName(), next.getComponent().getClassName());
        UserInfoActivity info = Robolectric.buildActivity(UserInfoActivity.class, next).setup().get();
        TextView referrerPhone = info.findViewById(R.id.tv_user_recommend_phone);
        // Waits for the profile reply to fill the referrer phone before the other fields are read.
        TestSupport.waitFor("user_info", () -> "13800000001".contentEquals(referrerPhone.getText()));
        assertEquals("李华", ((TextView) info.findViewById(R.id.tv_user_name)).getText().toString());
        assertEquals("已认证", ((TextView) info.findViewById(R.id.tv_user_auth_state)).getText().toString());
        assertEquals("张明", ((TextView) info.findViewById(R.id.tv_user_recommend_name)).getText().toString());

        // The copy icon puts the account's referral code on the clipboard.
        TestSupport.click(info, R.id.iv_copy);
        ClipboardManager clipboard = (ClipboardManager) info.getSystemService(Context.CLIPBOARD_SERVICE);
        assertEquals("100002", clipboard.getPrimaryClip().getItemAt(0).getText().toString());
        // The call icon must start a dial intent with the referrer's number, not place a call.
        TestSupport.click(info, R.id.iv_user_call_phone);
        Intent dial = shadowOf(info).getNextStartedActivity();
        assertEquals(Intent.ACTION_DIAL, dial.getAction());
        assertEquals("tel:13800000001", dial.getDataString());

        // a picture picked from the album, handed back as PictureSelector does
        shadowOf(info.getApplication()).grantPermissions(Manifest.permission.CAMERA,
                Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.WRITE_EXTERNAL_STORAGE);
        // Taps the header row again on each poll while no sheet is showing, so a tap that did not
        // open it is retried instead of running into the timeout.
        TestSupport.waitFor("picture source sheet", () -> {
            if (sheet() == null) {
                info.findViewById(R.id.rl_user_header).performClick();
                shadowOf(Looper.getMainLooper()).idle();
            }
            return sheet() != null;
        });
        sheet().findViewById(R.id.btn_str_two).performClick();
        LocalMedia media = picked(info);
        // Calls the picker's result listener directly, as the picker's screen would after a pick.
        PictureSelectionConfig.listener.onResult(Collections.singletonList(media));
        PictureSelectionConfig.listener = null; // as the picker's screen leaves it when it closes

        // The old address is read first, so the wait ends only once the backend stores a different
        // one.
        String old = StubServer.user("13800000002").get("avatar").getAsString();
        TestSupport.waitFor("avatar saved", () -> !old.equals(StubServer.user("13800000002").get("avatar").getAsString()));
        String avatar = StubServer.user("13800000002").get("avatar").getAsString();
        // The new address must be served by the backend with HTTP 200.
        assertEquals(200, ((java.net.HttpURLConnection) new URL(avatar).openConnection()).getResponseCode());
        ImageView mineHeader = mine.findViewById(R.id.civ_user_header);
        // model() gives null while the header has no Glide request yet, which keeps the poll going
        // rather than failing.
        TestSupport.waitFor("new avatar on Mine", () -> avatar.equals(model(mineHeader)));
        // Home reads the avatar saved under "user_header" in SPUtils.
        TestSupport.waitFor("new avatar on Home", () -> avatar.equals(SPUtils.getInstance().getString("user_header", "")));
        assertNotEquals(old, avatar);
    }

    @Test
    public void failedAvatarUploadClosesTheLoadingDialog() throws Exception {
        MainActivity main = MineTabTest.main("13800000002");
        MineTabTest.openMine(main).findViewById(R.id.civ_user_header).performClick();
        UserInfoActivity info = Robolectric.buildActivity(UserInfoActivity.class, shadowOf(main).getNextStartedActivity()).setup().get();
        // Lets the profile's own load finish so it cannot end the loading dialog in place of the
        // upload.
        TestSupport.waitForReplies();
        shadowOf(info.getApplication()).grantPermissions(Manifest.permission.CAMERA,
                Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.WRITE_EXTERNAL_STORAGE);
        TestSupport.click(info, R.id.rl_user_header);
        sheet().findViewById(R.id.btn_str_two).performClick();
        LocalMedia media = picked(info);
        // The server goes down after the pick but before the result is handed over, so the upload
        // request fails.
        TestSupport.stopServer();
        PictureSelectionConfig.listener.onResult(Collections.singletonList(media));
        PictureSelectionConfig.listener = null;

        // waitForReplies ends only after the app's onError has run, so the loading dialog has had
        // its chance to close.
        TestSupport.waitForReplies();
        for (Dialog d : ShadowDialog.getShownDialogs()) {
            assertFalse(d instanceof QMUITipDialog && d.isShowing());
        }
    }

    /** The shown camera/album sheet (another dialog, such as a loading one, may be on top of it). */
    private static Dialog sheet() {
        // Scans every shown dialog, not only the latest, and recognizes the sheet by its
        // btn_str_two button.
        for (Dialog d : ShadowDialog.getShownDialogs()) {
            if (d.isShowing() && d.findViewById(R.id.btn_str_two) != null) {
                return d;
            }
        }
        return null;
    }

    /**
     * Swallows the reflection or null-tag failure of glideModel so it can be used inside a poll.
     */
    private static String model(ImageView view) {
        try {
            return glideModel(view);
        } catch (Exception e) {
            return null;
        }
    }

    @Test
    public void myCardShowsTheAccountAndAQrCodeOfItsReferralCode() throws Exception {
        // Account 13800000001, whose referral code is expected to be 100001.
        MainActivity main = MineTabTest.main("13800000001");
        MineTabTest.openMine(main).findViewById(R.id.civ_user_header).performClick();
        UserInfoActivity info = Robolectric.buildActivity(UserInfoActivity.class, shadowOf(main).getNextStartedActivity()).setup().get();
        TestSupport.click(info, R.id.rl_user_my_code);
        Intent next = shadowOf(info).getNextStartedActivity();
        assertEquals(UserBaseInfoActivity.class.getName(), next.getComponent().getClassName());
        UserBaseInfoActivity card = Robolectric.buildActivity(UserBaseInfoActivity.class, next).setup().get();
        TextView code = card.findViewById(R.id.tv_recommend_code);
        // Waits for the card reply to fill the referral code before the other fields are read.
        TestSupport.waitFor("user_card", () -> "100001".contentEquals(code.getText()));
        assertEquals("张明", ((TextView) card.findViewById(R.id.tv_user_name)).getText().toString());
        assertEquals("V3", ((TextView) card.findViewById(R.id.tv_user_level)).getText().toString());
        assertEquals("13800000001", ((TextView) card.findViewById(R.id.tv_user_phone)).getText().toString());

        // Fetches the QR picture over HTTP from the address Glide was given and decodes it with
        // ImageIO.
        BufferedImage qr = ImageIO.read(new URL(glideModel(card.findViewById(R.id.iv_qrcode))));
        // getRGB returns packed ARGB ints row by row with a scanline of the image width, the
        // layout RGBLuminanceSource takes.
        int[] pixels = qr.getRGB(0, 0, qr.getWidth(), qr.getHeight(), null, 0, qr.getWidth());
        // HybridBinarizer turns the luminance into black and white for QRCodeReader, which throws
        // and fails the test when it finds no code.
        String text = new QRCodeReader().decode(new BinaryBitmap(new HybridBinarizer(
                new RGBLuminanceSource(qr.getWidth(), qr.getHeight(), pixels)))).getText();
        assertEquals("100001", text);
    }

    /** The gallery's answer: a copy of the backend's avatar picture. */
    private static LocalMedia picked(Activity info) throws Exception {
        // Copies the backend's avatar file, found relative to the working directory, into the
        // screen's cache; Files.copy throws if picked.png is already there.
        File picked = new File(info.getCacheDir(), "picked.png");
        Files.copy(Paths.get("stubs/server/files/avatar.png"), picked.toPath());
        // Path and real path both point at the copy, typed as a PNG, as the picker fills them.
        LocalMedia media = new LocalMedia();
        media.setPath(picked.getPath());
        media.setRealPath(picked.getPath());
        media.setMimeType("image/png");
        return media;
    }
}
