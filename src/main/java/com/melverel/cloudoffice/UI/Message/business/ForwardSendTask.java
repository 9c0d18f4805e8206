package com.melverel.cloudoffice.UI.Message.business;

import android.content.Context;

import com.melverel.a.http.RequestParams;
import com.melverel.cloudoffice.UI.Message.entity.ChatMessage3;

/**
 * Sends a forwarded message to a target chat, the same way a reply is sent, and reports the outcome
 * to its callback.
 */
public class ForwardSendTask extends ReplyMsgTask {

    /**
     * Told whether the forwarded message was sent.
     */
    public interface ForwardSendCallback extends ReplyMsgTask.ReplyCallback {
    }

    public ForwardSendTask(RequestParams params, Context context) {
        super(params, context);
    }

    public void setMessage(ChatMessage3 message) {
        setChatMessage(message);
    }

    public void setTargetId(String targetId) {
        setFormatString(targetId);
    }
}
