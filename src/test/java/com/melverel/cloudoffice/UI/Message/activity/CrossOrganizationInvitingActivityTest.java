/*
 * Drives the app by hand from sign-in through the create-talk-group screen to the invite page, and
 * checks that a phone number of only spaces leaves the next button disabled and adds no request
 * path containing "/q_" to TestServer's log. Each screen is built in Robolectric from the intent
 * the screen before it started, and waits idle the main looper so replies can arrive.
 */
package com.melverel.cloudoffice.UI.Message.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.Intent;
import android.widget.EditText;

import androidx.fragment.app.FragmentActivity;

import com.melverel.cloudoffice.R;
import com.melverel.cloudoffice.SignedInUser;
import com.melverel.cloudoffice.TestServer;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/**
 * Groups: the create-talk-group screen, opened from the group chat list, loads the invites from the stand-in (none)
 * and offers creating; on the invite page a blank number keeps the send button off and nothing is sent.
 */
@RunWith(RobolectricTestRunner.class)
public class CrossOrganizationInvitingActivityTest {

    @Test
    public void blankNumberIsNotSent() {
        SignedInUser.signIn();
        Application app = RuntimeEnvironment.getApplication();
        FragmentActivity host = Robolectric.buildActivity(FragmentActivity.class).setup().get();
        // Robolectric records the start instead of launching it, so the intent is taken from the
        // host's shadow and used to build the real screen.
        CreateTalkGroupMainActivity.start(host);
        CreateTalkGroupMainActivity create = Robolectric.buildActivity(CreateTalkGroupMainActivity.class,
                shadowOf(host).getNextStartedActivity()).setup().get();
        // Polls up to 50 times at 100 ms each (about 5 s) until the create button is in the
        // layout, since the screen may still be loading.
        for (int i = 0; i < 50 && create.findViewById(R.id.create_talk_group_btn) == null; i++) {
            GroupChatCreateTest.wait(100);
        }
        // The failure message carries TestServer's log so the requests made so far can be seen.
        assertNotNull("no create button; stand-in log:\n" + TestServer.log(), create.findViewById(R.id.create_talk_group_btn));

        SignedInUser.allowClicks();
        create.findViewById(R.id.create_talk_group_btn).performClick();
        Intent next = SignedInUser.nextScreen(app);
        assertEquals(CrossOrganizationInvitingActivity.class.getName(), next.getComponent().getClassName());
        CrossOrganizationInvitingActivity inviting = Robolectric.buildActivity(CrossOrganizationInvitingActivity.class, next)
                .setup().get();
        ((EditText) inviting.findViewById(R.id.inviting_phone_input)).setText("   ");
        SignedInUser.allowClicks();
        // Pressed with the whitespace-only text set just above.
        inviting.findViewById(R.id.inviting_next_btn).performClick();
        // Five 100 ms steps give any request time to be sent before the log is checked.
        GroupChatCreateTest.wait(500);

        assertFalse(inviting.findViewById(R.id.inviting_next_btn).isEnabled());
        assertFalse(TestServer.log(), TestServer.log().contains("/q_"));
    }
}
