package com.melverel.cloudoffice.UI.circle.event;

import com.tencent.matrix.trace.core.MethodBeat;

/**
 * Carries one int index, set through the setter at construction.
 */
public class IndexEvent {
    int index;

    public int getIndex() {
        return index;
    }

    public void setIndex(int index) {
        this.index = index;
    }

    public IndexEvent(int index) {
        MethodBeat.i(88107);
        this.setIndex(index);
        MethodBeat.o(88107);
    }
}
