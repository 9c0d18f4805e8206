package com.melverel.cloudoffice.UI.user.account.e;

import com.tencent.matrix.trace.core.MethodBeat;

import de.greenrobot.event.EventBus;

/**
 * The success and silent flags can only be set through the post overloads.
 */
public class AccountResultEvent {

    private boolean success;

    private boolean silent;
    /**
     * Left null by post(boolean) and post(boolean, boolean).
     */
    public String message;

    public boolean getSuccess() {
        return this.success;
    }

    public boolean getSilent() {
        return this.silent;
    }

    public static void post(boolean success) {
        MethodBeat.i(68987);
        // Passes silent as false, so a plain result is never silent.
        post(success, false);
        MethodBeat.o(68987);
    }

    /**
     * Passes silent as false while keeping the message.
     */
    public static void post(boolean success, String message) {
        MethodBeat.i(68988);
        post(success, false, message);
        MethodBeat.o(68988);
    }

    public static void post(boolean success, boolean silent, String message) {
        MethodBeat.i(68989);
        AccountResultEvent accountResultEvent = new AccountResultEvent();
        accountResultEvent.success = success;
        accountResultEvent.message = message;
        accountResultEvent.silent = silent;
        EventBus.getDefault().post(accountResultEvent);
        MethodBeat.o(68989);
    }

    /**
     * Duplicates the three-argument overload, but leaves message null.
     */
    public static void post(boolean success, boolean silent) {
        MethodBeat.i(68990);
        AccountResultEvent accountResultEvent = new AccountResultEvent();
        accountResultEvent.success = success;
        accountResultEvent.silent = silent;
        EventBus.getDefault().post(accountResultEvent);
        MethodBeat.o(68990);
    }
}
