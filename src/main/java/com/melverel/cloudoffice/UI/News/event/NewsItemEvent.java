package com.melverel.cloudoffice.UI.News.event;

import com.tencent.matrix.trace.core.MethodBeat;
import com.melverel.cloudoffice.UI.News.model.NewsCategoryList;

public class NewsItemEvent {
    NewsCategoryList.NewsCategory item;

    public NewsItemEvent(NewsCategoryList.NewsCategory item) {
        this.item = item;
    }

    public NewsCategoryList.NewsCategory getItem() {
        return item;
    }

    /**
     * Wraps the category in a new event on the default bus.
     */
    public static void post(NewsCategoryList.NewsCategory item) {
        MethodBeat.i(72968);
        de.greenrobot.event.EventBus.getDefault().post(new NewsItemEvent(item));
        MethodBeat.o(72968);
    }
}
