package com.melverel.cloudoffice.UI.user.contact.event;

import com.melverel.cloudoffice.Util.EventBusUtil;

/**
 * Posted when the administrators of an organization change, so screens that show admin-only
 * entries refresh them.
 */
public class AdminChangedEvent {

    private final String gid;

    public AdminChangedEvent(String gid) {
        this.gid = gid;
    }

    public String getGid() {
        return gid;
    }
}
