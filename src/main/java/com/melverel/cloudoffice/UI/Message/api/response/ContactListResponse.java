package com.melverel.cloudoffice.UI.Message.api.response;

/**
 * The contact list response of the chat part.
 */
public class ContactListResponse {

    public ContactListResponse() {
    }

    private String members;
    private boolean success;

    public String getMembers() {
        return members;
    }

    public boolean isSuccess() {
        return success;
    }

    private String keyword;

    public void setKeyword(String keyword) {
        this.keyword = keyword;
    }
}
