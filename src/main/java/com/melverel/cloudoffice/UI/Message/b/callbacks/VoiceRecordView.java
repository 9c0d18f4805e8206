package com.melverel.cloudoffice.UI.Message.b.callbacks;

import android.media.MediaPlayer;
import android.media.MediaRecorder;
import com.melverel.cloudoffice.Base.New.MvpView;
import com.melverel.cloudoffice.UI.Message.entity.MsgVoice;

/**
 * View for voice recording and playback; recorder and player errors arrive through separate
 * callbacks.
 */
public interface VoiceRecordView extends MvpView {

    /**
     * Lets the caller query the recording state before issuing start or stop.
     */
    boolean isRecording();

    void onRecordFailed();

    void onRecordLimitReached();

    void onRecordProgress(int duration);

    void onRecordVolume(double percent);

    void onScreenOff(MsgVoice voice);

    void onRecordStart(String filePath);

    void onPlayStart(String path);

    void onPlayProgress(MsgVoice voice, int duration);

    void onPlayVolume(MsgVoice voice, double progress);

    void onRecordFinish(String path, int duration);

    /**
     * Playback of the voice at path ended; state is the player's end state.
     */
    void onPlayComplete(MsgVoice voice, String path, int state);

    /**
     * Receives the MediaRecorder error arguments: the recorder, what and extra.
     */
    void onRecordError(MediaRecorder mr, int what, int extra);

    void onPlayError(MediaPlayer mp, int what, int extra);
}
