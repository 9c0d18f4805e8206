/*
 * Opens the star list the way a user does, from the calendar's more panel. It builds the started
 * activity from the captured intent and polls its window texts until the starred title shows. It
 * then checks the server log for the star=1 filter. On a miss, the assert reports both the screen
 * text and the server log.
 */
package com.melverel.cloudoffice.UI.Calendar.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.content.Intent;

import com.melverel.cloudoffice.R;
import com.melverel.cloudoffice.SignedInUser;
import com.melverel.cloudoffice.TestServer;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/**
 * The star list, opened from the calendar's more panel, asks for the starred events (star=1) and lists the starred
 * one the stand-in keeps (nothing in the app stars an event).
 */
@RunWith(RobolectricTestRunner.class)
public class CalendarStarListActivityTest {

    @Test
    public void theStarListShowsTheStarredEvent() throws Exception {
        SignedInUser.signIn();
        Application app = RuntimeEnvironment.getApplication();

        Activity calendar = Robolectric.buildActivity(CalendarMainActivity.class, new Intent(app, CalendarMainActivity.class)).setup().get();
        CalendarAddActivityTest.pump(5);
        SignedInUser.allowClicks();
        calendar.findViewById(R.id.iv_more).performClick();
        CalendarAddActivityTest.pump(2);
        calendar.findViewById(R.id.rl_star_calendar).performClick();
        Intent next = SignedInUser.nextScreen(app);
        // The click on rl_star_calendar must start CalendarStarListActivity itself, not some other
        // screen.
        assertEquals(CalendarStarListActivity.class.getName(), next.getComponent().getClassName());
        Activity stars = Robolectric.buildActivity(CalendarStarListActivity.class, next).setup().get();
        String shown = "";
        // Up to 40 pumps, reading every text under the decor view each time, because the list
        // fills in only after the reply.
        for (int i = 0; !shown.contains("Starred planning day") && i < 40; i++) {
            CalendarAddActivityTest.pump(1);
            shown = CalendarAddActivityTest.texts(stars.getWindow().getDecorView());
        }
        assertTrue(shown + TestServer.log(), shown.contains("Starred planning day"));
        assertTrue(TestServer.log().contains("star=1"));
    }
}
