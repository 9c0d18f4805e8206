package com.melverel.cloudoffice.UI.Message.model;

import com.melverel.cloudoffice.Base.New.JsonResponse;

import org.json.JSONObject;

/**
 * Result with nothing parsed from the data body.
 */
public class ClearResult extends JsonResponse {

    public ClearResult() {
    }


    @Override
    protected void onParseSuccessResult(JSONObject dataObj) {
    }

    private String errorCode;
    private String errorMessage;
    private String json;
    private boolean success;

    public String getErrorCode() {
        return errorCode;
    }

    public String getErrorMessage() {
        return errorMessage;
    }

    public boolean isSuccess() {
        return success;
    }

    public void setJson(String json) {
        this.json = json;
    }
}
