package com.melverel.cloudoffice.UI.Message.model;

/**
 * The group action result of the chat part.
 */
public class GroupActionResult {

    public GroupActionResult() {
    }

    private String code;
    private String group;
    private String message;
    private String state;
}
