package com.melverel.cloudoffice.UI.Message.model;

import com.melverel.cloudoffice.Base.New.JsonResponse;

import org.json.JSONObject;

/**
 * Result for calls whose data body carries nothing to parse.
 */
public class BlankResult extends JsonResponse {

    public BlankResult(){
    }
    public BlankResult(boolean state, int code,
                             String message) {
        super(state, code, message);
    }
    @Override
    protected void onParseSuccessResult(JSONObject dataObj) {
    }
}
