package com.melverel.cloudoffice.UI.Message.audio;

import android.content.Context;

/**
 * 语音消息的播放器：在 AudioMediaPlayer 之上记住本次播放的选项，并按听筒/扬声器的切换从原位置重新播放。
 */
public class AudioPlayer extends AudioMediaPlayer {

    private boolean mediaProcessCallbackEnabled = true;
    private boolean hasStartCountDown;
    private boolean autoPauseDisabled;

    public AudioPlayer(Context context, MediaEventListener controller, AudioFocusController focusController) {
        super(context, controller, focusController);
    }

    /**
     * Plays a local voice file from the start, on the speaker or the earpiece as the chat settings say.
     */
    public void startPlayback(String path, boolean enableMediaProcessCallback, boolean hasStartCountDown, boolean disableAutoPause) {
        this.mediaProcessCallbackEnabled = enableMediaProcessCallback;
        this.hasStartCountDown = hasStartCountDown;
        this.autoPauseDisabled = disableAutoPause;
        stopPlayback();
        resetAudioMode();
        startPlaybackFile(path, true, isSpeakerphone(), false);
    }

    /**
     * Stops the playback; with keepPosition the player keeps its place and its audio focus for a restart.
     */
    public void reset(boolean keepPosition) {
        stopPlayback(keepPosition);
    }

    /**
     * Clears the playback state before a recording starts, so the two never hold the audio at once.
     */
    public void clearState() {
        stopPlayback();
        pendingRunnable = null;
    }

    /**
     * Switches the output between speaker and earpiece; a running playback restarts from where it was.
     */
    public void updateSpeakerMode(boolean useSpeakerWhenNeed, boolean forceUseSpeaker, boolean isAway) {
        boolean speaker = useSpeakerWhenNeed || forceUseSpeaker;
        if (isPlaying()) {
            stopPlayback(true);
            startDeferredPlayback(speaker, false, isAway);
        } else {
            setSpeakerphone(speaker);
        }
    }
}
