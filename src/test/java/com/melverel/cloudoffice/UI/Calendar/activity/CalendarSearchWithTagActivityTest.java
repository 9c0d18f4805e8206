package com.melverel.cloudoffice.UI.Calendar.activity;

import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.content.Intent;
import android.widget.EditText;

import com.melverel.cloudoffice.R;
import com.melverel.cloudoffice.SignedInUser;
import com.melverel.cloudoffice.TestServer;
import com.melverel.cloudoffice.View.YYWSearchView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.fakes.RoboMenuItem;

/** Searching the calendar: of two added events, the keyword finds the one whose title holds it. */
@RunWith(RobolectricTestRunner.class)
public class CalendarSearchWithTagActivityTest {

    @Test
    public void theKeywordFindsTheEventWhoseTitleHoldsIt() throws Exception {
        SignedInUser.signIn();
        Application app = RuntimeEnvironment.getApplication();
        add(app, "Quarterly kickoff searchTest");
        add(app, "Dentist searchTest");

        // as the calendar list's search entry opens it
        Activity list = Robolectric.buildActivity(Activity.class).setup().get();
        CalendarSearchWithTagActivity.startWithQueryOptions(list, "", "", false);
        Intent intent = shadowOf(list).getNextStartedActivity();
        CalendarSearchWithTagActivity search = Robolectric.buildActivity(CalendarSearchWithTagActivity.class, intent).setup().get();
        CalendarAddActivityTest.pump(3);
        ((YYWSearchView) search.findViewById(R.id.search_view)).setQuery("kickoff", true);
        String shown = "";
        for (int i = 0; !shown.contains("Quarterly kickoff searchTest") && i < 40; i++) {
            CalendarAddActivityTest.pump(1);
            shown = CalendarAddActivityTest.texts(search.getWindow().getDecorView());
        }
        assertTrue(shown + TestServer.log(), shown.contains("Quarterly kickoff searchTest"));
        assertFalse(shown, shown.contains("Dentist searchTest"));
        assertTrue(TestServer.log().contains("keyword=kickoff"));

        // the found event opens its detail (a web page addressed by the event's cal_id)
        String stored = TestServer.stored("calendar_events");
        String event = stored.substring(0, stored.indexOf("Quarterly kickoff searchTest"));
        String calId = event.substring(event.lastIndexOf("\"cal_id\":\"") + 10).replaceAll("\".*", "");
        android.widget.ListView results = null;
        for (androidx.fragment.app.Fragment fragment : search.getSupportFragmentManager().getFragments()) {
            if (fragment instanceof com.melverel.cloudoffice.UI.Calendar.Fragment.CalendarSearchFragment) {
                results = findList(fragment.getView());
            }
        }
        for (int i = 0; i < results.getAdapter().getCount(); i++) {
            android.view.View row = results.getAdapter().getView(i, null, results);
            if (CalendarAddActivityTest.texts(row).contains("Quarterly kickoff searchTest")) {
                row.findViewById(R.id.root_layout).performClick();
            }
        }
        CalendarAddActivityTest.pump(2);
        Intent detail = shadowOf(search).getNextStartedActivity();
        assertTrue(String.valueOf(detail), detail != null
                && CalendarDetailWebActivity.class.getName().equals(detail.getComponent().getClassName())
                && detail.getStringExtra("url").endsWith("/C" + calId));
    }

    private static android.widget.ListView findList(android.view.View view) {
        if (view instanceof android.widget.ListView) {
            return (android.widget.ListView) view;
        }
        if (view instanceof android.view.ViewGroup) {
            for (int i = 0; i < ((android.view.ViewGroup) view).getChildCount(); i++) {
                android.widget.ListView found = findList(((android.view.ViewGroup) view).getChildAt(i));
                if (found != null) {
                    return found;
                }
            }
        }
        return null;
    }

    /** Adds an event with this title through the add screen and waits until the stand-in keeps it. */
    private static void add(Application app, String title) throws Exception {
        CalendarAddActivity add = Robolectric.buildActivity(CalendarAddActivity.class,
                new Intent(app, CalendarAddActivity.class).putExtra("key_gid", "1001")).setup().get();
        CalendarAddActivityTest.pump(3);
        ((EditText) add.findViewById(R.id.calendar_add_edit)).setText(title);
        add.onOptionsItemSelected(new RoboMenuItem(R.id.calendar_add_ok));
        for (int i = 0; !TestServer.stored("calendar_events").contains(title) && i < 40; i++) {
            CalendarAddActivityTest.pump(1);
        }
        assertTrue(TestServer.stored("calendar_events").contains(title));
    }
}
