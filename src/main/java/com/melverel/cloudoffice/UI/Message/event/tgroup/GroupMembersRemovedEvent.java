package com.melverel.cloudoffice.UI.Message.event.tgroup;

/**
 * The group members removed event of the chat part.
 */
public class GroupMembersRemovedEvent {

    public GroupMembersRemovedEvent() {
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
