package com.melverel.cloudoffice.UI.Message.model;

import com.melverel.cloudoffice.Base.New.JsonResponse;

import org.json.JSONObject;

/**
 * Carries a checked flag set only through the constructors; parsing leaves it unchanged.
 */
public class FlagResult extends JsonResponse {
    private boolean checked;

    public FlagResult(boolean checked) {
        this.checked = checked;
    }

    public FlagResult(boolean state, int code,
                          String message, boolean checked) {
        super(state, code, message);
        this.checked = checked;

    }

    public boolean isChecked() {
        return checked;
    }


    @Override
    protected void onParseSuccessResult(JSONObject dataObj) {

    }


}
