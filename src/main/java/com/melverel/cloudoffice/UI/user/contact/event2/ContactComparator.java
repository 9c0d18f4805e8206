package com.melverel.cloudoffice.UI.user.contact.event2;

import com.tencent.matrix.trace.core.MethodBeat;
import com.melverel.StrcmpWrap;
import com.melverel.cloudoffice.UI.user.contact.entity.CloudContact;
import com.melverel.cloudoffice.UI.user.contact.entity.ContactStarItem;

/**
 * Orders contacts with starred ones first, then by sort key through StrcmpWrap.
 */
public class ContactComparator extends SortKeyComparator {

    StrcmpWrap collator;

    @Override
    public int compareSortKeys(SortKeyProvider t, SortKeyProvider t1) {
        MethodBeat.i(62403);

        int i = compareContacts((CloudContact) t, (CloudContact) t1);

        MethodBeat.o(62403);

        return i;
    }

    @Override
    public int compare(Object o, Object o2) {
        MethodBeat.i(62404);

        int c = compareContacts((CloudContact) o, (CloudContact) o2);

        MethodBeat.o(62404);

        return c;
    }

    public ContactComparator() {
        MethodBeat.i(62401);

        collator = new StrcmpWrap();

        MethodBeat.o(62401);
    }

    public int compareContacts(CloudContact a, CloudContact b) {
        MethodBeat.i(62402);

        int ra = a.getStar();
        int rb = b.getStar();
        int c = 0;

        // starred contacts first, then by sort key
        if (a.isStarredMatching(true)) {
            if (!b.isStarredMatching(true)) {
                c = -1;
            } else {
                c = ContactStarItem.compare(ra, rb);
            }
        } else if (b.isStarredMatching(true)) {
            c = 1;
        }

        if (c == 0) {
            c = collator.strcmp(a.getSortKey(), b.getSortKey());
        }

        MethodBeat.o(62402);

        return c;
    }
}
