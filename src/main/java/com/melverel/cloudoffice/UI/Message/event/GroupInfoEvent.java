package com.melverel.cloudoffice.UI.Message.event;

/**
 * The group info event of the chat part.
 */
public class GroupInfoEvent {

    public GroupInfoEvent() {
    }

    private String avatarUrl;
    private String groupId;
    private String groupName;

    public String getAvatarUrl() {
        return avatarUrl;
    }

    public String getGroupId() {
        return groupId;
    }

    public String getGroupName() {
        return groupName;
    }
}
