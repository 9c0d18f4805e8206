package com.melverel.cloudoffice.UI.Message.controller;

/**
 * The msg contact controller$use cache of the chat part.
 */
public class MsgContactController$UseCache {

    public MsgContactController$UseCache() {
    }
}
