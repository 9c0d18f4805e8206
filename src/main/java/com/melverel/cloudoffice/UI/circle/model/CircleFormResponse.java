package com.melverel.cloudoffice.UI.circle.model;

import com.melverel.cloudoffice.Base.New.JsonResponse;

/**
 * Carries either a form on success or a success flag, code and message.
 */
public class CircleFormResponse extends JsonResponse {
    private CircleForm form;

    public CircleFormResponse(CircleForm form) {
        this.form = form;
    }

    public CircleFormResponse(boolean success, int code, String msg) {
        super(success, code, msg);
    }

    public CircleForm getForm() {
        return form;
    }
}
