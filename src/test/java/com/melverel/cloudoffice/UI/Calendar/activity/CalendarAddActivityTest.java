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
import android.widget.EditText;
import android.widget.ListView;
import android.widget.TextView;

import com.melverel.cloudoffice.R;
import com.melverel.cloudoffice.SignedInUser;
import com.melverel.cloudoffice.TestServer;

import java.time.Duration;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.fakes.RoboMenuItem;
import org.robolectric.shadows.ShadowToast;

/** Adding an event (title, time, remind, repeat) and seeing it in the month view of the calendar. */
@RunWith(RobolectricTestRunner.class)
public class CalendarAddActivityTest {

    @Test
    public void anAddedEventIsStoredAndShownOnItsDayInTheMonthView() throws Exception {
        SignedInUser.signIn();
        Application app = RuntimeEnvironment.getApplication();
        CalendarAddActivity add = Robolectric.buildActivity(CalendarAddActivity.class,
                new Intent(app, CalendarAddActivity.class).putExtra("key_gid", "1001")).setup().get();
        pump(5);
        ((EditText) add.findViewById(R.id.calendar_add_edit)).setText("Budget review anAddedEvent");
        add.onOptionsItemSelected(new RoboMenuItem(R.id.calendar_add_ok));
        Intent detail = null;
        for (int i = 0; detail == null && i < 50; i++) {
            pump(1);
            detail = shadowOf(app).getNextStartedActivity();
        }
        assertEquals(CalendarDetailWebActivity.class.getName(), detail.getComponent().getClassName());
        String stored = TestServer.stored("calendar_events");
        assertTrue(stored, stored.contains("\"content\":\"Budget review anAddedEvent\""));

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
        CalendarAddActivity add = Robolectric.buildActivity(CalendarAddActivity.class,
                new Intent(app, CalendarAddActivity.class).putExtra("key_gid", "1001")).setup().get();
        int mark = TestServer.log().length();
        add.onOptionsItemSelected(new RoboMenuItem(R.id.calendar_add_ok));
        pump(3);
        assertTrue(texts(ShadowToast.getLatestToast().getView()).contains(app.getString(R.string.bv3)));
        assertFalse(TestServer.log().substring(mark).contains("/ha "));
    }

    /** The texts of the views, with the rows of each list drawn by its adapter (the lists are not laid out here). */
    static String texts(View view) {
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
