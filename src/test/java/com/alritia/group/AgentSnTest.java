package com.alritia.group;

import static org.junit.Assert.assertEquals;

import android.app.Dialog;
import android.view.View;

import androidx.viewpager.widget.ViewPager;

import com.alritia.group.view.MainActivity;
import com.alritia.group.view.agent.AgentSnActivity;
import com.alritia.group.view.agent.AgentTradeActivity;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

/**
 * Job 36: a sub-agent's machines by state, taking back an unbound one, the agent's trades. Nothing in the app
 * lists sub-agents with the id, name and phone AgentSnActivity needs, so the test starts it the way its
 * startActivity does, from the logged-in home screen.
 */
@RunWith(RobolectricTestRunner.class)
public class AgentSnTest {

    @Before
    public void setUp() throws Exception {
        TestSupport.startServer();
    }

    private static AgentSnActivity open(String id, String name, String phone) throws InterruptedException {
        MainActivity main = Robolectric.buildActivity(MainActivity.class, TestSupport.logIn("13800000001", "123456")).setup().get();
        AgentSnActivity.startActivity(main, id, name, phone);
        return MachineSteps.next(main, AgentSnActivity.class);
    }

    @Test
    public void subAgentMachinesDeleteUnboundAndTrades() throws Exception {
        AgentSnActivity agent = open("2", "李华", "13800000002");
        View unbound = agent.getSupportFragmentManager().getFragments().get(0).getView();
        MachineSteps.waitForText(unbound, "ZS3000102");
        MachineSteps.clickInRow(MachineSteps.waitForText(unbound, "SYB1000101"), R.id.rb_del);
        Dialog confirm = MachineSteps.dialogWithText("确认删除");
        MachineSteps.click(MachineSteps.waitForText(confirm.getWindow().getDecorView(), "确认"));
        TestSupport.waitFor("list reloaded", () -> MachineSteps.withText(unbound, "SYB1000101") == null);
        assertEquals("13800000001@", MachineSteps.owner("SYB1000101"));
        ((ViewPager) agent.findViewById(R.id.view_pager)).setCurrentItem(1);
        MachineSteps.waitForText(agent.getSupportFragmentManager().getFragments().get(1).getView(), "客户姓名：李记小吃");

        MachineSteps.click(agent.findViewById(R.id.tv_edit));
        AgentTradeActivity trades = MachineSteps.next(agent, AgentTradeActivity.class);
        MachineSteps.waitForText(trades.getWindow().getDecorView(), "1280.00");
    }

    @Test
    public void onlyOwnSubAgentsCanBeOpened() throws Exception {
        open("1", "张明", "13800000001");
        TestSupport.waitForToast("该代理不是您的下级");
    }
}
