package com.melverel.cloudoffice.UI.Message.api.response;

import org.json.JSONObject;

public class FlagResponse extends ResponseBase {

    private boolean allowed;

    public FlagResponse(boolean state, int code, String msg) {
        super(state, code, msg);
    }

    public FlagResponse(boolean allowed) {
        this.allowed = allowed;
    }

    public FlagResponse() {
    }

    public boolean isAllowed() {
        return allowed;
    }


    /**
     * The body is not parsed, so allowed is only ever set by the boolean constructor and is false
     * otherwise.
     */
    @Override
    protected void parseData(JSONObject data) {

    }

    private String code;
    private String flag;
    private String message;
    private int newDiary;
    private int setFlag;
    private boolean success;

    public String getFlag() {
        return flag;
    }

    public boolean isSuccess() {
        return success;
    }
}
