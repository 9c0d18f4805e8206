package com.melverel.cloudoffice.push.event;

/**
 * A member's state in a group changed (joined, left, activated) by a push.
 */
public class ContactChangeEvent {

    private final String groupId;
    private final String uid;
    private final boolean active;

    public ContactChangeEvent(String groupId, String uid, boolean active) {
        this.groupId = groupId;
        this.uid = uid;
        this.active = active;
    }

    public String getGroupId() {
        return groupId;
    }

    public String getUid() {
        return uid;
    }

    public boolean isActive() {
        return active;
    }
}
