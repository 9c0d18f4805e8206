package com.melverel.cloudoffice.UI.Message.audio;

import android.content.Context;
import android.media.AudioManager;
import android.os.Build;

import com.melverel.cloudoffice.Util.config.SettingManager;

/**
 * Wraps AudioManager for audio focus and routing between speaker and earpiece.
 */
public class AudioFocusController {

    protected AudioManager audioManager;

    private AudioManager.OnAudioFocusChangeListener focusListener;

    public AudioFocusController(Context context) {
        this.audioManager = (AudioManager) context.getSystemService(Context.AUDIO_SERVICE);//获取管理者
        focusListener = AudioFocusController::onAudioFocusChange;
    }

    private static void onAudioFocusChange(int focusChange) {
        System.out.println("=======onAudioFocusChange=======" + focusChange);
    }

    /**
     * Gain audio focus
     *
     * @return if the AudioFocus is requested successfully
     */
    public boolean requestFocus() {
        // Without an AudioManager the result is 0, which is not AUDIOFOCUS_REQUEST_GRANTED, so
        // false is returned.
        int audioFocus = this.audioManager == null ? 0 :
                this.audioManager.requestAudioFocus(
                        focusListener,
                        AudioManager.STREAM_MUSIC,
                        AudioManager.AUDIOFOCUS_GAIN);
        return AudioManager.AUDIOFOCUS_REQUEST_GRANTED == audioFocus;
    }


    /**
     * Release audio focus
     *
     * @return if the AudioFocus is abandoned successfully
     */
    public boolean abandonFocus() {
        int audioFocus = this.audioManager == null ? 0 :
                this.audioManager.abandonAudioFocus(
                        focusListener
                );
        return AudioManager.AUDIOFOCUS_REQUEST_GRANTED == audioFocus;
    }


    /**
     * 更改当前播放模式
     *
     * @param onOff ON to speaker, OFF to earpiece
     */
    @SuppressWarnings("deprecation")
    public void setSpeakerphoneOn(boolean onOff) {
        if (audioManager != null) {
            if (onOff) {
                // Mode and routing change only when the current state differs, so repeated calls
                // make no change.
                if (!isSpeakerOn()) {
                    audioManager.setMode(AudioManager.MODE_NORMAL);
                    audioManager.setSpeakerphoneOn(true);
                }
            } else {
                if (isSpeakerOn()) {
                    // Below API 11, MODE_IN_COMMUNICATION is not available, so MODE_IN_CALL is
                    // used for earpiece routing.
                    if (Build.VERSION.SDK_INT < Build.VERSION_CODES.HONEYCOMB) {
                        audioManager.setMode(AudioManager.MODE_IN_CALL);
                        audioManager.setSpeakerphoneOn(false);
                    } else {
                        audioManager.setMode(AudioManager.MODE_IN_COMMUNICATION);
                        audioManager.setSpeakerphoneOn(false);
                    }
                }
            }
        }
    }

    /**
     * Test if current audio mode is in Speaker
     *
     * @return if current audio mode is in Speaker
     */
    public boolean isSpeakerOn() {
        // Speaker state is taken from the audio mode: MODE_NORMAL counts as speaker, any other
        // mode as earpiece.
        return audioManager.getMode() == AudioManager.MODE_NORMAL;
    }


    /**
     * Test if a headset is on
     *
     * @return if a headset is on
     */
    public boolean isHeadsetPlugged() {
        return audioManager != null && audioManager.isWiredHeadsetOn();
    }

    /**
     * 应用默认的播放模式
     */
    public void applySettings() {
        // Reads the saved speakerphone preference and routes audio to match it.
        boolean speaker = SettingManager.getInstance().getChatSettings().isSpeakerOn();
        setSpeakerphoneOn(speaker);
    }
}
