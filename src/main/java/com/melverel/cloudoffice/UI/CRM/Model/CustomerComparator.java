package com.melverel.cloudoffice.UI.CRM.Model;

import android.text.TextUtils;

import com.tencent.matrix.trace.core.MethodBeat;
import com.melverel.StrcmpWrap;
import com.melverel.cloudoffice.UI.user.contact.event2.SortKeyComparator;
import com.melverel.cloudoffice.UI.user.contact.event2.SortKeyProvider;

public class CustomerComparator extends SortKeyComparator {
    StrcmpWrap nameComparator;

    public CustomerComparator() {
        MethodBeat.i(52798);
        nameComparator = new StrcmpWrap();
        MethodBeat.o(52798);
    }

    public int compareCustomers(ContactCard s1, ContactCard s2) {
        MethodBeat.i(52799);
        // The server sort key takes precedence when both cards have one; cards with a key come
        // before cards without one; otherwise ordering falls back to initial, then name.
        if (!TextUtils.isEmpty(s1.getCOrder()) && !TextUtils.isEmpty(s2.getCOrder())) {
            int res = nameComparator.strcmp(s1.getCOrder(), s2.getCOrder());
            MethodBeat.o(52799);
            return res;
        }
        // With a mixed pair (one has c_order, one does not), the card with c_order comes first.
        boolean has1 = !TextUtils.isEmpty(s1.getCOrder());
        if (has1 != !TextUtils.isEmpty(s2.getCOrder())) {
            MethodBeat.o(52799);
            return has1 ? -1 : 1;
        }
        int s = nameComparator.strcmp(s1.getNameInitial(), s2.getNameInitial());
        if (s == 0) {
            s = nameComparator.strcmp(s1.getName(), s2.getName());
        }
        MethodBeat.o(52799);
        return s;
    }

    @Override
    public int compareSortKeys(SortKeyProvider cc1, SortKeyProvider cc2) {
        MethodBeat.i(52800);
        // Both arguments must be ContactCard instances; any other SortKeyProvider throws
        // ClassCastException.
        int res = compareCustomers((ContactCard) cc1, (ContactCard) cc2);
        MethodBeat.o(52800);
        return res;
    }

    @Override
    public int compare(Object lhs, Object rhs) {
        MethodBeat.i(52801);
        int res = compareCustomers((ContactCard) lhs, (ContactCard) rhs);
        MethodBeat.o(52801);
        return res;
    }
}
