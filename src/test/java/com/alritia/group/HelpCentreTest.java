/*
 * Checks the help centre reached from Home: an often-asked question opens its answer, a category
 * opens a list that search narrows, and the phone line starts a dial intent. The numbers passed to
 * ServiceSteps.rows are the row counts each list is expected to show.
 */
package com.alritia.group;

import static org.junit.Assert.assertEquals;

import android.app.Activity;
import android.content.Intent;

import androidx.recyclerview.widget.RecyclerView;

import com.alritia.group.view.QuestionDetailsActivity;
import com.alritia.group.view.ServiceListActivity;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.Shadows;

/** Job 73: help centre categories and often-asked questions, a category's list with search, a question's answer, the phone. */
@RunWith(RobolectricTestRunner.class)
public class HelpCentreTest {

    @Before
    public void setUp() throws Exception {
        TestSupport.startServer();
    }

    @After
    public void tearDown() {
        ServiceSteps.closeAll();
    }

    @Test
    public void questionsByCategoryBySearchAndOftenAsked() throws Exception {
        Activity centre = ServiceSteps.openFromHome("帮助中心");
        RecyclerView categories = ServiceSteps.rows(centre, R.id.rv_service_type, 3);
        RecyclerView often = ServiceSteps.rows(centre, R.id.rv_question, 2);

        // The second often-asked row opens QuestionDetailsActivity with that question's title.
        often.getChildAt(1).performClick();
        Activity answer = ServiceSteps.next(centre);
        assertEquals(QuestionDetailsActivity.class, answer.getClass());
        assertEquals("分润什么时候到账？", ServiceSteps.text(answer, R.id.tv_question_title));

        categories.getChildAt(1).performClick();
        Activity list = ServiceSteps.next(centre);
        assertEquals(ServiceListActivity.class, list.getClass());
        ServiceSteps.rows(list, R.id.rl_service_list, 2);
        // Typing the search word cuts the category's two rows down to the one about failed
        // withdrawals.
        TestSupport.type(list, R.id.etSearchContent, "提现");
        RecyclerView found = ServiceSteps.rows(list, R.id.rl_service_list, 1);
        assertEquals("提现失败怎么办？", ServiceSteps.text(found.getChildAt(0), R.id.tv_bank_name));

        TestSupport.click(centre, R.id.tc_service_phone);
        Intent dial = Shadows.shadowOf(centre).getNextStartedActivity();
        // The service phone is handed over as a tel: URI in the intent's data.
        assertEquals("tel:400-000-0000", dial.getDataString());
    }
}
