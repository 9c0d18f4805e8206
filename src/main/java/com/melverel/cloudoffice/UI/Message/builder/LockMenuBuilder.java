package com.melverel.cloudoffice.UI.Message.builder;

/**
 * The lock menu builder of the chat part.
 */
public class LockMenuBuilder {

    public LockMenuBuilder() {
    }
}
