package com.melverel.cloudoffice.UI.Search.event;

import com.tencent.matrix.trace.core.MethodBeat;

import de.greenrobot.event.EventBus;

/**
 * Broadcasts a new query string so listeners can update the query they hold.
 */
public class QueryChangedEvent {
    private String query;

    public QueryChangedEvent(String query) {
        this.query = query;
    }

    public String getQuery() {
        return query;
    }

    /**
     * Posts on the default bus, so every registered subscriber gets the new query.
     */
    public static void post(String query) {
        MethodBeat.i(70635);
        EventBus.getDefault().post(new QueryChangedEvent(query));
        MethodBeat.o(70635);
    }
}
