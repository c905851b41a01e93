/*
 * Checks that customer-service links start a chat only after storage write permission is granted.
 * Chat starts are counted by the log lines tagged KfStartHelper that contain the user's name. The
 * first test reaches the register and forgot-password screens through the login screen's links.
 * The second reaches the help centre from home as the logged-in user.
 */
package com.alritia.group;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;

import com.alritia.group.view.login.ForgetPasswordActivity;
import com.alritia.group.view.login.LoginActivity;
import com.alritia.group.view.login.RegisterActivity;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowLog;

/**
 * Job 8: the customer-service entries of the register, forgot-password and help-centre screens ask for storage,
 * then start the chat through the chat service's stand-in (which opens no session and logs the request).
 */
@RunWith(RobolectricTestRunner.class)
public class ChatTest {

    @Before
    public void setUp() throws Exception {
        TestSupport.startServer();
    }

    private static long chats(String user) {
        // Counts every logged line under that tag whose message contains the given text.
        return ShadowLog.getLogsForTag("KfStartHelper").stream().filter(l -> l.msg.contains(user)).count();
    }

    private static Activity fromLogin(int link, Class<? extends Activity> screen) throws InterruptedException {
        // Each call builds and fully sets up a fresh login screen.
        LoginActivity login = Robolectric.buildActivity(LoginActivity.class).setup().get();
        return SecuritySteps.open(login, link, screen);
    }

    @Test
    public void contactServiceStartsTheChatOnceStorageIsAllowed() throws Exception {
        Activity register = fromLogin(R.id.tv_register, RegisterActivity.class);
        TestSupport.click(register, R.id.tv_contact_service);
        // Without permission, the first tap only asks for storage write, and no chat is logged.
        assertEquals(Manifest.permission.WRITE_EXTERNAL_STORAGE, shadowOf(register).getLastRequestedPermission().requestedPermissions[0]);
        assertEquals(0, chats("未实名用户"));

        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.WRITE_EXTERNAL_STORAGE);
        TestSupport.click(register, R.id.tv_contact_service);
        Activity forget = fromLogin(R.id.tv_forget_password, ForgetPasswordActivity.class);
        TestSupport.click(forget, R.id.tv_contact_service);
        // One chat comes from the register screen after the grant and one from forgot-password;
        // the tap before the grant added none.
        assertEquals(2, chats("未实名用户"));
        // Starting the chat leaves both screens open.
        assertTrue(!register.isFinishing() && !forget.isFinishing());
    }

    /** The help centre (home menu) starts the chat in the logged-in, verified user's name. */
    @Test
    public void helpCentreStartsTheChatForTheUser() throws Exception {
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.WRITE_EXTERNAL_STORAGE);
        Activity centre = ServiceSteps.openFromHome("帮助中心");
        TestSupport.click(centre, R.id.tc_service_im);
        // The help centre's chat carries the verified name followed by the phone in brackets.
        assertEquals(1, chats("张明 (13800000001)"));
    }
}
