/*
 * Reads a reply about a created folder into one object: parseResponse fills the status and, when
 * present, the folder's cid, name and id, then returns this; setId and setName fill the folder
 * fields without a reply.
 */
package com.melverel.cloudoffice.UI.Message.model;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * The path info of the chat part.
 */
public class PathInfo {

    public PathInfo() {
    }

    private String cid;
    private int code;
    private int id;
    private String message;
    private String name;
    private boolean success;

    public String getCid() {
        return cid;
    }

    public int getCode() {
        return code;
    }

    public String getMessage() {
        return message;
    }

    public boolean isSuccess() {
        return success;
    }

    public void setId(int id) {
        this.id = id;
    }

    public void setName(String name) {
        this.name = name;
    }

    /**
     * Reads state, code, message and the created folder (data.cid, data.name, data.id) from the reply.
     */
    public PathInfo parseResponse(String json) {
        try {
            JSONObject body = new JSONObject(json);
            success = body.optBoolean("state");
            // "errno" wins over "code"; with neither key the code is 0.
            code = body.optInt("errno", body.optInt("code"));
            message = body.has("error") ? body.optString("error") : body.optString("message");
            JSONObject data = body.optJSONObject("data");
            // Without a "data" object the folder fields keep their earlier values.
            if (data != null) {
                cid = data.optString("cid");
                name = data.optString("name");
                id = data.optInt("id");
            }
        } catch (JSONException e) {
            // Malformed JSON changes only success and message; code and the folder fields stay as
            // they were.
            success = false;
            message = e.getMessage();
        }
        return this;
    }
}
