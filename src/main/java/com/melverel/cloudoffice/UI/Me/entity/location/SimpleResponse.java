package com.melverel.cloudoffice.UI.Me.entity.location;

import org.json.JSONObject;

public class SimpleResponse {

    private int state;

    private String message;

    private int code;

    private int setId;

    /**
     * set_id is read only when a "data" object is present; otherwise it stays 0.
     */
    public SimpleResponse(JSONObject response) {
        this.state = response.optInt("state");
        this.code = response.optInt("code");
        this.message = response.optString("message");
        if (response.optJSONObject("data") != null) {
            setId = response.optJSONObject("data").optInt("set_id");
        }
    }

    /**
     * The code is left at 0 for responses built locally.
     */
    public SimpleResponse(int state, String message) {
        this.state = state;
        this.message = message;
    }

    public int getState() {
        return state;
    }

    public int getCode() {
        return code;
    }

    public String getMessage() {
        return message;
    }
}
