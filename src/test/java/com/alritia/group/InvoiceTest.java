/*
 * Submits a monthly invoice on the invoice screen opened from Home and reads the stub server's
 * service_invoice months back to see what was stored. firstChannel finds the page for channel "1",
 * and a picture is handed straight to its saveImg. The confirm button's state marks each stage:
 * not clickable before the upload, clickable after it, and gone once the month is submitted.
 */
package com.alritia.group;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.view.View;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.recyclerview.widget.RecyclerView;

import com.alritia.group.util.OnClickMultiListener;
import com.alritia.group.view.invoice.InvoiceFragment;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import stubserver.StubServer;

/** Job 71: upload last month's invoice for a channel and submit it; the month then shows as submitted. */
@RunWith(RobolectricTestRunner.class)
public class InvoiceTest {

    @Before
    public void setUp() throws Exception {
        TestSupport.startServer();
    }

    @After
    public void tearDown() {
        ServiceSteps.closeAll();
    }

    @Test
    public void submittedInvoiceLocksTheMonth() throws Exception {
        FragmentActivity invoice = (FragmentActivity) ServiceSteps.openFromHome("开票发放");
        InvoiceFragment first = firstChannel(invoice);
        View page = first.getView();
        TestSupport.waitFor("payout", () -> "¥5000.00".equals(ServiceSteps.text(page, R.id.tv_money)));
        RecyclerView types = page.findViewById(R.id.rv_common_list);
        ServiceSteps.rows(invoice, R.id.rv_common_list, 2);
        // The second type row is picked, which is stored as type "2" on submit.
        types.getChildAt(1).findViewById(R.id.rl_all).performClick();
        // Without an uploaded invoice, the confirm button cannot be clicked yet.
        assertTrue(!page.findViewById(R.id.rb_confirm).isClickable());

        // the gallery hands back the picked picture
        first.saveImg(TestSupport.picture(invoice, "invoice.png"));
        TestSupport.waitFor("uploaded invoice", () -> page.findViewById(R.id.rb_confirm).isClickable());

        page.findViewById(R.id.rb_confirm).performClick();
        TestSupport.waitFor("submitted", () -> page.findViewById(R.id.rb_confirm).getVisibility() == View.GONE);
        JsonObject month = StubServer.data().getAsJsonObject("service_invoice").getAsJsonArray("months").get(0).getAsJsonObject();
        assertEquals("2", month.get("status").getAsString());
        assertEquals("2", month.get("type").getAsString());
        // The stored invoice is the uploaded file's path on the stub server.
        assertTrue(month.get("invoice").getAsString().contains("/files/service-invoice"));
    }

    @Test
    public void aSavedTypeNoLongerOfferedWaitsForATypeToBePicked() throws Exception {
        // last month's payout keeps a type the list no longer offers, so no type row is checked
        JsonObject month = StubServer.data().getAsJsonObject("service_invoice").getAsJsonArray("months").get(0).getAsJsonObject();
        // Type "3" is not among the two rows offered, so the page has no type selected.
        month.addProperty("type", "3");
        FragmentActivity invoice = (FragmentActivity) ServiceSteps.openFromHome("开票发放");
        InvoiceFragment first = firstChannel(invoice);
        View page = first.getView();
        TestSupport.waitFor("payout", () -> "¥5000.00".equals(ServiceSteps.text(page, R.id.tv_money)));
        RecyclerView types = ServiceSteps.rows(invoice, R.id.rv_common_list, 2);
        first.saveImg(TestSupport.picture(invoice, "invoice.png"));
        TestSupport.waitFor("uploaded invoice", () -> page.findViewById(R.id.rb_confirm).isClickable());

        page.findViewById(R.id.rb_confirm).performClick();
        // Confirming with no type picked leaves the month unsubmitted: its status stays "1".
        TestSupport.waitForReplies();
        assertEquals("1", month.get("status").getAsString());

        // Clicks closer together than this delay are ignored by the app's click listener, so the
        // test waits it out before clicking again.
        Thread.sleep(OnClickMultiListener.MIN_CLICK_DELAY_TIME);
        types.getChildAt(0).findViewById(R.id.rl_all).performClick();
        page.findViewById(R.id.rb_confirm).performClick();
        TestSupport.waitFor("submitted", () -> page.findViewById(R.id.rb_confirm).getVisibility() == View.GONE);
        // The first row stands for type "1".
        assertEquals("1", month.get("type").getAsString());
    }

    /** The page of channel "1". */
    private static InvoiceFragment firstChannel(FragmentActivity invoice) {
        // Stays null if no page has channel "1"; if more than one does, the last one found is
        // returned.
        InvoiceFragment first = null;
        for (Fragment f : invoice.getSupportFragmentManager().getFragments()) {
            if (f instanceof InvoiceFragment && "1".equals(f.getArguments().getString("channel"))) {
                first = (InvoiceFragment) f;
            }
        }
        return first;
    }

}
