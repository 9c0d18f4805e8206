package com.melverel.cloudoffice.UI.Me.event;

import de.greenrobot.event.EventBus;

/**
 * A file operation (type 0: move finished) touched the folder with the given id; screens showing
 * it reload.
 */
public class FileOperationEvent {

    private final int type;
    private final String folderId;

    public FileOperationEvent(int type, String folderId) {
        this.type = type;
        this.folderId = folderId;
    }

    public static void post(int type, String folderId) {
        EventBus.getDefault().post(new FileOperationEvent(type, folderId));
    }

    public int getType() {
        return type;
    }
}
