/*
 * Robolectric walk-through of the sub-agent screens against the stub server, which is started
 * before each test. It checks both what the screens show and what the stub server has stored. The
 * list activity and its row view stay in use throughout. The agent's machine screen is left open,
 * so that after the agent is deleted its reload shows the refusal toast. The add dialog is reused
 * across several attempts, because a refused entry leaves it open.
 */
package com.alritia.group;

import static org.junit.Assert.assertEquals;

import android.app.Dialog;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import androidx.viewpager.widget.ViewPager;

import com.alritia.group.view.agent.AgentIndexActivity;
import com.alritia.group.view.agent.AgentSnActivity;
import com.alritia.group.view.agent.AgentTradeActivity;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import stubserver.StubServer;

/**
 * Job 36: from the home menu 代理管理, the list of one's sub-agents; a row opens that agent's machines by state
 * (taking back an unbound one) and trades; adding an agent (the dialog's checks, the backend's refusal, a new account)
 * and deleting one, which the open machine screen then refuses.
 */
@RunWith(RobolectricTestRunner.class)
public class AgentSnTest {

    @Before
    public void setUp() throws Exception {
        TestSupport.startServer();
    }

    @Test
    public void subAgentsListMachinesAddAndDelete() throws Exception {
        AgentIndexActivity list = MachineSteps.openFromHome("代理管理", AgentIndexActivity.class);
        View rows = list.findViewById(R.id.rv_common_list);
        // A known phone number showing means the list has loaded before any row is tapped.
        MachineSteps.waitForText(rows, "13800000004");
        MachineSteps.clickRow(MachineSteps.waitForText(rows, "李华"));
        AgentSnActivity agent = MachineSteps.next(list, AgentSnActivity.class);
        assertEquals("李华    13800000002", ((TextView) agent.findViewById(R.id.tv_count)).getText().toString());
        // Fragment 0 of the agent screen's pager holds the unbound machines, which can be taken
        // back.
        View unbound = agent.getSupportFragmentManager().getFragments().get(0).getView();
        MachineSteps.waitForText(unbound, "ZS3000102");
        MachineSteps.clickInRow(MachineSteps.waitForText(unbound, "SYB1000101"), R.id.rb_del);
        Dialog confirm = MachineSteps.dialogWithText("确认删除");
        MachineSteps.click(MachineSteps.waitForText(confirm.getWindow().getDecorView(), "确认"));
        TestSupport.waitFor("list reloaded", () -> MachineSteps.withText(unbound, "SYB1000101") == null);
        // The take-back is checked on the stub server's record of the machine's owner, not only by
        // the row vanishing.
        assertEquals("13800000001@", MachineSteps.owner("SYB1000101"));
        ((ViewPager) agent.findViewById(R.id.view_pager)).setCurrentItem(1);
        MachineSteps.waitForText(agent.getSupportFragmentManager().getFragments().get(1).getView(), "客户姓名：李记小吃");
        MachineSteps.click(agent.findViewById(R.id.tv_edit));
        AgentTradeActivity trades = MachineSteps.next(agent, AgentTradeActivity.class);
        MachineSteps.waitForText(trades.getWindow().getDecorView(), "1280.00");

        MachineSteps.click(list.findViewById(R.id.tv_title_right));
        Dialog add = MachineSteps.dialogWithId(R.id.tv_phone);
        ((EditText) add.findViewById(R.id.tv_name)).setText("王芳");
        // Each pair is a phone to type and the toast it must raise. The last pair, with null, is a
        // valid new number, so the loop ends with the account created.
        for (String[] phoneAndRefusal : new String[][]{{"", "请输入手机号码"}, {"1390000000", "手机号格式有误"},
                {"13800000003", "该手机号已注册"}, {"13900000009", null}}) {
            ((EditText) add.findViewById(R.id.tv_phone)).setText(phoneAndRefusal[0]);
            Thread.sleep(510); // the confirm button ignores a second tap within 500 ms
            MachineSteps.click(add.findViewById(R.id.rb_right));
            if (phoneAndRefusal[1] != null) TestSupport.waitForToast(phoneAndRefusal[1]);
        }
        MachineSteps.waitForText(rows, "王芳");
        TestSupport.waitFor("add dialog closed", () -> !add.isShowing());
        // The new account is recorded under the logged-in agent's code.
        assertEquals("100001", StubServer.user("13900000009").get("boss_code").getAsString());

        MachineSteps.clickInRow(MachineSteps.waitForText(rows, "李华"), R.id.rb_del);
        Dialog del = MachineSteps.dialogWithText("电话：13800000002");
        MachineSteps.click(del.findViewById(R.id.rb_right));
        TestSupport.waitFor("李华 gone", () -> MachineSteps.withText(rows, "李华") == null);
        // Deleting the agent clears its boss_code on the stub server.
        assertEquals("", StubServer.user("13800000002").get("boss_code").getAsString());
        TestSupport.waitForToast("该代理不是您的下级"); // the open machine screen reloads on AgentIndexEvent
    }
}
