package com.melverel.cloudoffice.UI.Message.api.response;

import org.json.JSONObject;

public class NoOpResponse extends ResponseBase {
    public NoOpResponse() {

    }

    public NoOpResponse(boolean state, int code, String msg) {
        super(state, code, msg);
    }

    /**
     * The body is ignored; only the constructor's status fields are kept.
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
