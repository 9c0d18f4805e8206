package com.melverel.cloudoffice.UI.Me.event.account;

import com.melverel.cloudoffice.UI.user.account.entity.AccountManager2;

/**
 * Tells the screens that the user's data in a group has been updated; the group is the one whose
 * data changed.
 */
public class UserUpdateEvent {
    private final AccountManager2.AccountGroup user;

    public UserUpdateEvent(AccountManager2.AccountGroup user) {
        this.user = user;
    }

    public AccountManager2.AccountGroup getUser() {
        return user;
    }
}
