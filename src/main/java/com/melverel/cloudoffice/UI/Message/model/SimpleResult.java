package com.melverel.cloudoffice.UI.Message.model;

import org.json.JSONObject;

/**
 * Result with no payload; only the base state, error code and error text apply.
 */
public class SimpleResult extends com.melverel.cloudoffice.Base.New.JsonResponse {


    public SimpleResult() {
    }

    public SimpleResult(boolean state, int errcode, String error) {
        super(state, errcode, error);
    }

    @Override
    protected void parseData(JSONObject json) {

    }
}
