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
import com.melverel.cloudoffice.UI.user.contact.CloudContactHelper;
import com.melverel.cloudoffice.UI.user.contact.choicev3.activity.SingleContactChoiceMainActivity;
import com.melverel.cloudoffice.UI.user.contact.entity.CloudContact;
import com.melverel.cloudoffice.UI.user.contact.entity.ContactSelection;

import java.time.Duration;
import java.util.function.BooleanSupplier;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.fakes.RoboMenuItem;

/** Add manager: the menu opens the member chooser; li chosen opens the power list, where li is given the calendar power. */
@RunWith(RobolectricTestRunner.class)
public class AddManagerActivityTest {

    @Test
    public void addsLiAsCalendarManager() throws Exception {
        SignedInUser.signIn();
        Application app = RuntimeEnvironment.getApplication();
        AddManagerActivity screen = Robolectric.buildActivity(AddManagerActivity.class,
                new Intent(app, AddManagerActivity.class)).setup().get();
        screen.onOptionsItemSelected(new RoboMenuItem(R.id.add_manager));
        Intent chooser = SignedInUser.nextScreen(app);
        assertEquals(SingleContactChoiceMainActivity.class.getName(), chooser.getComponent().getClassName());
        CloudContact li = CloudContactHelper.getInstance().findOrFetchContact("1001", "2002");
        assertNotNull(li);
        ContactSelection.deliverContact(li, "AddManagerActivity", 0);
        Intent powers = SignedInUser.nextScreen(app);
        assertEquals(PowerManagerListActivity.class.getName(), powers.getComponent().getClassName());

        PowerManagerListActivity list = Robolectric.buildActivity(PowerManagerListActivity.class, powers).setup().get();
        ListView rows = list.findViewById(android.R.id.list);
        waitFor(() -> rows.getAdapter() != null && rows.getAdapter().getCount() > 0);
        int calendar = -1;
        for (int i = 0; i < rows.getAdapter().getCount(); i++) {
            if (title(rows, i).startsWith("Calendar")) {
                calendar = i;
            }
        }
        assertEquals("Calendar(1)", title(rows, calendar));
        rows.getAdapter().getView(calendar, null, rows).findViewById(R.id.rl_power_manager).performClick();
        assertEquals(ManagerGuideActivity.class.getName(), SignedInUser.nextScreen(app).getComponent().getClassName());
        ContactSelection.deliverContact(li, "PowerManagerListFragment", 0);
        int row = calendar;
        waitFor(() -> title(rows, row).equals("Calendar(2)"));
        assertEquals("Calendar(2)", title(rows, row));
        String stored = TestServer.stored("company_powers");
        assertTrue(stored, stored.contains("{\"gid\":\"1001\",\"power\":\"calendar\",\"user_id\":\"2002\"}"));
    }

    private static String title(ListView list, int position) {
        View row = list.getAdapter().getView(position, null, list);
        return ((TextView) row.findViewById(R.id.text_title)).getText().toString();
    }

    private static void waitFor(BooleanSupplier done) throws InterruptedException {
        for (int wait = 0; wait < 60 && !done.getAsBoolean(); wait++) {
            Thread.sleep(100);
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(200));
        }
    }
}
