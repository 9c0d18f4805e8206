package com.melverel.cloudoffice.UI.Task.Activity;

import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.widget.EditText;

import com.melverel.cloudoffice.R;
import com.melverel.cloudoffice.SignedInUser;
import com.melverel.cloudoffice.TestServer;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/** Replying to a published task. */
@RunWith(RobolectricTestRunner.class)
public class ReplyPostActivityTest {

    @Test
    public void aReplyIsPostedToTheTask() {
        SignedInUser.signIn();
        TaskPublishActivityTest.publish("repliedTask", "2002");
        String stored = TestServer.stored("tasks");
        int at = stored.lastIndexOf("\"subject\":\"repliedTask\"");
        String id = stored.substring(stored.lastIndexOf("\"id\":\"", at) + 6, stored.indexOf('"', stored.lastIndexOf("\"id\":\"", at) + 6));
        // as ReplyPostActivity's starters build it: the task's group, id and type
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), ReplyPostActivity.class)
                .putExtra("gid", "1001").putExtra("schId", id).putExtra("schType", 1).putExtra("position", -1);
        ReplyPostActivity screen = Robolectric.buildActivity(ReplyPostActivity.class, intent).setup().get();
        ((EditText) screen.findViewById(R.id.edt_reply_content)).setText("first reply to repliedTask");
        shadowOf(screen).clickMenuItem(R.id.action_publish);
        for (int wait = 0; wait < 50 && !screen.isFinishing(); wait++) {
            TaskPublishActivityTest.pause();
        }
        assertTrue(TestServer.log(), screen.isFinishing());
        String replies = TestServer.stored("task_replies");
        assertTrue(replies, replies.contains("\"task_id\":\"" + id + "\",\"gid\":\"1001\",\"content\":\"first reply to repliedTask\""));
    }
}
