/*
 * Passes a NoticeSetting with do-not-disturb hours to startMsgSetting. It then builds the queued
 * SettingSaveService by hand and runs a single start command. The test waits until NoticeSetting's
 * cached copy shows the new end time, then checks the row that TestServer stored.
 */
package com.melverel.cloudoffice.UI.user.setting.service;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.Intent;
import android.os.Looper;

import com.melverel.cloudoffice.SignedInUser;
import com.melverel.cloudoffice.TestServer;
import com.melverel.cloudoffice.UI.user.setting.model.NoticeSetting;

import java.time.Duration;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/** The setting save service sends the message notice settings that the notice settings screen hands it to the server. */
@RunWith(RobolectricTestRunner.class)
public class SettingSaveServiceTest {

    @Test
    public void doNotDisturbHoursAreSaved() throws Exception {
        SignedInUser.signIn();
        Application app = RuntimeEnvironment.getApplication();
        NoticeSetting setting = new NoticeSetting();
        setting.setDoNotDisturb(true);
        setting.setDoNotDisturbStartTime("22:30");
        setting.setDoNotDisturbEndTime("06:45");
        SettingSaveService.startMsgSetting(app, setting);
        Intent started = shadowOf(app).getNextStartedService();
        // Queued service intents are skipped until one targets SettingSaveService. If none does,
        // getNextStartedService returns null and the getComponent call throws.
        while (!SettingSaveService.class.getName().equals(started.getComponent().getClassName())) {
            started = shadowOf(app).getNextStartedService();
        }
        // Robolectric does not run a started service by itself. startCommand(0, 1) delivers the
        // intent with no flags and start id 1.
        Robolectric.buildService(SettingSaveService.class, started).create().startCommand(0, 1);
        // The cached end time is the completion signal. The wait allows up to 100 rounds of 100 ms
        // sleep plus 200 ms idle.
        for (int wait = 0; wait < 100 && !"06:45".equals(cachedEnd()); wait++) {
            Thread.sleep(100);
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(200));
        }
        assertEquals("06:45", cachedEnd());
        assertTrue(TestServer.stored("notice_settings"), TestServer.stored("notice_settings").contains(
                "\"user_id\":\"2001\",\"donotdisturb\":\"1\",\"dnd_start\":\"22:30\",\"dnd_stop\":\"06:45\""));
    }

    /**
     * Returns null until something is cached, so the wait loop can poll safely from the start.
     */
    private static String cachedEnd() {
        NoticeSetting cached = NoticeSetting.getCached();
        return cached == null ? null : cached.getDoNotDisturbEndTime();
    }
}
