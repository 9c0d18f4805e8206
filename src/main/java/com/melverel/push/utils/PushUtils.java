package com.melverel.push.utils;

import android.content.Context;

/**
 * Registers and unregisters the push service of the signed-in account, through {@link PushManager}.
 */
public class PushUtils {

    private static final PushUtils INSTANCE = new PushUtils();

    public static PushUtils getInstance() {
        return INSTANCE;
    }

    public void register(Context context) {
        PushManager.getInstance().register(context);
    }

    public void unregister(Context context) {
        PushManager.getInstance().unregister(context);
    }
}
