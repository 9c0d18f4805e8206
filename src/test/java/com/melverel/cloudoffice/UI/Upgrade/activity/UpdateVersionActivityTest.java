package com.melverel.cloudoffice.UI.Upgrade.activity;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.Intent;
import android.os.Looper;
import android.widget.TextView;

import com.melverel.cloudoffice.R;
import com.melverel.cloudoffice.SignedInUser;
import com.melverel.cloudoffice.UI.CommonUI.Activity.Setting.AboutActivity;
import com.melverel.cloudoffice.UI.Upgrade.UpgradeChecker;

import java.time.Duration;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/** Check for an upgrade: the About screen's version check asks the server and shows the newer release. */
@RunWith(RobolectricTestRunner.class)
public class UpdateVersionActivityTest {

    @Test
    public void newerReleaseIsOffered() throws Exception {
        SignedInUser.signIn();
        Application app = RuntimeEnvironment.getApplication();
        Intent aboutIntent = new Intent(app, AboutActivity.class);   // what SettingActivity's about row starts
        AboutActivity about = Robolectric.buildActivity(AboutActivity.class, aboutIntent).setup().get();
        // what the About screen's version tap runs (onCheckClick); the tap itself passes a one-second guard on a clock
        // that Robolectric fakes and that earlier tests of the JVM ran further
        UpgradeChecker.checkForUpdate(about, false, null, true);
        Intent next = null;
        for (int wait = 0; wait < 100 && next == null; wait++) {
            Thread.sleep(100);
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(200));
            next = shadowOf(app).getNextStartedActivity();
        }
        assertEquals(UpdateVersionActivity.class.getName(), next.getComponent().getClassName());
        UpdateVersionActivity screen = Robolectric.buildActivity(UpdateVersionActivity.class, next).setup().get();
        assertEquals(app.getString(R.string.d_7) + ":26.1.0",
                ((TextView) screen.findViewById(R.id.update_version_code_tv)).getText().toString());
        assertEquals("26.1.0: faster sign-in and search",
                ((TextView) screen.findViewById(R.id.update_version_content_tv)).getText().toString());
    }
}
