package com.melverel.cloudoffice.UI.Me.event;

import de.greenrobot.event.EventBus;

/**
 * The file list of a folder changed (e.g. the recycle bin was emptied or files were restored) and
 * is to be reloaded; type 0 with a null folder id means every list.
 */
public class FileListRefreshEvent {
    private final int type;
    private final String folderId;

    public FileListRefreshEvent(int type, String folderId) {
        this.type = type;
        this.folderId = folderId;
    }

    public static void send(int type, String folderId) {
        EventBus.getDefault().post(new FileListRefreshEvent(type, folderId));
    }

    public int getType() {
        return type;
    }
}
