package com.melverel.cloudoffice.UI.Message.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.Intent;
import android.view.MenuItem;
import android.view.inputmethod.EditorInfo;
import android.widget.EditText;
import android.widget.ListView;

import androidx.fragment.app.DialogFragment;
import androidx.fragment.app.FragmentActivity;

import com.melverel.cloudoffice.MainScreen;
import com.melverel.cloudoffice.R;
import com.melverel.cloudoffice.SignedInUser;
import com.melverel.cloudoffice.TestServer;
import com.melverel.cloudoffice.UI.Message.ChatPeer;
import com.melverel.cloudoffice.UI.Message.NewChat;
import com.melverel.cloudoffice.UI.Message.entity.BaseItem;
import com.melverel.cloudoffice.UI.Message.entity.ChatMessage3;
import com.melverel.cloudoffice.UI.Message.notify.MessageUtils;
import com.melverel.cloudoffice.UI.Message.service.ShareMsgService;
import com.melverel.cloudoffice.UI.Message.share.forward.ShareItem;
import com.melverel.cloudoffice.UI.user.contact.entity.CloudContact;

import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import java.util.ArrayList;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/**
 * Share to a chat: a message of wang's chat with zhao, forwarded to li from the share screen (opened as the chat
 * choosers open it once li is chosen): its send button hands the message to the share service, which forwards it into
 * the chat with li, where it shows and the stand-in stores it as wang's message to li.
 */
@RunWith(RobolectricTestRunner.class)
public class ShareMsgActivityTest {

    @Test
    public void forwardedMessageArrivesInTheChatWithLi() {
        SignedInUser.signIn();
        Application app = RuntimeEnvironment.getApplication();
        String text = "note from zhao " + System.nanoTime();
        ChatPeer.signIn("zhao", "zhao-pass-3").send("2001", text);

        // the message as wang's chat with zhao holds it
        FragmentActivity host = Robolectric.buildActivity(FragmentActivity.class).setup().get();
        ListView zhaoChat = openChat(host, "2003", "zhao");
        assertTrue(ChatPeer.shown(zhaoChat).toString(), ChatPeer.waitFor(() -> ChatPeer.shown(zhaoChat).contains(text)));
        ArrayList<ChatMessage3> messages = new ArrayList<>();
        for (int i = 0; i < zhaoChat.getAdapter().getCount(); i++) {
            Object item = zhaoChat.getAdapter().getItem(i);
            if (item instanceof ChatMessage3 && text.equals(((ChatMessage3) item).getText())) {
                messages.add((ChatMessage3) item);
            }
        }

        // the share screen as the chat choosers open it once li is chosen, and its send button
        BaseItem content = new BaseItem();
        content.setTag(messages);
        ArrayList<ShareItem> chats = new ArrayList<>();
        chats.add(new ShareItem("1001", "2002", "li", null, false));
        MessageUtils.startShareMessage(host, R.id.forward_mul_msg, content, chats, 0);
        ShareMsgActivity share = Robolectric.buildActivity(ShareMsgActivity.class, shadowOf(host).getNextStartedActivity()).setup().get();
        DialogFragment dialog = (DialogFragment) share.getSupportFragmentManager().findFragmentByTag("share_dialog");
        assertTrue(dialog.getDialog().isShowing());
        dialog.getDialog().findViewById(R.id.dialog_submit).performClick();

        Intent service = shadowOf(app).getNextStartedService();
        while (!ShareMsgService.class.getName().equals(service.getComponent().getClassName())) {
            service = shadowOf(app).getNextStartedService();   // those the sign-in started
        }
        Robolectric.buildService(ShareMsgService.class, service).create().startCommand(0, 1);
        String forwarded = "\"from_id\":\"2001\",\"contact_id\":\"2002\",\"body\":\"{\\\"b\\\":\\\"" + text;
        assertTrue(TestServer.log(), ChatPeer.waitFor(() -> TestServer.stored("messages").contains(forwarded)));

        ListView liChat = openChat(host, "2002", "li");
        assertTrue(ChatPeer.shown(liChat).toString(), ChatPeer.waitFor(() -> ChatPeer.shown(liChat).contains(text)));
    }

