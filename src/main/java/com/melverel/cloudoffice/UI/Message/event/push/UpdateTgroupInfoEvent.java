package com.melverel.cloudoffice.UI.Message.event.push;

import com.melverel.cloudoffice.UI.Message.entity.TgroupMember;

/**
 * Bundles a group's new name, description, member entry and notify and fixed flags into one event.
 * Any field the sender leaves unset stays null or false, so readers should not treat null as a
 * cleared value.
 */
public class UpdateTgroupInfoEvent {
    private String tgroupId;
    private String tgroupName;
    private String tgroupDesc;
    private TgroupMember member;
    private boolean notify;
    private boolean fixed;

    public String getTgroupId() {
        return tgroupId;
    }

    public void setTgroupId(String tgroupId) {
        this.tgroupId = tgroupId;
    }

    public String getTgroupName() {
        return tgroupName;
    }

    public void setTgroupName(String tgroupName) {
        this.tgroupName = tgroupName;
    }

    public String getTgroupDesc() {
        return tgroupDesc;
    }

    public void setTgroupDesc(String tgroupDesc) {
        this.tgroupDesc = tgroupDesc;
    }

    public TgroupMember getMember() {
        return member;
    }

    /**
     * The member object is held by reference, not copied, so later changes to it are visible
     * through this event.
     */
    public void setMember(TgroupMember member) {
        this.member = member;
    }

    public boolean isNotify() {
        return notify;
    }

    public void setNotify(boolean notify) {
        this.notify = notify;
    }

    public boolean isFixed() {
        return fixed;
    }

    public void setFixed(boolean fixed) {
        this.fixed = fixed;
    }

    private String face;
    private String gid;
    private boolean hasShowNickName;
    private String name;
    private boolean showNickName;
    private String tgroupAvatar;

    public String getTgroupAvatar() {
        return tgroupAvatar;
    }

    public void setFace(String face) {
        this.face = face;
    }

    public void setGid(String gid) {
        this.gid = gid;
    }

    public void setHasShowNickName(boolean hasShowNickName) {
        this.hasShowNickName = hasShowNickName;
    }

    public void setName(String name) {
        this.name = name;
    }

    public void setShowNickName(boolean showNickName) {
        this.showNickName = showNickName;
    }
}
