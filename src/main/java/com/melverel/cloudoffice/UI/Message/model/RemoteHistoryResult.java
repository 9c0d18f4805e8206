package com.melverel.cloudoffice.UI.Message.model;

import com.melverel.cloudoffice.Base.New.JsonResponse;

/**
 * The remote history result of the chat part.
 */
public class RemoteHistoryResult extends JsonResponse {

    public RemoteHistoryResult() {
    }

    public RemoteHistoryResult(boolean state, int code, String message) {
        super(state, code, message);
    }

}
