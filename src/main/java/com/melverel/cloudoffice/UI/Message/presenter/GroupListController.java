package com.melverel.cloudoffice.UI.Message.presenter;

/**
 * The group list controller of the chat part.
 */
public class GroupListController {

    public GroupListController() {
    }
}
