package com.melverel.cloudoffice.UI.Message.b.callbacks;

/**
 * The group local view of the chat part.
 */
public class GroupLocalView {

    public GroupLocalView() {
    }
}
