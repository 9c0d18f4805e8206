package com.melverel.cloudoffice.UI.CommonUI.Service;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.Intent;
import android.os.Looper;
import android.widget.TextView;

import com.melverel.cloudoffice.R;
import com.melverel.cloudoffice.SignedInUser;
import com.melverel.cloudoffice.TestServer;
import com.melverel.cloudoffice.UI.CommonUI.Activity.UpgradeTransParentActivity;

import java.time.Duration;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/** The upgrade service asks the server for a release newer than the app's 26.0.0 and shows the one it answers. */
@RunWith(RobolectricTestRunner.class)
public class UpgradeServiceTest {

    @Test
    public void newerReleaseIsShown() throws Exception {
        SignedInUser.signIn();
        Application app = RuntimeEnvironment.getApplication();
        Robolectric.buildService(UpgradeService.class, new Intent(app, UpgradeService.class)).create().startCommand(0, 1);
        Intent next = null;
        for (int wait = 0; wait < 100 && next == null; wait++) {
            Thread.sleep(100);
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(200));
            next = shadowOf(app).getNextStartedActivity();
        }
        assertEquals(UpgradeTransParentActivity.class.getName(), next.getComponent().getClassName());
        UpgradeTransParentActivity screen = Robolectric.buildActivity(UpgradeTransParentActivity.class, next).setup().get();
        assertEquals("26.1.0: faster sign-in and search",
                ((TextView) screen.findViewById(R.id.tv_upgrade_message)).getText().toString());
        assertEquals("https://yun.service.example/download/android/26.1.0.apk", next.getStringExtra("UPGRADE_URL"));
        assertTrue(TestServer.stored("app_releases").contains("\"version\":\"26.1.0\""));
    }
}
