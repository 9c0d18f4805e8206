package com.melverel.cloudoffice.UI.Message.event;

import com.tencent.matrix.trace.core.MethodBeat;

import de.greenrobot.event.EventBus;

public class IndexTextEvent {
    public int index;
    public String text;

    public IndexTextEvent(int index, String text) {
        this.index = index;
        this.text = text;
    }

    /**
     * Index is passed through unchecked, so it may be negative or out of range.
     */
    public static void post(int index, String text) {
        MethodBeat.i(61921);
        EventBus.getDefault().post(new IndexTextEvent(index, text));
        MethodBeat.o(61921);
    }

}
