/*
 * Checks the two dividend screens opened from the home menu against figures served by the stub
 * server, and follows each to its detail list. The war test depends on the current date: it
 * expects both past months to count only when they fall in the same year.
 */
package com.alritia.group;

import static org.junit.Assert.assertEquals;

import android.app.Activity;

import androidx.recyclerview.widget.RecyclerView;

import com.alritia.group.view.red.RedDetailActivity;
import com.alritia.group.view.red.RedDetailTwoActivity;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.time.LocalDate;

/** Jobs 64 and 65: the dividend pools of the Explore and War modules and their recipients. */
@RunWith(RobolectricTestRunner.class)
public class DividendTest {

    @Before
    public void setUp() throws Exception {
        TestSupport.startServer();
    }

    @After
    public void tearDown() {
        ServiceSteps.closeAll();
    }

    @Test
    public void explorePoolsLeadToTheRecipientsOfATier() throws Exception {
        Activity red = ServiceSteps.openFromHome("战神分红");
        TestSupport.waitFor("pool summary", () -> "6200.00".equals(ServiceSteps.text(red, R.id.tv_this_all_money)));
        assertEquals("1500.00", ServiceSteps.text(red, R.id.tv_last_seft_red));
        assertEquals("2300.00", ServiceSteps.text(red, R.id.tv_all_seft_red));
        // Two recipients at an average of 1500.00, a figure the tier's detail total repeats.
        assertEquals("2", ServiceSteps.text(red, R.id.tv_last_plus_num));
        assertEquals("1500.00", ServiceSteps.text(red, R.id.tv_last_plus_avarage));

        TestSupport.click(red, R.id.rl_plus);
        Activity detail = ServiceSteps.next(red);
        assertEquals(RedDetailActivity.class, detail.getClass());
        RecyclerView list = ServiceSteps.rows(detail, R.id.rv_common_list, 2);
        // Row 1 of the recipients is the sub-agent 李华 with code 100002.
        assertEquals("李华", ServiceSteps.text(list.getChildAt(1), R.id.tv_left));
        assertEquals("100002", ServiceSteps.text(list.getChildAt(1), R.id.tv_code));
        assertEquals("1500.00", ServiceSteps.text(detail, R.id.tv_right));
    }

    @Test
    public void warPoolsOfTheYearAndMyDividendByMonth() throws Exception {
        LocalDate now = LocalDate.now();
        // False only in February, when last month is January and the month before is December of
        // the previous year; in every other month both months share a year.
        boolean bothMonthsThisYear = now.minusMonths(1).getYear() == now.minusMonths(2).getYear();
        Activity red = ServiceSteps.openFromHome("战神年度分红");
        TestSupport.waitFor("war summary", () -> "1200.00".equals(ServiceSteps.text(red, R.id.tv_this_one_money)));
        // With both months in the year the total is 1050.00. In February only 600.00 remains,
        // matching the single detail row.
        assertEquals(bothMonthsThisYear ? "1050.00" : "600.00", ServiceSteps.text(red, R.id.tv_last_seft_red));
        assertEquals("1", ServiceSteps.text(red, R.id.tv_last_two_num));

        TestSupport.click(red, R.id.tv_go_detail);
        Activity detail = ServiceSteps.next(red);
        assertEquals(RedDetailTwoActivity.class, detail.getClass());
        RecyclerView list = ServiceSteps.rows(detail, R.id.rv_common_list, bothMonthsThisYear ? 2 : 1);
        assertEquals("600.00", ServiceSteps.text(list.getChildAt(0), R.id.tv_z1_money));
        assertEquals("0.00", ServiceSteps.text(list.getChildAt(0), R.id.tv_z2_money));
    }
}
