package com.melverel.cloudoffice.plugin.gallery.album.c;

import com.tencent.matrix.trace.core.MethodBeat;
import com.melverel.cloudoffice.plugin.gallery.album.model.AlbumGroup;

import de.greenrobot.event.EventBus;

/**
 * 携带一个相册项的事件，通过默认的 EventBus 发送
 */
public class MediaSelectEvent {
    private AlbumGroup item;

    public AlbumGroup getItem() {
        return item;
    }

    public String getItemPath() {
        MethodBeat.i(91077);
        // Null when the event was posted with a null item, so callers need not check the item
        // themselves.
        String x = item != null ? item.getSign() : null;
        MethodBeat.o(91077);
        return x;
    }

    /**
     * Every call builds a new event object; any subscriber to MediaSelectEvent on the default bus
     * receives it.
     */
    public static void post(AlbumGroup item) {
        MethodBeat.i(91078);
        MediaSelectEvent obj = new MediaSelectEvent();
        obj.item = item;
        EventBus.getDefault().post(obj);
        MethodBeat.o(91078);
    }
}
