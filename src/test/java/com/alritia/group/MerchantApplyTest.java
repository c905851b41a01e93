/*
 * Robolectric tests that drive the merchant application list against the stub server: deleting an
 * unsubmitted application, and resubmitting a sent-back one through its four steps. Each test
 * opens the list from the home menu with MerchantSteps. It reaches each status tab through page(),
 * which takes the fragment view at an index of the screen's ViewPager. It then checks both the
 * shown rows and the stub server's own records through app(). The server must be running before
 * any screen loads, which is why setUp starts it first.
 */
package com.alritia.group;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

import android.view.View;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

import com.alritia.group.view.merchant.MerchantApplyActivity;
import com.alritia.group.view.merchant.MerchantCertifiedActivity;
import com.alritia.group.view.merchant.MerchantLogActivity;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import stubserver.StubServer;

/** Jobs 53 and 55: merchant applications by status, deleting one, resubmitting one through the four steps. */
@RunWith(RobolectricTestRunner.class)
public class MerchantApplyTest {

    /**
     * Every screen here loads its lists from the stub server, so the server is started before each
     * test.
     */
    @Before
    public void setUp() throws Exception {
        TestSupport.startServer();
    }

    @Test
    public void unsubmittedApplicationIsDeletedAndOneUnderReviewIsNot() throws Exception {
        MerchantApplyActivity apply = MerchantSteps.openFromHome(MerchantSteps.home(), "merchant_apply", MerchantApplyActivity.class);
        // Page index 0 of the apply screen's pager lists the unsubmitted applications.
        View draft = page(apply, 0);
        // count() reads the adapter's data size, so waiting for one entry means the list reply has
        // been applied, not only that the view exists.
        TestSupport.waitFor("drafts", () -> MerchantSteps.count(draft.findViewById(R.id.rv_common_list)) == 1);
        assertEquals("张记早餐", MerchantSteps.text(row(draft, 0), R.id.tv_title));
        // The delete button opens a confirmation dialog, and the looper is idled so that dialog
        // exists before its left button is clicked.
        row(draft, 0).findViewById(R.id.tv_del).performClick();
        MerchantSteps.idle();
        ShadowDialog.getLatestDialog().findViewById(R.id.rb_left).performClick();
        TestSupport.waitFor("deleted", () -> MerchantSteps.count(draft.findViewById(R.id.rv_common_list)) == 0);
        // A null from app() shows the record is gone from the stub data, not just hidden from the
        // list.
        assertNull(app("101"));

        // Index 2 is the approved tab; the pager is moved there so that tab's list loads.
        View passed = page(apply, 2);
        ((ViewPager) apply.findViewById(R.id.view_pager)).setCurrentItem(2, false);
        TestSupport.waitFor("approved", () -> MerchantSteps.count(passed.findViewById(R.id.rv_common_list)) == 1);
        // Approved rows hide their delete button, so only rows in other states can be deleted.
        assertEquals(View.GONE, row(passed, 0).findViewById(R.id.tv_del).getVisibility());
    }

    @Test
    public void sentBackApplicationIsResubmittedThroughItsFourSteps() throws Exception {
        // Index 3 is the sent-back tab, which must be the current page for its list to load.
        MerchantApplyActivity apply = MerchantSteps.openFromHome(MerchantSteps.home(), "merchant_apply", MerchantApplyActivity.class);
        ((ViewPager) apply.findViewById(R.id.view_pager)).setCurrentItem(3, false);
        View back = page(apply, 3);
        TestSupport.waitFor("sent back", () -> MerchantSteps.count(back.findViewById(R.id.rv_common_list)) == 1);
        assertEquals("审核失败原因:门头照不清晰", MerchantSteps.text(row(back, 0), R.id.tv_reason));
        // Tapping the row must start MerchantLogActivity; next() fails if another screen is
        // started.
        row(back, 0).findViewById(R.id.rl_all).performClick();
        MerchantLogActivity log = MerchantSteps.next(apply, MerchantLogActivity.class);
        TestSupport.waitFor("history", () -> MerchantSteps.count(log.findViewById(R.id.rv_common_list)) == 2);
        // The first history row's next button reopens the application's step screen.
        MerchantSteps.rows(log.findViewById(R.id.rv_common_list)).getChildAt(0).findViewById(R.id.rb_next).performClick();
        MerchantCertifiedActivity steps = MerchantSteps.next(log, MerchantCertifiedActivity.class);
        ViewPager pager = steps.findViewById(R.id.view_pager);
        TestSupport.waitFor("steps", () -> pager.getAdapter() != null);
        MerchantSteps.idle();
        // A sent-back application reopens on the step it was saved at, here the fourth page, index
        // 3.
        assertEquals("reopens at its step", 3, pager.getCurrentItem());

        // back to step one, then forward again: every step is sent as it was saved
        for (int page = 3; page > 0; page--) {
            // Each back button moves exactly one page back, which is checked after every click.
            page(steps, page).findViewById(R.id.rb_back).performClick();
            MerchantSteps.idle();
            assertEquals(page - 1, pager.getCurrentItem());
        }
        for (int page = 0; page < 3; page++) {
            // The lambda needs an effectively final copy of the loop index.
            int from = page;
            Thread.sleep(510);
            page(steps, page).findViewById(R.id.rb_next).performClick();
            // The wait also ends on a toast, so a refused step fails quickly at the assertion
            // below instead of timing out.
            TestSupport.waitFor("step " + (page + 2), () -> pager.getCurrentItem() == from + 1 || ShadowToast.getTextOfLatestToast() != null);
            assertNull(ShadowToast.getTextOfLatestToast());
        }
        // The fourth step's next button asks for confirmation, and rb_right confirms the
        // submission.
        page(steps, 3).findViewById(R.id.rb_next).performClick();
        MerchantSteps.idle();
        ShadowDialog.getLatestDialog().findViewById(R.id.rb_right).performClick();
        TestSupport.waitFor("under review", () -> "2".equals(app("102").get("status").getAsString()));

        // The resubmitted application now shows on tab index 1, next to the approved tab.
        View review = page(apply, 1);
        TestSupport.waitFor("listed under review", () -> MerchantSteps.count(review.findViewById(R.id.rv_common_list)) == 1);
        assertEquals("美佳理发", MerchantSteps.text(row(review, 0), R.id.tv_title));
    }

    /**
     * Scans the stub server's merchant_apps array by string id and returns the first match, or
     * null when no record matches.
     */
    private static JsonObject app(String id) {
        for (JsonElement e : StubServer.data().getAsJsonArray("merchant_apps")) {
            if (e.getAsJsonObject().get("id").getAsString().equals(id)) return e.getAsJsonObject();
        }
        return null;
    }

    /**
     * rows() lays the list out 20000 pixels tall so every row has a child view, which makes the
     * child index the data index.
     */
    private static View row(View page, int index) throws InterruptedException {
        RecyclerView list = MerchantSteps.rows(page.findViewById(R.id.rv_common_list));
        return list.getChildAt(index);
    }

    /**
     * Shared with MerchantNewApplyTest; it asks the pager's adapter for the fragment at that index
     * and returns that fragment's view.
     */
    static View page(FragmentActivity host, int index) {
        ViewPager pager = host.findViewById(R.id.view_pager);
        return ((Fragment) pager.getAdapter().instantiateItem(pager, index)).getView();
    }
}
