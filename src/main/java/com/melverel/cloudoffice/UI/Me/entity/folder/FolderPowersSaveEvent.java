package com.melverel.cloudoffice.UI.Me.entity.folder;

/**
 * Result of saving a folder's powers or name: the id of the folder that was saved.
 */
public class FolderPowersSaveEvent {

    private final String folderId;

    public FolderPowersSaveEvent(String folderId) {
        this.folderId = folderId;
    }
}
