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
import com.melverel.cloudoffice.UI.Message.notify.MessageUtils;
import com.melverel.cloudoffice.UI.Message.service.ShareMsgService;
import com.melverel.cloudoffice.UI.Message.share.forward.ShareItem;
import com.melverel.cloudoffice.UI.user.contact.entity.CloudContact;

import java.util.ArrayList;
import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/**
 * Forward one message: zhao's text in wang's chat with zhao, forwarded with the message menu's forward item and li
 * picked in the chooser, arrives in the chat with li with its text, as the stand-in stores it and the chat shows it.
 */
@RunWith(RobolectricTestRunner.class)
public class ChatForwardMessageTest {

    @Test
    public void forwardedMessageKeepsItsText() {
        SignedInUser.signIn();
        Application app = RuntimeEnvironment.getApplication();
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

        // the message menu's forward item, then the chooser's answer once li is picked
        chat.actionHelper.handleMoreAction(message, R.string.b9w, chat.adapter);
        Intent chooser = shadowOf(zhaoChat).getNextStartedActivity();
        assertEquals(R.id.forward_single_msg, chooser.getIntExtra("contact_share_id", 0));
        CloudContact li = new CloudContact();
        li.setGid("1001");
        li.setUserId("2002");
        li.setUserName("li");
        ArrayList<ShareItem> items = new ArrayList<>();
        items.add(new ShareItem((Object) li));
        MessageUtils.startShareMessage(zhaoChat, R.id.forward_single_msg, (BaseItem) chooser.getSerializableExtra("contact_share_model"),
                items, chooser.getStringExtra("contact_share_source_name"), chooser.getStringExtra("contact_share_gid"), 0);
        ShareMsgActivity share = Robolectric.buildActivity(ShareMsgActivity.class, shadowOf(zhaoChat).getNextStartedActivity()).setup().get();
        ((DialogFragment) share.getSupportFragmentManager().findFragmentByTag("share_dialog")).getDialog()
                .findViewById(R.id.dialog_submit).performClick();
        Intent service = shadowOf(app).getNextStartedService();
        while (!ShareMsgService.class.getName().equals(service.getComponent().getClassName())) {
            service = shadowOf(app).getNextStartedService();   // those the sign-in started
        }
        Robolectric.buildService(ShareMsgService.class, service).create().startCommand(0, 1);

        String forwarded = "\"from_id\":\"2001\",\"contact_id\":\"2002\",\"body\":\"{\\\"b\\\":\\\"" + text;
        assertTrue(TestServer.log(), ChatPeer.waitFor(() -> TestServer.stored("messages").contains(forwarded)));
        AbsChatFragment liChat = chatOf(openChat(host, "2002", "li"));
        assertTrue(shown(liChat).toString(), ChatPeer.waitFor(() -> shown(liChat).contains(text)));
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
