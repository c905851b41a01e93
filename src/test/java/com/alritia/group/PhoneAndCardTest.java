/*
 * Robolectric tests of settings screens that sit behind a login password check: changing the bound
 * phone and the settlement card, and reading the real-name details. afterPasswordCheck opens
 * CheckPwdActivity from a settings entry, submits 123456, waits until a start is recorded and
 * builds the next screen with SecuritySteps.next. Results are checked against the stub's user
 * records. For the phone change they are also checked by logging in with the old number and then
 * the new one.
 */
package com.alritia.group;

import static com.alritia.group.SecuritySteps.next;
import static com.alritia.group.SecuritySteps.open;
import static com.alritia.group.SecuritySteps.settings;
import static com.alritia.group.SecuritySteps.text;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.net.Uri;
import android.provider.MediaStore;

import androidx.recyclerview.widget.RecyclerView;

import com.alritia.group.util.SPUtils;
import com.alritia.group.view.setting.BankListActivity;
import com.alritia.group.view.setting.ChangeDebitCardActivity;
import com.alritia.group.view.setting.ChangePhoneActivity;
import com.alritia.group.view.setting.CheckPwdActivity;
import com.alritia.group.view.setting.RealnameAuthDetailsActivity;
import com.alritia.group.view.setting.SettingActivity;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.io.OutputStream;

import stubserver.StubServer;

/** Jobs 13-15: change the bound phone, change the settlement card, see the real-name details. */
@RunWith(RobolectricTestRunner.class)
public class PhoneAndCardTest {
    /**
     * The account used by all tests except the real-name record test, which uses 13800000001.
     */
    private static final String PHONE = "13800000002";

    @Before
    public void setUp() throws Exception {
        TestSupport.startServer();
    }

    /** Settings entry, then the login password check, then the screen it leads to. */
    private static <T extends Activity> T afterPasswordCheck(SettingActivity setting, int entry, Class<T> screen) throws Exception {
        CheckPwdActivity check = open(setting, entry, CheckPwdActivity.class);
        TestSupport.type(check, R.id.tv_password, "123456");
        TestSupport.click(check, R.id.btn_confirm);
        // The next screen is only recorded once the check succeeds. peekNextStartedActivity leaves
        // the intent in place for next() to take.
        TestSupport.waitFor("password checked", () -> shadowOf(check).peekNextStartedActivity() != null);
        return next(check, screen);
    }

    @Test
    public void nextLoginUsesTheNewPhone() throws Exception {
        ChangePhoneActivity change = afterPasswordCheck(settings(PHONE), R.id.rl_change_phone, ChangePhoneActivity.class);
        assertEquals(PHONE, text(change, R.id.tv_old_phone));
        String newPhone = "13900000088";
        TestSupport.type(change, R.id.et_phone, newPhone);
        TestSupport.type(change, R.id.et_verification_code, TestSupport.sendCode(change.findViewById(R.id.tv_verification_code), newPhone, "发送成功"));
        TestSupport.click(change, R.id.btn_confirm);
        TestSupport.waitForToast("修改成功");
        // A successful change logs the user out, just as a password change does.
        assertTrue("logged out", shadowOf(change).getNextStartedActivity().getBooleanExtra("relogin", false));

        // A null login is a refusal: only the new number now logs in with the same password.
        assertNull(TestSupport.logIn(PHONE, "123456"));
        assertNotNull(TestSupport.logIn(newPhone, "123456"));
    }

    @Test
    public void wrongLoginPasswordOrSmsCodeKeepsThePhone() throws Exception {
        SettingActivity setting = settings(PHONE);
        CheckPwdActivity check = open(setting, R.id.rl_change_phone, CheckPwdActivity.class);
        TestSupport.type(check, R.id.tv_password, "000000");
        TestSupport.click(check, R.id.btn_confirm);
        TestSupport.waitForToast("登录密码错误");
        // No screen follows a refused password, so there is no recorded start.
        assertNull(shadowOf(check).getNextStartedActivity());

        ChangePhoneActivity change = afterPasswordCheck(setting, R.id.rl_change_phone, ChangePhoneActivity.class);
        TestSupport.type(change, R.id.et_phone, "13900000088");
        // Chooses a code that cannot match the issued one: 000001 if that code is 000000,
        // otherwise 000000.
        String wrong = TestSupport.sendCode(change.findViewById(R.id.tv_verification_code), "13900000088", "发送成功").equals("000000") ? "000001" : "000000";
        TestSupport.type(change, R.id.et_verification_code, wrong);
        TestSupport.click(change, R.id.btn_confirm);
        TestSupport.waitForToast("验证码错误");
        // The record is still found under the old phone.
        assertNotNull(StubServer.user(PHONE));
    }

