package com.melverel.cloudoffice.UI.Message.Model;

/**
 * The msg item of the chat part.
 */
public class MsgItem {

    public MsgItem() {
    }

    private String label;
    private String type;

    public String getLabel() {
        return label;
    }

    public String getType() {
        return type;
    }
}
