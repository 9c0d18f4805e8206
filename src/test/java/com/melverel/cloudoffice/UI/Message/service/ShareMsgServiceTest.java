package com.melverel.cloudoffice.UI.Message.service;

import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.Intent;

import com.melverel.cloudoffice.R;
import com.melverel.cloudoffice.SignedInUser;
import com.melverel.cloudoffice.TestServer;
import com.melverel.cloudoffice.UI.Message.ChatPeer;
import com.melverel.cloudoffice.UI.Message.entity.ChatMessage3;
import com.melverel.cloudoffice.UI.Message.entity.TaggedText;
import com.melverel.cloudoffice.UI.Message.share.forward.ForwardHandlerFactory;
import com.melverel.cloudoffice.UI.Message.share.forward.ShareItem;

import java.util.ArrayList;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/** The share service, started with the intent of the share screen's one-by-one share to li, sends the message into wang's chat with li. */
@RunWith(RobolectricTestRunner.class)
public class ShareMsgServiceTest {

    @Test
    public void forwardsTheMessageToLi() {
        SignedInUser.signIn();
        Application app = RuntimeEnvironment.getApplication();
        String text = "forwarded note " + System.nanoTime();
        ChatMessage3 message = new ChatMessage3();
        message.setText(text);
        ArrayList<ChatMessage3> messages = new ArrayList<>();
        messages.add(message);
        ArrayList<ShareItem> targets = new ArrayList<>();
        targets.add(new ShareItem("1001", "2002", "Li", null, false));

        // what the share screen does once li is chosen: the handler of the one-by-one share starts the service
        new ForwardHandlerFactory(app, R.id.share_mul_msg).forwardMessages(targets, messages, new TaggedText("", false));
        Intent started = shadowOf(app).getNextStartedService();
        while (!ShareMsgService.class.getName().equals(started.getComponent().getClassName())) {
            started = shadowOf(app).getNextStartedService();   // those the sign-in started
        }
        Robolectric.buildService(ShareMsgService.class, started).create().startCommand(0, 1);

        assertTrue(TestServer.log(), ChatPeer.waitFor(() -> TestServer.stored("messages").contains(text)));
        String stored = TestServer.stored("messages");
        assertTrue(stored, stored.contains("\"from_id\":\"2001\",\"contact_id\":\"2002\",\"body\":\"{\\\"b\\\":\\\"" + text));
    }
}
