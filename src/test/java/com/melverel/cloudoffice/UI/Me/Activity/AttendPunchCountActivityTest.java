/*
 * Opens the punch record screen for the signed-in user. It checks, through the test server's
 * request log, that the screen asks for today's day records and this month's records. It then
 * checks that an empty day shows the empty message and no rows. The pause helper is shared with
 * the clock-in test in this package.
 */
package com.melverel.cloudoffice.UI.Me.Activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;
import android.widget.TextView;

import com.melverel.cloudoffice.R;
import com.melverel.cloudoffice.SignedInUser;
import com.melverel.cloudoffice.TestServer;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.time.Duration;

/** The day and month punch records. */
@RunWith(RobolectricTestRunner.class)
public class AttendPunchCountActivityTest {

    @Test
    public void theDayRecordsLoad() {
        SignedInUser.signIn();
        AttendPunchCountActivity screen = Robolectric.buildActivity(AttendPunchCountActivity.class).setup().get();
        TextView tip = screen.findViewById(R.id.tv_tip);
        // Polls for up to 50 pauses until the tip has text, since it is still blank when setup
        // returns.
        for (int wait = 0; wait < 50 && tip.getText().length() == 0; wait++) {
            pause();
        }
        String day = new java.text.SimpleDateFormat("yyyy-MM-dd").format(new java.util.Date());
        assertTrue(TestServer.log(), TestServer.log().contains("/gw {day=" + day + "} -> 200"));
        // The month parameter is the first seven characters of the day, in yyyy-MM form.
        assertTrue(TestServer.log(), TestServer.log().contains("/gy {month=" + day.substring(0, 7) + "} -> 200"));
        // wang has not punched today, so the day shows its empty message
        assertEquals(screen.getString(R.string.vh), tip.getText().toString());
        assertEquals(0, screen.listView.getAdapter().getCount());
    }

    static void pause() {
        // The sleep gives background threads time to answer; idling the paused main looper for 200
        // ms then runs what they posted to it.
        try {
            Thread.sleep(100);
        } catch (InterruptedException e) {
            throw new IllegalStateException(e);
        }
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(200));
    }
}
