/*
 * Signs in and opens the theme screen, which must start on orangeTheme with the first grid cell
 * marked. It then clicks the icon in cell 3 and waits for that cell's mark. It checks the record
 * the test server stored, the per-user theme colour in the settings and the current group's theme
 * value. Finally a second instance of the screen must mark cell 3 and take R.style.x2.
 */
package com.melverel.cloudoffice.UI.CommonUI.Activity.Setting;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.widget.GridView;

import com.melverel.cloudoffice.Application.YYWCloudOfficeApplication;
import com.melverel.cloudoffice.R;
import com.melverel.cloudoffice.SignedInUser;
import com.melverel.cloudoffice.TestServer;
import com.melverel.cloudoffice.Util.config.SettingManager;

import java.time.Duration;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/** Theme: a theme picked on the theme screen (the Me tab's skin button) is saved by the server and the app, and applied. */
@RunWith(RobolectricTestRunner.class)
public class ThemeSwitchActivityTest {

    @Test
    public void pickedThemeIsSavedAndApplied() throws Exception {
        SignedInUser.signIn();
        Application app = RuntimeEnvironment.getApplication();
        // the intent of ThemeSwitchActivity.start, which the Me tab's skin button calls
        ThemeSwitchActivity screen = Robolectric.buildActivity(ThemeSwitchActivity.class,
                new Intent(app, ThemeSwitchActivity.class)).setup().visible().get();
        assertEquals(R.style.orangeTheme, screen.getThemeResId());
        GridView grid = screen.findViewById(R.id.gv_theme_grid);
        assertEquals(View.VISIBLE, grid.getChildAt(0).findViewById(R.id.iv_selected_title).getVisibility());

        SignedInUser.allowClicks();
        grid.getChildAt(3).findViewById(R.id.iv_theme_icon).performClick();   // blue, the theme numbered 3
        // Same polling as elsewhere: 100 ms real sleep plus 200 ms of main-looper time per round,
        // up to 50 rounds.
        for (int wait = 0; wait < 50 && grid.getChildAt(3).findViewById(R.id.iv_selected_title).getVisibility() != View.VISIBLE; wait++) {
            Thread.sleep(100);
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(200));
        }
        assertEquals(View.VISIBLE, grid.getChildAt(3).findViewById(R.id.iv_selected_title).getVisibility());
        // Only one cell stays marked, so the old mark must hide.
        assertEquals(View.GONE, grid.getChildAt(0).findViewById(R.id.iv_selected_title).getVisibility());
        // The assert message is the stored text itself, so a failure shows what the server
        // actually holds; the expected record carries user 2001, group 1001 and skin "3".
        assertTrue(TestServer.stored("theme_settings"), TestServer.stored("theme_settings")
                .contains("{\"user_id\":\"2001\",\"gid\":\"1001\",\"mobile_skin\":\"3\"}"));
        String userCode = YYWCloudOfficeApplication.getInstance().getCurrentUserCode();
        // The theme colour is kept per user, so it is read with the current user's code and
        // compared as the int 3.
        assertEquals(3, SettingManager.getInstance().getGlobalSettings().getThemeColor(userCode));
        // The group stores the same pick as the string "3".
        assertEquals("3", YYWCloudOfficeApplication.getInstance().getCurrentUser().getCurrentGroup().getThemeValue());

        // opened again: the picked theme is marked and the screen takes its style
        ThemeSwitchActivity again = Robolectric.buildActivity(ThemeSwitchActivity.class,
                new Intent(app, ThemeSwitchActivity.class)).setup().visible().get();
        // A fresh instance proves the choice is read back at setup and not just held by the first
        // screen.
        GridView againGrid = again.findViewById(R.id.gv_theme_grid);
        assertEquals(View.VISIBLE, againGrid.getChildAt(3).findViewById(R.id.iv_selected_title).getVisibility());
        assertEquals(View.GONE, againGrid.getChildAt(0).findViewById(R.id.iv_selected_title).getVisibility());
        assertEquals(R.style.x2, again.getThemeResId());
    }
}
