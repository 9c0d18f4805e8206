package com.melverel.cloudoffice.UI.Message.api.response;

import com.melverel.cloudoffice.Base.New.JsonResponse;

/**
 * The contact recent response of the chat part: the state, code and message of the group list
 * reply.
 */
public class ContactRecentResponse extends JsonResponse {

    public ContactRecentResponse() {
    }

    public ContactRecentResponse(boolean state, int code, String message) {
        super(state, code, message);
    }
}
