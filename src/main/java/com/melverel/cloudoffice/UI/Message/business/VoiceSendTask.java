package com.melverel.cloudoffice.UI.Message.business;

import android.content.Context;

import com.melverel.a.http.RequestParams;
import com.melverel.cloudoffice.Base.http.HttpMethod;
import com.melverel.cloudoffice.UI.Message.entity.ChatMessage3;

/**
 * Sends a voice message to a target chat through VoiceMessageTask and reports the outcome to its
 * callback.
 */
public class VoiceSendTask extends VoiceMessageTask {

    public VoiceSendTask(RequestParams params, Context context) {
        super(params, context);
    }

    public void setMessage(ChatMessage3 message) {
        setChatMessage(message);
    }

    public void setTargetId(String targetId) {
        setFormatString(targetId);
    }

    public void setMethod(HttpMethod method) {
        executeRequest(method);
    }
}
