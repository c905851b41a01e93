/*
 * Robolectric tests for the newer certification flow, reached from the sent-back tab of the list
 * opened by the merchant_new_apply menu key. Each test opens the sent-back application, which
 * reopens on the fourth step, and walks back to an earlier step with the back buttons. The first
 * test refuses an SN of another agent, picks a different bank branch and submits. It then checks
 * the branch number stored in the stub record. The second simulates choosing a card photo through
 * the picture library's static result listener, then checks the upload URL the stub server stored.
 * app() reads the stub records, and the page views come from MerchantApplyTest.page.
 */
package com.alritia.group;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.app.Dialog;
import android.graphics.Bitmap;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

import com.alritia.group.view.merchant.MerchantApplyActivity;
import com.alritia.group.view.merchant.merchantnew.MerchantNewCertifiedActivity;
import com.google.gson.JsonElement;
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

import java.io.File;
import java.io.FileOutputStream;
import java.util.Collections;

import stubserver.StubServer;

/** Job 54: the new certification flow, resubmitting a sent-back application with another bank branch. */
@RunWith(RobolectricTestRunner.class)
public class MerchantNewApplyTest {

    /**
     * Starts the stub server the screens and record checks depend on.
     */
    @Before
    public void setUp() throws Exception {
        TestSupport.startServer();
    }

    @Test
    public void resubmitWithAnotherBranchAndAnSnOfAnotherAgentRefused() throws Exception {
        // The list screen is the same activity as the older flow, but this menu key makes a
        // sent-back row start MerchantNewCertifiedActivity.
        MerchantApplyActivity apply = MerchantSteps.openFromHome(MerchantSteps.home(), "merchant_new_apply", MerchantApplyActivity.class);
        ((ViewPager) apply.findViewById(R.id.view_pager)).setCurrentItem(3, false);
        View back = MerchantApplyTest.page(apply, 3);
        TestSupport.waitFor("sent back", () -> MerchantSteps.count(back.findViewById(R.id.rv_common_list)) == 1);
        MerchantSteps.rows(back.findViewById(R.id.rv_common_list)).getChildAt(0).findViewById(R.id.rl_all).performClick();
        MerchantNewCertifiedActivity steps = MerchantSteps.next(apply, MerchantNewCertifiedActivity.class);
        ViewPager pager = steps.findViewById(R.id.view_pager);
        TestSupport.waitFor("steps", () -> pager.getAdapter() != null);
        MerchantSteps.idle();
        // The saved application reopens on its fourth step, index 3.
        assertEquals(3, pager.getCurrentItem());
        // Three back clicks walk from index 3 down to index 0.
        for (int page = 3; page > 0; page--) {
            MerchantApplyTest.page(steps, page).findViewById(R.id.rb_back).performClick();
            MerchantSteps.idle();
        }
        assertEquals(0, pager.getCurrentItem());

        // step one: an SN of another agent is refused, the saved one goes through
        View one = MerchantApplyTest.page(steps, 0);
        // An SN that belongs to another agent is refused with a toast, and the pager stays on step
        // one.
        TestSupport.type(steps, R.id.et_sn_code, "SN00030009");
        one.findViewById(R.id.rb_next).performClick();
        TestSupport.waitForToast("该SN号不存在或不属于您");
        // The toast is cleared so the null check after step three cannot see this earlier refusal.
        ShadowToast.reset();
        // The application's own saved SN is typed back in before retrying.
        TestSupport.type(steps, R.id.et_sn_code, "SN00030003");
        // Each next click here follows a pause of just over half a second.
        Thread.sleep(510);
        one.findViewById(R.id.rb_next).performClick();
        TestSupport.waitFor("step two", () -> pager.getCurrentItem() == 1);
        Thread.sleep(510);
        MerchantApplyTest.page(steps, 1).findViewById(R.id.rb_next).performClick();
        TestSupport.waitFor("step three", () -> pager.getCurrentItem() == 2);

        // step three: the branch is looked up for the card's bank and city
        View three = MerchantApplyTest.page(steps, 2);
        // Tapping the branch field looks up branches and shows them in a dialog, so the wait is
        // for that dialog's list.
        three.findViewById(R.id.tv_bank_branch).performClick();
        TestSupport.waitFor("branches", () -> ShadowDialog.getLatestDialog() != null && ShadowDialog.getLatestDialog().findViewById(R.id.rv_list) != null);
        Dialog branches = ShadowDialog.getLatestDialog();
        RecyclerView list = MerchantSteps.rows(branches.findViewById(R.id.rv_list));
        // The stub server offers two branches for this card.
        assertEquals(2, MerchantSteps.count(list));
        // The second branch is picked through its row's rl_all view.
        list.getChildAt(1).findViewById(R.id.rl_all).performClick();
        MerchantSteps.idle();
        // The picked branch's name is written into the branch field.
        assertEquals("招商银行广州越秀支行", MerchantSteps.text(three, R.id.tv_bank_branch));
        Thread.sleep(510);
        three.findViewById(R.id.rb_next).performClick();
        TestSupport.waitFor("step four", () -> pager.getCurrentItem() == 3);
        // No toast appeared since the reset, so step three was accepted with the new branch.
        assertNull(ShadowToast.getTextOfLatestToast());

        // The fourth step's next button asks for confirmation, and rb_right confirms it.
        MerchantApplyTest.page(steps, 3).findViewById(R.id.rb_next).performClick();
        MerchantSteps.idle();
        ShadowDialog.getLatestDialog().findViewById(R.id.rb_right).performClick();
        TestSupport.waitFor("under review", () -> "2".equals(app("201").get("status").getAsString()));
        // The stored detail holds the picked branch's number, not the one saved before.
        assertEquals("308581002021", app("201").getAsJsonObject("detail").get("bank_branch_no").getAsString());
    }

