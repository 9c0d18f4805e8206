package com.melverel.cloudoffice.UI.Message.business;

import com.melverel.cloudoffice.Base.http.HttpMethod;
import com.melverel.cloudoffice.UI.Message.entity.ChatMessage3;

/**
 * The forward send task of the chat part.
 */
public class ForwardSendTask {

    public ForwardSendTask() {
    }

    private ChatMessage3 message;
    private HttpMethod method;

    public void setMessage(ChatMessage3 message) {
        this.message = message;
    }

    public void setMethod(HttpMethod method) {
        this.method = method;
    }

    private String targetId;

    public void setTargetId(String targetId) {
        this.targetId = targetId;
    }
}
