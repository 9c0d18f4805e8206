/*
 * Two login tests. The first starts the login screen through startWithLogoutMessage, submits an
 * account with no password and checks the toast, with no server started. The second starts
 * TestServer and submits a wrong password. It then polls every shown toast until the refusal text
 * appears and checks that no screen was started. Finally it signs in with the correct password
 * through SignedInUser and checks the main screen's class and the current user's id.
 */
package com.melverel.cloudoffice.UI.user.account.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.Intent;
import android.view.View;
import android.widget.TextView;
import android.os.Looper;
import android.widget.EditText;

import com.melverel.cloudoffice.R;
import com.melverel.cloudoffice.SignedInUser;
import com.melverel.cloudoffice.TestServer;
import com.melverel.cloudoffice.Application.YYWCloudOfficeApplication;
import com.melverel.cloudoffice.UI.CommonUI.Activity.MainActivity;

import java.time.Duration;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

/** Login: the account form checks its fields before anything is sent; the stand-in checks the password. */
@RunWith(RobolectricTestRunner.class)
public class LoginActivityTest {

    @Test
    public void loginWithoutPasswordAsksForThePassword() {
        Application app = RuntimeEnvironment.getApplication();
        LoginActivity.startWithLogoutMessage(app, null, null);
        // The static starter queues its intent on the application, and the activity is built from
        // that intent so the extras the starter set take effect.
        Intent intent = shadowOf(app).getNextStartedActivity();
        LoginActivity activity = Robolectric.buildActivity(LoginActivity.class, intent).setup().get();
        // idle runs only the tasks that are due now, which is enough here because nothing waits
        // for a network reply.
        shadowOf(Looper.getMainLooper()).idle();
        ((EditText) activity.findViewById(R.id.login_account_input)).setText("13800000000");
        activity.findViewById(R.id.login_normal_submit).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        View toast = ShadowToast.getLatestToast().getView();
        assertEquals(activity.getString(R.string.c2_), ((TextView) toast.findViewById(R.id.text)).getText().toString());
    }

    @Test
    public void wrongPasswordIsRefusedAndTheRightOneReachesTheMainScreen() throws Exception {
        TestServer.start();
        Application app = RuntimeEnvironment.getApplication();
        LoginActivity login = Robolectric.buildActivity(LoginActivity.class,
                new Intent(app, LoginActivity.class).putExtra("from_logout", true)).setup().get();
        ((EditText) login.findViewById(R.id.login_account_input)).setText("li");
        ((EditText) login.findViewById(R.id.login_password_input)).setText("not-li-pass");
        SignedInUser.allowClicks();
        login.findViewById(R.id.login_normal_submit).performClick();
        String shown = "";
        // The reply comes back asynchronously, so the loop polls for up to 50 rounds. All shown
        // toasts are joined with "|", which also finds the refusal when it is not the latest
        // toast.
        for (int wait = 0; wait < 50 && !shown.contains("account or password wrong"); wait++) {
            Thread.sleep(100);
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(200));
            shown = "";
            for (android.widget.Toast toast : shadowOf(app).getShownToasts()) {
                shown += ((TextView) toast.getView().findViewById(R.id.text)).getText() + "|";
            }
        }
        assertTrue(shown, shown.contains("account or password wrong"));
        // Null shows that the refused login started no screen.
        assertNull(shadowOf(app).getNextStartedActivity());
        Intent main = SignedInUser.signIn("li", "li-pass-2");
        assertEquals(MainActivity.class.getName(), main.getComponent().getClassName());
        // The current user's id is read from the application after the second sign-in and must
        // equal the expected value exactly.
        assertEquals("2002", YYWCloudOfficeApplication.getInstance().getCurrentUser().getUserId());
    }
}
