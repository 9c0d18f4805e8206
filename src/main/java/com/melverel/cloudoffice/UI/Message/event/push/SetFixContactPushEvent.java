package com.melverel.cloudoffice.UI.Message.event.push;

/**
 * Push payload toggling whether a contact is fixed. The contact is identified by its id.
 */
public class SetFixContactPushEvent {
    private boolean fixed;
    private String contactId;

    public boolean isFixed() {
        return fixed;
    }

    /**
     * True means fixed and false means unfixed. The default is false.
     */
    public void setFixed(boolean fixed) {
        this.fixed = fixed;
    }

    public String getContactId() {
        return contactId;
    }

    public void setContactId(String contactId) {
        this.contactId = contactId;
    }

    private String gid;

    public void setGid(String gid) {
        this.gid = gid;
    }
}
