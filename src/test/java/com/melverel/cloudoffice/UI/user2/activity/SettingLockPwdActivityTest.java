package com.melverel.cloudoffice.UI.user2.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.content.Intent;
import android.hardware.fingerprint.FingerprintManager;
import android.os.Looper;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;
import android.widget.TextView;

import com.melverel.cloudoffice.R;
import com.melverel.cloudoffice.SignedInUser;
import com.melverel.cloudoffice.UI.CommonUI.Activity.MainActivity;
import com.melverel.cloudoffice.UI.Me.Activity.AccountSafeActivity;
import com.melverel.cloudoffice.UI.Me.Activity.FingerStateActivity;
import com.melverel.cloudoffice.View.LocusPassWordView;
import com.melverel.cloudoffice.View.setting.CustomSwitchSettingView;
import com.melverel.cloudoffice.prefs.SecurePrefs;

import java.time.Duration;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadow.api.Shadow;
import org.robolectric.shadows.ShadowFingerprintManager;

/** Lock pattern: set from the account safety screen (drawn twice), then the lock screen refuses a wrong one and opens on it. */
@RunWith(RobolectricTestRunner.class)
public class SettingLockPwdActivityTest {

    @Test
    public void setPatternThenCheckIt() throws Exception {
        SignedInUser.signIn();
        Application app = RuntimeEnvironment.getApplication();
        // the account safety screen, which the settings' account safety row opens; its lock row
        AccountSafeActivity safe = Robolectric.buildActivity(AccountSafeActivity.class,
                new Intent(app, AccountSafeActivity.class)).setup().get();
        SignedInUser.allowClicks();
        safe.findViewById(R.id.lr_reset_gesture_pwd).performClick();
        SettingLockPwdTransitionActivity intro = open(app, SettingLockPwdTransitionActivity.class);
        SignedInUser.allowClicks();
        intro.findViewById(R.id.btn_open).performClick();
        SettingLockPwdActivity set = open(app, SettingLockPwdActivity.class);
        shadowOf(Looper.getMainLooper()).idle();

        draw(set, 0, 1, 2, 5, 8);
        assertEquals(set.getString(R.string.sb), ((TextView) set.findViewById(R.id.tv_title)).getText().toString());
        draw(set, 0, 1, 2, 5, 8);   // the same pattern again confirms it
        assertTrue(set.isFinishing());
        assertEquals("01258", SecurePrefs.getSecureToken());

        // the lock screen, as a screen that guards its content starts it once a pattern is set
        CheckGestureLockActivity.startIfEnabled(set);
        CheckGestureLockActivity check = open(app, CheckGestureLockActivity.class);
        shadowOf(Looper.getMainLooper()).idle();
        draw(check, 0, 3, 6);   // a wrong pattern is refused: 4 tries left
        assertEquals(check.getString(R.string.c8p, 4), ((TextView) check.findViewById(R.id.tv_title)).getText().toString());
        assertFalse(check.isFinishing());
        draw(check, 0, 1, 2, 5, 8);
        assertTrue(check.isFinishing());
        assertEquals(MainActivity.class.getName(), SignedInUser.nextScreen(app).getComponent().getClassName());
    }

    /** Fingerprint unlock, switched on from the account safety screen's fingerprint row, is what the lock screen reads and stays on. */
    @Test
    public void fingerprintUnlockStaysOn() throws Exception {
        SignedInUser.signIn();
        Application app = RuntimeEnvironment.getApplication();
        FingerprintManager fingerprints = app.getSystemService(FingerprintManager.class);
        ShadowFingerprintManager device = Shadow.extract(fingerprints);
        device.setIsHardwareDetected(true);
        device.setDefaultFingerprints(1);
        AccountSafeActivity safe = Robolectric.buildActivity(AccountSafeActivity.class,
                new Intent(app, AccountSafeActivity.class)).setup().get();
        // the fingerprint row waits for the account safety info
        Intent next = null;
        for (int tap = 0; tap < 4 && next == null; tap++) {
            SignedInUser.allowClicks();
            safe.findViewById(R.id.csv_fingerprint).performClick();
            next = SignedInUser.nextScreen(app);
        }
        assertEquals(FingerStateActivity.class.getName(), next.getComponent().getClassName());
        FingerStateActivity finger = Robolectric.buildActivity(FingerStateActivity.class, next).setup().get();
        CustomSwitchSettingView unlock = finger.findViewById(R.id.unlock_finger);
        unlock.findViewById(R.id.switcher).performClick();
        assertTrue(SecurePrefs.isFingerprintUnlockEnabled());
        FingerStateActivity again = Robolectric.buildActivity(FingerStateActivity.class, next).setup().get();
        assertTrue(((CustomSwitchSettingView) again.findViewById(R.id.unlock_finger)).isChecked());
    }

    /** The next screen the app starts, which must be of the given class. */
    private static <T extends Activity> T open(Application app, Class<T> screen) {
        Intent next = SignedInUser.nextScreen(app);
        assertEquals(screen.getName(), next.getComponent().getClassName());
        return Robolectric.buildActivity(screen, next).setup().get();
    }

    /** A finger drawn through the given points of the 3 x 3 grid (numbered by rows from the top left). */
    private static void draw(Activity screen, int... points) {
        LocusPassWordView grid = screen.findViewById(R.id.lpv_lock);
        // the stand-in layout gives the grid no size of its own: a 300 x 300 grid, a point every 100
        grid.measure(View.MeasureSpec.makeMeasureSpec(300, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(300, View.MeasureSpec.EXACTLY));
        grid.layout(0, 0, 300, 300);
        long now = SystemClock.uptimeMillis();
        for (int i = 0; i < points.length; i++) {
            float x = 50 + 100 * (points[i] % 3);
            float y = 50 + 100 * (points[i] / 3);
            grid.dispatchTouchEvent(MotionEvent.obtain(now, now, i == 0 ? MotionEvent.ACTION_DOWN : MotionEvent.ACTION_MOVE, x, y, 0));
        }
        grid.dispatchTouchEvent(MotionEvent.obtain(now, now, MotionEvent.ACTION_UP, 250, 250, 0));
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
    }
}
