package com.melverel.cloudoffice.UI.Message.event.push;

/**
 * Push payload for a group being deleted or left. It mirrors the add event, with a removed flag in
 * place of success.
 */
public class DelTgroupPushEvent {
    private boolean removed;
    private String avatar;
    private String tgroupId;
    private String tgroupName;

    public void setTgroupId(String tgroupId) {
        this.tgroupId = tgroupId;
    }

    public String getTgroupName() {
        return tgroupName;
    }

    public void setTgroupName(String tgroupName) {
        this.tgroupName = tgroupName;
    }

    public boolean isRemoved() {
        return removed;
    }

    /**
     * Stored as given, with false as the default when the push never sets it.
     */
    public void setRemoved(boolean removed) {
        this.removed = removed;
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
