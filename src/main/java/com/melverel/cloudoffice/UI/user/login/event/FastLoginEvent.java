package com.melverel.cloudoffice.UI.user.login.event;

import com.melverel.cloudoffice.UI.user.login.entity.Account;

/**
 * Fast-login result; its status is copied from the Account rather than parsed from JSON.
 */
public class FastLoginEvent extends LoginBaseEvent {

    public Account account;

    public static FastLoginEvent fromAccount(Account account) {
        FastLoginEvent event = new FastLoginEvent();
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
