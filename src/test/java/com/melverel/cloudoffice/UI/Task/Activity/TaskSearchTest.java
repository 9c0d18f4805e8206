/*
 * Drives the office tab's search under Robolectric against TestServer. Each test publishes tasks,
 * then searchMore types a word and opens the pane of tasks found. The tests check which subjects
 * that pane, or the tag search screen opened from it, shows, and which requests the server log
 * records. Replies arrive asynchronously, so every wait is a bounded loop of MainScreen.pause. The
 * tag test relies on a row's subject carrying a ClickableSpan for each bracketed tag, and list
 * walks the view tree to reach the list that shows a given text.
 */
package com.melverel.cloudoffice.UI.Task.Activity;

import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import android.text.Spanned;
import android.text.style.ClickableSpan;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ListView;
import android.widget.TextView;

import com.melverel.cloudoffice.MainScreen;
import com.melverel.cloudoffice.R;
import com.melverel.cloudoffice.SignedInUser;
import com.melverel.cloudoffice.TestServer;
import com.melverel.cloudoffice.UI.CommonUI.Activity.MainActivity;
import com.melverel.cloudoffice.UI.Message.activity.ComprehensiveSearchActivity;
import com.melverel.cloudoffice.View.YYWSearchView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/**
 * Tasks found from the office tab's search: its "search more" lists the tasks with the word; where more than three are
 * found, their "more" opens the task search, in which a tap on a row's tag narrows the list to the tasks of that tag.
 */
@RunWith(RobolectricTestRunner.class)
public class TaskSearchTest {

    /** The office tab's search, the word typed and "search more" tapped: answers the pane of the tasks found. */
    private static View searchMore(MainActivity main, String word) {
        SignedInUser.allowClicks();
        MainScreen.officeTab(main).getView().findViewById(R.id.iv_main_menu_search).performClick();
        // MainScreen.next answers the activity started next, so the search icon's click must have
        // started the comprehensive search screen, or the cast fails.
        ComprehensiveSearchActivity search = (ComprehensiveSearchActivity) MainScreen.next(ComprehensiveSearchActivity.class);
        ((YYWSearchView) search.findViewById(R.id.search_view)).getEditText().setText(word);
        // the search view hands its text on after a pause; "search more" shows once the members were searched
        View more = search.findViewById(R.id.ll_search_more_data);
        // Gives up after 60 pauses rather than hanging; the click below goes ahead either way, and
        // a failure shows up in the caller's assertions.
        for (int wait = 0; wait < 60 && more.getVisibility() != View.VISIBLE; wait++) {
            MainScreen.pause(1);
        }
        more.performClick();
        // The pane is looked up on the search screen, not produced by the click, so callers must
        // still wait for its rows to fill.
        return search.findViewById(R.id.search_task);
    }

    @Test
    public void theOfficeSearchFindsTheTasksWithTheWord() {
        MainActivity main = MainScreen.open();
        // Two subjects contain the word and one does not, so the pane must show exactly the first
        // two.
        TaskPublishActivityTest.publish(main, "quokkaFirst", "2002", "2003");
        TaskPublishActivityTest.publish(main, "quokkaSecond", "2001", "2003");
        TaskPublishActivityTest.publish(main, "wombatOnly", "2002", "2003");
        View tasks = searchMore(main, "quokka");
        // The failure message joins the server log and the pane's texts, so a failure shows both
        // what was asked and what arrived.
        assertTrue(TestServer.log() + MainScreen.texts(tasks), MainScreen.waitFor(tasks, "quokkaFirst", "quokkaSecond"));
        assertTrue(tasks.isShown());
        assertFalse(MainScreen.shows(tasks, "wombatOnly"));
        // The request is checked literally in the log: keyword quokka with start=0 and limit=30,
        // the first page of up to thirty.
        assertTrue(TestServer.log(), TestServer.log().contains("/1001/schedules/advance_search {role=8, start=0, limit=30, count=1, keyword=quokka"));
    }

    @Test
    public void aTagOfATaskRowSearchesTheTasksOfThatTag() {
        MainActivity main = MainScreen.open();
        // Four matches make the pane add its footer; two are tagged ibis and two heron, so the tag
        // filter has rows to remove.
        TaskPublishActivityTest.publish(main, "[ibis]quokkaOne", "2002", "2001");
        TaskPublishActivityTest.publish(main, "[ibis]quokkaTwo", "2002", "2001");
        TaskPublishActivityTest.publish(main, "[heron]quokkaThree", "2002", "2001");
        TaskPublishActivityTest.publish(main, "[heron]quokkaFour", "2002", "2001");
        View tasks = searchMore(main, "quokka");
        ListView pane = null;
        // The list is looked up again at each pause because it may not exist yet, and the loop
        // ends only once it has a footer.
        for (int wait = 0; wait < 60 && (pane == null || pane.getFooterViewsCount() == 0); wait++) {
            MainScreen.pause(1);
            pane = list(tasks, "quokka");
        }
        assertNotNull(TestServer.log(), pane);
        // With a footer added, the ListView's adapter counts the footer too, so the last position
        // is the footer, whose more_layout is clicked.
        pane.getAdapter().getView(pane.getAdapter().getCount() - 1, null, pane).findViewById(R.id.more_layout).performClick();
        View screen = MainScreen.next(TaskTagSearchActivity.class).getWindow().getDecorView();
        assertTrue(TestServer.log() + MainScreen.texts(screen), MainScreen.waitFor(screen, "quokkaOne", "quokkaFour"));

        // The while loop assumes quokkaOne is among the adapter's rows; if it is not, getView runs
        // past the end and throws.
        ListView rows = list(screen, "quokkaOne");
        int row = 0;
        while (!MainScreen.shows(rows.getAdapter().getView(row, null, rows), "quokkaOne")) {
            row++;
        }
        TextView subject = rows.getAdapter().getView(row, null, rows).findViewById(R.id.tv_task_title);
        // For quokkaOne the first span is its ibis tag, so clicking tags[0] should narrow the list
        // to the two ibis tasks.
        ClickableSpan[] tags = ((Spanned) subject.getText()).getSpans(0, subject.length(), ClickableSpan.class);
        tags[0].onClick(subject);
        // Waits, up to 60 pauses, for the heron task quokkaFour to leave the screen as the
        // filtered reply replaces the rows.
        for (int wait = 0; wait < 60 && MainScreen.shows(screen, "quokkaFour"); wait++) {
            MainScreen.pause(1);
        }
        assertTrue(MainScreen.texts(screen), MainScreen.shows(screen, "quokkaOne") && MainScreen.shows(screen, "quokkaTwo"));
        assertFalse(MainScreen.shows(screen, "quokkaThree") || MainScreen.shows(screen, "quokkaFour"));
        // The narrowed search must have reached the server with the tag as a parameter.
        assertTrue(TestServer.log(), TestServer.log().contains("tags=ibis"));
    }

    /**
     * Depth-first: the view itself wins if it is a list showing the text, then each child in
     * order. The first match is answered, and null when no list in the tree shows it. For a view
     * that is not a group, the loop condition fails at once and recursion stops there.
     */
    private static ListView list(View view, String text) {
        if (view instanceof ListView && MainScreen.shows(view, text)) {
            return (ListView) view;
        }
        for (int i = 0; view instanceof ViewGroup && i < ((ViewGroup) view).getChildCount(); i++) {
            ListView found = list(((ViewGroup) view).getChildAt(i), text);
            if (found != null) {
                return found;
            }
        }
        return null;
    }
}
