package com.melverel.cloudoffice.UI.Message.b.callbacks;

/**
 * The group local message view of the chat part.
 */
public class GroupLocalMessageView {

    public GroupLocalMessageView() {
    }
}
