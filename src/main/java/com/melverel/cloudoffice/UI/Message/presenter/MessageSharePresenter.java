package com.melverel.cloudoffice.UI.Message.presenter;

/**
 * The message share presenter of the chat part.
 */
public class MessageSharePresenter {

    public MessageSharePresenter() {
    }
}
