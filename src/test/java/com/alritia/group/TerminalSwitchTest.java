/*
 * Drives the terminal-switch screens against the stub backend and checks each switch in the
 * backend's stored terminal data, not only on screen. The Explore test picks the second of three
 * type rows, is refused a confirm with nothing selected, switches one terminal, then reverts it
 * from the switched list. The War test switches one of two terminals and checks both the new
 * edition and the edition it came from.
 */
package com.alritia.group;

import static org.junit.Assert.assertEquals;

import android.app.Activity;
import android.app.Dialog;

import androidx.recyclerview.widget.RecyclerView;

import com.alritia.group.view.explore.ExploreSelectListActivity;
import com.alritia.group.view.explore.ExploreSelectedListActivity;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

import stubserver.StubServer;

/** Job 66: switch terminals to another rate (Explore) or edition (War), and revert a switch. */
@RunWith(RobolectricTestRunner.class)
public class TerminalSwitchTest {

    /**
     * startServer resets the stub data, so each test starts from the same terminals with their
     * starting types.
     */
    @Before
    public void setUp() throws Exception {
        TestSupport.startServer();
    }

    /**
     * JUnit runs this after every test, even a failing one, so what ServiceSteps opened does not
     * reach the next test.
     */
    @After
    public void tearDown() {
        ServiceSteps.closeAll();
    }

    @Test
    public void switchedTerminalMovesToTheSwitchedListAndBackOnRevert() throws Exception {
        Activity explore = ServiceSteps.openFromHome("终端切换");
        RecyclerView types = ServiceSteps.rows(explore, R.id.rv_list, 3);
        // Taps the second of the three type rows (index 1); ll_item_all is the row's clickable
        // area.
        types.getChildAt(1).findViewById(R.id.ll_item_all).performClick();
        Activity select = ServiceSteps.next(explore);
        assertEquals(ExploreSelectListActivity.class, select.getClass());
        RecyclerView sns = ServiceSteps.rows(select, R.id.rv_list, 2);
        assertEquals("共有2台机具", ServiceSteps.text(select, R.id.tv_total_num));

        // Confirming before any terminal is selected must be refused with a toast; this check has
        // to come before the selection below.
        TestSupport.click(select, R.id.rb_confirm);
        TestSupport.waitForToast("请选择机具");
        sns.getChildAt(0).findViewById(R.id.rl_item_all).performClick();
        TestSupport.click(select, R.id.rb_confirm);
        ServiceSteps.rows(select, R.id.rv_list, 1);
        // Reads the stub server's stored record, so this checks what the backend received; the
        // revert at the end expects "e1" again.
        assertEquals("e2", terminal("EXP1000000001").get("type").getAsString());

        // The title bar's right text opens the list of already switched terminals.
        TestSupport.click(select, R.id.tv_title_right);
        Activity switched = ServiceSteps.next(select);
        assertEquals(ExploreSelectedListActivity.class, switched.getClass());
        RecyclerView done = ServiceSteps.rows(switched, R.id.rv_list, 1);
        assertEquals("EXP1000000001", ServiceSteps.text(done.getChildAt(0), R.id.tv_sn_no));
        // The row's flag opens a confirm dialog; rb_right is the button whose tap the test expects
        // to revert the switch.
        done.getChildAt(0).findViewById(R.id.tv_flag).performClick();
        Dialog confirm = ShadowDialog.getLatestDialog();
        confirm.findViewById(R.id.rb_right).performClick();
        ServiceSteps.rows(switched, R.id.rv_list, 0);
        // After the revert the backend's record must be back on its starting type.
        assertEquals("e1", terminal("EXP1000000001").get("type").getAsString());
    }

    @Test
    public void warTerminalSwitchesEdition() throws Exception {
        Activity war = ServiceSteps.openFromHome("战神版切换");
        RecyclerView types = ServiceSteps.rows(war, R.id.rv_list, 2);
        types.getChildAt(1).findViewById(R.id.ll_item_all).performClick();
        Activity select = ServiceSteps.next(war);
        // The select screen's title follows the type row that was tapped.
        assertEquals("战神版电签", ServiceSteps.text(select, R.id.tv_top_title));
        RecyclerView sns = ServiceSteps.rows(select, R.id.rv_list, 2);
        sns.getChildAt(1).findViewById(R.id.rl_item_all).performClick();
        TestSupport.click(select, R.id.rb_confirm);
        ServiceSteps.rows(select, R.id.rv_list, 1);
        assertEquals("w2", terminal("WAR2000000002").get("type").getAsString());
        // The backend keeps the edition a terminal came from in "from", so a later revert knows
        // where to send it back.
        assertEquals("w1", terminal("WAR2000000002").get("from").getAsString());
    }

    /**
     * Linear search over the stub data's service_terminals; an unknown sn fails the test with the
     * sn as the message instead of returning null.
     */
    private static JsonObject terminal(String sn) {
        for (JsonElement e : StubServer.data().getAsJsonArray("service_terminals")) {
            if (e.getAsJsonObject().get("sn").getAsString().equals(sn)) {
                return e.getAsJsonObject();
            }
        }
        throw new AssertionError(sn);
    }
}
