package com.melverel.cloudoffice.UI.Message.entity;

import com.melverel.cloudoffice.Base.New.JsonResponse;

/**
 * The resume result of the chat part.
 */
public class ResumeResult extends JsonResponse {

    public ResumeResult() {
    }

    public ResumeResult(boolean state, int code, String message) {
        super(state, code, message);
    }

}
