package com.melverel.cloudoffice.UI.Message.event;

/**
 * The group info event of the chat part.
 */
public class GroupInfoEvent {

    public GroupInfoEvent() {
    }

    public GroupInfoEvent(String groupId, String groupName, String avatarUrl) {
        this.groupId = groupId;
        this.groupName = groupName;
        this.avatarUrl = avatarUrl;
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
