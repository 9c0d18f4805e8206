package com.melverel.cloudoffice.UI.Message.model;

/**
 * The message service proxy of the chat part.
 */
public class MessageServiceProxy {

    public MessageServiceProxy() {
    }
}