    /**
     * Forwarded as one: wang's chat with li, its details' search of the chat finds li's two messages with a word, and
     * the search's more menu forwards them merged; zhao picked in the chooser, the share screen's send button hands
     * them to the share service, the stand-in keeps the two as one chat record for zhao and its card as wang's message
     * to zhao, and wang's chat with zhao shows the card.
     */
    @Test
    public void searchedMessagesForwardedMergedArriveInTheChatWithZhao() {
        Intent main = SignedInUser.signIn(SignedInUser.ACCOUNT, SignedInUser.PASSWORD);
        Application app = RuntimeEnvironment.getApplication();
        String word = "plum" + System.nanoTime();
        ChatPeer li = ChatPeer.signIn("li", "li-pass-2");
        li.send("2001", "first " + word);
        li.send("2001", "second " + word);

        GroupDetailActivity chat = Robolectric.buildActivity(GroupDetailActivity.class, NewChat.with(main, "2002", "Li")).setup().get();
        shadowOf(chat).clickMenuItem(R.id.msg_more_item3);
        FriendChatDetailActivity detail = Robolectric.buildActivity(FriendChatDetailActivity.class, shadowOf(chat).getNextStartedActivity()).setup().get();
        detail.findViewById(R.id.search_chat_log_layout).performClick();
        Intent searchIntent = shadowOf(detail).getNextStartedActivity();
        assertEquals(MsgSearchChatsActivity.class.getName(), searchIntent.getComponent().getClassName());
        MsgSearchChatsActivity search = Robolectric.buildActivity(MsgSearchChatsActivity.class, searchIntent).setup().get();
        search.searchView.getEditText().setText(word);
        search.searchView.getEditText().onEditorAction(EditorInfo.IME_ACTION_SEARCH);
        assertTrue(TestServer.log(), ChatPeer.waitFor(() -> search.adapter.getItems().size() == 2));

        // the more menu's only item forwards what the search found, merged
        assertTrue(ChatPeer.waitFor(() -> shadowOf(search).getOptionsMenu().findItem(R.id.task_action_more).isEnabled()));
        MenuItem more = shadowOf(search).getOptionsMenu().findItem(R.id.task_action_more);
        more.getActionView().performClick();
        assertTrue(ChatPeer.waitFor(() -> shadowOf(app).getLatestPopupWindow() != null));
        ListView menu = (ListView) shadowOf(app).getLatestPopupWindow().getContentView();
        shadowOf(menu).performItemClick(0);
        Intent chooser = shadowOf(search).getNextStartedActivity();
        assertEquals(R.id.forward_marge_msg, chooser.getIntExtra("contact_share_id", 0));
        ArrayList<ShareItem> picked = new ArrayList<>();
        picked.add(new ShareItem("1001", "2003", "zhao", null, false));
        MessageUtils.startShareMessage(search, R.id.forward_marge_msg, (BaseItem) chooser.getSerializableExtra("contact_share_model"),
                picked, chooser.getStringExtra("contact_share_source_name"), chooser.getStringExtra("contact_share_gid"),
                chooser.getIntExtra("resume_id", 0));
        ShareMsgActivity share = Robolectric.buildActivity(ShareMsgActivity.class, shadowOf(search).getNextStartedActivity()).setup().get();
        ((DialogFragment) share.getSupportFragmentManager().findFragmentByTag("share_dialog")).getDialog()
                .findViewById(R.id.dialog_submit).performClick();
        Intent service = shadowOf(app).getNextStartedService();
        while (!ShareMsgService.class.getName().equals(service.getComponent().getClassName())) {
            service = shadowOf(app).getNextStartedService();
        }
        Robolectric.buildService(ShareMsgService.class, service).create().startCommand(0, 1);

        assertTrue(TestServer.log(), ChatPeer.waitFor(() -> TestServer.stored("message_indexes").contains("second " + word)));
        JsonObject record = JsonParser.parseString(TestServer.stored("message_indexes")).getAsJsonArray().get(0).getAsJsonObject();
        assertEquals("2003", record.get("to_contact_id").getAsString());
        assertEquals(2, record.getAsJsonArray("messages").size());
        String card = "\"from_id\":\"2001\",\"contact_id\":\"2003\"";
        String indexId = "index_id\\\":\\\"" + record.get("index_id").getAsString();
        assertTrue(TestServer.log(), ChatPeer.waitFor(() -> TestServer.stored("messages").matches("(?s).*" + java.util.regex.Pattern.quote(card) + "[^}]*" + java.util.regex.Pattern.quote(indexId) + ".*")));

        FragmentActivity host = Robolectric.buildActivity(FragmentActivity.class).setup().get();
        ListView zhaoChat = openChat(host, "2003", "zhao");
        String shownIndex = record.get("index_id").getAsString();
        assertTrue(TestServer.stored("messages"), ChatPeer.waitFor(() -> cardTitle(zhaoChat, shownIndex).endsWith("的聊天记录")));
    }

