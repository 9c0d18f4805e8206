package com.melverel.cloudoffice.UI.Me;

import android.content.Context;
import android.media.AudioManager;
import android.media.Ringtone;
import android.media.RingtoneManager;
import android.net.Uri;
import android.os.Vibrator;

import com.tencent.matrix.trace.core.MethodBeat;
import com.melverel.cloudoffice.Application.YYWCloudOfficeApplication;
import com.melverel.cloudoffice.UI.Message.notify.MessageUtils;
import com.melverel.cloudoffice.Util.config.SettingManager;

/**
 * Plays the notification sound and vibration according to the phone's ringer mode and the app's
 * notice settings.
 */
public class AlertHelper {
    private static volatile AlertHelper instance = null;
    private Context context;
    private AudioManager audioManager;
    private Vibrator vibrator;

    /**
     * Uses the application context so the singleton does not keep an activity alive.
     */
    public AlertHelper() {
        MethodBeat.i(76949);
        this.context = YYWCloudOfficeApplication.getInstance().getApplicationContext();
        this.audioManager = (AudioManager) context.getSystemService(Context.AUDIO_SERVICE);
        this.vibrator = (Vibrator) context.getSystemService(Context.VIBRATOR_SERVICE);
        MethodBeat.o(76949);
    }

    public static AlertHelper getInstance() {
        MethodBeat.i(76950);
        if (instance == null) {
            synchronized (AlertHelper.class) {
                if (instance == null) {
                    instance = new AlertHelper();
                }
            }
        }
        AlertHelper helper = instance;
        MethodBeat.o(76950);
        return helper;
    }

    /**
     * 提示音选择
     *
     * @param soundSwitch 输入参数 - 铃声开关
     * @param vibrationSwitch 输入参数 - 振动开关
     */
    public void alert(boolean soundSwitch, boolean vibrationSwitch) {
        MethodBeat.i(76951);
        // Quiet hours suppress all alerts, including vibration, before the ringer mode is
        // consulted.
        if (MessageUtils.isInQuietHours()) {// 消息免打扰时间直接返回
            MethodBeat.o(76951);
            return;
        }
        switch (audioManager.getRingerMode()) {
            case AudioManager.RINGER_MODE_SILENT:// 静音 
                break;
            case AudioManager.RINGER_MODE_VIBRATE:// 震动
                vibrate(vibrationSwitch);
                break;
            case AudioManager.RINGER_MODE_NORMAL: // 正常
                // Without custom notice settings both vibration and the default sound are used,
                // subject only to the two switches.
                if (!SettingManager.getInstance().getNoticeSettings().isCustomNotice()) {
                    alertRingtoneAndVibrate(vibrationSwitch, soundSwitch);
                } else {
                    // 播放铃声
                    if (SettingManager.getInstance().getNoticeSettings().isSoundEnabled()) {
                        playRingtone(soundSwitch);
                    }
                    // The system ringer vibrate setting only decides the OFF case; both other
                    // branches vibrate identically.
                    if (audioManager.getVibrateSetting(AudioManager.VIBRATE_TYPE_RINGER) == AudioManager.VIBRATE_SETTING_OFF) {
                    } else if (audioManager.getVibrateSetting(AudioManager.VIBRATE_TYPE_RINGER) == AudioManager.VIBRATE_SETTING_ONLY_SILENT) {
                        vibrate(vibrationSwitch);
                    } else {
                        vibrate(vibrationSwitch);
                    }
                }
                break;
        }
        MethodBeat.o(76951);
    }

    /**
     * 系统震动
     */
    private void vibrate(boolean vibrationSwitch) {
        MethodBeat.i(76952);
        if (vibrationSwitch) {
            // Two vibrations are issued back to back; the pattern call replaces the 500 ms one
            // that is still running.
            vibrator.vibrate(500);
            // Pattern: wait 100 ms, vibrate 200, pause 250, vibrate 200; -1 plays it once without
            // repeating.
            vibrator.vibrate(new long[] { 100, 200, 250, 200 }, -1);
        }
        MethodBeat.o(76952);
    }

    /**
     * 铃声播放
     */
    private void playRingtone(boolean soundSwitch) {
        MethodBeat.i(76953);
        if (soundSwitch) {
            try {
                // 播放系统默认通知音
                Uri uri = RingtoneManager.getDefaultUri(RingtoneManager.TYPE_NOTIFICATION);
                // Returns null when no ringtone resolves, in which case nothing plays.
                Ringtone rt = RingtoneManager.getRingtone(context, uri);
                if (rt != null) {
                    rt.play();
                }
            } catch (IllegalArgumentException e) {
                e.printStackTrace();
            } catch (SecurityException e) {
                e.printStackTrace();
            } catch (IllegalStateException e) {
                e.printStackTrace();
            }
        }
        MethodBeat.o(76953);
    }

    /**
     * 正常模式提示
     *
     * @param vibrationSwitch 输入参数 - 振动开关
     * @param soundSwitch 输入参数 - 铃声开关
     */
    private void alertRingtoneAndVibrate(boolean vibrationSwitch, boolean soundSwitch) {
        MethodBeat.i(76954);
        // 系统震动
        vibrate(vibrationSwitch);
        // 播放铃声
        playRingtone(soundSwitch);
        MethodBeat.o(76954);
    }

    /**
     * 提示音选择，不考虑免打扰及通知设置，根据手机情景模式处理
     *
     * @param soundSwitch 输入参数 - 提示音开关
     * @param vibrationSwitch 输入参数 - 振动开关
     */
    public void alertRingerOnly(boolean soundSwitch, boolean vibrationSwitch) {
        // Unlike alert, quiet hours and the app's notice settings are ignored; only the ringer
        // mode and switches apply.
        MethodBeat.i(76955);
        switch (audioManager.getRingerMode()) {
            case AudioManager.RINGER_MODE_SILENT:// 静音
                break;
            case AudioManager.RINGER_MODE_VIBRATE:// 震动
                vibrate(vibrationSwitch);
                break;
            case AudioManager.RINGER_MODE_NORMAL: // 正常
                // 播放铃声
                if (soundSwitch) {
                    playRingtone(soundSwitch);
                }
                // 播放震动，根据手机设置处理
                if (audioManager.getVibrateSetting(AudioManager.VIBRATE_TYPE_RINGER) == AudioManager.VIBRATE_SETTING_OFF) {
                } else if (audioManager.getVibrateSetting(AudioManager.VIBRATE_TYPE_RINGER) == AudioManager.VIBRATE_SETTING_ONLY_SILENT) {
                    vibrate(vibrationSwitch);
                } else {
                    vibrate(vibrationSwitch);
                }
                break;
        }
        MethodBeat.o(76955);
    }
}
