/*
 * Tests handing terminals' data fee to a service provider from the fee screen opened on the home
 * menu. setUp starts the server and grants camera and storage permissions so the scan can start.
 * tearDown destroys the screens ServiceSteps opened, so their subscribers don't answer the next
 * test. The scanner's answer is given to the fee screen as an activity result, the list narrows,
 * rows are picked, and a provider number typed into the code dialog either brings a toast or leads
 * to the confirm screen.
 */
package com.alritia.group;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.view.ViewGroup;
import android.widget.EditText;

import androidx.recyclerview.widget.RecyclerView;

import com.alritia.group.view.QrCodeScanActivity;
import com.alritia.group.view.explore.SnFeeConfirmActivity;
import com.google.gson.JsonElement;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

import stubserver.StubServer;

/** Job 67: hand the data fee of scanned and picked terminals to a service provider; an unknown provider number is refused. */
@RunWith(RobolectricTestRunner.class)
public class SnFeeTest {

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
    public void pickedTerminalsGoToTheProviderAndLeaveTheList() throws Exception {
        Activity fee = ServiceSteps.openFromHome("流量费管理");
        RecyclerView list = ServiceSteps.rows(fee, R.id.rv_list, 4);
        assertEquals("总计：4台", ServiceSteps.text(fee, R.id.tv_total_num));

        // the camera scanner answers with the SN on the terminal
        TestSupport.click(fee, R.id.iv_scan);
        // The scanned text leaves two rows, the two EXP terminals whose fee is checked at the end.
        ServiceSteps.answerScanner(fee, QrCodeScanActivity.class, new Intent().putExtra("SCAN_RESULT", "EXP100000000"));
        ServiceSteps.rows(fee, R.id.rv_list, 2);
        // Both remaining rows are selected, which is where the count of 2 on the confirm screen
        // comes from.
        ServiceSteps.tapRow(list, 0, R.id.rl_item_all);
        ServiceSteps.tapRow(list, 1, R.id.rl_item_all);

        enterProvider(fee, "999999");
        // An unknown provider number is refused with a toast, and no confirm screen is started.
        TestSupport.waitForToast("服务商编号不存在");

        enterProvider(fee, "100002");
        // The confirm screen starts only after the provider lookup answers, so the test waits for
        // a started intent before building it.
        TestSupport.waitFor("confirm screen", () -> shadowOf(fee).peekNextStartedActivity() != null);
        Activity confirm = ServiceSteps.next(fee);
        assertEquals(SnFeeConfirmActivity.class, confirm.getClass());
        assertEquals("划拨给 李华(QZH100002)2台，请核对信息是否无误", ServiceSteps.text(confirm, R.id.tv_number));

        TestSupport.click(confirm, R.id.rb_confirm);
        // Confirming empties the fee screen's list; the server then holds the provider's number as
        // the fee of both picked terminals and an empty fee for the unpicked one.
        ServiceSteps.rows(fee, R.id.rv_list, 0);
        assertEquals("QZH100002", feeOf("EXP1000000001"));
        assertEquals("QZH100002", feeOf("EXP1000000002"));
        assertEquals("", feeOf("WAR2000000001"));
    }

    @Test
    public void failedListRequestIsReported() throws Exception {
        Activity fee = ServiceSteps.openFromHome("流量费管理");
        ServiceSteps.rows(fee, R.id.rv_list, 4);
        // With the server stopped, the list request after the scan fails: a network toast appears
        // and the total stays at four.
        TestSupport.stopServer();

        TestSupport.click(fee, R.id.iv_scan);
        ServiceSteps.answerScanner(fee, QrCodeScanActivity.class, new Intent().putExtra("SCAN_RESULT", "EXP100000000"));
        TestSupport.waitForToast("网络异常，请稍后重试");
        assertEquals("总计：4台", ServiceSteps.text(fee, R.id.tv_total_num));
    }

    private static void enterProvider(Activity fee, String digits) throws InterruptedException {
        TestSupport.click(fee, R.id.rb_confirm);
        Dialog dialog = ShadowDialog.getLatestDialog();
        ViewGroup code = dialog.findViewById(R.id.epc_num);
        // The code view may hold several children; every EditText among them gets the whole digit
        // string before iv_nex submits it.
        for (int i = 0; i < code.getChildCount(); i++) {
            if (code.getChildAt(i) instanceof EditText) {
                ((EditText) code.getChildAt(i)).setText(digits);
            }
        }
        dialog.findViewById(R.id.iv_nex).performClick();
    }

    /**
     * Reads a terminal's fee field from service_terminals; an unknown SN fails the test instead of
     * returning null.
     */
    private static String feeOf(String sn) {
        for (JsonElement e : StubServer.data().getAsJsonArray("service_terminals")) {
            if (e.getAsJsonObject().get("sn").getAsString().equals(sn)) {
                return e.getAsJsonObject().get("fee").getAsString();
            }
        }
        throw new AssertionError(sn);
    }
}