    @Test
    public void bankCardPhotoIsUploadedAndTheNumberStaysAsTyped() throws Exception {
        MerchantApplyActivity apply = MerchantSteps.openFromHome(MerchantSteps.home(), "merchant_new_apply", MerchantApplyActivity.class);
        ((ViewPager) apply.findViewById(R.id.view_pager)).setCurrentItem(3, false);
        View back = MerchantApplyTest.page(apply, 3);
        TestSupport.waitFor("sent back", () -> MerchantSteps.count(back.findViewById(R.id.rv_common_list)) == 1);
        MerchantSteps.rows(back.findViewById(R.id.rv_common_list)).getChildAt(0).findViewById(R.id.rl_all).performClick();
        MerchantNewCertifiedActivity steps = MerchantSteps.next(apply, MerchantNewCertifiedActivity.class);
        ViewPager pager = steps.findViewById(R.id.view_pager);
        TestSupport.waitFor("steps", () -> pager.getAdapter() != null);
        MerchantSteps.idle();
        // One back click moves from the fourth step to the third, where the bank card fields are.
        MerchantApplyTest.page(steps, 3).findViewById(R.id.rb_back).performClick();
        MerchantSteps.idle();

        View three = MerchantApplyTest.page(steps, 2);
        // The card image area opens a chooser dialog, and btn_str_two is the option clicked here.
        three.findViewById(R.id.rl_bank_card_img).performClick();
        MerchantSteps.idle();
        ShadowDialog.getLatestDialog().findViewById(R.id.btn_str_two).performClick();
        MerchantSteps.idle();
        // The picked file is handed straight to the picture library's static result listener, as
        // if the picker had returned it.
        LocalMedia picked = new LocalMedia();
        picked.setRealPath(picture());
        picked.setMimeType("image/jpeg");
        PictureSelectionConfig.listener.onResult(Collections.singletonList(picked));
        // The upload counts as finished once next is clickable again and the newest dialog has
        // closed.
        TestSupport.waitFor("uploaded", () -> three.findViewById(R.id.rb_next).isClickable()
                && !((android.app.Dialog) ShadowDialog.getLatestDialog()).isShowing());
        Thread.sleep(200); // the OCR answer comes from its own thread
        MerchantSteps.idle();
        // After the photo upload and recognition answer, the card number field holds this exact
        // number.
        assertEquals("6214830012345678", MerchantSteps.text(three, R.id.et_bank_id));

        three.findViewById(R.id.rb_next).performClick();
        TestSupport.waitFor("step four", () -> pager.getCurrentItem() == 3);
        String card = app("201").getAsJsonObject("detail").get("bank_card_img").getAsString();
        // The stored card image must be a file URL on the local stub server at any port, named
        // merchant-up with a number and a .jpg suffix.
        assertTrue(card, card.matches("http://127.0.0.1:\\d+/files/merchant-up\\d+\\.jpg"));
    }

    /**
     * Writes a 40 by 25 solid-colour bitmap as PNG to card.png in the app cache and returns its
     * absolute path; each call overwrites the same file.
     */
    private static String picture() throws Exception {
        Bitmap bitmap = Bitmap.createBitmap(40, 25, Bitmap.Config.ARGB_8888);
        bitmap.eraseColor(0xff3366cc);
        File file = new File(RuntimeEnvironment.getApplication().getCacheDir(), "card.png");
        try (FileOutputStream out = new FileOutputStream(file)) {
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        return file.getAbsolutePath();
    }

    /**
     * Returns the first merchant_apps record in the stub data with that string id, or null.
     */
    private static JsonObject app(String id) {
        for (JsonElement e : StubServer.data().getAsJsonArray("merchant_apps")) {
            if (e.getAsJsonObject().get("id").getAsString().equals(id)) return e.getAsJsonObject();
        }
        return null;
    }
}
