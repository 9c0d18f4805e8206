/*
 * Checks a member's task list, reached from the members page. Each test publishes tasks and polls
 * membersList until that list shows Li. It taps Li's row to open ContactDetailAnotherActivity,
 * then taps its task list entry, which opens TaskTagSearchActivity. One test checks that only Li's
 * tasks are listed; the other checks that a subject with two tag groups gets two tags. findSubject
 * and membersList dig through the view tree and nested fragments to reach the lists the assertions
 * read.
 */
package com.melverel.cloudoffice.UI.Task.Activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.text.Spanned;
import android.text.style.ClickableSpan;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ListView;
import android.widget.TextView;

import androidx.fragment.app.Fragment;

import com.melverel.cloudoffice.MainScreen;
import com.melverel.cloudoffice.R;
import com.melverel.cloudoffice.SignedInUser;
import com.melverel.cloudoffice.TestServer;
import com.melverel.cloudoffice.UI.CommonUI.Activity.MainActivity;
import com.melverel.cloudoffice.UI.user.contact.activity.ContactDetailAnotherActivity;
import com.melverel.cloudoffice.UI.user.contact.fragment.NewContactListNormalShowFragment;

import java.util.HashSet;
import java.util.Set;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/** A member's tasks, from the member's detail (a row of the main screen's members page) and its task list entry. */
@RunWith(RobolectricTestRunner.class)
public class UserTaskListTest {

    @Test
    public void aMembersTasksAreListed() {
        MainActivity main = MainScreen.open();
        // Both li tasks share their publish arguments, while zhaoOnlyTask differs in the first one
        // and must stay out of Li's list.
        TaskPublishActivityTest.publish(main, "liFirstTask", "2002", "2003");
        TaskPublishActivityTest.publish(main, "liSecondTask", "2002", "2003");
        TaskPublishActivityTest.publish(main, "zhaoOnlyTask", "2003", "2003");
        ListView members = null;
        // membersList is asked again at each pause, since the fragment holding the list may not be
        // attached yet; after 60 pauses the null check below reports it.
        for (int wait = 0; wait < 60 && (members == null || !MainScreen.shows(members, "Li")); wait++) {
            MainScreen.pause(1);
            members = membersList(main);
        }
        assertNotNull(TestServer.log(), members);
        int li = 0;
        // The row is chosen by "Li|" in its joined texts, a narrower match than the "Li" the wait
        // above used; if no row matches, getView runs past the end and throws.
        while (!MainScreen.texts(members.getAdapter().getView(li, null, members)).contains("Li|")) {
            li++;
        }
        // performItemClick with the row's view, position and id fires the list's item click
        // listener just as a tap would.
        members.performItemClick(members.getAdapter().getView(li, null, members), li, members.getAdapter().getItemId(li));
        Activity detail = MainScreen.next(ContactDetailAnotherActivity.class);
        // Five pauses let the detail screen load before its task entry is clicked.
        MainScreen.pause(5);
        SignedInUser.allowClicks();
        detail.findViewById(R.id.task_list_tv).performClick();
        // The member's tasks open in the same TaskTagSearchActivity that the tag search uses, read
        // here through its decor view.
        View tasks = MainScreen.next(TaskTagSearchActivity.class).getWindow().getDecorView();
        assertTrue(TestServer.log() + MainScreen.texts(tasks), MainScreen.waitFor(tasks, "liFirstTask", "liSecondTask"));
        assertFalse(MainScreen.shows(tasks, "zhaoOnlyTask"));
    }

    /** A subject opening with two tag groups, "[a]/[b]", shows both tags in the member's task list. */
    @Test
    public void bothTagGroupsOfASubjectAreShown() {
        MainActivity main = MainScreen.open();
        // The subject opens with two bracketed tag groups joined by a slash, and the task text
        // follows them.
        TaskPublishActivityTest.publish(main, "[ibis]/[heron]liTaggedTask", "2002", "2003");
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
        assertTrue(TestServer.log() + MainScreen.texts(tasks), MainScreen.waitFor(tasks, "liTaggedTask"));
        TextView subject = findSubject(tasks, "liTaggedTask");
        assertNotNull(MainScreen.texts(tasks), subject);
        // the row's text is built once and each binding of the row spans its tags again: count the tags' places
        Spanned text = (Spanned) subject.getText();
        // Starts are collected in a set, so spans stacked at one place by repeated bindings count
        // once; two distinct starts mean both ibis and heron got a tag.
        Set<Integer> tagStarts = new HashSet<>();
        for (ClickableSpan tag : text.getSpans(0, text.length(), ClickableSpan.class)) {
            tagStarts.add(text.getSpanStart(tag));
        }
        assertEquals(text.toString(), 2, tagStarts.size());
    }

    /**
     * For a ListView, each row is built fresh through the adapter, and its tv_task_title is tested
     * for the text. The search then descends into children depth-first. It answers the first
     * matching subject, or null if there is none.
     */
    private static TextView findSubject(View view, String text) {
        if (view instanceof ListView) {
            ListView rows = (ListView) view;
            for (int row = 0; row < rows.getAdapter().getCount(); row++) {
                View item = rows.getAdapter().getView(row, null, rows);
                TextView subject = item.findViewById(R.id.tv_task_title);
                if (subject != null && subject.getText().toString().contains(text)) {
                    return subject;
                }
            }
        }
        for (int i = 0; view instanceof ViewGroup && i < ((ViewGroup) view).getChildCount(); i++) {
            TextView found = findSubject(((ViewGroup) view).getChildAt(i), text);
            if (found != null) {
                return found;
            }
        }
        return null;
    }

    /**
     * Walks three levels of fragments: the activity's, their child pages and the pages' children.
     * It answers the list of the first NewContactListNormalShowFragment, or null while none is
     * attached, which the callers' polling covers.
     */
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
