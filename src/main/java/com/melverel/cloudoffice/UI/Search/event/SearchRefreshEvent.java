package com.melverel.cloudoffice.UI.Search.event;

import com.tencent.matrix.trace.core.MethodBeat;

import de.greenrobot.event.EventBus;

/**
 * Carries no data; receivers only learn that search results should be refreshed.
 */
public class SearchRefreshEvent {
    public static void post() {
        MethodBeat.i(70634);
        EventBus.getDefault().post(new SearchRefreshEvent());
        MethodBeat.o(70634);
    }
}
