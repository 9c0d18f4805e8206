package com.melverel.cloudoffice.UI.Message.event.group;

/**
 * The group id event of the chat part.
 */
public class GroupIdEvent {

    public GroupIdEvent() {
    }

    private String groupId;

    public String getGroupId() {
        return groupId;
    }
}
