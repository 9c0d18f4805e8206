package com.melverel.cloudoffice.UI.News.event;

import com.tencent.matrix.trace.core.MethodBeat;

import de.greenrobot.event.EventBus;

import java.util.List;

public class NewsNamesEvent {
    private List<String> names;

    public List<String> getNames() {
        return names;
    }

    /**
     * The list reference is kept as given, not copied.
     */
    public NewsNamesEvent(List<String> names) {
        this.names = names;
    }

    public static void post(NewsNamesEvent event) {
        MethodBeat.i(72966);
        EventBus.getDefault().post(event);
        MethodBeat.o(72966);
    }
}
