package com.melverel.cloudoffice.UI.Message.model;

import com.melverel.cloudoffice.Base.New.JsonResponse;

import org.json.JSONObject;

/**
 * count is never filled by parsing and stays 0 unless set directly.
 */
public class CountResult extends JsonResponse {

    public int count;


    @Override
    protected void onParseSuccessResult(JSONObject dataObj) {

    }

    private int errorCode;

    public void setErrorCode(int errorCode) {
        this.errorCode = errorCode;
    }
}
