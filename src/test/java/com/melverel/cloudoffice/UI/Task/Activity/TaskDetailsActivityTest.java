package com.melverel.cloudoffice.UI.Task.Activity;

import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebBackForwardList;
import android.webkit.WebView;
import android.widget.ListView;

import com.melverel.cloudoffice.MainScreen;
import com.melverel.cloudoffice.R;
import com.melverel.cloudoffice.SignedInUser;
import com.melverel.cloudoffice.TestServer;
import com.melverel.cloudoffice.UI.CommonUI.Activity.MainActivity;
import com.melverel.cloudoffice.UI.Message.activity.NoticeMainActivity;
import com.melverel.cloudoffice.View.PagerSlidingTabStripWithRedDot;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;
import org.robolectric.shadows.ShadowWebView;

/**
 * A task published from the main screen's "+" is listed in the task notices (the office tab's notices, their task
 * page) and opens from its row.
 */
@RunWith(RobolectricTestRunner.class)
@Config(shadows = TaskDetailsActivityTest.ShadowFirstStartWebView.class)
public class TaskDetailsActivityTest {

    /**
     * The detail page hands its WebView the fragment's saved state, which is null on a first start; Android's WebView
     * passes a null state over, Robolectric's reads it as a Bundle and fails.
     */
    @Implements(WebView.class)
    public static class ShadowFirstStartWebView extends ShadowWebView {
        @Implementation
        @Override
        protected WebBackForwardList restoreState(Bundle inState) {
            return inState == null ? null : super.restoreState(inState);
        }
    }

    /** The office tab's notices, turned to their first kind (tasks): answers the list of the task notices. */
    static ListView taskNotices(MainActivity main, String subject) {
        SignedInUser.allowClicks();
        MainScreen.officeTab(main).getView().findViewById(R.id.notify_layout).performClick();
        NoticeMainActivity notices = (NoticeMainActivity) MainScreen.next(NoticeMainActivity.class);
        ((PagerSlidingTabStripWithRedDot) notices.findViewById(R.id.page_indicator)).getTabView(0).performClick();
        View page = notices.getWindow().getDecorView();
        assertTrue(MainScreen.texts(page), MainScreen.waitFor(page, subject));
        return listShowing(page, subject);
    }

    /** Taps the row of the task in the task notices and answers the detail screen it starts. */
    public static TaskDetailsActivity open(MainActivity main, String subject) {
        return open(taskNotices(main, subject), subject);
    }

    /** Taps the row of the task in the list of task notices and answers the detail screen it starts. */
    static TaskDetailsActivity open(ListView rows, String subject) {
        int row = 0;
        while (!MainScreen.shows(rows.getAdapter().getView(row, null, rows), subject)) {
            row++;
        }
        rows.performItemClick(rows.getChildAt(row), row, rows.getAdapter().getItemId(row));
        return (TaskDetailsActivity) MainScreen.next(TaskDetailsActivity.class);
    }

    private static ListView listShowing(View view, String text) {
        if (view instanceof ListView && MainScreen.shows(view, text)) {
            return (ListView) view;
        }
        for (int i = 0; view instanceof ViewGroup && i < ((ViewGroup) view).getChildCount(); i++) {
            ListView found = listShowing(((ViewGroup) view).getChildAt(i), text);
            if (found != null) {
                return found;
            }
        }
        return null;
    }

    @Test
    public void aTaskPublishedFromThePlusIsListedInTheTaskNoticesAndOpens() {
        MainActivity main = MainScreen.open();
        TaskPublishActivityTest.publish(main, "noticedTask", "2002", "2001");
        TaskPublishActivityTest.publish(main, "othersTask", "2002", "2003");
        // the office tab shows the tasks that concern the user (its task bar, the lists of its task tabs)
        View office = MainScreen.officeTab(main).getView();
        assertTrue(MainScreen.texts(office), MainScreen.waitFor(office, "othersTask"));
        ListView notices = taskNotices(main, "noticedTask");
        assertNotNull(notices);
        assertFalse(MainScreen.texts(notices), MainScreen.shows(notices, "othersTask"));
        TaskDetailsActivity screen = open(notices, "noticedTask");
        // the detail's subject stands in the title bar once the stand-in answered the detail request
        assertTrue(MainScreen.texts(screen.getWindow().getDecorView()), MainScreen.waitFor(screen.getWindow().getDecorView(), "noticedTask"));
        assertTrue(TestServer.log(), TestServer.log().contains("schedules/detail {task_id=" + screen.task.schId));
    }
}
