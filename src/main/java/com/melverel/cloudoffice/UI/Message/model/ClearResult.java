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

    private String json;




    public void setJson(String json) {
        this.json = json;
    }
}
