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

    public String getCode() {
        return code;
    }

    public String getGroup() {
        return group;
    }

    public String getMessage() {
        return message;
    }

    public String getState() {
        return state;
    }
}
