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

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

/** The harmless mistake of the Me area: feedback with no text is neither enabled nor sent. */
@RunWith(RobolectricTestRunner.class)
public class FeedbackActivityTest {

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
        screen.onOptionsItemSelected(submit);
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(app.getString(R.string.bx9), ShadowToast.getTextOfLatestToast());
        assertFalse(screen.isFinishing());
        assertFalse(TestServer.log().contains("post_topic"));
    }
}
