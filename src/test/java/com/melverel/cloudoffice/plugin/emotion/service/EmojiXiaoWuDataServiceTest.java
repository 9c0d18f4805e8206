/*
 * Checks the emoji data service. After signIn and EmojiXiaoWuDataService.start, the test skips
 * started-service intents until it reaches this service's own, builds and starts the service, and
 * polls until it stops itself. The face "9" items read back from EmojiDetailManager must then hold
 * the server's codes in order.
 */
package com.melverel.cloudoffice.plugin.emotion.service;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.Intent;
import android.os.Looper;

import com.melverel.cloudoffice.SignedInUser;
import com.melverel.cloudoffice.TestServer;
import com.melverel.cloudoffice.plugin.emotion.db.EmojiDetailManager;
import com.melverel.cloudoffice.plugin.emotion.model.EmojiItemDetail;

import java.time.Duration;
import java.util.ArrayList;
import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/** The main screen's emoji service stores the stand-in's emoji set (face 9) on this device and stops. */
@RunWith(RobolectricTestRunner.class)
public class EmojiXiaoWuDataServiceTest {

    @Test
    public void storesTheServersEmojiSet() throws Exception {
        SignedInUser.signIn();
        Application app = RuntimeEnvironment.getApplication();
        EmojiXiaoWuDataService.start(app);
        Intent started = shadowOf(app).getNextStartedService();
        // Intents queued earlier come first and are dropped; if the service's own never comes,
        // started turns null and this line fails.
        while (!EmojiXiaoWuDataService.class.getName().equals(started.getComponent().getClassName())) {
            started = shadowOf(app).getNextStartedService();   // those the sign-in started
        }
        EmojiXiaoWuDataService service = Robolectric.buildService(EmojiXiaoWuDataService.class, started)
                .create().startCommand(0, 1).get();
        // Up to 50 rounds, about 5 s of real sleep, each also running the main looper 200 ms
        // ahead.
        for (int wait = 0; wait < 50 && !shadowOf(service).isStoppedBySelf(); wait++) {
            Thread.sleep(100);
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(200));
        }
        assertTrue(shadowOf(service).isStoppedBySelf());
        List<String> codes = new ArrayList<>();
        for (EmojiItemDetail item : EmojiDetailManager.getInstance().queryByFaceId("9")) {
            codes.add(item.getCode());
        }
        assertTrue(TestServer.stored("emoji_items"), TestServer.stored("emoji_items").contains("[xw_hello]"));
        // List equality also checks order, so both codes must come back in this sequence.
        assertEquals(java.util.Arrays.asList("[xw_hello]", "[xw_thanks]"), codes);
    }
}
