/*
 * Drives a resume's state change through the screens. The detail's manage menu opens the state
 * dialog, and a tapped state starts the change screen. Its reply button asks the web view for a
 * reason, which the test answers through the view's last script callback. The tests then read the
 * test server's stored tables and check the detail's title and the list row.
 */
package com.melverel.cloudoffice.UI.recruit.activity;

import static com.melverel.cloudoffice.UI.recruit.activity.RecruitNewPositionActivityTest.settle;
import static com.melverel.cloudoffice.UI.recruit.activity.RecruitNewPositionActivityTest.waitFor;
import static com.melverel.cloudoffice.UI.recruit.activity.RecruitResumeTest.next;
import static com.melverel.cloudoffice.UI.recruit.activity.RecruitResumeTest.openDetail;
import static com.melverel.cloudoffice.UI.recruit.activity.RecruitResumeTest.openList;
import static com.melverel.cloudoffice.UI.recruit.activity.RecruitResumeTest.rows;
import static com.melverel.cloudoffice.UI.recruit.activity.RecruitResumeTest.tap;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.view.View;
import android.webkit.WebView;

import androidx.fragment.app.DialogFragment;

import com.melverel.cloudoffice.R;
import com.melverel.cloudoffice.TestServer;
import com.melverel.cloudoffice.UI.recruit.fragment.RecruitListFragment;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

/** Recruit: a resume's state is changed from its detail's state dialog, with a reason. */
@RunWith(RobolectricTestRunner.class)
public class RecruitChangeResumeStateActivityTest {

    /** The detail's manage menu, its state item, and the state dialog that it opens. */
    static View openStateDialog(RecruitDetailActivity detail) throws InterruptedException {
        // The state item sits in the manage menu, so the menu is opened first, and settle lets the
        // menu draw before its item is tapped.
        shadowOf(detail).clickMenuItem(R.id.action_manage);
        settle();
        // The screen's texts are the failure message, so a missing item shows what was on screen
        // instead.
        assertTrue(RecruitResumeTest.texts(detail.getWindow().getDecorView()), tap(detail.getWindow().getDecorView(), detail.getString(R.string.cb1)));
        settle();
        // The dialog is found by its fragment tag, and its window's decor view is returned so that
        // callers can tap a state by its label.
        DialogFragment states = (DialogFragment) detail.getSupportFragmentManager().findFragmentByTag("RecruitStateDialog");
        return states.getDialog().getWindow().getDecorView();
    }

    @Test
    public void changesAResumeStateWithAReason() throws Exception {
        RecruitListFragment list = openList();
        RecruitDetailActivity detail = openDetail(list, "Bo Liu");
        assertTrue(tap(openStateDialog(detail), "Communicating"));
        RecruitChangeResumeStateActivity change = next(detail, RecruitChangeResumeStateActivity.class);
        change.findViewById(R.id.reply).performClick();
        // the test stands in for the reason page, which hands its text back
        shadowOf((WebView) change.findViewById(R.id.web_view)).getLastEvaluatedJavascriptCallback().onReceiveValue("\"Strong Java skills\"");
        waitFor(change::isFinishing);
        assertTrue(change.isFinishing());
        String stored = TestServer.stored("recruit_resumes");
        // Communicating is stored as status 1 on the row for resume 7002 in company 1001 and job
        // 5001.
        assertTrue(stored, stored.contains("\"resume_id\":\"7002\",\"gid\":\"1001\",\"job_id\":\"5001\"") && stored.contains("\"status\":1,"));
        String changes = TestServer.stored("recruit_resume_changes");
        // Each change also adds a record naming the user who made it and the reason the web view
        // returned.
        assertTrue(changes, changes.contains("\"resume_id\":\"7002\",\"user_id\":\"2001\",\"status\":1,\"reason\":\"Strong Java skills\""));
        // the detail and the list show the new state
        waitFor(() -> "Communicating".contentEquals(detail.getTitle()));
        assertEquals("Communicating", detail.getTitle().toString());
        String communicating = list.getString(R.string.cai);
        // The list may redraw after the detail, so the test waits for the row; the leading bar in
        // the next assertion pins the name to the start of a row.
        waitFor(() -> rows(list.getView()).contains("Bo Liu Master " + communicating));
        assertTrue(rows(list.getView()), rows(list.getView()).contains("|Bo Liu Master " + communicating));
    }

    @Test
    public void keepsAReasonOfTwoLines() throws Exception {
        RecruitDetailActivity detail = openDetail(openList(), "Bo Liu");
        assertTrue(tap(openStateDialog(detail), "Unsuitable"));
        RecruitChangeResumeStateActivity change = next(detail, RecruitChangeResumeStateActivity.class);
        change.findViewById(R.id.reply).performClick();
        // the reason page's text, as the web view hands a script's string back
        shadowOf((WebView) change.findViewById(R.id.web_view)).getLastEvaluatedJavascriptCallback().onReceiveValue("\"Strong Java skills\\nStarts in May\"");
        waitFor(change::isFinishing);
        String changes = TestServer.stored("recruit_resume_changes");
        // The callback hands back a JSON string literal, so its escaped newline decodes to a real
        // line break, which the stored JSON escapes again. Unsuitable is stored as status -1.
        assertTrue(changes, changes.contains("\"status\":-1,\"reason\":\"Strong Java skills\\nStarts in May\""));
    }

    @Test
    public void refusesTheStateTheResumeHas() throws Exception {
        RecruitDetailActivity detail = openDetail(openList(), "Mei Wu");
        assertTrue(tap(openStateDialog(detail), "Unprocessed"));
        settle();
        // Mei Wu's resume already has this state, so choosing it only shows the cax message in a
        // toast, and no change screen is started.
        assertEquals(detail.getString(R.string.cax),
                ((android.widget.TextView) ShadowToast.getLatestToast().getView().findViewById(R.id.text)).getText().toString());
        assertNull(shadowOf(detail).getNextStartedActivity());
    }
}
