/*
 * Drives SMS sign-in end to end under Robolectric against TestServer, which is started first. The
 * login screen's SMS row opens SmsLoginActivity, pickCountry hands it a country code as an
 * activity result, and the mobile is typed and submitted. The test then polls with settle until
 * the get-code button shows and until the server's log names the code sent. The code is checked
 * against the server's stored validate_codes, typed in and submitted. Every screen started after
 * that is built in turn until MainActivity is reached, and the signed-in user id is checked. find
 * and settle serve as a depth-first view search and a pause that drains the main looper.
 */
package com.melverel.cloudoffice.UI.user2.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;

import com.melverel.account.model.CountryCode;

import com.melverel.cloudoffice.Application.YYWCloudOfficeApplication;
import com.melverel.cloudoffice.R;
import com.melverel.cloudoffice.SignedInUser;
import com.melverel.cloudoffice.TestServer;
import com.melverel.cloudoffice.UI.CommonUI.Activity.MainActivity;
import com.melverel.cloudoffice.UI.user.account.activity.CountryCodeListActivity;
import com.melverel.cloudoffice.UI.user.account.activity.LoginActivity;
import com.melverel.cloudoffice.UI.user.account.adapter.CountryCodeSectionAdapter;
import com.melverel.cloudoffice.View.pinnedlistview.PinnedHeaderListView;

import java.time.Duration;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/** SMS sign-in from the login screen: the mobile (its country picked from the stand-in's list), the code the stand-in sends (and logs), then the main screen. */
@RunWith(RobolectricTestRunner.class)
public class SmsLoginActivityTest {

    @Test
    public void smsCodeFromTheStandInSignsTheMobileIn() throws Exception {
        TestServer.start();
        Application app = RuntimeEnvironment.getApplication();
        LoginActivity login = Robolectric.buildActivity(LoginActivity.class,
                new Intent(app, LoginActivity.class).putExtra("from_logout", true)).setup().get();
        SignedInUser.allowClicks();
        login.findViewById(R.id.login_sms).performClick();
        // The click's effect is read back as the next started intent, so a wrong target fails here
        // rather than when a later view lookup comes back null.
        Intent next = SignedInUser.nextScreen(app);
        assertEquals(SmsLoginActivity.class.getName(), next.getComponent().getClassName());
        Activity sms = Robolectric.buildActivity(SmsLoginActivity.class, next).setup().get();
        // The country is picked before the mobile is typed, so the code is already on the screen
        // when next_btn is pressed.
        pickCountry(app, sms, "86");
        ((EditText) sms.findViewById(R.id.et_mobile)).setText("13800000003");
        SignedInUser.allowClicks();
        sms.findViewById(R.id.next_btn).performClick();
        // The get-code button is polled until findViewById finds it, at most 50 settles or about 5
        // s of real sleep; if it never shows, the click below fails with a NullPointerException.
        for (int wait = 0; wait < 50 && sms.findViewById(R.id.tv_get_code_btn) == null; wait++) {
            settle();
        }
        SignedInUser.allowClicks();
        sms.findViewById(R.id.tv_get_code_btn).performClick();
        String code = null;
        for (int wait = 0; wait < 50 && code == null; wait++) {
            settle();
            // The whole log is searched afresh on each pass, and group 1 keeps only the digits; a
            // line "validate code for 13800000003 (login_from_sms): 4711" gives "4711".
            Matcher sent = Pattern.compile("validate code for 13800000003 \\(login_from_sms\\): (\\d+)").matcher(TestServer.log());
            code = sent.find() ? sent.group(1) : null;
        }
        // The stored text is the failure message, so a mismatch shows what the server kept; if no
        // code was found, this looks for "code":"null" and fails.
        assertTrue(TestServer.stored("validate_codes"), TestServer.stored("validate_codes").contains("\"code\":\"" + code + "\""));
        ((EditText) sms.findViewById(R.id.validate_code_input)).setText(code);
        SignedInUser.allowClicks();
        sms.findViewById(R.id.submit_btn).performClick();
        // Each started screen other than MainActivity is built with setup, so that its own
        // start-up can launch the next one; if the intents run out, next is null and the check
        // below fails on it.
        for (next = SignedInUser.nextScreen(app); next != null; next = SignedInUser.nextScreen(app)) {
            if (MainActivity.class.getName().equals(next.getComponent().getClassName())) {
                break;
            }
            Robolectric.buildActivity(SignedInUser.screenClass(next), next).setup();
        }
        assertEquals(TestServer.log(), MainActivity.class.getName(), next.getComponent().getClassName());
        assertEquals("2003", YYWCloudOfficeApplication.getInstance().getCurrentUser().getUserId());
    }

    /** The country code picker, opened from the mobile's country code: the stand-in's countries, one picked and handed back. */
    private static void pickCountry(Application app, Activity sms, String code) throws InterruptedException {
        sms.findViewById(R.id.tv_country_code).performClick();
        Intent picker = SignedInUser.nextScreen(app);
        assertEquals(CountryCodeListActivity.class.getName(), picker.getComponent().getClassName());
        Activity countries = Robolectric.buildActivity(CountryCodeListActivity.class, picker).setup().get();
        // The list is found by its type in the decor view, so no id has to be known.
        PinnedHeaderListView list = find(countries.getWindow().getDecorView(), PinnedHeaderListView.class);
        CountryCodeSectionAdapter adapter = null;
        // The adapter may still be missing or empty right after setup, so it is re-read after each
        // settle, up to 50 times.
        for (int wait = 0; wait < 50 && (adapter == null || adapter.getCount() == 0); wait++) {
            settle();
            adapter = (CountryCodeSectionAdapter) list.getAdapter();
        }
        // A flat list position is mapped to a section and an index within it to read the item, and
        // section headers are skipped. If several rows match, the last one wins; if none does, row
        // stays -1 and the check below fails with the server log.
        int row = -1;
        for (int position = 0; position < adapter.getCount(); position++) {
            if (!adapter.isSectionHeaderPosition(position) && code.equals(adapter.getItem(adapter.getSectionForPosition(position),
                    adapter.getPositionInSection(position)).getCode())) {
                row = position;
            }
        }
        assertTrue(TestServer.log(), row >= 0);
        // ListView positions count header views first, so with one header, row 5 is clicked as
        // position 6.
        list.performItemClick(null, row + list.getHeaderViewsCount(), 0);
        Intent picked = shadowOf(countries).getResultIntent();
        assertEquals(code, ((CountryCode) picked.getParcelableExtra("account_country_code")).getCode());
        // The picker's result intent is handed to the SMS screen as the result of the picker
        // request.
        shadowOf(sms).receiveResult(picker, Activity.RESULT_OK, picked);
    }

    /**
     * Searches depth-first, the parent before its children, and returns the first view of the
     * type, or null if there is none.
     */
    private static <T extends View> T find(View view, Class<T> type) {
        if (type.isInstance(view)) {
            return type.cast(view);
        }
        // A view that is not a ViewGroup ends the loop at once, so only groups are searched below.
        for (int i = 0; view instanceof ViewGroup && i < ((ViewGroup) view).getChildCount(); i++) {
            T found = find(((ViewGroup) view).getChildAt(i), type);
            if (found != null) {
                return found;
            }
        }
        return null;
    }

    /**
     * The real sleep lets background threads run; idleFor then moves the paused main looper's
     * clock 200 ms and runs the tasks due by then, delayed ones included.
     */
    private static void settle() throws InterruptedException {
        Thread.sleep(100);
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(200));
    }
}
