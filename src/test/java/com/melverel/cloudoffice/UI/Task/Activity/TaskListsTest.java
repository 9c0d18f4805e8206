package com.melverel.cloudoffice.UI.Task.Activity;

import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ListView;
import android.widget.TextView;

import com.melverel.cloudoffice.SignedInUser;
import com.melverel.cloudoffice.TestServer;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/** The published tasks in the lists: mine, and the ones that name me. */
@RunWith(RobolectricTestRunner.class)
public class TaskListsTest {

    /** Whether the view shows the text, counting the rows of a list that lie below its visible part. */
    public static boolean shows(View view, String text) {
        if (view instanceof TextView && ((TextView) view).getText().toString().contains(text)) {
            return true;
        }
        if (view instanceof ListView && ((ListView) view).getAdapter() != null) {
            ListView list = (ListView) view;
            for (int i = 0; i < list.getAdapter().getCount(); i++) {
                if (shows(list.getAdapter().getView(i, null, list), text)) {
                    return true;
                }
            }
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                if (shows(((ViewGroup) view).getChildAt(i), text)) {
                    return true;
                }
            }
        }
        return false;
    }

    /** The texts a view shows, for a failure's message. */
    public static String texts(View view) {
        if (view instanceof TextView) {
            return ((TextView) view).getText() + "|";
        }
        StringBuilder texts = new StringBuilder();
        if (view instanceof ListView && ((ListView) view).getAdapter() != null) {
            ListView list = (ListView) view;
            texts.append("[rows ").append(list.getAdapter().getCount()).append(": ");
            for (int i = 0; i < list.getAdapter().getCount(); i++) {
                texts.append(texts(list.getAdapter().getView(i, null, list))).append("; ");
            }
            texts.append("]");
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                texts.append(texts(((ViewGroup) view).getChildAt(i)));
            }
        }
        return texts.toString();
    }

    /** Waits (bounded) until the screen shows every text. */
    public static boolean waitFor(Activity screen, String... texts) {
        for (int wait = 0; wait < 60; wait++) {
            TaskPublishActivityTest.pause();
            boolean all = true;
            for (String text : texts) {
                all &= shows(screen.getWindow().getDecorView(), text);
            }
            if (all) {
                return true;
            }
        }
        return false;
    }

    @Test
    public void myPublishedTasksAreListed() {
        SignedInUser.signIn();
        TaskPublishActivityTest.publish("myListFirst", "2002");
        TaskPublishActivityTest.publish("myListSecond", "2003");
        Activity screen = Robolectric.buildActivity(MyPostTaskListActivity.class,
                new Intent(RuntimeEnvironment.getApplication(), MyPostTaskListActivity.class)).setup().get();
        assertTrue(texts(screen.getWindow().getDecorView()), waitFor(screen, "myListFirst", "myListSecond"));
    }

    @Test
    public void tasksThatNameMeAreListed() {
        SignedInUser.signIn();
        TaskPublishActivityTest.publish("atMeFirst", "2002", "2001");
        TaskPublishActivityTest.publish("atMeSecond", "2003", "2003,2001");
        TaskPublishActivityTest.publish("atOthersOnly", "2003", "2002");
        Activity screen = Robolectric.buildActivity(TaskAtMeListActivity.class,
                new Intent(RuntimeEnvironment.getApplication(), TaskAtMeListActivity.class)).setup().get();
        assertTrue(texts(screen.getWindow().getDecorView()), waitFor(screen, "atMeFirst", "atMeSecond"));
        assertFalse(shows(screen.getWindow().getDecorView(), "atOthersOnly"));
    }
}
