/*
 * Drives the forgotten-password screen as a user would: it is reached from the login screen's
 * link, filled in through TestSupport's typing and clicking helpers, and then checked against the
 * stub server by logging in. Each test starts the stub server first. The reset test then proves
 * the change by logging in twice: 123456 must now be refused, and the new password must reach
 * MainActivity.
 */
package com.alritia.group;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;

import com.alritia.group.view.MainActivity;
import com.alritia.group.view.login.ForgetPasswordActivity;
import com.alritia.group.view.login.LoginActivity;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

/** Job 4: reset a forgotten login password by SMS, then log in with the new one. */
@RunWith(RobolectricTestRunner.class)
public class ForgetPasswordActivityTest {
    private static final String PHONE = "13800000002";

    @Before
    public void setUp() throws Exception {
        TestSupport.startServer();
    }

    /**
     * Opens the screen the way the app does: the login screen's link starts an activity, and the
     * intent it recorded is used to build ForgetPasswordActivity, so whatever the login screen put
     * in it reaches the new screen.
     */
    private static ForgetPasswordActivity openFromLogin() throws InterruptedException {
        LoginActivity login = Robolectric.buildActivity(LoginActivity.class).setup().get();
        TestSupport.click(login, R.id.tv_forget_password);
        Intent intent = shadowOf(login).getNextStartedActivity();
        return Robolectric.buildActivity(ForgetPasswordActivity.class, intent).setup().get();
    }

    @Test
    public void resetByCodeThenLogInWithTheNewPassword() throws Exception {
        ForgetPasswordActivity forget = openFromLogin();
        TestSupport.type(forget, R.id.et_username, PHONE);
        // sendCode taps the send button for PHONE, expects the send-success toast and hands back
        // the code the backend issued, which is typed below.
        String code = TestSupport.sendCode(forget.findViewById(R.id.rb_verification_code), PHONE, "发送成功");

        TestSupport.type(forget, R.id.et_verification_code, code);
        TestSupport.type(forget, R.id.et_password, "newpass1");
        TestSupport.type(forget, R.id.et_password_two, "newpass1");
        TestSupport.click(forget, R.id.rb_confirm);
        // The screen finishing is the sign that the reset went through; the login checks below
        // only mean something after this.
        TestSupport.waitFor("password changed", forget::isFinishing);

        // logIn returns null when no screen is started, so the old password must now be refused.
        assertEquals(null, TestSupport.logIn(PHONE, "123456"));
        assertEquals(MainActivity.class.getName(),
                TestSupport.logIn(PHONE, "newpass1").getComponent().getClassName());
    }

    @Test
    public void differentRepeatIsRefusedLocally() throws Exception {
        ForgetPasswordActivity forget = openFromLogin();
        TestSupport.type(forget, R.id.et_username, PHONE);
        // The two passwords differ, so the screen must show the mismatch toast and stay open; no
        // code was sent, and the one typed here never matters.
        TestSupport.type(forget, R.id.et_verification_code, "123456");
        TestSupport.type(forget, R.id.et_password, "newpass1");
        TestSupport.type(forget, R.id.et_password_two, "newpass2");
        TestSupport.click(forget, R.id.rb_confirm);

        assertEquals("两次密码不相同，请重新输入", ShadowToast.getTextOfLatestToast());
        assertFalse(forget.isFinishing());
    }
}
