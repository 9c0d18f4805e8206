package com.melverel.cloudoffice.UI.Message.model;

import com.melverel.cloudoffice.Base.New.JsonResponse;

/**
 * The new messages result of the chat part.
 */
public class NewMessagesResult extends JsonResponse {

    public NewMessagesResult() {
    }

    public NewMessagesResult(boolean state, int code, String message) {
        super(state, code, message);
    }

}
