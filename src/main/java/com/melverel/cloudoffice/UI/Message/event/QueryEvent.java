package com.melverel.cloudoffice.UI.Message.event;

import com.tencent.matrix.trace.core.MethodBeat;

import de.greenrobot.event.EventBus;

public class QueryEvent {
    public String query;

    public QueryEvent(String query) {
        this.query = query;
    }

    public static void post(String query) {
        MethodBeat.i(61905);
        // A null query is dropped silently and nothing is posted; an empty string is still posted.
        if (query != null) {
            EventBus.getDefault().post(new QueryEvent(query));
        }
        MethodBeat.o(61905);
    }
}
