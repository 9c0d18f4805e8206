package com.melverel.cloudoffice.UI.Message.presenter2;

/**
 * The forward presenter of the chat part.
 */
public class ForwardPresenter {

    public ForwardPresenter() {
    }
}
