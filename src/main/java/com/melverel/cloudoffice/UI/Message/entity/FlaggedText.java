package com.melverel.cloudoffice.UI.Message.entity;

/**
 * The flagged text of the chat part.
 */
public class FlaggedText {

    public FlaggedText() {
    }
}
