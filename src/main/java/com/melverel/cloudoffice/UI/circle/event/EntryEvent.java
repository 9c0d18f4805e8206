package com.melverel.cloudoffice.UI.circle.event;

import com.tencent.matrix.trace.core.MethodBeat;
import com.melverel.cloudoffice.UI.circle.model.CircleGroup;

/**
 * The no-argument form leaves entry null until setEntry is called.
 */
public class EntryEvent {
    CircleGroup entry;

    public CircleGroup getEntry() {
        return entry;
    }

    public void setEntry(CircleGroup e) {
        this.entry = e;
    }

    public EntryEvent() {
    }

    public EntryEvent(CircleGroup e) {
        MethodBeat.i(88103);
        this.setEntry(e);
        MethodBeat.o(88103);
    }
}
