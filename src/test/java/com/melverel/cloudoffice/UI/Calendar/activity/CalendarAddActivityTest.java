package com.melverel.cloudoffice.UI.Calendar.activity;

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
import android.webkit.WebView;
import android.widget.ListView;
import android.widget.TextView;

import com.melverel.cloudoffice.R;
import com.melverel.cloudoffice.SignedInUser;
import com.melverel.cloudoffice.TestServer;
import com.melverel.cloudoffice.UI.Task.entity.JavascriptBridge;

import java.time.Duration;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.fakes.RoboMenuItem;
import org.robolectric.shadows.ShadowToast;

/**
 * Adding an event the way the app does: the month view's add button opens the web form, whose page this host can't
 * run, so the test plays the page's part through the bridge the form hands it (the title), then taps OK.
 */
@RunWith(RobolectricTestRunner.class)
public class CalendarAddActivityTest {

    @Test
    public void anEventAddedThroughTheFormIsStoredAndShownInTheMonthView() throws Exception {
        SignedInUser.signIn();
        Application app = RuntimeEnvironment.getApplication();
        CalendarAddH5Activity form = openForm(app);
        submit(form, "Budget review anAddedEvent");
        String detail = "";
        for (int i = 0; !CalendarDetailWebActivity.class.getName().equals(detail) && i < 50; i++) {
            pump(1);
            Intent next = shadowOf(app).getNextStartedActivity();
            detail = next == null || next.getComponent() == null ? detail : next.getComponent().getClassName();
        }
        assertEquals(TestServer.log(), CalendarDetailWebActivity.class.getName(), detail);
        String stored = TestServer.stored("calendar_events");
        assertTrue(stored, stored.contains("\"subject\":\"Budget review anAddedEvent\""));
        String event = stored.substring(stored.indexOf("Budget review anAddedEvent"));
        assertTrue(event, event.matches("(?s)[^}]*\"start_time\":\"?[1-9].*"));

        Activity month = Robolectric.buildActivity(CalendarMainActivity.class, new Intent(app, CalendarMainActivity.class))
                .setup().get();
        boolean shown = false;
        for (int i = 0; !shown && i < 60; i++) {
            pump(1);
            shown = texts(month.getWindow().getDecorView()).contains("Budget review anAddedEvent");
        }
        assertTrue(texts(month.getWindow().getDecorView()), shown);
    }

    @Test
    public void anEmptyTitleIsRefusedBeforeAnyRequest() throws Exception {
        SignedInUser.signIn();
        Application app = RuntimeEnvironment.getApplication();
        CalendarAddH5Activity form = openForm(app);
        int mark = TestServer.log().length();
        submit(form, "");
        assertTrue(texts(ShadowToast.getLatestToast().getView()).contains(app.getString(R.string.bv3)));
        assertFalse(TestServer.log().substring(mark).contains("/ha"));
    }

    /** The calendar from the main screen, its month view's add button tapped: the form that opens. */
    static CalendarAddH5Activity openForm(Application app) throws Exception {
        Activity calendar = Robolectric.buildActivity(CalendarMainActivity.class, new Intent(app, CalendarMainActivity.class)).setup().get();
        pump(5);
        SignedInUser.allowClicks();
        calendar.findViewById(R.id.floating_action_button).performClick();
        Intent next = SignedInUser.nextScreen(app);
        assertEquals(CalendarAddH5Activity.class.getName(), next.getComponent().getClassName());
        CalendarAddH5Activity form = Robolectric.buildActivity(CalendarAddH5Activity.class, next).setup().get();
        pump(5);
        return form;
    }

    /** Taps OK; the page answers the form's request with the title as subject and content, asking for a checked save. */
    static void submit(CalendarAddH5Activity form, String title) throws Exception {
        WebView page = form.findViewById(R.id.webview);
        JavascriptBridge bridge = (JavascriptBridge) shadowOf(page).getJavascriptInterface("JSInterface2Java");
        form.onOptionsItemSelected(new RoboMenuItem(R.id.calendar_add_ok));
        pump(1);
        bridge.putApply("{\"__must_edit_remark__\":1,\"form[subject]\":\"" + title + "\",\"form[content]\":\"" + title + "\"}");
        pump(3);
    }

    /** The texts of the views, with the rows of each list drawn by its adapter (the lists are not laid out here). */
    public static String texts(View view) {
        StringBuilder all = new StringBuilder();
        if (view instanceof TextView) {
            all.append(((TextView) view).getText()).append('|');
        }
        if (view instanceof ListView && ((ListView) view).getAdapter() != null) {
            ListView list = (ListView) view;
            for (int i = 0; i < list.getAdapter().getCount(); i++) {
                all.append(texts(list.getAdapter().getView(i, null, list)));
            }
        } else if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                all.append(texts(((ViewGroup) view).getChildAt(i)));
            }
        }
        return all.toString();
    }

    static void pump(int turns) throws InterruptedException {
        for (int i = 0; i < turns; i++) {
            Thread.sleep(100);
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(200));
        }
    }
}
