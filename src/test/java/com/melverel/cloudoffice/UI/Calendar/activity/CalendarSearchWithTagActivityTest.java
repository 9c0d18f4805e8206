/*
 * Drives the calendar search end to end under Robolectric. Events are added through
 * CalendarAddActivityTest's form helpers, the search screen is opened from the main calendar's
 * more panel, and the window's texts are polled until the result shows. The first test reads the
 * found event's cal_id from the test server's stored JSON. It then checks that tapping that row
 * starts the detail web screen with a url ending in that id. The second test recreates the search
 * activity before querying and then checks which fragments it holds. Between steps the tests call
 * CalendarAddActivityTest.pump before reading views.
 */
package com.melverel.cloudoffice.UI.Calendar.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.content.Intent;

import androidx.fragment.app.Fragment;

import com.melverel.cloudoffice.R;
import com.melverel.cloudoffice.SignedInUser;
import com.melverel.cloudoffice.TestServer;
import com.melverel.cloudoffice.UI.Calendar.Fragment.CalendarCategoryLayoutFragment;
import com.melverel.cloudoffice.UI.Search.Fragment.TopicSearchFragmentV2;
import com.melverel.cloudoffice.View.YYWSearchView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;

/** Searching the calendar from its more panel: of two events added through the month view's form, the keyword finds the one whose title holds it. */
@RunWith(RobolectricTestRunner.class)
public class CalendarSearchWithTagActivityTest {

    @Test
    public void theKeywordFindsTheEventWhoseTitleHoldsIt() throws Exception {
        SignedInUser.signIn();
        Application app = RuntimeEnvironment.getApplication();
        // Both titles end in searchTest, so only the keyword "kickoff" tells them apart; the
        // second title must be missing from the results.
        add(app, "Quarterly kickoff searchTest");
        add(app, "Dentist searchTest");

        // the calendar's more panel, its search
        Activity calendar = Robolectric.buildActivity(CalendarMainActivity.class, new Intent(app, CalendarMainActivity.class)).setup().get();
        CalendarAddActivityTest.pump(5);
        SignedInUser.allowClicks();
        calendar.findViewById(R.id.iv_more).performClick();
        CalendarAddActivityTest.pump(2);
        calendar.findViewById(R.id.rl_search).performClick();
        // nextScreen gives the intent the click started. The search activity is then built from
        // that intent, so it gets the extras the calendar put on it.
        Intent intent = SignedInUser.nextScreen(app);
        assertEquals(CalendarSearchWithTagActivity.class.getName(), intent.getComponent().getClassName());
        CalendarSearchWithTagActivity search = Robolectric.buildActivity(CalendarSearchWithTagActivity.class, intent).setup().get();
        CalendarAddActivityTest.pump(3);
        ((YYWSearchView) search.findViewById(R.id.search_view)).setQuery("kickoff", true);
        String shown = "";
        // Polls up to 40 times, one pump each, because the results appear only after later pumps.
        // The loop stops as soon as the title shows, and the assert below adds the server log to
        // explain a miss.
        for (int i = 0; !shown.contains("Quarterly kickoff searchTest") && i < 40; i++) {
            CalendarAddActivityTest.pump(1);
            shown = CalendarAddActivityTest.texts(search.getWindow().getDecorView());
        }
        assertTrue(shown + TestServer.log(), shown.contains("Quarterly kickoff searchTest"));
        // The other event shares searchTest but not "kickoff", so its absence shows the query
        // matched on the keyword.
        assertFalse(shown, shown.contains("Dentist searchTest"));
        // The request sent to the server must carry the keyword as a parameter.
        assertTrue(TestServer.log().contains("keyword=kickoff"));

        // the found event opens its detail (a web page addressed by the event's cal_id)
        String stored = TestServer.stored("calendar_events");
        // stored is the server's JSON text of all events. Cutting it just before the title leaves
        // this event's earlier fields at the end, which relies on cal_id being written before the
        // subject.
        String event = stored.substring(0, stored.indexOf("Quarterly kickoff searchTest"));
        // The key "cal_id":" is 10 characters long. For example, ..."cal_id":"c1","subject":"
        // becomes c1","subject":" after the skip, and replaceAll drops everything from the first
        // quote on, leaving c1.
        String calId = event.substring(event.lastIndexOf("\"cal_id\":\"") + 10).replaceAll("\".*", "");
        android.widget.ListView results = null;
        // The result list sits inside CalendarSearchFragment's view; findList walks that view to
        // its first ListView.
        for (androidx.fragment.app.Fragment fragment : search.getSupportFragmentManager().getFragments()) {
            if (fragment instanceof com.melverel.cloudoffice.UI.Calendar.Fragment.CalendarSearchFragment) {
                results = findList(fragment.getView());
            }
        }
        for (int i = 0; i < results.getAdapter().getCount(); i++) {
            // Each row is built fresh from the adapter, so every result can be checked without the
            // list being laid out. Clicking root_layout on the matching row is what opens the
            // detail.
            android.view.View row = results.getAdapter().getView(i, null, results);
            if (CalendarAddActivityTest.texts(row).contains("Quarterly kickoff searchTest")) {
                row.findViewById(R.id.root_layout).performClick();
            }
        }
        CalendarAddActivityTest.pump(2);
        // The detail is started from the search activity, so that activity's shadow is asked for
        // it, not the application's.
        Intent detail = shadowOf(search).getNextStartedActivity();
        // The url must end in "/C" plus the cal_id; for example, cal_id c1 gives a url ending in
        // /Cc1.
        assertTrue(String.valueOf(detail), detail != null
                && CalendarDetailWebActivity.class.getName().equals(detail.getComponent().getClassName())
                && detail.getStringExtra("url").endsWith("/C" + calId));
    }

