package com.melverel.cloudoffice.UI.Message.model;

import com.melverel.cloudoffice.Base.New.JsonResponse;

/**
 * The role list result of the chat part.
 */
public class RoleListResult extends JsonResponse {

    public RoleListResult() {
    }

    public RoleListResult(boolean state, int code, String message) {
        super(state, code, message);
    }

}
