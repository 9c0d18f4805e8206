package com.melverel.cloudoffice.UI.Message.model;

/**
 * The contact item of the chat part.
 */
public class ContactItem {

    public ContactItem() {
    }

    private String errorCode;
    private String errorMessage;
    private String itemId;
    private String name4;
    private String uid;
}
