/*
 * Checks the path from DelLocalGroupService.start to local deletion. A message and a recent chat
 * are saved under a fresh group id. The service's intent is picked out from those the application
 * started, and the IntentService handles it. The test polls until the chat is gone, then expects
 * both stores to have nothing for that id.
 */
package com.melverel.cloudoffice.UI.Message.service;

import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.Intent;
import android.os.Looper;

import com.melverel.cloudoffice.SignedInUser;
import com.melverel.cloudoffice.UI.Message.cache.MessageStore;
import com.melverel.cloudoffice.UI.Message.cache.RecentContactManager;
import com.melverel.cloudoffice.UI.Message.entity.ChatMessage3;
import com.melverel.cloudoffice.UI.Message.entity.RecentContact;
import com.melverel.cloudoffice.Util.AccountUtil;

import java.time.Duration;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/** A deleted group's chat and its stored messages leave this device when the group delete starts the service. */
@RunWith(RobolectricTestRunner.class)
public class DelLocalGroupServiceTest {

    @Test
    public void removesTheGroupChatAndItsMessages() throws Exception {
        SignedInUser.signIn();
        Application app = RuntimeEnvironment.getApplication();
        // nanoTime gives a group id that no earlier test could have stored, so leftover rows can't
        // satisfy the final null checks.
        String tid = "G" + System.nanoTime();
        ChatMessage3 message = new ChatMessage3(0, 0, tid + "-1", "2002", 1, false, 1L, 0L, 0, 0, 0, false, tid,
                "removesTheGroupChatAndItsMessages", null, tid, null, tid + "-1", "1001", AccountUtil.getCurrentUid(),
                0, false, null, null, null, null, null, 0L, 0L, 0);
        MessageStore.getInstance().saveMessage(message);
        RecentContact chat = new RecentContact();
        chat.setTid(tid);
        RecentContactManager.getInstance().saveContact(chat);
        // Both lookups must succeed first; otherwise the null checks at the end would pass without
        // the service doing anything.
        assertNotNull(MessageStore.getInstance().getMessage(tid, tid + "-1"));
        assertNotNull(RecentContactManager.getInstance().findByTopicId(tid));

        // the intent GroupDeleteBusiness starts once the server has deleted the group
        DelLocalGroupService.start(app, tid);
        Intent started = shadowOf(app).getNextStartedService();
        // Sign-in starts services of its own, so earlier intents are skipped until one names this
        // service.
        while (!DelLocalGroupService.class.getName().equals(started.getComponent().getClassName())) {
            started = shadowOf(app).getNextStartedService();   // those the sign-in started
        }
        Robolectric.buildIntentService(DelLocalGroupService.class, started).create().handleIntent();
        // The removal may land after handleIntent returns. The loop waits up to 50 rounds, each a
        // 100 ms sleep plus 200 ms of main-looper time, for the chat to vanish.
        for (int wait = 0; wait < 50 && RecentContactManager.getInstance().findByTopicId(tid) != null; wait++) {
            Thread.sleep(100);
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(200));
        }

        assertNull(MessageStore.getInstance().getMessage(tid, tid + "-1"));
        assertNull(RecentContactManager.getInstance().findByTopicId(tid));
    }
}
