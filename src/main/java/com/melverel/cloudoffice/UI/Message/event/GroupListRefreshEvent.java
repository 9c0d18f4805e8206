package com.melverel.cloudoffice.UI.Message.event;

/**
 * The group list refresh event of the chat part.
 */
public class GroupListRefreshEvent {

    public GroupListRefreshEvent() {
    }
}
