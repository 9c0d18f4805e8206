package com.melverel.cloudoffice.UI.Message.entity;

/**
 * The unread item of the chat part.
 */
public class UnreadItem {

    public UnreadItem() {
    }

    private String name;
    private String nid;

    public String getName() {
        return name;
    }

    public String getNid() {
        return nid;
    }

}
