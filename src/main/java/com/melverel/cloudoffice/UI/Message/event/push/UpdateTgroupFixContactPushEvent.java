package com.melverel.cloudoffice.UI.Message.event.push;

/**
 * Group-side version of the fix-contact push. The fields are protected so subclasses can fill them
 * directly.
 */
public class UpdateTgroupFixContactPushEvent {
    protected boolean fixed;
    protected String contactId;


    public String getContactId() {
        return contactId;
    }

    public void setContactId(String contactId) {
        this.contactId = contactId;
    }

    public boolean isFixed() {
        return fixed;
    }

    /**
     * The default is false, meaning not fixed.
     */
    public void setFixed(boolean fixed) {
        this.fixed = fixed;
    }

    private String gid;

    public void setGid(String gid) {
        this.gid = gid;
    }
}
