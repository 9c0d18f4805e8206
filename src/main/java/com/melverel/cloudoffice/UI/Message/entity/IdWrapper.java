package com.melverel.cloudoffice.UI.Message.entity;

import com.tencent.matrix.trace.core.MethodBeat;

import java.util.Objects;

/**
 * Wraps an int so it can serve as a key with equality by value, for example in sets or maps.
 */
public class IdWrapper {

    private int value;

    public IdWrapper(int value) {
        this.value = value;
    }

    @Override
    public boolean equals(Object o) {
        MethodBeat.i(56856);

        if (this == o) {
            MethodBeat.o(56856);
            return true;
        }
        // Uses getClass instead of instanceof, so a subclass instance never equals an IdWrapper
        // even with the same value.
        if (o == null || getClass() != o.getClass()) {
            MethodBeat.o(56856);
            return false;
        }
        IdWrapper idWrapper = (IdWrapper) o;

        boolean result = this.value == idWrapper.value;
        MethodBeat.o(56856);
        return result;
    }

    @Override
    public int hashCode() {
        MethodBeat.i(56857);
        // Matches equals: equal values always give equal hash codes.
        int hashCode = Objects.hash(this.value);
        MethodBeat.o(56857);
        return hashCode;
    }

}
