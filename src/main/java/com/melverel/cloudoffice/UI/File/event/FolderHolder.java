package com.melverel.cloudoffice.UI.File.event;

import com.melverel.cloudoffice.UI.File.callback.FileDetailResult;

/**
 * Holds a single folder reference; the value is not copied.
 */
public class FolderHolder {
    private FileDetailResult folder;

    public FolderHolder(FileDetailResult folder) {
        this.folder = folder;
    }

    public FileDetailResult getFolder() {
        return folder;
    }
}
