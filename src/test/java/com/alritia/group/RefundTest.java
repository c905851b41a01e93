/*
 * Exercises the after-sales request flow: scanning a terminal serial, choosing a problem,
 * attaching an uploaded photo and submitting, then following the detail screen to the request
 * list. scan answers the scanner screen with a chosen code, and the entries stored under
 * service_refunds in StubServer confirm what was filed. setUp grants the camera and storage
 * permissions used by scanning and picking pictures. tearDown closes the screens opened through
 * ServiceSteps.
 */
package com.alritia.group;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.widget.EditText;

import androidx.recyclerview.widget.RecyclerView;

import com.alritia.group.view.SnScanTwoActivity;
import com.alritia.group.view.refund.RefundDetailActivity;
import com.alritia.group.view.refund.RefundListActivity;
import com.google.gson.JsonArray;
import com.google.gson.JsonObject;
import com.luck.picture.lib.config.PictureSelectionConfig;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

import java.util.ArrayList;
import java.util.Collections;

import stubserver.StubServer;

/** Job 72: an after-sales request for a scanned terminal, with a problem, a photo and a description; it shows in the list. */
@RunWith(RobolectricTestRunner.class)
public class RefundTest {

    @Before
    public void setUp() throws Exception {
        TestSupport.startServer();
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.CAMERA,
                Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.WRITE_EXTERNAL_STORAGE);
    }

    @After
    public void tearDown() {
        ServiceSteps.closeAll();
    }

    @Test
    public void requestForAnOwnTerminalIsFiledAndListed() throws Exception {
        Activity refund = ServiceSteps.openFromHome("售后服务");

        // An unknown serial is refused with a toast; only a serial that belongs to the account
        // fills in the repair method.
        scan(refund, "EXP9999999999");
        TestSupport.waitForToast("机具不存在或不属于您");
        scan(refund, "EXP1000000001");
        TestSupport.waitFor("repair method", () -> "寄回维修".equals(ServiceSteps.text(refund, R.id.tv_method)));

        TestSupport.click(refund, R.id.tv_problem_two);
        RecyclerView problems = ShadowDialog.getLatestDialog().findViewById(R.id.rv_list);
        // Row 11 of the problem list opens a second dialog for free text, and that dialog becomes
        // the latest one.
        ServiceSteps.tapRow(problems, 11, 0);
        Dialog other = ShadowDialog.getLatestDialog();
        ((EditText) other.findViewById(R.id.et_content)).setText("屏幕有裂纹");
        other.findViewById(R.id.tv_confirm).performClick();
        assertEquals("屏幕有裂纹", ServiceSteps.text(refund, R.id.tv_problem_two));

        // The add cell of the first photo slot opens the picture picker. The picker's static
        // result listener is then called directly with one test picture, as if the user had chosen
        // it.
        ServiceSteps.tapRow(refund.findViewById(R.id.rv_up_pic), 0, R.id.cv_add);
        ServiceSteps.dropGallery(refund);
        PictureSelectionConfig.listener.onResult(new ArrayList<>(Collections.singletonList(TestSupport.picture(refund, "fault.png"))));
        // Confirm becomes clickable only once the photo upload has finished, so submitting earlier
        // would not go through.
        TestSupport.waitFor("photo uploaded", () -> refund.findViewById(R.id.rb_confirm).isClickable());
        TestSupport.type(refund, R.id.et_desc, "摔过一次");

        TestSupport.click(refund, R.id.rb_confirm);
        Activity detail = ServiceSteps.next(refund);
        assertEquals(RefundDetailActivity.class, detail.getClass());
        assertEquals("EXP1000000001", ServiceSteps.text(detail, R.id.tv_sn));
        TestSupport.click(detail, R.id.rb_confirm);
        // The list screen is started asynchronously after confirm; peekNextStartedActivity checks
        // for it without consuming the intent that next then takes.
        TestSupport.waitFor("list opens", () -> shadowOf(detail).peekNextStartedActivity() != null);
        Activity list = ServiceSteps.next(detail);
        assertEquals(RefundListActivity.class, list.getClass());
        // Two requests are listed, and the first row carries the serial just filed.
        RecyclerView rows = ServiceSteps.rows(list, R.id.rv_common_list, 2);
        assertEquals("SN：EXP1000000001", ServiceSteps.text(rows.getChildAt(0), R.id.tv_sn));

        JsonArray all = StubServer.data().getAsJsonArray("service_refunds");
        // The last stored entry is the newest request: the dialog's free text is kept as
        // short_desc and the typed description as desc.
        JsonObject filed = all.get(all.size() - 1).getAsJsonObject();
        assertEquals("屏幕有裂纹", filed.get("short_desc").getAsString());
        assertEquals("摔过一次", filed.get("desc").getAsString());
        // The stored image is a server path under /files/service-refund, so the uploaded picture
        // was attached and not the local file.
        assertTrue(filed.getAsJsonArray("images").get(0).getAsString().contains("/files/service-refund"));
    }

    /** An SN typed over a looked-up one is looked up again on confirm, so the request carries its own repair method. */
    @Test
    public void snEditedAfterALookupIsLookedUpAgain() throws Exception {
        Activity refund = ServiceSteps.openFromHome("售后服务");
        scan(refund, "EXP1000000001");
        TestSupport.waitFor("repair method", () -> "寄回维修".equals(ServiceSteps.text(refund, R.id.tv_method)));
        // Typing a different serial after the lookup means confirm must look this serial up again.
        TestSupport.type(refund, R.id.et_sn, "WAR2000000001");

        TestSupport.click(refund, R.id.tv_problem_two);
        ServiceSteps.tapRow(ShadowDialog.getLatestDialog().findViewById(R.id.rv_list), 0, 0);
        ServiceSteps.tapRow(refund.findViewById(R.id.rv_up_pic), 0, R.id.cv_add);
        ServiceSteps.dropGallery(refund);
        PictureSelectionConfig.listener.onResult(new ArrayList<>(Collections.singletonList(TestSupport.picture(refund, "fault.png"))));
        TestSupport.waitFor("photo uploaded", () -> refund.findViewById(R.id.rb_confirm).isClickable());

        TestSupport.click(refund, R.id.rb_confirm);
        TestSupport.waitFor("detail opens", () -> shadowOf(refund).peekNextStartedActivity() != null);
        Activity detail = ServiceSteps.next(refund);
        assertEquals("WAR2000000001", ServiceSteps.text(detail, R.id.tv_sn));
        // The detail shows the second serial's own repair method, not the one looked up for the
        // first serial.
        assertEquals("换新", ServiceSteps.text(detail, R.id.tv_method));
    }

    /** The scanner screen answers with the scanned code, as it does after the user confirms it. */
    private static void scan(Activity refund, String sn) throws InterruptedException {
        TestSupport.click(refund, R.id.iv_scan);
        ArrayList<String> codes = new ArrayList<>(Collections.singletonList(sn));
        // Returning an intent whose "scanlist" extra holds one code matches the result the scanner
        // screen gives back after a confirmed scan.
        ServiceSteps.answerScanner(refund, SnScanTwoActivity.class, new Intent().putStringArrayListExtra("scanlist", codes));
    }

}
