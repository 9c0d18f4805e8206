/*
 * Checks the order Collections.sort gets from RecentContact: pinned chats first, then a chat whose
 * send failed, then the rest by newest sort time.
 */
package com.melverel.cloudoffice.UI.Message.entity;

import com.melverel.cloudoffice.SignedInUser;
import static org.junit.Assert.assertEquals;


import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/** Messages, recent chats: pinned chats come first, then a chat whose send failed, then the newest. */
@RunWith(RobolectricTestRunner.class)
public class RecentContactTest {

    @Test
    public void recentChatsSortPinnedThenUnsentThenNewest() throws Exception {
        SignedInUser.signIn();
        List<RecentContact> chats = new ArrayList<>();
        chats.add(chat("old", 0, true, 100));
        chats.add(chat("pinned", 1, true, 10));
        chats.add(chat("new", 0, true, 300));
        chats.add(chat("unsent", 0, false, 50));
        // Trace: "pinned" leads despite the smallest time, 10. "unsent" at time 50 comes before
        // "new" at 300. Only then does time decide, putting 300 before 100.
        Collections.sort(chats);
        assertEquals("pinned", chats.get(0).getTid());
        assertEquals("unsent", chats.get(1).getTid());
        assertEquals("new", chats.get(2).getTid());
        assertEquals("old", chats.get(3).getTid());
    }

    /**
     * Sets the three fields the order reads directly. A fixContacts of 1 marks a pinned chat, and
     * a sendState of false marks a failed send.
     */
    private static RecentContact chat(String tid, int pinned, boolean sent, long time) {
        RecentContact chat = new RecentContact();
        chat.setTid(tid);
        chat.fixContacts = pinned;
        chat.sendState = sent;
        chat.mSortTime = time;
        return chat;
    }
}
