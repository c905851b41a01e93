/*
 * Drives the machine-management screens under Robolectric and checks both what the screens show
 * and what StubServer records afterwards. The private helpers chain the usual path: unboundList
 * goes from the home menu to one product's unbound list, pick ticks serial numbers on that list's
 * first fragment and confirms, and scan grants the camera permissions, checks that the scanner was
 * started and feeds a result back. Each test then reads owners through MachineSteps.owner or the
 * sn_logs array to confirm that the transfer, filter or recall reached the backend.
 */
package com.alritia.group;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.content.Intent;

import android.app.Dialog;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.TextView;

import androidx.fragment.app.Fragment;

import com.alritia.group.view.QrCodeScanActivity;
import com.alritia.group.view.goods.MachineBindListActivity;
import com.alritia.group.view.goods.MachineWarBindListActivity;
import com.alritia.group.view.goods.MachinesManageActivity;
import com.alritia.group.view.goods.SortRecordActivity;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

import stubserver.StubServer;

/** Jobs 31-33: machine management, transfer to a provider number, the War-edition transfer, all machines. */
@RunWith(RobolectricTestRunner.class)
public class MachineTransferTest {

    /**
     * Runs before every test, so the server is started through TestSupport before any screen opens
     * and sends its first request.
     */
    @Before
    public void setUp() throws Exception {
        TestSupport.startServer();
    }

    /** Home menu → 机具管理 → a product's unbound count → its unbound list. */
    private static MachineBindListActivity unboundList(String product) throws InterruptedException {
        // The manage screen's decor view is searched for the product name, and the click lands on
        // the unbound-count view inside that row, so the product passed in decides which list
        // opens.
        MachinesManageActivity manage = MachineSteps.openFromHome("机具管理", MachinesManageActivity.class);
        View row = MachineSteps.waitForText(manage.getWindow().getDecorView(), product);
        MachineSteps.clickInRow(row, R.id.ll_no_bind_num);
        // The returned screen is the one the count click started, typed as
        // MachineBindListActivity.
        return MachineSteps.next(manage, MachineBindListActivity.class);
    }

    /** Ticks these SNs on the unbound tab and presses its confirm button. */
    private static void pick(MachineBindListActivity list, String... sns) throws InterruptedException {
        // Fragment 0 of the list screen is taken as the unbound tab; the tests read its view
        // through the same index after picking.
        Fragment unbound = list.getSupportFragmentManager().getFragments().get(0);
        for (String sn : sns) {
            // Each SN is waited for before its row is ticked, so a list that is still loading does
            // not make the click miss; rows are ticked in argument order.
            MachineSteps.clickInRow(MachineSteps.waitForText(unbound.getView(), sn), R.id.rl_item_all);
        }
        // Confirm is pressed once, after every row is ticked; in these tests it leads either to
        // the number dialog or to the agent-choosing screen.
        MachineSteps.click(unbound.getView().findViewById(R.id.rb_confirm));
    }

