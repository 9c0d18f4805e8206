package com.melverel.cloudoffice.UI.Me.Activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Application;
import android.content.Intent;
import android.os.Looper;
import android.widget.ListView;
import android.widget.TextView;
import android.widget.Toast;

import com.melverel.cloudoffice.R;
import com.melverel.cloudoffice.SignedInUser;
import com.melverel.cloudoffice.TestServer;
import com.melverel.cloudoffice.UI.CommonUI.Activity.ManagersActivity;
import com.melverel.cloudoffice.UI.MapCommonUI.Activity.MapCommonBaseActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

import java.time.Duration;

/**
 * A new attendance rule from the rule list (as the clock-in screen's menu opens it): refused while it has no office
 * address; the address row opens the map picker, whose list holds the places near the device (the office, where wang
 * clocked in), and the picked place is saved with the rule; the rule, opened from the list, takes a changed work time;
 * the list's managers button opens the attendance managers.
 */
@RunWith(RobolectricTestRunner.class)
public class AddAttendanceRuleActivityTest {

    @Test
    public void aRuleIsSavedWithTheOfficePickedOnTheMap() {
        SignedInUser.signIn();
        Application app = RuntimeEnvironment.getApplication();
        shadowOf(app).grantPermissions(Manifest.permission.ACCESS_FINE_LOCATION);
        AttendPunchActivityTest.clockInAtTheOffice();

        AttendanceManagerActivity rules = Robolectric.buildActivity(AttendanceManagerActivity.class).setup().get();
        for (int wait = 0; wait < 30 && !TestServer.log().contains("/h5 {} -> 200"); wait++) {
            pause();
        }
        pause();
        assertEquals(0, ((ListView) rules.findViewById(R.id.lv_attendance_list)).getAdapter().getCount());
        shadowOf(rules).clickMenuItem(111);
        Intent next = shadowOf(app).getNextStartedActivity();
        assertEquals(AddAttendanceRuleActivity.class.getName(), next.getComponent().getClassName());
        AddAttendanceRuleActivity screen = Robolectric.buildActivity(AddAttendanceRuleActivity.class, next).setup().get();

        int logged = TestServer.log().length();
        screen.btn_post_attendance_rule.performClick();
        pause();
        Toast toast = ShadowToast.getLatestToast();
        assertEquals(screen.getString(R.string.w6), String.valueOf(((TextView) toast.getView().findViewById(R.id.text)).getText()));
        assertFalse(TestServer.log(), TestServer.log().substring(logged).contains("/g8"));

        screen.findViewById(R.id.rl_Attendance).performClick();
        Intent picker = shadowOf(app).getNextStartedActivity();
        assertEquals(MapCommonBaseActivity.class.getName(), picker.getComponent().getClassName());
        MapCommonBaseActivity map = Robolectric.buildActivity(MapCommonBaseActivity.class, picker).setup().get();
        ListView places = map.findViewById(R.id.local_content_list);
        for (int wait = 0; wait < 30 && places.getAdapter().getCount() <= places.getFooterViewsCount(); wait++) {
            pause();
        }
        assertEquals(1, places.getAdapter().getCount() - places.getFooterViewsCount());
        places.performItemClick(places.getChildAt(0), 0, 0);
        pause();
        assertEquals("示例大道1号楼", screen.tv_rule_address.getText().toString());
        // the work and rest hours as each row's time range dialog hands them back (the row sets which one it is; the
        // dialog itself doesn't open here: its time page names a target fragment of another fragment manager)
        screen.manageTime = true;
        screen.onTimeRangeSet(9, 0, 18, 0);
        screen.manageTime = false;
        screen.onTimeRangeSet(12, 0, 13, 30);

        screen.btn_post_attendance_rule.performClick();
        for (int wait = 0; wait < 30 && !screen.isFinishing(); wait++) {
            pause();
        }
        assertTrue(screen.isFinishing());
        String stored = TestServer.stored("attend_rules");
        assertTrue(stored, stored.contains("\"gid\":\"1001\"") && stored.contains("\"address\":\"示例大道1号楼\"")
                && stored.contains("\"longitude\":113.885859") && stored.contains("\"latitude\":22.927458")
                && stored.contains("\"work_btime\":\"09:00\"") && stored.contains("\"rest_etime\":\"13:30\""));

        // the saved rule, listed, opens in the edit screen with its office; a changed work time is saved to it
        ListView list = rules.findViewById(R.id.lv_attendance_list);
        for (int wait = 0; wait < 30 && list.getAdapter().getCount() == 0; wait++) {
            pause();
        }
        list.performItemClick(null, 0, 0);
        UpdateAttendanceRuleActivity edit = Robolectric.buildActivity(UpdateAttendanceRuleActivity.class,
                shadowOf(rules).getNextStartedActivity()).setup().get();
        for (int wait = 0; wait < 30 && edit.tv_rule_address.getText().length() == 0; wait++) {
            pause();
        }
        assertEquals("示例大道1号楼", edit.tv_rule_address.getText().toString());
        edit.manageTime = true;
        edit.onTimeRangeSet(8, 30, 17, 30);
        for (int wait = 0; wait < 30 && !TestServer.stored("attend_rules").contains("\"work_btime\":\"08:30\""); wait++) {
            pause();
        }
        stored = TestServer.stored("attend_rules");
        assertTrue(stored, stored.contains("\"work_btime\":\"08:30\"") && stored.contains("\"address\":\"示例大道1号楼\""));
        assertEquals(1, stored.split("\"set_id\"").length - 1);

        // the rule list's managers button opens the attendance managers: the company's owner, wang, holds the power
        int toasts = ShadowToast.shownToastCount();
        SignedInUser.allowClicks();
        rules.findViewById(R.id.btn_setting).performClick();
        Intent managers = shadowOf(rules).getNextStartedActivity();
        assertEquals(ManagersActivity.class.getName(), managers.getComponent().getClassName());
        ListView holders = Robolectric.buildActivity(ManagersActivity.class, managers).setup().get().findViewById(R.id.list);
        for (int wait = 0; wait < 30 && holders.getAdapter().getCount() == holders.getFooterViewsCount(); wait++) {
            pause();
        }
        assertTrue(TestServer.log(), TestServer.log().contains("/j8 {power=attendance} -> 200"));
        assertEquals(1, holders.getAdapter().getCount() - holders.getFooterViewsCount());
        assertEquals("Wang", String.valueOf(((TextView) holders.getAdapter().getView(0, null, holders).findViewById(R.id.title)).getText()));
        assertEquals(toasts, ShadowToast.shownToastCount());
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
