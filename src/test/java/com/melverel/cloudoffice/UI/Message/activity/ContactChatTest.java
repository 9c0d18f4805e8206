package com.melverel.cloudoffice.UI.Message.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.text.Spanned;
import android.text.style.ClickableSpan;
import android.view.View;
import android.view.ViewGroup;
import android.view.inputmethod.EditorInfo;
import android.widget.BaseAdapter;
import android.widget.HeaderViewListAdapter;
import android.widget.ListView;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;
import androidx.fragment.app.FragmentActivity;

import com.melverel.cloudoffice.MainScreen;
import com.melverel.cloudoffice.R;
import com.melverel.cloudoffice.SignedInUser;
import com.melverel.cloudoffice.TestServer;
import com.melverel.cloudoffice.UI.Message.ChatPeer;
import com.melverel.cloudoffice.UI.Message.cache.MessageStore;
import com.melverel.cloudoffice.UI.Message.entity.ChatMessage3;
import com.melverel.cloudoffice.UI.Message.notify.MessageUtils;
import com.melverel.cloudoffice.UI.Message.view.ChatInputBar;
import com.melverel.cloudoffice.UI.Task.Activity.TaskDetailsActivity;
import com.melverel.cloudoffice.UI.user.contact.entity.CloudContact;

import org.json.JSONArray;
import org.json.JSONException;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

/**
 * Chat with a contact: li's message arrives through the chat screen's fetch and shows; an empty input sends nothing;
 * a typed text is sent, shows in the chat and is stored by the stand-in as wang's message to li; both rows draw their
 * texts, also when drawn again after their texts were parsed; a phone number in her text gets one link, a link to a task
 * opens the task's detail. A message of
 * mine deleted from its long-press menu, and
 * then the chat's history cleared from its details, are hidden from me by the stand-in and gone from the chat reopened;
 * the deleted message also leaves the app's message store, and the clear empties the chat left open under the details.
 */
@RunWith(RobolectricTestRunner.class)
public class ContactChatTest {

