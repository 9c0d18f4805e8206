package com.melverel.cloudoffice.UI.Message.api.response;

import org.json.JSONObject;

public class EmptyBaseResponse extends ResponseBase {
    /**
     * Nothing is read from the body; only the base status fields carry information.
     */
    @Override
    protected void parseData(JSONObject data) {

    }

    private String code;
    private String message;
}
