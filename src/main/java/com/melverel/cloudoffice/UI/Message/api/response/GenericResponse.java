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

    private String code;
    private String message;
    private boolean success;

    public String getCode() {
        return code;
    }

    public String getMessage() {
        return message;
    }

    public boolean isSuccess() {
        return success;
    }
}
