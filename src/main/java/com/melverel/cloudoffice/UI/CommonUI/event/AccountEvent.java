package com.melverel.cloudoffice.UI.CommonUI.event;

import androidx.annotation.NonNull;

import com.melverel.cloudoffice.UI.user.account.entity.AccountManager2.AccountGroup;

/**
 * Account event
 */
public class AccountEvent {
    private final String accountName;
    /**
     * The account group may be null; subscribers should check before use.
     */
    private AccountGroup account;

    /**
     * The name must not be null; the account group may be.
     */
    public AccountEvent(@NonNull String accountName, AccountGroup account) {
        this.accountName = accountName;
        this.account = account;
    }

    public AccountGroup getAccount() {
        return account;
    }

    /** The account group, same as getAccount. */
    public AccountGroup getGroup() {
        return account;
    }

    public String getAccountName() {
        return accountName;
    }
}
