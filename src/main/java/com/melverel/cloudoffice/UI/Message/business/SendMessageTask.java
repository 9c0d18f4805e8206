package com.melverel.cloudoffice.UI.Message.business;

/**
 * The send message task of the chat part.
 */
public class SendMessageTask {

    public SendMessageTask() {
    }
}
