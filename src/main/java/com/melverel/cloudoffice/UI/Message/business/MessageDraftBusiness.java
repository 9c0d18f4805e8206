package com.melverel.cloudoffice.UI.Message.business;

/**
 * The message draft business of the chat part.
 */
public class MessageDraftBusiness {

    public MessageDraftBusiness() {
    }

}
