package com.melverel.cloudoffice.UI.Message.event.push;

/**
 * Push payload for a group being added, carrying its id, name and avatar plus a success flag. The
 * id has a setter here but no getter.
 */
public class AddTgroupPushEvent {
    private boolean success;
    private String tgroupId;
    private String tgroupName;
    private String avatar;

    public void setTgroupId(String tgroupId) {
        this.tgroupId = tgroupId;
    }

    public String getTgroupName() {
        return tgroupName;
    }

    public void setTgroupName(String tgroupName) {
        this.tgroupName = tgroupName;
    }

    public boolean isSuccess() {
        return success;
    }

    /**
     * Stored as given, with false as the default until a push sets it.
     */
    public void setSuccess(boolean success) {
        this.success = success;
    }

    public String getAvatar() {
        return avatar;
    }

    public void setAvatar(String avatar) {
        this.avatar = avatar;
    }

    private String cmd;
    private boolean containsSelf;
    private String gid;
    private String uids;

    public void setCmd(String cmd) {
        this.cmd = cmd;
    }

    public void setContainsSelf(boolean containsSelf) {
        this.containsSelf = containsSelf;
    }

    public void setGid(String gid) {
        this.gid = gid;
    }

    public void setUids(String uids) {
        this.uids = uids;
    }
}