    @Test
    public void chatWithLiShowsHerMessageAndSendsMine() {
        SignedInUser.signIn();
        String fromLi = "hello wang " + System.nanoTime();
        ChatPeer.signIn("li", "li-pass-2").send("2001", fromLi);

        GroupDetailActivity chat = Robolectric.buildActivity(GroupDetailActivity.class, chatWithLi()).setup().get();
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

    @Test
    public void aPhoneNumberInHerMessageGetsOneLink() {
        SignedInUser.signIn();
        String fromLi = "call 13812345678 " + Long.toHexString(System.nanoTime());
        ChatPeer.signIn("li", "li-pass-2").send("2001", fromLi);
        GroupDetailActivity chat = Robolectric.buildActivity(GroupDetailActivity.class, chatWithLi()).setup().get();
        ListView list = chat.findViewById(R.id.user_message_detail_list);
        assertTrue(ChatPeer.shown(list).toString(), ChatPeer.waitFor(() -> ChatPeer.shown(list).contains(fromLi)));
        int hers = ChatPeer.shown(list).indexOf(fromLi);
        assertEquals(fromLi, drawnText(list, hers));
        assertTrue(ChatPeer.waitFor(((ChatMessage3) list.getAdapter().getItem(hers))::isGifLoaded));
        CharSequence drawn = ((TextView) list.getAdapter().getView(hers, null, list).findViewById(R.id.itemtitle)).getText();
        assertEquals(1, ((Spanned) drawn).getSpans(5, 16, ClickableSpan.class).length);
    }

    @Test
    public void aTaskLinkInHerMessageOpensTheTask() {
        SignedInUser.signIn();
        String id = String.valueOf(System.nanoTime() % 1000000);
        String link = "https://yun.115.com/1001/task/" + id + ".html";
        String fromLi = "see " + link;
        ChatPeer.signIn("li", "li-pass-2").send("2001", fromLi);
        GroupDetailActivity chat = Robolectric.buildActivity(GroupDetailActivity.class, chatWithLi()).setup().get();
        ListView list = chat.findViewById(R.id.user_message_detail_list);
        assertTrue(ChatPeer.shown(list).toString(), ChatPeer.waitFor(() -> ChatPeer.shown(list).contains(fromLi)));
        int hers = ChatPeer.shown(list).indexOf(fromLi);
        assertEquals(fromLi, drawnText(list, hers));
        assertTrue(ChatPeer.waitFor(((ChatMessage3) list.getAdapter().getItem(hers))::isGifLoaded));
        TextView row = list.getAdapter().getView(hers, null, list).findViewById(R.id.itemtitle);
        ClickableSpan[] links = ((Spanned) row.getText()).getSpans(4, fromLi.length(), ClickableSpan.class);
        assertEquals(1, links.length);
        while (shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity() != null) {
            // screens the sign-in started
        }
        // the link, tapped once: the task's detail opens
        links[0].onClick(row);
        ChatPeer.waitFor(() -> shadowOf(RuntimeEnvironment.getApplication()).peekNextStartedActivity() != null);
        Intent opened = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        assertEquals(String.valueOf(opened), TaskDetailsActivity.class.getName(), opened.getComponent().getClassName());
        assertEquals("1001", opened.getStringExtra(TaskDetailsActivity.EXTRA_GID));
        assertEquals(id, opened.getStringExtra(TaskDetailsActivity.EXTRA_SCH_ID));
    }

    @Test
    public void deletesMyMessageAndClearsTheHistory() {
        SignedInUser.signIn();
        String fromLi = "before the clear " + System.nanoTime();
        ChatPeer li = ChatPeer.signIn("li", "li-pass-2");
        li.send("2001", fromLi);
        Intent started = chatWithLi();
        GroupDetailActivity chat = Robolectric.buildActivity(GroupDetailActivity.class, started).setup().get();
        ListView list = chat.findViewById(R.id.user_message_detail_list);
        ChatInputBar input = chat.findViewById(R.id.bottom_reply_layout);
        String gone = "delete me " + System.nanoTime();
        String kept = "keep me " + System.nanoTime();
        for (String text : new String[]{gone, kept}) {
            input.getEditText().setText(text);
            input.getEditText().onEditorAction(EditorInfo.IME_ACTION_SEND);
            assertTrue(ChatPeer.shown(list).toString(), ChatPeer.waitFor(() -> ChatPeer.shown(list).contains(text) && !mid(text).isEmpty()));
        }

        // mine, long-pressed: its menu's delete, confirmed; my copy leaves the app's store, the stand-in hides it from
        // wang, the reopened chat lacks it
        String goneMid = mid(gone);
        assertTrue(goneMid, ChatPeer.waitFor(() -> MessageStore.getInstance().getMessage("2002", goneMid) != null));
        list.getAdapter().getView(ChatPeer.shown(list).indexOf(gone), null, list).findViewById(R.id.itemtitle).performLongClick();
        View menu = shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow().getContentView();
        assertTrue(MainScreen.texts(menu).toString(), tap(menu, chat.getString(R.string.au7)));
        ((AlertDialog) ShadowDialog.getLatestDialog()).getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        assertTrue(TestServer.log(), ChatPeer.waitFor(() -> TestServer.stored("hidden_messages").contains("\"mid\":\"" + goneMid + "\"")));
        assertNull(MessageStore.getInstance().getMessage("2002", goneMid));
        assertEquals("[{\"user_id\":\"2001\",\"contact_id\":\"2002\",\"mid\":\"" + goneMid + "\"}]", TestServer.stored("hidden_messages"));
        ListView again = reopen(started, fromLi);
        assertTrue(ChatPeer.shown(again).toString(), ChatPeer.shown(again).contains(kept) && !ChatPeer.shown(again).contains(gone));

        // the chat's details, its clear history, confirmed: the details close their progress, the chat left open under
        // them is emptied, the stand-in hides the rest of the chat from wang, and the reopened chat shows only what li
        // sends after
        shadowOf(chat).clickMenuItem(R.id.msg_more_item3);
        FriendChatDetailActivity detail = Robolectric.buildActivity(FriendChatDetailActivity.class,
                shadowOf(chat).getNextStartedActivity()).setup().get();
        // li's face on the details opens li's card
        detail.findViewById(R.id.friend_face).performClick();
        assertTrue(ChatPeer.waitFor(() -> shadowOf(detail).peekNextStartedActivity() != null));
        assertEquals("2002", shadowOf(detail).getNextStartedActivity().getStringExtra("contact_user_id"));
        detail.findViewById(R.id.clear_chat_log_layout).performClick();
        ((AlertDialog) ShadowDialog.getLatestDialog()).getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        Dialog progress = ShadowDialog.getLatestDialog();
        assertTrue(TestServer.log(), ChatPeer.waitFor(() -> !progress.isShowing()));
        assertFalse(ChatPeer.shown(list).toString(), ChatPeer.shown(list).contains(kept) || ChatPeer.shown(list).contains(fromLi));
        String hidden = TestServer.stored("hidden_messages");
        assertTrue(hidden, hidden.contains("\"mid\":\"" + mid(fromLi) + "\"") && hidden.contains("\"mid\":\"" + mid(kept) + "\""));
        String after = "after the clear " + System.nanoTime();
        li.send("2001", after);
        again = reopen(started, after);
        assertEquals(ChatPeer.shown(again).toString(), 1, ChatPeer.shown(again).stream().filter(text -> text != null).count());
    }

    /** The chat with li as the app opens it from a contact: its intent. */
    private static Intent chatWithLi() {
        FragmentActivity host = Robolectric.buildActivity(FragmentActivity.class).setup().get();
        CloudContact li = new CloudContact();
        li.setGid("1001");
        li.setUserId("2002");
        li.setUserName("li");
        MessageUtils.openGroupDetail(host, li, 0);
        Intent started = shadowOf(host).getNextStartedActivity();
        assertEquals("2002", started.getStringExtra("gID"));
        return started;
    }

    /** The chat opened again from its intent, once it shows text: its list. */
    private static ListView reopen(Intent started, String text) {
        ListView list = Robolectric.buildActivity(GroupDetailActivity.class, started).setup().get().findViewById(R.id.user_message_detail_list);
        assertTrue(ChatPeer.shown(list).toString(), ChatPeer.waitFor(() -> ChatPeer.shown(list).contains(text)));
        return list;
    }

    /** The mid of the stored message whose text is text ("" if none). */
    private static String mid(String text) {
        try {
            JSONArray messages = new JSONArray(TestServer.stored("messages"));
            for (int i = 0; i < messages.length(); i++) {
                if (messages.getJSONObject(i).getString("body").contains(text)) {
                    return messages.getJSONObject(i).getString("mid");
                }
            }
            return "";
        } catch (JSONException e) {
            throw new IllegalStateException(e);
        }
    }

    /** Clicks the item of a popup menu whose title is text. */
    private static boolean tap(View view, String text) {
        if (view instanceof TextView && text.contentEquals(((TextView) view).getText())) {
            return ((View) view.getParent()).performClick();
        }
        for (int i = 0; view instanceof ViewGroup && i < ((ViewGroup) view).getChildCount(); i++) {
            if (tap(((ViewGroup) view).getChildAt(i), text)) {
                return true;
            }
        }
        return false;
    }

    private static String drawnText(ListView list, int position) {
        return ((TextView) list.getAdapter().getView(position, null, list).findViewById(R.id.itemtitle)).getText().toString();
    }
}
