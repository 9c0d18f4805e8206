package com.melverel.cloudoffice.UI.Message.audio;

import android.media.MediaPlayer;
import android.media.MediaRecorder;

/**
 * A no-op implementation of every callback, so a subclass overrides only the events it needs.
 */
public class MediaEventAdapter implements MediaEventListener {
    @Override
    public void onStatusChanged(int duration) {

    }

    @Override
    public void onAmplitudeChanged(int delayMs, double amplitude) {

    }

    @Override
    public void onPlayerError(MediaPlayer mp, int what, int extra) {

    }

    @Override
    public void onRecorderError(MediaRecorder mr, int what, int extra) {

    }

    @Override
    public void onFileProgress(String filePath, int percent) {

    }

    @Override
    public void onPlayStateChanged(int status) {

    }

    @Override
    public void onPlayFinished(String filePath) {

    }

    @Override
    public void onDownloadProgress(String voiceId, int percent) {

    }

    @Override
    public void onRecordStateChanged(int status) {

    }

    @Override
    public void onRecordFinished(String voicePath) {

    }

    @Override
    public void onAudioFinished() {

    }
}
