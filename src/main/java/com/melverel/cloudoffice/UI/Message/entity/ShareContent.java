package com.melverel.cloudoffice.UI.Message.entity;

/**
 * The share content of the chat part.
 */
public class ShareContent implements java.io.Serializable {

    public ShareContent() {
    }
}
