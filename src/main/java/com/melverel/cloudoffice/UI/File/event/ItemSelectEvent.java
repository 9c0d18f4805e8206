package com.melverel.cloudoffice.UI.File.event;

import com.melverel.cloudoffice.UI.File.callback.FileListResult3;

import de.greenrobot.event.EventBus;

/**
 * Selection event; targetPosition stays -1 when no target is given to the setter.
 */
public class ItemSelectEvent {
    private FileListResult3 item;
    private int position;

    private int targetPosition = -1;

    /**
     * Builds and posts in one step on the default EventBus instance.
     */
    public static void post(FileListResult3 item, int position, int targetPosition) {
        ItemSelectEvent event=new ItemSelectEvent();
        event.setItem(item);
        event.setPosition(position);
        event.setTargetPosition(targetPosition);
        EventBus.getDefault().post(event);
    }

    public FileListResult3 getItem() {
        return item;
    }

    public void setItem(FileListResult3 item) {
        this.item = item;
    }

    public int getPosition() {
        return position;
    }

    public void setPosition(int position) {
        this.position = position;
    }

    public int getTargetPosition() {
        return targetPosition;
    }

    public void setTargetPosition(int targetPosition) {
        this.targetPosition = targetPosition;
    }
}
