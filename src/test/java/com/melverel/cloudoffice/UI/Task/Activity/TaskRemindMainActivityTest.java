package com.melverel.cloudoffice.UI.Task.Activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.webkit.WebView;

import androidx.recyclerview.widget.RecyclerView;

import com.melverel.cloudoffice.MainScreen;
import com.melverel.cloudoffice.R;
import com.melverel.cloudoffice.TestServer;
import com.melverel.cloudoffice.UI.Task.Adapter.TaskRemindAdapter;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/** A task's reminder, chosen from the publish form's remind field. */
@RunWith(RobolectricTestRunner.class)
public class TaskRemindMainActivityTest {

    @Test
    public void aChosenReminderGoesBackToTheFormAndIsPublished() {
        TaskPublishActivity form = TaskPublishActivityTest.open(MainScreen.open());
        // the page's remind field asks for the remind screen, naming its callback
        TaskPublishActivityTest.bridge(form).selectRemindTime("0", "0", "onRemindChosen");
        TaskRemindMainActivity remind = (TaskRemindMainActivity) MainScreen.next(TaskRemindMainActivity.class);
        RecyclerView rows = remind.findViewById(R.id.rv_remind);
        // the fourth choice: an hour before
        ((TaskRemindAdapter.ViewHolder) rows.findViewHolderForAdapterPosition(3)).container.performClick();
        shadowOf(remind).clickMenuItem(1);
        for (int wait = 0; wait < 5; wait++) {
            TaskPublishActivityTest.pause();
        }
        assertTrue(remind.isFinishing());
        assertEquals("javascript:onRemindChosen({\"remind_type\":0,\"remind_cycle\":60})",
                shadowOf((WebView) form.findViewById(R.id.webview_post_apply)).getLastLoadedUrl());
        // the page puts what it was given into the form, which is published
        TaskPublishActivityTest.publish(form, "remindedTask", "2002", "2003", "\"form[remind_type]\":\"0\",\"form[remind_cycle]\":\"60\",");
        String stored = TestServer.stored("tasks");
        assertTrue(stored, stored.contains("\"subject\":\"remindedTask\"") && stored.contains("\"remind_type\":\"0\",\"remind_cycle\":\"60\""));
    }
}
