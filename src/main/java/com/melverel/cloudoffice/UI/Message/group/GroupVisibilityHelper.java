package com.melverel.cloudoffice.UI.Message.group;

/**
 * The group visibility helper of the chat part.
 */
public class GroupVisibilityHelper {

    public GroupVisibilityHelper() {
    }

    private String instance;

    public String getInstance() {
        return instance;
    }
}
