/*
 * Checks that IdcListUpdateService, started after sign-in, fetches the host list from TestServer,
 * keeps it in IdcSettings and stops itself. Robolectric builds the service and gives it one start
 * command, then the main looper is advanced until the service has stopped itself.
 */
package com.melverel.cloudoffice.UI.user.account.service;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.Intent;
import android.os.Looper;

import com.melverel.cloudoffice.SignedInUser;
import com.melverel.cloudoffice.TestServer;
import com.melverel.cloudoffice.UI.user.account.util.IdcSettings;

import java.time.Duration;
import java.util.Arrays;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/** The access host list service loads the stand-in's hosts into the settings once and stops. */
@RunWith(RobolectricTestRunner.class)
public class IdcListUpdateServiceTest {

    @Test
    public void keepsTheServersHostList() throws Exception {
        SignedInUser.signIn();
        Application app = RuntimeEnvironment.getApplication();
        IdcListUpdateService.start(app);
        Intent started = shadowOf(app).getNextStartedService();
        // Sign-in may queue other services first, so intents are popped until the one for this
        // service; if none matches, the next call returns null and the loop throws.
        while (!IdcListUpdateService.class.getName().equals(started.getComponent().getClassName())) {
            started = shadowOf(app).getNextStartedService();   // those the sign-in started
        }
        IdcListUpdateService service = Robolectric.buildService(IdcListUpdateService.class, started)
                .create().startCommand(0, 1).get();
        // Each round sleeps 100 ms of real time and advances the looper by 200 ms, for at most 50
        // rounds, until the service has stopped itself.
        for (int wait = 0; wait < 50 && !shadowOf(service).isStoppedBySelf(); wait++) {
            Thread.sleep(100);
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(200));
        }
        assertTrue(shadowOf(service).isStoppedBySelf());
        assertTrue(TestServer.stored("idc_hosts"), TestServer.stored("idc_hosts").contains("passportapi.cloud.example"));
        // List equality also checks order, so the hosts must come back in exactly this order.
        assertEquals(Arrays.asList("yun.service.example", "proapi.service.example", "passportapi.cloud.example"),
                IdcSettings.getInstance().getIdcList());
    }
}
