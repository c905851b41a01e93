/*
 * Checks the card performance screen against the stub server. First come the level, the gap to the
 * next level, and the personal and team figures of the current month. Then the team member list
 * behind the team figure is checked, and then the previous month, picked through the title's month
 * picker.
 */
package com.alritia.group;

import static org.junit.Assert.assertEquals;

import com.alritia.group.view.card.CardScoreActivity;
import com.alritia.group.view.card.CardTeamScoreActivity;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.time.YearMonth;

/** Job 62: my card performance of a month, from me and my team, then the team's members. */
@RunWith(RobolectricTestRunner.class)
public class CardScoreTest {

    @Before
    public void setUp() throws Exception {
        TestSupport.startServer();
    }

    @Test
    public void monthlyScoreWithLevelAndTheTeamBehindIt() throws Exception {
        CardScoreActivity score = MerchantSteps.openFromHome(MerchantSteps.home(), "card_score", CardScoreActivity.class);
        TestSupport.waitFor("score", () -> "当前等级：银卡经理".equals(MerchantSteps.text(score.getWindow().getDecorView(), R.id.tv_level)));
        assertEquals("距离金卡经理还差11业绩", MerchantSteps.text(score.getWindow().getDecorView(), R.id.tv_upgrade));
        assertEquals("6.00", MerchantSteps.text(score.getWindow().getDecorView(), R.id.tv_person));
        assertEquals("13.00", MerchantSteps.text(score.getWindow().getDecorView(), R.id.tv_team));

        TestSupport.click(score, R.id.ll_team);
        CardTeamScoreActivity team = MerchantSteps.next(score, CardTeamScoreActivity.class);
        TestSupport.waitFor("team", () -> MerchantSteps.count(team.findViewById(R.id.rv_common_list)) == 2);
        assertEquals("李华", MerchantSteps.text(MerchantSteps.rows(team.findViewById(R.id.rv_common_list)).getChildAt(0), R.id.tv_name));
        // The team screen's total equals the 13.00 team figure on the score screen.
        assertEquals("13.00", MerchantSteps.text(team.getWindow().getDecorView(), R.id.tv_all));

        TestSupport.click(score, R.id.tv_title_right);
        // Derived from the current date, so the previous month is used whenever the test runs; in
        // January that is December of the year before.
        MerchantSteps.pickMonth(YearMonth.now().minusMonths(1));
        TestSupport.waitFor("last month", () -> "距离金卡经理还差16业绩".equals(MerchantSteps.text(score.getWindow().getDecorView(), R.id.tv_upgrade)));
    }
}
