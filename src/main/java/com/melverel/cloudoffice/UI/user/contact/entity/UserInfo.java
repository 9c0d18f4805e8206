/*
 * Reads a user-update payload into four strings with optString, so when an object is given,
 * missing keys become empty strings.
 */
package com.melverel.cloudoffice.UI.user.contact.entity;

import org.json.JSONObject;

/**
 * The user a contact-update push names, read from its JSON ("user_id", "user_name", "gid",
 * "face").
 */
public class UserInfo {

    private String userId;
    private String userName;
    private String gid;
    private String face;

    public static UserInfo fromJson(JSONObject json) {
        UserInfo info = new UserInfo();
        // A null object leaves every field null, so getUserId and getGid then return null rather
        // than an empty string.
        if (json != null) {
            info.userId = json.optString("user_id");
            info.userName = json.optString("user_name");
            info.gid = json.optString("gid");
            info.face = json.optString("face");
        }
        return info;
    }

    public String getUserId() {
        return userId;
    }

    public String getGid() {
        return gid;
    }
}
