package com.melverel.cloudoffice.UI.Message.entity;

/**
 * The friend info model of the chat part.
 */
public class FriendInfoModel {

    public FriendInfoModel() {
    }

    private String face;
    private String gid;
    private String groupName;
    private String name;

    public String getFace() {
        return face;
    }

    public String getGid() {
        return gid;
    }

    public String getGroupName() {
        return groupName;
    }

    public String getName() {
        return name;
    }
}
