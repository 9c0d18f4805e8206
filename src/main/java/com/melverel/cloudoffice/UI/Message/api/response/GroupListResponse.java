package com.melverel.cloudoffice.UI.Message.api.response;

/**
 * The group list response of the chat part.
 */
public class GroupListResponse {

    public GroupListResponse() {
    }

    private java.util.List groups;

    public java.util.List getGroups() {
        return groups;
    }
}