    /**
     * After recreate, the search activity must hold exactly one CalendarCategoryLayoutFragment.
     * Once a keyword is searched, no TopicSearchFragmentV2 may be visible.
     */
    @Test
    public void afterTheScreenTurnsAQueryStillHidesTheHistoryList() throws Exception {
        SignedInUser.signIn();
        Application app = RuntimeEnvironment.getApplication();
        Activity calendar = Robolectric.buildActivity(CalendarMainActivity.class, new Intent(app, CalendarMainActivity.class)).setup().get();
        CalendarAddActivityTest.pump(5);
        SignedInUser.allowClicks();
        calendar.findViewById(R.id.iv_more).performClick();
        CalendarAddActivityTest.pump(2);
        calendar.findViewById(R.id.rl_search).performClick();
        ActivityController<CalendarSearchWithTagActivity> controller = Robolectric.buildActivity(CalendarSearchWithTagActivity.class, SignedInUser.nextScreen(app)).setup();
        CalendarAddActivityTest.pump(3);
        // the screen turned: the search is made again from its saved state, then a keyword is searched
        controller.recreate();
        CalendarAddActivityTest.pump(3);
        // After recreate, controller.get() returns the new activity instance; the one built before
        // recreate is no longer the shown screen.
        CalendarSearchWithTagActivity search = controller.get();
        ((YYWSearchView) search.findViewById(R.id.search_view)).setQuery("kickoff", true);
        CalendarAddActivityTest.pump(3);
        int panels = 0;
        for (Fragment fragment : search.getSupportFragmentManager().getFragments()) {
            assertFalse(fragment.toString(), fragment instanceof TopicSearchFragmentV2 && fragment.isVisible());
            // Counting the category panels catches a restore that adds a second panel next to the
            // one saved in state.
            panels += fragment instanceof CalendarCategoryLayoutFragment ? 1 : 0;
        }
        assertEquals(1, panels);
    }

    /**
     * Depth-first search that returns the first ListView at or under view. It returns null for a
     * null view or for a tree with no ListView.
     */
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

    /** Adds an event with this title through the month view's form; waits until the stand-in keeps it and the detail it opens. */
    private static void add(Application app, String title) throws Exception {
        CalendarAddActivityTest.submit(CalendarAddActivityTest.openForm(app), title);
        // Waits up to 40 pumps for the server to hold the title. The assert after it stops the
        // test here if the submit failed.
        for (int i = 0; !TestServer.stored("calendar_events").contains(title) && i < 40; i++) {
            CalendarAddActivityTest.pump(1);
        }
        assertTrue(TestServer.stored("calendar_events").contains(title));
        // getNextStartedActivity also removes that intent from the queue. Later reads of the next
        // started screen then see only intents from the search clicks, not the detail opened after
        // saving.
        for (int i = 0; i < 20 && shadowOf(app).getNextStartedActivity() == null; i++) {
            CalendarAddActivityTest.pump(1);
        }
    }
}
