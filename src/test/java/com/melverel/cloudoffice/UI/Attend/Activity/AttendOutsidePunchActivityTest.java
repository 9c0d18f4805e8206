/*
 * Drives the outside-punch screen under Robolectric against the test server from TestServer. A
 * simulated GPS fix is fed to the location service, and the screen must show the place name it
 * resolves. Submitting a note must then close the screen and leave a row in the server's
 * attend_outside table. Each wait is a bounded poll through pause, which lets real network threads
 * run and then drains the main looper.
 */
package com.melverel.cloudoffice.UI.Attend.Activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Application;
import android.content.Intent;
import android.location.Location;
import android.location.LocationManager;
import android.os.Looper;

import com.melverel.cloudoffice.Application.YYWCloudOfficeApplication;
import com.melverel.cloudoffice.R;
import com.melverel.cloudoffice.SignedInUser;
import com.melverel.cloudoffice.TestServer;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.time.Duration;

/**
 * The outside punch, started as the attendance screen's outside tab starts a visit: the device's place (near the
 * office, so LocationHelper names it) is shown, and the punch with a note is stored by the stand-in.
 */
@RunWith(RobolectricTestRunner.class)
public class AttendOutsidePunchActivityTest {

    @Test
    public void anOutsidePunchWithANoteIsStored() {
        SignedInUser.signIn();
        Application app = RuntimeEnvironment.getApplication();
        // The grant and the simulated fix both come before the screen is built, so both are in
        // place when the screen asks for its position.
        shadowOf(app).grantPermissions(Manifest.permission.ACCESS_FINE_LOCATION);
        Location location = new Location(LocationManager.GPS_PROVIDER);
        location.setLatitude(22.928158);
        location.setLongitude(113.886259);
        location.setTime(System.currentTimeMillis());
        shadowOf(app.getSystemService(LocationManager.class)).simulateLocation(location);

        // start only queues an intent on the application; getNextStartedActivity takes that
        // intent, so the screen is built with exactly the extras the real caller passes.
        AttendOutsidePunchActivity.start(app, YYWCloudOfficeApplication.getInstance().getCurrentGid(), "", false);
        Intent next = shadowOf(app).getNextStartedActivity();
        AttendOutsidePunchActivity screen = Robolectric.buildActivity(AttendOutsidePunchActivity.class, next).setup().get();
        // Polls at most 30 times, about 3 s of real sleep, until the place name has arrived in
        // locationTxt.
        for (int wait = 0; wait < 30 && screen.locationTxt.getText().length() == 0; wait++) {
            pause();
        }
        assertEquals("示例公司", screen.locationTxt.getText().toString());
        screen.mEditText.setText("visiting a customer");
        shadowOf(screen).clickMenuItem(R.id.action_submit);
        for (int wait = 0; wait < 30 && !screen.isFinishing(); wait++) {
            pause();
        }
        assertTrue(screen.isFinishing());
        String stored = TestServer.stored("attend_outside");
        // The coordinates are stored as strings with the same six decimals as the simulated fix,
        // and the place name and address detail come back alongside them.
        assertTrue(stored, stored.contains("\"user_id\":\"2001\"") && stored.contains("\"content\":\"visiting a customer\"")
                && stored.contains("\"address\":\"示例公司\"") && stored.contains("\"address_info\":\"示例大道1号楼\"")
                && stored.contains("\"longitude\":\"113.886259\"") && stored.contains("\"latitude\":\"22.928158\""));
    }

    /**
     * The real sleep lets background request threads finish; idleFor then moves the main looper's
     * clock on by 200 ms and runs what those threads posted, delayed callbacks included.
     */
    private static void pause() {
        try {
            Thread.sleep(100);
        } catch (InterruptedException e) {
            throw new IllegalStateException(e);
        }
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(200));
    }
}
