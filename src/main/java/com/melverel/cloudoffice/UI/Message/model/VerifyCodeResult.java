package com.melverel.cloudoffice.UI.Message.model;

import com.melverel.cloudoffice.Base.New.JsonResponse;

/**
 * The verify code result of the chat part.
 */
public class VerifyCodeResult extends JsonResponse {

    public VerifyCodeResult() {
    }

    public VerifyCodeResult(boolean state, int code, String message) {
        super(state, code, message);
    }

}
