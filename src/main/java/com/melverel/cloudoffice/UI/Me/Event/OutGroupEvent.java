package com.melverel.cloudoffice.UI.Me.Event;

import com.melverel.cloudoffice.UI.user.account.entity.AccountManager2;
import com.melverel.cloudoffice.UI.user.login.entity.Account;

/**
 * Carries the group that was left; it may be null if the sender passes null.
 */
public class OutGroupEvent {
    Account.Group group;

    public OutGroupEvent(Account.Group group) {
        this.group = group;
    }

    public Account.Group getGroup() {
        return group;
    }

    /** The group that was left, as the account manager holds it. */
    AccountManager2.AccountGroup accountGroup;

    public OutGroupEvent(AccountManager2.AccountGroup accountGroup) {
        this.accountGroup = accountGroup;
    }
}
