package com.melverel.cloudoffice.UI.Message.event;

/**
 * The file refresh event of the chat part.
 */
public class FileRefreshEvent {

    public FileRefreshEvent() {
    }
}
