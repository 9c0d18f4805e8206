/*
 * Holds a face, gid, group name and name; they are set only through the constructor and then only
 * read.
 */
package com.melverel.cloudoffice.UI.Message.entity;

/**
 * The friend info model of the chat part.
 */
public class FriendInfoModel {

    /**
     * Leaves every field null, and nothing in this class can set them afterwards.
     */
    public FriendInfoModel() {
    }

    /**
     * The argument order is face, gid, groupName, name; all four are Strings, so a swapped pair
     * still compiles.
     */
    public FriendInfoModel(String face, String gid, String groupName, String name) {
        this.face = face;
        this.gid = gid;
        this.groupName = groupName;
        this.name = name;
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
