package com.melverel.cloudoffice.UI.Message.api.response;

import org.json.JSONObject;

public class GenericResponse extends ResponseBase {

    public GenericResponse() {

    }

    public GenericResponse(boolean state, int code, String msg) {
        super(state, code, msg);
    }

    /**
     * The body is ignored; callers only read the status fields.
     */
    @Override
    protected void parseData(JSONObject data) {

    }

    public String getMessage() {
        return getStatusMessage();
    }

    public boolean isSuccess() {
        return isState();
    }
}
