package com.melverel.cloudoffice.UI.Message.Fragment;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.Intent;

import androidx.fragment.app.DialogFragment;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;

import com.melverel.cloudoffice.R;
import com.melverel.cloudoffice.SignedInUser;
import com.melverel.cloudoffice.TestServer;
import com.melverel.cloudoffice.UI.Message.ChatPeer;
import com.melverel.cloudoffice.UI.Message.activity.GroupDetailActivity;
import com.melverel.cloudoffice.UI.Message.activity.ShareMsgActivity;
import com.melverel.cloudoffice.UI.Message.entity.BaseItem;
import com.melverel.cloudoffice.UI.Message.entity.ChatMessage3;
import com.melverel.cloudoffice.UI.Message.entity.MsgVoice;
import com.melverel.cloudoffice.UI.Message.notify.MessageUtils;
import com.melverel.cloudoffice.UI.Message.service.ShareMsgService;
import com.melverel.cloudoffice.UI.Message.share.forward.ShareItem;
import com.melverel.cloudoffice.UI.user.contact.entity.CloudContact;

import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.Base64;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONObject;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/**
 * Forward one message: zhao's text in wang's chat with zhao, forwarded with the message menu's forward item and li
 * picked in the chooser, arrives in the chat with li with its text, as the stand-in stores it and the chat shows it;
 * a voice goes the same way, fetched first.
 */
@RunWith(RobolectricTestRunner.class)
public class ChatForwardMessageTest {

    @Test
    public void forwardedMessageKeepsItsText() {
        SignedInUser.signIn();
        String text = "forward me " + System.nanoTime();
        ChatPeer.signIn("zhao", "zhao-pass-3").send("2001", text);
        FragmentActivity host = Robolectric.buildActivity(FragmentActivity.class).setup().get();
        GroupDetailActivity zhaoChat = openChat(host, "2003", "zhao");
        AbsChatFragment chat = chatOf(zhaoChat);
        assertTrue(shown(chat).toString(), ChatPeer.waitFor(() -> shown(chat).contains(text)));
        ChatMessage3 message = null;
        for (int i = 0; i < chat.adapter.getCount(); i++) {
            if (chat.adapter.getItem(i) instanceof ChatMessage3 && text.equals(((ChatMessage3) chat.adapter.getItem(i)).getText())) {
                message = (ChatMessage3) chat.adapter.getItem(i);
            }
        }

        forward(zhaoChat, chat, message, "2002", "li");

        String forwarded = "\"from_id\":\"2001\",\"contact_id\":\"2002\",\"body\":\"{\\\"b\\\":\\\"" + text;
        assertTrue(TestServer.log(), ChatPeer.waitFor(() -> TestServer.stored("messages").contains(forwarded)));
        AbsChatFragment liChat = chatOf(openChat(host, "2002", "li"));
        assertTrue(shown(liChat).toString(), ChatPeer.waitFor(() -> shown(liChat).contains(text)));
    }

    /**
     * Forward a voice: li's voice in wang's chat with li, forwarded with the message menu's forward item to zhao, is
     * fetched first from the address its send answered (the chat keeps no file of it) and sent to zhao with its bytes,
     * which the stand-in keeps again; the chat with zhao shows it as wang's voice of its length.
     */
    @Test
    public void forwardedVoiceIsFetchedAndSentWithItsBytes() throws Exception {
        SignedInUser.signIn();
        byte[] voice = ("#!AMR\n" + System.nanoTime()).getBytes(StandardCharsets.US_ASCII);
        String mid = ChatPeer.signIn("li", "li-pass-2").sendVoice("2001", voice, 3);
        FragmentActivity host = Robolectric.buildActivity(FragmentActivity.class).setup().get();
        GroupDetailActivity liChat = openChat(host, "2002", "li");
        AbsChatFragment chat = chatOf(liChat);
        assertTrue(TestServer.log(), ChatPeer.waitFor(() -> voiceOf(chat, mid) != null));

        forward(liChat, chat, voiceOf(chat, mid), "2003", "zhao");
        String bytes = Base64.getEncoder().encodeToString(voice);
        assertTrue(TestServer.log(), ChatPeer.waitFor(() -> TestServer.stored("uploads").split(bytes, -1).length == 3));
        JSONArray messages = new JSONArray(TestServer.stored("messages"));
        JSONObject toZhao = messages.getJSONObject(messages.length() - 1);
        assertEquals("2003", toZhao.getString("contact_id"));
        JSONObject sent = new JSONObject(toZhao.getString("body")).getJSONArray("vo").getJSONObject(0);
        assertEquals(3, sent.getInt("du"));
        // the app took the send as done: the fetched file is kept under the new voice's id, to be played from there
        MsgVoice kept = new MsgVoice();
        kept.setVoiceId(sent.getString("id"));
        assertTrue(ChatPeer.waitFor(kept::isPathExists));
        AbsChatFragment zhaoChat = chatOf(openChat(host, "2003", "zhao"));
        ChatMessage3[] shown = new ChatMessage3[1];
        assertTrue(ChatPeer.waitFor(() -> (shown[0] = voiceOf(zhaoChat, null)) != null));
        assertTrue(shown[0].isMine());
        assertEquals(3, shown[0].getVoice().getDuration());
    }

