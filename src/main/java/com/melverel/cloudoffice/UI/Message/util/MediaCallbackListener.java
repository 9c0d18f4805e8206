package com.melverel.cloudoffice.UI.Message.util;

import android.media.MediaPlayer;
import android.media.MediaRecorder;

/**
 * Callbacks for recording and playback events. Those sent through MediaAMRManager's Handler arrive
 * on the thread that created the manager.
 */
public interface MediaCallbackListener {
    void onFileResult(String filename, int showType);

    void onRecordStop(String filename);

    /**
     * Receives the recorder, error code and extra detail from MediaRecorder.
     */
    void onRecordError(MediaRecorder mr, int what, int extra);

    /**
     * Receives the current recording loudness, scaled to 0-100.
     */
    void onAmplitude(int amp);

    void onFileStatus(String status, int showType);

    void onPlayStop(String fileName);

    void onPlayStart(String fileName);

    /**
     * Receives the current playback position in seconds.
     */
    void onPlayTime(int time);

    /**
     * Called when playback cannot start.
     */
    void onPlayError(MediaPlayer mediaPlayer, int what, int extra);

    /**
     * Receives the elapsed recording time in seconds.
     */
    void onRecordTime(int time);
}
