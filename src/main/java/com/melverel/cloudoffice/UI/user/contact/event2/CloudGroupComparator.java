package com.melverel.cloudoffice.UI.user.contact.event2;

import com.tencent.matrix.trace.core.MethodBeat;
import com.melverel.cloudoffice.UI.user.contact.entity.CloudGroup;

import java.util.Comparator;

/**
 * Orders groups by ascending getOrder().
 */
public class CloudGroupComparator implements Comparator<CloudGroup> {
    @Override
    public int compare(CloudGroup lhs, CloudGroup rhs) {
        MethodBeat.i(62410);
        int result = compareGroups(lhs, rhs);
        MethodBeat.o(62410);
        return result;
    }

    public int compareGroups(CloudGroup lhs, CloudGroup rhs) {
        MethodBeat.i(62409);
        // Plain subtraction can overflow if the orders are far apart, for example one near
        // Integer.MAX_VALUE and one negative.
        int result = lhs.getSort() - rhs.getSort();
        MethodBeat.o(62409);
        return result;
    }
}
