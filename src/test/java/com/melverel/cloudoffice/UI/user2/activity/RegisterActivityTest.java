/*
 * Registers a fresh mobile from the login screen, resets its password through the two
 * find-password screens, then signs in with that password. Each next screen is built from the
 * intent returned by SignedInUser.nextScreen. Validate codes are read from TestServer's log. Every
 * completed step lands on JoinGroupActivity, and the final sign-in must give the same user id that
 * registration produced.
 */
package com.melverel.cloudoffice.UI.user2.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.content.Intent;
import android.os.Looper;
import android.view.ViewGroup;
import android.widget.EditText;

import com.melverel.cloudoffice.Application.YYWCloudOfficeApplication;
import com.melverel.cloudoffice.R;
import com.melverel.cloudoffice.SignedInUser;
import com.melverel.cloudoffice.TestServer;
import com.melverel.cloudoffice.UI.Me.Activity.JoinGroupActivity;
import com.melverel.cloudoffice.UI.user.account.activity.FindPasswordActivity;
import com.melverel.cloudoffice.UI.user.account.activity.FindPasswordSubmitActivity;
import com.melverel.cloudoffice.UI.user.account.activity.LoginActivity;

import java.time.Duration;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/**
 * Register a new mobile from the login screen with the stand-in's validate code, then find its password (a new one
 * set with another code), then sign in with that password. A user with no company lands on the join-company screen.
 */
@RunWith(RobolectricTestRunner.class)
public class RegisterActivityTest {

    private final Application app = RuntimeEnvironment.getApplication();

    @Test
    public void registerThenFindPasswordThenSignInWithTheNewPassword() throws Exception {
        TestServer.start();
        // currentTimeMillis % 90000000 lies in 0 to 89999999, so adding 10000000 gives 10000000 to
        // 99999999. With "139" in front, the mobile always has 11 digits and differs between runs.
        String mobile = "139" + (10000000 + System.currentTimeMillis() % 90000000L);
        click(login(), R.id.register);
        Activity register = screen(RegisterActivity.class);
        ((EditText) register.findViewById(R.id.et_mobile)).setText(mobile);
        // The check view is clicked before Next is pressed.
        register.findViewById(R.id.check).performClick();
        click(register, R.id.next_btn);
        // The code button belongs to the next step, so the test waits until it exists.
        waitFor(() -> register.findViewById(R.id.tv_get_code_btn) != null);
        click(register, R.id.tv_get_code_btn);
        ((EditText) register.findViewById(R.id.validate_code_input)).setText(code(mobile, "register_mobile"));
        click(register, R.id.submit_btn);
        // Only the screen class is checked after registration; it must be JoinGroupActivity.
        assertEquals(JoinGroupActivity.class.getName(), SignedInUser.nextScreen(app).getComponent().getClassName());
        // This user id is kept so the final sign-in can be compared against it.
        String userId = YYWCloudOfficeApplication.getInstance().getCurrentUser().getUserId();
        assertTrue(TestServer.stored("users"), TestServer.stored("users").contains("\"user_id\":\"" + userId + "\""));

        click(login(), R.id.find_passwd);
        Activity find = screen(FindPasswordActivity.class);
        ((EditText) find.findViewById(R.id.et_mobile)).setText(mobile);
        ((EditText) ((ViewGroup) find.findViewById(R.id.mit_password)).getChildAt(0)).setText("found-pass-7");
        click(find, R.id.btn_next);
        Activity submit = screen(FindPasswordSubmitActivity.class);
        click(submit, R.id.tv_get_code_btn);
        ((EditText) ((ViewGroup) submit.findViewById(R.id.validate_code_input)).getChildAt(0))
                .setText(code(mobile, "forgot_password"));
        click(submit, R.id.confirm_btn);
        assertEquals(JoinGroupActivity.class.getName(), SignedInUser.nextScreen(app).getComponent().getClassName());

        LoginActivity login = login();
        ((EditText) login.findViewById(R.id.login_account_input)).setText(mobile);
        ((EditText) login.findViewById(R.id.login_password_input)).setText("found-pass-7");
        click(login, R.id.login_normal_submit);
        assertEquals(JoinGroupActivity.class.getName(), SignedInUser.nextScreen(app).getComponent().getClassName());
        // A matching user id shows that the found password signs in to the account just
        // registered.
        assertEquals(userId, YYWCloudOfficeApplication.getInstance().getCurrentUser().getUserId());
    }

    /**
     * Each call builds a fresh LoginActivity whose intent has from_logout set to true.
     */
    private LoginActivity login() {
        return Robolectric.buildActivity(LoginActivity.class,
                new Intent(app, LoginActivity.class).putExtra("from_logout", true)).setup().get();
    }

    /**
     * Fails unless the next started screen is the expected class; otherwise builds it and runs
     * setup.
     */
    private Activity screen(Class<? extends Activity> expected) {
        Intent next = SignedInUser.nextScreen(app);
        assertEquals(expected.getName(), next.getComponent().getClassName());
        return Robolectric.buildActivity(expected, next).setup().get();
    }

    private static void click(Activity screen, int id) {
        SignedInUser.allowClicks();
        screen.findViewById(id).performClick();
    }

    /** The code the stand-in made for the mobile and purpose, read from its log. */
    private static String code(String mobile, String purpose) throws Exception {
        Pattern sent = Pattern.compile("validate code for " + mobile + " \\(" + purpose + "\\): (\\d+)");
        String[] code = new String[1];
        waitFor(() -> {
            Matcher found = sent.matcher(TestServer.log());
            // Uses only the first match. The assignment inside the condition stores the captured
            // digits, and group(1) is never null once find succeeds.
            return found.find() && (code[0] = found.group(1)) != null;
        });
        return code[0];
    }

    /**
     * Allows up to 50 rounds of a 100 ms sleep plus 200 ms of looper idle. The final assert fails
     * with the server log if the condition still does not hold.
     */
    private static void waitFor(java.util.function.BooleanSupplier done) throws InterruptedException {
        for (int wait = 0; wait < 50 && !done.getAsBoolean(); wait++) {
            Thread.sleep(100);
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(200));
        }
        assertTrue(TestServer.log(), done.getAsBoolean());
    }
}
