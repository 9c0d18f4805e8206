package com.melverel.cloudoffice.UI.Message.business;

import com.melverel.cloudoffice.Base.http.HttpMethod;
import com.melverel.cloudoffice.UI.Message.entity.ChatMessage3;

/**
 * The voice send task of the chat part.
 */
public class VoiceSendTask {

    public VoiceSendTask() {
    }

    private ChatMessage3 message;
    private HttpMethod method;
    private String targetId;

    public void setMessage(ChatMessage3 message) {
        this.message = message;
    }

    public void setMethod(HttpMethod method) {
        this.method = method;
    }

    public void setTargetId(String targetId) {
        this.targetId = targetId;
    }
}
