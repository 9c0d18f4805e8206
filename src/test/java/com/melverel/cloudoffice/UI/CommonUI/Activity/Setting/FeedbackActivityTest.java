package com.melverel.cloudoffice.UI.CommonUI.Activity.Setting;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.Intent;
import android.os.Looper;
import android.view.MenuItem;
import android.widget.EditText;

import com.melverel.cloudoffice.R;
import com.melverel.cloudoffice.SignedInUser;
import com.melverel.cloudoffice.TestServer;

import java.time.Duration;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

/** Feedback written is posted and stored; the harmless mistake of the Me area: feedback with no text is not sent. */
@RunWith(RobolectricTestRunner.class)
public class FeedbackActivityTest {

    @Test
    public void writtenFeedbackIsStored() throws Exception {
        SignedInUser.signIn();
        Application app = RuntimeEnvironment.getApplication();
        FeedbackActivity screen = Robolectric.buildActivity(FeedbackActivity.class,
                new Intent(app, FeedbackActivity.class)).setup().get();   // the intent of FeedbackActivity.start
        ((EditText) screen.findViewById(R.id.edt_content)).setText("writtenFeedbackIsStored\nthe search is slow");
        screen.onOptionsItemSelected(shadowOf(screen).getOptionsMenu().findItem(R.id.action_submit));
        for (int wait = 0; wait < 100 && !screen.isFinishing(); wait++) {
            Thread.sleep(100);
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(200));
        }
        assertTrue(screen.isFinishing());
        assertEquals("", ((EditText) screen.findViewById(R.id.edt_content)).getText().toString());
        String stored = TestServer.stored("feedback_topics");
        assertTrue(stored, stored.contains("\"title\":\"writtenFeedbackIsStored\""));
        assertTrue(stored, stored.contains("the search is slow"));
    }

    @Test
    public void emptyFeedbackIsNotSent() throws Exception {
        SignedInUser.signIn();
        Application app = RuntimeEnvironment.getApplication();
        FeedbackActivity screen = Robolectric.buildActivity(FeedbackActivity.class,
                new Intent(app, FeedbackActivity.class)).setup().get();   // the intent of FeedbackActivity.start
        EditText content = screen.findViewById(R.id.edt_content);
        MenuItem submit = shadowOf(screen).getOptionsMenu().findItem(R.id.action_submit);
        content.setText("   ");
        assertFalse(submit.isEnabled());
        content.setText("a note");
        assertTrue(submit.isEnabled());

        content.setText("");
        int logged = TestServer.log().length();
        screen.onOptionsItemSelected(submit);
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(app.getString(R.string.bx9), ShadowToast.getTextOfLatestToast());
        assertFalse(screen.isFinishing());
        assertFalse(TestServer.log().substring(logged).contains("post_topic"));
    }
}
