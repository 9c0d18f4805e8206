package com.melverel.cloudoffice.UI.Message.presenter2;

/**
 * The message action contract of the chat part.
 */
public class MessageActionContract {

    public MessageActionContract() {
    }
}
