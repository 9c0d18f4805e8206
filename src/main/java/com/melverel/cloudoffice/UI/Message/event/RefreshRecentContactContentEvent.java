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
}
