package com.melverel.cloudoffice.UI.CRM.event;

import com.tencent.matrix.trace.core.MethodBeat;

import de.greenrobot.event.EventBus;

/**
 * Event with public mutable fields, posted through post().
 */
public class SelectionEvent {
    public boolean flag;
    public String message;
    public int index;

    /**
     * Builds a fresh event on every call so subscribers never share an instance. It is posted with
     * EventBus.a().e, not the f variant used elsewhere.
     */
    public static void post(boolean flag, int index, String message) {
        MethodBeat.i(52940);
        SelectionEvent event = new SelectionEvent();
        event.flag = flag;
        event.index = index;
        event.message = message;
        EventBus.getDefault().post(event);
        MethodBeat.o(52940);
    }
}
