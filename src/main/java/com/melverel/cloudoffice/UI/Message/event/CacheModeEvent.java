package com.melverel.cloudoffice.UI.Message.event;

/**
 * The cache mode event of the chat part.
 */
public class CacheModeEvent {

    public CacheModeEvent() {
    }
}
