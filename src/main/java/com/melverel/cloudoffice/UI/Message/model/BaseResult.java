package com.melverel.cloudoffice.UI.Message.model;

/**
 * The base result of the chat part.
 */
public class BaseResult {

    public BaseResult() {
    }

    private int code;
    private boolean state;
}
