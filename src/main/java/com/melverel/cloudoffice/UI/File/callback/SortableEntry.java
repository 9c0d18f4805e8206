package com.melverel.cloudoffice.UI.File.callback;

import com.melverel.cloudoffice.UI.user.account.entity.AccountManager2;

public class SortableEntry implements Comparable {
    private AccountManager2.AccountGroup account;
    private boolean selected;
    private int sortOrder;

    public SortableEntry(AccountManager2.AccountGroup account, boolean selected) {
        this.account = account;
        this.selected = selected;
    }

    public AccountManager2.AccountGroup getAccount() {
        return account;
    }

    public boolean isSelected() {
        return selected;
    }

    public int getSortOrder() {
        return sortOrder;
    }

    public void setSortOrder(int sortOrder) {
        this.sortOrder = sortOrder;
    }

    /**
     * Throws ClassCastException if compared with anything other than a SortableEntry.
     */
    @Override
    public int compareTo(Object o) {
        SortableEntry entry = (SortableEntry) o;
        return compareOrder(entry);
    }

    /**
     * Orders by sortOrder ascending; ties return 0, so account and selected are ignored.
     */
    public int compareOrder(SortableEntry entry) {
        if (this.sortOrder < entry.sortOrder) {
            return -1;
        }
        if (this.sortOrder > entry.sortOrder) {
            return 1;
        }
        return 0;
    }

}
