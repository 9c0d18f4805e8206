package com.melverel.cloudoffice.UI.Message.event.tgroup;

/**
 * The group members added event of the chat part.
 */
public class GroupMembersAddedEvent {

    public GroupMembersAddedEvent() {
    }

    private boolean self;
    private String tid;
    private String uids;

    public String getTid() {
        return tid;
    }

    public String getUids() {
        return uids;
    }

    public boolean isSelf() {
        return self;
    }
}
