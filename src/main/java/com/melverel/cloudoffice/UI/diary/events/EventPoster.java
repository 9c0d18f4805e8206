package com.melverel.cloudoffice.UI.diary.events;

import com.tencent.matrix.trace.core.MethodBeat;

/**
 * Helpers that post fixed groups of diary events.
 */
public class EventPoster {

    /**
     * Posts year, month, list and date events in this order; subscribers that depend on each other
     * see them in this sequence.
     */
    public static void postAll(){
        MethodBeat.i(88987);
        YearChangeEvent.post(2);
        MonthChangeEvent.post(2);
        ListRefreshEvent.post(3);
        DateChangeEvent.post(2);
        MethodBeat.o(88987);
    }

    /**
     * Refreshes only the list, using value 5 to tell it apart from the 3 sent by postAll.
     */
    public static void postListRefresh(){
        MethodBeat.i(88988);
        ListRefreshEvent.post(5);
        MethodBeat.o(88988);
    }
}
