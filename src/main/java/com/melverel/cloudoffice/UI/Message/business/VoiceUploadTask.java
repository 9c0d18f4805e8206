package com.melverel.cloudoffice.UI.Message.business;

/**
 * The voice upload task of the chat part.
 */
public class VoiceUploadTask {

    public VoiceUploadTask() {
    }

    private String key;
    private String tag;

    public void setKey(String key) {
        this.key = key;
    }

    public void setTag(String tag) {
        this.tag = tag;
    }
}
