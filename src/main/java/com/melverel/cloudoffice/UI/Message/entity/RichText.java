package com.melverel.cloudoffice.UI.Message.entity;

/**
 * The rich text of the chat part.
 */
public class RichText {

    public RichText() {
    }
}
