/*
 * Logs in through LoginActivity against the stub server and checks what the app keeps afterwards.
 * TestSupport.logIn returns the intent of the screen a login starts, or null when none is started.
 * The tests then check CommonUtils' login and verify flags, the phone stored in SPUtils, and what
 * the home screen loads.
 */
package com.alritia.group;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.widget.TextView;

import com.alritia.group.util.CommonUtils;
import com.alritia.group.util.SPUtils;
import com.alritia.group.view.MainActivity;
import com.alritia.group.view.login.LoginActivity;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

/** Job 2: log in with phone and password; the home screen then shows the account's data from the backend. */
@RunWith(RobolectricTestRunner.class)
public class LoginActivityTest {

    @Before
    public void setUp() throws Exception {
        TestSupport.startServer();
    }

    @Test
    public void loginOpensHomeWithTheAccountsData() throws Exception {
        // 13800000001 with 123456 is the account the other tests also log in as.
        Intent next = TestSupport.logIn("13800000001", "123456");

        assertEquals(MainActivity.class.getName(), next.getComponent().getClassName());
        assertTrue(CommonUtils.isLogin());
        assertEquals("13800000001", SPUtils.getInstance().getString("key_phone", ""));
        // The account comes back as verified, and the app records this at login.
        assertTrue(CommonUtils.getIsVerify());

        MainActivity main = Robolectric.buildActivity(MainActivity.class, next).setup().get();
        TextView name = main.findViewById(R.id.tv_user_name);
        // The name is loaded from the backend after the screen opens, so this waits for it.
        TestSupport.waitFor("home data", () -> "张明".contentEquals(name.getText()));
    }

    @Test
    public void wrongPasswordShowsTheBackendsMessageAndStays() throws Exception {
        Intent next = TestSupport.logIn("13800000001", "000000");

        assertNull(next);
        // The toast text is the backend's own error message for the wrong password.
        TestSupport.waitForToast("密码错误");
        assertFalse(CommonUtils.isLogin());
    }

    @Test
    public void badPhoneIsRefusedBeforeSending() throws Exception {
        LoginActivity login = Robolectric.buildActivity(LoginActivity.class).setup().get();
        // Seven digits fail the phone format check, so the toast appears and no screen is started.
        TestSupport.type(login, R.id.et_username, "1380000");
        TestSupport.type(login, R.id.et_password, "123456");
        TestSupport.click(login, R.id.rb_login);

        assertEquals("手机号格式有误", org.robolectric.shadows.ShadowToast.getTextOfLatestToast());
        assertNull(shadowOf(login).getNextStartedActivity());
    }
}
