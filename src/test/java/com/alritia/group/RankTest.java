/*
 * Opens the leaderboard from the home menu and checks its two pages: trade totals on page 0 and
 * activation counts on page 1, with the header row showing the account's own rank and figure.
 * tv_right and tv_left switch the month, and each switch reloads the list in place. The test
 * therefore keeps polling the same RecyclerView's first row.
 */
package com.alritia.group;

import static org.junit.Assert.assertEquals;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

import com.alritia.group.view.MainActivity;
import com.alritia.group.view.team.RankActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/** Job 47: leaderboards by trade and by activation, this month and last, ranked from the members' records. */
@RunWith(RobolectricTestRunner.class)
public class RankTest {

    @Test
    public void tradeAndActivationBoardsThisMonthAndLast() throws Exception {
        MainActivity main = TeamSteps.home();
        TestSupport.openMenu(main, "排行榜");
        RankActivity rank = TeamSteps.next(main, RankActivity.class);
        View header = rank.findViewById(R.id.ll_me);

        RecyclerView trade = TeamSteps.rows(TeamSteps.page(rank, 0), R.id.rv_common_list, 3);
        assertEquals("李华", TeamSteps.text(trade.getChildAt(0), R.id.tv_title));
        assertEquals("13500.00", TeamSteps.text(trade.getChildAt(0), R.id.tv_number));
        // The header rank loads separately from the list, so it is awaited rather than read at
        // once.
        TeamSteps.waitText(header, R.id.tv_rank, "2");
        assertEquals("8800.00", TeamSteps.text(header, R.id.tv_number));

        TestSupport.click(rank, R.id.tv_right);
        // The month switch reuses this RecyclerView, so the test polls its first row until last
        // month's leader appears.
        TestSupport.waitFor("last month", () -> "张明".equals(TeamSteps.text(trade.getChildAt(0), R.id.tv_title)));
        assertEquals("26000.00", TeamSteps.text(trade.getChildAt(0), R.id.tv_number));
        TeamSteps.waitText(header, R.id.tv_rank, "1");

        // Switching back to this month before turning the page means the activation page is
        // checked against this month's counts.
        TestSupport.click(rank, R.id.tv_left);
        ((ViewPager) rank.findViewById(R.id.view_pager)).setCurrentItem(1);
        RecyclerView activation = TeamSteps.rows(TeamSteps.page(rank, 1), R.id.rv_common_list, 2);
        TestSupport.waitFor("activations this month", () -> "2".equals(TeamSteps.text(activation.getChildAt(0), R.id.tv_number)));
        assertEquals("张明", TeamSteps.text(activation.getChildAt(0), R.id.tv_title));
    }
}
