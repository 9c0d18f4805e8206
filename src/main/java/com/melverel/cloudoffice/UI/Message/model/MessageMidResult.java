package com.melverel.cloudoffice.UI.Message.model;

import com.melverel.cloudoffice.Base.New.JsonResponse;

/**
 * The message mid result of the chat part.
 */
public class MessageMidResult extends JsonResponse {

    public MessageMidResult() {
    }

    public MessageMidResult(boolean state, int code, String message) {
        super(state, code, message);
    }

}
