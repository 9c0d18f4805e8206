package com.melverel.cloudoffice.Upload.model;

import com.tencent.matrix.trace.core.MethodBeat;
import com.melverel.cloudoffice.UI.Message.builder2.MessageItem;

import de.greenrobot.event.EventBus;

import java.util.ArrayList;

/**
 * Event carrying a batch of upload items and its key, posted on the default EventBus.
 */
public class UploadBatchEvent {
    ArrayList<MessageItem> items;
    String uploadKey;

    /**
     * The items are copied into a new list, so later changes to the caller's list do not show up
     * in the event; a null list throws from addAll.
     */
    public UploadBatchEvent(ArrayList<MessageItem> items, String key) {
        MethodBeat.i(95852);
        this.items = new ArrayList<MessageItem>();
        this.items.addAll(items);
        this.uploadKey = key;
        MethodBeat.o(95852);
    }

    public ArrayList<MessageItem> getItems() {
        return items;
    }

    public String getUploadKey() {
        return uploadKey;
    }

    /**
     * Builds the event from a copy of items and posts it to every default-bus subscriber.
     */
    public static void post(ArrayList<MessageItem> items, String key) {
        MethodBeat.i(95853);
        EventBus.getDefault().post(new UploadBatchEvent(items, key));
        MethodBeat.o(95853);
    }
}
