package com.melverel.cloudoffice.UI.Message.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.Intent;
import android.widget.ListAdapter;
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
import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/**
 * Share to a chat: the share screen, opened as the chat choosers open it for li, shows the messages to share; its send
 * button hands them to the share service, which sends them into the chat with li, where they show and the stand-in
 * stores them as wang's messages to li.
 */
@RunWith(RobolectricTestRunner.class)
public class ShareMsgActivityTest {

    @Test
    public void sharedMessageArrivesInTheChatWithLi() {
        SignedInUser.signIn();
        Application app = RuntimeEnvironment.getApplication();
        String text = "shared note " + System.nanoTime();
        ChatMessage3 message = new ChatMessage3();
        message.setText(text);
        ArrayList<ChatMessage3> messages = new ArrayList<>();
        messages.add(message);
        BaseItem content = new BaseItem();
        content.setTag(messages);
        ArrayList<ShareItem> chats = new ArrayList<>();
        chats.add(new ShareItem("1001", "2002", "li", null, false));

        FragmentActivity host = Robolectric.buildActivity(FragmentActivity.class).setup().get();
        MessageUtils.startShareMessage(host, R.id.share_mul_msg, content, chats, 0);
        Intent started = shadowOf(host).getNextStartedActivity();
        ShareMsgActivity share = Robolectric.buildActivity(ShareMsgActivity.class, started).setup().get();
        DialogFragment dialog = (DialogFragment) share.getSupportFragmentManager().findFragmentByTag("share_dialog");
        assertTrue(dialog.getDialog().isShowing());
        dialog.getDialog().findViewById(R.id.dialog_submit).performClick();

        Intent service = shadowOf(app).getNextStartedService();
        while (!ShareMsgService.class.getName().equals(service.getComponent().getClassName())) {
            service = shadowOf(app).getNextStartedService();   // those the sign-in started
        }
        Robolectric.buildService(ShareMsgService.class, service).create().startCommand(0, 1);
        assertTrue(TestServer.log(), ChatPeer.waitFor(() -> TestServer.stored("messages").contains(text)));
        String stored = TestServer.stored("messages");
        assertTrue(stored, stored.contains("\"from_id\":\"2001\",\"contact_id\":\"2002\",\"body\":\"{\\\"b\\\":\\\"" + text));

        CloudContact li = new CloudContact();
        li.setGid("1001");
        li.setUserId("2002");
        li.setUserName("li");
        MessageUtils.openGroupDetail(host, li, 0);
        Intent chatIntent = shadowOf(host).getNextStartedActivity();
        assertEquals("2002", chatIntent.getStringExtra("gID"));
        GroupDetailActivity chat = Robolectric.buildActivity(GroupDetailActivity.class, chatIntent).setup().get();
        ListView list = chat.findViewById(R.id.user_message_detail_list);
        assertTrue(shown(list).toString(), ChatPeer.waitFor(() -> shown(list).contains(text)));
    }

    /** The texts of the messages the chat list shows. */
    private static List<String> shown(ListView list) {
        List<String> texts = new ArrayList<>();
        ListAdapter adapter = list.getAdapter();
        for (int i = 0; adapter != null && i < adapter.getCount(); i++) {
            if (adapter.getItem(i) instanceof ChatMessage3) {
                texts.add(((ChatMessage3) adapter.getItem(i)).getText());
            }
        }
        return texts;
    }
}
