package com.melverel.cloudoffice.UI.Note.entity;

import com.tencent.matrix.trace.core.MethodBeat;
import com.melverel.cloudoffice.UI.Note.Model.NotePadCategory;

import java.util.List;

import de.greenrobot.event.EventBus;

/**
 * Event that carries a category list to EventBus subscribers.
 */
public class NoteCategoryEvent {
    private List<NotePadCategory> categories;

    public List<NotePadCategory> getCategories() {
        return categories;
    }

    /**
     * Posts on the default EventBus; the list is stored as given, with no copy, and may be null.
     */
    public static void postCategories(List<NotePadCategory> categoryList) {

        MethodBeat.i(35505);

        NoteCategoryEvent event = new NoteCategoryEvent();
        event.categories = categoryList;
        EventBus.getDefault().post(event);

        MethodBeat.o(35505);
    }
}
