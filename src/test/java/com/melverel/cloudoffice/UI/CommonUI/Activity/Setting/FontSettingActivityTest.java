package com.melverel.cloudoffice.UI.CommonUI.Activity.Setting;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.Intent;
import android.os.Looper;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;
import android.widget.TextView;

import com.melverel.cloudoffice.R;
import com.melverel.cloudoffice.SignedInUser;
import com.melverel.cloudoffice.UI.user.account.activity.SplashActivity;
import com.melverel.cloudoffice.Util.locale.LocaleManager;
import com.melverel.cloudoffice.View.fontsizesetview.FontSizeSettingView;

import java.time.Duration;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/** Font size: the largest size slid to and kept on leaving is saved, and the app starts again from its splash screen. */
@RunWith(RobolectricTestRunner.class)
public class FontSettingActivityTest {

    @Test
    public void savesTheLargestSize() throws Exception {
        SignedInUser.signIn();
        Application app = RuntimeEnvironment.getApplication();
        // the intent of FontSettingActivity.start, which the settings' font row calls
        FontSettingActivity screen = Robolectric.buildActivity(FontSettingActivity.class,
                new Intent(app, FontSettingActivity.class)).setup().get();
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(500));
        FontSizeSettingView slider = screen.findViewById(R.id.font_size_setting);
        TextView preview = screen.findViewById(R.id.hintTv1);
        float before = preview.getTextSize();

        // the screen's stand-in layout leaves the slider no height: give it a slider's size
        slider.measure(View.MeasureSpec.makeMeasureSpec(320, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(80, View.MeasureSpec.EXACTLY));
        // a finger lifted at the slider's right end
        long now = SystemClock.uptimeMillis();
        slider.dispatchTouchEvent(MotionEvent.obtain(now, now, MotionEvent.ACTION_UP,
                slider.getMeasuredWidth() - 1, slider.getMeasuredHeight() - 1, 0));
        float chosen = preview.getTextSize();
        assertTrue(chosen > before);   // the preview shows a larger size

        screen.onBackPressed();
        Intent next = null;
        for (int wait = 0; wait < 50 && next == null; wait++) {
            Thread.sleep(100);
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(200));
            next = shadowOf(app).getNextStartedActivity();
        }
        assertNotNull(next);
        assertEquals(SplashActivity.class.getName(), next.getComponent().getClassName());
        assertTrue(LocaleManager.getInstance(app).getFontSize() > 1f);   // a size larger than the standard one is kept
    }
}
