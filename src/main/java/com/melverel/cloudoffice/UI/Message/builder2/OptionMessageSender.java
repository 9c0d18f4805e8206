package com.melverel.cloudoffice.UI.Message.builder2;

/**
 * The option message sender of the chat part.
 */
public class OptionMessageSender {

    public OptionMessageSender() {
    }
}
