/*
 * Walks the change-mobile flow: AccountSafeActivity, then AccountMobileHasBindActivity, then
 * ChangeBindMobileActivity. Each SMS code is read from TestServer's log. ChangeBindMobileActivity
 * keeps earlier steps in its view tree, hidden, so shown searches the whole window for the visible
 * view with a given id. waitFor idles the main looper until a condition holds, or fails with the
 * server log. The first test checks that the user's stored mobile becomes the new one and that the
 * success toast shows. The second checks that no LoadDialogFragment remains once the new-mobile
 * input appears.
 */
package com.melverel.cloudoffice.UI.user2.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;

import com.melverel.cloudoffice.R;
import com.melverel.cloudoffice.SignedInUser;
import com.melverel.cloudoffice.TestServer;
import com.melverel.cloudoffice.UI.File.video.view.LoadDialogFragment;
import com.melverel.cloudoffice.UI.Me.Activity.AccountSafeActivity;

import java.time.Duration;
import java.util.ArrayList;
import java.util.List;
import java.util.function.BooleanSupplier;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/**
 * Change the bound mobile from the Me tab's account safety screen: the old mobile is released with a code sent to it,
 * the new one is bound with a code sent to it, and the stand-in keeps the new mobile.
 */
@RunWith(RobolectricTestRunner.class)
public class ChangeBindMobileActivityTest {

    private final Application app = RuntimeEnvironment.getApplication();

    @Test
    public void boundMobileIsReplacedWithCodesSentToTheOldAndTheNewOne() throws Exception {
        SignedInUser.signIn("li", "li-pass-2");
        Activity safety = Robolectric.buildActivity(AccountSafeActivity.class,
                new Intent(app, AccountSafeActivity.class)).setup().get();
        // the mobile row waits for the account safety info: the first tap loads it
        Intent next = null;
        // The first tap may only start loading the account safety info. Up to four taps are tried
        // until one of them starts a screen.
        for (int tap = 0; tap < 4 && next == null; tap++) {
            click(safety, R.id.bind_mobile);
            next = SignedInUser.nextScreen(app);
        }
        assertEquals(AccountMobileHasBindActivity.class.getName(), next.getComponent().getClassName());
        Activity bound = Robolectric.buildActivity(AccountMobileHasBindActivity.class, next).setup().get();
        ((ViewGroup) ((ViewGroup) bound.findViewById(android.R.id.content)).getChildAt(0)).getChildAt(1).performClick();
        next = SignedInUser.nextScreen(app);
        Activity change = Robolectric.buildActivity(ChangeBindMobileActivity.class, next).setup().get();

        // Requests a code for the old mobile. code then waits until that code shows up in the
        // server log.
        click(change, R.id.tv_get_code_btn);
        ((EditText) change.findViewById(R.id.validate_code_input)).setText(code("13800000002", "change_mobile"));
        click(change, R.id.submit_btn);
        // The new-mobile input appears only after the server accepts the old mobile's code.
        waitFor(() -> shown(change, R.id.et_mobile) != null);
        ((EditText) shown(change, R.id.et_mobile)).setText("13700000002");
        click(shown(change, R.id.next_btn));
        // Waits until the mobile step is hidden and the code step for the new mobile is shown.
        waitFor(() -> shown(change, R.id.et_mobile) == null && shown(change, R.id.tv_get_code_btn) != null);
        click(shown(change, R.id.tv_get_code_btn));
        ((EditText) shown(change, R.id.validate_code_input)).setText(code("13700000002", "bind_mobile"));
        click(shown(change, R.id.submit_btn));
        waitFor(() -> TestServer.stored("users").contains("\"mobile\":\"13700000002\""));
        // toasts reads each shown toast's text view, so this waits for the R.string.y8 text to
        // appear among them.
        waitFor(() -> toasts().contains(change.getString(R.string.y8)));
        String users = TestServer.stored("users");
        // [^}]* cannot cross a closing brace, so the user id and the new mobile must sit inside
        // the same JSON object.
        assertTrue(users, users.matches(".*\"user_id\":\"2002\"[^}]*\"mobile\":\"13700000002\".*"));
    }

