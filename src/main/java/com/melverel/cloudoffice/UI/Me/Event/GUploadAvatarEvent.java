package com.melverel.cloudoffice.UI.Me.Event;

/**
 * Outcome of a group avatar upload by GInfoUploadAvatar: the message, the new avatar address
 * (empty on failure) and the group id.
 */
public class GUploadAvatarEvent {
    private final boolean success;
    private final String message;
    private final String avatar;
    private final String gid;

    public GUploadAvatarEvent(boolean success, String message, String avatar, String gid) {
        this.success = success;
        this.message = message;
        this.avatar = avatar;
        this.gid = gid;
    }

    public boolean isSuccess() {
        return success;
    }

    public String getGid() {
        return gid;
    }
}
