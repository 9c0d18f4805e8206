package com.melverel.cloudoffice.UI.Message.entity;

import com.melverel.cloudoffice.UI.Me.entity.file.FileModel2;

/**
 * Position of one file in a group of count files. For example, index and count together can mark
 * item 3 of 5.
 */
public class ItemInfo {

    private int index;
    private int count;
    private FileModel2 file;

    public ItemInfo(int index, int count, FileModel2 file) {
        this.index = index;
        this.count = count;
        this.file = file;
    }

    public FileModel2 getFile() {
        return file;
    }

    public int getIndex() {
        return index;
    }

    public int getCount() {
        return count;
    }

    private int width;
    private int height;

    /** Pixel size of the picture the item shows, 0 while unknown. */
    public int getWidth() {
        return width;
    }

    public int getHeight() {
        return height;
    }
}