    /** Taps the screen's scan button and hands the text back as the camera scanner it opens would. */
    private static void scan(Activity screen, View button, String text) throws InterruptedException {
        // The permissions are granted before the click, and the test expects the click to start
        // the QR scanner, which is asserted next.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.CAMERA,
                Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.WRITE_EXTERNAL_STORAGE);
        MachineSteps.click(button);
        // getNextStartedActivity takes the latest started intent off the queue, so the class check
        // proves that this button opened the scanner.
        Intent scan = shadowOf(screen).getNextStartedActivity();
        assertEquals(QrCodeScanActivity.class.getName(), scan.getComponent().getClassName());
        // The scanner's answer is delivered as RESULT_OK with the text under the SCAN_RESULT
        // extra.
        shadowOf(screen).receiveResult(scan, Activity.RESULT_OK, new Intent().putExtra("SCAN_RESULT", text));
    }

    /** A screen tall enough for the unbound list's load-more to fire before the transfer. */
    @Test
    @Config(qualifiers = "w360dp-h640dp-xhdpi")
    public void transferUnboundMachinesToAProviderNumber() throws Exception {
        MachineBindListActivity list = unboundList("杉易宝电签");
        pick(list, "SYB1000001", "SYB1000002");
        // The dialog is found by its epc_num view; the number field is taken as that group's
        // second child, so the cast depends on the layout order inside epc_num.
        Dialog dialog = MachineSteps.dialogWithId(R.id.epc_num);
        EditText number = (EditText) ((ViewGroup) dialog.findViewById(R.id.epc_num)).getChildAt(1);

        // An unknown number is tried first; its refusal must appear as a toast, and the same
        // dialog is then reused for the second try.
        number.setText("999999");
        MachineSteps.click(dialog.findViewById(R.id.iv_nex));
        TestSupport.waitForToast("服务商编号不存在，请核对后重新输入");

        number.setText("100002");
        MachineSteps.click(dialog.findViewById(R.id.iv_nex));
        // Submit only becomes visible after a known number is checked; the summary text must name
        // the target and the count, 2, matching the two SNs picked.
        TestSupport.waitFor("check reply", () -> dialog.findViewById(R.id.tv_submit).getVisibility() == View.VISIBLE);
        assertTrue(((TextView) dialog.findViewById(R.id.tv_context)).getText().toString().contains("李华(QZH100002)2台"));
        MachineSteps.click(dialog.findViewById(R.id.tv_submit));

        // The owner of one SN is polled until it changes; the other SN is then checked without
        // waiting.
        TestSupport.waitFor("transfer", () -> "13800000002@".equals(MachineSteps.owner("SYB1000002")));
        assertEquals("13800000002@", MachineSteps.owner("SYB1000001"));
        View unbound = list.getSupportFragmentManager().getFragments().get(0).getView();
        // Once the list reloads, both moved SNs must be absent and the total label must match its
        // exact text.
        TestSupport.waitFor("list reloaded", () -> MachineSteps.withText(unbound, "SYB1000001") == null);
        assertNull(MachineSteps.withText(unbound, "SYB1000002"));
        assertEquals("总计：2台", ((TextView) unbound.findViewById(R.id.tv_total_num)).getText().toString());
    }

    @Test
    public void theKeyboardSearchKeyFiltersTheUnboundList() throws Exception {
        // Setting the text alone does not filter; the keyboard action triggers the search, after
        // which only the typed SN remains and the total reads one.
        MachineBindListActivity list = unboundList("杉易宝电签");
        View unbound = list.getSupportFragmentManager().getFragments().get(0).getView();
        MachineSteps.waitForText(unbound, "SYB1000001");
        TextView box = unbound.findViewById(R.id.et_search);
        box.setText("SYB1000002");
        TestSupport.pressKeyboardAction(box);
        TestSupport.waitFor("search result", () -> MachineSteps.withText(unbound, "SYB1000001") == null);
        MachineSteps.waitForText(unbound, "SYB1000002");
        assertEquals("总计：1台", ((TextView) unbound.findViewById(R.id.tv_total_num)).getText().toString());
    }

    @Test
    public void aScanOnTheUnboundListShowsTheReply() throws Exception {
        MachineBindListActivity list = unboundList("杉易宝电签");
        View unbound = list.getSupportFragmentManager().getFragments().get(0).getView();
        MachineSteps.waitForText(unbound, "SYB1000001");
        scan(list, unbound.findViewById(R.id.iv_scan), "SYB1000001");
        TestSupport.waitForToast("提货码无效");
    }

    @Test
    public void warEditionGoesToAChosenAgentWithTheBonusChoices() throws Exception {
        // Confirming a War-edition pick opens an agent-choosing screen instead of the number
        // dialog; one agent row is ticked and confirmed there.
        MachineBindListActivity list = unboundList("杉易宝战神版");
        pick(list, "ZS3000001");
        MachineWarBindListActivity agents = MachineSteps.next(list, MachineWarBindListActivity.class);
        MachineSteps.clickInRow(MachineSteps.waitForText(agents.getWindow().getDecorView(), "李华"), R.id.rl_item_all);
        MachineSteps.click(agents.findViewById(R.id.rb_confirm));

        // The bonus dialog is found by its tv_friend_dsfwf option; clicking that option and then
        // submit sets the rewarder, which the last log entry is checked for.
        Dialog bonus = MachineSteps.dialogWithId(R.id.tv_friend_dsfwf);
        MachineSteps.click(bonus.findViewById(R.id.tv_friend_dsfwf));
        MachineSteps.click(bonus.findViewById(R.id.tv_submit));
        // A confirmation dialog follows, and its right button goes on; confirming the success
        // dialog must leave the agent screen finishing.
        MachineSteps.click(MachineSteps.dialogWithText("取消").findViewById(R.id.rb_right));
        Dialog done = MachineSteps.dialogWithText("划拨成功");
        MachineSteps.click(MachineSteps.waitForText(done.getWindow().getDecorView(), "确认"));

        assertTrue(agents.isFinishing());
        assertEquals("13800000002@", MachineSteps.owner("ZS3000001"));
        // The last entry in sn_logs is taken as the newest one; its rewarder is checked apart from
        // the new owner set by the agent choice.
        com.google.gson.JsonArray logs = StubServer.data().getAsJsonArray("sn_logs");
        assertEquals("张明", logs.get(logs.size() - 1).getAsJsonObject().get("rewarder").getAsString());
    }

    @Test
    public void allMachinesFilterScanTransferOutLogAndRecall() throws Exception {
        MachinesManageActivity manage = MachineSteps.openFromHome("机具管理", MachinesManageActivity.class);
        // The title button opens SortRecordActivity with all machines; pressing the same screen's
        // title button later opens a second SortRecordActivity holding the transfer-out log.
        MachineSteps.click(manage.findViewById(R.id.tv_title_right));
        SortRecordActivity all = MachineSteps.next(manage, SortRecordActivity.class);
        View root = all.getWindow().getDecorView();
        MachineSteps.waitForText(root, "SN：SYB1000001");

        // Choosing the War-edition type filters the list, so a War SN must appear and the non-War
        // SN must be gone.
        MachineSteps.click(all.findViewById(R.id.ll_select_type));
        Dialog types = MachineSteps.dialogWithText("杉易宝战神版");
        MachineSteps.clickRow(MachineSteps.withText(types.getWindow().getDecorView(), "杉易宝战神版"));
        MachineSteps.waitForText(root, "SN：ZS3000001");
        assertNull(MachineSteps.withText(root, "SN：SYB1000001"));

        // A scan on this screen searches by SN, leaving only the scanned machine listed.
        scan(all, all.findViewById(R.id.iv_scan), "ZS3000002");
        TestSupport.waitFor("search by scan", () -> MachineSteps.withText(root, "SN：ZS3000001") == null);
        MachineSteps.waitForText(root, "SN：ZS3000002");

        MachineSteps.click(all.findViewById(R.id.tv_title_right));
        SortRecordActivity out = MachineSteps.next(all, SortRecordActivity.class);
        View outRoot = out.getWindow().getDecorView();
        // ZS3000101 is refused with the bound-merchant toast, while ZS3000102 is recalled, its
        // owner returns to the first account, and the log reloads without it.
        MachineSteps.clickInRow(MachineSteps.waitForText(outRoot, "SN：ZS3000101"), R.id.rb_sn_return);
        TestSupport.waitForToast("该终端已绑定商户，不可回拨");
        MachineSteps.clickInRow(MachineSteps.waitForText(outRoot, "SN：ZS3000102"), R.id.rb_sn_return);
        TestSupport.waitFor("recall", () -> "13800000001@".equals(MachineSteps.owner("ZS3000102")));
        TestSupport.waitFor("log reloaded", () -> MachineSteps.withText(outRoot, "SN：ZS3000102") == null);
    }
}
