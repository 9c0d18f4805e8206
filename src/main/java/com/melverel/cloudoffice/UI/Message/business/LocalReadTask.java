package com.melverel.cloudoffice.UI.Message.business;

/**
 * The local read task of the chat part.
 */
public class LocalReadTask {

    public LocalReadTask() {
    }
}
