package com.melverel.cloudoffice.UI.user.contact.event;

import com.tencent.matrix.trace.core.MethodBeat;
import com.melverel.cloudoffice.UI.user.account.entity.AccountManager2;

import de.greenrobot.event.EventBus;

/**
 * The no-argument constructor leaves the account null. post() always supplies the detail, which
 * may itself be null.
 */
public class AccountEvent {

    public AccountManager2.AccountDetail account;

    public AccountEvent() {

    }

    public AccountEvent(AccountManager2.AccountDetail account) {
        this.account = account;
    }

    public static void post(AccountManager2.AccountDetail account) {
        MethodBeat.i(66505);
        EventBus.getDefault().post(new AccountEvent(account));
        MethodBeat.o(66505);
    }
}
