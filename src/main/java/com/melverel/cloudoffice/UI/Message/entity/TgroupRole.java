package com.melverel.cloudoffice.UI.Message.entity;

/**
 * The tgroup role of the chat part.
 */
public class TgroupRole {

    public TgroupRole() {
    }

}
