package com.melverel.cloudoffice.UI.Message.entity;

/**
 * The read result of the chat part.
 */
public class ReadResult {

    public ReadResult() {
    }
}
