package com.melverel.cloudoffice.UI.Message.business;

/**
 * The voice read task of the chat part.
 */
public class VoiceReadTask {

    public VoiceReadTask() {
    }

    private HttpMethod requestMethod;

    public void setRequestMethod(HttpMethod requestMethod) {
        this.requestMethod = requestMethod;
    }
}
