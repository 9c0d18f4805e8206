package com.melverel.cloudoffice.UI.Message.api.response;

import com.melverel.cloudoffice.Base.New.JsonResponse;

/**
 * The chat info response of the chat part.
 */
public class ChatInfoResponse extends JsonResponse {

    public ChatInfoResponse() {
    }

    public ChatInfoResponse(boolean state, int code, String message) {
        super(state, code, message);
    }
}
