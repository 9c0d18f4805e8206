package com.melverel.cloudoffice.UI.Message.api.response;

/**
 * The recent contact response of the chat part.
 */
public class RecentContactResponse {

    public RecentContactResponse() {
    }

    private String contact;
    private String contactId;

    public String getContact() {
        return contact;
    }

    public String getContactId() {
        return contactId;
    }
}
