/*
 * Robolectric tests of the three password screens opened from settings for one account, checked
 * against the stub server's user record. Each test opens a screen with SecuritySteps.open from the
 * SettingActivity returned by settings(PHONE). It fills the fields with TestSupport.type, submits,
 * and waits for a toast. The outcome is then read from StubServer.user, or shown by
 * TestSupport.logIn returning null or an intent. The refusal test reuses one SettingActivity for
 * all three screens and ends by checking that both stored passwords still have their starting
 * values.
 */
package com.alritia.group;

import static com.alritia.group.SecuritySteps.open;
import static com.alritia.group.SecuritySteps.settings;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import com.alritia.group.view.setting.ChangeLoginPwdActivity;
import com.alritia.group.view.setting.ChangePayPswActivity;
import com.alritia.group.view.setting.ForgetPayPasswordActivity;
import com.alritia.group.view.setting.SettingActivity;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import stubserver.StubServer;

/** Jobs 10-12: change the login password, change the pay password, reset the pay password by SMS. */
@RunWith(RobolectricTestRunner.class)
public class PasswordTest {
    /**
     * The single account that all four tests act on.
     */
    private static final String PHONE = "13800000002";

    @Before
    public void setUp() throws Exception {
        TestSupport.startServer();
    }

    private static String payPassword() {
        // Reads the pay password from the stub's user record, so assertions see what the server
        // stored, not what a screen shows.
        return StubServer.user(PHONE).get("pay_password").getAsString();
    }

    @Test
    public void changedLoginPasswordIsTheOnlyOneThatLogsIn() throws Exception {
        ChangeLoginPwdActivity change = open(settings(PHONE), R.id.rl_change_login_pwd, ChangeLoginPwdActivity.class);
        TestSupport.type(change, R.id.et_old_pwd, "123456");
        TestSupport.type(change, R.id.et_new_pwd, "abc987");
        TestSupport.type(change, R.id.et_new_pwd_again, "abc987");
        TestSupport.click(change, R.id.btn_modify);
        TestSupport.waitForToast("修改成功");

        // A successful change logs the user out: the next started activity carries relogin set to
        // true.
        assertTrue("logged out", shadowOf(change).getNextStartedActivity().getBooleanExtra("relogin", false));

        // Here null stands for a refused login and non-null for an accepted one, so the old
        // password must fail and the new one succeed.
        assertNull(TestSupport.logIn(PHONE, "123456"));
        assertNotNull(TestSupport.logIn(PHONE, "abc987"));
    }

    @Test
    public void payPasswordChangesWithTheOldOne() throws Exception {
        ChangePayPswActivity change = open(settings(PHONE), R.id.rl_change_pay_pwd, ChangePayPswActivity.class);
        // 654321 is the starting pay password, the same value the refusal test checks at its end.
        TestSupport.type(change, R.id.et_old_pwd, "654321");
        TestSupport.type(change, R.id.et_new_pwd, "112233");
        TestSupport.type(change, R.id.et_new_pwd_again, "112233");
        TestSupport.click(change, R.id.btn_modify);
        TestSupport.waitForToast("修改成功");
        assertEquals("112233", payPassword());
    }

    @Test
    public void payPasswordResetsWithTheSmsCode() throws Exception {
        ForgetPayPasswordActivity forget = open(settings(PHONE), R.id.rl_forget_pay_pwd, ForgetPayPasswordActivity.class);
        assertEquals(PHONE, SecuritySteps.text(forget, R.id.tv_phone));
        // sendCode is given the send button and the phone, and its return value is typed back
        // below as the code.
        String code = TestSupport.sendCode(forget.findViewById(R.id.tv_verification_code), PHONE, "发送成功");

        TestSupport.type(forget, R.id.et_verification_code, code);
        TestSupport.type(forget, R.id.et_password, "778899");
        TestSupport.type(forget, R.id.et_password_again, "778899");
        TestSupport.click(forget, R.id.btn_modify);
        TestSupport.waitForToast("修改成功");
        assertEquals("778899", payPassword());
    }

    /** A wrong old login password, a wrong old pay password and a wrong SMS code change nothing. */
    @Test
    public void wrongOldPasswordsAndCodesAreRefused() throws Exception {
        SettingActivity setting = settings(PHONE);
        ChangeLoginPwdActivity login = open(setting, R.id.rl_change_login_pwd, ChangeLoginPwdActivity.class);
        TestSupport.type(login, R.id.et_old_pwd, "000000");
        TestSupport.type(login, R.id.et_new_pwd, "abc987");
        TestSupport.type(login, R.id.et_new_pwd_again, "abc987");
        TestSupport.click(login, R.id.btn_modify);
        TestSupport.waitForToast("原密码错误");
        // After the refusal the screen stays open.
        assertFalse(login.isFinishing());

        ChangePayPswActivity pay = open(setting, R.id.rl_change_pay_pwd, ChangePayPswActivity.class);
        TestSupport.type(pay, R.id.et_old_pwd, "111111");
        TestSupport.type(pay, R.id.et_new_pwd, "112233");
        TestSupport.type(pay, R.id.et_new_pwd_again, "112233");
        TestSupport.click(pay, R.id.btn_modify);
        TestSupport.waitForToast("支付密码错误");

        ForgetPayPasswordActivity forget = open(setting, R.id.rl_forget_pay_pwd, ForgetPayPasswordActivity.class);
        // Chooses a code that cannot match: 000001 if the issued code happens to be 000000,
        // otherwise 000000.
        String wrong = TestSupport.sendCode(forget.findViewById(R.id.tv_verification_code), PHONE, "发送成功").equals("000000") ? "000001" : "000000";
        TestSupport.type(forget, R.id.et_verification_code, wrong);
        TestSupport.type(forget, R.id.et_password, "778899");
        TestSupport.type(forget, R.id.et_password_again, "778899");
        TestSupport.click(forget, R.id.btn_modify);
        TestSupport.waitForToast("验证码错误");

        // After all three refusals, neither stored password has changed.
        assertEquals("123456", StubServer.user(PHONE).get("password").getAsString());
        assertEquals("654321", payPassword());
    }
}
