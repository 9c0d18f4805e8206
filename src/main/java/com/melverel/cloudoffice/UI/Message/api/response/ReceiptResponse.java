package com.melverel.cloudoffice.UI.Message.api.response;

import com.melverel.cloudoffice.Base.New.JsonResponse;

/**
 * The receipt response of the chat part: the state, code and message of a group setting change.
 */
public class ReceiptResponse extends JsonResponse {

    public ReceiptResponse() {
    }

    public ReceiptResponse(boolean state, int code, String message) {
        super(state, code, message);
    }
}
