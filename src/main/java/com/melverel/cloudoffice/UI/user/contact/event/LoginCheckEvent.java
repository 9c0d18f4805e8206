package com.melverel.cloudoffice.UI.user.contact.event;

import android.text.TextUtils;

import com.tencent.matrix.trace.core.MethodBeat;

import de.greenrobot.event.EventBus;

public class LoginCheckEvent {
    private String username;

    private String password;

    /**
     * An empty username or password never matches, even if the stored value is also empty. A
     * non-empty input compared with a null stored value returns false.
     */
    public boolean matches(String username, String password) {
        MethodBeat.i(66503);
        if (TextUtils.isEmpty(username)) {
            MethodBeat.o(66503);
            return false;
        }
        if (TextUtils.isEmpty(password)) {
            MethodBeat.o(66503);
            return false;
        }
        boolean matches = username.equals(this.username) && password.equals(this.password);
        MethodBeat.o(66503);
        return matches;
    }

    /**
     * The credentials are held in plain fields and delivered to every subscriber of this type on
     * the default bus.
     */
    public static void post(String username, String password) {
        MethodBeat.i(66504);
        LoginCheckEvent e = new LoginCheckEvent();
        e.username = username;
        e.password = password;
        EventBus.getDefault().post(e);
        MethodBeat.o(66504);
    }
}
