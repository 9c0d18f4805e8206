package com.melverel.cloudoffice;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.app.Application;
import android.app.Dialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Looper;

import androidx.appcompat.app.AlertDialog;

import com.melverel.cloudoffice.Application.YYWCloudOfficeApplication;
import com.melverel.cloudoffice.UI.user.account.activity.LoginActivity;
import com.melverel.cloudoffice.UI.user.account.activity.SplashActivity;

import java.time.Duration;
import java.util.ArrayList;
import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

/**
 * The start: the manifest's Application class, then the launcher activity from the launch intent, then each screen
 * that one starts, as Android would, answering as a first-time user who grants the permissions asked for, agrees to
 * the terms and skips the optional offers. Prints each screen and dialog it reaches (README: the start command).
 */
@RunWith(RobolectricTestRunner.class)
public class AppStartTest {

    @Test
    public void firstStartGoesFromTheSplashToTheLogin() throws Exception {
        Application app = RuntimeEnvironment.getApplication();
        assertEquals(YYWCloudOfficeApplication.class, app.getClass());
        Intent next = app.getPackageManager().getLaunchIntentForPackage(app.getPackageName());
        assertNotNull(next);
        assertEquals(SplashActivity.class.getName(), next.getComponent().getClassName());
        shadowOf(app).grantPermissions(Manifest.permission.WRITE_EXTERNAL_STORAGE, Manifest.permission.READ_PHONE_STATE,
                Manifest.permission.READ_CONTACTS, Manifest.permission.WRITE_CONTACTS);
        List<String> screens = new ArrayList<>();
        Dialog handled = null;
        for (int i = 0; next != null && i < 5; i++) {
            Class<? extends Activity> screen = Class.forName(next.getComponent().getClassName()).asSubclass(Activity.class);
            Robolectric.buildActivity(screen, next).setup();
            screens.add(screen.getName());
            System.out.println("screen: " + screen.getName());
            next = null;
            for (int wait = 0; next == null && wait < 40; wait++) {
                Thread.sleep(50);
                shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(500));
                Dialog dialog = ShadowDialog.getLatestDialog();
                if (dialog != null && dialog != handled && dialog.isShowing()) {
                    handled = dialog;
                    System.out.println("dialog: " + dialog.getClass().getName());
                    if (dialog instanceof AlertDialog) {
                        ((AlertDialog) dialog).getButton(DialogInterface.BUTTON_NEGATIVE).performClick();
                    } else if (dialog.findViewById(R.id.btn_agree) != null) {
                        dialog.findViewById(R.id.btn_agree).performClick();
                    }
                }
                next = shadowOf(app).getNextStartedActivity();
            }
        }
        assertTrue(screens.toString(), screens.contains(LoginActivity.class.getName()));
    }
}
