package com.melverel.cloudoffice.UI.Message.presenter;

/**
 * The group chat presenter of the chat part.
 */
public class GroupChatPresenter {

    public GroupChatPresenter() {
    }
}
