package com.melverel.cloudoffice.UI.Message.event;

/**
 * The search reset event of the chat part.
 */
public class SearchResetEvent {

    public SearchResetEvent() {
    }
}
