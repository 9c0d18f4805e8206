/*
 * Creates two group chats from the main screen through NewChat, and one more through a ChatPeer
 * signed in as another account. It first checks that TestServer stored the two NewChat groups,
 * then opens NewGroupChatListActivity. The list is polled until each of the three group ids maps
 * to its rendered row text. groupList finds the list by searching child fragment managers
 * recursively, and it is public so other tests can use it. Finally the test taps the second chat's
 * row and checks the started chat intent against the one NewChat returned, then tears the screen
 * down.
 */
package com.melverel.cloudoffice.UI.user.contact.fragment;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.Intent;
import android.os.Looper;
import android.widget.ListView;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.fragment.app.FragmentManager;

import com.melverel.cloudoffice.R;
import com.melverel.cloudoffice.SignedInUser;
import com.melverel.cloudoffice.TestServer;
import com.melverel.cloudoffice.UI.Message.ChatPeer;
import com.melverel.cloudoffice.UI.Message.Fragment.GroupListBaseFragment;
import com.melverel.cloudoffice.UI.Message.Fragment.MemberMainFragmentV2Test;
import com.melverel.cloudoffice.UI.Message.NewChat;
import com.melverel.cloudoffice.UI.Message.activity.NewGroupChatListActivity;
import com.melverel.cloudoffice.UI.Message.entity.Tgroup;

import java.time.Duration;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/**
 * The members page's "group chats" entry: two group chats made from the organisation tab's new chat (each of wang, li and zhao, so
 * both get the name the app builds from the members) are listed, each row showing its group's name, with the group li
 * made with wang that only the server's answer (after the app's own cached groups) holds; tapping the second opens
 * its chat.
 */
@RunWith(RobolectricTestRunner.class)
public class ChatGroupEntryTest {

    @Test
    public void theGroupChatsEntryListsTheCreatedGroupsAndOpensOne() throws Exception {
        Intent mainScreen = SignedInUser.signIn(SignedInUser.ACCOUNT, SignedInUser.PASSWORD);
        Application app = RuntimeEnvironment.getApplication();
        // Both NewChat calls name the same member pair. Each returned intent carries gID and gName
        // extras that the later assertions compare against.
        Intent first = NewChat.with(mainScreen, "2002", "Li", "2003", "Zhao");
        Intent second = NewChat.with(mainScreen, "2002", "Li", "2003", "Zhao");
        // createGroup returns the new group's id, which is kept so its row can be found in the
        // list. Members are passed as JSON text.
        String lis = ChatPeer.signIn("li", "li-pass-2").createGroup("Crew of Li", "{\"2001\":\"1001\"}");
        String stored = TestServer.stored("tgroups");
        assertTrue(stored, stored.contains("\"tid\":\"" + first.getStringExtra("gID") + "\"")
                && stored.contains("\"tid\":\"" + second.getStringExtra("gID") + "\""));

        // as the members page's "chatGroup" entry starts it
        NewGroupChatListActivity.start(Robolectric.buildActivity(FragmentActivity.class).setup().get());
        Intent intent = SignedInUser.nextScreen(app);
        assertEquals(NewGroupChatListActivity.class.getName(), intent.getComponent().getClassName());
        org.robolectric.android.controller.ActivityController<NewGroupChatListActivity> screen =
                Robolectric.buildActivity(NewGroupChatListActivity.class, intent).setup();
        NewGroupChatListActivity list = screen.get();
        // each row as it shows, by the group it stands for
        java.util.Map<String, String> shown = new java.util.HashMap<>();
        ListView rows = null;
        // The loop ends once all three ids are in the map, or after 50 rounds. Each round re-reads
        // every row, so newer text replaces older text for the same id.
        for (int wait = 0; wait < 50 && !(shown.containsKey(first.getStringExtra("gID")) && shown.containsKey(second.getStringExtra("gID"))
                && shown.containsKey(lis)); wait++) {
            idle();
            // The list is looked up again each round because the fragment's view may appear only
            // after some idling.
            rows = groupList(list.getSupportFragmentManager());
            for (int i = 0; rows != null && rows.getAdapter() != null && i < rows.getAdapter().getCount(); i++) {
                shown.put(((Tgroup) rows.getAdapter().getItem(i)).getTid(), MemberMainFragmentV2Test.texts(rows.getAdapter().getView(i, null, rows)));
            }
        }
        // String.valueOf turns a missing entry into "null". An absent row then fails the contains
        // check with the map and server log as its message, instead of throwing
        // NullPointerException.
        assertTrue(shown + TestServer.log(), String.valueOf(shown.get(first.getStringExtra("gID"))).contains("'" + first.getStringExtra("gName") + "'"));
        assertTrue(shown.toString(), String.valueOf(shown.get(second.getStringExtra("gID"))).contains("'" + second.getStringExtra("gName") + "'"));
        assertTrue(shown.toString(), String.valueOf(shown.get(lis)).contains("'Crew of Li'"));

        // Getting past the asserts means the final loop round found a list and filled the map, so
        // rows is that list.
        for (int i = 0; i < rows.getAdapter().getCount(); i++) {
            if (((Tgroup) rows.getAdapter().getItem(i)).getTid().equals(second.getStringExtra("gID"))) {
                // The row view, position and id are all derived from index i. Every row whose tid
                // equals the second chat's gID is clicked.
                rows.performItemClick(rows.getAdapter().getView(i, null, rows), i, i);
            }
        }
        // The chat screen opened from the list must be the same component, for the same group id,
        // as the one NewChat produced.
        Intent chat = SignedInUser.nextScreen(app);
        assertNotNull(chat);
        assertEquals(second.getComponent(), chat.getComponent());
        assertEquals(second.getStringExtra("gID"), chat.getStringExtra("gID"));
        // After teardown, ten idle rounds let the closed screen's pending callbacks run before the
        // test ends.
        screen.pause().stop().destroy();
        for (int wait = 0; wait < 10; wait++) {
            idle();
        }
    }

    /**
     * Searches depth-first through each fragment, then its child fragments. Returns the mlist view
     * of the first GroupListBaseFragment that has a view, or null.
     */
    public static ListView groupList(FragmentManager manager) {
        for (Fragment fragment : manager.getFragments()) {
            if (fragment instanceof GroupListBaseFragment && fragment.getView() != null) {
                return fragment.getView().findViewById(R.id.mlist);
            }
            ListView inner = groupList(fragment.getChildFragmentManager());
            if (inner != null) {
                return inner;
            }
        }
        return null;
    }

    private static void idle() {
        try {
            Thread.sleep(100);
        } catch (InterruptedException e) {
            // The exception is rethrown unchecked so that idle needs no throws clause.
            throw new IllegalStateException(e);
        }
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(200));
    }
}
