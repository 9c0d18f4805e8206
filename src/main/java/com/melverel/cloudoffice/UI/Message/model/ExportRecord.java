/*
 * An id and name pair that is Serializable, so lists of it can travel in SerializableItemList;
 * only the two-argument constructor sets either value.
 */
package com.melverel.cloudoffice.UI.Message.model;

import java.io.Serializable;

/**
 * The export record of the chat part.
 */
public class ExportRecord implements Serializable {

    public ExportRecord() {
    }

    public ExportRecord(String id, String name) {
        this.id = id;
        this.name = name;
    }

    private String id;
    private String name;

    public String getId() {
        return id;
    }

    public String getName() {
        return name;
    }
}
