package com.melverel.cloudoffice.UI.News.event;

import com.tencent.matrix.trace.core.MethodBeat;

import de.greenrobot.event.EventBus;

public class NewsRefreshEvent {
    /**
     * Posts a fresh instance carrying no data to the default EventBus.
     */
    public static void post() {
        MethodBeat.i(72962);
        NewsRefreshEvent event = new NewsRefreshEvent();
        EventBus.getDefault().post(event);
        MethodBeat.o(72962);
    }
}
