package com.melverel.cloudoffice.UI.CRM.Model.CRMDynamic;

import com.melverel.cloudoffice.UI.user.account.entity.AccountManager2;

/**
 * Orders members so that checked ones come first. rank plays no part in the ordering.
 */
public class SortableMember implements Comparable {

    private int rank;
    private AccountManager2.AccountGroup account;
    private boolean checked;

    public SortableMember(int rank, AccountManager2.AccountGroup account) {
        this.rank = rank;
        this.account = account;
    }

    public int getRank() {
        return rank;
    }

    public void setRank(int rank) {
        this.rank = rank;
    }

    public AccountManager2.AccountGroup getAccount() {
        return account;
    }

    public boolean isChecked() {
        return checked;
    }

    public void setChecked(boolean checked) {
        this.checked = checked;
    }

    @Override
    public int compareTo(Object another) {
        SortableMember member = (SortableMember) another;
        return compareItems(member);
    }

    /**
     * When both members are checked, or neither is, this returns 0, so the ordering stays
     * consistent with sort contracts.
     */
    public int compareItems(SortableMember member) {
        if (member.isChecked() == isChecked()) {
            return 0;
        } else if (member.isChecked()) {
            return 1;
        } else if (isChecked()) {
            return -1;
        } else {
            return 0;
        }
    }
}
