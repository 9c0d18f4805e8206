package com.melverel.cloudoffice.UI.Message.event.push;

/**
 * Push payload switching message notification on or off for one group. The fields are protected
 * for subclasses.
 */
public class UpdateTgroupImNotifyPushEvent {
    protected boolean imNotify;
    protected String tgroupId;


    public String getTgroupId() {
        return tgroupId;
    }

    public void setTgroupId(String tgroupId) {
        this.tgroupId = tgroupId;
    }

    public boolean isImNotify() {
        return imNotify;
    }

    /**
     * True turns notifications on. The default is false.
     */
    public void setImNotify(boolean imNotify) {
        this.imNotify = imNotify;
    }

    private String gid;
    private boolean notify;

    public void setGid(String gid) {
        this.gid = gid;
    }

    public void setNotify(boolean notify) {
        this.notify = notify;
    }
}
