/*
 * Drives the real app from its launch intent, building each activity it starts with Robolectric
 * and running the main looper between screens. The loop stops at the main screen, or once no
 * screen follows or eight have been built. The assertions then check that the login screen was
 * passed and that the signed-in user's current group is the seeded company.
 */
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
import android.widget.EditText;

import androidx.appcompat.app.AlertDialog;

import com.melverel.cloudoffice.Application.YYWCloudOfficeApplication;
import com.melverel.cloudoffice.UI.CommonUI.Activity.MainActivity;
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
 * The start: the server stand-in (TestServer), the manifest's Application class, then the launcher activity from the
 * launch intent, then each screen that one starts, as Android would, answering as a first-time user who grants the
 * permissions asked for, agrees to the terms and skips the optional offers, and on the login screen signs in as the
 * seeded user. Prints each screen and dialog it reaches, and the company the main screen opens with (README: the
 * start command).
 */
@RunWith(RobolectricTestRunner.class)
public class AppStartTest {

    @Test
    public void firstStartGoesFromTheSplashThroughTheLoginToTheMainScreen() throws Exception {
        TestServer.start();
        Application app = RuntimeEnvironment.getApplication();
        assertEquals(YYWCloudOfficeApplication.class, app.getClass());
        Intent next = app.getPackageManager().getLaunchIntentForPackage(app.getPackageName());
        assertNotNull(next);
        assertEquals(SplashActivity.class.getName(), next.getComponent().getClassName());
        // Granted before any screen is built, so the screens' permission checks pass without a
        // request dialog.
        shadowOf(app).grantPermissions(Manifest.permission.WRITE_EXTERNAL_STORAGE, Manifest.permission.READ_PHONE_STATE,
                Manifest.permission.READ_CONTACTS, Manifest.permission.WRITE_CONTACTS);
        List<String> screens = new ArrayList<>();
        // Holds the last dialog answered, so a dialog still showing on later wait turns is not
        // clicked again.
        Dialog handled = null;
        for (int i = 0; next != null && i < 8; i++) {
            Class<? extends Activity> screen = Class.forName(next.getComponent().getClassName()).asSubclass(Activity.class);
            Activity shown = Robolectric.buildActivity(screen, next).setup().get();
            screens.add(screen.getName());
            System.out.println("screen: " + screen.getName());
            // The main screen is the goal, so nothing is awaited after it.
            if (shown instanceof MainActivity) {
                break;
            }
            if (shown instanceof LoginActivity) {
                ((EditText) shown.findViewById(R.id.login_account_input)).setText(SignedInUser.ACCOUNT);
                ((EditText) shown.findViewById(R.id.login_password_input)).setText(SignedInUser.PASSWORD);
                // The submit starts the sign-in, and the wait loop below picks up the screen it
                // leads to.
                shown.findViewById(R.id.login_normal_submit).performClick();
            }
            next = null;
            // Each turn sleeps 100 ms of real time for the app's background threads, then advances
            // the looper's clock by 500 ms. At most 100 turns gives about 10 s per screen.
            for (int wait = 0; next == null && wait < 100; wait++) {
                Thread.sleep(100);
                shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(500));
                Dialog dialog = ShadowDialog.getLatestDialog();
                if (dialog != null && dialog != handled && dialog.isShowing()) {
                    handled = dialog;
                    System.out.println("dialog: " + dialog.getClass().getName());
                    // An AlertDialog is taken as an optional offer and declined with its negative
                    // button. Any other dialog with an agree button is taken as the terms and
                    // accepted.
                    if (dialog instanceof AlertDialog) {
                        ((AlertDialog) dialog).getButton(DialogInterface.BUTTON_NEGATIVE).performClick();
                    } else if (dialog.findViewById(R.id.btn_agree) != null) {
                        dialog.findViewById(R.id.btn_agree).performClick();
                    }
                }
                // This takes the started intent off the shadow's queue, so each intent is seen
                // once.
                next = shadowOf(app).getNextStartedActivity();
                if (next != null && next.getComponent() == null) {
                    next = null; // a system screen (permissions, battery settings)
                }
            }
        }
        assertTrue(screens.toString(), screens.contains(LoginActivity.class.getName()));
        // The screen list is the failure message, so a failed run shows where the start stopped.
        assertEquals(screens.toString(), MainActivity.class.getName(), screens.get(screens.size() - 1));
        String company = YYWCloudOfficeApplication.getInstance().getCurrentUser().getCurrentGroup().getTitle();
        System.out.println("company: " + company);
        assertEquals("Acme", company);
    }
}
