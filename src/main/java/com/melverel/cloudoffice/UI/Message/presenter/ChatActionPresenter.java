package com.melverel.cloudoffice.UI.Message.presenter;

/**
 * The chat action presenter of the chat part.
 */
public class ChatActionPresenter {

    public ChatActionPresenter() {
    }
}
