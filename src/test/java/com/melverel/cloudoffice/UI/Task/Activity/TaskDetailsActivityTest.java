package com.melverel.cloudoffice.UI.Task.Activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.webkit.WebBackForwardList;
import android.webkit.WebView;
import android.widget.ListView;

import com.melverel.cloudoffice.R;
import com.melverel.cloudoffice.SignedInUser;
import com.melverel.cloudoffice.TestServer;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;
import org.robolectric.shadows.ShadowWebView;

/** A task opened from my list. */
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

    /** Opens my list, taps the row of the task and answers the detail screen it starts. */
    public static TaskDetailsActivity open(String subject) {
        Activity list = Robolectric.buildActivity(MyPostTaskListActivity.class,
                new Intent(RuntimeEnvironment.getApplication(), MyPostTaskListActivity.class)).setup().get();
        assertTrue(TaskListsTest.texts(list.getWindow().getDecorView()), TaskListsTest.waitFor(list, subject));
        ListView rows = list.findViewById(R.id.listView);
        int row = 0;
        while (!TaskListsTest.shows(rows.getAdapter().getView(row, null, rows), subject)) {
            row++;
        }
        rows.performItemClick(rows.getChildAt(row), row, rows.getAdapter().getItemId(row));
        Intent next = SignedInUser.nextScreen(RuntimeEnvironment.getApplication());
        assertEquals(TaskDetailsActivity.class.getName(), next.getComponent().getClassName());
        return Robolectric.buildActivity(TaskDetailsActivity.class, next).setup().get();
    }

    @Test
    public void aTaskOpensFromMyList() {
        SignedInUser.signIn();
        TaskPublishActivityTest.publish("openedTask", "2002");
        TaskDetailsActivity screen = open("openedTask");
        // the detail's subject stands in the title bar once the stand-in answered the detail request
        assertTrue(TaskListsTest.texts(screen.getWindow().getDecorView()), TaskListsTest.waitFor(screen, "openedTask"));
        assertTrue(TestServer.log(), TestServer.log().contains("schedules/detail {task_id=" + screen.task.schId));
    }
}
