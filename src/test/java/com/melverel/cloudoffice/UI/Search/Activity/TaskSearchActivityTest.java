package com.melverel.cloudoffice.UI.Search.Activity;

import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.content.Intent;

import com.melverel.cloudoffice.R;
import com.melverel.cloudoffice.SignedInUser;
import com.melverel.cloudoffice.TestServer;
import com.melverel.cloudoffice.UI.Task.Activity.TaskListsTest;
import com.melverel.cloudoffice.UI.Task.Activity.TaskPublishActivityTest;
import com.melverel.cloudoffice.View.YYWSearchView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/** Searching the tasks by a word of their text, from the task search screen. */
@RunWith(RobolectricTestRunner.class)
public class TaskSearchActivityTest {

    @Test
    public void tasksAreFoundByText() {
        SignedInUser.signIn();
        TaskPublishActivityTest.publish("quokkaFirst", "2002");
        TaskPublishActivityTest.publish("quokkaSecond", "2003");
        TaskPublishActivityTest.publish("wombatOnly", "2002");
        // as TaskSearchActivity.start builds it for the task tab's search button
        TaskSearchActivity screen = Robolectric.buildActivity(TaskSearchActivity.class,
                new Intent(RuntimeEnvironment.getApplication(), TaskSearchActivity.class)).setup().get();
        ((YYWSearchView) screen.findViewById(R.id.search_view)).setQuery("quokka", true);
        assertTrue(TestServer.log() + TaskListsTest.texts(screen.getWindow().getDecorView()),
                TaskListsTest.waitFor(screen, "quokkaFirst", "quokkaSecond"));
        assertFalse(TaskListsTest.shows(screen.getWindow().getDecorView(), "wombatOnly"));
    }
}
