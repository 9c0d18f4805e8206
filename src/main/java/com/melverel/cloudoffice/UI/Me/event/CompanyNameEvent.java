package com.melverel.cloudoffice.UI.Me.event;

import android.text.TextUtils;

import org.json.JSONObject;

/**
 * Result of a group (company) rename: posted by GroupNameRequest after the request, and built
 * from a push message when another member renames the group. The gid names the group, the name is
 * its new name.
 */
public class CompanyNameEvent {
    private final boolean success;
    private final int code;
    private final String message;
    private final String gid;
    private final String name;

    public CompanyNameEvent(boolean success, int code, String message, String gid, String name) {
        this.success = success;
        this.code = code;
        this.message = message;
        this.gid = gid;
        this.name = name;
    }

    /**
     * Reads a pushed rename: the group id and the new name. A message without a group id gives an
     * unsuccessful event.
     */
    public static CompanyNameEvent parse(JSONObject jsonObject) {
        String gid = jsonObject.optString("gid");
        String name = jsonObject.optString("name");
        int code = jsonObject.optInt("code");
        String message = jsonObject.optString("message");
        return new CompanyNameEvent(!TextUtils.isEmpty(gid), code, message, gid, name);
    }

    public boolean isSuccess() {
        return success;
    }

    /** A successful event that names a group. */
    public boolean isValid() {
        return success && !TextUtils.isEmpty(gid);
    }

    public boolean isChanged() {
        return success;
    }

    public boolean isUpdated() {
        return success;
    }

    public int getCode() {
        return code;
    }

    public String getMessage() {
        return message;
    }

    public String getGid() {
        return gid;
    }

    public String getGroupId() {
        return gid;
    }

    public String getGroupName() {
        return gid;
    }

    public String getAccountName() {
        return gid;
    }

    public String getName() {
        return name;
    }

    public String getCompanyName() {
        return name;
    }

    public String getNewName() {
        return name;
    }
}
