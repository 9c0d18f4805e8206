package com.melverel.cloudoffice.UI.Me.event;

import de.greenrobot.event.EventBus;

/**
 * The powers of a folder changed; screens showing folder powers or folder lists reload.
 */
public class FolderChangedEvent {

    public static void post() {
        EventBus.getDefault().post(new FolderChangedEvent());
    }
}
