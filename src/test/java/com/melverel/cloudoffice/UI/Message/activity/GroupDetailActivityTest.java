package com.melverel.cloudoffice.UI.Message.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.widget.ListAdapter;
import android.widget.ListView;

import com.melverel.cloudoffice.MainScreen;
import com.melverel.cloudoffice.R;
import com.melverel.cloudoffice.SignedInUser;
import com.melverel.cloudoffice.TestServer;
import com.melverel.cloudoffice.UI.CommonUI.Activity.MainActivity;
import com.melverel.cloudoffice.UI.Message.ChatPeer;
import com.melverel.cloudoffice.UI.Message.entity.RecentContactSortItem;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;

/**
 * Chat: li writes to wang; on the main screen's chat tab, a tap on li's row of the conversation list opens the chat
 * screen with li, whose message list shows her message.
 */
@RunWith(RobolectricTestRunner.class)
public class GroupDetailActivityTest {

    @Test
    public void aRowOfTheConversationListOpensItsChat() {
        String fromLi = "row of li " + System.nanoTime();
        ChatPeer.signIn("li", "li-pass-2").send("2001", fromLi);
        // the main screen from the sign-in; left and resumed, its chat tab fetches the conversations (an1)
        ActivityController<MainActivity> screen = Robolectric.buildActivity(MainActivity.class,
                SignedInUser.signIn(SignedInUser.ACCOUNT, SignedInUser.PASSWORD)).setup();
        MainActivity main = screen.get();
        screen.pause().resume();
        ListView rows = MainScreen.recentContacts(main).getView().findViewById(R.id.listView);
        assertTrue(TestServer.log(), ChatPeer.waitFor(() -> rowOf(rows, "2002") >= 0));
        int row = rowOf(rows, "2002");
        rows.performItemClick(null, row, rows.getAdapter().getItemId(row));

        GroupDetailActivity chat = (GroupDetailActivity) MainScreen.next(GroupDetailActivity.class);
        assertEquals("2002", chat.getIntent().getStringExtra("gID"));
        ListView list = chat.findViewById(R.id.user_message_detail_list);
        assertTrue(TestServer.log(), ChatPeer.waitFor(() -> ChatPeer.shown(list).contains(fromLi)));
        assertFalse(chat.isFinishing());
    }

    /** The list position of the conversation with the member (its header rows counted), or -1. */
    private static int rowOf(ListView rows, String tid) {
        ListAdapter adapter = rows.getAdapter();
        for (int i = 0; adapter != null && i < adapter.getCount(); i++) {
            Object item = adapter.getItem(i);
            if (item instanceof RecentContactSortItem && ((RecentContactSortItem) item).getRecentContact() != null
                    && tid.equals(((RecentContactSortItem) item).getRecentContact().getTid())) {
                return i;
            }
        }
        return -1;
    }
}
