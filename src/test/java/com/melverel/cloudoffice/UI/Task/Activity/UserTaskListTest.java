package com.melverel.cloudoffice.UI.Task.Activity;

import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.view.View;
import android.widget.ListView;

import androidx.fragment.app.Fragment;

import com.melverel.cloudoffice.MainScreen;
import com.melverel.cloudoffice.R;
import com.melverel.cloudoffice.SignedInUser;
import com.melverel.cloudoffice.TestServer;
import com.melverel.cloudoffice.UI.CommonUI.Activity.MainActivity;
import com.melverel.cloudoffice.UI.user.contact.activity.ContactDetailAnotherActivity;
import com.melverel.cloudoffice.UI.user.contact.fragment.NewContactListNormalShowFragment;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/** A member's tasks, from the member's detail (a row of the main screen's members page) and its task list entry. */
@RunWith(RobolectricTestRunner.class)
public class UserTaskListTest {

    @Test
    public void aMembersTasksAreListed() {
        MainActivity main = MainScreen.open();
        TaskPublishActivityTest.publish(main, "liFirstTask", "2002", "2003");
        TaskPublishActivityTest.publish(main, "liSecondTask", "2002", "2003");
        TaskPublishActivityTest.publish(main, "zhaoOnlyTask", "2003", "2003");
        ListView members = null;
        for (int wait = 0; wait < 60 && (members == null || !MainScreen.shows(members, "Li")); wait++) {
            MainScreen.pause(1);
            members = membersList(main);
        }
        assertNotNull(TestServer.log(), members);
        int li = 0;
        while (!MainScreen.texts(members.getAdapter().getView(li, null, members)).contains("Li|")) {
            li++;
        }
        members.performItemClick(members.getAdapter().getView(li, null, members), li, members.getAdapter().getItemId(li));
        Activity detail = MainScreen.next(ContactDetailAnotherActivity.class);
        MainScreen.pause(5);
        SignedInUser.allowClicks();
        detail.findViewById(R.id.task_list_tv).performClick();
        View tasks = MainScreen.next(TaskTagSearchActivity.class).getWindow().getDecorView();
        assertTrue(TestServer.log() + MainScreen.texts(tasks), MainScreen.waitFor(tasks, "liFirstTask", "liSecondTask"));
        assertFalse(MainScreen.shows(tasks, "zhaoOnlyTask"));
    }

    private static ListView membersList(MainActivity main) {
        for (Fragment tab : main.getSupportFragmentManager().getFragments()) {
            for (Fragment page : tab.getChildFragmentManager().getFragments()) {
                for (Fragment child : page.getChildFragmentManager().getFragments()) {
                    if (child instanceof NewContactListNormalShowFragment) {
                        return ((NewContactListNormalShowFragment) child).getListView();
                    }
                }
            }
        }
        return null;
    }
}
