package com.melverel.cloudoffice.UI.Message.event;

public class RefreshRecentContactContentEvent extends BaseDataEvent {
    /**
     * The contact whose content should be refreshed.
     */
    private String contactId;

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
