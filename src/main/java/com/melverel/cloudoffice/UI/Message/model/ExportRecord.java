package com.melverel.cloudoffice.UI.Message.model;

/**
 * The export record of the chat part.
 */
public class ExportRecord {

    public ExportRecord() {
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
