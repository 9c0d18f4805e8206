package com.melverel.cloudoffice.UI.Task.Activity;

import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.app.Activity;

import com.melverel.cloudoffice.SignedInUser;
import com.melverel.cloudoffice.TestServer;

import java.util.ArrayList;
import java.util.Arrays;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/** The tasks of a tag, as a tap on a task's tag opens them. */
@RunWith(RobolectricTestRunner.class)
public class TaskTagSearchActivityTest {

    @Test
    public void tasksAreFoundByTag() {
        SignedInUser.signIn();
        TaskPublishActivityTest.publish(TaskPublishActivityTest.open(), "ibisFirst", "2001", "2003", "\"form[tags]\":\"ibis\",");
        TaskPublishActivityTest.publish(TaskPublishActivityTest.open(), "ibisSecond", "2001", "2003", "\"form[tags]\":\"ibis,heron\",");
        TaskPublishActivityTest.publish(TaskPublishActivityTest.open(), "heronOnly", "2001", "2003", "\"form[tags]\":\"heron\",");
        // as TaskListAdapter.openTagSearch builds it for a tap on the tag "ibis" of a task of Acme
        new TaskTagSearchActivity.SearchIntentBuilder(RuntimeEnvironment.getApplication()).setGid("1001")
                .setTagList(new ArrayList<>(Arrays.asList("ibis"))).setSearchFirst(true).start();
        Activity screen = Robolectric.buildActivity(TaskTagSearchActivity.class,
                SignedInUser.nextScreen(RuntimeEnvironment.getApplication())).setup().get();
        assertTrue(TestServer.log() + TaskListsTest.texts(screen.getWindow().getDecorView()),
                TaskListsTest.waitFor(screen, "ibisFirst", "ibisSecond"));
        assertFalse(TaskListsTest.shows(screen.getWindow().getDecorView(), "heronOnly"));
    }
}
