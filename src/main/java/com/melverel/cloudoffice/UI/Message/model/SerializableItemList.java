package com.melverel.cloudoffice.UI.Message.model;

/**
 * The serializable item list of the chat part.
 */
public class SerializableItemList {

    public SerializableItemList() {
    }

    private java.util.List list;

    public java.util.List getList() {
        return list;
    }
}
