package com.melverel.cloudoffice.UI.Message.Fragment;

import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;
import android.widget.ListView;

import androidx.appcompat.app.AlertDialog;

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
import org.robolectric.shadows.ShadowDialog;

/**
 * Chat tab: li and zhao each write to wang; back on the main screen, the conversation list shows both chats with
 * their last message, loaded from the stand-in; one deleted by its long-press stays off the list when it loads again.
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

        // long-press zhao's conversation, its last item deletes it: the stand-in takes it off wang's list
        int row = 0;
        while (chats.contactAdapter.getItems().get(row).getRecentContact() == null
                || !"2003".equals(chats.contactAdapter.getItems().get(row).getRecentContact().getTid())) {
            row++;
        }
        chats.mListView.getOnItemLongClickListener().onItemLongClick(chats.mListView, null, row + chats.mListView.getHeaderViewsCount(), 0);
        shadowOf(Looper.getMainLooper()).idle();
        ListView menu = ((AlertDialog) ShadowDialog.getLatestDialog()).getListView();
        menu.performItemClick(null, menu.getAdapter().getCount() - 1, 0);
        assertTrue(TestServer.log(), ChatPeer.waitFor(() -> TestServer.stored("removed_conversations").contains("\"contact_id\":\"2003\"")));
        main.pause().resume();
        assertTrue(shown(chats).toString(), ChatPeer.waitFor(() -> shown(chats).contains("2002: " + fromLi)));
        assertFalse(shown(chats).toString(), shown(chats).contains("2003: " + fromZhao));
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
