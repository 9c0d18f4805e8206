package com.melverel.cloudoffice.UI.Task.event;

import com.melverel.cloudoffice.UI.user.account.entity.AccountManager2.AccountGroup;

/**
 * Carries one account group as an event payload.
 */
public class AccountRef {
    AccountGroup listener;

    public AccountRef(AccountGroup listener) {
        this.listener = listener;
    }

    public AccountGroup getListener() {
        return listener;
    }
}
