package com.melverel.cloudoffice.UI.user.contact.fragment;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.widget.ListView;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.fragment.app.FragmentManager;

import com.melverel.cloudoffice.R;
import com.melverel.cloudoffice.SignedInUser;
import com.melverel.cloudoffice.TestServer;
import com.melverel.cloudoffice.UI.Message.Fragment.GroupListBaseFragment;
import com.melverel.cloudoffice.UI.Message.Fragment.MemberMainFragmentV2Test;
import com.melverel.cloudoffice.UI.Message.activity.AbsGroupListActivity;
import com.melverel.cloudoffice.UI.Message.activity.GroupChatListActivity;
import com.melverel.cloudoffice.UI.Message.activity.NewGroupChatListActivity;
import com.melverel.cloudoffice.UI.Message.entity.Tgroup;
import com.melverel.cloudoffice.UI.user.contact.choicev3.activity.MultiContactChoiceMainActivity;
import com.melverel.cloudoffice.UI.user.contact.entity.ContactSelection;

import java.time.Duration;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/**
 * The members page's "group chats" entry: two group chats made as the app makes them (each of wang, li and zhao, so
 * both get the name the app builds from the members) are listed, each row showing its group's name; tapping the
 * second opens its chat.
 */
@RunWith(RobolectricTestRunner.class)
public class ChatGroupEntryTest {

    @Test
    public void theGroupChatsEntryListsTheCreatedGroupsAndOpensOne() throws Exception {
        SignedInUser.signIn();
        Application app = RuntimeEnvironment.getApplication();
        Intent first = createGroup();
        Intent second = createGroup();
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
        for (int wait = 0; wait < 50 && !(shown.containsKey(first.getStringExtra("gID")) && shown.containsKey(second.getStringExtra("gID"))); wait++) {
            idle();
            rows = groupList(list.getSupportFragmentManager());
            for (int i = 0; rows != null && rows.getAdapter() != null && i < rows.getAdapter().getCount(); i++) {
                shown.put(((Tgroup) rows.getAdapter().getItem(i)).getTid(), MemberMainFragmentV2Test.texts(rows.getAdapter().getView(i, null, rows)));
            }
        }
        assertTrue(shown + TestServer.log(), String.valueOf(shown.get(first.getStringExtra("gID"))).contains("'" + first.getStringExtra("gName") + "'"));
        assertTrue(shown.toString(), String.valueOf(shown.get(second.getStringExtra("gID"))).contains("'" + second.getStringExtra("gName") + "'"));

        for (int i = 0; i < rows.getAdapter().getCount(); i++) {
            if (((Tgroup) rows.getAdapter().getItem(i)).getTid().equals(second.getStringExtra("gID"))) {
                rows.performItemClick(rows.getAdapter().getView(i, null, rows), i, i);
            }
        }
        Intent chat = SignedInUser.nextScreen(app);
        assertNotNull(chat);
        assertEquals(second.getComponent(), chat.getComponent());
        assertEquals(second.getStringExtra("gID"), chat.getStringExtra("gID"));
        screen.pause().stop().destroy();
        for (int wait = 0; wait < 10; wait++) {
            idle();
        }
    }

    /** Creates a group chat of wang, li and zhao the way GroupChatCreateTest does; answers the intent of its chat. */
    private static Intent createGroup() {
        Application app = RuntimeEnvironment.getApplication();
        FragmentActivity host = Robolectric.buildActivity(FragmentActivity.class).setup().get();
        new AbsGroupListActivity.Launcher(host).start(GroupChatListActivity.class);
        org.robolectric.android.controller.ActivityController<GroupChatListActivity> screen =
                Robolectric.buildActivity(GroupChatListActivity.class, shadowOf(host).getNextStartedActivity()).setup();
        GroupChatListActivity list = screen.get();
        for (int i = 0; i < 50 && list.findViewById(R.id.iv_message_cross_notify).getVisibility() == View.VISIBLE; i++) {
            idle();
        }
        SignedInUser.allowClicks();
        list.findViewById(R.id.iv_message_more).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        try {
            java.lang.reflect.Field field = AbsGroupListActivity.class.getDeclaredField("overflowMenu");
            field.setAccessible(true);
            ((com.melverel.cloudoffice.View.OverflowMenu) field.get(list)).getMenu().performIdentifierAction(R.id.action_start_talk, 0);
        } catch (ReflectiveOperationException e) {
            throw new IllegalStateException(e);
        }
        Intent picker = SignedInUser.nextScreen(app);
        assertEquals(MultiContactChoiceMainActivity.class.getName(), picker.getComponent().getClassName());
        ContactSelection chosen = new ContactSelection();
        chosen.selectContact("1001", "2002", "Li", "");
        chosen.selectContact("1001", "2003", "Zhao", "");
        chosen.updateSignAndMode(picker.getStringExtra("contact_event_bus_flag"), 160);
        Intent chat = SignedInUser.nextScreen(app);
        assertNotNull("no chat opened; stand-in log:\n" + TestServer.log(), chat);
        // the list closes, so the next choice reaches only the list it was made on
        screen.pause().stop().destroy();
        return chat;
    }

    private static ListView groupList(FragmentManager manager) {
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
            throw new IllegalStateException(e);
        }
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(200));
    }
}
