/*
 * Signs in, opens the language screen with its start intent and waits for its list to fill. It
 * then picks row 4 and taps the save menu item. It passes when the next started activity is the
 * splash screen and the locale manager holds index 4 with code "en". Both waits poll, since the
 * list and the restart arrive asynchronously.
 */
package com.melverel.cloudoffice.UI.CommonUI.Activity.Setting;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.Intent;
import android.os.Looper;

import androidx.recyclerview.widget.RecyclerView;

import com.melverel.cloudoffice.R;
import com.melverel.cloudoffice.SignedInUser;
import com.melverel.cloudoffice.UI.user.account.activity.SplashActivity;
import com.melverel.cloudoffice.Util.locale.LocaleManager;

import java.time.Duration;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.fakes.RoboMenuItem;

/** Language: English chosen from the list and saved is kept, and the app starts again from its splash screen. */
@RunWith(RobolectricTestRunner.class)
public class SwitchLanguageActivityTest {

    @Test
    public void savesEnglish() throws Exception {
        SignedInUser.signIn();
        Application app = RuntimeEnvironment.getApplication();
        // the intent of SwitchLanguageActivity.start, which the settings' language row calls
        SwitchLanguageActivity screen = Robolectric.buildActivity(SwitchLanguageActivity.class,
                new Intent(app, SwitchLanguageActivity.class)).setup().get();
        RecyclerView list = screen.findViewById(R.id.recycler_switch_language);
        // Each round sleeps 100 ms of real time for background work, then idles the main looper
        // 200 ms so that posted results run. After 50 rounds the loop gives up and leaves the
        // failure to the assert.
        for (int wait = 0; wait < 50 && list.getAdapter().getItemCount() == 0; wait++) {
            Thread.sleep(100);
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(200));
        }
        // One row for each entry of the string array resource, no more and no fewer.
        assertEquals(app.getResources().getStringArray(R.array.ag).length, list.getAdapter().getItemCount());

        screen.onLanguageSelected(4);   // what the English row's tap hands on
        screen.onOptionsItemSelected(new RoboMenuItem(R.id.save_language));
        Intent next = null;
        // getNextStartedActivity removes the intent it returns, so the first non-null one is kept
        // in next rather than read again after the loop.
        for (int wait = 0; wait < 50 && next == null; wait++) {
            Thread.sleep(100);
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(200));
            next = shadowOf(app).getNextStartedActivity();
        }
        assertNotNull(next);
        assertEquals(SplashActivity.class.getName(), next.getComponent().getClassName());
        // Index and code are checked separately, because saving must store both of them.
        assertEquals(4, LocaleManager.getInstance(app).getLanguageIndex());
        assertEquals("en", LocaleManager.getInstance(app).getLanguageCode());
    }
}
