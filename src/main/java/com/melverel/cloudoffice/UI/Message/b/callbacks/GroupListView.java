package com.melverel.cloudoffice.UI.Message.b.callbacks;

/**
 * The group list view of the chat part.
 */
public interface GroupListView {
}
