/*
 * Holds the outcome of a server reply: parse fills success, code and message from a JSON string
 * and returns the same object, while setCode and setMessage fill those fields without a reply.
 */
package com.melverel.cloudoffice.UI.Message.model;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * The empty list model of the chat part.
 */
public class EmptyListModel {

    public EmptyListModel() {
    }

    private int code;
    private String message;
    private boolean success;

    public int getCode() {
        return code;
    }

    public String getMessage() {
        return message;
    }

    public boolean isSuccess() {
        return success;
    }

    public void setCode(int code) {
        this.code = code;
    }

    public void setMessage(String message) {
        this.message = message;
    }

    /**
     * Reads state, error code and message from the reply.
     */
    public EmptyListModel parse(String json) {
        try {
            JSONObject body = new JSONObject(json);
            success = body.optBoolean("state");
            // Takes "errno" when present and falls back to "code"; with neither key the code is 0.
            code = body.optInt("errno", body.optInt("code"));
            message = body.has("error") ? body.optString("error") : body.optString("message");
        } catch (JSONException e) {
            // Malformed JSON marks the model failed with the parser's error text as the message;
            // code keeps its earlier value.
            success = false;
            message = e.getMessage();
        }
        return this;
    }
}
