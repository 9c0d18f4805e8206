package com.melverel.cloudoffice.UI.user.account.e;

import com.tencent.matrix.trace.core.MethodBeat;

import de.greenrobot.event.EventBus;

public class TokenEvent {
    public String token;
    public boolean valid;

    public TokenEvent(boolean valid, String token) {
        this.token = token;
        this.valid = valid;
    }

    /**
     * Leaves token null and valid false.
     */
    public TokenEvent() {
    }

    public static void post(boolean valid, String token) {
        MethodBeat.i(68991);
        EventBus.getDefault().post(new TokenEvent(valid, token));
        MethodBeat.o(68991);
    }

    /**
     * Posts an event with token null and valid false, so listeners cannot tell it from an explicit
     * invalid post with a null token.
     */
    public static void post() {
        MethodBeat.i(68992);
        EventBus.getDefault().post(new TokenEvent());
        MethodBeat.o(68992);
    }
}
