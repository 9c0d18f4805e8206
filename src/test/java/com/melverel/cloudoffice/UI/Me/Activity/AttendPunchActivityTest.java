package com.melverel.cloudoffice.UI.Me.Activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import com.melverel.cloudoffice.SignedInUser;
import com.melverel.cloudoffice.TestServer;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

/**
 * The clock-in screen loads today's punches from the stand-in. Under Robolectric the AMap location client gives no
 * fix (error 12 without the location permission, 13 with it: no cell or Wi-Fi data). A GPS fix set on Robolectric's
 * LocationManager doesn't help: the client's network step runs on the same thread right after it starts the GPS, and
 * its error ends the single fix the app asks for before the GPS fix is read. So the clock-in press is refused by the
 * screen's own location check and sends nothing.
 */
@RunWith(RobolectricTestRunner.class)
public class AttendPunchActivityTest {

    @Test
    public void todayLoadsAndAPressWithoutALocationSendsNothing() {
        SignedInUser.signIn();
        AttendPunchActivity screen = Robolectric.buildActivity(AttendPunchActivity.class).setup().get();
        for (int wait = 0; wait < 30 && screen.tvTime.getText().length() == 0; wait++) {
            AttendPunchCountActivityTest.pause();
        }
        assertTrue(TestServer.log(), TestServer.log().contains("/gk {} -> 200"));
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
