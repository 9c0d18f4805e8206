package com.melverel.cloudoffice.UI.Me.Activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Application;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.widget.ListView;
import android.widget.TextView;
import android.widget.Toast;

import com.melverel.cloudoffice.R;
import com.melverel.cloudoffice.SignedInUser;
import com.melverel.cloudoffice.TestServer;
import com.melverel.cloudoffice.UI.CommonUI.Activity.ManagersActivity;
import com.melverel.cloudoffice.UI.MapCommonUI.Activity.MapCommonBaseActivity;
import com.melverel.cloudoffice.UI.MapCommonUI.Activity.MapCommonSearchActivity;
import com.melverel.cloudoffice.UI.Me.entity.location.OfficeLocation;
import com.melverel.cloudoffice.UI.Search.Fragment.SearchFragmentV2;
import com.melverel.cloudoffice.UI.user.contact.choicev3.activity.SingleContactChoiceMainActivity;
import com.melverel.cloudoffice.View.YYWSearchView;

import androidx.appcompat.app.AlertDialog;
import androidx.fragment.app.Fragment;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.time.Duration;

/**
 * A new attendance rule from the rule list (as the clock-in screen's menu opens it): refused while it has no office
 * address; the address row opens the map picker, whose list holds the places near the device (the office, where wang
 * clocked in), and whose search by name lists nothing for a word that no known place holds and that place for a word of
 * its address; the place picked there is saved with the rule; the rule, opened from the list, takes a changed work
 * time; the list's managers button opens the attendance managers, where a member picked from the contact chooser is
 * made a manager and taken off again.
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
        // the office again, by name in the map's search: a word that no known place holds lists nothing, a word of the
        // punch's address lists that place, and the place picked there is the rule's office
        OfficeLocation nearby = screen.officeLocation;
        screen.findViewById(R.id.rl_Attendance).performClick();
        map = Robolectric.buildActivity(MapCommonBaseActivity.class, shadowOf(app).getNextStartedActivity()).setup().get();
        pause();
        shadowOf(map).clickMenuItem(R.id.calendar_location_search);
        MapCommonSearchActivity search = Robolectric.buildActivity(MapCommonSearchActivity.class,
                shadowOf(app).getNextStartedActivity()).setup().get();
        ListView found = search.findViewById(R.id.location_search_result);
        View none = search.findViewById(android.R.id.empty);
        ((YYWSearchView) search.findViewById(R.id.search_view)).setQuery("车站", true);
        for (int wait = 0; wait < 30 && none.getVisibility() != View.VISIBLE; wait++) {
            pause();
        }
        assertTrue(none.getVisibility() == View.VISIBLE && found.getAdapter().getCount() == found.getFooterViewsCount());
        ((YYWSearchView) search.findViewById(R.id.search_view)).setQuery("大道", true);
        for (int wait = 0; wait < 30 && found.getAdapter().getCount() <= found.getFooterViewsCount(); wait++) {
            pause();
        }
        assertEquals(1, found.getAdapter().getCount() - found.getFooterViewsCount());
        found.performItemClick(found.getChildAt(0), 0, 0);
        pause();
        assertTrue(search.isFinishing() && map.isFinishing());
        assertNotSame(nearby, screen.officeLocation);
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
        ManagersActivity managersScreen = Robolectric.buildActivity(ManagersActivity.class, managers).setup().get();
        ListView holders = managersScreen.findViewById(R.id.list);
        for (int wait = 0; wait < 30 && holders.getAdapter().getCount() == holders.getFooterViewsCount(); wait++) {
            pause();
        }
        assertTrue(TestServer.log(), TestServer.log().contains("/j8 {power=attendance} -> 200"));
        assertEquals(1, holders.getAdapter().getCount() - holders.getFooterViewsCount());
        assertEquals("Wang", String.valueOf(((TextView) holders.getAdapter().getView(0, null, holders).findViewById(R.id.title)).getText()));
        assertEquals(toasts, ShadowToast.shownToastCount());

        // the add row opens the contact chooser (wang, a holder, left out); li picked there is made a manager and listed
        SignedInUser.allowClicks();
        managersScreen.findViewById(R.id.rl_empty).performClick();
        Intent chooser = shadowOf(managersScreen).getNextStartedActivity();
        assertEquals(SingleContactChoiceMainActivity.class.getName(), chooser.getComponent().getClassName());
        SingleContactChoiceMainActivity contacts = Robolectric.buildActivity(SingleContactChoiceMainActivity.class, chooser)
                .setup().get();
        ListView people = contacts.findViewById(android.R.id.list);
        int li = -1;
        for (int wait = 0; wait < 30 && li < 0; wait++) {
            pause();
            for (int i = 0; i < people.getAdapter().getCount(); i++) {
                TextView name = people.getAdapter().getView(i, null, people).findViewById(R.id.name);
                li = name != null && "Li".contentEquals(name.getText()) ? i : li;
            }
        }
        people.performItemClick(people.getAdapter().getView(li, null, people), li, li);
        for (int wait = 0; wait < 30 && holders.getAdapter().getCount() - holders.getFooterViewsCount() < 2; wait++) {
            pause();
        }
        assertTrue(contacts.isFinishing());
        assertEquals(2, holders.getAdapter().getCount() - holders.getFooterViewsCount());
        assertEquals("Li", String.valueOf(((TextView) holders.getAdapter().getView(1, null, holders)
                .findViewById(R.id.title)).getText()));
        assertTrue(TestServer.stored("company_powers"),
                TestServer.stored("company_powers").contains("{\"gid\":\"1001\",\"power\":\"attendance\",\"user_id\":\"2002\"}"));

        // li's row asks to take his power; confirmed, he is no longer listed nor stored
        holders.performItemClick(holders.getAdapter().getView(1, null, holders), 1, 1);
        ((AlertDialog) ShadowDialog.getLatestDialog()).getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        for (int wait = 0; wait < 30 && holders.getAdapter().getCount() - holders.getFooterViewsCount() != 1; wait++) {
            pause();
        }
        assertTrue(TestServer.log(), TestServer.log().contains("/j5 {k_ec=, user_ids=2002, power=attendance} -> 200"));
        assertEquals(1, holders.getAdapter().getCount() - holders.getFooterViewsCount());
        assertFalse(TestServer.stored("company_powers"), TestServer.stored("company_powers").contains("\"user_id\":\"2002\""));
    }

    @Test
    public void theManagersMenuAddOpensTheContactChooser() {
        SignedInUser.signIn();
        AttendanceManagerActivity rules = Robolectric.buildActivity(AttendanceManagerActivity.class).setup().get();
        SignedInUser.allowClicks();
        rules.findViewById(R.id.btn_setting).performClick();
        ManagersActivity managers = Robolectric.buildActivity(ManagersActivity.class,
                shadowOf(rules).getNextStartedActivity()).setup().get();
        pause();
        shadowOf(managers).clickMenuItem(R.id.action_add);
        Intent chooser = shadowOf(managers).getNextStartedActivity();
        assertTrue(chooser != null && SingleContactChoiceMainActivity.class.getName().equals(chooser.getComponent().getClassName()));
    }

    @Test
    public void afterTheMapSearchTurnsASearchStillHidesItsPanel() {
        SignedInUser.signIn();
        Application app = RuntimeEnvironment.getApplication();
        shadowOf(app).grantPermissions(Manifest.permission.ACCESS_FINE_LOCATION);
        AttendanceManagerActivity rules = Robolectric.buildActivity(AttendanceManagerActivity.class).setup().get();
        shadowOf(rules).clickMenuItem(111);
        AddAttendanceRuleActivity screen = Robolectric.buildActivity(AddAttendanceRuleActivity.class,
                shadowOf(app).getNextStartedActivity()).setup().get();
        screen.findViewById(R.id.rl_Attendance).performClick();
        MapCommonBaseActivity map = Robolectric.buildActivity(MapCommonBaseActivity.class,
                shadowOf(app).getNextStartedActivity()).setup().get();
        pause();
        shadowOf(map).clickMenuItem(R.id.calendar_location_search);
        Intent next = shadowOf(app).getNextStartedActivity();
        assertEquals(MapCommonSearchActivity.class.getName(), next.getComponent().getClassName());
        ActivityController<MapCommonSearchActivity> controller = Robolectric.buildActivity(MapCommonSearchActivity.class, next).setup();
        // the screen turned: its search panel is restored, then a place is searched
        controller.recreate();
        pause();
        ((YYWSearchView) controller.get().findViewById(R.id.search_view)).setQuery("示例", true);
        pause();
        for (Fragment fragment : controller.get().getSupportFragmentManager().getFragments()) {
            assertFalse(fragment.toString(), fragment instanceof SearchFragmentV2 && fragment.isVisible());
        }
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
