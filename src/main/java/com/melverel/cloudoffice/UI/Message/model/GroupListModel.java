package com.melverel.cloudoffice.UI.Message.model;

/**
 * The group list model of the chat part: the parsed group list (groups, state, code, message) as
 * GroupListResult reads it, handed to the group list screens.
 */
public class GroupListModel extends GroupListResult {

    public GroupListModel() {
    }

    private java.util.List members;
}
