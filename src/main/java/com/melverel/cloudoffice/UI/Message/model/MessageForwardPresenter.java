package com.melverel.cloudoffice.UI.Message.model;

/**
 * The message forward presenter of the chat part.
 */
public class MessageForwardPresenter {

    public MessageForwardPresenter() {
    }
}
