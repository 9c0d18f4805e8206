package com.melverel.cloudoffice.UI.Message.entity;

import com.melverel.cloudoffice.Base.New.JsonResponse;

import org.json.JSONObject;

/**
 * Reply with no body to read; parseData ignores the payload.
 */
public class EmptyResult extends JsonResponse {

    public EmptyResult() {
    }

    public EmptyResult(boolean state, int code, String message) {
        super(state, code, message);
    }

    @Override
    protected void parseData(JSONObject jsonObject) {

    }

}
