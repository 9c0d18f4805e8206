package com.melverel.cloudoffice.UI.Message.model;

import org.json.JSONObject;

/**
 * Result with no payload; the response body is ignored.
 */
public class EmptyResult extends com.melverel.cloudoffice.Base.New.JsonResponse {

    public EmptyResult() {

    }

    @Override
    protected void parseData(JSONObject json) {

    }
}
