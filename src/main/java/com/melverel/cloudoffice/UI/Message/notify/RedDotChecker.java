package com.melverel.cloudoffice.UI.Message.notify;

import android.content.Context;
import android.content.SharedPreferences;

/**
 * Remembers whether the red dot of the group-chat entry still waits to be checked: opening the
 * group list or joining a group clears it.
 */
public class RedDotChecker {

    private static final String PREFS = "red_dot_checker";
    private static final String KEY_CHECKING = "checking";
    private static volatile RedDotChecker instance;

    private final SharedPreferences prefs;

    private RedDotChecker(Context context) {
        prefs = context.getApplicationContext().getSharedPreferences(PREFS, Context.MODE_PRIVATE);
    }

    public static RedDotChecker getInstance(Context context) {
        if (instance == null) {
            synchronized (RedDotChecker.class) {
                if (instance == null) {
                    instance = new RedDotChecker(context);
                }
            }
        }
        return instance;
    }

    public void setChecking(boolean checking) {
        prefs.edit().putBoolean(KEY_CHECKING, checking).apply();
    }
}
