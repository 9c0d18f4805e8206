package com.melverel.cloudoffice.UI.File.event;

import com.melverel.cloudoffice.UI.File.callback.FileListParams;

import de.greenrobot.event.EventBus;

/**
 * Same shape as ItemSelectEvent but for FileListParams; targetPosition stays -1 unless set.
 */
public class EntrySelectEvent {
    private FileListParams item;
    private int position;

    private int targetPosition = -1;

    /**
     * Position and target have setters but no getters, so receivers read only the item.
     */
    public static void post(FileListParams item, int position, int targetPosition) {
        EntrySelectEvent event=new EntrySelectEvent();
        event.setItem(item);
        event.setPosition(position);
        event.setTargetPosition(targetPosition);
        EventBus.getDefault().post(event);
    }

    public FileListParams getItem() {
        return item;
    }

    public void setItem(FileListParams item) {
        this.item = item;
    }

    public void setPosition(int position) {
        this.position = position;
    }

    public void setTargetPosition(int targetPosition) {
        this.targetPosition = targetPosition;
    }
}
