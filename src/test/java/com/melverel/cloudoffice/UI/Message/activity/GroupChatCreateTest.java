/*
 * Robolectric tests of group creation. One creates a group with two picked contacts and checks the
 * opened chat's intent extras against the record TestServer stores. The other walks to the contact
 * picker and counts department pickers started from its organisation header entry. Two helpers
 * serve other tests too: createGroupWithLiAndZhao, which the group management tests start from,
 * and wait, which alternates real sleeps with idling the main looper so that background replies
 * and main-thread work both advance.
 */
package com.melverel.cloudoffice.UI.Message.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ListView;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;

import com.melverel.cloudoffice.R;
import com.melverel.cloudoffice.SignedInUser;
import com.melverel.cloudoffice.TestServer;
import com.melverel.cloudoffice.UI.CommonUI.Activity.MainActivity;
import com.melverel.cloudoffice.UI.Message.NewChat;
import com.melverel.cloudoffice.UI.app.fragment.NewOrganizationFragmentV3;
import com.melverel.cloudoffice.UI.user.contact.adapter.ContactChoiceHeadCenterAdapter;
import com.melverel.cloudoffice.UI.user.contact.choicev3.activity.MultiContactChoiceMainActivity;
import com.melverel.cloudoffice.UI.user.contact.choicev3.activity.MultiGroupChoiceActivityV3;

import java.time.Duration;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/**
 * Groups: the organisation tab's new chat with li and zhao picked creates the group on the stand-in (wang, li, zhao)
 * and opens its chat.
 */
@RunWith(RobolectricTestRunner.class)
public class GroupChatCreateTest {

    @Test
    public void choosingTwoMembersCreatesTheGroupAndOpensItsChat() {
        Intent chat = createGroupWithLiAndZhao();
        assertEquals(GroupDetailActivity.class.getName(), chat.getComponent().getClassName());
        // gID carries the new group's tid, which the stored record is matched on below.
        String tid = chat.getStringExtra("gID");
        // endsWith, because the creator's name may lead the group name.
        assertTrue(chat.getStringExtra("gName"), chat.getStringExtra("gName").endsWith("Li、Zhao"));
        // circleID matches the gid the stored record gets.
        assertEquals("1001", chat.getStringExtra("circleID"));
        String stored = TestServer.stored("tgroups");
        // the name leads with the creator's own once the contacts are loaded (Wang、Li、Zhao)
        assertTrue(stored, stored.replaceAll("\"name\":\"[^\"]*Li、Zhao\"", "\"name\":\"Li、Zhao\"").contains("\"tid\":\"" + tid + "\",\"name\":\"Li、Zhao\",\"gid\":\"1001\",\"creator\":\"2001\","
                + "\"members\":[\"2001\",\"2002\",\"2003\"]"));
    }

    /** The new chat's contact picker: its header's organisation entry opens the department picker once, not twice. */
    @Test
    public void thePickersOrganisationEntryOpensTheDepartmentPickerOnce() {
        Application app = RuntimeEnvironment.getApplication();
        // signIn answers the intent that the main screen is built from.
        MainActivity main = Robolectric.buildActivity(MainActivity.class,
                SignedInUser.signIn(SignedInUser.ACCOUNT, SignedInUser.PASSWORD)).setup().get();
        main.selectTab(2);
        NewChat.settle(5);
        // The tab's fragment is found by type among all attached fragments, since the test holds
        // no direct reference to it.
        for (Fragment fragment : main.getSupportFragmentManager().getFragments()) {
            if (fragment instanceof NewOrganizationFragmentV3) {
                fragment.getView().findViewById(R.id.rl_more).performClick();
            }
        }
        NewChat.settle(2);
        // Taps the first item of the popup menu that rl_more opened.
        shadowOf((ListView) shadowOf(app).getLatestPopupWindow().getContentView()).performItemClick(0);
        Intent intent = SignedInUser.nextScreen(app);
        // Skips intents started along the way until the picker's own.
        while (intent != null && !MultiContactChoiceMainActivity.class.getName().equals(intent.getComponent().getClassName())) {
            intent = SignedInUser.nextScreen(app);
        }
        MultiContactChoiceMainActivity picker = Robolectric.buildActivity(MultiContactChoiceMainActivity.class, intent).setup().get();
        NewChat.settle(5);
        RecyclerView entries = headerEntries(picker.getWindow().getDecorView());
        RecyclerView.Adapter adapter = entries.getAdapter();
        // A fresh holder is created and bound for position 0, so the test does not rely on the
        // strip being laid out.
        RecyclerView.ViewHolder organisation = adapter.createViewHolder(entries, adapter.getItemViewType(0));
        adapter.bindViewHolder(organisation, 0);
        // Label R.string.an4 confirms that position 0 is the organisation entry.
        assertEquals(app.getString(R.string.an4), ((android.widget.TextView) organisation.itemView.findViewById(R.id.tv_center_name)).getText().toString());
        // Drains every queued start so the count below sees only what the click starts.
        while (shadowOf(app).getNextStartedActivity() != null) {
            // screens the main screen started meanwhile (upgrade offer, battery settings)
        }
        SignedInUser.allowClicks();
        organisation.itemView.performClick();

        int departmentPickers = 0;
        // Every start is counted, and intents without a component are skipped; a second launch
        // from one tap gives 2 and fails.
        for (Intent started = shadowOf(app).getNextStartedActivity(); started != null; started = shadowOf(app).getNextStartedActivity()) {
            if (started.getComponent() != null && MultiGroupChoiceActivityV3.class.getName().equals(started.getComponent().getClassName())) {
                departmentPickers++;
            }
        }
        assertEquals(1, departmentPickers);
    }

    /** The picker list's header strip of entries (organisation, group chats, ...). */
    private static RecyclerView headerEntries(View view) {
        // The strip is recognised by its adapter type, not by an id.
        if (view instanceof RecyclerView && ((RecyclerView) view).getAdapter() instanceof ContactChoiceHeadCenterAdapter) {
            return (RecyclerView) view;
        }
        // Header views are not laid out as children here, so each is built through the adapter; a
        // ListView's header rows take its first getHeaderViewsCount() positions.
        if (view instanceof ListView) {
            ListView list = (ListView) view;
            for (int i = 0; i < list.getHeaderViewsCount(); i++) {
                RecyclerView found = headerEntries(list.getAdapter().getView(i, null, list));
                if (found != null) {
                    return found;
                }
            }
        } else if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                RecyclerView found = headerEntries(((ViewGroup) view).getChildAt(i));
                if (found != null) {
                    return found;
                }
            }
        }
        // Null when no view in this subtree holds the strip.
        return null;
    }

    /** Signs wang in and creates a group of wang, li and zhao from the organisation tab's new chat; answers the intent of the chat it opens. */
    static Intent createGroupWithLiAndZhao() {
        // 2002 and 2003 are li's and zhao's ids; wang, the creator, becomes 2001 in the stored
        // member list.
        return NewChat.with(SignedInUser.signIn(SignedInUser.ACCOUNT, SignedInUser.PASSWORD), "2002", "Li", "2003", "Zhao");
    }

    /**
     * Integer division sets the step count: wait(250) runs 2 steps and anything under 100 runs
     * none. Each step sleeps 100 ms of real time, then advances the main looper by 200 ms of its
     * clock.
     */
    static void wait(int millis) {
        for (int i = 0; i < millis / 100; i++) {
            try {
                Thread.sleep(100);
            } catch (InterruptedException e) {
                // An interrupt becomes an unchecked error that fails the calling test.
                throw new IllegalStateException(e);
            }
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(200));
        }
    }
}
