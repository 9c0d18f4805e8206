package com.melverel.cloudoffice.UI.Message.event.push;

/**
 * Push payload granting or removing admin rights for one user in one group.
 */
public class UpdateTgroupManagerPushEvent {
    private String userId;
    private boolean admin;
    private String tgroupId;


    public String getTgroupId() {
        return tgroupId;
    }

    public void setTgroupId(String tgroupId) {
        this.tgroupId = tgroupId;
    }

    public boolean isAdmin() {
        return admin;
    }

    /**
     * True grants admin and false removes it. The default is false.
     */
    public void setAdmin(boolean admin) {
        this.admin = admin;
    }

    public String getUserId() {
        return userId;
    }

    public void setUserId(String userId) {
        this.userId = userId;
    }

    private String gid;
    private boolean manager;
    private String memberId;

    public void setGid(String gid) {
        this.gid = gid;
    }

    public void setManager(boolean manager) {
        this.manager = manager;
    }

    public void setMemberId(String memberId) {
        this.memberId = memberId;
    }
}
