package com.melverel.cloudoffice.UI.Message.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;

import com.melverel.cloudoffice.SignedInUser;
import com.melverel.cloudoffice.TestServer;
import com.melverel.cloudoffice.UI.Message.NewChat;

import java.time.Duration;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/**
 * Groups: the organisation tab's new chat with li and zhao picked creates the group on the stand-in (wang, li, zhao)
 * and opens its chat.
 */
@RunWith(RobolectricTestRunner.class)
public class GroupChatCreateTest {

    @Test
    public void choosingTwoMembersCreatesTheGroupAndOpensItsChat() {
        Intent chat = createGroupWithLiAndZhao();
        assertEquals(GroupDetailActivity.class.getName(), chat.getComponent().getClassName());
        String tid = chat.getStringExtra("gID");
        assertTrue(chat.getStringExtra("gName"), chat.getStringExtra("gName").endsWith("Li、Zhao"));
        assertEquals("1001", chat.getStringExtra("circleID"));
        String stored = TestServer.stored("tgroups");
        // the name leads with the creator's own once the contacts are loaded (Wang、Li、Zhao)
        assertTrue(stored, stored.replaceAll("\"name\":\"[^\"]*Li、Zhao\"", "\"name\":\"Li、Zhao\"").contains("\"tid\":\"" + tid + "\",\"name\":\"Li、Zhao\",\"gid\":\"1001\",\"creator\":\"2001\","
                + "\"members\":[\"2001\",\"2002\",\"2003\"]"));
    }

    /** Signs wang in and creates a group of wang, li and zhao from the organisation tab's new chat; answers the intent of the chat it opens. */
    static Intent createGroupWithLiAndZhao() {
        return NewChat.with(SignedInUser.signIn(SignedInUser.ACCOUNT, SignedInUser.PASSWORD), "2002", "Li", "2003", "Zhao");
    }

    static void wait(int millis) {
        for (int i = 0; i < millis / 100; i++) {
            try {
                Thread.sleep(100);
            } catch (InterruptedException e) {
                throw new IllegalStateException(e);
            }
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(200));
        }
    }
}
