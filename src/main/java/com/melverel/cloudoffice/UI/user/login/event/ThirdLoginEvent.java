package com.melverel.cloudoffice.UI.user.login.event;

import com.melverel.cloudoffice.UI.user.login.entity.Account;

/**
 * Result of the third-party login, with its status taken from the Account.
 */
public class ThirdLoginEvent extends LoginBaseEvent {

    public Account account;

    public static ThirdLoginEvent fromAccount(Account account) {
        ThirdLoginEvent event = new ThirdLoginEvent();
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
