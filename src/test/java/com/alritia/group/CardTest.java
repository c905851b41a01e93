/*
 * Robolectric tests of the card module against the stub server. They cover the card products,
 * applying for a card for oneself or another person, sharing it, redeeming coupon codes pasted as
 * text or read from a QR picture, and the course list. The helpers below open the card index and
 * wait for its two pager groups, and move from a coupon product to its upload screen. They also
 * paste text into the first code field, read from the stub server who used a code, and draw a QR
 * PNG on the JVM for the picker result to point to.
 */
package com.alritia.group;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Dialog;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

import com.alritia.group.view.card.CardCouponDetailActivity;
import com.alritia.group.view.card.CardCouponListActivity;
import com.alritia.group.view.card.CardCouponUploadImgActivity;
import com.alritia.group.view.card.CardCouponUploadTextActivity;
import com.alritia.group.view.card.CardDetailActivity;
import com.alritia.group.view.card.CardElseActivity;
import com.alritia.group.view.card.CardImgActivity;
import com.alritia.group.view.card.CardIndexActivity;
import com.alritia.group.view.card.CardQrCodeActivity;
import com.alritia.group.view.card.CardShareActivity;
import com.alritia.group.view.card.SchoolDetailActivity;
import com.alritia.group.view.WebviewActivity;
import com.google.gson.JsonElement;
import com.google.zxing.BarcodeFormat;
import com.google.zxing.common.BitMatrix;
import com.google.zxing.qrcode.QRCodeWriter;
import com.google.gson.JsonObject;
import com.luck.picture.lib.config.PictureSelectionConfig;
import com.luck.picture.lib.entity.LocalMedia;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.awt.image.BufferedImage;
import java.io.File;
import java.util.Collections;

import javax.imageio.ImageIO;

import stubserver.StubServer;

/** Jobs 59-61 and 63: card products, applying for a card, redeeming coupon codes, courses. */
@RunWith(RobolectricTestRunner.class)
public class CardTest {

    @Before
    public void setUp() throws Exception {
        TestSupport.startServer();
    }

    @Test
    public void applyForACardForMyselfOrSomeoneElseAndShareIt() throws Exception {
        CardIndexActivity index = index();
        // Page 0 of the index pager lists the card products.
        RecyclerView cards = MerchantSteps.rows(page(index, 0).findViewById(R.id.rv_common_list));
        assertEquals("星河银行白金卡", MerchantSteps.text(cards.getChildAt(0), R.id.tv_title));
        cards.getChildAt(0).performClick();
        CardDetailActivity detail = MerchantSteps.next(index, CardDetailActivity.class);

        TestSupport.click(detail, R.id.rb_my);
        // Applying for oneself first shows the user's ID number in a dialog, which rb_next
        // confirms.
        assertEquals("身份证号：110101199001011234", MerchantSteps.dialogText(R.id.tv_code));
        ShadowDialog.getLatestDialog().findViewById(R.id.rb_next).performClick();
        TestSupport.waitFor("apply link", () -> shadowOf(detail).peekNextStartedActivity() != null);
        CardQrCodeActivity qr = MerchantSteps.next(detail, CardQrCodeActivity.class);
        // The apply link carries the card id and the apply flag. A drawable in the image view
        // shows its QR code was set.
        assertTrue(MerchantSteps.text(qr.getWindow().getDecorView(), R.id.tv_url).endsWith("cid=k1&apply=1"));
        assertNotNull(((ImageView) qr.findViewById(R.id.iv_qr_code)).getDrawable());

        TestSupport.click(detail, R.id.rb_else);
        CardElseActivity other = MerchantSteps.next(detail, CardElseActivity.class);
        TestSupport.type(other, R.id.et_name, "王芳");
        TestSupport.type(other, R.id.et_phone, "13911112222");
        // Ten digits is too short for an ID number, so the format toast comes first.
        TestSupport.type(other, R.id.et_code, "1101011995");
        TestSupport.click(other, R.id.rb_next);
        TestSupport.waitForToast("身份证号格式有误");
        TestSupport.type(other, R.id.et_code, "110101199505051111");
        TestSupport.click(other, R.id.rb_next);
        TestSupport.waitFor("apply link", () -> shadowOf(other).peekNextStartedActivity() != null);
        MerchantSteps.next(other, CardQrCodeActivity.class);
        // The second stored application is the one just made. Its mobile is the applicant's number
        // and its phone is the logged-in user's.
        JsonObject applied = StubServer.data().getAsJsonArray("card_applies").get(1).getAsJsonObject();
        assertEquals("13911112222", applied.get("mobile").getAsString());
        assertEquals("13800000001", applied.get("phone").getAsString());
        // Submitting the same applicant again is refused as a repeat.
        TestSupport.click(other, R.id.rb_next);
        TestSupport.waitForToast("该申请人已申请过此卡");

        TestSupport.click(detail, R.id.rb_share);
        CardShareActivity share = MerchantSteps.next(detail, CardShareActivity.class);
        // The share screen shows the logged-in user's code, 100001, the same code a new sub-agent
        // is linked to in AgentSnTest.
        assertEquals("推荐码：100001", MerchantSteps.text(share.getWindow().getDecorView(), R.id.tv_share_code));
        assertNotNull(((ImageView) share.findViewById(R.id.iv_qr_code)).getDrawable());

        // The third product opens a picture screen instead of the detail screen.
        cards.getChildAt(2).performClick();
        CardImgActivity picture = MerchantSteps.next(index, CardImgActivity.class);
        assertEquals("远山银行金卡", MerchantSteps.text(picture.getWindow().getDecorView(), R.id.tv_top_title));
        TestSupport.waitFor("card picture", () -> ((ImageView) picture.findViewById(R.id.iv_img)).getDrawable() != null);
    }

