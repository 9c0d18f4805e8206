package com.melverel.cloudoffice.UI.Message.api.response;

/**
 * The contact recent response of the chat part.
 */
public class ContactRecentResponse {

    public ContactRecentResponse() {
    }
}
