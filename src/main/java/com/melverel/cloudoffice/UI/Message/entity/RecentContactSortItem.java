package com.melverel.cloudoffice.UI.Message.entity;

import androidx.annotation.NonNull;

import com.tencent.matrix.trace.core.MethodBeat;

/**
 * Wrapper that orders recent contacts for display; compareTo assumes the other object is also a
 * RecentContactSortItem, otherwise it throws ClassCastException.
 */
public class RecentContactSortItem implements Comparable {
    public RecentContact recentContact;
    private String key;
    private int order;
    private int count;
    private int type;
    private int flag = 0;

    @Override
    public int compareTo(@NonNull Object other) {
        MethodBeat.i(56827);
        int i = compareItem((RecentContactSortItem) other);
        MethodBeat.o(56827);
        return i;
    }

    public String getKey() {
        return key;
    }

    public RecentContactSortItem(RecentContact recentContact, int type) {
        this.recentContact = recentContact;
        this.type = type;
    }

    public RecentContactSortItem(RecentContact recentContact, int type, int count) {
        this.recentContact = recentContact;
        this.type = type;
        this.count = count;
    }

    public RecentContactSortItem(String key, RecentContact recentContact, int type, int order, int flag) {
        this.key = key;
        this.recentContact = recentContact;
        this.type = type;
        this.order = order;
        this.flag = flag;
    }

    public RecentContactSortItem(String key, RecentContact recentContact, int type, int order) {
        this(key, recentContact, type, order, 0);
    }

    public int getCount() {
        return count;
    }

    public int getOrder() {
        return order;
    }

    public int getFlag() {
        return flag;
    }

    public void setFlag(int flag) {
        this.flag = flag;
    }

    public RecentContact getRecentContact() {
        return recentContact;
    }

    public int getType() {
        return type;
    }

    /**
     * Ordering: a higher fixContacts comes first. Within equal fixContacts, items with sendState
     * false come before true ones. Among matching sendState, a newer mSortTime comes first. If
     * either contact is null the items compare as equal, which can break transitivity in sorts.
     */
    public int compareItem(@NonNull RecentContactSortItem another) {
        MethodBeat.i(56826);
        RecentContact recentContact = getRecentContact();
        RecentContact anotherRecentContact = another.getRecentContact();
        if (null == recentContact || null == anotherRecentContact) {
            MethodBeat.o(56826);
            return 0;
        } else {
            if (recentContact.fixContacts < anotherRecentContact.fixContacts) {
                MethodBeat.o(56826);
                return 1;
            } else if (recentContact.fixContacts > anotherRecentContact.fixContacts) {
                MethodBeat.o(56826);
                return -1;
            } else if ((recentContact.sendState && anotherRecentContact.sendState) || ((!recentContact.sendState && (!anotherRecentContact.sendState)))) {
                if (anotherRecentContact.mSortTime < recentContact.mSortTime) {
                    MethodBeat.o(56826);
                    return -1;
                } else if (anotherRecentContact.mSortTime == recentContact.mSortTime) {
                    MethodBeat.o(56826);
                    return 0;
                } else {
                    MethodBeat.o(56826);
                    return 1;
                }
            } else if ((!recentContact.sendState && (anotherRecentContact.sendState))) {
                MethodBeat.o(56826);
                return -1;
            } else {
                MethodBeat.o(56826);
                return 1;
            }
        }
    }
}
