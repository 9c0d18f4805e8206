package com.melverel.cloudoffice.UI.Me.Event;

/**
 * Outcome of a group rename by GInfoUpdateName: the message, the group id and the name sent.
 */
public class GUpdateNameEvent {
    private final boolean success;
    private final String message;
    private final String gid;
    private final String name;

    public GUpdateNameEvent(boolean success, String message, String gid, String name) {
        this.success = success;
        this.message = message;
        this.gid = gid;
        this.name = name;
    }

    public boolean isSuccess() {
        return success;
    }

    public String getGid() {
        return gid;
    }
}