    /**
     * To a group chat, marked as the group chooser marks it: an "@" typed in the share screen's note opens the group's
     * member picker, whose list shows the members under their headers.
     */
    @Test
    public void atInTheNoteToAGroupListsItsMembers() {
        Intent chatIntent = GroupChatCreateTest.createGroupWithLiAndZhao();
        GroupDetailActivity chat = Robolectric.buildActivity(GroupDetailActivity.class, chatIntent).setup().get();
        ChatMessage3 message = new ChatMessage3();
        message.setText("for the group");
        ArrayList<ChatMessage3> messages = new ArrayList<>();
        messages.add(message);
        BaseItem content = new BaseItem();
        content.setTag(messages);
        content.setExpanded(true);
        ArrayList<ShareItem> chats = new ArrayList<>();
        chats.add(new ShareItem("1001", chatIntent.getStringExtra("gID"), "group", null, true));
        MessageUtils.startShareMessage(chat, R.id.forward_mul_msg, content, chats, 0);
        ShareMsgActivity share = Robolectric.buildActivity(ShareMsgActivity.class, shadowOf(chat).getNextStartedActivity()).setup().get();
        GroupChatCreateTest.wait(500);
        DialogFragment dialog = (DialogFragment) share.getSupportFragmentManager().findFragmentByTag("share_dialog");
        ((EditText) dialog.getDialog().findViewById(R.id.edt)).append("@");

        Intent picker = shadowOf(share).getNextStartedActivity();
        assertEquals(TgroupMembersReplyActivity.class.getName(), picker.getComponent().getClassName());
        TgroupMembersReplyActivity members = Robolectric.buildActivity(TgroupMembersReplyActivity.class, picker).setup().get();
        ListView list = members.findViewById(R.id.listView);
        assertTrue(ChatPeer.waitFor(() -> list.getAdapter() != null && list.getAdapter().getCount() > 0));
        String shown = MainScreen.texts(list);
        assertTrue(shown, shown.contains("Li") && shown.contains("Zhao"));
    }

    /** The title of the card of the chat record indexId that list shows; empty if none. */
    private static String cardTitle(ListView list, String indexId) {
        for (int i = 0; list.getAdapter() != null && i < list.getAdapter().getCount(); i++) {
            Object item = list.getAdapter().getItem(i);
            if (item instanceof ChatMessage3 && ((ChatMessage3) item).getCard() != null
                    && indexId.equals(((ChatMessage3) item).getCard().getIndexId())) {
                return String.valueOf(((ChatMessage3) item).getCard().getTitle());
            }
        }
        return "";
    }

    /** Opens wang's chat with the member as the app does; answers its message list. */
    private static ListView openChat(FragmentActivity host, String userId, String name) {
        CloudContact contact = new CloudContact();
        contact.setGid("1001");
        contact.setUserId(userId);
        contact.setUserName(name);
        MessageUtils.openGroupDetail(host, contact, 0);
        Intent started = shadowOf(host).getNextStartedActivity();
        assertEquals(userId, started.getStringExtra("gID"));
        GroupDetailActivity chat = Robolectric.buildActivity(GroupDetailActivity.class, started).setup().get();
        return chat.findViewById(R.id.user_message_detail_list);
    }
}
