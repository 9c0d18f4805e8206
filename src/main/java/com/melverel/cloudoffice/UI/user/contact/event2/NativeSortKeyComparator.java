package com.melverel.cloudoffice.UI.user.contact.event2;

import com.tencent.matrix.trace.core.MethodBeat;
import com.melverel.StrcmpWrap;

import java.util.Comparator;

/**
 * Compares sort keys with the native string comparison.
 */
public class NativeSortKeyComparator<T extends SortKeyProvider> implements Comparator<T> {
    @Override
    public int compare(T lhs, T rhs) {
        MethodBeat.i(62423);
        int result = compareSortKeys(lhs, rhs);
        MethodBeat.o(62423);
        return result;
    }

    /**
     * The ordering comes entirely from StrcmpWrap.strcmp on the two sort keys.
     */
    StrcmpWrap nativeComparator;

    public NativeSortKeyComparator() {
        MethodBeat.i(62421);
        this.nativeComparator = new StrcmpWrap();
        MethodBeat.o(62421);
    }

    public int compareSortKeys(T lhs, T rhs) {
        MethodBeat.i(62422);
        int result = nativeComparator.strcmp(lhs.getSortKey(), rhs.getSortKey());
        MethodBeat.o(62422);
        return result;
    }
}
