package com.melverel.cloudoffice.UI.Attend.state;

import com.tencent.matrix.trace.core.MethodBeat;

/**
 * Holds two flags plus two derived ones that are fixed at construction, so changing first or
 * second later would need the "only" values recomputed.
 */
public class ExclusiveFlags {
    private boolean first;
    private boolean second;
    private boolean firstOnly;
    private boolean secondOnly;

    public ExclusiveFlags(boolean first, boolean second) {
        MethodBeat.i(70430);
        this.first = first;
        this.second = second;
        // True only for (true, false); both true or both false give false for each "only" flag.
        this.firstOnly = first && !second;
        this.secondOnly = !first && second;
        MethodBeat.o(70430);
    }

    public boolean getFirst() {
        return this.first;
    }

    public boolean getSecond() {
        return this.second;
    }

    /**
     * Returns a boxed copy of the primitive field, so the result is never null.
     */
    public Boolean getFirstOnly() {
        MethodBeat.i(70431);
        Boolean bool = this.firstOnly;
        MethodBeat.o(70431);
        return bool;
    }

    public Boolean getSecondOnly() {
        MethodBeat.i(70432);
        Boolean bool = this.secondOnly;
        MethodBeat.o(70432);
        return bool;
    }
}
