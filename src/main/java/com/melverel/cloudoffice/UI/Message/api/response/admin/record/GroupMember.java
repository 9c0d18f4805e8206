/*
 * Holds one group member: the group and user ids, display name, face image URL and level, set
 * through the five-argument constructor and read through getters.
 */
package com.melverel.cloudoffice.UI.Message.api.response.admin.record;

/**
 * The group member of the chat part.
 */
public class GroupMember {

    public GroupMember() {
    }

    /**
     * There are no setters, so the values stay as they were constructed.
     */
    public GroupMember(String groupId, String userId, String name, String faceUrl, int level) {
        this.groupId = groupId;
        this.userId = userId;
        this.name = name;
        this.faceUrl = faceUrl;
        this.level = level;
    }

    private String faceUrl;
    private String groupId;
    private int level;
    private String name;
    private String userId;

    public String getFaceUrl() {
        return faceUrl;
    }

    public String getGroupId() {
        return groupId;
    }

    public int getLevel() {
        return level;
    }

    public String getName() {
        return name;
    }

    public String getUserId() {
        return userId;
    }
}
