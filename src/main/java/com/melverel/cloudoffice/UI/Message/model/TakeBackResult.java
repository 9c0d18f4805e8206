package com.melverel.cloudoffice.UI.Message.model;

/**
 * The take back result of the chat part.
 */
public class TakeBackResult {

    public TakeBackResult() {
    }

    public String text;
}
