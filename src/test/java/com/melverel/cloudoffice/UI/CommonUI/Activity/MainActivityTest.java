/*
 * Signs in, builds MainActivity, and lets the main looper run for 500 ms of simulated time so
 * posted fragment work can finish. It then collects the simple class names of fragments that are
 * added and have a view. The chat fragment must be among them, and the activity must not have
 * finished itself.
 */
package com.melverel.cloudoffice.UI.CommonUI.Activity;

import com.melverel.cloudoffice.SignedInUser;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;

import androidx.fragment.app.Fragment;

import com.melverel.cloudoffice.UI.Message.Fragment.ChatMainFragmentV2;

import java.time.Duration;
import java.util.ArrayList;
import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

/** Main screen: a signed-in user of a company gets the main screen with the chat tab shown. */
@RunWith(RobolectricTestRunner.class)
public class MainActivityTest {

    @Test
    public void signedInUserGetsTheMainScreenWithTheChatTab() {
        SignedInUser.signIn();
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(500));
        assertFalse(main.isFinishing());
        List<String> shown = new ArrayList<>();
        for (Fragment fragment : main.getSupportFragmentManager().getFragments()) {
            // A fragment the manager holds without a view is not on screen, so only added
            // fragments with a view count as shown.
            if (fragment.isAdded() && fragment.getView() != null) {
                shown.add(fragment.getClass().getSimpleName());
            }
        }
        // The collected names go into the failure message, so a miss shows which fragments were
        // shown instead.
        assertTrue(shown.toString(), shown.contains(ChatMainFragmentV2.class.getSimpleName()));
    }
}
