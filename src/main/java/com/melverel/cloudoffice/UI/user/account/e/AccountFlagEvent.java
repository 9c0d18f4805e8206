package com.melverel.cloudoffice.UI.user.account.e;

import com.tencent.matrix.trace.core.MethodBeat;

import de.greenrobot.event.EventBus;

public class AccountFlagEvent {

    private boolean flag;

    public boolean getFlag() {
        return this.flag;
    }

    /**
     * The flag cannot be changed after construction; it is read only through getFlag.
     */
    public static void post(boolean flag) {
        MethodBeat.i(69003);
        AccountFlagEvent accountFlagEvent = new AccountFlagEvent();
        accountFlagEvent.flag = flag;
        EventBus.getDefault().post(accountFlagEvent);
        MethodBeat.o(69003);
    }
}
