package com.melverel.cloudoffice.UI.Message.model;

/**
 * The group exit result of the chat part.
 */
public class GroupExitResult {

    public GroupExitResult() {
    }
}
