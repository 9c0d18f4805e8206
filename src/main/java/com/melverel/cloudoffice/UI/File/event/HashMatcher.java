package com.melverel.cloudoffice.UI.File.event;

import com.tencent.matrix.trace.core.MethodBeat;

public class HashMatcher {

    int hash;

    public boolean matches(Object item) {
        MethodBeat.i(50611);
        // A null item hashes to 0, so a matcher whose hash is 0 also matches null. Unequal objects
        // with the same hashCode also match.
        boolean b = hash == (hashOf(item));
        MethodBeat.o(50611);
        return b;
    }

    private static int hashOf(Object item) {
        MethodBeat.i(50612);
        int ret = 0;
        if (item != null)
            ret = item.hashCode();

        MethodBeat.o(50612);
        return ret;
    }
}
