package com.melverel.cloudoffice.UI.Message.model;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

/**
 * The serializable item list of the chat part: the records chosen for export, passed between
 * screens as an intent extra.
 */
public class SerializableItemList implements Serializable {

    public SerializableItemList() {
        this(new ArrayList<ExportRecord>());
    }

    public SerializableItemList(List<ExportRecord> list) {
        this.list = list;
    }

    private List<ExportRecord> list;

    public List<ExportRecord> getList() {
        return list;
    }
}
