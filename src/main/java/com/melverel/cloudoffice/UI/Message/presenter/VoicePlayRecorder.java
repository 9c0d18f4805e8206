package com.melverel.cloudoffice.UI.Message.presenter;

import com.melverel.cloudoffice.UI.Message.activity.AbsRecorderAndPlayerActivity;
import com.melverel.cloudoffice.UI.Message.entity.MsgVoice;

/**
 * The voice play recorder of the chat part.
 */
public class VoicePlayRecorder {

    public VoicePlayRecorder() {
    }

    private String currentPath;
    private MsgVoice currentVoice;
    private int duration;
    private boolean earpieceMode;
    private boolean paused;
    private boolean playing;
    private boolean recording;
    private String state;
    private AbsRecorderAndPlayerActivity view;
    private String voice;

    public String getCurrentPath() {
        return currentPath;
    }

    public int getDuration() {
        return duration;
    }

    public String getState() {
        return state;
    }

    public String getVoice() {
        return voice;
    }

    public boolean hasRecording() {
        return recording;
    }

    public boolean isPlaying() {
        return playing;
    }

    public void setCurrentPath(String currentPath) {
        this.currentPath = currentPath;
    }

    public void setCurrentVoice(MsgVoice currentVoice) {
        this.currentVoice = currentVoice;
    }

    public void setEarpieceMode(boolean earpieceMode) {
        this.earpieceMode = earpieceMode;
    }

    public void setPaused(boolean paused) {
        this.paused = paused;
    }

    public void setView(AbsRecorderAndPlayerActivity view) {
        this.view = view;
    }

}
