/*
 * After signIn, every started service is drained and the TcpPushService intent kept. MainActivity
 * is opened, then a chat with li through MessageUtils.openGroupDetail. Only then is the push
 * service created, and the test waits for its line in the server log. A ChatPeer signed in as li
 * sends two messages to "2001". The test waits until both show in the open chat and the
 * conversation list shows li's id with the second message, and checks that the second message
 * shows once. nextService and rows read started services and list rows for these checks.
 */
package com.melverel.cloudoffice.tcp.service;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.Intent;
import android.os.Looper;
import android.widget.ListAdapter;
import android.widget.ListView;

import com.melverel.cloudoffice.MainScreen;
import com.melverel.cloudoffice.R;
import com.melverel.cloudoffice.SignedInUser;
import com.melverel.cloudoffice.TestServer;
import com.melverel.cloudoffice.UI.CommonUI.Activity.MainActivity;
import com.melverel.cloudoffice.UI.Message.ChatPeer;
import com.melverel.cloudoffice.UI.Message.activity.GroupDetailActivity;
import com.melverel.cloudoffice.UI.Message.entity.RecentContact;
import com.melverel.cloudoffice.UI.Message.entity.RecentContactSortItem;
import com.melverel.cloudoffice.UI.Message.notify.MessageUtils;
import com.melverel.cloudoffice.UI.user.contact.entity.CloudContact;

import java.time.Duration;
import java.util.ArrayList;
import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/**
 * The push connection: the sign-in starts the TCP push service, which asks the stand-in for its push server, connects,
 * logs in and syncs; with wang's chat with li open, li sends two messages, the stand-in's push notice makes the app
 * sync them, and both show in the open chat and in the conversation list without reopening either.
 */
@RunWith(RobolectricTestRunner.class)
public class TcpPushServiceTest {

    @Test
    public void messagesOfLiArriveInTheOpenChatAndTheConversationList() {
        SignedInUser.signIn();
        Application app = RuntimeEnvironment.getApplication();
        Intent push = null;
        // Draining ends when nextService returns null after ten empty polls; if several push
        // intents were started, the last one is kept.
        for (Intent started = nextService(app); started != null; started = nextService(app)) {
            if (TcpPushService.class.getName().equals(started.getComponent().getClassName())) {
                push = started;
            }
        }
        assertTrue("the sign-in started no push service", push != null);

        // The main screen and the chat are built before the service, so both lists already exist
        // when messages arrive.
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        ListView chats = MainScreen.recentContacts(main).getView().findViewById(R.id.listView);
        CloudContact li = new CloudContact();
        li.setGid("1001");
        li.setUserId("2002");
        li.setUserName("li");
        MessageUtils.openGroupDetail(main, li, 0);
        GroupDetailActivity chat = Robolectric.buildActivity(GroupDetailActivity.class,
                shadowOf(main).getNextStartedActivity()).setup().get();
        ListView list = chat.findViewById(R.id.user_message_detail_list);

        // Only create runs; no start command is delivered to the service.
        Robolectric.buildService(TcpPushService.class, push).create();
        // Messages are sent only after this log line appears.
        assertTrue(TestServer.log(), ChatPeer.waitFor(() -> TestServer.log().contains("push 2001: MsgNormalReq")));

        // The nanoTime suffix makes the texts unique to this run, so messages stored by earlier
        // runs cannot satisfy the checks.
        String first = "push one " + System.nanoTime();
        String second = "push two " + System.nanoTime();
        ChatPeer fromLi = ChatPeer.signIn("li", "li-pass-2");
        fromLi.send("2001", first);
        fromLi.send("2001", second);
        assertTrue(ChatPeer.shown(list).toString(), ChatPeer.waitFor(() -> ChatPeer.shown(list).contains(first) && ChatPeer.shown(list).contains(second)));
        // Rows read "tid: content", so li's row must read "2002: push two …".
        assertTrue(rows(chats).toString(), ChatPeer.waitFor(() -> rows(chats).contains("2002: " + second)));
        // The second message must show exactly once, so a repeated sync must not add it twice.
        assertEquals(1, ChatPeer.shown(list).stream().filter(second::equals).count());
    }

    /** The next service the app started (waiting up to 2 s), or null. */
    private static Intent nextService(Application app) {
        // Each of the ten rounds sleeps 100 ms and runs the looper 200 ms ahead: about 1 s of real
        // time and 2 s of looper time.
        for (int wait = 0; wait < 10; wait++) {
            Intent next = shadowOf(app).getNextStartedService();
            if (next != null) {
                return next;
            }
            try {
                Thread.sleep(100);
            } catch (InterruptedException e) {
                // The interrupt is wrapped as unchecked, so callers need no throws clause.
                throw new IllegalStateException(e);
            }
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(200));
        }
        return null;
    }

    /** The rows the conversation list shows: the chat's member id and its last message. */
    private static List<String> rows(ListView chats) {
        List<String> rows = new ArrayList<>();
        ListAdapter adapter = chats.getAdapter();
        // A null adapter yields an empty list, and items that are not RecentContactSortItem are
        // skipped.
        for (int i = 0; adapter != null && i < adapter.getCount(); i++) {
            if (adapter.getItem(i) instanceof RecentContactSortItem) {
                RecentContact contact = ((RecentContactSortItem) adapter.getItem(i)).getRecentContact();
                if (contact != null) {
                    rows.add(contact.getTid() + ": " + contact.getContent());
                }
            }
        }
        return rows;
    }
}
