package com.melverel.cloudoffice.UI.Message.entity;

import com.melverel.cloudoffice.Base.New.JsonResponse;

/**
 * The message locate result of the chat part.
 */
public class MessageLocateResult extends JsonResponse {

    public MessageLocateResult() {
    }

    public MessageLocateResult(boolean state, int code, String message) {
        super(state, code, message);
    }
}
