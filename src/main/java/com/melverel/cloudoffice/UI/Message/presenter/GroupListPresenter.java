package com.melverel.cloudoffice.UI.Message.presenter;

/**
 * The group list presenter of the chat part.
 */
public class GroupListPresenter {

    public GroupListPresenter() {
    }
}
