package com.melverel.cloudoffice.UI.Message.model;

import org.json.JSONObject;

/**
 * Result with no payload of its own; parseData ignores the body.
 */
public class GroupResult extends com.melverel.cloudoffice.Base.New.JsonResponse {
    

    public GroupResult() {

    }

    public GroupResult(boolean state, int errcode, String error) {
        super(state, errcode, error);
    }

    @Override
    protected void parseData(JSONObject json) {

    }

    private String errorMessage;

    public String getErrorMessage() {
        return errorMessage;
    }
}
