package com.melverel.cloudoffice.UI.Me.Event;

import java.util.HashMap;

/**
 * Nothing in this class sets unreadMap, so getUnreadMap returns null unless it is filled in from
 * outside.
 */
public class GroupUnreadNoticeEvent {
    private HashMap unreadMap;

    public HashMap getUnreadMap() {
        return unreadMap;
    }
}
