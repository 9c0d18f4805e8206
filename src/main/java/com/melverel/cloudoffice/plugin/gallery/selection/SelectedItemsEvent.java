package com.melverel.cloudoffice.plugin.gallery.selection;

import com.tencent.matrix.trace.core.MethodBeat;
import com.melverel.cloudoffice.plugin.gallery.album.model.LocalPhoto;

import de.greenrobot.event.EventBus;

import java.util.ArrayList;
import java.util.List;

/**
 * 图片多选事件
 */
public class SelectedItemsEvent {
    private List<LocalPhoto> items;
    private boolean multiSelect;

    public List<LocalPhoto> getItems() {
        return items;
    }

    public boolean getMultiSelect() {
        return multiSelect;
    }

    public boolean hasItems() {
        MethodBeat.i(90692);
        // True only when the list is non-null and holds at least one photo, so callers need not
        // null-check getItems().
        boolean z = items != null && !items.isEmpty();
        MethodBeat.o(90692);
        return z;
    }

    /**
     * Wraps a single photo in a one-element list and posts it on the default bus, so subscribers
     * always see a list even for one pick.
     */
    public static void post(LocalPhoto item, boolean multiSelect) {
        MethodBeat.i(90693);

        SelectedItemsEvent event = new SelectedItemsEvent();
        event.items = new ArrayList<>(1);
        event.items.add(item);
        event.multiSelect = multiSelect;
        EventBus.getDefault().post(event);

        MethodBeat.o(90693);
    }
}
