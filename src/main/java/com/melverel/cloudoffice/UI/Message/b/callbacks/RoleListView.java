package com.melverel.cloudoffice.UI.Message.b.callbacks;

/**
 * The role list view of the chat part.
 */
public class RoleListView {

    public RoleListView() {
    }
}
