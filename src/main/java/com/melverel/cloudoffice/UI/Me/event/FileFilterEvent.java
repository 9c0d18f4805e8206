package com.melverel.cloudoffice.UI.Me.event;

/**
 * Posted by the file filter panel: the chosen sort type (-1 keeps the current sort) and file type
 * (0 all, 1 doc, 2 pic, 3 music, 4 video, 5 zip, 6 app).
 */
public class FileFilterEvent {
    private final int sortType;
    private final int fileType;

    public FileFilterEvent(int sortType, int fileType) {
        this.sortType = sortType;
        this.fileType = fileType;
    }

    public int getSortType() {
        return sortType;
    }

    public int getFileType() {
        return fileType;
    }
}
