/*
 * Registers a new account from the login screen against the stub server and checks what the server
 * stores. openFromLogin starts the register screen from the intent the login screen fires, and
 * sendCode requests an SMS code for PHONE. fillAndConfirm then completes the form with a given
 * code and referral code. The tests vary the code, the referrer and whether the server is
 * reachable.
 */
package com.alritia.group;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;

import com.alritia.group.view.MainActivity;
import com.alritia.group.view.login.LoginActivity;
import com.alritia.group.view.login.RegisterActivity;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import stubserver.StubServer;

/** Job 3: register from the login screen with an SMS code, then log in with the new account. */
@RunWith(RobolectricTestRunner.class)
public class RegisterActivityTest {
    /**
     * A number with no stored user until registration; wrongCodeIsRefused checks that it stays
     * absent.
     */
    private static final String PHONE = "13900000009";

    @Before
    public void setUp() throws Exception {
        TestSupport.startServer();
    }

    private static RegisterActivity openFromLogin() throws InterruptedException {
        LoginActivity login = Robolectric.buildActivity(LoginActivity.class).setup().get();
        TestSupport.click(login, R.id.tv_register);
        // Building RegisterActivity from the intent that login started keeps any extras login
        // passed along.
        Intent intent = shadowOf(login).getNextStartedActivity();
        assertEquals(RegisterActivity.class.getName(), intent.getComponent().getClassName());
        return Robolectric.buildActivity(RegisterActivity.class, intent).setup().get();
    }

    private static void fillAndConfirm(RegisterActivity register, String code, String referrer) throws InterruptedException {
        TestSupport.type(register, R.id.et_verification_code, code);
        TestSupport.type(register, R.id.et_password, "abc123");
        TestSupport.type(register, R.id.et_recommendation_code, referrer);
        // Ticking the privacy box makes the form complete before confirm.
        TestSupport.click(register, R.id.iv_agree_privacy);
        TestSupport.click(register, R.id.rb_confirm);
    }

    private static void sendCode(RegisterActivity register) throws InterruptedException {
        TestSupport.type(register, R.id.et_username, PHONE);
        TestSupport.sendCode(register.findViewById(R.id.rb_verification_code), PHONE, "发送成功");
    }

    @Test
    public void registerWithReferrerThenLogIn() throws Exception {
        RegisterActivity register = openFromLogin();
        sendCode(register);

        // The code the stub server last sent to PHONE is the correct one.
        fillAndConfirm(register, StubServer.lastSmsCode(PHONE), "100001");
        TestSupport.waitFor("registered", register::isFinishing);
        assertEquals("注册成功", ShadowToast.getTextOfLatestToast());
        assertEquals("100001", StubServer.user(PHONE).get("boss_code").getAsString());

        // Logging in with the new credentials must lead to the main screen.
        Intent next = TestSupport.logIn(PHONE, "abc123");
        assertEquals(MainActivity.class.getName(), next.getComponent().getClassName());
    }

    @Test
    public void registerWithoutReferrerMakesAVisitor() throws Exception {
        RegisterActivity register = openFromLogin();
        sendCode(register);

        fillAndConfirm(register, StubServer.lastSmsCode(PHONE), "");
        TestSupport.waitFor("registered", register::isFinishing);
        // Registering without a referral code stores the account as a visitor.
        assertEquals("1", StubServer.user(PHONE).get("visitor").getAsString());
    }

    @Test
    public void wrongCodeIsRefused() throws Exception {
        RegisterActivity register = openFromLogin();
        sendCode(register);
        String code = StubServer.lastSmsCode(PHONE);
        // Gives a code that always differs from the real one: 000000, or 111111 when the real code
        // happens to be 000000.
        String wrong = code.equals("000000") ? "111111" : "000000";

        fillAndConfirm(register, wrong, "100001");
        TestSupport.waitForToast("验证码错误");
        assertFalse(register.isFinishing());
        assertNull(StubServer.user(PHONE));
    }

    @Test
    public void failedRequestIsNotTakenForSuccess() throws Exception {
        RegisterActivity register = openFromLogin();
        sendCode(register);
        // Stopping the server after the code is sent makes the register request fail.
        TestSupport.stopServer();

        fillAndConfirm(register, "123456", "");
        // The loading dialog closing shows the failed reply was handled; the screen must then stay
        // open with no success toast.
        TestSupport.waitFor("the failed reply", () -> !ShadowDialog.getLatestDialog().isShowing());
        assertFalse(register.isFinishing());
        assertFalse("注册成功".equals(ShadowToast.getTextOfLatestToast()));
    }

    @Test
    public void unknownReferrerCodeIsReported() throws Exception {
        RegisterActivity register = openFromLogin();
        TestSupport.type(register, R.id.et_recommendation_code, "999999");
        // Calling the focus listener with false acts as leaving the field, which looks up the
        // typed referral code.
        register.findViewById(R.id.et_recommendation_code).getOnFocusChangeListener()
                .onFocusChange(register.findViewById(R.id.et_recommendation_code), false);
        TestSupport.waitForToast("推荐码填写错误");
        assertNotNull(register);
        assertTrue(!register.isFinishing());
    }
}
