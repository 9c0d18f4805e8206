/*
 * Signs wang in and opens PowerManagerListActivity for company 1001. The test finds the Attendance
 * row and taps it to start the manager guide, then hands contact 2002 back under the fragment's
 * tag as if it had been chosen. It checks that the finish screen starts, that the row's count goes
 * from 1 to 2, and that TestServer stored the new power for user 2002. The screens are taken in
 * order from SignedInUser.nextScreen.
 */
package com.melverel.cloudoffice.UI.Me.Activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.widget.ListView;
import android.widget.TextView;

import com.melverel.cloudoffice.R;
import com.melverel.cloudoffice.SignedInUser;
import com.melverel.cloudoffice.TestServer;
import com.melverel.cloudoffice.UI.CommonUI.Activity.ManagerGuideActivity;
import com.melverel.cloudoffice.UI.CommonUI.Activity.ManagerGuideFinishActivity;
import com.melverel.cloudoffice.UI.user.contact.CloudContactHelper;
import com.melverel.cloudoffice.UI.user.contact.entity.CloudContact;
import com.melverel.cloudoffice.UI.user.contact.entity.ContactSelection;

import java.time.Duration;
import java.util.function.BooleanSupplier;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/** Managers and powers: the company's power modules with their managers; li made attendance manager is stored and listed. */
@RunWith(RobolectricTestRunner.class)
public class PowerManagerListActivityTest {

    @Test
    public void makesLiAttendanceManager() throws Exception {
        SignedInUser.signIn();
        Application app = RuntimeEnvironment.getApplication();
        // the intent of PowerManagerListActivity.start(activity, gid), the company management page's power entry
        PowerManagerListActivity screen = Robolectric.buildActivity(PowerManagerListActivity.class,
                new Intent(app, PowerManagerListActivity.class).putExtra("gid", "1001")).setup().get();
        ListView list = screen.findViewById(android.R.id.list);
        // The list fills only after the power modules arrive, so the wait runs until at least one
        // row exists.
        waitFor(() -> list.getAdapter().getCount() > 0);
        // Keeps the last row whose title starts with Attendance. If none matches it stays -1, and
        // the title lookup below then fails.
        int attendance = -1;
        for (int i = 0; i < list.getAdapter().getCount(); i++) {
            if (title(list, i).startsWith("Attendance")) {
                attendance = i;
            }
        }
        // The number in parentheses is the row's manager count, so one manager is expected before
        // the change.
        assertEquals("Attendance(1)", title(list, attendance));   // the owner, wang, heads every module

        // The tap goes to the manager control of a row view freshly built by the adapter, and must
        // start ManagerGuideActivity.
        list.getAdapter().getView(attendance, null, list).findViewById(R.id.rl_power_manager).performClick();
        Intent guide = SignedInUser.nextScreen(app);
        assertEquals(ManagerGuideActivity.class.getName(), guide.getComponent().getClassName());
        // the member chooser that the guide opens hands li back under the fragment's sign
        CloudContact li = CloudContactHelper.getInstance().findOrFetchContact("1001", "2002");
        assertNotNull(li);
        // Delivers user 2002 as the chosen contact under the tag PowerManagerListFragment, so the
        // list fragment takes it as its pick.
        ContactSelection.deliverContact(li, "PowerManagerListFragment", 0);
        Intent finish = SignedInUser.nextScreen(app);
        assertEquals(ManagerGuideFinishActivity.class.getName(), finish.getComponent().getClassName());
        // An effectively final copy of the index, so the lambda below can use it.
        int row = attendance;
        // Each check builds the row again from the adapter, so the title tracks the list's current
        // data until it reads Attendance(2).
        waitFor(() -> title(list, row).equals("Attendance(2)"));
        assertEquals("Attendance(2)", title(list, row));
        String stored = TestServer.stored("company_powers");
        // The stored record must pair company 1001, the attendance power and user 2002 exactly as
        // written here.
        assertTrue(stored, stored.contains("{\"gid\":\"1001\",\"power\":\"attendance\",\"user_id\":\"2002\"}"));
    }

    /**
     * Builds a new row view with no view to recycle on every call and reads its title text, so the
     * result always reflects the adapter's current data.
     */
    private static String title(ListView list, int position) {
        View row = list.getAdapter().getView(position, null, list);
        return ((TextView) row.findViewById(R.id.text_title)).getText().toString();
    }

    /**
     * Polls for at most 60 rounds and asserts nothing itself, so every caller checks its condition
     * again afterwards.
     */
    private static void waitFor(BooleanSupplier done) throws InterruptedException {
        for (int wait = 0; wait < 60 && !done.getAsBoolean(); wait++) {
            Thread.sleep(100);
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(200));
        }
    }
}
