package com.melverel.cloudoffice.UI.Message.api.response;

import org.json.JSONObject;

/**
 * Base of the chat API responses: the server's "state", "code" and "message", and the "data" object
 * handed to parseData of the subclass.
 */
public abstract class ResponseBase {

    private boolean state;
    private int statusCode;
    private String statusMessage;

    public ResponseBase() {
    }

    public ResponseBase(boolean state, int code, String msg) {
        this.state = state;
        this.statusCode = code;
        this.statusMessage = msg;
    }

    /**
     * Reads a server answer: state, code and message, then the "data" object (when present).
     */
    public void parse(String json) {
        try {
            JSONObject object = new JSONObject(json);
            this.state = object.optBoolean("state") || object.optInt("state") == 1;
            this.statusCode = object.optInt("code");
            this.statusMessage = object.optString("message");
            JSONObject data = object.optJSONObject("data");
            if (data != null) {
                parseData(data);
            }
        } catch (Exception e) {
            this.state = false;
            this.statusMessage = e.getMessage();
        }
    }

    /**
     * Reads a server answer into this response and returns it.
     */
    public ResponseBase parseResponse(String json) {
        parse(json);
        return this;
    }

    protected abstract void parseData(JSONObject data);

    public boolean isState() {
        return state;
    }

    public int getStatusCode() {
        return statusCode;
    }

    public String getStatusMessage() {
        return statusMessage;
    }
}
