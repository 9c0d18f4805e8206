package com.melverel.cloudoffice.UI.Upgrade.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.widget.TextView;
import android.widget.Toast;

import com.melverel.cloudoffice.R;
import com.melverel.cloudoffice.SignedInUser;
import com.melverel.cloudoffice.TestServer;
import com.melverel.cloudoffice.UI.CommonUI.Activity.Setting.AboutActivity;
import com.melverel.cloudoffice.UI.Me.Activity.MyGroupListActivityTest;

import java.time.Duration;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

/**
 * Check for an upgrade: the main screen's start asks the server for a release newer than the app's 26.0.0 and offers
 * it; the Me tab's About screen, its version row pressed, asks again and shows the newer release; its new version's
 * description shows that release's text.
 */
@RunWith(RobolectricTestRunner.class)
public class UpdateVersionActivityTest {

    @Test
    public void newerReleaseIsOffered() throws Exception {
        View me = MyGroupListActivityTest.meTab();
        Application app = RuntimeEnvironment.getApplication();
        Intent atStart = MyGroupListActivityTest.next(UpdateVersionActivity.class);
        assertTrue(atStart.getBooleanExtra("isAutoCheck", false));

        me.findViewById(R.id.lr_about).performClick();
        AboutActivity about = Robolectric.buildActivity(AboutActivity.class, MyGroupListActivityTest.next(AboutActivity.class))
                .setup().get();
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(2));   // past the About screen's one-second tap guard
        SignedInUser.allowClicks();
        about.findViewById(R.id.version_name_layout).performClick();
        Intent next = MyGroupListActivityTest.next(UpdateVersionActivity.class);
        assertFalse(next.getBooleanExtra("isAutoCheck", true));
        UpdateVersionActivity screen = Robolectric.buildActivity(UpdateVersionActivity.class, next).setup().get();
        assertEquals(app.getString(R.string.d_7) + ":26.1.0",
                ((TextView) screen.findViewById(R.id.update_version_code_tv)).getText().toString());
        assertEquals("26.1.0: faster sign-in and search",
                ((TextView) screen.findViewById(R.id.update_version_content_tv)).getText().toString());
        assertTrue(TestServer.stored("app_releases").contains("\"version\":\"26.1.0\""));

        // its new version's description: the server's text of the newest release
        about.findViewById(R.id.btn_new_version_description).performClick();
        for (int wait = 0; wait < 50 && !"26.1.0: faster sign-in and search".equals(toast()); wait++) {
            Thread.sleep(100);
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(200));
        }
        assertEquals(TestServer.log(), "26.1.0: faster sign-in and search", toast());
    }

    /** The text of the latest toast, which the app shows in a view of its own. */
    private static String toast() {
        Toast toast = ShadowToast.getLatestToast();
        return toast == null || toast.getView() == null ? null
                : String.valueOf(((TextView) toast.getView().findViewById(R.id.text)).getText());
    }
}
