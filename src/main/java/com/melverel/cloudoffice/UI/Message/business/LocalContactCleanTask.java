package com.melverel.cloudoffice.UI.Message.business;

/**
 * The local contact clean task of the chat part.
 */
public class LocalContactCleanTask {

    public LocalContactCleanTask() {
    }
}
