package com.melverel.cloudoffice.UI.user.account.e;

import com.tencent.matrix.trace.core.MethodBeat;

import de.greenrobot.event.EventBus;

public class AccountKeyEvent {
    public String account;

    /**
     * The account string is stored unchecked; null passes through as the public field.
     */
    public static void post(String account) {
        MethodBeat.i(69004);
        AccountKeyEvent accountKeyEvent = new AccountKeyEvent();
        accountKeyEvent.account = account;
        EventBus.getDefault().post(accountKeyEvent);
        MethodBeat.o(69004);
    }
}
