package com.alritia.group;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Dialog;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.TextView;

import androidx.fragment.app.Fragment;

import com.alritia.group.view.goods.MachineBindListActivity;
import com.alritia.group.view.goods.MachinesManageActivity;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/** Jobs 31-33: machine management, transfer to a provider number, the War-edition transfer, all machines. */
@RunWith(RobolectricTestRunner.class)
public class MachineTransferTest {

    @Before
    public void setUp() throws Exception {
        TestSupport.startServer();
    }

    /** Home menu → 机具管理 → a product's unbound count → its unbound list. */
    private static MachineBindListActivity unboundList(String product) throws InterruptedException {
        MachinesManageActivity manage = MachineSteps.openFromHome("机具管理", MachinesManageActivity.class);
        View row = MachineSteps.waitForText(manage.getWindow().getDecorView(), product);
        MachineSteps.clickInRow(row, R.id.ll_no_bind_num);
        return MachineSteps.next(manage, MachineBindListActivity.class);
    }

    /** Ticks these SNs on the unbound tab and presses its confirm button. */
    private static void pick(MachineBindListActivity list, String... sns) throws InterruptedException {
        Fragment unbound = list.getSupportFragmentManager().getFragments().get(0);
        for (String sn : sns) {
            MachineSteps.clickInRow(MachineSteps.waitForText(unbound.getView(), sn), R.id.rl_item_all);
        }
        MachineSteps.click(unbound.getView().findViewById(R.id.rb_confirm));
    }

    @Test
    public void transferUnboundMachinesToAProviderNumber() throws Exception {
        MachineBindListActivity list = unboundList("杉易宝电签");
        pick(list, "SYB1000001", "SYB1000002");
        Dialog dialog = MachineSteps.waitForDialog(null);
        EditText number = (EditText) ((ViewGroup) dialog.findViewById(R.id.epc_num)).getChildAt(1);

        number.setText("999999");
        MachineSteps.click(dialog.findViewById(R.id.iv_nex));
        TestSupport.waitForToast("服务商编号不存在，请核对后重新输入");

        number.setText("100002");
        MachineSteps.click(dialog.findViewById(R.id.iv_nex));
        TestSupport.waitFor("check reply", () -> dialog.findViewById(R.id.tv_submit).getVisibility() == View.VISIBLE);
        assertTrue(((TextView) dialog.findViewById(R.id.tv_context)).getText().toString().contains("李华(QZH100002)2台"));
        MachineSteps.click(dialog.findViewById(R.id.tv_submit));

        TestSupport.waitFor("transfer", () -> "13800000002@".equals(MachineSteps.owner("SYB1000002")));
        assertEquals("13800000002@", MachineSteps.owner("SYB1000001"));
        View unbound = list.getSupportFragmentManager().getFragments().get(0).getView();
        TestSupport.waitFor("list reloaded", () -> MachineSteps.withText(unbound, "SYB1000001") == null);
    }
}
