/*
 * Starts the department-move screen for department 102 of company 1001 through its static start
 * method, and follows the picker that screen opens at once. It then clicks the check on the Sales
 * row. Picker rows are found by reading AbsGroupListFragment's private adapter field through
 * reflection and building each row view. Success means both screens finish and TestServer stored a
 * move of 102 under parent 101.
 */
package com.melverel.cloudoffice.UI.user.contact.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;

import androidx.fragment.app.Fragment;

import com.melverel.cloudoffice.R;
import com.melverel.cloudoffice.SignedInUser;
import com.melverel.cloudoffice.TestServer;
import com.melverel.cloudoffice.UI.Message.Fragment.MemberMainFragmentV2Test;
import com.melverel.cloudoffice.UI.user.contact.choice.activity.DefaultGroupChoiceActivity;
import com.melverel.cloudoffice.UI.user.contact.fragment.AbsGroupListFragment;

import java.time.Duration;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

/** Moving a department: the group list's "move" opens the department picker; picking Sales puts Engineering under it. */
@RunWith(RobolectricTestRunner.class)
public class ContactGroupMoveListActivityTest {

    @Test
    public void pickedDepartmentBecomesTheNewParent() throws Exception {
        SignedInUser.signIn();
        // as the group list's action sheet "move" starts it for Engineering (102) of Acme
        Activity groups = Robolectric.buildActivity(Activity.class).setup().get();
        ContactGroupMoveListActivity.start(groups, "1001", "102");
        Intent intent = shadowOf(groups).getNextStartedActivity();
        ContactGroupMoveListActivity move = Robolectric.buildActivity(ContactGroupMoveListActivity.class, intent).setup().get();
        // The move screen launches the picker by itself during setup, so its next started intent
        // must be the picker.
        Intent pickerIntent = shadowOf(move).getNextStartedActivity();
        assertEquals(DefaultGroupChoiceActivity.class.getName(), pickerIntent.getComponent().getClassName());
        DefaultGroupChoiceActivity picker = Robolectric.buildActivity(DefaultGroupChoiceActivity.class, pickerIntent).setup().get();
        View salesRow = null;
        // Rows appear only after the departments load, so up to 50 idle rounds are allowed.
        for (int wait = 0; wait < 50 && salesRow == null; wait++) {
            idle();
            salesRow = rowOf(picker, "'Sales ");
        }
        assertTrue(TestServer.log(), salesRow != null);
        salesRow.findViewById(R.id.check).performClick();
        // Up to 30 rounds for the pick to travel back and close the move screen.
        for (int wait = 0; wait < 30 && !move.isFinishing(); wait++) {
            idle();
        }
        assertTrue(picker.isFinishing());
        assertTrue(TestServer.log(), move.isFinishing());
        String moves = TestServer.stored("department_moves");
        assertTrue(moves, moves.contains("\"cate_id\":\"102\",\"parent\":\"101\""));
    }

    /**
     * Builds each adapter row afresh with a null convertView and returns the first whose texts, as
     * MemberMainFragmentV2Test.texts joins them, contain the given text. Only fragments that have
     * a view are searched, since that view is the row's parent; null means no row matched yet.
     */
    private static View rowOf(DefaultGroupChoiceActivity activity, String text) throws Exception {
        for (Fragment fragment : activity.getSupportFragmentManager().getFragments()) {
            if (fragment instanceof AbsGroupListFragment && fragment.getView() != null) {
                java.lang.reflect.Field field = AbsGroupListFragment.class.getDeclaredField("adapter");
                field.setAccessible(true);
                BaseAdapter adapter = (BaseAdapter) field.get(fragment);
                for (int i = 0; i < adapter.getCount(); i++) {
                    View row = adapter.getView(i, null, (ViewGroup) fragment.getView());
                    if (MemberMainFragmentV2Test.texts(row).contains(text)) {
                        return row;
                    }
                }
            }
        }
        return null;
    }

    /**
     * One round: a 100 ms real sleep, then 200 ms of main-looper time.
     */
    private static void idle() throws InterruptedException {
        Thread.sleep(100);
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(200));
    }
}
