package com.melverel.cloudoffice.UI.Message.audio;

import android.media.MediaPlayer;
import android.media.MediaRecorder;

/**
 * 音乐状态监听
 */

public interface MediaEventListener {
    /**
     * Callbacks for recording and playback events, all passed through one listener.
     */
    void onStatusChanged(int duration);
    void onAmplitudeChanged(int delayMs, double amplitude);
    void onPlayerError(MediaPlayer mp, int what, int extra);
    void onRecorderError(MediaRecorder mr, int what, int extra);
    void onFileProgress(String filePath, int percent);
    void onPlayStateChanged(int status);
    void onPlayFinished(String filePath);
    void onDownloadProgress(String voiceId, int percent);
    void onRecordStateChanged(int status);
    void onRecordFinished(String voicePath);
    void onAudioFinished();
}
