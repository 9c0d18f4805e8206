package com.melverel.cloudoffice.UI.Message.api.response;

import com.melverel.cloudoffice.Base.Validatable;
import com.melverel.cloudoffice.UI.user.contact.crossgroup.model.CrossGroupMember;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import java.util.ArrayList;

/**
 * The contact list response of the chat part: the members of a group.
 */
public class ContactListResponse implements Validatable {

    public ContactListResponse() {
    }

    private ArrayList<CrossGroupMember> members = new ArrayList<>();
    private boolean success;
    private int code;
    private String message;

    public ArrayList<CrossGroupMember> getMembers() {
        return members;
    }

    public boolean isSuccess() {
        return success;
    }

    /** A failed answer is an invalid result, which the request turns into an error. */
    @Override
    public boolean isFailed() {
        return !success;
    }

    private String keyword;

    public void setKeyword(String keyword) {
        this.keyword = keyword;
    }

    /**
     * A failed request: the status code and the body go into code and message.
     */
    public ContactListResponse(int statusCode, String content) {
        this.success = false;
        this.code = statusCode;
        this.message = content;
    }

    /**
     * Reads the state and the members (the objects of the data array) from the reply.
     */
    public ContactListResponse parseResponse(String json) {
        try {
            JSONObject body = new JSONObject(json);
            success = body.optBoolean("state");
            code = body.optInt("errno", body.optInt("code"));
            message = body.has("error") ? body.optString("error") : body.optString("message");
            JSONArray array = body.optJSONArray("data");
            if (array != null) {
                for (int i = 0; i < array.length(); i++) {
                    JSONObject item = array.optJSONObject(i);
                    if (item != null) {
                        members.add(new CrossGroupMember(item));
                    }
                }
            }
        } catch (JSONException e) {
            success = false;
            message = e.getMessage();
        }
        return this;
    }
}
