package com.melverel.cloudoffice.UI.Message.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.Intent;
import android.widget.ListView;

import androidx.fragment.app.DialogFragment;
import androidx.fragment.app.FragmentActivity;

import com.melverel.cloudoffice.R;
import com.melverel.cloudoffice.SignedInUser;
import com.melverel.cloudoffice.TestServer;
import com.melverel.cloudoffice.UI.Message.ChatPeer;
import com.melverel.cloudoffice.UI.Message.entity.BaseItem;
import com.melverel.cloudoffice.UI.Message.entity.ChatMessage3;
import com.melverel.cloudoffice.UI.Message.notify.MessageUtils;
import com.melverel.cloudoffice.UI.Message.service.ShareMsgService;
import com.melverel.cloudoffice.UI.Message.share.forward.ShareItem;
import com.melverel.cloudoffice.UI.user.contact.entity.CloudContact;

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
