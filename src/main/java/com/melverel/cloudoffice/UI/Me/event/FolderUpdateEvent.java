package com.melverel.cloudoffice.UI.Me.event;

import de.greenrobot.event.EventBus;

/**
 * A folder's content changed (type 0: created, renamed or removed items); lists showing that
 * folder reload.
 */
public class FolderUpdateEvent {

    private final int type;
    private final String folderId;

    public FolderUpdateEvent(int type, String folderId) {
        this.type = type;
        this.folderId = folderId;
    }

    public static void post(int type, String folderId) {
        EventBus.getDefault().post(new FolderUpdateEvent(type, folderId));
    }

    public int getType() {
        return type;
    }
}
