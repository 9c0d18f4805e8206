package com.melverel.cloudoffice.tcp.receiver;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.Intent;
import android.os.Looper;

import com.melverel.cloudoffice.SignedInUser;
import com.melverel.cloudoffice.push.ChatPushService;
import com.melverel.cloudoffice.push.event.ChatOtherPushReceiver;
import com.melverel.cloudoffice.tcp.service.TcpPushService;

import java.time.Duration;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/**
 * The push connection's wake-ups, once signed in: the heartbeat alarm's broadcast and the unlock broadcast reach the
 * receivers the connection registers, and each restarts the TCP push service; the other push receiver starts the chat
 * push service, which restarts it too.
 */
@RunWith(RobolectricTestRunner.class)
public class PushWakeReceiversTest {

    @Test
    public void wakeBroadcastsRestartThePushService() throws Exception {
        SignedInUser.signIn();
        Application app = RuntimeEnvironment.getApplication();
        while (shadowOf(app).getNextStartedService() != null) {
            // the sign-in's own starts
        }
        app.sendBroadcast(new Intent("com.melverel.cloudoffice.tcp.TcpPushService"));
        assertEquals(TcpPushService.class.getName(), nextStartedService(app).getComponent().getClassName());
        app.sendBroadcast(new Intent(Intent.ACTION_USER_PRESENT));
        assertEquals(TcpPushService.class.getName(), nextStartedService(app).getComponent().getClassName());

        new ChatOtherPushReceiver().onReceive(app, new Intent(Intent.ACTION_USER_PRESENT));
        Intent chatPush = nextStartedService(app);
        assertEquals(ChatPushService.class.getName(), chatPush.getComponent().getClassName());
        Robolectric.buildService(ChatPushService.class, chatPush).create().startCommand(0, 1);
        assertEquals(TcpPushService.class.getName(), nextStartedService(app).getComponent().getClassName());
    }

    /** The next service started, waiting for TcpPushService.start's background hop. */
    private static Intent nextStartedService(Application app) throws InterruptedException {
        Intent started = null;
        for (int wait = 0; wait < 50 && started == null; wait++) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
            started = shadowOf(app).getNextStartedService();
            if (started == null) {
                Thread.sleep(100);
            }
        }
        return started;
    }
}
