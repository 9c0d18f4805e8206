package com.melverel.cloudoffice.UI.Message.api;

/**
 * The composite conversation service of the chat part.
 */
public class CompositeConversationService {

    public CompositeConversationService() {
    }
}
