package com.melverel.cloudoffice.UI.Message.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.Intent;
import android.os.Looper;
import android.view.View;

import androidx.fragment.app.FragmentActivity;

import com.melverel.cloudoffice.R;
import com.melverel.cloudoffice.SignedInUser;
import com.melverel.cloudoffice.TestServer;
import com.melverel.cloudoffice.UI.user.contact.choicev3.activity.MultiContactChoiceMainActivity;
import com.melverel.cloudoffice.UI.user.contact.entity.ContactSelection;

import java.time.Duration;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/**
 * Groups: on the group chat list, "start a talk" opens the contact picker; choosing li and zhao creates the group
 * on the stand-in (wang, li, zhao) and opens its chat.
 */
@RunWith(RobolectricTestRunner.class)
public class GroupChatCreateTest {

    @Test
    public void choosingTwoMembersCreatesTheGroupAndOpensItsChat() {
        SignedInUser.signIn();
        Intent chat = createGroupWithLiAndZhao();
        assertEquals(GroupDetailActivity.class.getName(), chat.getComponent().getClassName());
        String tid = chat.getStringExtra("gID");
        assertTrue(chat.getStringExtra("gName"), chat.getStringExtra("gName").endsWith("Li、Zhao"));
        assertEquals("1001", chat.getStringExtra("circleID"));
        String stored = TestServer.stored("tgroups");
        // the name leads with the creator's own once the contacts are loaded (Wang、Li、Zhao)
        assertTrue(stored, stored.replaceAll("\"name\":\"[^\"]*Li、Zhao\"", "\"name\":\"Li、Zhao\"").contains("\"tid\":\"" + tid + "\",\"name\":\"Li、Zhao\",\"gid\":\"1001\",\"creator\":\"2001\","
                + "\"members\":[\"2001\",\"2002\",\"2003\"]"));
    }

    /** Creates a group of wang, li and zhao from the group chat list; answers the intent of the chat it opens. */
    static Intent createGroupWithLiAndZhao() {
        Application app = RuntimeEnvironment.getApplication();
        FragmentActivity host = Robolectric.buildActivity(FragmentActivity.class).setup().get();
        new AbsGroupListActivity.Launcher(host).start(GroupChatListActivity.class);
        Intent listIntent = shadowOf(host).getNextStartedActivity();
        GroupChatListActivity list = Robolectric.buildActivity(GroupChatListActivity.class, listIntent).setup().get();
        // the talk-group invite badge goes once the stand-in answers that none wait
        for (int i = 0; i < 50 && list.findViewById(R.id.iv_message_cross_notify).getVisibility() == View.VISIBLE; i++) {
            wait(100);
        }

        SignedInUser.allowClicks();
        list.findViewById(R.id.iv_message_more).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        clickMenuItem(list, R.id.action_start_talk);
        Intent picker = SignedInUser.nextScreen(app);
        assertEquals(MultiContactChoiceMainActivity.class.getName(), picker.getComponent().getClassName());

        // the picker hands its choice back as it does on confirm (MultiContactChoiceMainActivity.finishWithSelection)
        ContactSelection chosen = new ContactSelection();
        chosen.selectContact("1001", "2002", "Li", "");
        chosen.selectContact("1001", "2003", "Zhao", "");
        chosen.updateSignAndMode(picker.getStringExtra("contact_event_bus_flag"), 160);

        Intent chat = SignedInUser.nextScreen(app);
        assertNotNull("no chat opened; stand-in log:\n" + TestServer.log(), chat);
        return chat;
    }

    /** Picks an item of the overflow menu that the more button showed, as a tap on it does. */
    static void clickMenuItem(AbsGroupListActivity screen, int itemId) {
        try {
            java.lang.reflect.Field field = AbsGroupListActivity.class.getDeclaredField("overflowMenu");
            field.setAccessible(true);
            com.melverel.cloudoffice.View.OverflowMenu menu = (com.melverel.cloudoffice.View.OverflowMenu) field.get(screen);
            menu.getMenu().performIdentifierAction(itemId, 0);
        } catch (ReflectiveOperationException e) {
            throw new IllegalStateException(e);
        }
    }

    static void wait(int millis) {
        for (int i = 0; i < millis / 100; i++) {
            try {
                Thread.sleep(100);
            } catch (InterruptedException e) {
                throw new IllegalStateException(e);
            }
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(200));
        }
    }
}