    @Test
    public void newSettlementCardShowsInTheRealNameDetails() throws Exception {
        SettingActivity setting = settings(PHONE);
        ChangeDebitCardActivity card = afterPasswordCheck(setting, R.id.rl_change_debit_card, ChangeDebitCardActivity.class);
        // The phone is shown masked, with the middle four digits starred, e.g. 13800000002 becomes
        // 138****0002.
        assertEquals("138****0002", text(card, R.id.tv_user_phone));

        // the bank-card photo, handed back as the camera would: written to the uri it was given
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.CAMERA,
                Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.WRITE_EXTERNAL_STORAGE);
        TestSupport.click(card, R.id.iv_bank_card);
        Intent camera = shadowOf(card).getNextStartedActivity();
        assertEquals(MediaStore.ACTION_IMAGE_CAPTURE, camera.getAction());
        // The camera intent's EXTRA_OUTPUT uri is where a real camera would write, so a small
        // 64x40 JPEG is written there before the result is delivered.
        try (OutputStream out = card.getContentResolver().openOutputStream((Uri) camera.getParcelableExtra(MediaStore.EXTRA_OUTPUT))) {
            Bitmap.createBitmap(64, 40, Bitmap.Config.ARGB_8888).compress(Bitmap.CompressFormat.JPEG, 90, out);
        }
        // Delivers RESULT_OK with no data intent, since the picture is already at the uri.
        shadowOf(card).receiveResult(camera, Activity.RESULT_OK, null);
        // The test waits for the takephoto flag in SPUtils to turn false.
        TestSupport.waitFor("photo uploaded", () -> !(Boolean) SPUtils.getInstance().get("takephoto", false));

        TestSupport.click(card, R.id.et_bank);
        // The intent is peeked before next() removes it, so it can be matched with the bank list's
        // result below.
        Intent toBanks = shadowOf(card).peekNextStartedActivity();
        BankListActivity banks = next(card, BankListActivity.class);
        RecyclerView list = banks.findViewById(R.id.rv_bank_list);
        TestSupport.waitFor("banks", () -> list.getChildCount() > 1);
        list.getChildAt(1).performClick();
        // Robolectric does not pass results between activities, so BankListActivity's result code
        // and intent are fed back to the card screen by hand.
        shadowOf(card).receiveResult(toBanks, shadowOf(banks).getResultCode(), shadowOf(banks).getResultIntent());
        assertEquals("中国建设银行", text(card, R.id.et_bank));

        TestSupport.type(card, R.id.et_bank_card_num, "6217000010009998887");
        String code = TestSupport.sendCode(card.findViewById(R.id.tv_verification_code), PHONE, "发送成功");
        TestSupport.type(card, R.id.et_verification_code, code.equals("000000") ? "000001" : "000000");
        TestSupport.click(card, R.id.tv_confirm);
        TestSupport.waitForToast("验证码错误");
        // The wrong code left the old card number in the stub.
        assertEquals("6217000010002233446", StubServer.user(PHONE).get("bank_id").getAsString());
        // The right code is typed into the same screen, so the card number and bank chosen earlier
        // stay filled in.
        TestSupport.type(card, R.id.et_verification_code, code);
        TestSupport.click(card, R.id.tv_confirm);
        TestSupport.waitForToast("修改成功");

        RealnameAuthDetailsActivity details = open(setting, R.id.rl_real_auth, RealnameAuthDetailsActivity.class);
        // The details screen fills in after its reply arrives, so the new card number is awaited.
        TestSupport.waitFor("card number", () -> "6217000010009998887".equals(text(details, R.id.tv_bank_card_num)));
        assertEquals("中国建设银行", StubServer.user(PHONE).get("bank_name").getAsString());
    }

    @Test
    public void realNameDetailsShowTheRecord() throws Exception {
        RealnameAuthDetailsActivity details = open(settings("13800000001"), R.id.rl_real_auth, RealnameAuthDetailsActivity.class);
        // The name is awaited as the sign that the record has arrived; the other fields are then
        // read directly.
        TestSupport.waitFor("details", () -> "张明".equals(text(details, R.id.tv_user_name)));
        assertEquals("13800000001", text(details, R.id.tv_user_phone));
        assertEquals("110101199001011234", text(details, R.id.tv_user_id_card));
        assertEquals("6214830012348866", text(details, R.id.tv_bank_card_num));
    }
}