    /** The message menu's forward item on the message, then the chooser's answer once the member is picked, sent. */
    private static void forward(GroupDetailActivity activity, AbsChatFragment chat, ChatMessage3 message, String userId, String name) {
        Application app = RuntimeEnvironment.getApplication();
        chat.actionHelper.handleMoreAction(message, R.string.b9w, chat.adapter);
        Intent chooser = shadowOf(activity).getNextStartedActivity();
        assertEquals(R.id.forward_single_msg, chooser.getIntExtra("contact_share_id", 0));
        CloudContact member = new CloudContact();
        member.setGid("1001");
        member.setUserId(userId);
        member.setUserName(name);
        ArrayList<ShareItem> items = new ArrayList<>();
        items.add(new ShareItem((Object) member));
        MessageUtils.startShareMessage(activity, R.id.forward_single_msg, (BaseItem) chooser.getSerializableExtra("contact_share_model"),
                items, chooser.getStringExtra("contact_share_source_name"), chooser.getStringExtra("contact_share_gid"), 0);
        ShareMsgActivity share = Robolectric.buildActivity(ShareMsgActivity.class, shadowOf(activity).getNextStartedActivity()).setup().get();
        ((DialogFragment) share.getSupportFragmentManager().findFragmentByTag("share_dialog")).getDialog()
                .findViewById(R.id.dialog_submit).performClick();
        Intent service = shadowOf(app).getNextStartedService();
        while (!ShareMsgService.class.getName().equals(service.getComponent().getClassName())) {
            service = shadowOf(app).getNextStartedService();   // those the sign-in started
        }
        Robolectric.buildService(ShareMsgService.class, service).create().startCommand(0, 1);
    }

    /** The voice message of mid (any, with null) that the chat list shows, or null. */
    private static ChatMessage3 voiceOf(AbsChatFragment chat, String mid) {
        for (int i = 0; i < chat.adapter.getCount(); i++) {
            Object item = chat.adapter.getItem(i);
            if (item instanceof ChatMessage3 && ((ChatMessage3) item).getVoice() != null
                    && (mid == null || mid.equals(((ChatMessage3) item).getMid()))) {
                return (ChatMessage3) item;
            }
        }
        return null;
    }

    /** Opens wang's chat with the member as the app does. */
    private static GroupDetailActivity openChat(FragmentActivity host, String userId, String name) {
        CloudContact contact = new CloudContact();
        contact.setGid("1001");
        contact.setUserId(userId);
        contact.setUserName(name);
        MessageUtils.openGroupDetail(host, contact, 0);
        return Robolectric.buildActivity(GroupDetailActivity.class, shadowOf(host).getNextStartedActivity()).setup().get();
    }

    private static AbsChatFragment chatOf(GroupDetailActivity activity) {
        for (Fragment fragment : activity.getSupportFragmentManager().getFragments()) {
            if (fragment instanceof AbsChatFragment) {
                return (AbsChatFragment) fragment;
            }
        }
        throw new AssertionError("no chat fragment");
    }

    /** The texts of the messages the chat list shows. */
    private static List<String> shown(AbsChatFragment chat) {
        return ChatPeer.shown(chat.getView().findViewById(R.id.user_message_detail_list));
    }
}
