package com.melverel.cloudoffice.UI.Message.model;

import com.melverel.cloudoffice.Base.New.JsonResponse;

import org.json.JSONObject;

/**
 * Result with no data to parse; only base status fields matter.
 */
public class NoopResult extends JsonResponse {

    public NoopResult() {
    }


    @Override
    protected void onParseSuccessResult(JSONObject dataObj) {

    }

    private int errorCode;

    public void setErrorCode(int errorCode) {
        this.errorCode = errorCode;
    }
}
