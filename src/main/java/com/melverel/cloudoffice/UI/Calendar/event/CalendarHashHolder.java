package com.melverel.cloudoffice.UI.Calendar.event;

import com.tencent.matrix.trace.core.MethodBeat;

/**
 * Compares hashCode only, so two unequal objects with the same hash also match. A null object
 * throws.
 */
public class CalendarHashHolder {

    int hash;

    public boolean matches(Object object) {
        MethodBeat.i(45745);
        boolean b = (hash == object.hashCode());
        MethodBeat.o(45745);
        return b;
    }
}
