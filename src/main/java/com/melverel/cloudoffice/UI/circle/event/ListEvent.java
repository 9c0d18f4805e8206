package com.melverel.cloudoffice.UI.circle.event;

import com.tencent.matrix.trace.core.MethodBeat;
import com.melverel.cloudoffice.UI.circle.model.CityItem;

import de.greenrobot.event.EventBus;

import java.util.List;

/**
 * Carries a city list and a title; the list is kept by reference, not copied.
 */
public class ListEvent {
    public List<CityItem> items;
    public String title;

    public ListEvent(List<CityItem> items, String title) {
        this.items = items;
        this.title = title;
    }

    /**
     * Later changes to items by the sender are visible to subscribers.
     */
    public static void post(List<CityItem> items, String title) {
        MethodBeat.i(88100);
        EventBus.getDefault().post(new ListEvent(items, title));
        MethodBeat.o(88100);
    }
}
