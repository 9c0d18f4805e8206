package com.melverel.cloudoffice.UI.Message.model;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * The unread count event of the chat part.
 */
public class UnreadCountEvent {

    public UnreadCountEvent() {
    }

    private int code;
    public String count;
    private String json;
    private String message;
    private int state;
    private int type;

    public int getState() {
        return state;
    }

    public int getType() {
        return type;
    }

    public void setCode(int code) {
        this.code = code;
    }

    /**
     * Keeps the server answer and reads its state, message and the count in "data", as the other
     * chat answers are read (see ResponseBase).
     */
    public void setJson(String json) {
        this.json = json;
        try {
            JSONObject object = new JSONObject(json);
            this.state = object.optBoolean("state") || object.optInt("state") == 1 ? 1 : 0;
            this.message = object.optString("message");
            JSONObject data = object.optJSONObject("data");
            if (data != null) {
                this.count = data.optString("count");
            }
        } catch (JSONException e) {
            this.state = 0;
        }
    }

    public boolean isSuccess() {
        return state == 1;
    }

    public String getMessage() {
        return message;
    }

    public void setMessage(String message) {
        this.message = message;
    }
}
