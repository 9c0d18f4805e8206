package com.melverel.cloudoffice.UI.Message.entity;

/**
 * The share entity of the chat part.
 */
public class ShareEntity {

    public ShareEntity() {
    }
}
