/*
 * Drives the invite-by-input flow under Robolectric. The by-input button on the invite screen
 * opens the input screen. Next there stays disabled for a blank name and becomes enabled for a
 * real one, and clicking it opens the group choice screen. inviteIntoSales is public and static,
 * so other tests can reuse the whole flow. It polls the group list for a row containing "'Sales ",
 * taps that row, presses invite and waits for the choice screen to finish. The test then checks
 * the contacts that TestServer stored for the trimmed name, the mobile with its dash and space
 * removed, and department 101.
 */
package com.melverel.cloudoffice.UI.user.contact.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.widget.BaseAdapter;
import android.widget.ListView;

import androidx.fragment.app.Fragment;

import com.melverel.cloudoffice.R;
import com.melverel.cloudoffice.SignedInUser;
import com.melverel.cloudoffice.TestServer;
import com.melverel.cloudoffice.UI.Message.Fragment.MemberMainFragmentV2Test;
import com.melverel.cloudoffice.UI.user.contact.choice.activity.GroupChoiceForInviteActivity;
import com.melverel.cloudoffice.UI.user.contact.fragment.AbsGroupListFragment;
import com.melverel.cloudoffice.View.MultiInputSizeEditText;

import java.time.Duration;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;

/** Inviting a contact by number: Next waits for a name, then the group choice invites the typed contact into Sales. */
@RunWith(RobolectricTestRunner.class)
public class InviteContactInputActivityTest {

    @Test
    public void typedNumberAndNameAreInvitedIntoTheChosenDepartment() throws Exception {
        SignedInUser.signIn();
        GroupChoiceForInviteActivity choice = inviteIntoSales("139-0013 9001", " Invitee Sun ");
        String stored = TestServer.stored("contacts");
        // The failure message joins the stored contacts with the server log, so one failed
        // assertion shows both.
        assertTrue(stored + TestServer.log(), choice.isFinishing());
        // The typed name carries surrounding spaces and the mobile carries a dash and a space, so
        // these contains checks prove both were cleaned before sending.
        assertTrue(stored, stored.contains("\"user_name\":\"Invitee Sun\"") && stored.contains("\"mobile\":\"13900139001\"")
                && stored.contains("\"department\":\"101\""));
    }

    /** The signed-in user invites a typed number and name into Sales (Next waits for a name); answers the group choice. */
    public static GroupChoiceForInviteActivity inviteIntoSales(String mobile, String typedName) throws Exception {
        // as the organisation tab's invite entry opens the invite screen (for the current company), then "by input"
        InviteContactActivity.start(RuntimeEnvironment.getApplication());
        // start only queues an intent on the application shadow. The test reads that intent back
        // and builds the activity itself, because Robolectric does not launch activities on its
        // own.
        Intent invite = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        InviteContactActivity inviteScreen = Robolectric.buildActivity(InviteContactActivity.class, invite).setup().get();
        // Lets the invite screen's startup work settle before its button is clicked.
        idle();
        inviteScreen.findViewById(R.id.invite_by_input).performClick();
        Intent intent = shadowOf(inviteScreen).getNextStartedActivity();
        InviteContactInputActivity activity = Robolectric.buildActivity(InviteContactInputActivity.class, intent).setup().get();
        ((MultiInputSizeEditText) activity.findViewById(R.id.mobile_input)).getEditText().setText(mobile);
        MultiInputSizeEditText name = activity.findViewById(R.id.name_input);
        View next = activity.findViewById(R.id.next_btn);
        // A name made only of spaces must keep Next disabled. typedName also has surrounding
        // spaces yet enables it, so the check looks at trimmed text.
        name.getEditText().setText("   ");
        assertFalse(next.isEnabled());
        name.getEditText().setText(typedName);
        assertTrue(next.isEnabled());
        next.performClick();

        Intent started = shadowOf(activity).getNextStartedActivity();
        assertEquals(GroupChoiceForInviteActivity.class.getName(), started.getComponent().getClassName());
        ActivityController<GroupChoiceForInviteActivity> choiceScreen =
                Robolectric.buildActivity(GroupChoiceForInviteActivity.class, started).setup();
        GroupChoiceForInviteActivity choice = choiceScreen.get();
        int sales = -1;
        // The group list loads asynchronously, so the row search is retried up to 50 times. Each
        // idle costs about 100 ms of real time plus 200 ms of looper time.
        for (int wait = 0; wait < 50 && sales < 0; wait++) {
            idle();
            // rowOf matches with contains on the row's collected text, so the leading quote and
            // trailing space in the search string must appear exactly as written.
            sales = rowOf(choice, "'Sales ");
        }
        assertTrue(TestServer.log(), sales >= 0);
        ListView list = groupList(choice).getListView();
        // performItemClick takes a list position, which counts header views, while rowOf returns
        // an adapter index, which does not. Adding getHeaderViewsCount aligns the two: with one
        // header, adapter row 2 is list position 3.
        list.performItemClick(null, sales + list.getHeaderViewsCount(), sales);
        idle();
        SignedInUser.allowClicks();
        choice.findViewById(R.id.invite_btn).performClick();
        // Up to 30 idles wait for the invite request to finish the screen. The loop stops
        // silently, so callers must assert isFinishing themselves.
        for (int wait = 0; wait < 30 && !choice.isFinishing(); wait++) {
            idle();
        }
        return choice;
    }

    /**
     * Returns the first AbsGroupListFragment that already has a view, or null. It is called only
     * after rowOf found a row, so such a fragment exists by then.
     */
    private static AbsGroupListFragment groupList(GroupChoiceForInviteActivity activity) {
        for (Fragment fragment : activity.getSupportFragmentManager().getFragments()) {
            if (fragment instanceof AbsGroupListFragment && fragment.getView() != null) {
                return (AbsGroupListFragment) fragment;
            }
        }
        return null;
    }

    private static int rowOf(GroupChoiceForInviteActivity activity, String text) throws Exception {
        for (Fragment fragment : activity.getSupportFragmentManager().getFragments()) {
            if (fragment instanceof AbsGroupListFragment && fragment.getView() != null) {
                // The adapter field is read by reflection from AbsGroupListFragment itself.
                // Renaming that field makes getDeclaredField throw NoSuchFieldException.
                java.lang.reflect.Field field = AbsGroupListFragment.class.getDeclaredField("adapter");
                field.setAccessible(true);
                BaseAdapter adapter = (BaseAdapter) field.get(fragment);
                for (int i = 0; i < adapter.getCount(); i++) {
                    // Each row view is built fresh through getView with a null convertView. The
                    // method returns the adapter index of the first matching row, or -1 once every
                    // fragment and row has been checked.
                    if (MemberMainFragmentV2Test.texts(adapter.getView(i, null, (android.view.ViewGroup) fragment.getView())).contains(text)) {
                        return i;
                    }
                }
            }
        }
        return -1;
    }

    private static void idle() throws InterruptedException {
        // The real sleep lets background threads make progress. Idling the main looper for 200 ms
        // then runs the callbacks they posted.
        Thread.sleep(100);
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(200));
    }
}
