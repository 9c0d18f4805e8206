package com.melverel.cloudoffice.UI.Me.event;

import com.melverel.cloudoffice.UI.Me.entity.file.FileItem;

import java.util.ArrayList;
import java.util.List;

import de.greenrobot.event.EventBus;

/**
 * The file choice is done: the files picked in the folder folderId; the choosing screens close.
 */
public class FileFinishEvent {
    private final String folderId;
    private final List<FileItem> files;
    private final int type;

    public FileFinishEvent(String folderId, List<FileItem> files, int type) {
        this.folderId = folderId;
        this.files = files == null ? new ArrayList<>() : new ArrayList<>(files);
        this.type = type;
    }

    public int getType() {
        return type;
    }
}
