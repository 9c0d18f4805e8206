/*
 * End-to-end Robolectric test of message search. A ChatPeer signed in as li sends three messages
 * to 2001, two of them with a unique word. The main screen's office search grid opens
 * MsgSearchActivity, the word is typed, and the footer's history search yields one chat result,
 * whose row opens SearchChatsActivity. Private helpers read the activities' private footerLayout
 * and emptyView fields by reflection, and pick ChatMessage2 chat results and ChatMessage4 message
 * rows out of the adapters.
 */
package com.melverel.cloudoffice.UI.Message.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.widget.ListView;

import androidx.recyclerview.widget.RecyclerView;

import com.melverel.cloudoffice.MainScreen;
import com.melverel.cloudoffice.R;
import com.melverel.cloudoffice.SignedInUser;
import com.melverel.cloudoffice.TestServer;
import com.melverel.cloudoffice.UI.CommonUI.Activity.MainActivity;
import com.melverel.cloudoffice.UI.Message.ChatPeer;
import com.melverel.cloudoffice.UI.Message.entity.ChatMessage2;
import com.melverel.cloudoffice.UI.Message.entity.ChatMessage4;
import com.melverel.cloudoffice.UI.Message.entity.MessageListItem;

import java.util.ArrayList;
import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

/**
 * Message search: li sends wang two messages with a word; from the office tab's search, the messages item of its
 * grid opens the chat search, where the typed word finds li's chat with its two matches once "search chat history"
 * is pressed, and the chat's row opens the search in that chat, which lists both messages.
 */
@RunWith(RobolectricTestRunner.class)
public class MsgSearchActivityTest {

    @Test
    public void searchFindsLisChatAndItsTwoMessages() {
        // The nanoTime suffix keeps the word apart from any other message text.
        String word = "kiwi" + System.nanoTime();
        ChatPeer li = ChatPeer.signIn("li", "li-pass-2");
        li.send("2001", "first " + word);
        li.send("2001", "second " + word + " again");
        // Has no match, so the expected total of 2 proves it is left out.
        li.send("2001", "nothing to find here");

        MainActivity main = MainScreen.open();
        SignedInUser.allowClicks();
        MainScreen.officeTab(main).getView().findViewById(R.id.iv_main_menu_search).performClick();
        ComprehensiveSearchActivity office = (ComprehensiveSearchActivity) MainScreen.next(ComprehensiveSearchActivity.class);
        RecyclerView grid = office.findViewById(R.id.recycleView1);
        // Width and height specs of 0 mean unspecified; measure and layout make the RecyclerView
        // create holders, otherwise findViewHolderForAdapterPosition(0) answers null.
        grid.measure(0, 0);
        grid.layout(0, 0, 1080, 1920);
        // Position 0 of the grid is the messages item.
        grid.findViewHolderForAdapterPosition(0).itemView.findViewById(R.id.layout).performClick();
        Intent started = MainScreen.nextIntent();
        assertEquals(MsgSearchActivity.class.getName(), started.getComponent().getClassName());
        MsgSearchActivity search = Robolectric.buildActivity(MsgSearchActivity.class, started).setup().get();
        search.searchView.getEditText().setText(word);
        // the "search chat history" row at the foot of the list shows once the contacts and groups are searched
        android.view.View footer = footerOf(search);
        // The footer appears only after the earlier searches finish, so its visibility is polled
        // first.
        assertTrue(ChatPeer.waitFor(() -> footer.getVisibility() == android.view.View.VISIBLE));
        footer.performClick();
        // Exactly one chat result is expected: li's conversation.
        assertTrue(TestServer.log(), ChatPeer.waitFor(() -> chats(search).size() == 1));

        ChatMessage2 chat = chats(search).get(0);
        assertEquals("2002", chat.getTid());
        // getTotal counts matches inside the chat: the two messages with the word, not the third.
        assertEquals(2, chat.getTotal());
        ListView list = search.findViewById(R.id.mlist);
        // The position is the item's index in the adapter's list; indexOf gives -1 if findItem
        // answers null.
        int row = search.searchAdapter.getItems().indexOf(findItem(search, chat));
        list.performItemClick(null, row, 0);
        Intent inChat = shadowOf(search).getNextStartedActivity();
        assertNotNull(inChat);
        assertEquals(SearchChatsActivity.class.getName(), inChat.getComponent().getClassName());
        assertEquals("2002", inChat.getStringExtra("gID"));

        SearchChatsActivity chatSearch = Robolectric.buildActivity(SearchChatsActivity.class, inChat).setup().get();
        ListView found = chatSearch.findViewById(R.id.mlist);
        // Both matches must be listed before their order is checked.
        assertTrue(TestServer.log(), ChatPeer.waitFor(() -> texts(found).size() == 2));
        // Newest first: the second message comes before the first.
        assertTrue(texts(found).toString(), texts(found).get(0).startsWith("second " + word));
        assertTrue(texts(found).toString(), texts(found).get(1).startsWith("first " + word));
        // the "nothing found" view stays hidden over the two matches
        assertEquals(android.view.View.GONE, emptyViewOf(chatSearch).getVisibility());
        String stored = TestServer.stored("messages");
        // The body is itself JSON with a "b" key, so its quotes are escaped inside the stored
        // JSON; from_id 2002 is li and contact_id 2001 is wang.
        assertTrue(stored, stored.contains("\"from_id\":\"2002\",\"contact_id\":\"2001\",\"body\":\"{\\\"b\\\":\\\"second " + word));
    }

