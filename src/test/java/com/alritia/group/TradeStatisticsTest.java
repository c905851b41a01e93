/*
 * Walks the trade-statistics screens from the home trade card down to the card types of one
 * product, checking figures the stub backend serves. Money texts are compared with
 * BigDecimalUtils.format of the expected amount, so the test follows whatever formatting the app
 * applies. Taps go through TestSupport.click or TeamSteps.clickIn, which first wait for earlier
 * replies, and TeamSteps.next asserts the class of the screen a tap started before building it.
 */
package com.alritia.group;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Dialog;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

import com.alritia.group.util.BigDecimalUtils;
import com.alritia.group.view.MainActivity;
import com.alritia.group.view.trade.TradeCateActivity;
import com.alritia.group.view.trade.TradeDetailActivity;
import com.alritia.group.view.trade.TradeIndexActivity;
import com.alritia.group.view.trade.TradeSearchActivity;
import com.alritia.group.view.trade.TradeSnActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

/** Job 52: trade statistics from Home cv_trade, a member's days, the breakdown by channel and card, new terminals. */
@RunWith(RobolectricTestRunner.class)
public class TradeStatisticsTest {

    @Test
    public void mineAndTeamFiguresThenOneDayBrokenDown() throws Exception {
        MainActivity main = TeamSteps.home();
        TestSupport.click(main, R.id.cv_trade);
        TradeIndexActivity index = TeamSteps.next(main, TradeIndexActivity.class);
        // Page 0 is the account's own figures; TeamSteps.page counts only BaseFragment pages, so
        // Glide's fragments do not shift the index.
        View mine = TeamSteps.page(index, 0);
        TeamSteps.waitText(mine, R.id.tv_self_all_money, "¥" + BigDecimalUtils.format("8800.00"));
        assertEquals("1", TeamSteps.text(mine, R.id.tv_self_service_num));

        ((ViewPager) index.findViewById(R.id.view_pager)).setCurrentItem(1);
        // The team page is read only after the pager moves to it, and it shows its own total under
        // the same id tv_self_all_money.
        View team = TeamSteps.page(index, 1);
        TeamSteps.waitText(team, R.id.tv_self_all_money, "¥" + BigDecimalUtils.format("22900.00"));
        team.findViewById(R.id.tv_team_all_money).performClick();
        // The dialog appears only after its reply, so this polls; it checks that the latest dialog
        // has tv_desc before reading it, since another dialog may be the latest one.
        TestSupport.waitFor("team total dialog", () -> ShadowDialog.getLatestDialog() != null
                && ShadowDialog.getLatestDialog().findViewById(R.id.tv_desc) != null
                && TeamSteps.text(ShadowDialog.getLatestDialog().getWindow().getDecorView(), R.id.tv_desc).equals(BigDecimalUtils.format("64900.00")));
        ((Dialog) ShadowDialog.getLatestDialog()).dismiss();

        // ll_self opens the day-by-day list of the account's own trades.
        TestSupport.click(index, R.id.ll_self);
        TradeSearchActivity search = TeamSteps.next(index, TradeSearchActivity.class);
        RecyclerView days = TeamSteps.rows(TeamSteps.page(search, 0), R.id.rv_common_list, 1);
        assertEquals(BigDecimalUtils.format("8800.00"), TeamSteps.text(days.getChildAt(0), R.id.tv_bot_trade_money));

        // The day's terminal count opens the list of terminals that traded that day.
        TeamSteps.clickIn(days, 0, R.id.rl_bot_check_num);
        TradeSnActivity sns = TeamSteps.next(search, TradeSnActivity.class);
        // The list lives in the activity's window, so it is searched from the decor view.
        assertEquals("SN10001", TeamSteps.text(TeamSteps.rows(sns.getWindow().getDecorView(), R.id.rv_common_list, 1).getChildAt(0), R.id.tv_title));

        // The same day row, still held from the search screen, opens the breakdown by channel.
        TeamSteps.clickIn(days, 0, R.id.rl_bot_trade_money);
        TradeDetailActivity detail = TeamSteps.next(search, TradeDetailActivity.class);
        RecyclerView groups = TeamSteps.rows(detail.getWindow().getDecorView(), R.id.rv_common_list, 2);
        // The test does not rely on the group order: row 0 is used if its title matches, otherwise
        // row 1 is taken to be it.
        int first = TeamSteps.text(groups.getChildAt(0), R.id.tv_title).equals("渠道一") ? 0 : 1;
        // Tapping rl_all expands the group; its products list has the same id rv_common_list, so
        // it is looked up inside that group's row.
        TeamSteps.clickIn(groups, first, R.id.rl_all);
        RecyclerView products = TeamSteps.rows(groups.getChildAt(first), R.id.rv_common_list, 2);
        int pos = TeamSteps.text(products.getChildAt(0), R.id.tv_title).equals("电签POS") ? 0 : 1;
        // Tapping the product row opens the card-type screen for it.
        TeamSteps.clickIn(products, pos, R.id.rl_all);
        TradeCateActivity cate = TeamSteps.next(detail, TradeCateActivity.class);
        RecyclerView cards = TeamSteps.rows(cate.getWindow().getDecorView(), R.id.rv_common_list, 1);
        assertEquals("贷记卡", TeamSteps.text(cards.getChildAt(0), R.id.tv_title));
        assertEquals(BigDecimalUtils.format("5000.00"), TeamSteps.text(cards.getChildAt(0), R.id.tv_money));
        // The header date text begins with the product name the screen was opened for.
        assertTrue(TeamSteps.text(cate.getWindow().getDecorView(), R.id.tv_date).startsWith("电签POS"));
    }
}