    @Test
    public void redeemCouponCodesByPastedTextOrQrPicture() throws Exception {
        CardIndexActivity index = index();
        ((ViewPager) index.findViewById(R.id.view_pager)).setCurrentItem(1, false);
        MerchantSteps.idle();
        MerchantSteps.rows(page(index, 1).findViewById(R.id.rv_common_list)).getChildAt(0).performClick();
        CardCouponListActivity coupons = MerchantSteps.next(index, CardCouponListActivity.class);
        RecyclerView list = MerchantSteps.rows(coupons.findViewById(R.id.rv_common_list));
        assertEquals(2, MerchantSteps.count(list));

        // pasted text: the 12-digit codes are read out of it; a used code is refused, then a fresh one is taken
        CardCouponUploadTextActivity text = upload(coupons, 1, CardCouponUploadTextActivity.class);
        // 100200300403 is already used on the stub server, so this paste must be refused.
        paste(text, "您的音乐季卡兑换码：100200300403，请尽快使用");
        TestSupport.click(text, R.id.rb_go);
        TestSupport.waitForToast("券码已使用：100200300403");
        paste(text, "兑换码 100200300401 和 100200300402");
        // Keeps this tap more than 500 ms after the previous one, so a repeat-tap guard does not
        // drop it.
        Thread.sleep(510);
        TestSupport.click(text, R.id.rb_go);
        // Both codes of the second paste are redeemed for the logged-in user. The test waits on
        // one, then checks the other directly.
        TestSupport.waitFor("redeemed", () -> used("100200300402").equals("13800000001"));
        assertEquals("13800000001", used("100200300401"));

        // a picture: its QR code is decoded on the phone, then redeemed
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.READ_EXTERNAL_STORAGE,
                Manifest.permission.WRITE_EXTERNAL_STORAGE);
        CardCouponUploadImgActivity img = upload(coupons, 0, CardCouponUploadImgActivity.class);
        RecyclerView rows = MerchantSteps.rows(img.findViewById(R.id.rv_common_list));
        rows.getChildAt(0).findViewById(R.id.iv_img).performClick();
        MerchantSteps.idle();
        // This is the same chooser button as for the licence photos in AuthenticationTest; its
        // result arrives through the static picker listener.
        ShadowDialog.getLatestDialog().findViewById(R.id.btn_str_two).performClick();
        MerchantSteps.idle();
        LocalMedia picked = new LocalMedia();
        // The picked item points at a PNG made on the JVM, so decoding its QR code on the phone
        // yields VIDEO-0001.
        picked.setRealPath(qrPicture("VIDEO-0001"));
        PictureSelectionConfig.listener.onResult(Collections.singletonList(picked));
        MerchantSteps.idle();
        assertEquals("兑换码：VIDEO-0001", MerchantSteps.text(MerchantSteps.rows(rows).getChildAt(0), R.id.tv_code));
        TestSupport.click(img, R.id.rb_go);
        TestSupport.waitFor("redeemed", () -> used("VIDEO-0001").equals("13800000001"));
    }

    @Test
    public void coursesOpenTheirPages() throws Exception {
        SchoolDetailActivity school = MerchantSteps.openFromHome(MerchantSteps.home(), "school", SchoolDetailActivity.class);
        MerchantSteps.idle();
        View list = school.findViewById(R.id.rv_common_list);
        TestSupport.waitFor("courses", () -> MerchantSteps.count(list) == 2);
        RecyclerView rows = MerchantSteps.rows(list);
        // Rows show the course date as year-month-day.
        assertEquals("2026-11-02", MerchantSteps.text(rows.getChildAt(0), R.id.tv_time));
        rows.getChildAt(1).performClick();
        // A course row opens its page in the web view screen.
        MerchantSteps.next(school, WebviewActivity.class);
    }

    /**
     * Opens the card index from home and waits until the pager adapter holds both groups, so
     * page(index, 0) and page(index, 1) have fragments.
     */
    private static CardIndexActivity index() throws Exception {
        CardIndexActivity index = MerchantSteps.openFromHome(MerchantSteps.home(), "card_index", CardIndexActivity.class);
        ViewPager pager = index.findViewById(R.id.view_pager);
        TestSupport.waitFor("groups", () -> pager.getAdapter() != null && pager.getAdapter().getCount() == 2);
        MerchantSteps.idle();
        return index;
    }

    /**
     * Taps the Go button of the given coupon row. It then taps the detail screen's rb_go until
     * that starts the next screen, since the detail may still be loading. The upload screen of the
     * given class is returned.
     */
    private static <T extends android.app.Activity> T upload(CardCouponListActivity coupons, int row, Class<T> screen) throws Exception {
        RecyclerView list = MerchantSteps.rows(coupons.findViewById(R.id.rv_common_list));
        list.getChildAt(row).findViewById(R.id.tv_go).performClick();
        CardCouponDetailActivity detail = MerchantSteps.next(coupons, CardCouponDetailActivity.class);
        // Leaves more than 500 ms since the previous tap before rb_go is tried.
        Thread.sleep(510);
        TestSupport.waitFor("coupon", () -> {
            detail.findViewById(R.id.rb_go).performClick();
            return shadowOf(detail).peekNextStartedActivity() != null;
        });
        return MerchantSteps.next(detail, screen);
    }

    private static void paste(CardCouponUploadTextActivity text, String sms) throws InterruptedException {
        EditText field = MerchantSteps.rows(text.findViewById(R.id.rv_common_list)).getChildAt(0).findViewById(R.id.et_code);
        // requestFocus has no effect on a view that is not focusable in touch mode, so that is set
        // first.
        field.setFocusableInTouchMode(true);
        field.requestFocus();
        field.setText(sms);
        MerchantSteps.idle();
    }

    /**
     * Scans the stub server's coupon_codes for the code and returns its used_by, or null if no
     * entry has that code.
     */
    private static String used(String code) {
        for (JsonElement e : StubServer.data().getAsJsonArray("coupon_codes")) {
            if (e.getAsJsonObject().get("code").getAsString().equals(code)) return e.getAsJsonObject().get("used_by").getAsString();
        }
        return null;
    }

    /** A PNG of the QR code, drawn on the JVM as a screenshot would be saved. */
    private static String qrPicture(String content) throws Exception {
        // Encoded with default hints into a 300x300 matrix, quiet zone included.
        BitMatrix matrix = new QRCodeWriter().encode(content, BarcodeFormat.QR_CODE, 300, 300);
        File file = new File(RuntimeEnvironment.getApplication().getCacheDir(), "coupon.png");
        BufferedImage image = new BufferedImage(matrix.getWidth(), matrix.getHeight(), BufferedImage.TYPE_INT_RGB);
        for (int y = 0; y < matrix.getHeight(); y++) {
            for (int x = 0; x < matrix.getWidth(); x++) {
                // Set modules become black and the others white, in RGB without alpha.
                image.setRGB(x, y, matrix.get(x, y) ? 0x000000 : 0xffffff);
            }
        }
        // Always the same cache file, so a second call overwrites the first picture.
        ImageIO.write(image, "png", file);
        return file.getAbsolutePath();
    }

    private static View page(CardIndexActivity host, int index) {
        ViewPager pager = host.findViewById(R.id.view_pager);
        // instantiateItem hands back the fragment the adapter already holds for that position, so
        // this reads the live page's view.
        return ((Fragment) pager.getAdapter().instantiateItem(pager, index)).getView();
    }
}
