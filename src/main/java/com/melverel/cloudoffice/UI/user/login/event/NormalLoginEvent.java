package com.melverel.cloudoffice.UI.user.login.event;

import com.melverel.cloudoffice.UI.user.login.entity.Account;

/**
 * Result of the password login, with its status taken from the returned Account.
 */
public class NormalLoginEvent extends LoginBaseEvent {
    public Account account;

    public static NormalLoginEvent fromAccount(Account account) {
        NormalLoginEvent event = new NormalLoginEvent();
        event.account = account;

        if (account != null) {
            event.success = account.getState();
            event.code = account.getErrorCode();
            event.message = account.getErrorMessage();
        } else {
            event.success = false;
        }

        return event;
    }
}
