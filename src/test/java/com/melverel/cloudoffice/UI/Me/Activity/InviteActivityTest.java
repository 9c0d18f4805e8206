/*
 * Drives a full invite-and-join flow under Robolectric. Wang signs in and invites a fresh mobile
 * into Sales, and the test checks that TestServer stored the invite. That mobile then registers
 * through the login and register screens, using the validate code read from TestServer's log. Each
 * screen is built from the intent the previous one started, taken from SignedInUser.nextScreen, so
 * the steps must run in this order. After the invite is agreed, wang signs in again and his member
 * list is polled for the new number in Sales.
 */
package com.melverel.cloudoffice.UI.Me.Activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.content.Intent;
import android.os.Looper;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ListView;

import com.melverel.cloudoffice.Application.YYWCloudOfficeApplication;
import com.melverel.cloudoffice.R;
import com.melverel.cloudoffice.SignedInUser;
import com.melverel.cloudoffice.TestServer;
import com.melverel.cloudoffice.UI.CommonUI.Activity.MainActivity;
import com.melverel.cloudoffice.UI.Message.Fragment.MemberMainFragmentV2Test;
import com.melverel.cloudoffice.UI.user.contact.activity.InviteContactInputActivityTest;
import com.melverel.cloudoffice.UI.user.account.activity.LoginActivity;
import com.melverel.cloudoffice.UI.user2.activity.RegisterActivity;

import java.time.Duration;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/**
 * Joining a company by invitation: wang invites a new number into Sales, that number registers, the sign-in shows him
 * the invite, he agrees, and his main screen opens on Acme; wang's member list then shows him.
 */
@RunWith(RobolectricTestRunner.class)
public class InviteActivityTest {

    private final Application app = RuntimeEnvironment.getApplication();

    @Test
    public void invitedNumberRegistersAgreesAndWorksInTheCompany() throws Exception {
        // Builds an 11-digit mobile that differs between runs: the remainder lies in 0..89999999,
        // so the added part is always eight digits; a remainder of 5 gives 13710000005.
        String mobile = "137" + (10000000 + System.currentTimeMillis() % 90000000L);
        SignedInUser.signIn();
        InviteContactInputActivityTest.inviteIntoSales(mobile, "Newbie Qian");
        // The whole stored invites record is the failure message, so a miss shows what TestServer
        // actually kept.
        assertTrue(TestServer.stored("invites"), TestServer.stored("invites").contains("\"mobile\":\"" + mobile + "\""));

        // the new number registers from the login screen
        LoginActivity login = Robolectric.buildActivity(LoginActivity.class,
                new Intent(app, LoginActivity.class).putExtra("from_logout", true)).setup().get();
        click(login, R.id.register);
        // Fails unless the register tap started RegisterActivity, then builds that screen from the
        // started intent.
        Activity register = screen(RegisterActivity.class);
        ((EditText) register.findViewById(R.id.et_mobile)).setText(mobile);
        register.findViewById(R.id.check).performClick();
        click(register, R.id.next_btn);
        // The get-code button is looked up only after the next step has run, so the test waits
        // until it exists before tapping it.
        waitFor(() -> register.findViewById(R.id.tv_get_code_btn) != null);
        click(register, R.id.tv_get_code_btn);
        ((EditText) register.findViewById(R.id.validate_code_input)).setText(code(mobile));
        click(register, R.id.submit_btn);

        // the sign-in finds the invite to Acme in the account info; agreed
        InviteActivity inviteScreen = (InviteActivity) screen(InviteActivity.class);
        String shown = MemberMainFragmentV2Test.texts(inviteScreen.getWindow().getDecorView());
        // The trailing quote ends the match where a shown text ends, in the same quoted form the
        // member-list search below uses.
        assertTrue(shown, shown.contains("Acme'"));
        firstButton(inviteScreen, app.getString(android.R.string.ok)).performClick();

        // Agreeing must start MainActivity with Acme as the current group, and the invite screen
        // must be finishing.
        Intent main = SignedInUser.nextScreen(app);
        assertEquals(MainActivity.class.getName(), main.getComponent().getClassName());
        assertEquals("Acme", YYWCloudOfficeApplication.getInstance().getCurrentUser().getCurrentGroup().getTitle());
        assertTrue(inviteScreen.isFinishing());
        // Setting up the main screen lets its start-up work run before the account is switched
        // back.
        Robolectric.buildActivity(MainActivity.class, main).setup();

        // wang's members page lists him in Sales
        SignedInUser.signIn();
        MainActivity wangs = Robolectric.buildActivity(MainActivity.class).setup().get();
        // Stays -1 until a row holding both the mobile and Sales appears; the loop gives up after
        // 60 rounds.
        int row = -1;
        for (int wait = 0; wait < 60 && row < 0; wait++) {
            idle();
            ListView list = MemberMainFragmentV2Test.membersList(wangs);
            // The members list can be null until the main screen has built its fragment, which
            // counts as not found yet.
            row = list == null ? -1 : MemberMainFragmentV2Test.rowWith(list, "'" + mobile + "' 'Sales'");
        }
        assertTrue(TestServer.log(), row >= 0);
    }

    /**
     * Returns the first view whose text contains the given text, which Android matches
     * case-insensitively. It throws if nothing matches, or if the first match is not a Button.
     */
    private static Button firstButton(Activity screen, String text) {
        java.util.ArrayList<android.view.View> found = new java.util.ArrayList<>();
        screen.getWindow().getDecorView().findViewsWithText(found, text, android.view.View.FIND_VIEWS_WITH_TEXT);
        return (Button) found.get(0);
    }

    /**
     * Takes the next started intent, asserts it targets the expected class and returns that
     * activity after setup.
     */
    private Activity screen(Class<? extends Activity> expected) {
        Intent next = SignedInUser.nextScreen(app);
        assertEquals(expected.getName(), next.getComponent().getClassName());
        return Robolectric.buildActivity(expected, next).setup().get();
    }

    /**
     * Every tap made through this helper is preceded by SignedInUser.allowClicks.
     */
    private static void click(Activity screen, int id) {
        SignedInUser.allowClicks();
        screen.findViewById(id).performClick();
    }

    /** The code the stand-in made for registering the mobile, read from its log. */
    private static String code(String mobile) throws Exception {
        // The mobile goes into the pattern unescaped; it holds only digits, so it adds no regex
        // syntax.
        Pattern sent = Pattern.compile("validate code for " + mobile + " \\(register_mobile\\): (\\d+)");
        // A one-element array lets the lambda hand the captured code back to this method.
        String[] code = new String[1];
        waitFor(() -> {
            Matcher found = sent.matcher(TestServer.log());
            // The group is stored inside the condition, so the wait ends on the first log line
            // that carries the code.
            return found.find() && (code[0] = found.group(1)) != null;
        });
        return code[0];
    }

    /**
     * Runs at most 50 rounds of idle and then asserts the condition, with the server log as the
     * failure message.
     */
    private static void waitFor(java.util.function.BooleanSupplier done) throws InterruptedException {
        for (int wait = 0; wait < 50 && !done.getAsBoolean(); wait++) {
            idle();
        }
        assertTrue(TestServer.log(), done.getAsBoolean());
    }

    /**
     * Sleeps 100 ms of real time for other threads, then advances the main looper's clock by 200
     * ms to run what they posted.
     */
    private static void idle() throws InterruptedException {
        Thread.sleep(100);
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(200));
    }
}
