package com.melverel.cloudoffice.UI.Message.service;

import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.Intent;

import com.melverel.cloudoffice.SignedInUser;
import com.melverel.cloudoffice.TestServer;
import com.melverel.cloudoffice.UI.Message.ChatPeer;
import com.melverel.cloudoffice.UI.Message.entity.ChatMessage3;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/** A screenshot notice that failed to send starts the service, which asks the stand-in for the failed notices once. */
@RunWith(RobolectricTestRunner.class)
public class MsgScreenShotNoticeServiceTest {

    @Test
    public void loadsTheFailedNoticesAndClearsItsGuard() {
        SignedInUser.signIn();
        Application app = RuntimeEnvironment.getApplication();
        ChatMessage3 failed = new ChatMessage3();
        failed.setText("screenshot " + System.nanoTime());
        // the intent ReplyMsgTask starts when a screenshot notice (extra type 6) failed to send
        MsgScreenShotNoticeService.start(app, failed);
        Intent started = shadowOf(app).getNextStartedService();
        while (!MsgScreenShotNoticeService.class.getName().equals(started.getComponent().getClassName())) {
            started = shadowOf(app).getNextStartedService();   // those the sign-in started
        }
        MsgScreenShotNoticeService service = Robolectric.buildService(MsgScreenShotNoticeService.class, started)
                .create().startCommand(0, 1).get();
        assertTrue(service.fetching.get());

        assertTrue(TestServer.log(), ChatPeer.waitFor(() -> !service.fetching.get()));
        assertFalse(service.fetching.get());
        String log = TestServer.log();
        // the start with the message finds the load of onCreate still running and asks nothing more
        assertTrue(log, log.split("/message/screenshot_notice_fail \\{\\} -> 200", -1).length == 2);
    }
}
