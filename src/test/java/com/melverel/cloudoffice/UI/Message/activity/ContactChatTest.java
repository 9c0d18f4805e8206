package com.melverel.cloudoffice.UI.Message.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.widget.BaseAdapter;
import android.widget.HeaderViewListAdapter;
import android.widget.ListView;
import android.widget.TextView;

import androidx.fragment.app.FragmentActivity;

import com.melverel.cloudoffice.R;
import com.melverel.cloudoffice.SignedInUser;
import com.melverel.cloudoffice.TestServer;
import com.melverel.cloudoffice.UI.Message.ChatPeer;
import com.melverel.cloudoffice.UI.Message.entity.ChatMessage3;
import com.melverel.cloudoffice.UI.Message.notify.MessageUtils;
import com.melverel.cloudoffice.UI.Message.view.ChatInputBar;
import com.melverel.cloudoffice.UI.user.contact.entity.CloudContact;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

/**
 * Chat with a contact: li's message arrives through the chat screen's fetch and shows; an empty input sends nothing;
 * a typed text is sent, shows in the chat and is stored by the stand-in as wang's message to li; both rows draw their
 * texts, also when drawn again after their texts were parsed.
 */
@RunWith(RobolectricTestRunner.class)
public class ContactChatTest {

    @Test
    public void chatWithLiShowsHerMessageAndSendsMine() {
        SignedInUser.signIn();
        String fromLi = "hello wang " + System.nanoTime();
        ChatPeer.signIn("li", "li-pass-2").send("2001", fromLi);

        FragmentActivity host = Robolectric.buildActivity(FragmentActivity.class).setup().get();
        CloudContact li = new CloudContact();
        li.setGid("1001");
        li.setUserId("2002");
        li.setUserName("li");
        MessageUtils.openGroupDetail(host, li, 0);
        Intent started = shadowOf(host).getNextStartedActivity();
        assertEquals("2002", started.getStringExtra("gID"));
        GroupDetailActivity chat = Robolectric.buildActivity(GroupDetailActivity.class, started).setup().get();
        ListView list = chat.findViewById(R.id.user_message_detail_list);
        assertTrue(ChatPeer.shown(list).toString(), ChatPeer.waitFor(() -> ChatPeer.shown(list).contains(fromLi)));

        ChatInputBar input = chat.findViewById(R.id.bottom_reply_layout);
        int stored = TestServer.stored("messages").length();
        input.getEditText().onEditorAction(EditorInfo.IME_ACTION_SEND);
        long settled = System.currentTimeMillis() + 2000;
        ChatPeer.waitFor(() -> System.currentTimeMillis() > settled);
        assertEquals(stored, TestServer.stored("messages").length());

        String mine = "hello li " + System.nanoTime();
        input.getEditText().setText(mine);
        input.getEditText().onEditorAction(EditorInfo.IME_ACTION_SEND);
        assertTrue(ChatPeer.shown(list).toString(), ChatPeer.waitFor(() -> ChatPeer.shown(list).contains(mine)));
        // the chat list draws li's row and mine with their texts, and draws them again once their text is parsed
        int hers = ChatPeer.shown(list).indexOf(fromLi);
        int my = ChatPeer.shown(list).indexOf(mine);
        assertEquals(fromLi, drawnText(list, hers));
        TextView row = list.getAdapter().getView(my, null, list).findViewById(R.id.itemtitle);
        assertEquals(View.VISIBLE, row.getVisibility());
        assertEquals(mine, row.getText().toString());
        ChatMessage3 her = (ChatMessage3) list.getAdapter().getItem(hers);
        assertTrue(ChatPeer.waitFor(her::isGifLoaded));
        ((BaseAdapter) ((HeaderViewListAdapter) list.getAdapter()).getWrappedAdapter()).notifyDataSetChanged();
        assertEquals(fromLi, drawnText(list, hers));
        assertEquals(mine, drawnText(list, my));
        // mine draws as one's own text row, li's as the other side's
        assertEquals(1, list.getAdapter().getItemViewType(my));
        assertEquals(0, list.getAdapter().getItemViewType(hers));
        String messages = TestServer.stored("messages");
        assertTrue(messages, messages.matches("(?s).*\"from_id\":\"2001\",\"contact_id\":\"2002\",\"body\":\"\\{\\\\\"b\\\\\":\\\\\"" + mine + ".*"));
        assertFalse(chat.isFinishing());
    }

    private static String drawnText(ListView list, int position) {
        return ((TextView) list.getAdapter().getView(position, null, list).findViewById(R.id.itemtitle)).getText().toString();
    }
}
