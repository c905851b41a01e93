/*
 * Drives real-name verification against the stub server started in setUp. guide opens the
 * verification guide through the gated Mall tab's dialog, and fill submits the verification form.
 * The tests then check the toasts and the stored user fields. The wallet test reaches the identity
 * check from the Profit tab's withdraw button instead, and it ends when withdrawing starts the
 * wallet screen.
 */
package com.alritia.group;

import static com.alritia.group.SecuritySteps.main;
import static com.alritia.group.SecuritySteps.next;
import static com.alritia.group.SecuritySteps.tab;
import static com.alritia.group.SecuritySteps.text;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.app.Dialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Looper;
import android.view.View;

import com.alritia.group.view.MainActivity;
import com.alritia.group.view.setting.RealnameAuthActivity;
import com.alritia.group.view.profit.WalletAtmActivity;
import com.alritia.group.view.setting.RealnameAuthGuideActivity;
import com.alritia.group.view.setting.UserVerifyActivity;
import com.google.android.material.bottomnavigation.BottomNavigationView;
import com.google.gson.JsonObject;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowDialog;

import stubserver.StubServer;

/** Job 16: real-name verification from the certification dialog, through the referrer step; the wallet's identity check. */
@RunWith(RobolectricTestRunner.class)
public class RealnameTest {

    @Before
    public void setUp() throws Exception {
        TestSupport.startServer();
    }

    /** The gated Mall tab shows the certification dialog; its rb_go opens the guide. */
    private static RealnameAuthGuideActivity guide(MainActivity main) {
        tab(main, R.id.menu_shop);
        // Selecting the gated tab raises the certification dialog instead of switching tabs, so
        // the latest dialog is that one.
        Dialog dialog = ShadowDialog.getLatestDialog();
        dialog.findViewById(R.id.rb_go).performClick();
        // Idling records the start request that rb_go makes before next looks for it.
        shadowOf(Looper.getMainLooper()).idle();
        return next(main, RealnameAuthGuideActivity.class);
    }

    private static void fill(RealnameAuthActivity auth, String name, String idCard, String bankCard) throws InterruptedException {
        TestSupport.type(auth, R.id.et_name, name);
        TestSupport.type(auth, R.id.et_id_card, idCard);
        TestSupport.type(auth, R.id.et_bank_id, bankCard);
        TestSupport.click(auth, R.id.rb_confirm);
    }

    @Test
    public void visitorConfirmsAReferrerVerifiesAndTheTabsOpen() throws Exception {
        MainActivity main = main("13800000003");
        RealnameAuthGuideActivity guide = guide(main);
        TestSupport.type(guide, R.id.et_recommendation_code, "100001");
        TestSupport.click(guide, R.id.rb_confirm);
        // The referrer lookup is asynchronous, so the test waits for the confirmation alert before
        // reading its message.
        TestSupport.waitFor("referrer", () -> ShadowAlertDialog.getLatestAlertDialog() != null);
        AlertDialog referrer = ShadowAlertDialog.getLatestAlertDialog();
        assertTrue(shadowOf(referrer).getMessage().toString().contains("张明"));
        // Accepting the named referrer is what moves the guide on to the verification form.
        referrer.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        shadowOf(Looper.getMainLooper()).idle();

        RealnameAuthActivity auth = next(guide, RealnameAuthActivity.class);
        fill(auth, "王芳", "11010119950505123X", "6222000011112222333");
        TestSupport.waitForToast("认证成功");

        JsonObject user = StubServer.user("13800000003");
        // After verification the account is marked verified, is no longer a visitor, and carries
        // the referral code entered in the guide.
        assertTrue(user.get("verify").getAsBoolean());
        assertEquals("0", user.get("visitor").getAsString());
        assertEquals("100001", user.get("boss_code").getAsString());
        tab(main, R.id.menu_shop);
        // The Mall tab now becomes selected instead of raising the dialog.
        assertEquals(R.id.menu_shop, ((BottomNavigationView) main.findViewById(R.id.navigation_view_pwd)).getSelectedItemId());
    }

    /** A member sees the referrer on file; a wrong ID card number, or one verified already, is refused. */
    @Test
    public void memberSeesTheReferrerAndABadOrTakenIdCardIsRefused() throws Exception {
        RealnameAuthGuideActivity guide = guide(main("13800000004"));
        // For an account that already has a referrer, the guide shows that referrer and asks for
        // no code.
        TestSupport.waitFor("referrer", () -> "张明".equals(text(guide, R.id.tv_name)));
        assertEquals("100001", text(guide, R.id.tv_code));
        TestSupport.click(guide, R.id.rb_confirm);

        RealnameAuthActivity auth = next(guide, RealnameAuthActivity.class);
        // The 10-character ID number fails the format check; the 18-character one passes the
        // format check but has already been verified on the server.
        fill(auth, "赵强", "1101011990", "6222000011112222333");
        TestSupport.waitForToast("身份证号格式有误");
        fill(auth, "赵强", "110101199001011234", "6222000011112222333");
        TestSupport.waitForToast("该身份证号已被认证");
        // Both refusals keep the form open and leave the account unverified.
        assertFalse(auth.isFinishing());
        assertFalse(StubServer.user("13800000004").get("verify").getAsBoolean());
    }

    /** The Profit tab sends an account without the wallet's identity check to UserVerifyActivity. */
    @Test
    public void identityCheckFromTheProfitTabOpensTheWallet() throws Exception {
        MainActivity main = main("13800000002");
        tab(main, R.id.menu_profit);
        View withdraw = main.findViewById(R.id.rl_withdraw);
        // The withdraw button gets its listener only after the wallet data loads, so clicking
        // earlier would do nothing.
        TestSupport.waitFor("wallet", withdraw::hasOnClickListeners);
        withdraw.performClick();
        ShadowDialog.getLatestDialog().findViewById(R.id.rb_confirm).performClick();
        UserVerifyActivity verify = next(main, UserVerifyActivity.class);

        TestSupport.type(verify, R.id.et_name, "李华");
        // This number differs from the accepted one only in its last digit, which produces the
        // mismatch toast.
        TestSupport.type(verify, R.id.et_id_card, "310101199202022346");
        TestSupport.click(verify, R.id.rb_confirm);
        TestSupport.waitForToast("姓名与身份证号不一致");
        TestSupport.type(verify, R.id.et_id_card, "310101199202022345");
        TestSupport.click(verify, R.id.rb_confirm);
        TestSupport.waitForToast("验证成功");
        // A passed check is stored as pay_status "1".
        assertEquals("1", StubServer.user("13800000002").get("pay_status").getAsString());

        // The new status may arrive after the toast, so every poll clicks withdraw again and
        // consumes the started intent, until that intent names the withdrawal screen.
        TestSupport.waitFor("withdrawal opens", () -> {
            withdraw.performClick();
            Intent next = shadowOf(main).getNextStartedActivity();
            return next != null && next.getComponent().getClassName().equals(WalletAtmActivity.class.getName());
        });
    }

    @Test
    public void visitorWithAWrongReferralCodeGoesNoFurther() throws Exception {
        RealnameAuthGuideActivity guide = guide(main("13800000003"));
        TestSupport.type(guide, R.id.et_recommendation_code, "999999");
        TestSupport.click(guide, R.id.rb_confirm);
        TestSupport.waitForToast("推荐码填写错误");
        // A wrong referral code leaves the guide open and starts no screen.
        assertNull(shadowOf(guide).getNextStartedActivity());
    }
}
