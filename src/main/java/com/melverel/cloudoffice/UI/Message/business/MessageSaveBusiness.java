package com.melverel.cloudoffice.UI.Message.business;

/**
 * The message save business of the chat part.
 */
public class MessageSaveBusiness {

    public MessageSaveBusiness() {
    }

}
