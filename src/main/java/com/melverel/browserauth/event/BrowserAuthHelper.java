package com.melverel.browserauth.event;

import android.net.Uri;

import com.melverel.cloudoffice.Util.EventBusUtil;

/**
 * The result of a login through the disk app's browser authorization, posted on the EventBus for
 * the login screen: the code and state on success, else a message.
 */
public class BrowserAuthHelper {

    private boolean success;
    private String code;
    private String state;
    private String message;

    public BrowserAuthHelper(boolean success, String code, String state, String message) {
        this.success = success;
        this.code = code;
        this.state = state;
        this.message = message;
    }

    /**
     * Reads the result the disk app sends back (a query such as code=...&amp;state=..., or
     * error=...) and posts it.
     */
    public static void handleLogin(String data) {
        Uri uri = Uri.parse("result://login?" + (data == null ? "" : data));
        String code = uri.getQueryParameter("code");
        String state = uri.getQueryParameter("state");
        String error = uri.getQueryParameter("error");
        boolean ok = code != null && !code.isEmpty() && error == null;
        EventBusUtil.post(new BrowserAuthHelper(ok, code, state, ok ? null : (error != null ? error : data)));
    }

    public boolean isSuccess() {
        return success;
    }

    public String getCode() {
        return code;
    }

    public String getState() {
        return state;
    }

    public String getMessage() {
        return message;
    }
}
