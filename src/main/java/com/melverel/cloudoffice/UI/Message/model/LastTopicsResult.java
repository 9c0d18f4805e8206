package com.melverel.cloudoffice.UI.Message.model;

/**
 * The last topics result of the chat part.
 */
public class LastTopicsResult {

    public LastTopicsResult() {
    }
}
