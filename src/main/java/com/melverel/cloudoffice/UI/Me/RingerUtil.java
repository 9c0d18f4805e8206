package com.melverel.cloudoffice.UI.Me;

import android.content.Context;
import android.media.AudioManager;
import android.media.Ringtone;
import android.media.RingtoneManager;
import android.net.Uri;
import android.os.Vibrator;

/**
 * Alerts the user to an incoming message: plays the default notification sound and/or vibrates,
 * each as the user's settings ask. Nothing sounds while the phone is set to silent.
 */
public class RingerUtil {

    private static final long VIBRATE_MILLIS = 200L;

    public static void ring(Context context, boolean sound, boolean vibrate) {
        if (context == null) {
            return;
        }
        Context app = context.getApplicationContext();
        AudioManager audioManager = (AudioManager) app.getSystemService(Context.AUDIO_SERVICE);
        int ringerMode = audioManager != null ? audioManager.getRingerMode() : AudioManager.RINGER_MODE_NORMAL;
        if (sound && ringerMode == AudioManager.RINGER_MODE_NORMAL) {
            Uri uri = RingtoneManager.getDefaultUri(RingtoneManager.TYPE_NOTIFICATION);
            Ringtone ringtone = RingtoneManager.getRingtone(app, uri);
            if (ringtone != null) {
                ringtone.play();
            }
        }
        if (vibrate && ringerMode != AudioManager.RINGER_MODE_SILENT) {
            Vibrator vibrator = (Vibrator) app.getSystemService(Context.VIBRATOR_SERVICE);
            if (vibrator != null && vibrator.hasVibrator()) {
                vibrator.vibrate(VIBRATE_MILLIS);
            }
        }
    }
}
