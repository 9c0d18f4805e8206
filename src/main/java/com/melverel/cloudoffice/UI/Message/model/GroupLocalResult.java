package com.melverel.cloudoffice.UI.Message.model;

/**
 * The group local result of the chat part.
 */
public class GroupLocalResult {

    public GroupLocalResult() {
    }
}
