package com.melverel.cloudoffice.UI.File.event;

import com.melverel.cloudoffice.UI.Me.entity.file.FileModel2;

import java.util.List;

/**
 * Holds one item or a list, set by the constructor used; the other stays null.
 */
public class ItemSelection {
    private FileModel2 item;
    private List<FileModel2> items;
    /**
     * Public and false by default; no constructor sets it.
     */
    public boolean selectAll = false;

    public ItemSelection() {

    }

    public ItemSelection(FileModel2 item) {
        this.item = item;
    }

    public ItemSelection(List<FileModel2> items) {
        this.items = items;
    }

    public FileModel2 getItem() {
        return item;
    }

    public List<FileModel2> getItems() {
        return items;
    }
}
