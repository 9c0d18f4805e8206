package com.melverel.cloudoffice.UI.Message.b.callbacks;

/**
 * The group info view of the chat part.
 */
public class GroupInfoView {

    public GroupInfoView() {
    }
}
