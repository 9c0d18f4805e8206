package com.melverel.cloudoffice.UI.Me.Event;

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
}
