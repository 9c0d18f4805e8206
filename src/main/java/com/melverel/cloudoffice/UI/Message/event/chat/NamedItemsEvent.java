package com.melverel.cloudoffice.UI.Message.event.chat;

/**
 * The named items event of the chat part.
 */
public class NamedItemsEvent {

    public NamedItemsEvent() {
    }
}
