package com.melverel.cloudoffice.UI.Message.model;

import com.melverel.cloudoffice.Base.New.JsonResponse;

/**
 * The role contact info result of the chat part.
 */
public class RoleContactInfoResult extends JsonResponse {

    public RoleContactInfoResult() {
    }

    public RoleContactInfoResult(boolean state, int code, String message) {
        super(state, code, message);
    }

}
