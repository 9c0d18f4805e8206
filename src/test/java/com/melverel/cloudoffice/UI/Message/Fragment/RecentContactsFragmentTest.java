package com.melverel.cloudoffice.UI.Message.Fragment;

import static org.junit.Assert.assertTrue;

import com.melverel.cloudoffice.MainScreen;
import com.melverel.cloudoffice.SignedInUser;
import com.melverel.cloudoffice.TestServer;
import com.melverel.cloudoffice.UI.CommonUI.Activity.MainActivity;
import com.melverel.cloudoffice.UI.Message.ChatPeer;
import com.melverel.cloudoffice.UI.Message.entity.RecentContact;

import java.util.ArrayList;
import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;

/**
 * Chat tab: li and zhao each write to wang; back on the main screen, the conversation list shows both chats with
 * their last message, loaded from the stand-in.
 */
@RunWith(RobolectricTestRunner.class)
public class RecentContactsFragmentTest {

    @Test
    public void conversationListShowsTheChatsOfLiAndZhao() {
        SignedInUser.signIn();
        String fromLi = "from li " + System.nanoTime();
        String fromZhao = "from zhao " + System.nanoTime();
        ChatPeer.signIn("li", "li-pass-2").send("2001", fromLi);
        ChatPeer.signIn("zhao", "zhao-pass-3").send("2001", fromZhao);
        String stored = TestServer.stored("messages");
        assertTrue(stored, stored.contains(fromLi) && stored.contains(fromZhao));

        ActivityController<MainActivity> main = Robolectric.buildActivity(MainActivity.class).setup();
        RecentContactsFragment chats = MainScreen.recentContacts(main.get());
        main.pause().resume();
        assertTrue(shown(chats).toString(), ChatPeer.waitFor(() -> shown(chats).contains("2002: " + fromLi)
                && shown(chats).contains("2003: " + fromZhao)));
    }

    /** The rows the list shows: the chat's member id and its last message. */
    private static List<String> shown(RecentContactsFragment chats) {
        List<String> rows = new ArrayList<>();
        for (RecentContact contact : chats.contacts) {
            rows.add(contact.getTid() + ": " + contact.getContent());
        }
        return rows;
    }
}
