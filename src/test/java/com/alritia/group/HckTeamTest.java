/*
 * Checks the HCK team screens against the stub server's service_hck data. One test accepts,
 * rejects and drops people through the row buttons of the two tab lists and follows the count line
 * after each reply. The other walks the create screen's three pages as an account without a team.
 * list and step find the views to tap among the fragments, and tearDown closes every screen
 * ServiceSteps opened.
 */
package com.alritia.group;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.view.View;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

import com.alritia.group.view.hck.HckAgentsFragment;
import com.alritia.group.view.hck.HckCreateTeamActivity;
import com.alritia.group.view.hck.HckCreateTeamOneFragment;
import com.alritia.group.view.hck.HckCreateTeamThreeFragment;
import com.alritia.group.view.hck.HckCreateTeamTwoFragment;
import com.google.gson.JsonArray;
import com.google.gson.JsonObject;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import stubserver.StubServer;

/** Jobs 68 and 69: members and join requests of the user's HCK team; creating a team in three steps. */
@RunWith(RobolectricTestRunner.class)
public class HckTeamTest {

    @Before
    public void setUp() throws Exception {
        TestSupport.startServer();
    }

    @After
    public void tearDown() {
        ServiceSteps.closeAll();
    }

    @Test
    public void membersMoveBetweenTheTabs() throws Exception {
        FragmentActivity team = (FragmentActivity) ServiceSteps.openFromHome("HCK团队");
        TestSupport.waitFor("team", () -> "星河一队（1/3人）".equals(ServiceSteps.text(team, R.id.tv_team)));
        RecyclerView members = list(team, 0), requests = list(team, 1);
        // Starting from one member and two requests, each action below moves the count by one:
        // accepting gives 2 and 1, rejecting 2 and 0, and dropping a member 1 and 0.
        TestSupport.waitFor("counts", () -> "已加入 1 人 · 待审核 2 人".equals(ServiceSteps.text(team, R.id.tv_count)));

        // Requests row 0 is tapped twice because the accepted request leaves the list and the
        // other one moves up.
        ServiceSteps.tapRow(requests, 0, R.id.iv_left);
        TestSupport.waitFor("accepted", () -> "已加入 2 人 · 待审核 1 人".equals(ServiceSteps.text(team, R.id.tv_count)));
        ServiceSteps.tapRow(requests, 0, R.id.iv_right);
        TestSupport.waitFor("rejected", () -> "已加入 2 人 · 待审核 0 人".equals(ServiceSteps.text(team, R.id.tv_count)));
        // Dropping row 0 of the members leaves one member, whom the stub data must then list
        // first.
        ServiceSteps.tapRow(members, 0, R.id.tv_del);
        TestSupport.waitFor("dropped", () -> "已加入 1 人 · 待审核 0 人".equals(ServiceSteps.text(team, R.id.tv_count)));

        // The stub server's own data is read back, so the test checks what the requests changed
        // and not only what the screen shows.
        JsonObject saved = StubServer.data().getAsJsonObject("service_hck").getAsJsonArray("teams").get(0).getAsJsonObject();
        assertEquals("钱二", saved.getAsJsonArray("members").get(0).getAsJsonObject().get("true_name").getAsString());
        assertEquals(0, saved.getAsJsonArray("applicants").size());
    }

    @Test
    public void newTeamInThreeStepsShowsOnTheTeamScreen() throws Exception {
        Activity team = ServiceSteps.openFromHome("13800000002", "HCK团队");
        // 13800000002 has no team yet, so the screen says so, and its title button leads to team
        // creation.
        TestSupport.waitFor("no team", () -> "您还没有团队".equals(ServiceSteps.text(team, R.id.tv_team)));
        TestSupport.click(team, R.id.tv_title_right);
        FragmentActivity create = (FragmentActivity) ServiceSteps.next(team);
        assertEquals(HckCreateTeamActivity.class, create.getClass());
        ViewPager steps = create.findViewById(R.id.view_pager);

        step(create, HckCreateTeamOneFragment.class).findViewById(R.id.rb_next).performClick();
        assertEquals(1, steps.getCurrentItem());
        View two = step(create, HckCreateTeamTwoFragment.class);
        ((android.widget.EditText) two.findViewById(R.id.et_team_name)).setText("星河一队");
        two.findViewById(R.id.rb_next).performClick();
        TestSupport.waitForToast("团队名称已被使用");
        ((android.widget.EditText) two.findViewById(R.id.et_team_name)).setText("星河二队");
        two.findViewById(R.id.rb_next).performClick();
        // Page two moves on only after the reply accepts the name, so this waits instead of
        // asserting at once.
        TestSupport.waitFor("step three", () -> steps.getCurrentItem() == 2);

        step(create, HckCreateTeamThreeFragment.class).findViewById(R.id.rb_next).performClick();
        // The last page's button finishes the create screen at once; the team screen then shows
        // the new team with 0 of 3 members.
        assertTrue(create.isFinishing());
        TestSupport.waitFor("new team shown", () -> "星河二队（0/3人）".equals(ServiceSteps.text(team, R.id.tv_team)));
        JsonArray teams = StubServer.data().getAsJsonObject("service_hck").getAsJsonArray("teams");
        // The new team is the last one in the stub list, and its leader is the account that
        // created it.
        assertEquals("13800000002", teams.get(teams.size() - 1).getAsJsonObject().get("leader").getAsString());
    }

    private static RecyclerView list(FragmentActivity team, int tab) throws InterruptedException {
        // The pager's fragments may not exist yet, so this waits for at least two before indexing:
        // 0 is the members tab and 1 the requests tab.
        TestSupport.waitFor("tabs", () -> team.getSupportFragmentManager().getFragments().size() >= 2);
        Fragment f = team.getSupportFragmentManager().getFragments().get(tab);
        assertTrue(f instanceof HckAgentsFragment);
        return f.getView().findViewById(R.id.rv_common_list);
    }

    private static View step(FragmentActivity create, Class<? extends Fragment> type) {
        // The first fragment of the wanted class is used; if none is found, the test fails with
        // that class's name.
        for (Fragment f : create.getSupportFragmentManager().getFragments()) {
            if (type.isInstance(f)) {
                return f.getView();
            }
        }
        throw new AssertionError(type.getSimpleName());
    }
}
