package com.melverel.cloudoffice.UI.Message.model;

import com.melverel.cloudoffice.Base.New.JsonResponse;

import org.json.JSONObject;

/**
 * Result with nothing parsed from the data body.
 */
public class RefreshResult extends JsonResponse {

    @Override
    protected void onParseSuccessResult(JSONObject dataObj) {
    }
}