    private static android.view.View footerOf(MsgSearchActivity search) {
        try {
            // The field is private, so it is read by reflection; setAccessible lifts the access
            // check.
            java.lang.reflect.Field field = MsgSearchActivity.class.getDeclaredField("footerLayout");
            field.setAccessible(true);
            return (android.view.View) field.get(search);
        } catch (ReflectiveOperationException e) {
            // A missing field becomes an unchecked error that fails the test.
            throw new IllegalStateException(e);
        }
    }

    private static android.view.View emptyViewOf(SearchChatsActivity chatSearch) {
        try {
            java.lang.reflect.Field field = SearchChatsActivity.class.getDeclaredField("emptyView");
            field.setAccessible(true);
            return (android.view.View) field.get(chatSearch);
        } catch (ReflectiveOperationException e) {
            throw new IllegalStateException(e);
        }
    }

    private static List<ChatMessage2> chats(MsgSearchActivity search) {
        List<ChatMessage2> chats = new ArrayList<>();
        for (Object item : search.searchAdapter.getItems()) {
            // Every item is cast to MessageListItem; only ChatMessage2 data (chat results) is
            // kept, and other result kinds are skipped.
            if (((MessageListItem) item).getData() instanceof ChatMessage2) {
                chats.add((ChatMessage2) ((MessageListItem) item).getData());
            }
        }
        return chats;
    }

    private static Object findItem(MsgSearchActivity search, ChatMessage2 chat) {
        for (Object item : search.searchAdapter.getItems()) {
            // Compared by identity, so it finds the adapter's own item whose data chats() handed
            // out.
            if (((MessageListItem) item).getData() == chat) {
                return item;
            }
        }
        // Null when the item is no longer in the adapter.
        return null;
    }

    private static List<String> texts(ListView list) {
        List<String> texts = new ArrayList<>();
        // A null adapter gives an empty list, so the polling caller simply keeps waiting.
        for (int i = 0; list.getAdapter() != null && i < list.getAdapter().getCount(); i++) {
            if (list.getAdapter().getItem(i) instanceof ChatMessage4) {
                // The assertions compare this getReceiverId value with the message text.
                texts.add(((ChatMessage4) list.getAdapter().getItem(i)).getReceiverId());
            }
        }
        return texts;
    }
}
