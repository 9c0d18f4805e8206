package com.melverel.cloudoffice.UI.Message.model;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * The contact list model of the chat part.
 */
public class ContactListModel {

    public ContactListModel() {
    }

    private int code;
    private String items;
    private String message;
    private boolean success;

    public int getCode() {
        return code;
    }

    public String getItems() {
        return items;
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
     * Reads state, error code and message and the items (data, kept as its JSON text) from the reply.
     */
    public ContactListModel parse(String json) {
        try {
            JSONObject body = new JSONObject(json);
            success = body.optBoolean("state");
            code = body.optInt("errno", body.optInt("code"));
            message = body.has("error") ? body.optString("error") : body.optString("message");
            Object data = body.opt("data");
            items = data == null || data == JSONObject.NULL ? null : data.toString();
        } catch (JSONException e) {
            success = false;
            message = e.getMessage();
        }
        return this;
    }
}
