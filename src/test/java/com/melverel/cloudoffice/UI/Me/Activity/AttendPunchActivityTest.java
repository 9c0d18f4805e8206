package com.melverel.cloudoffice.UI.Me.Activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.Intent;
import android.location.Location;
import android.location.LocationManager;
import android.view.View;
import android.widget.HeaderViewListAdapter;
import android.widget.ListAdapter;
import android.widget.TextView;

import com.melverel.cloudoffice.R;
import com.melverel.cloudoffice.SignedInUser;
import com.melverel.cloudoffice.TestServer;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/**
 * The clock-in screen (as the office tab's attendance item starts it): today's punches from the stand-in, a press that
 * sends the device's location as a punch, and the punch's row that opens the day detail. The device's location is set
 * on its LocationManager, which the test-side AMap location client reads.
 */
@RunWith(RobolectricTestRunner.class)
public class AttendPunchActivityTest {

    /** The office's point, where LocationHelper names the office's address. */
    static final double OFFICE_LATITUDE = 22.927458;
    static final double OFFICE_LONGITUDE = 113.885859;

    /** Puts the device at the given point, as its GPS would. */
    static void placeDevice(double latitude, double longitude) {
        Location location = new Location(LocationManager.GPS_PROVIDER);
        location.setLatitude(latitude);
        location.setLongitude(longitude);
        location.setAccuracy(10f);
        location.setTime(System.currentTimeMillis());
        shadowOf(RuntimeEnvironment.getApplication().getSystemService(LocationManager.class)).simulateLocation(location);
    }

    /** Opens the clock-in screen and waits for today's punches. */
    private static AttendPunchActivity open() {
        Application app = RuntimeEnvironment.getApplication();
        AttendPunchActivity screen = Robolectric.buildActivity(AttendPunchActivity.class,
                new Intent(app, AttendPunchActivity.class)).setup().get();
        for (int wait = 0; wait < 30 && screen.tvTime.getText().length() == 0; wait++) {
            AttendPunchCountActivityTest.pause();
        }
        assertTrue(TestServer.log(), TestServer.log().contains("/gk {} -> 200"));
        return screen;
    }

    /** Today's punch rows (the list's own adapter, inside the one that adds its load-more footer). */
    private static ListAdapter rows(AttendPunchActivity screen) {
        return ((HeaderViewListAdapter) screen.getListView().getAdapter()).getWrappedAdapter();
    }

    /** Wang clocks in at the office from the clock-in screen; answers the screen once its list shows the punch. */
    static AttendPunchActivity clockInAtTheOffice() {
        placeDevice(OFFICE_LATITUDE, OFFICE_LONGITUDE);
        AttendPunchActivity screen = open();
        assertFalse(screen.hint.isLocationUnavailable());
        screen.pbAttend.performClick();
        for (int wait = 0; wait < 50 && rows(screen).getCount() == 0; wait++) {
            AttendPunchCountActivityTest.pause();
        }
        return screen;
    }

    @Test
    public void aClockInAtTheOfficeIsStoredShownAndOpensItsDetail() {
        SignedInUser.signIn();
        AttendPunchActivity screen = clockInAtTheOffice();
        String stored = TestServer.stored("attend_punches");
        assertTrue(stored, stored.contains("\"user_id\":\"2001\"") && stored.contains("\"longitude\":\"113.885859\"")
                && stored.contains("\"latitude\":\"22.927458\"") && stored.contains("\"address\":\"示例大道1号楼\"")
                && stored.contains("\"atype\":1"));
        assertEquals(1, rows(screen).getCount());
        View row = rows(screen).getView(0, null, screen.getListView());
        assertEquals(screen.getString(R.string.cv7), ((TextView) row.findViewById(android.R.id.title)).getText().toString());

        row.findViewById(R.id.mrl_content).performClick();
        Intent next = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        assertEquals(AttendPunchDetailActivity.class.getName(), next.getComponent().getClassName());
        AttendPunchDetailActivity detail = Robolectric.buildActivity(AttendPunchDetailActivity.class, next).setup().get();
        for (int wait = 0; wait < 30 && detail.location_show.getText().length() == 0; wait++) {
            AttendPunchCountActivityTest.pause();
        }
        assertEquals("示例大道1号楼", detail.location_show.getText().toString());
        assertEquals("26.0.0", detail.client_version_show.getText().toString());
    }

    @Test
    public void aPressWithoutADeviceLocationSendsNothing() {
        SignedInUser.signIn();
        AttendPunchActivity screen = open();
        assertEquals(" - ", screen.tvTime.getText().toString());
        assertTrue(screen.hint.isLocationUnavailable());
        String before = TestServer.stored("attend_punches");
        int logged = TestServer.log().length();
        screen.pbAttend.performClick();
        AttendPunchCountActivityTest.pause();
        assertFalse(TestServer.log(), TestServer.log().substring(logged).contains("POST "));
        assertEquals(before, TestServer.stored("attend_punches"));
    }
}
