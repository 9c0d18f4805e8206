package com.melverel.cloudoffice.UI.Task.Activity;

import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.app.Activity;

import com.melverel.cloudoffice.SignedInUser;
import com.melverel.cloudoffice.TestServer;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/** A member's tasks, as the task list entry of the member's contact detail opens them. */
@RunWith(RobolectricTestRunner.class)
public class UserTaskListTest {

    @Test
    public void aMembersTasksAreListed() {
        SignedInUser.signIn();
        TaskPublishActivityTest.publish("liFirstTask", "2002");
        TaskPublishActivityTest.publish("liSecondTask", "2002");
        TaskPublishActivityTest.publish("zhaoOnlyTask", "2003");
        // as ContactDetailAnotherFragment.onGoToTaskList builds it for li (2002) of Acme (1001)
        new TaskTagSearchActivity.SearchIntentBuilder(RuntimeEnvironment.getApplication()).setGid("1001").setUid("2002")
                .setSearchFirst(false).setShowTypeSelect(true).start();
        Activity screen = Robolectric.buildActivity(TaskTagSearchActivity.class,
                SignedInUser.nextScreen(RuntimeEnvironment.getApplication())).setup().get();
        assertTrue(TestServer.log() + TaskListsTest.texts(screen.getWindow().getDecorView()),
                TaskListsTest.waitFor(screen, "liFirstTask", "liSecondTask"));
        assertFalse(TaskListsTest.shows(screen.getWindow().getDecorView(), "zhaoOnlyTask"));
    }
}
