package com.melverel.cloudoffice.UI.Message.model;

/**
 * The collect search presenter of the chat part.
 */
public class CollectSearchPresenter {

    public CollectSearchPresenter() {
    }
}
