/*
 * Checks the clock-in reminder screen end to end. Rows are chosen in the two picker dialogs, the
 * OK action saves them to the test server, and a toast confirms the save. A second open of the
 * screen must load and show the saved values. open waits on the server's request log to know the
 * load is done, pick drives the dialog's NumberPicker, and pause lets background threads and the
 * main looper advance together.
 */
package com.melverel.cloudoffice.UI.Attend.Activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.content.Intent;
import android.os.Looper;
import android.widget.NumberPicker;

import com.melverel.cloudoffice.Application.YYWCloudOfficeApplication;
import com.melverel.cloudoffice.R;
import com.melverel.cloudoffice.SignedInUser;
import com.melverel.cloudoffice.TestServer;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.lang.reflect.Method;
import java.time.Duration;

/** The clock-in reminders: picked in their dialogs, saved to the stand-in, shown again when the screen opens. */
@RunWith(RobolectricTestRunner.class)
public class AttendReminderSettingActivityTest {

    @Test
    public void pickedRemindersAreSavedAndShownAgain() throws Exception {
        SignedInUser.signIn();
        AttendReminderSettingActivity screen = open();
        screen.upNotify.performClick();
        // The stored-table check below expects row 3 of this picker to store 4 as the advance, and
        // row 5 of the next picker to store 6 as the delay.
        pick(3);
        screen.downNotify.performClick();
        pick(5);
        assertEquals("c3 4", screen.upNotify.getSubTitle());
        shadowOf(screen).clickMenuItem(R.id.action_ok);
        for (int wait = 0; wait < 30 && !screen.isFinishing(); wait++) {
            pause();
        }
        assertTrue(screen.isFinishing());
        android.widget.Toast toast = ShadowToast.getLatestToast();
        // The toast's text is read from its own view, through the TextView with id R.id.text.
        assertEquals(screen.getString(R.string.vo),
                String.valueOf(((android.widget.TextView) toast.getView().findViewById(R.id.text)).getText()));
        String stored = TestServer.stored("attend_reminders");
        assertTrue(stored, stored.contains("\"user_id\":\"2001\"") && stored.contains("\"punch_in_remind_advance\":4")
                && stored.contains("\"punch_out_remind_delay\":6"));

        AttendReminderSettingActivity again = open();
        assertEquals("c3 4", again.upNotify.getSubTitle());
        assertEquals("a7 6", again.downNotify.getSubTitle());
    }

    /** Starts the screen as the attendance main screen does, with the company's gid, and waits for its load. */
    private static AttendReminderSettingActivity open() {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), AttendReminderSettingActivity.class);
        intent.putExtra("attend_gid", YYWCloudOfficeApplication.getInstance().getCurrentUserCode());
        // Only log text written after this offset counts, so a load request from an earlier open
        // cannot end the wait early.
        int logged = TestServer.log().length();
        AttendReminderSettingActivity screen = Robolectric.buildActivity(AttendReminderSettingActivity.class, intent).setup().get();
        for (int wait = 0; wait < 30 && !TestServer.log().substring(logged).contains("/gh {k_ec=} -> 200"); wait++) {
            pause();
        }
        // One more pause after the load, so the reply's UI update posted to the main looper has
        // run before the caller reads the subtitles.
        pause();
        return screen;
    }

    /** Turns the open picker dialog's wheel to the given row, as a scroll does, and confirms. */
    private static void pick(int index) throws Exception {
        pause();
        Dialog dialog = ShadowDialog.getLatestDialog();
        NumberPicker wheel = dialog.findViewById(R.id.reminder_item);
        // The public setValue does not notify the change listener, so the internal method is
        // called with notify true, as a user scroll would, and the screen sees the new row.
        Method turn = NumberPicker.class.getDeclaredMethod("setValueInternal", int.class, boolean.class);
        turn.setAccessible(true);
        turn.invoke(wheel, index, true);
        dialog.findViewById(R.id.confirm).performClick();
        pause();
    }

    private static void pause() {
        try {
            Thread.sleep(100);
        } catch (InterruptedException e) {
            throw new IllegalStateException(e);
        }
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(200));
    }
}
