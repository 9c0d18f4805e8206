/*
 * Checks that a successful register result from the push receiver leads to the device token in
 * settings being stored by the test server. The test signs in and saves a unique token in the
 * global settings. It then feeds a register command result to YYWPushReceiver and searches the
 * services Robolectric recorded for the RegistTokenService start. It checks that start carries the
 * settings token, runs the service by hand, and polls PushRegisterState until registration reports
 * done. Last, it reads what the test server stored under push_devices.
 */
package com.melverel.push.utils;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.Intent;
import android.os.Looper;

import com.melverel.cloudoffice.SignedInUser;
import com.melverel.cloudoffice.TestServer;
import com.melverel.cloudoffice.Util.config.SettingManager;
import com.xiaomi.mipush.sdk.MiPushCommandMessage;

import java.time.Duration;
import java.util.Collections;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/** The push vendor's register result starts the token service, which registers this device's token with the server. */
@RunWith(RobolectricTestRunner.class)
public class YYWPushReceiverTest {

    @Test
    public void registeredPushTokenReachesTheServer() throws Exception {
        SignedInUser.signIn();
        Application app = RuntimeEnvironment.getApplication();
        // System.nanoTime() makes the token differ on each run, so the final contains check
        // matches only a record written by this run.
        String token = "token-registered-" + System.nanoTime();
        SettingManager.getInstance().getGlobalSettings().setDeviceToken(token);

        // Result code 0 with the "register" command is the case under test; the assertion below
        // expects the settings token in the intent, not the "reg-1" argument.
        new YYWPushReceiver().onCommandResult(app,
                new MiPushCommandMessage("register", Collections.singletonList("reg-1"), 0, null, null));
        Intent started = shadowOf(app).getNextStartedService();
        // Robolectric hands back recorded service starts one at a time, so this loop skips any
        // other services the receiver started until it reaches RegistTokenService.
        while (started != null && !RegistTokenService.class.getName().equals(started.getComponent().getClassName())) {
            started = shadowOf(app).getNextStartedService();
        }
        assertEquals(token, started.getStringExtra(RegistTokenService.EXTRA_TOKEN));

        // Cleared first, so the wait loop below can end early only once this service run sets it
        // again.
        PushRegisterState.getInstance().setRegistered(false);
        // Robolectric does not run a started service on its own, so the service is built from the
        // captured intent and started by hand.
        Robolectric.buildService(RegistTokenService.class, started).create().startCommand(0, 1);
        // The loop runs at most 100 rounds, each a 100 ms real sleep plus 200 ms of main-looper
        // time, which is about 10 s of wall time before the assertion fails.
        for (int wait = 0; wait < 100 && !PushRegisterState.getInstance().isRegistered(); wait++) {
            Thread.sleep(100);
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(200));
        }
        assertTrue(PushRegisterState.getInstance().isRegistered());
        String devices = TestServer.stored("push_devices");
        // Passing devices as the message prints the whole stored value on failure; the check needs
        // the token and user id side by side in exactly this key order.
        assertTrue(devices, devices.contains("\"device_token\":\"" + token + "\",\"user_id\":\"2001\""));
    }
}
