/*
 * Walks the team's service-provider screens in one test. It opens the provider index from the home
 * menu and checks the total count, the unverified count and the first row. It then filters by a
 * level chosen in a dialog, opens the detail of the one provider left, and goes back to the index
 * to open the unverified list. Each screen is built by TeamSteps.next from the intent the previous
 * screen started, and the waits let lists and texts fill from their requests.
 */
package com.alritia.group;

import static org.junit.Assert.assertEquals;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import com.alritia.group.util.BigDecimalUtils;
import com.alritia.group.view.MainActivity;
import com.alritia.group.view.team.ServiceDetailActivity;
import com.alritia.group.view.team.ServiceIndexActivity;
import com.alritia.group.view.team.ServiceUnverifyListActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

/** Job 48: the team's service providers, filtered by level, one provider's report, the unverified members. */
@RunWith(RobolectricTestRunner.class)
public class ServiceProvidersTest {

    @Test
    public void providersByLevelThenOnesReportAndTheUnverified() throws Exception {
        MainActivity main = TeamSteps.home();
        TestSupport.openMenu(main, "服务商");
        ServiceIndexActivity index = TeamSteps.next(main, ServiceIndexActivity.class);
        View root = index.getWindow().getDecorView();
        // Waits on the total first, since the counts arrive with a request; the unverified count
        // can then be read straight away.
        TeamSteps.waitText(root, R.id.tv_all_num, "2");
        assertEquals("1", TeamSteps.text(root, R.id.tv_un_verify_num));
        RecyclerView providers = TeamSteps.rows(root, R.id.rv_common_list, 2);
        assertEquals("李华", TeamSteps.text(providers.getChildAt(0), R.id.tv_name));

        TestSupport.click(index, R.id.tv_level_tag);
        // The level picker is the latest dialog shown, and its grid must reach ten rows before an
        // entry can be tapped.
        View levels = ShadowDialog.getLatestDialog().getWindow().getDecorView();
        RecyclerView grid = TeamSteps.rows(levels, R.id.rv_top, 10);
        TeamSteps.clickIn(grid, 3, 0);
        levels.findViewById(R.id.tv_confirm).performClick();
        // Both conditions must hold, the new first name and an adapter shrunk to one item, so an
        // old row or an old count doesn't pass the wait.
        TestSupport.waitFor("V3 only", () -> "张明".equals(TeamSteps.text(providers.getChildAt(0), R.id.tv_name))
                && providers.getAdapter().getItemCount() == 1);
        assertEquals(View.VISIBLE, providers.getChildAt(0).findViewById(R.id.tv_me).getVisibility());

        TeamSteps.clickIn(providers, 0, R.id.ll_all);
        ServiceDetailActivity detail = TeamSteps.next(index, ServiceDetailActivity.class);
        TeamSteps.waitText(detail.getWindow().getDecorView(), R.id.tv_name, "张明");
        assertEquals(View.GONE, detail.findViewById(R.id.rb_lx).getVisibility());
        // The amount is compared in BigDecimalUtils.format's form, as the detail's first page
        // shows it.
        TeamSteps.waitText(TeamSteps.page(detail, 0), R.id.tv_all_money, BigDecimalUtils.format("41800.00"));

        // The click goes to the index screen, which is still alive under the detail, and the
        // intent it starts is the one taken next.
        TestSupport.click(index, R.id.ll_un_verify_num);
        ServiceUnverifyListActivity unverified = TeamSteps.next(index, ServiceUnverifyListActivity.class);
        RecyclerView list = TeamSteps.rows(unverified.getWindow().getDecorView(), R.id.rv_common_list, 1);
        assertEquals("138****0004", TeamSteps.text(list.getChildAt(0), R.id.tv_name));
    }
}
