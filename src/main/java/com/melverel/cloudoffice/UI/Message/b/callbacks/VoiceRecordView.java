package com.melverel.cloudoffice.UI.Message.b.callbacks;

import android.media.MediaPlayer;
import android.media.MediaRecorder;
import com.melverel.cloudoffice.Base.New.MvpView;
import com.melverel.cloudoffice.UI.Message.entity.VoiceMessage;

/**
 * View for voice recording and playback; recorder and player errors arrive through separate
 * callbacks.
 */
public interface VoiceRecordView extends MvpView {

    /**
     * Lets the caller query the recording state before issuing start or stop.
     */
    boolean isRecording();

    void onRecordStart();

    void onRecordStop();

    void onRecordStateChanged(int state);

    void onAmplitudeChanged(double db);

    void onVoiceStarted(VoiceMessage started);

    void onVoiceFileReady(String fileName);

    void onVoicePathSet(String path);

    void onVoiceDurationChanged(VoiceMessage changed, int duration);

    void onVoiceProgress(VoiceMessage progress, double db);

    void onVoiceDownloaded(String filePath, int itemPosition);

    /**
     * Carries the old file name next to the sent message, so the record made before sending can be
     * matched.
     */
    void onVoiceSent(VoiceMessage response, String oldFileName, int type);

    /**
     * Receives the MediaRecorder error arguments: the recorder, what and extra.
     */
    void onRecorderError(MediaRecorder mr, int what, int extra);

    void onPlayerError(MediaPlayer mr, int what, int extra);
}
