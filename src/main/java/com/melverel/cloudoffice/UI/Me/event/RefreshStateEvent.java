package com.melverel.cloudoffice.UI.Me.event;

/**
 * Tells the file lists that a folder is being reloaded (refreshing) or has been reloaded; the
 * sender names the list that posted it, so that list can skip its own event.
 */
public class RefreshStateEvent {
    private final String gid;
    private final String sender;
    private final boolean refreshing;

    public RefreshStateEvent(String gid, String sender, boolean refreshing) {
        this.gid = gid;
        this.sender = sender;
        this.refreshing = refreshing;
    }

    public String getGid() {
        return gid;
    }

    public String getSender() {
        return sender;
    }

    public boolean isRefreshing() {
        return refreshing;
    }
}
