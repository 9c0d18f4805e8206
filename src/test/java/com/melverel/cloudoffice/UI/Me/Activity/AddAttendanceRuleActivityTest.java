package com.melverel.cloudoffice.UI.Me.Activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;
import android.widget.ListView;
import android.widget.TextView;
import android.widget.Toast;

import com.melverel.cloudoffice.R;
import com.melverel.cloudoffice.SignedInUser;
import com.melverel.cloudoffice.TestServer;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

import java.time.Duration;

/**
 * The attendance rules: the rule list loads from the stand-in, its add action opens a new rule, and a rule without an
 * office address is refused by the screen and sends nothing.
 */
@RunWith(RobolectricTestRunner.class)
public class AddAttendanceRuleActivityTest {

    @Test
    public void aRuleWithoutAnOfficeAddressIsRefused() {
        SignedInUser.signIn();
        AttendanceManagerActivity rules = Robolectric.buildActivity(AttendanceManagerActivity.class).setup().get();
        for (int wait = 0; wait < 30 && !TestServer.log().contains("/h5 {} -> 200"); wait++) {
            pause();
        }
        pause();
        assertTrue(TestServer.log(), TestServer.log().contains("/h5 {} -> 200"));
        // no rule can be made here (the office address comes from a map), so the company has none
        assertEquals(0, ((ListView) rules.findViewById(R.id.lv_attendance_list)).getAdapter().getCount());

        shadowOf(rules).clickMenuItem(111);
        Intent next = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        assertEquals(AddAttendanceRuleActivity.class.getName(), next.getComponent().getClassName());
        assertEquals(1, next.getIntExtra("set_title_extra", 0));
        AddAttendanceRuleActivity screen = Robolectric.buildActivity(AddAttendanceRuleActivity.class, next).setup().get();
        int logged = TestServer.log().length();
        screen.btn_post_attendance_rule.performClick();
        pause();
        Toast toast = ShadowToast.getLatestToast();
        assertEquals(screen.getString(R.string.w6), String.valueOf(((TextView) toast.getView().findViewById(R.id.text)).getText()));
        assertFalse(screen.isFinishing());
        assertFalse(TestServer.log(), TestServer.log().substring(logged).contains("/g8"));
        assertEquals("[]", TestServer.stored("attend_rules"));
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
