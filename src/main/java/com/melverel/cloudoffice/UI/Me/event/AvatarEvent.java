package com.melverel.cloudoffice.UI.Me.event;

import android.text.TextUtils;

import org.json.JSONObject;

/**
 * Result of a group avatar change: posted by ImageUploadRequest after an upload, and built from a
 * push message when another member changes the avatar. The gid names the group whose avatar it is.
 */
public class AvatarEvent {
    private final boolean success;
    private final int code;
    private final String message;
    private final String avatar;
    private final String gid;

    public AvatarEvent(boolean success, int code, String message, String avatar, String gid) {
        this.success = success;
        this.code = code;
        this.message = message;
        this.avatar = avatar;
        this.gid = gid;
    }

    /**
     * Reads a pushed avatar change: the group id and the new avatar address. A message without a
     * group id gives an unsuccessful event.
     */
    public static AvatarEvent parse(JSONObject jsonObject) {
        String gid = jsonObject.optString("gid");
        String avatar = jsonObject.optString("face");
        int code = jsonObject.optInt("code");
        String message = jsonObject.optString("message");
        return new AvatarEvent(!TextUtils.isEmpty(gid), code, message, avatar, gid);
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

    public String getAvatar() {
        return avatar;
    }

    public String getAvatarUrl() {
        return avatar;
    }

    public String getUrl() {
        return avatar;
    }

    public String getFaceUrl() {
        return avatar;
    }

    public String getLogoUrl() {
        return avatar;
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

    public String getUid() {
        return gid;
    }
}
