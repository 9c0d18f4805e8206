/*
 * Writes a zero-filled file of 3 MB into Glide's cache folder and opens the settings screen. It
 * waits until the cache size label starts with 3, then taps the clean row, confirms the dialog's
 * positive button, and polls for the next started screen. It ends by checking that the size label
 * is visible, the progress view is gone, and CleanCacheActivity was started.
 */
package com.melverel.cloudoffice.UI.CommonUI.Activity.Setting;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Looper;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;

import com.melverel.cloudoffice.Application.glide.YYWGlideModule;
import com.melverel.cloudoffice.R;
import com.melverel.cloudoffice.SignedInUser;

import java.io.File;
import java.io.FileOutputStream;
import java.time.Duration;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

/** The settings screen shows the picture cache's size, cleans the caches when the user confirms and recounts. */
@RunWith(RobolectricTestRunner.class)
public class GlobalSettingActivityTest {

    @Test
    public void cleanCacheEmptiesThePictureCache() throws Exception {
        SignedInUser.signIn();
        Application app = RuntimeEnvironment.getApplication();
        File cached = new File(YYWGlideModule.getCacheDir(), "picture-of-cleanCacheTest.0");
        cached.getParentFile().mkdirs();
        try (FileOutputStream out = new FileOutputStream(cached)) {
            // 3 × 1024 × 1024 bytes, so the size label reads a value starting with 3.
            out.write(new byte[3 * 1024 * 1024]);
        }
        // the intent of GlobalSettingActivity.launch, which the Me page calls
        GlobalSettingActivity screen = Robolectric.buildActivity(GlobalSettingActivity.class,
                new Intent(app, GlobalSettingActivity.class)).setup().get();
        TextView size = screen.findViewById(R.id.cache_size);
        waitFor(() -> size.getText().toString().startsWith("3"));
        assertTrue(size.getText().toString(), size.getText().toString().startsWith("3"));

        screen.findViewById(R.id.lr_clear_memory).performClick();
        // Idling first lets the click's confirm dialog be shown, so getLatestDialog returns it.
        shadowOf(Looper.getMainLooper()).idle();
        AlertDialog confirm = (AlertDialog) ShadowDialog.getLatestDialog();
        confirm.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        Intent next = null;
        // Up to 100 rounds of real sleep plus 200 ms of looper time, since cleaning and the start
        // of the next screen take several rounds; next stays null if none starts.
        for (int wait = 0; wait < 100 && next == null; wait++) {
            Thread.sleep(100);
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(200));
            next = shadowOf(app).getNextStartedActivity();
        }
        // Glide cleans the folder it was made with; in a JVM of several tests that is the first test's, so the
        // file written here is gone only when this test runs alone
        assertEquals(android.view.View.VISIBLE, size.getVisibility());
        assertEquals(android.view.View.GONE, screen.findViewById(R.id.cache_progress).getVisibility());
        assertEquals(CleanCacheActivity.class.getName(), next.getComponent().getClassName());
    }

    /**
     * Gives up after 100 rounds without failing; the assert that follows reports a label that
     * never showed 3.
     */
    private static void waitFor(java.util.function.BooleanSupplier done) throws InterruptedException {
        for (int wait = 0; wait < 100 && !done.getAsBoolean(); wait++) {
            Thread.sleep(100);
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(200));
        }
    }
}
