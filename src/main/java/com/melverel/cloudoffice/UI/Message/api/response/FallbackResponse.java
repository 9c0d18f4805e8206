package com.melverel.cloudoffice.UI.Message.api.response;

import org.json.JSONObject;

public class FallbackResponse extends ResponseBase {
    public FallbackResponse() {

    }

    public FallbackResponse(boolean state, int code, String msg) {
        super(state, code, msg);
    }

    /**
     * The body is ignored; only the constructor's state, code and message matter.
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