    /** The old mobile's code accepted, the new mobile's input is shown with no loading dialog left over it. */
    @Test
    public void noLoadingStaysOverTheNewMobilesInput() throws Exception {
        SignedInUser.signIn("zhao", "zhao-pass-3");
        Activity safety = Robolectric.buildActivity(AccountSafeActivity.class,
                new Intent(app, AccountSafeActivity.class)).setup().get();
        Intent next = null;
        for (int tap = 0; tap < 4 && next == null; tap++) {
            click(safety, R.id.bind_mobile);
            next = SignedInUser.nextScreen(app);
        }
        Activity bound = Robolectric.buildActivity(AccountMobileHasBindActivity.class, next).setup().get();
        ((ViewGroup) ((ViewGroup) bound.findViewById(android.R.id.content)).getChildAt(0)).getChildAt(1).performClick();
        FragmentActivity change = (FragmentActivity) Robolectric.buildActivity(ChangeBindMobileActivity.class,
                SignedInUser.nextScreen(app)).setup().get();

        click(change, R.id.tv_get_code_btn);
        ((EditText) change.findViewById(R.id.validate_code_input)).setText(code("13800000003", "change_mobile"));
        click(change, R.id.submit_btn);
        waitFor(() -> shown(change, R.id.et_mobile) != null);
        // An extra 500 ms of looper time lets a late dialog show or dismiss before the fragments
        // are checked.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(500));
        // Every added fragment is checked. Any LoadDialogFragment fails the test, with its class
        // name as the message.
        for (Fragment added : change.getSupportFragmentManager().getFragments()) {
            assertFalse(added.getClass().getName(), added instanceof LoadDialogFragment);
        }
    }

    private List<String> toasts() {
        List<String> shown = new ArrayList<>();
        for (android.widget.Toast toast : shadowOf(app).getShownToasts()) {
            // Each toast is read through the R.id.text view inside its view.
            shown.add(((android.widget.TextView) toast.getView().findViewById(R.id.text)).getText().toString());
        }
        return shown;
    }

    private static void click(Activity screen, int id) {
        click(screen.findViewById(id));
    }

    private static void click(View view) {
        // Every click in this test goes through allowClicks first.
        SignedInUser.allowClicks();
        view.performClick();
    }

    /** The view with the id on the step now shown (earlier steps stay in the screen, hidden). */
    private static View shown(Activity screen, int id) {
        List<View> views = new ArrayList<>();
        // Starting at the decor view covers the whole window. isShown is true only when the view
        // and all its ancestors are visible and attached.
        collect(screen.getWindow().getDecorView(), id, views);
        for (View view : views) {
            if (view.isShown()) {
                return view;
            }
        }
        return null;
    }

    /**
     * Collects every view with the id, depth-first, including the starting view itself.
     */
    private static void collect(View view, int id, List<View> into) {
        if (view.getId() == id) {
            into.add(view);
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                collect(((ViewGroup) view).getChildAt(i), id, into);
            }
        }
    }

    /** The last code the stand-in made for the mobile and purpose, read from its log. */
    private static String code(String mobile, String purpose) throws Exception {
        // The purpose label must match what the server writes to its log. The digits after the
        // colon are captured.
        Pattern sent = Pattern.compile("validate code for " + mobile + " \\(" + purpose + "\\): (\\d+)");
        // A one-element array lets the lambda store its result, since a lambda cannot assign a
        // local variable.
        String[] code = new String[1];
        waitFor(() -> {
            Matcher found = sent.matcher(TestServer.log());
            // Walks all matches and keeps the last one, which is the newest code when a code was
            // requested more than once.
            while (found.find()) {
                code[0] = found.group(1);
            }
            return code[0] != null;
        });
        return code[0];
    }

    private static void waitFor(BooleanSupplier done) throws InterruptedException {
        // Allows up to 50 rounds of a 100 ms sleep plus 200 ms of looper idle. The final assert
        // re-checks the condition, so a timeout fails with the server log.
        for (int wait = 0; wait < 50 && !done.getAsBoolean(); wait++) {
            Thread.sleep(100);
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(200));
        }
        assertTrue(TestServer.log(), done.getAsBoolean());
    }
}
