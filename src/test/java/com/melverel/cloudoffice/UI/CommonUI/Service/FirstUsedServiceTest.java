package com.melverel.cloudoffice.UI.CommonUI.Service;

import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Looper;

import com.melverel.cloudoffice.SignedInUser;
import com.melverel.cloudoffice.TestServer;
import com.melverel.cloudoffice.UI.user.first.contract.FirstUsedDataSourceImpl;
import com.melverel.cloudoffice.UI.user.first.service.FirstUsedService;
import com.melverel.cloudoffice.Util.PreferenceHelper;

import java.time.Duration;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/** The first use service, started by the main screen, takes the guides' steps from the stand-in into the settings and stops. */
@RunWith(RobolectricTestRunner.class)
public class FirstUsedServiceTest {

    @Test
    public void keepsTheGuideStepsFromTheServer() throws Exception {
        SignedInUser.signIn();
        Application app = RuntimeEnvironment.getApplication();
        // the guide of 201 passed its first step (the guide screen's post)
        new FirstUsedDataSourceImpl(app).fetchByTypeAndStep("201", 1).subscribe(done -> { }, Throwable::printStackTrace);
        for (int wait = 0; wait < 50 && !TestServer.stored("first_used").contains("\"201\":1"); wait++) {
            Thread.sleep(100);
        }
        assertTrue(TestServer.stored("first_used"), TestServer.stored("first_used").contains("\"201\":1"));

        // the intent of FirstUsedService.start, which MainActivity calls
        FirstUsedService service = Robolectric.buildService(FirstUsedService.class,
                new Intent(app, FirstUsedService.class)).create().startCommand(0, 1).get();
        SharedPreferences flags = PreferenceHelper.getInstance().getPreferences("setting_module_first_used");
        for (int wait = 0; wait < 50 && !shadowOf(service).isStoppedBySelf(); wait++) {
            Thread.sleep(100);
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(200));
        }
        assertTrue(shadowOf(service).isStoppedBySelf());
        assertFalse(flags.getBoolean("2001_FirstUsed201", true));   // passed: no longer shown as new
        assertTrue(flags.getBoolean("2001_FirstUsed202", false));   // not begun: still new
    }
}
